// Epic Fight stand-in.
package yesman.epicfight.world.entity.ai.goal;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

public class TargetChasingGoal extends Goal {
	protected final PathfinderMob mob;

	/**
	 * Ignores mobpatch, speed and longFollow; nothing chases here.
	 */
	public TargetChasingGoal(HumanoidMobPatch<?> mobpatch, PathfinderMob mob, double speed, boolean longFollow) { this.mob = mob; }

	public boolean m_8036_() {
		LivingEntity target = mob.m_5448_();
		return target != null && target.alive;
	}
}
