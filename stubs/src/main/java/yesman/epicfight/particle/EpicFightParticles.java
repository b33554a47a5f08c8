// Epic Fight stand-in.
package yesman.epicfight.particle;

import net.minecraftforge.registries.RegistryObject;

public final class EpicFightParticles {
	public static final RegistryObject<HitParticleType> HIT_BLUNT = new RegistryObject<>(new HitParticleType("hit_blunt"));
}
