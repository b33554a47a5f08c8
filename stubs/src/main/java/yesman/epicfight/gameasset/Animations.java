// Epic Fight stand-in.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.types.*;

public final class Animations {
	private static final EntityState LIVING = EntityState.DEFAULT, ACTION = new EntityState(false, false, false, true),
			HIT = new EntityState(true, false, false, true), DOWN = new EntityState(false, true, false, true),
			ATTACK = new EntityState(false, false, true, true);
	public static final StaticAnimation BIPED_IDLE = of("biped_idle", LIVING),
			BIPED_WALK = of("biped_walk", LIVING), BIPED_RUN = of("biped_run", LIVING),
			BIPED_SWIM = of("biped_swim", LIVING), BIPED_EAT = of("biped_eat", LIVING),
			BIPED_DRINK = of("biped_drink", LIVING), BIPED_BLOCK = of("biped_block", LIVING),
			BIPED_HIT_SHIELD = of("biped_hit_shield", ACTION),
			SWORD_GUARD_HIT = of("sword_guard_hit", ACTION),
			LONGSWORD_GUARD_HIT = of("longsword_guard_hit", ACTION),
			SPEAR_GUARD_HIT = of("spear_guard_hit", ACTION),
			GREATSWORD_GUARD_HIT = of("greatsword_guard_hit", ACTION),
			UCHIGATANA_GUARD_HIT = of("uchigatana_guard_hit", ACTION),
			BIPED_ROLL_FORWARD = of("biped_roll_forward", ACTION),
			BIPED_ROLL_BACKWARD = of("biped_roll_backward", ACTION),
			BIPED_HIT_SHORT = of("biped_hit_short", HIT),
			BIPED_KNOCKDOWN = of("biped_knockdown", DOWN),
			SWORD_AUTO1 = of("sword_auto1", ATTACK);

	/**
	 * Each animation here is only a name and a state, with no keyframes or asset loading, unlike
	 * Epic Fight.
	 */
	private static StaticAnimation of(String name, EntityState state) { return new StaticAnimation(name, state); }
}
