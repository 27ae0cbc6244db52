/*
 * Draws a normal button, then lays a 20 by 20 textured icon over it, tinted by the cape's stored
 * settings. The settings are read from ConfigClient on every draw, so the tint follows edits right
 * away. The tint shows whether the settings are empty, hold specific entries, or include the
 * "+ALL" marker.
 */
package net.draverix.physics.settings.cloth;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Set;

import net.draverix.config.ConfigClient;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class CapeButton extends Button {
	private static final ResourceLocation CAPE_EDIT_TEXTURE = new ResourceLocation("physicsmod:textures/gui/cape_edit.png");
	/**
	 * Cape file name, used as the key for the ConfigClient settings lookup.
	 */
	private String cape;

	public CapeButton(String name, int xPos, int yPos, int width, int height, Component component, Button.OnPress onPress) {
		super(xPos, yPos, width, height, component, onPress);
		this.cape = name;
	}

	@Override
	public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		super.m_6303_(poseStack, mouseX, mouseY, partialTick);

		RenderSystem.m_157427_(GameRenderer::m_172817_);
		RenderSystem.m_157456_(0, CAPE_EDIT_TEXTURE);
		Set<String> settings = ConfigClient.getCapeSettings(cape);
		// "+ALL" wins over any other entries, any other non-empty set gets the second tint, and an
		// empty set keeps the neutral 1.0 values.
		if (settings.contains("+ALL"))
			RenderSystem.m_157429_(0.260F, 0.745F, 0.901F, this.f_93625_);
		else if (settings.size() > 0)
			RenderSystem.m_157429_(0.537F, 0.901F, 0.260F, this.f_93625_);
		else
			RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, this.f_93625_);

		// The quad is 20 units square whatever the button's width. It starts at the button's x
		// position and sits one unit above its y, which the lists set to the row's x and y. Its
		// UVs span the whole texture, at z 100.
		BufferBuilder bufferBuilder = Tesselator.m_85913_().m_85915_();
		bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
		bufferBuilder.m_85982_(poseStack.m_85850_().m_85861_(), f_93620_, f_93621_ + 20 - 1, 100.0F).m_7421_(0.0F, 1.0F).m_5752_();
		bufferBuilder.m_85982_(poseStack.m_85850_().m_85861_(), f_93620_ + 20, f_93621_ + 20 - 1, 100.0F).m_7421_(1.0F, 1.0F).m_5752_();
		bufferBuilder.m_85982_(poseStack.m_85850_().m_85861_(), f_93620_ + 20, f_93621_ - 1, 100.0F).m_7421_(1.0F, 0.0F).m_5752_();
		bufferBuilder.m_85982_(poseStack.m_85850_().m_85861_(), f_93620_, f_93621_ - 1, 100.0F).m_7421_(0.0F, 0.0F).m_5752_();
		BufferUploader.m_231202_(bufferBuilder.m_231175_());

		// Resets the tint so widgets drawn after this one are not coloured by it.
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, this.f_93625_);
	}
}
