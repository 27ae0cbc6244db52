// Stand-in for Minecraft 1.19.2's ContainerObjectSelectionList: rows of widgets that get the events.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractSelectionList<E> {
	public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
		super(minecraft, width, height, y0, y1, itemHeight);
	}

	/**
	 * Keeps only the focused child and tracks no dragging state, unlike Minecraft's entry.
	 */
	public abstract static class Entry<E extends Entry<E>> extends AbstractSelectionList.Entry<E> implements ContainerEventHandler {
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
}
