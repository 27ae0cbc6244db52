/*
 * A button that draws the standard button and then overlays a fixed 20 by 20 textured quad at its
 * top-left corner. The image comes from the texture field, which this class never assigns, and is
 * tinted white with the widget's alpha so it fades with the button.
 */
package net.draverix.physics.settings.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class FunctionButton extends Button {

	protected ResourceLocation texture;

	public FunctionButton(int xPos, int yPos, int width, int height, Component message, OnPress onPress) {
		super(xPos, yPos, width, height, message, onPress);
	}

	@Override
	public void m_6303_(PoseStack poseStack, int x, int y, float delta) {
		super.m_6303_(poseStack, x, y, delta);
		// Shader, texture slot 0 and colour must be set before the vertices are built and drawn.
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		RenderSystem.m_157456_(0, texture);
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, this.f_93625_);
		BufferBuilder bufferBuilder = Tesselator.m_85913_().m_85915_();
		bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
		// Corners go bottom-left, bottom-right, top-right, top-left with UVs covering the whole
		// texture; at x 10 and y 50 the quad spans x 10 to 30 and y 49 to 69, one pixel above the
		// button.
		bufferBuilder.m_85982_(poseStack.m_85850_().m_85861_(), this.f_93620_, this.f_93621_ + 20 - 1, 100).m_7421_(0.0F, 1.0F).m_5752_();
		bufferBuilder.m_85982_(poseStack.m_85850_().m_85861_(), this.f_93620_ + 20, this.f_93621_ + 20 - 1, 100).m_7421_(1.0F, 1.0F).m_5752_();
		bufferBuilder.m_85982_(poseStack.m_85850_().m_85861_(), this.f_93620_ + 20, this.f_93621_ - 1, 100).m_7421_(1.0F, 0.0F).m_5752_();
		bufferBuilder.m_85982_(poseStack.m_85850_().m_85861_(), this.f_93620_, this.f_93621_ - 1, 100).m_7421_(0.0F, 0.0F).m_5752_();
		// Finishes the buffer and draws it in one call.
		BufferUploader.m_231202_(bufferBuilder.m_231175_());
	}
}
