// Minecraft stand-in.
package net.minecraft.world.item;

public class ArmorItem extends Item {
	/**
	 * Carries no slot or material here.
	 */
	public ArmorItem() { super(UseAnim.NONE); }
}
