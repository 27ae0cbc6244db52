// Stand-in for Minecraft 1.19.2's BufferUploader: a draw is printed with the texture and colour set.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.main.Main;

public class BufferUploader {
	public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
		Main.print(buffer.vertices() + " vertices drawn, texture " + RenderSystem.texture() + ", color " + RenderSystem.color());
	}
}
