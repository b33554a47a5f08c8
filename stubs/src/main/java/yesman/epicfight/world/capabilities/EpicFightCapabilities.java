// Epic Fight stand-in.
package yesman.epicfight.world.capabilities;

import java.util.*;
import net.minecraft.world.entity.Entity;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public final class EpicFightCapabilities {
	public static final Map<Entity, EntityPatch<?>> PATCHES = new WeakHashMap<>();

	public static <T> T getEntityPatch(Entity entity, Class<T> type) {
		// The patch is looked up in PATCHES, not in the entity's capability.
		Object patch = entity == null ? null : PATCHES.get(entity);
		return type.isInstance(patch) ? type.cast(patch) : null;
	}
}
