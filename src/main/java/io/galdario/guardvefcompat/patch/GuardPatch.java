package io.galdario.guardvefcompat.patch;

import io.galdario.guardvefcompat.CompatConfig;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.living.LivingEvent;

import tallestegg.guardvillagers.entities.Guard;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

/**
 * EpicFight patch for Guards in the VILLAGER faction. It gives animated melee only to Guards
 * without a ranged weapon, adds a defensive reaction to hits that land, and draws the model at
 * 15/16 scale.
 */
public class GuardPatch extends HumanoidMobPatch<Guard> {
	/** Scales the model to 15/16 of its size. */
	private static final float MODEL_SCALE = 0.9375F;
	/** Game tick of the last ranged shot. */
	public int lastShotTick = -1;
	/** Game tick of the last dodge; drives the dodge cooldown. */
	int lastDodgeTick = -1000;

	public GuardPatch() {
		super(Factions.VILLAGER);
	}

	/** Whether this Guard should be driven by EpicFight's animated attack goals. */
	public boolean usesAnimatedMelee() {
		// False for a projectile weapon in m_21205_ even with animations on, matching
		// setAIAsInfantry leaving ranged Guards alone.
		return CompatConfig.ATTACK_ANIMATIONS.get() && !(this.original.m_21205_().m_41720_() instanceof ProjectileWeaponItem);
	}

	@Override
	protected void initAI() {
		// With attack animations off, keep the Guard's own goals.
		if (!CompatConfig.ATTACK_ANIMATIONS.get())
			return;

		super.initAI();
	}

	@Override
	public void setAIAsInfantry(boolean holdingRanged) {
		// Guards with a ranged weapon keep their own goals; melee ones get EpicFight's attack and chase goals.
		if (holdingRanged)
			return;
		// With no motion builder for the held item, no goals are added and the Guard keeps its
		// own.
		CombatBehaviors.Builder<HumanoidMobPatch<?>> builder = this.getHoldingItemWeaponMotionBuilder();
		if (builder == null)
			return;

		Guard guard = this.original;

		// Attack at priority 0 ranks ahead of chasing at 3.
		guard.f_21345_.m_25352_(0, new GuardGoals.Attack(this, builder.build(this)));
		guard.f_21345_.m_25352_(3, new GuardGoals.Chase(this, guard, 1.0F));
	}

	@Override
	public AttackResult tryHurt(DamageSource damageSource, float amount) {
		AttackResult result = super.tryHurt(damageSource, amount);
		// Only a SUCCESS from the superclass on the server goes to Defense, and its result
		// replaces that SUCCESS with the same amount. Blocks and misses decided earlier pass
		// through unchanged.
		if (!this.isLogicalClient() && result.resultType == AttackResult.ResultType.SUCCESS) {
			return AttackResult.of(Defense.react(this, damageSource, amount), amount);
		}
		return result;
	}

	@Override
	protected void serverTick(LivingEvent.LivingTickEvent event) {
		super.serverTick(event);
		Guard guard = this.original;

		// Lower a raised shield while an attack animation plays, and keep it down for at least 20 ticks.
		if (this.getEntityState().attacking() && guard.m_6117_() && guard.m_21211_().canPerformAction(ToolActions.SHIELD_BLOCK)) {
			guard.m_5810_();
			// Math.max keeps a longer cooldown that is already running.
			guard.shieldCoolDown = Math.max(guard.shieldCoolDown, 20);
		}
	}

	@Override
	public boolean isTargetInvulnerable(Entity target) {
		// Only the current target and hostile mobs can be hit.
		if (target != this.getTarget() && !(target instanceof Enemy))
			return true;

		return super.isTargetInvulnerable(target);
	}

	@Override
	public void initAnimator(Animator animator) {
		super.initAnimator(animator);
		this.commonAggresiveMobAnimatorInit(animator);
		animator.addLivingAnimation(LivingMotions.RUN, Animations.BIPED_RUN);
		animator.addLivingAnimation(LivingMotions.SWIM, Animations.BIPED_SWIM);
		animator.addLivingAnimation(LivingMotions.EAT, Animations.BIPED_EAT);
		animator.addLivingAnimation(LivingMotions.DRINK, Animations.BIPED_DRINK);
		animator.addLivingAnimation(LivingMotions.BLOCK_SHIELD, Animations.BIPED_BLOCK);
	}

	@Override
	public void updateMotion(boolean considerInaction) {
		// The shared update runs first; the checks below only override what it set.
		this.commonAggressiveRangedMobUpdateMotion(considerInaction);

		Guard guard = this.original;
		boolean walking = this.currentLivingMotion == LivingMotions.WALK || this.currentLivingMotion == LivingMotions.CHASE;

		// Swimming is checked first, so it wins over running.
		if (walking && guard.m_20069_() && !guard.m_20096_()) {
			this.setBaseMotion(LivingMotions.SWIM);
		} else if (this.currentLivingMotion == LivingMotions.CHASE && CompatConfig.RUN_WHEN_CHASING.get()) {
			// Run while chasing, if configured.
			this.setBaseMotion(LivingMotions.RUN);
		} else if (this.currentLivingMotion == LivingMotions.WALK && guard.m_20142_()) {
			// Sprinting while walking: run instead of walk.
			this.setBaseMotion(LivingMotions.RUN);
		}

		// This runs after the base motion, so item use overrides whatever composite setBaseMotion
		// left. Other use animations leave the composite as it is.
		if (guard.m_6117_()) {
			UseAnim useAnim = guard.m_21211_().m_41780_();
			if (useAnim == UseAnim.BLOCK) {
				this.currentCompositeMotion = LivingMotions.BLOCK_SHIELD;
			} else if (useAnim == UseAnim.EAT) {
				this.currentCompositeMotion = LivingMotions.EAT;
			} else if (useAnim == UseAnim.DRINK) {
				this.currentCompositeMotion = LivingMotions.DRINK;
			}
		}
	}

	/** Changes the base locomotion motion, keeping any composite state (eat/drink/block) on top. */
	private void setBaseMotion(LivingMotions motion) {
		// A composite equal to the base motion is no overlay, so it follows the new base; any
		// other composite is kept.
		if (this.currentCompositeMotion == this.currentLivingMotion)
			this.currentCompositeMotion = motion;

		this.currentLivingMotion = motion;
	}

	@Override
	public OpenMatrix4f getModelMatrix(float partialTicks) {
		return super.getModelMatrix(partialTicks).scale(MODEL_SCALE, MODEL_SCALE, MODEL_SCALE);
	}
}
