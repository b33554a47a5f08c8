/*
 * Renders guards through Epic Fight's skinned-mesh pipeline. The constructor picks the guard's
 * vanilla model, wraps it in a lazily baked mesh, and swaps the guard renderer's layers for Epic
 * Fight counterparts. The variant layer shares that same mesh. Before each draw, prepareModel
 * toggles mesh parts to match the guard's equipment, and getDefaultMesh supplies the mesh Epic
 * Fight draws.
 */
package io.galdario.guardvefcompat.client;

import io.galdario.guardvefcompat.patch.GuardPatch;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ProjectileWeaponItem;

import tallestegg.guardvillagers.client.GuardClientEvents;
import tallestegg.guardvillagers.client.models.GuardModel;
import tallestegg.guardvillagers.client.models.GuardSteveModel;
import tallestegg.guardvillagers.client.renderer.GuardRenderer;
import tallestegg.guardvillagers.configuration.GuardConfig;
import tallestegg.guardvillagers.entities.Guard;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;
import yesman.epicfight.client.renderer.patched.layer.PatchedElytraLayer;
import yesman.epicfight.client.renderer.patched.layer.PatchedHeadLayer;
import yesman.epicfight.client.renderer.patched.layer.PatchedItemInHandLayer;
import yesman.epicfight.client.renderer.patched.layer.WearableItemLayer;

/** The Epic Fight renderer for guard villagers, with patched versions of the guard's layers. */
public class GuardPatchedRenderer extends PatchedLivingEntityRenderer<Guard, GuardPatch, HumanoidModel<Guard>, GuardRenderer, SkinnedMesh> {
    private final BakedGuardMesh mesh;

    public GuardPatchedRenderer(EntityRendererProvider.Context context, EntityType<?> type) {
        super(context, type);

        // The model follows GuardConfig.guardSteve, the same flag the variant layer uses to pick
        // texture paths, so the mesh shape and the overlay texture match. The choice is fixed when
        // the renderer is built.
        HumanoidModel<?> model = GuardConfig.guardSteve
                ? new GuardSteveModel(context.m_174023_(GuardClientEvents.GUARD_STEVE))
                : new GuardModel(context.m_174023_(GuardClientEvents.GUARD));
        this.mesh = new BakedGuardMesh(model);

        this.addPatchedLayer(ElytraLayer.class, new PatchedElytraLayer());
        this.addPatchedLayer(ItemInHandLayer.class, new PatchedItemInHandLayer());
        this.addPatchedLayer(HumanoidArmorLayer.class,
                new WearableItemLayer(Meshes.BIPED, false, context.m_266367_()));
        this.addPatchedLayer(CustomHeadLayer.class, new PatchedHeadLayer());
        // Passing this.mesh instead of a second BakedGuardMesh means the model is baked once and
        // drawn by both the body and the variant overlay.
        this.addPatchedLayer(GuardRenderer.GuardVariantLayer.class, new GuardVariantPatchedLayer(this.mesh));
    }

    @Override
    protected void prepareModel(SkinnedMesh mesh, Guard guard, GuardPatch entitypatch, GuardRenderer renderer) {
        super.prepareModel(mesh, guard, entitypatch, renderer);

        // Example: a guard whose m_21205_() item is a bow or a crossbow (both are
        // ProjectileWeaponItem) shows the quiver, while one holding a sword hides it. Any
        // ArmorItem in the chest slot hides both shoulder pads.
        boolean isRanged = guard.m_21205_().m_41720_() instanceof ProjectileWeaponItem;
        boolean wearingChestplate = guard.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof ArmorItem;

        setHidden(mesh, "quiver", !isRanged);
        setHidden(mesh, "shoulderPad_left", wearingChestplate);
        setHidden(mesh, "shoulderPad_right", wearingChestplate);
    }

    /**
     * Parts are looked up by name and skipped when absent, so a mesh that lacks a quiver part
     * still renders without error.
     */
    private static void setHidden(SkinnedMesh mesh, String part, boolean hidden) {
        if (mesh.hasPart(part)) {
            mesh.getPart(part).setHidden(hidden);
        }
    }

    protected float getDefaultLayerHeightCorrection() {
        return 0.75F;
    }

    public AssetAccessor<SkinnedMesh> getDefaultMesh() {
        return this.mesh;
    }
}
