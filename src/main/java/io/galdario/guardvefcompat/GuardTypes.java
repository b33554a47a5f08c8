/*
 * Connects guards to Epic Fight. The guard type gains Epic Fight's combat attributes, is mapped to
 * a GuardPatch factory, and is bound to the biped armature. Each handler looks the type up through
 * guard() instead of keeping it in a field.
 */
package io.galdario.guardvefcompat;

import io.galdario.guardvefcompat.patch.GuardPatch;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;

import tallestegg.guardvillagers.GuardEntityType;
import tallestegg.guardvillagers.entities.Guard;

import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

/** Central access to the guard type and its Epic Fight registrations. */
public final class GuardTypes {
    private GuardTypes() {}

    public static EntityType<Guard> guard() {
        return GuardEntityType.GUARD.get();
    }

    public static void onAttributeModification(EntityAttributeModificationEvent event) {
        EntityType<Guard> type = guard();
        event.add(type, EpicFightAttributes.WEIGHT.get());
        event.add(type, EpicFightAttributes.ARMOR_NEGATION.get());
        // Impact is the only attribute given an explicit base value, 1.0; the others are added at
        // their own defaults.
        event.add(type, EpicFightAttributes.IMPACT.get(), 1.0D);
        event.add(type, EpicFightAttributes.MAX_STRIKES.get());
        event.add(type, EpicFightAttributes.STUN_ARMOR.get());
        event.add(type, EpicFightAttributes.OFFHAND_ATTACK_SPEED.get());
        event.add(type, EpicFightAttributes.OFFHAND_MAX_STRIKES.get());
        event.add(type, EpicFightAttributes.OFFHAND_ARMOR_NEGATION.get());
        event.add(type, EpicFightAttributes.OFFHAND_IMPACT.get());
    }

    public static void onPatchRegistry(EntityPatchRegistryEvent event) {
        // The entity argument is ignored, so every guard gets a new GuardPatch from its
        // constructor.
        event.getTypeEntry().put(guard(), entity -> GuardPatch::new);
    }

    public static void registerArmatures() {
        Armatures.registerEntityTypeArmature(guard(), Armatures.BIPED);
    }
}
