package io.galdario.guardvefcompat.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.api.client.model.transformer.HumanoidModelBaker;

/**
 * The guard's mesh, baked from its vanilla model by Epic Fight's humanoid transformer.
 * Deferred: the mesh is only built on first use.
 */
final class BakedGuardMesh implements AssetAccessor<SkinnedMesh> {
    /**
     * Fixed name shared by every instance.
     */
    private static final ResourceLocation NAME = new ResourceLocation("guardvefcompat", "guard");

    private final HumanoidModel<?> source;
    private SkinnedMesh mesh;

    BakedGuardMesh(HumanoidModel<?> source) {
        this.source = source;
    }

    @Override
    public SkinnedMesh get() {
        // Baked on the first get() only. Later calls return the same mesh, so changes to the
        // source model afterwards are not picked up.
        if (this.mesh == null) {
            this.mesh = HumanoidModelBaker.VANILLA_TRANSFORMER.transformArmorModel(this.source);
        }

        return this.mesh;
    }

    public ResourceLocation registryName() {
        return NAME;
    }

    public boolean inRegistry() {
        // Always false, so this mesh is never reported as a registry entry.
        return false;
    }
}
