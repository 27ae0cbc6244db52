// Stand-in for Minecraft 1.19.2's ShaderInstance.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
