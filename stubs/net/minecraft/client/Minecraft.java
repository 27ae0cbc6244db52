// Stand-in for Minecraft 1.19.2's Minecraft client: holds the open screen, the player and the level.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;

public class Minecraft {
	private static Minecraft instance;
	public final Font f_91062_ = new Font();
	public final Options f_91066_ = new Options();
	public final GameRenderer f_91063_ = new GameRenderer();
	public Screen f_91080_;
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	private final ServerData currentServer;
	private final int guiWidth;
	private final int guiHeight;

	public Minecraft(ServerData currentServer, int guiWidth, int guiHeight) {
		this.currentServer = currentServer;
		this.guiWidth = guiWidth;
		this.guiHeight = guiHeight;
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public void m_91152_(Screen screen) {
		// A null screen stays null here, while the game opens its title screen when no level is
		// loaded.
		this.f_91080_ = screen;
		if (screen != null) {
			screen.m_6575_(this, guiWidth, guiHeight);
		}
	}

	// the stand-in has no integrated server
	public boolean m_91091_() {
		return false;
	}

	public ServerData m_91089_() {
		return currentServer;
	}
}
