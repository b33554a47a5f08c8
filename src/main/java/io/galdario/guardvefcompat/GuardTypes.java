package io.galdario.guardvefcompat;

import io.galdario.guardvefcompat.patch.GuardPatch;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;

import tallestegg.guardvillagers.GuardEntityType;
import tallestegg.guardvillagers.entities.Guard;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

/** Central access to the guard type and its Epic Fight registrations. */
public final class GuardTypes {
    private GuardTypes() {}

    public static EntityType<Guard> guard() {
        // Raw cast that narrows the registered type to EntityType<Guard>. It is unchecked at
        // runtime.
        return (EntityType) GuardEntityType.GUARD.get();
    }

    /**
     * Gives guards the Epic Fight attributes their patch reads. Only IMPACT gets an explicit base
     * of 1.0; the others keep each attribute's own default.
     */
    public static void onAttributeModification(EntityAttributeModificationEvent event) {
        EntityType<Guard> type = guard();
        event.add(type, (Attribute) EpicFightAttributes.WEIGHT.get());
        event.add(type, (Attribute) EpicFightAttributes.ARMOR_NEGATION.get());
        event.add(type, (Attribute) EpicFightAttributes.IMPACT.get(), 1.0D);
        event.add(type, (Attribute) EpicFightAttributes.MAX_STRIKES.get());
        event.add(type, (Attribute) EpicFightAttributes.STUN_ARMOR.get());
        event.add(type, (Attribute) EpicFightAttributes.OFFHAND_ATTACK_SPEED.get());
        event.add(type, (Attribute) EpicFightAttributes.OFFHAND_MAX_STRIKES.get());
        event.add(type, (Attribute) EpicFightAttributes.OFFHAND_ARMOR_NEGATION.get());
        event.add(type, (Attribute) EpicFightAttributes.OFFHAND_IMPACT.get());
    }

    public static void onPatchRegistry(EntityPatchRegistryEvent event) {
        Map<EntityType<?>, Function<Entity, Supplier<EntityPatch<?>>>> map = event.getTypeEntry();
        // Each guard gets its own new GuardPatch. The entity argument is not used.
        map.put(guard(), (Function<Entity, Supplier<EntityPatch<?>>>) entity -> GuardPatch::new);
    }

    public static void registerArmatures() {
        // Guards use the biped armature, so biped animations and the biped mesh layout apply to
        // them.
        Armatures.registerEntityTypeArmature(guard(), (AssetAccessor) Armatures.BIPED);
    }
}
