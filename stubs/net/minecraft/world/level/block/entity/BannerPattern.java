// Stand-in for Minecraft 1.19.2's BannerPattern.
package net.minecraft.world.level.block.entity;

public class BannerPattern {
}
