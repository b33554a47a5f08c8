/*
 * Builds the mod when Forge loads it. It registers the common config spec, then joins GuardTypes'
 * attribute and patch-registry handlers and a common-setup listener to the mod bus. Only on the
 * physical client does it also hand the bus to ClientSetup.
 */
package io.galdario.guardvefcompat;

import io.galdario.guardvefcompat.client.ClientSetup;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/** The mod's start: registers the config and joins the guard registrations to the mod bus. */
@Mod("guardvefcompat")
public final class GuardVefCompat {
    public GuardVefCompat() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CompatConfig.SPEC);
        modBus.addListener(GuardTypes::onAttributeModification);
        modBus.addListener(GuardTypes::onPatchRegistry);
        // enqueueWork holds armature registration until the queued setup work runs, instead of
        // running it inside the setup event itself.
        modBus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(GuardTypes::registerArmatures));
        if (FMLEnvironment.dist == Dist.CLIENT)
            ClientSetup.init(modBus);
    }
}
