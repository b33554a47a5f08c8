// Guard Villagers stand-in.
package tallestegg.guardvillagers.client.models;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import tallestegg.guardvillagers.entities.Guard;

public class GuardSteveModel extends HumanoidModel<Guard> {
	public GuardSteveModel(ModelPart root) { super(root); }
}
