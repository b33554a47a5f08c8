// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR);
	private final Item item;
	public int damage;

	public ItemStack(Item item) { this.item = item; }

	public Item m_41720_() { return item; }
	public UseAnim m_41780_() { return item.useAnim; }
	public boolean canPerformAction(ToolAction action) { return item.actions.contains(action); }

	/**
	 * Here any item with the axe dig action disables shields, while Forge asks the item.
	 */
	public boolean canDisableShield(ItemStack shield, LivingEntity entity, LivingEntity attacker) {
		return canPerformAction(ToolActions.AXE_DIG);
	}
}
