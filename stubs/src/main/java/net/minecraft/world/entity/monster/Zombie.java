// Minecraft stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Zombie extends PathfinderMob implements Enemy {
	public Zombie(Level level) { super(EntityType.ZOMBIE, level); }
}
