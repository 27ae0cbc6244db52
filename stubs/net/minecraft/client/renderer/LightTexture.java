// Stand-in for Minecraft 1.19.2's LightTexture.
package net.minecraft.client.renderer;

public class LightTexture {
	public void m_109896_() {
	}
}
