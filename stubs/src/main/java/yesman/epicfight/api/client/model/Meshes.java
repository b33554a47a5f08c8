// Epic Fight stand-in.
package yesman.epicfight.api.client.model;

import java.util.List;
import yesman.epicfight.api.asset.AssetAccessor;

public final class Meshes {
	/**
	 * The biped mesh in this stub has no parts.
	 */
	private static final SkinnedMesh BIPED_MESH = new SkinnedMesh(List.of());
	public static final AssetAccessor<SkinnedMesh> BIPED = () -> BIPED_MESH;
}
