// Epic Fight stand-in.
package yesman.epicfight.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

public class AnimatedAttackGoal<T extends HumanoidMobPatch<?>> extends Goal {
	protected final T mobpatch;

	/**
	 * Ignores combatBehaviors, which the mod's goal uses to choose attacks.
	 */
	public AnimatedAttackGoal(T mobpatch, CombatBehaviors<T> combatBehaviors) { this.mobpatch = mobpatch; }

	public boolean m_8036_() { return checkTargetValid(); }

	protected boolean checkTargetValid() {
		LivingEntity target = mobpatch.getTarget();
		return target != null && target.alive;
	}
}
