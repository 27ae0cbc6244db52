// Stand-in for Minecraft 1.19.2's GlStateManager: GL calls do nothing.
package com.mojang.blaze3d.platform;

public class GlStateManager {
	public static void _texParameter(int target, int name, int param) {
	}

	public static void _texSubImage2D(int target, int level, int x, int y, int width, int height, int format, int type, long pixels) {
	}
}
