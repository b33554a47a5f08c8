// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.resources.model.ModelManager;

public interface EntityRendererProvider {
	final class Context {
		private final Map<ModelLayerLocation, List<String>> layerDefinitions;

		public Context(Map<ModelLayerLocation, List<String>> layerDefinitions) { this.layerDefinitions = layerDefinitions; }

		/**
		 * An unknown layer gives null children in this stub, where Minecraft throws.
		 */
		public ModelPart m_174023_(ModelLayerLocation layer) { return new ModelPart(layerDefinitions.get(layer)); }
		public ModelManager m_266367_() { return new ModelManager(); }
	}
}
