// Stand-in for Minecraft 1.19.2's VertexConsumer: only the vertices are counted.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
	VertexConsumer m_5483_(double x, double y, double z);

	default VertexConsumer m_85982_(Matrix4f pose, float x, float y, float z) {
		// The pose is ignored here, unlike the game, which transforms the position by the matrix
		// first.
		return m_5483_(x, y, z);
	}

	default VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
		return this;
	}

	default VertexConsumer m_7421_(float u, float v) {
		return this;
	}

	default VertexConsumer m_86008_(int overlay) {
		return this;
	}

	default VertexConsumer m_85969_(int light) {
		return this;
	}

	void m_5752_();
}
