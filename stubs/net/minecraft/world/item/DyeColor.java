// Stand-in for Minecraft 1.19.2's DyeColor.
package net.minecraft.world.item;

public enum DyeColor {
	WHITE
}
