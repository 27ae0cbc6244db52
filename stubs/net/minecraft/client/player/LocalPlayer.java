// Stand-in for Minecraft 1.19.2's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class LocalPlayer extends Entity {
	public LocalPlayer(BlockPos blockPosition) {
		super(blockPosition);
	}
}
