// Stand-in for Minecraft 1.19.2's Screen.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public abstract class Screen extends AbstractContainerEventHandler implements Widget {
	protected final Component f_96539_;
	protected final List<GuiEventListener> f_96540_ = new ArrayList<>();
	private final List<Widget> renderables = new ArrayList<>();
	protected Minecraft f_96541_;
	public int f_96543_;
	public int f_96544_;
	protected Font f_96547_;

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	public Component m_96636_() {
		return f_96539_;
	}

	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		this.renderables.clear();
		this.f_96540_.clear();
		this.m_7522_(null);
		this.m_7856_();
	}

	protected void m_7856_() {
	}

	protected <T extends GuiEventListener & Widget> T m_142416_(T widget) {
		this.renderables.add(widget);
		this.f_96540_.add(widget);
		return widget;
	}

	protected void m_169411_(GuiEventListener widget) {
		this.renderables.remove(widget);
		this.f_96540_.remove(widget);
	}

	@Override
	public List<? extends GuiEventListener> m_6702_() {
		return f_96540_;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		for (Widget widget : List.copyOf(renderables)) {
			widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
		}
	}

	/**
	 * This draws nothing, while the game fills the background with a dark gradient in a level or
	 * with the dirt texture otherwise.
	 */
	public void m_7333_(PoseStack poseStack) {
	}

	public void m_96617_(PoseStack poseStack, List<? extends FormattedCharSequence> lines, int x, int y) {
		Main.print("tooltip at " + x + "," + y + ": " + String.join(" / ", lines.stream().map(Object::toString).toList()));
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (key == 256) {
			this.m_7379_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	public void m_7379_() {
		this.f_96541_.m_91152_(null);
	}
}
