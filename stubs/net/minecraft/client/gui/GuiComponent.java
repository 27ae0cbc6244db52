// Stand-in for Minecraft 1.19.2's GuiComponent: drawing is printed as text by the host loop.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

public abstract class GuiComponent {
	public static void m_93215_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
		m_93236_(poseStack, font, text, x - font.m_92895_(text) / 2, y, color);
	}

	public static void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
		// Bold is printed as a leading "**" marker rather than drawn in a bold font.
		m_93236_(poseStack, font, (text.isBold() ? "**" : "") + text.m_6111_(), x - font.m_92852_(text) / 2, y, color);
	}

	public static void m_93236_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
		Main.print(String.format("text \"%s\" at %d,%d #%06X", text, x, y, color & 0xFFFFFF));
	}

	public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
		Main.print(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
	}
}
