// Epic Fight stand-in.
package yesman.epicfight.particle;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public record HitParticleType(String name) {
	public static final Object FRONT_OF_EYES = "front_of_eyes", ZERO = "zero";

	public void spawnParticleWithArgument(ServerLevel level, Object position, Object argument, Entity entity, Entity attacker) {
		// This only records the name, and no particle spawns.
		level.particles.add(name);
	}
}
