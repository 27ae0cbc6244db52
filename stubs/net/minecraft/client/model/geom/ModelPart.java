// Stand-in for Minecraft 1.19.2's ModelPart: drawing it is printed.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.main.Main;

/**
 * Drawing only prints the part's name; the game's ModelPart sends its cubes to the vertex
 * consumer.
 */
public class ModelPart {
	private final String name;

	public ModelPart(String name) {
		this.name = name;
	}

	public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
		Main.print("model part " + name + " drawn");
	}
}
