// Stand-in for Minecraft 1.19.2's Options (the game's own settings; the mod only passes them on).
package net.minecraft.client;

public class Options {
}
