// Guard Villagers stand-in.
package tallestegg.guardvillagers.client.renderer;

import java.util.List;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.resources.ResourceLocation;
import tallestegg.guardvillagers.configuration.GuardConfig;
import tallestegg.guardvillagers.entities.Guard;

public class GuardRenderer extends LivingEntityRenderer<Guard> {
	public GuardRenderer() {
		layers.addAll(List.of(new HumanoidArmorLayer(), new ItemInHandLayer(), new ElytraLayer(), new CustomHeadLayer(),
				new GuardVariantLayer()));
	}

	public ResourceLocation texture(Guard guard) {
		return new ResourceLocation("guardvillagers", "textures/entity/guard/guard" + (GuardConfig.guardSteve ? "_steve" : "") + ".png");
	}

	public static class GuardVariantLayer {}
}
