// Stand-in for Minecraft 1.19.2's Lighting (nothing is lit here).
package com.mojang.blaze3d.platform;

public class Lighting {
	public static void m_166384_() {
	}

	public static void m_84931_() {
	}
}
