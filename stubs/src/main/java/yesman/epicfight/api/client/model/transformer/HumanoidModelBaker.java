// Epic Fight stand-in.
package yesman.epicfight.api.client.model.transformer;

import net.minecraft.client.model.HumanoidModel;
import yesman.epicfight.api.client.model.SkinnedMesh;

public interface HumanoidModelBaker {
	/**
	 * This keeps only the part names, with no geometry.
	 */
	HumanoidModelBaker VANILLA_TRANSFORMER = model -> new SkinnedMesh(model.root.children());

	SkinnedMesh transformArmorModel(HumanoidModel<?> model);
}
