// Stand-in for Minecraft 1.19.2's GlStateManager: GL calls do nothing.
package com.mojang.blaze3d.platform;

import java.nio.IntBuffer;

public class GlStateManager {
	public static void _texParameter(int target, int name, int param) {
	}

	public static void _texImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, IntBuffer pixels) {
	}
}
