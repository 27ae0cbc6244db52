// Stand-in for Minecraft 1.19.2's ServerData: the remote server the client is connected to.
package net.minecraft.client.multiplayer;

public class ServerData {
	public final String f_105363_;

	public ServerData(String ip) {
		this.f_105363_ = ip;
	}
}
