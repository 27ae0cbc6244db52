// Stand-in for Minecraft 1.19.2's ContainerEventHandler: events go to the children in order.
package net.minecraft.client.gui.components.events;

import java.util.List;

public interface ContainerEventHandler extends GuiEventListener {
	List<? extends GuiEventListener> m_6702_();

	GuiEventListener m_7222_();

	void m_7522_(GuiEventListener focused);

	@Override
	default boolean m_6375_(double mouseX, double mouseY, int button) {
		// a copy, because a click may change the children
		for (GuiEventListener child : List.copyOf(m_6702_())) {
			if (child.m_6375_(mouseX, mouseY, button)) {
				// Unlike Minecraft, a left click does not also start dragging here.
				m_7522_(child);
				return true;
			}
		}
		return false;
	}

	@Override
	default boolean m_6050_(double mouseX, double mouseY, double amount) {
		for (GuiEventListener child : m_6702_()) {
			if (child.m_5953_(mouseX, mouseY)) {
				return child.m_6050_(mouseX, mouseY, amount);
			}
		}
		return false;
	}

	@Override
	default boolean m_7933_(int key, int scanCode, int modifiers) {
		return m_7222_() != null && m_7222_().m_7933_(key, scanCode, modifiers);
	}

	@Override
	default boolean m_5534_(char c, int modifiers) {
		return m_7222_() != null && m_7222_().m_5534_(c, modifiers);
	}
}
