// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	public final EntityType<?> type;
	public final Level m_9236_;
	public int f_19797_;
	/**
	 * Position and motion are plain public fields here, set directly rather than through the
	 * game's setters.
	 */
	public Vec3 m_20182_ = new Vec3(0, 0, 0), deltaMovement = new Vec3(0, 0, 0);
	public float m_146908_;
	public boolean m_20096_ = true, m_20159_, m_20069_, m_20142_, m_20145_;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.m_9236_ = level;
	}

	public Level m_9236_() { return m_9236_; }
	public Vec3 m_20182_() { return m_20182_; }
	public float m_146908_() { return m_146908_; }
	public boolean m_20096_() { return m_20096_; }
	public boolean m_20159_() { return m_20159_; }
	public boolean m_20069_() { return m_20069_; }
	public boolean m_20142_() { return m_20142_; }
	public boolean m_20145_() { return m_20145_; }
}
