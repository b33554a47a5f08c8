// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;

public class LivingAttackEvent extends LivingEvent {
	private final DamageSource source;

	/**
	 * Holds only the source here, with no entity or amount.
	 */
	public LivingAttackEvent(DamageSource source) { this.source = source; }

	public DamageSource getSource() { return source; }
}
