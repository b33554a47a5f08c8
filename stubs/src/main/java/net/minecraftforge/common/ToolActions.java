// Forge stand-in.
package net.minecraftforge.common;

public final class ToolActions {
	public static final ToolAction SHIELD_BLOCK = new ToolAction(), AXE_DIG = new ToolAction();
}
