// Stand-in for Minecraft 1.19.2's CommonComponents.
package net.minecraft.network.chat;

public class CommonComponents {
	/**
	 * Literal English text, where the game uses translatable components.
	 */
	public static final Component f_130655_ = Component.m_237113_("Done");
	public static final Component f_130656_ = Component.m_237113_("Cancel");
}
