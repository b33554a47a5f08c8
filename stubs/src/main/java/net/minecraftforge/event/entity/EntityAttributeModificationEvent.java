// Forge stand-in.
package net.minecraftforge.event.entity;

import java.util.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
	/**
	 * Only records additions; nothing applies them to entities.
	 */
	public final Map<EntityType<?>, Map<Attribute, Double>> added = new HashMap<>();

	public void add(EntityType<?> type, Attribute attribute, double value) {
		added.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(attribute, value);
	}

	public void add(EntityType<?> type, Attribute attribute) { add(type, attribute, attribute.defaultValue()); }
}
