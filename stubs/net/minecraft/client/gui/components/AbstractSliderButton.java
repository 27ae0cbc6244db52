// Stand-in for Minecraft 1.19.2's AbstractSliderButton: a click sets the value from the mouse x.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
	protected double f_93577_;

	public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
		super(x, y, width, height, message);
		this.f_93577_ = value;
	}

	@Override
	public void m_5716_(double mouseX, double mouseY) {
		this.f_93577_ = Math.max(0.0D, Math.min(1.0D, (mouseX - (f_93620_ + 4)) / (f_93618_ - 8)));
		m_5697_();
		m_5695_();
	}

	protected abstract void m_5695_();

	protected abstract void m_5697_();
}
