// Stand-in for Minecraft 1.19.2's DefaultVertexFormat.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	public static final VertexFormat f_85817_ = new VertexFormat();
	public static final VertexFormat f_85820_ = new VertexFormat();
}
