// Stand-in for Minecraft 1.19.2's Component: plain text with an optional bold style.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text);
	}

	/**
	 * Not on the game's Component, which keeps boldness in its Style.
	 */
	boolean isBold();
}
