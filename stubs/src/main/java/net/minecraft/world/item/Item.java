// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.Set;
import net.minecraftforge.common.ToolAction;

/**
 * Here an item is only its use animation and tool actions.
 */
public class Item {
	final UseAnim useAnim;
	final Set<ToolAction> actions;

	public Item(UseAnim useAnim, ToolAction... actions) {
		this.useAnim = useAnim;
		this.actions = Set.of(actions);
	}
}
