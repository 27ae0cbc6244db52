// Stand-in for Minecraft 1.19.2's Holder.
package net.minecraft.core;

public interface Holder<T> {
}
