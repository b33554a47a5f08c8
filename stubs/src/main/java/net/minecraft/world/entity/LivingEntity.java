// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

/**
 * Holds no health, attributes or effects here, only equipment, the hand in use and a few flags.
 */
public class LivingEntity extends Entity {
	public final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
	public final RandomSource m_217043_ = new RandomSource();
	public InteractionHand m_7655_;
	public boolean m_5803_, alive = true;

	public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

	public ItemStack m_6844_(EquipmentSlot slot) { return slots.getOrDefault(slot, ItemStack.EMPTY); }
	public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
	public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
	public InteractionHand m_7655_() { return m_7655_; }
	public boolean m_6117_() { return m_7655_ != null; }
	public boolean m_21254_() { return m_21211_().m_41780_() == UseAnim.BLOCK; }
	public boolean m_5803_() { return m_5803_; }
	public void m_5810_() { m_7655_ = null; }
	public RandomSource m_217043_() { return m_217043_; }

	public ItemStack m_21211_() {
		return m_7655_ == null ? ItemStack.EMPTY : m_7655_ == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
	}
}
