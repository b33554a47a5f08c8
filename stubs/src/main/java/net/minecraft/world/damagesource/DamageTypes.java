// Minecraft stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

public final class DamageTypes {
	public static final ResourceKey f_268566_ = new ResourceKey(), f_268515_ = new ResourceKey();
}
