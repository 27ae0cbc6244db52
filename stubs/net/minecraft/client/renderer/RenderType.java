// Stand-in for Minecraft 1.19.2's RenderType: only the texture it draws with.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	public final ResourceLocation texture;

	private RenderType(ResourceLocation texture) {
		this.texture = texture;
	}

	/**
	 * Both factories give identical types holding only the texture, unlike the game's, whose
	 * render states differ.
	 */
	public static RenderType m_110446_(ResourceLocation texture) {
		return new RenderType(texture);
	}

	public static RenderType m_110482_(ResourceLocation texture) {
		return new RenderType(texture);
	}
}
