// Guard Villagers stand-in.
package tallestegg.guardvillagers.entities;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import tallestegg.guardvillagers.GuardEntityType;

public class Guard extends PathfinderMob {
	public int shieldCoolDown;
	public boolean kicking, eating;
	public String variant = "plains";

	public Guard(Level level) { super(GuardEntityType.GUARD.get(), level); }

	public boolean isKicking() { return kicking; }
	public boolean isEating() { return eating; }
	public String getGuardVariant() { return variant; }

	public void damageGuardItem(int amount, EquipmentSlot slot, ItemStack stack) { stack.damage += amount; }

	public void disableShield(boolean disable) {
		if (disable) {
			shieldCoolDown = 100;
			m_5810_();
		}
	}
}
