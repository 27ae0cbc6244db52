// Stand-in for Minecraft 1.19.2's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
	BOLD
}
