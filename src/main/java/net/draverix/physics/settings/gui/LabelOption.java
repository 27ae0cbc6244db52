/*
 * Puts the caption into a row as plain text. The widget takes the row's full size, so the layout
 * treats it like a button, but it draws only the label and turns down clicks.
 */
package net.draverix.physics.settings.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.draverix.physics.settings.gui.legacy.LegacyOption;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * A caption row: its text, centred, with nothing to click.
 */
public class LabelOption extends LegacyOption {

	public LabelOption(String caption) {
		super(caption);
	}

	@Override
	public AbstractWidget createButton(Options options, int x, int y, int width) {
		return new AbstractWidget(x, y, width, 20, Component.m_237113_(this.caption)) {
			// The x is the widget's own centre, so the text stays centred wherever the row moves
			// it.
			@Override
			public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
				// Only the text, no button behind it.
				m_93215_(poseStack, Minecraft.m_91087_().f_91062_, this.m_6035_(), this.f_93620_ + this.f_93618_ / 2, this.f_93621_ + 6, 0xFFFFFF);
			}

			@Override
			public boolean m_6375_(double mouseX, double mouseY, int button) {
				// Returning false leaves the click to anything else under it.
				return false;
			}
		};
	}
}
