// Guard Villagers stand-in.
package tallestegg.guardvillagers;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.RegistryObject;
import tallestegg.guardvillagers.entities.Guard;

public final class GuardEntityType {
	/**
	 * A bare type, not registered anywhere.
	 */
	public static final RegistryObject<EntityType<Guard>> GUARD = new RegistryObject<>(new EntityType<>());
}
