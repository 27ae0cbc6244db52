// Stand-in for Minecraft 1.19.2's Registry, holding a handful of vanilla blocks and mobs.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public class Registry<T> {
	public static final Registry<Block> f_122824_ = new Registry<>();
	public static final Registry<EntityType<?>> f_122826_ = new Registry<>();

	static {
		// Only five entries per registry, where the game's registries hold every vanilla block and
		// entity type.
		for (String name : new String[] { "stone", "dirt", "grass_block", "oak_log", "sand" }) {
			f_122824_.entries.put(new ResourceLocation(name), new Block());
		}
		for (String name : new String[] { "zombie", "skeleton", "creeper", "cow", "pig" }) {
			f_122826_.entries.put(new ResourceLocation(name), new EntityType<>());
		}
	}

	private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

	public Set<ResourceLocation> m_6566_() {
		return entries.keySet();
	}

	/**
	 * Gives null for an unknown key, where the game's defaulted block and entity registries fall
	 * back to air and pig.
	 */
	public T m_7745_(ResourceLocation key) {
		return entries.get(key);
	}

	public ResourceLocation m_7981_(T value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}
