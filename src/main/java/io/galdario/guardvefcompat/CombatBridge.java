package io.galdario.guardvefcompat;

import io.galdario.guardvefcompat.patch.GuardPatch;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CrossbowItem;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import tallestegg.guardvillagers.entities.Guard;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;

/**
 * Guards deal melee damage through their Epic Fight combo animations (hitbox). This bridge
 * cancels a guard's plain mob-attack damage when its patch uses animated melee, so only
 * the animation's hitbox does the hurting.
 */
@Mod.EventBusSubscriber(modid = "guardvefcompat", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CombatBridge {
    private CombatBridge() {}

    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        // Epic Fight's own damage sources, such as the animation hitbox, pass through here.
        // Cancelling them too would leave animated guards with no melee damage at all.
        if (event.getSource() instanceof EpicFightDamageSource) {
            return;
        }

        DamageSource source = event.getSource();
        // Only sources of type DamageTypes.f_268566_ are considered. Any other damage passes
        // through untouched.
        if (!source.m_276093_(DamageTypes.f_268566_)) {
            return;
        }

        // Kicks keep their plain damage, as does any source whose m_7640_() is not a Guard or
        // whose guard has f_46443_ set on m_9236_().
        if (!(source.m_7640_() instanceof Guard guard) || guard.m_9236_().f_46443_ || guard.isKicking()) {
            return;
        }

        GuardPatch patch = EpicFightCapabilities.getEntityPatch(guard, GuardPatch.class);
        // With no patch, or with animated melee off, the plain attack stands.
        if (patch != null && patch.usesAnimatedMelee()) {
            event.setCanceled(true);
        }
    }

    // When a crossbow guard spawns a projectile, play its shooting animation once per tick.
    @SubscribeEvent
    public static void onProjectileSpawn(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()
                || !(event.getEntity() instanceof Projectile projectile)) {
            return;
        }

        if (!(projectile.m_19749_() instanceof Guard guard)
                || !(guard.m_21205_().m_41720_() instanceof CrossbowItem)) {
            return;
        }

        GuardPatch patch = EpicFightCapabilities.getEntityPatch(guard, GuardPatch.class);
        // Several projectiles joining in the same tick start the animation only once. Only the
        // first one updates lastShotTick.
        if (patch != null && patch.lastShotTick != guard.f_19797_) {
            patch.lastShotTick = guard.f_19797_;
            patch.playShootingAnimation();
        }
    }
}
