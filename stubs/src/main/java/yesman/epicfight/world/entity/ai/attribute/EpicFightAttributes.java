// Epic Fight stand-in.
package yesman.epicfight.world.entity.ai.attribute;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public final class EpicFightAttributes {
	public static final RegistryObject<Attribute> WEIGHT = of("weight", 0.0), ARMOR_NEGATION = of("armor_negation", 0.0),
			IMPACT = of("impact", 0.5), MAX_STRIKES = of("max_strikes", 1.0), STUN_ARMOR = of("stun_armor", 0.0),
			OFFHAND_ATTACK_SPEED = of("offhand_attack_speed", 4.0), OFFHAND_MAX_STRIKES = of("offhand_max_strikes", 1.0),
			OFFHAND_ARMOR_NEGATION = of("offhand_armor_negation", 0.0), OFFHAND_IMPACT = of("offhand_impact", 0.5);

	/**
	 * Wraps a bare attribute; the mod registers these with Forge instead.
	 */
	private static RegistryObject<Attribute> of(String name, double defaultValue) {
		return new RegistryObject<>(new Attribute(name, defaultValue));
	}
}
