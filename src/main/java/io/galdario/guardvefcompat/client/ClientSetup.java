/*
 * Client wiring: init adds a mod-bus listener, and when Epic Fight gathers patched renderers, that
 * listener registers GuardPatchedRenderer for the guard type.
 */
package io.galdario.guardvefcompat.client;

import io.galdario.guardvefcompat.GuardTypes;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.eventbus.api.IEventBus;

import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;

public final class ClientSetup {
    private ClientSetup() {}

    public static void init(IEventBus modBus) {
        modBus.addListener(ClientSetup::onPatchedRenderers);
    }

    private static void onPatchedRenderers(PatchedRenderersEvent.Add event) {
        EntityRendererProvider.Context context = event.getContext();

        // The factory captures the event's context, so every renderer it builds shares that
        // context and sets up its layers last.
        event.addPatchedEntityRenderer(GuardTypes.guard(),
                type -> new GuardPatchedRenderer(context, type).initLayerLast(context, type));
    }
}
