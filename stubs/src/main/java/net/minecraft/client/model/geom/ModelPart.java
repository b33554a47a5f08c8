// Minecraft stand-in.
package net.minecraft.client.model.geom;

import java.util.List;

/**
 * Holds only child names, where the game's ModelPart holds cubes and a name-to-part map.
 */
public record ModelPart(List<String> children) {}
