// Stand-in for Minecraft 1.19.2's FormattedCharSequence: one line of text, printed through toString.
package net.minecraft.util;

public interface FormattedCharSequence {
}
