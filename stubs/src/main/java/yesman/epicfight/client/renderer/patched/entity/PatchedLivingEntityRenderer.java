// Epic Fight stand-in.
package yesman.epicfight.client.renderer.patched.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.renderer.patched.layer.PatchedLayer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class PatchedLivingEntityRenderer<E extends LivingEntity, T extends LivingEntityPatch<E>, M,
		R extends LivingEntityRenderer<E>, AM extends SkinnedMesh> {
	private final Map<Class<?>, PatchedLayer<E, T, M, ?>> patchedLayers = new HashMap<>();

	public PatchedLivingEntityRenderer(EntityRendererProvider.Context context, EntityType<?> entityType) {}

	public void addPatchedLayer(Class<?> originalLayerClass, PatchedLayer<E, T, M, ?> patchedLayer) {
		patchedLayers.put(originalLayerClass, patchedLayer);
	}

	public PatchedLivingEntityRenderer<E, T, M, R, AM> initLayerLast(EntityRendererProvider.Context context, EntityType<?> entityType) {
		return this;
	}

	protected void prepareModel(AM mesh, E entity, T entitypatch, R renderer) {}

	public abstract AssetAccessor<AM> getDefaultMesh();

	public void render(E entity, T entitypatch, R renderer, MultiBufferSource buffers, PoseStack poseStack, int packedLight,
			float partialTicks) {
		AM mesh = getDefaultMesh().get();
		prepareModel(mesh, entity, entitypatch, renderer);
		// The stub passes one model matrix as the whole pose, where Epic Fight computes one matrix
		// per armature joint.
		OpenMatrix4f[] poses = { entitypatch.getModelMatrix(partialTicks) };
		mesh.draw(poseStack, buffers, RenderType.m_110458_(renderer.texture(entity)), packedLight, 1.0F, 1.0F, 1.0F, 1.0F,
				LivingEntityRenderer.m_115338_(entity, 0.0F), entitypatch.getArmature(), poses);
		for (Object layer : renderer.layers) {
			PatchedLayer<E, T, M, ?> patchedLayer = patchedLayers.get(layer.getClass());
			if (patchedLayer != null)
				patchedLayer.render(entitypatch, entity, layer, poseStack, buffers, packedLight, poses, partialTicks);
		}
	}
}
