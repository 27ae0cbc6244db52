/*
 * Reads the given screen's title and width on every draw, so a new title or a resized screen shows
 * on the next frame; besides that screen it keeps no state.
 */
package net.draverix.physics.settings.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;

/**
 * Draws the screen's title centred at y 15 in white. It takes no events.
 */
public class TitleWidget implements Widget, GuiEventListener {

	private final Screen screen;

	public TitleWidget(Screen screen) {
		this.screen = screen;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		GuiComponent.m_93215_(poseStack, Minecraft.m_91087_().f_91062_, this.screen.m_96636_(), this.screen.f_96543_ / 2, 15, 0xFFFFFF);
	}
}
