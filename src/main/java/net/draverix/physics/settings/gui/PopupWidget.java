/*
 * Asks a yes-or-no question over the whole screen. create builds the widget, passes it to the
 * caller's add consumer and then moves it to the front of the screen's children. A click on YES or
 * NO first passes the widget to remove and then gives the answer to response. The two buttons
 * belong only to this widget, which draws them and forwards clicks to them, so they are never
 * children of the screen.
 */
package net.draverix.physics.settings.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A question over the whole screen with YES and NO. While it is open it takes every click, so
 * nothing under it reacts.
 */
public class PopupWidget extends AbstractWidget {

	public enum PopupResponse { YES, NO }

	private final Button yes;
	private final Button no;

	private PopupWidget(String message, Screen screen, Consumer<PopupWidget> remove, Consumer<PopupResponse> response) {
		super(0, 0, screen.f_96543_, screen.f_96544_, Component.m_237113_(message));
		// The popup goes before the answer is handed on, so the response may open another screen.
		this.yes = new Button(this.f_93618_ / 2 - 105, this.f_93619_ / 2, 100, 20, Component.m_237113_("YES"), (button) -> {
			remove.accept(this);
			response.accept(PopupResponse.YES);
		});
		this.no = new Button(this.f_93618_ / 2 + 5, this.f_93619_ / 2, 100, 20, Component.m_237113_("NO"), (button) -> {
			remove.accept(this);
			response.accept(PopupResponse.NO);
		});
	}

	@SuppressWarnings("unchecked")
	public static void create(String message, Screen screen, Consumer<PopupWidget> add, Consumer<PopupWidget> remove, Consumer<PopupResponse> response) {
		PopupWidget popup = new PopupWidget(message, screen, remove, response);
		add.accept(popup);
		// First among the screen's live children, so that it gets every click before the others.
		List<GuiEventListener> children = (List<GuiEventListener>) screen.m_6702_();
		// Removing it first stops it from appearing twice if add has already put it in the list.
		children.remove(popup);
		children.add(0, popup);
	}

	@Override
	public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		// Darkens everything under it.
		m_93172_(poseStack, 0, 0, this.f_93618_, this.f_93619_, 0xC0000000);
		m_93215_(poseStack, Minecraft.m_91087_().f_91062_, this.m_6035_(), this.f_93618_ / 2, this.f_93619_ / 2 - 20, 0xFFFFFF);
		this.yes.m_6305_(poseStack, mouseX, mouseY, partialTick);
		this.no.m_6305_(poseStack, mouseX, mouseY, partialTick);
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// NO is tried only when YES did not take the click, so one click never answers twice.
		if (!this.yes.m_6375_(mouseX, mouseY, button)) {
			this.no.m_6375_(mouseX, mouseY, button);
		}
		// Returning true even outside both buttons swallows the click, so nothing under the popup
		// sees it.
		return true;
	}
}
