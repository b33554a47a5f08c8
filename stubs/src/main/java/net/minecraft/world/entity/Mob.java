// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	/**
	 * Only the goal selector exists here, with no target selector.
	 */
	public final GoalSelector f_21345_ = new GoalSelector();
	public LivingEntity m_5448_;

	public Mob(EntityType<?> type, Level level) { super(type, level); }

	public LivingEntity m_5448_() { return m_5448_; }
}
