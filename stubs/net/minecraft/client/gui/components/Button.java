// Stand-in for Minecraft 1.19.2's Button.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	private final OnPress onPress;
	private final OnTooltip onTooltip;

	public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		this(x, y, width, height, message, onPress, (button, poseStack, mouseX, mouseY) -> {});
	}

	public Button(int x, int y, int width, int height, Component message, OnPress onPress, OnTooltip onTooltip) {
		super(x, y, width, height, message);
		this.onPress = onPress;
		this.onTooltip = onTooltip;
	}

	/**
	 * Enter and Space never press the button here, unlike the game.
	 */
	public void m_5691_() {
		onPress.m_93750_(this);
	}

	@Override
	public void m_5716_(double mouseX, double mouseY) {
		m_5691_();
	}

	@Override
	public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		super.m_6303_(poseStack, mouseX, mouseY, partialTick);
		// asked whenever the button is hovered, active or not
		if (m_198029_()) {
			onTooltip.m_93752_(this, poseStack, mouseX, mouseY);
		}
	}

	public interface OnPress {
		void m_93750_(Button button);
	}

	public interface OnTooltip {
		void m_93752_(Button button, PoseStack poseStack, int mouseX, int mouseY);
	}
}
