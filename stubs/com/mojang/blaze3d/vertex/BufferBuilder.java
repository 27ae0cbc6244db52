// Stand-in for Minecraft 1.19.2's BufferBuilder: counts the vertices of one draw and keeps their colour.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
	private int vertices;
	private float[] color;

	public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
		vertices = 0;
	}

	@Override
	public VertexConsumer m_5483_(double x, double y, double z) {
		return this;
	}

	@Override
	public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
		color = new float[] { red, green, blue, alpha };
		return this;
	}

	@Override
	public void m_5752_() {
		vertices++;
	}

	public RenderedBuffer m_231175_() {
		return new RenderedBuffer(vertices, color);
	}

	public record RenderedBuffer(int vertices, float[] color) {
	}
}
