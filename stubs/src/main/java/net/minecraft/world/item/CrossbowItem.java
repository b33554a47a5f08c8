// Minecraft stand-in.
package net.minecraft.world.item;

public class CrossbowItem extends ProjectileWeaponItem {
	public CrossbowItem() { super(UseAnim.CROSSBOW); }
}
