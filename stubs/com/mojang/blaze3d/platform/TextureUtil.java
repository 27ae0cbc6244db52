// Stand-in for Minecraft 1.19.2's TextureUtil: hands out texture ids, nothing is uploaded.
package com.mojang.blaze3d.platform;

public class TextureUtil {
	private static int nextId = 1;

	public static int m_85280_() {
		return nextId++;
	}

	public static void m_85281_(int id) {
	}
}
