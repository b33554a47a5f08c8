/*
 * Wraps EpicFight's animated attack goal and target-chasing goal so that neither starts nor
 * continues while the Guard is eating. Each goal takes the Guard from its patch once, at
 * construction, and tests eating before delegating to the superclass.
 */
package io.galdario.guardvefcompat.patch;

import net.minecraft.world.entity.PathfinderMob;

import tallestegg.guardvillagers.entities.Guard;

import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.entity.ai.goal.AnimatedAttackGoal;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;
import yesman.epicfight.world.entity.ai.goal.TargetChasingGoal;

/** EpicFight attack and chase goals that pause while the Guard is eating; registered by {@link GuardPatch#setAIAsInfantry}. */
final class GuardGoals {
	private GuardGoals() {}

	static final class Attack extends AnimatedAttackGoal<HumanoidMobPatch<?>> {
		/**
		 * Taken from the patch at construction so each start and continue check can test eating
		 * directly.
		 */
		private final Guard guard;

		Attack(GuardPatch patch, CombatBehaviors<HumanoidMobPatch<?>> combatBehaviors) {
			super(patch, combatBehaviors);
			this.guard = patch.getOriginal();
		}

		@Override
		public boolean m_8036_() {
			return !this.guard.isEating() && super.m_8036_();
		}

		@Override
		public boolean m_8045_() {
			// Continuing delegates to checkTargetValid rather than the superclass continue check;
			// the eating test comes first, so a valid target cannot keep the attack running
			// mid-meal.
			return !this.guard.isEating() && super.checkTargetValid();
		}
	}

	static final class Chase extends TargetChasingGoal {
		private final Guard guard;

		Chase(GuardPatch patch, PathfinderMob mob, double speed) {
			super(patch, mob, speed, true);
			this.guard = patch.getOriginal();
		}

		@Override
		public boolean m_8036_() {
			return !this.guard.isEating() && super.m_8036_();
		}

		@Override
		public boolean m_8045_() {
			// Stop chasing while eating or once there is no target.
			return !this.guard.isEating() && this.guard.m_5448_() != null && super.m_8045_();
		}
	}
}
