// Stand-in for Minecraft 1.19.2's EditBox: typed characters and Backspace edit it while it has the focus.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private String suggestion;
	private Consumer<String> responder;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	public void m_94144_(String value) {
		this.value = value;
		if (responder != null) {
			responder.accept(value);
		}
	}

	public String m_94155_() {
		return value;
	}

	public void m_94151_(Consumer<String> responder) {
		this.responder = responder;
	}

	public void m_94167_(String suggestion) {
		this.suggestion = suggestion;
	}

	@Override
	public boolean m_5534_(char c, int modifiers) {
		// Each character goes on the end, unfiltered and with no length cap, while the game
		// inserts at the cursor and keeps at most 32 characters by default.
		m_94144_(value + c);
		return true;
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (key == 259 && !value.isEmpty()) {
			m_94144_(value.substring(0, value.length() - 1));
			return true;
		}
		return false;
	}

	@Override
	public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		String text = value.isEmpty() && suggestion != null ? suggestion : value;
		m_93236_(poseStack, font, "[" + text + "]", f_93620_ + 4, f_93621_ + (f_93619_ - 8) / 2, value.isEmpty() ? 0x808080 : 0xE0E0E0);
	}
}
