// Stand-in for Minecraft 1.19.2's Entity: only its position.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;

public class Entity {
	private final BlockPos blockPosition;

	public Entity(BlockPos blockPosition) {
		this.blockPosition = blockPosition;
	}

	public BlockPos m_20183_() {
		return blockPosition;
	}
}
