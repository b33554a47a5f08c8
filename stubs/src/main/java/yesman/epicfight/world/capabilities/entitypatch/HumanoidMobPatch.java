// Epic Fight stand-in.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ProjectileWeaponItem;
import yesman.epicfight.api.animation.*;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

public abstract class HumanoidMobPatch<T extends PathfinderMob> extends LivingEntityPatch<T> {
	public final Factions faction;

	public HumanoidMobPatch(Factions faction) { this.faction = faction; }

	protected void initAI() { setAIAsInfantry(original.m_21205_().m_41720_() instanceof ProjectileWeaponItem); }

	/**
	 * The body is empty here, so no AI goals are set up, unlike Epic Fight.
	 */
	public void setAIAsInfantry(boolean holdingRanged) {}

	public LivingEntity getTarget() { return original.m_5448_(); }

	public CombatBehaviors.Builder<HumanoidMobPatch<?>> getHoldingItemWeaponMotionBuilder() {
		return getHoldingItemCapability(InteractionHand.MAIN_HAND).getWeaponMotionBuilder();
	}

	protected void commonAggresiveMobAnimatorInit(Animator animator) {
		animator.addLivingAnimation(LivingMotions.IDLE, Animations.BIPED_IDLE);
		animator.addLivingAnimation(LivingMotions.WALK, Animations.BIPED_WALK);
		animator.addLivingAnimation(LivingMotions.CHASE, Animations.BIPED_WALK);
	}

	/**
	 * This stub ignores considerInaction.
	 */
	protected void commonAggressiveRangedMobUpdateMotion(boolean considerInaction) {
		boolean moving = original.deltaMovement.m_82542_(1.0, 0.0, 1.0).m_82556_() > 1.0E-6;
		currentLivingMotion = !moving ? LivingMotions.IDLE : getTarget() != null ? LivingMotions.CHASE : LivingMotions.WALK;
		currentCompositeMotion = currentLivingMotion;
	}
}
