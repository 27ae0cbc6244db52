// Stand-in for Minecraft 1.19.2's ServerData: the remote server the client is connected to.
package net.minecraft.client.multiplayer;

public class ServerData {
}
