// Minecraft stand-in.
package net.minecraft.client.renderer.texture;

public final class MissingTextureAtlasSprite {
	private static final AbstractTexture TEXTURE = new AbstractTexture();

	public static AbstractTexture m_118080_() { return TEXTURE; }
}
