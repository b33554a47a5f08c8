// Epic Fight stand-in.
package yesman.epicfight.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class EpicFightDamageSource extends DamageSource {
	private final float impact;

	public EpicFightDamageSource(ResourceKey type, Entity attacker, float impact, TagKey... tags) {
		super(type, attacker, attacker, null, tags);
		this.impact = impact;
	}

	public float calculateImpact() { return impact; }
}
