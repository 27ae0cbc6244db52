// Stand-in for Minecraft 1.19.2's AbstractContainerEventHandler: holds the focused child.
package net.minecraft.client.gui.components.events;

import net.minecraft.client.gui.GuiComponent;

public abstract class AbstractContainerEventHandler extends GuiComponent implements ContainerEventHandler {
	private GuiEventListener focused;

	@Override
	public GuiEventListener m_7222_() {
		return focused;
	}

	@Override
	public void m_7522_(GuiEventListener focused) {
		this.focused = focused;
	}
}
