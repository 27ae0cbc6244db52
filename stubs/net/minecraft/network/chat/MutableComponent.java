// Stand-in for Minecraft 1.19.2's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private boolean bold;

	MutableComponent(String text) {
		this.text = text;
	}

	/**
	 * Only BOLD is recorded; other formats, RESET included, change nothing here.
	 */
	public MutableComponent m_130940_(ChatFormatting format) {
		this.bold |= format == ChatFormatting.BOLD;
		return this;
	}

	@Override
	public String m_6111_() {
		return text;
	}

	@Override
	public boolean isBold() {
		return bold;
	}
}
