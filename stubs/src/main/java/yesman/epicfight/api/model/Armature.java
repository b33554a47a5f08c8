// Epic Fight stand-in.
package yesman.epicfight.api.model;

import yesman.epicfight.api.asset.AssetAccessor;

public record Armature(String name) implements AssetAccessor<Armature> {
	public Armature get() { return this; }
}
