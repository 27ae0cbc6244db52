// Stand-in for Minecraft 1.19.2's Sheets: the banner pattern textures.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BannerPattern;

public class Sheets {
	/**
	 * Builds a fresh standalone material on each call, where the game returns cached materials on
	 * the banner atlas.
	 */
	public static Material m_234347_(ResourceKey<BannerPattern> key) {
		return new Material(new ResourceLocation(key.m_135782_().m_135827_() + ":entity/banner/" + key.m_135782_().m_135815_()));
	}
}
