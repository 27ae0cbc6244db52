/*
 * Keeps the per-mob rules by registry name and mirrors them to a JSON file through ConfigClient.
 * Each lookup builds the key from the entity type. reload clears before copying, so a missing or
 * unreadable file means no custom rules.
 */
package net.draverix.config;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import net.draverix.physics.settings.mobs.MobSetting;
import net.minecraft.world.entity.EntityType;

/**
 * The per-mob rules, in config/physicsmod/physics_mobs_config.json.
 */
public class ConfigMobs {
	private static final String FILE = "physics_mobs_config.json";

	// Mob registry name ("minecraft:cow") -> its rule; mobs not in it use a default one.
	public static final Map<String, MobSetting> customizedMobs = new HashMap<>();

	public static MobSetting getMobSetting(EntityType<?> type) {
		// A mob without a rule gets a new MobSetting on every call, so changing it changes nothing
		// stored.
		return customizedMobs.getOrDefault(EntityType.m_20613_(type).toString(), new MobSetting());
	}

	public static void resetMobs() {
		customizedMobs.clear();
		// Written at once, so the cleared state is what the next reload finds.
		save();
	}

	public static void save() {
		ConfigClient.write(FILE, customizedMobs);
	}

	public static void reload() {
		Map<String, MobSetting> read = ConfigClient.read(FILE, new TypeToken<Map<String, MobSetting>>() {}.getType());
		customizedMobs.clear();
		if (read != null) {
			customizedMobs.putAll(read);
		}
	}
}
