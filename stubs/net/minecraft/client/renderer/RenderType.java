// Stand-in for Minecraft 1.19.2's RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	public static RenderType m_110446_(ResourceLocation texture) {
		return new RenderType();
	}
}
