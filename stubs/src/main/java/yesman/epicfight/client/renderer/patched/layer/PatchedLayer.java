// Epic Fight stand-in.
package yesman.epicfight.client.renderer.patched.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class PatchedLayer<E extends LivingEntity, T extends LivingEntityPatch<E>, M, L> {
	protected void renderLayer(T entitypatch, E entity, L layer, PoseStack poseStack, MultiBufferSource buffers, int packedLight,
			OpenMatrix4f[] poses, float bob, float yRot, float xRot, float partialTicks) {}

	@SuppressWarnings("unchecked")
	public void render(T entitypatch, E entity, Object layer, PoseStack poseStack, MultiBufferSource buffers, int packedLight,
			OpenMatrix4f[] poses, float partialTicks) {
		// Bob, yaw and pitch are fixed at zero here, while Epic Fight derives them from the
		// entity.
		renderLayer(entitypatch, entity, (L) layer, poseStack, buffers, packedLight, poses, 0.0F, 0.0F, 0.0F, partialTicks);
	}
}
