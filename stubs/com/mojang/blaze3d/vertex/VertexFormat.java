// Stand-in for Minecraft 1.19.2's VertexFormat.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
	public enum Mode {
		QUADS
	}
}
