// Minecraft stand-in.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	public AbstractTexture m_118506_(ResourceLocation location) {
		// Checks only the class path, not loaded resource packs.
		return getClass().getResource("/assets/" + location.namespace() + "/" + location.path()) == null
				? MissingTextureAtlasSprite.m_118080_() : new AbstractTexture();
	}
}
