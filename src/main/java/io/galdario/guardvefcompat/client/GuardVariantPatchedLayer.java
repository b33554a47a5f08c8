/*
 * Draws the guard's variant overlay on the animated mesh. renderLayer draws nothing when
 * m_20145_() is true. Otherwise it draws the shared baked mesh again with the variant texture,
 * using the same armature poses as the body. Texture locations are resolved once per variant name
 * and kept in a map.
 */
package io.galdario.guardvefcompat.client;

import com.mojang.blaze3d.vertex.PoseStack;

import io.galdario.guardvefcompat.patch.GuardPatch;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

import tallestegg.guardvillagers.client.renderer.GuardRenderer;
import tallestegg.guardvillagers.configuration.GuardConfig;
import tallestegg.guardvillagers.entities.Guard;

import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.renderer.patched.layer.PatchedLayer;

/** Draws the guard variant texture overlay on the Epic Fight model. */
public class GuardVariantPatchedLayer extends PatchedLayer<Guard, GuardPatch, HumanoidModel<Guard>, GuardRenderer.GuardVariantLayer> {
    private final BakedGuardMesh mesh;
    private final Map<String, ResourceLocation> textures = new HashMap<>();

    GuardVariantPatchedLayer(BakedGuardMesh mesh) {
        this.mesh = mesh;
    }

    @Override
    protected void renderLayer(GuardPatch entitypatch, Guard guard, GuardRenderer.GuardVariantLayer layer, PoseStack poseStack,
            MultiBufferSource buffers, int packedLight, OpenMatrix4f[] poses, float bob, float yRot, float xRot, float partialTicks) {
        if (guard.m_20145_()) {
            return;
        }

        int overlay = LivingEntityRenderer.m_115338_(guard, 0.0F);

        // The four 1.0 colour factors leave the texture untinted at full alpha. Passing the
        // patch's armature and poses keeps the overlay aligned with the animated body.
        this.mesh.get().draw(poseStack, buffers,
                RenderType.m_110458_(this.texture(guard.getGuardVariant())),
                packedLight, 1.0F, 1.0F, 1.0F, 1.0F, overlay,
                entitypatch.getArmature(), poses);
    }

    private ResourceLocation texture(String variant) {
        // Example: variant "desert" with guardSteve off becomes guard_desert.png under
        // guard_variants, and with guardSteve on it becomes guard_steve_desert.png. A cached path
        // keeps the guardSteve value from when it was first built.
        return this.textures.computeIfAbsent(variant, name -> {
            String steve = GuardConfig.guardSteve ? "_steve" : "";
            ResourceLocation location = new ResourceLocation("guardvillagers",
                    "textures/entity/guard/guard_variants/guard" + steve + "_" + name + ".png");

            // If this lookup returns MissingTextureAtlasSprite.m_118080_(), the plains overlay of
            // the same style is cached in place of the variant.
            if (Minecraft.m_91087_().m_91097_().m_118506_(location) == MissingTextureAtlasSprite.m_118080_()) {
                location = new ResourceLocation("guardvillagers",
                        "textures/entity/guard/guard_variants/guard" + steve + "_plains.png");
            }

            return location;
        });
    }
}
