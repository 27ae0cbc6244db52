// Stand-in for Minecraft 1.19.2's Material: a texture drawn on its own, not from an atlas.
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class Material {
	private final ResourceLocation texture;

	public Material(ResourceLocation texture) {
		this.texture = texture;
	}

	/**
	 * The buffer comes back unwrapped, where the game wraps it so texture coordinates map onto the
	 * atlas sprite.
	 */
	public VertexConsumer m_119194_(MultiBufferSource buffers, Function<ResourceLocation, RenderType> renderType) {
		return buffers.m_6299_(renderType.apply(texture));
	}
}
