// Stand-in for Minecraft 1.19.2's BannerBlockEntity: a banner's layers at a position.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class BannerBlockEntity {
	private final BlockPos pos;
	private final Level level;
	public List<Pair<Holder<BannerPattern>, DyeColor>> patterns;

	public BannerBlockEntity(BlockPos pos, Level level) {
		this.pos = pos;
		this.level = level;
	}

	/**
	 * Returns the field as assigned, null until set, where the game builds the list itself from
	 * the base colour and stored pattern data.
	 */
	public List<Pair<Holder<BannerPattern>, DyeColor>> m_58508_() {
		return patterns;
	}

	public Level m_58904_() {
		return level;
	}

	public BlockPos m_58899_() {
		return pos;
	}
}
