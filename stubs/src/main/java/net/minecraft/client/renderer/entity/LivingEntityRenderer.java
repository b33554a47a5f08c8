// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity> {
	public final List<Object> layers = new ArrayList<>();

	public abstract ResourceLocation texture(T entity);

	public static int m_115338_(LivingEntity entity, float u) { return (int) (u * 15.0F) | 10 << 16; }
}
