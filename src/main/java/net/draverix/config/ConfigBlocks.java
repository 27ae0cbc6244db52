/*
 * Keeps the per-block rules by block name and mirrors them to a JSON file through ConfigClient.
 * getBlockSetting finds a block's name through PhysicsMod.registeredBlocks, so custom rules only
 * match after StarterClient has filled that map. reload always clears first, so an absent or
 * unreadable file leaves no custom rules rather than stale ones.
 */
package net.draverix.config;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import net.draverix.physics.PhysicsMod;
import net.draverix.physics.settings.blocks.BlockSetting;
import net.minecraft.world.level.block.Block;

/**
 * The per-block rules, in config/physicsmod/physics_blocks_config.json.
 */
public class ConfigBlocks {
	private static final String FILE = "physics_blocks_config.json";

	// Block name (PhysicsMod.registeredBlocks) -> its rule; blocks not in it use a default one.
	public static final Map<String, BlockSetting> customizedBlocks = new HashMap<>();

	public static BlockSetting getBlockSetting(Block block) {
		// A block with no rule, or with no name, gets a new BlockSetting on every call, so changes
		// to that default are never stored.
		return customizedBlocks.getOrDefault(PhysicsMod.registeredBlocks.get(block), new BlockSetting());
	}

	public static void resetBlocks() {
		customizedBlocks.clear();
		// Written at once, so the cleared state is what the next reload finds.
		save();
	}

	public static void save() {
		ConfigClient.write(FILE, customizedBlocks);
	}

	public static void reload() {
		Map<String, BlockSetting> read = ConfigClient.read(FILE, new TypeToken<Map<String, BlockSetting>>() {}.getType());
		customizedBlocks.clear();
		if (read != null) {
			customizedBlocks.putAll(read);
		}
	}
}
