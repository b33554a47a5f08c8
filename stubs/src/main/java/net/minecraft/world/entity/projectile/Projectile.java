// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Projectile extends Entity {
	public final Entity m_19749_;

	public Projectile(Entity owner, Level level) {
		// Every projectile here has the arrow type.
		super(EntityType.ARROW, level);
		this.m_19749_ = owner;
	}

	public Entity m_19749_() { return m_19749_; }
}
