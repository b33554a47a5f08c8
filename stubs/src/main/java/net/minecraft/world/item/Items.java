// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraftforge.common.ToolActions;

public final class Items {
	/**
	 * Only these items exist, plain objects with no registry ids or properties.
	 */
	public static final Item AIR = new Item(UseAnim.NONE), IRON_SWORD = new Item(UseAnim.NONE),
			IRON_AXE = new Item(UseAnim.NONE, ToolActions.AXE_DIG), SHIELD = new Item(UseAnim.BLOCK, ToolActions.SHIELD_BLOCK),
			BOW = new ProjectileWeaponItem(UseAnim.BOW), CROSSBOW = new CrossbowItem(), BREAD = new Item(UseAnim.EAT),
			POTION = new Item(UseAnim.DRINK), IRON_CHESTPLATE = new ArmorItem();
}
