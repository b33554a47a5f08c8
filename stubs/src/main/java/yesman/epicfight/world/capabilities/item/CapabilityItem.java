// Epic Fight stand-in.
package yesman.epicfight.world.capabilities.item;

import java.util.*;
import net.minecraft.world.item.*;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

public class CapabilityItem {
	/**
	 * Only iron swords and iron axes get a category here; the mod covers many more weapons.
	 */
	public static final Map<Item, WeaponCategories> WEAPONS = new HashMap<>(Map.of(
			Items.IRON_SWORD, WeaponCategories.SWORD, Items.IRON_AXE, WeaponCategories.AXE));
	private final WeaponCategories category;

	private CapabilityItem(WeaponCategories category) { this.category = category; }

	public static CapabilityItem of(ItemStack stack) {
		return new CapabilityItem(WEAPONS.getOrDefault(stack.m_41720_(), WeaponCategories.NOT_WEAPON));
	}

	public WeaponCategory getWeaponCategory() { return category; }

	public CombatBehaviors.Builder<HumanoidMobPatch<?>> getWeaponMotionBuilder() {
		return category == WeaponCategories.NOT_WEAPON ? null : new CombatBehaviors.Builder<>();
	}

	public enum WeaponCategories implements WeaponCategory {
		NOT_WEAPON, FIST, SWORD, AXE, DAGGER, PICKAXE, SHOVEL, HOE, LONGSWORD, TACHI, SPEAR, TRIDENT, GREATSWORD, UCHIGATANA
	}
}
