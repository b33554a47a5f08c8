// Epic Fight stand-in.
package yesman.epicfight.client.renderer.patched.layer;

import net.minecraft.client.resources.model.ModelManager;
import yesman.epicfight.api.asset.AssetAccessor;

@SuppressWarnings("rawtypes")
public class WearableItemLayer extends PatchedLayer {
	/**
	 * All arguments are ignored.
	 */
	public WearableItemLayer(AssetAccessor<?> mesh, boolean firstPerson, ModelManager modelManager) {}
}
