// Guard Villagers stand-in.
package tallestegg.guardvillagers.client.models;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import tallestegg.guardvillagers.entities.Guard;

public class GuardModel extends HumanoidModel<Guard> {
	public GuardModel(ModelPart root) { super(root); }
}
