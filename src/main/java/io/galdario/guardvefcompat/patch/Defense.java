package io.galdario.guardvefcompat.patch;

import io.galdario.guardvefcompat.CompatConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;

import tallestegg.guardvillagers.entities.Guard;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.AttackResult.ResultType;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.particle.HitParticleType;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;

/**
 * Guard defensive reactions to incoming damage: blocking frontal hits on a raised shield
 * (wearing the shield and possibly disabling it), blocking with the held weapon or shield
 * by chance, or dodging with a roll.
 */
final class Defense {
	/** Minimum ticks between two dodge rolls (3s). */
	private static final int DODGE_COOLDOWN_TICKS = 60;

	private Defense() {}

	/**
	 * Invoked when the Guard takes damage that EpicFight let through; decides the final
	 * resolution of the hit, which is what this returns.
	 */
	static ResultType react(GuardPatch patch, DamageSource source, float amount) {
		Guard guard = patch.getOriginal();

		// m_7640_ is preferred, with m_7639_ as the fallback. When both are null, the hit lands
		// with no defence.
		Entity attacker = source.m_7640_() != null ? source.m_7640_() : source.m_7639_();
		if (attacker == null || attacker == guard || guard.m_5803_())
			return ResultType.SUCCESS;

		// Computed once: it gates the shield block and the chance block, and it picks the dodge
		// direction.
		boolean inFront = isInFront(guard, source, attacker);

		// With a raised shield, frontal blockable hits are always blocked if configured; otherwise the hit lands.
		boolean shieldRaised = guard.m_21254_() && guard.m_21211_().canPerformAction(ToolActions.SHIELD_BLOCK);
		// This branch runs before the state checks and always returns. A raised shield therefore
		// stops frontal hits even mid-animation, while hits from behind and unblockable hits land
		// with no chance block or dodge.
		if (shieldRaised) {
			if (inFront && isBlockable(source) && CompatConfig.SHIELD_BLOCKS_ALWAYS.get()) {
				block(patch, source, attacker, Animations.BIPED_HIT_SHIELD);
				// Only raised-shield blocks wear or disable the shield; chance blocks in step 1
				// cost nothing.
				damageRaisedShield(guard, source, amount);
				return ResultType.BLOCKED;
			}
			return ResultType.SUCCESS;
		}

		EntityState state = patch.getEntityState();
		// Never interrupt hit reactions, knockdowns, our own attack animations, or eating.
		if (state.hurt() || state.knockDown() || state.attacking() || guard.isEating())
			return ResultType.SUCCESS;

		// 1) Chance block: blockable damage from the front.
		if (inFront && isBlockable(source)) {
			AnimationAccessor<? extends StaticAnimation> guardHit = guardHitAnimation(patch);
			// Because of the && order, the random draw is made only when a guard-hit animation
			// exists.
			if (guardHit != null && guard.m_217043_().m_188500_() < CompatConfig.BLOCK_CHANCE.get()) {
				block(patch, source, attacker, guardHit);
				return ResultType.BLOCKED;
			}
		}

		// 2) Dodge: off cooldown, on the ground, not riding and not in an action.
		if (isDodgeable(source) && !state.inaction() && guard.m_20096_() && !guard.m_20159_()
				&& guard.f_19797_ - patch.lastDodgeTick >= DODGE_COOLDOWN_TICKS
				&& guard.m_217043_().m_188500_() < CompatConfig.DODGE_CHANCE.get()) {
			// Stamped before the roll starts. A dodge when f_19797_ is 100 allows the next one at
			// 160 or later. The initial -1000 leaves the first dodge free.
			patch.lastDodgeTick = guard.f_19797_;
			// Roll backward when hit from the front, forward when hit from behind.
			patch.playAnimationSynchronized(inFront
					? Animations.BIPED_ROLL_BACKWARD
					: Animations.BIPED_ROLL_FORWARD, 0.0F);
			return ResultType.MISSED;
		}

		return ResultType.SUCCESS;
	}

	/**
	 * Applies a block: knocks the Guard back from the attacker, plays the clash sound, particles and
	 * the guard-hit animation, and notifies the attacker's patches.
	 */
	private static void block(GuardPatch patch, DamageSource source, Entity attacker,
			AnimationAccessor<? extends StaticAnimation> guardHit) {
		Guard guard = patch.getOriginal();

		// Example: impact 4 gives 0.25 + 0.4 = 0.65. The bonus caps at 1.0, so knockback tops out
		// at 1.25 from impact 10 up. Non-EpicFight sources get the base 0.25.
		float knockback = 0.25F;
		if (source instanceof EpicFightDamageSource epicFightSource)
			knockback += Math.min(epicFightSource.calculateImpact() * 0.1F, 1.0F);

		patch.playSound(EpicFightSounds.CLASH.get(), -0.05F, 0.1F);
		// The pattern binding both limits particles to a ServerLevel and supplies the typed level
		// the spawn call needs.
		if (guard.m_9236_() instanceof ServerLevel level) {
			EpicFightParticles.HIT_BLUNT.get().spawnParticleWithArgument(
					level, HitParticleType.FRONT_OF_EYES,
					HitParticleType.ZERO, guard, attacker);
		}
		patch.knockBackEntity(attacker.m_20182_(), knockback);
		patch.playAnimationSynchronized(guardHit, 0.0F);

		// Let the attacking entities' patches know the attack was blocked.
		LivingEntityPatch<?> sourcePatch = EpicFightCapabilities.getEntityPatch(source.m_7639_(), LivingEntityPatch.class);
		if (sourcePatch != null)
			sourcePatch.setLastAttackEntity(guard);

		// This patch comes from m_7640_, the previous one from m_7639_. If both are the same
		// entity, that one patch receives both calls.
		LivingEntityPatch<?> attackerPatch = EpicFightCapabilities.getEntityPatch(source.m_7640_(), LivingEntityPatch.class);
		if (attackerPatch != null)
			attackerPatch.onAttackBlocked(source, patch);
	}

	private static void damageRaisedShield(Guard guard, DamageSource source, float amount) {
		ItemStack shield = guard.m_21211_();
		// Hits below 3 damage don't wear the shield.
		if (amount >= 3.0F) {
			// The wear goes to the slot matching the hand from m_7655_, so the damaged item is the
			// shield in use.
			var slot = guard.m_7655_() == InteractionHand.MAIN_HAND
					? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
			guard.damageGuardItem(1 + Mth.m_14143_(amount), slot, shield);
		}

		// The attacker's weapon may disable the shield.
		if (source.m_7640_() instanceof LivingEntity attackerEntity
				&& attackerEntity.m_21205_().canDisableShield(shield, guard, attackerEntity))
			guard.disableShield(true);
	}

	private static boolean isInFront(Guard guard, DamageSource source, Entity attacker) {
		Vec3 toSource;
		// A source position, when present, decides the side; otherwise the attacker's position
		// does.
		if (source.m_7270_() != null) {
			toSource = source.m_7270_().m_82546_(guard.m_20182_());
		} else {
			toSource = attacker.m_20182_().m_82546_(guard.m_20182_());
		}
		// The vertical part is dropped, so attackers above or below are judged by horizontal
		// direction only.
		toSource = toSource.m_82542_(1.0, 0.0, 1.0);
		// A squared length under 1.0E-4 is a horizontal distance under 0.01. That is too short to
		// give a direction, so it counts as in front.
		if (toSource.m_82556_() < 1.0E-4)
			return true; // point-blank: treat as in front

		Vec3 facing = Vec3.m_82498_(0.0F, guard.m_146908_());
		// The comparison is strictly greater than 0, so a result of exactly 0 counts as behind.
		return toSource.m_82541_().m_82526_(facing) > 0.0;
	}

	/**
	 * Damage a block can stop: excludes several vanilla damage type tags and one damage type,
	 * plus EpicFight's unblockable and guard-puncture tags.
	 */
	private static boolean isBlockable(DamageSource source) {
		// Blocking excludes more than dodging: f_268524_, f_268745_, UNBLOCKALBE and
		// GUARD_PUNCTURE rule out a block but not a dodge. A dodge is instead ruled out by
		// BYPASS_DODGE or a null m_7639_.
		return !source.m_269533_(DamageTypeTags.f_268738_)
				&& !source.m_269533_(DamageTypeTags.f_268490_)
				&& !source.m_269533_(DamageTypeTags.f_268524_)
				&& !source.m_269533_(DamageTypeTags.f_268415_)
				&& !source.m_269533_(DamageTypeTags.f_268745_)
				&& !source.m_276093_(DamageTypes.f_268515_)
				&& !source.m_269533_(EpicFightDamageTypeTags.UNBLOCKALBE)
				&& !source.m_269533_(EpicFightDamageTypeTags.GUARD_PUNCTURE);
	}

	/** Damage that can be dodged: needs an attacking entity and excludes EpicFight's bypass-dodge tag among others. */
	private static boolean isDodgeable(DamageSource source) {
		return source.m_7639_() != null
				&& !source.m_269533_(DamageTypeTags.f_268738_)
				&& !source.m_269533_(DamageTypeTags.f_268490_)
				&& !source.m_269533_(DamageTypeTags.f_268415_)
				&& !source.m_276093_(DamageTypes.f_268515_)
				&& !source.m_269533_(EpicFightDamageTypeTags.BYPASS_DODGE);
	}

	/**
	 * Which EpicFight guard-hit animation fits the weapon the Guard is holding - or, when he holds
	 * a shield, the shield-hit animation unless the shield is on cooldown. Null when none fits.
	 */
	private static AnimationAccessor<? extends StaticAnimation> guardHitAnimation(GuardPatch patch) {
		Guard guard = patch.getOriginal();

		// A shield in either hand decides the result. While shieldCoolDown is above 0 this gives
		// null, so no chance block happens even if the main-hand weapon has its own guard
		// animation.
		if (guard.m_21206_().canPerformAction(ToolActions.SHIELD_BLOCK)
				|| guard.m_21205_().canPerformAction(ToolActions.SHIELD_BLOCK)) {
			return guard.shieldCoolDown > 0 ? null : Animations.BIPED_HIT_SHIELD;
		}

		WeaponCategory category = patch.getHoldingItemCapability(InteractionHand.MAIN_HAND).getWeaponCategory();
		// Only EpicFight's built-in categories map to an animation. Any other category can never
		// chance-block.
		if (category instanceof CapabilityItem.WeaponCategories weaponCategory) {
			return switch (weaponCategory) {
				case SWORD, AXE, DAGGER, PICKAXE, SHOVEL, HOE -> Animations.SWORD_GUARD_HIT;
				case LONGSWORD, TACHI -> Animations.LONGSWORD_GUARD_HIT;
				case SPEAR, TRIDENT -> Animations.SPEAR_GUARD_HIT;
				case GREATSWORD -> Animations.GREATSWORD_GUARD_HIT;
				case UCHIGATANA -> Animations.UCHIGATANA_GUARD_HIT;
				default -> null;
			};
		}

		return null;
	}
}
