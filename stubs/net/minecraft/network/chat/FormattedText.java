// Stand-in for Minecraft 1.19.2's FormattedText: text that can be measured and split.
package net.minecraft.network.chat;

public interface FormattedText {
	String m_6111_();
}
