// Guard Villagers stand-in.
package tallestegg.guardvillagers.client;

import java.util.*;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class GuardClientEvents {
	public static final ModelLayerLocation GUARD = new ModelLayerLocation(new ResourceLocation("guardvillagers", "guard"), "main"),
			GUARD_STEVE = new ModelLayerLocation(new ResourceLocation("guardvillagers", "guard_steve"), "main");
	private static final List<String> PARTS = List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg",
			"quiver", "shoulderPad_left", "shoulderPad_right", "nose");
	public static final Map<ModelLayerLocation, List<String>> LAYER_DEFINITIONS = Map.of(
			GUARD, PARTS, GUARD_STEVE, PARTS.subList(0, PARTS.size() - 1));
}
