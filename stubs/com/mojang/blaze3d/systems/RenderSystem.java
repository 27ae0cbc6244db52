// Stand-in for Minecraft 1.19.2's RenderSystem: keeps the shader texture and colour that a draw prints.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	private static final PoseStack MODEL_VIEW = new PoseStack();
	private static ShaderInstance shader;
	private static String texture = "none";
	private static float[] color = { 1, 1, 1, 1 };

	public static void m_157427_(Supplier<ShaderInstance> supplier) {
		shader = supplier.get();
	}

	public static ShaderInstance m_157196_() {
		return shader;
	}

	/**
	 * This stub ignores the unit argument, so a texture set on any unit becomes the one a draw
	 * prints; the game keeps one texture per unit.
	 */
	public static void m_157456_(int unit, ResourceLocation location) {
		texture = location.toString();
		if (RenderSystem.class.getResource("/assets/" + location.m_135827_() + "/" + location.m_135815_()) == null) {
			Main.print("missing texture " + location);
		}
	}

	public static void m_157453_(int unit, int id) {
		texture = "#" + id;
	}

	public static void m_157429_(float red, float green, float blue, float alpha) {
		color = new float[] { red, green, blue, alpha };
	}

	public static PoseStack m_157191_() {
		return MODEL_VIEW;
	}

	public static void m_157182_() {
	}

	public static void m_69482_() {
	}

	public static void m_69388_(int unit) {
	}

	public static void m_69396_(int id) {
	}

	public static void m_69464_() {
	}

	public static String texture() {
		return texture;
	}

	public static String color() {
		return color(color);
	}

	public static String color(float[] color) {
		return String.format(Locale.ROOT, "%.2f,%.2f,%.2f,%.2f", color[0], color[1], color[2], color[3]);
	}
}
