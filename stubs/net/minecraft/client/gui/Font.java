// Stand-in for Minecraft 1.19.2's Font: a fixed advance of 6 px a character, 7 in bold.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
	public int m_92895_(String text) {
		return text.length() * 6;
	}

	public int m_92852_(FormattedText text) {
		return text.m_6111_().length() * (text instanceof Component c && c.isBold() ? 7 : 6);
	}

	public String m_92834_(String text, int width) {
		return text.substring(0, Math.min(text.length(), width / 6));
	}

	/**
	 * Lines break only at spaces, so a word wider than the width keeps a line to itself, while the
	 * game breaks such a word.
	 */
	public List<FormattedCharSequence> m_92923_(FormattedText text, int width) {
		List<FormattedCharSequence> lines = new ArrayList<>();
		String line = "";
		for (String word : text.m_6111_().split(" ")) {
			if (!line.isEmpty() && m_92895_(line + " " + word) > width) {
				lines.add(line(line));
				line = word;
			} else {
				line = line.isEmpty() ? word : line + " " + word;
			}
		}
		lines.add(line(line));
		return lines;
	}

	private static FormattedCharSequence line(String text) {
		return new FormattedCharSequence() {
			@Override
			public String toString() {
				return text;
			}
		};
	}
}
