// Stand-in for Minecraft 1.19.2's GameRenderer: shaders are not compiled here.
package net.minecraft.client.renderer;

public class GameRenderer {
	private static final ShaderInstance SHADER = new ShaderInstance();
	private final LightTexture lightTexture = new LightTexture();

	/**
	 * Both getters return one shared empty instance, where the game returns separate compiled
	 * shaders.
	 */
	public static ShaderInstance m_172817_() {
		return SHADER;
	}

	public static ShaderInstance m_172658_() {
		return SHADER;
	}

	public LightTexture m_109154_() {
		return lightTexture;
	}
}
