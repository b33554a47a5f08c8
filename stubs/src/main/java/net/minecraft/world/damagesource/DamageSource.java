// Minecraft stand-in.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private final ResourceKey type;
	private final Set<TagKey> tags;
	private final Entity direct, causing;
	private final Vec3 position;

	public DamageSource(ResourceKey type, Entity direct, Entity causing, Vec3 position, TagKey... tags) {
		this.type = type;
		this.direct = direct;
		this.causing = causing;
		this.position = position;
		// In this stub tags come from the constructor, not from the damage type as in Minecraft.
		this.tags = Set.of(tags);
	}

	public boolean m_276093_(ResourceKey key) { return type == key; }
	public boolean m_269533_(TagKey tag) { return tags.contains(tag); }
	public Entity m_7640_() { return direct; }
	public Entity m_7639_() { return causing; }
	public Vec3 m_7270_() { return position; }
}
