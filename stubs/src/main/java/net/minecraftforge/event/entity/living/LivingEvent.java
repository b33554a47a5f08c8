// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no entity here.
 */
public class LivingEvent extends Event {
	public static class LivingTickEvent extends LivingEvent {}
}
