// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Projectile;

/**
 * Carries no id, size or factory, so instances compare by identity only.
 */
public final class EntityType<T extends Entity> {
	public static final EntityType<Zombie> ZOMBIE = new EntityType<>();
	public static final EntityType<Projectile> ARROW = new EntityType<>();
}
