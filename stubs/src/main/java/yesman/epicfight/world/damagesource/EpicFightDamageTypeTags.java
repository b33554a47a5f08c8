// Epic Fight stand-in.
package yesman.epicfight.world.damagesource;

import net.minecraft.tags.TagKey;

public final class EpicFightDamageTypeTags {
	public static final TagKey UNBLOCKALBE = new TagKey(), GUARD_PUNCTURE = new TagKey(), BYPASS_DODGE = new TagKey();
}
