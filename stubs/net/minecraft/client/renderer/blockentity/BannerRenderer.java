// Stand-in for Minecraft 1.19.2's BannerRenderer: the vanilla banner is its pole, bar and flag.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BannerBlockEntity;

public class BannerRenderer {
	private final ModelPart f_112045_ = new ModelPart("flag");
	private final ModelPart f_112046_ = new ModelPart("pole");
	private final ModelPart f_112047_ = new ModelPart("bar");

	/**
	 * Draws pole, bar and flag into a buffer requested with a null type, with no pose transforms,
	 * wind sway or pattern layers, unlike the game's renderer.
	 */
	public void m_6922_(BannerBlockEntity banner, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
		VertexConsumer consumer = buffers.m_6299_(null);
		f_112046_.m_104301_(poseStack, consumer, light, overlay);
		f_112047_.m_104301_(poseStack, consumer, light, overlay);
		f_112045_.m_104301_(poseStack, consumer, light, overlay);
	}
}
