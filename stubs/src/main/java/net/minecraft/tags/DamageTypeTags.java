// Minecraft stand-in.
package net.minecraft.tags;

public final class DamageTypeTags {
	public static final TagKey f_268738_ = new TagKey(), f_268490_ = new TagKey(), f_268524_ = new TagKey(),
			f_268415_ = new TagKey(), f_268745_ = new TagKey();
}
