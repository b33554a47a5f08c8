// Epic Fight stand-in.
package yesman.epicfight.api.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.*;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class SkinnedMesh {
	public final Map<String, Part> parts = new LinkedHashMap<>();

	public SkinnedMesh(Collection<String> partNames) { partNames.forEach(name -> parts.put(name, new Part())); }

	public boolean hasPart(String name) { return parts.containsKey(name); }
	public Part getPart(String name) { return parts.get(name); }

	public void draw(PoseStack poseStack, MultiBufferSource buffers, RenderType renderType, int packedLight, float r, float g,
			float b, float a, int overlay, Armature armature, OpenMatrix4f[] poses) {
		// This only records the render type and draws no vertices, unlike Epic Fight.
		buffers.drawn.add(renderType);
	}

	public static class Part {
		public boolean hidden;

		public void setHidden(boolean hidden) { this.hidden = hidden; }
	}
}
