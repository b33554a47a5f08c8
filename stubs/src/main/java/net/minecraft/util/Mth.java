// Minecraft stand-in.
package net.minecraft.util;

public final class Mth {
	public static int m_14143_(float value) { return (int) Math.floor(value); }
}
