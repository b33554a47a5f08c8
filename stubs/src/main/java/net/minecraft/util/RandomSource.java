// Minecraft stand-in.
package net.minecraft.util;

import java.util.Random;

/**
 * A class over java.util.Random here, where the game's RandomSource is an interface.
 */
public class RandomSource {
	private final Random random = new Random();

	public double m_188500_() { return random.nextDouble(); }
}
