// Epic Fight stand-in.
package yesman.epicfight.gameasset;

import java.util.*;
import net.minecraft.world.entity.EntityType;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public final class Armatures {
	public static final Armature BIPED = new Armature("biped");
	private static final Map<EntityType<?>, AssetAccessor<? extends Armature>> BY_TYPE = new HashMap<>();

	public static void registerEntityTypeArmature(EntityType<?> type, AssetAccessor<? extends Armature> armature) {
		BY_TYPE.put(type, armature);
	}

	public static AssetAccessor<? extends Armature> getArmature(EntityType<?> type) { return BY_TYPE.get(type); }
}
