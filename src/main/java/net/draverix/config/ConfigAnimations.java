/*
 * Keeps the despawn animations by long key, in the order they were added, and mirrors them to a
 * JSON file through ConfigClient. Class loading fills two defaults, so the map is never empty
 * before reload runs. reload replaces the contents from the file, or falls back to the defaults
 * when the file is absent or unreadable. save copies the map into a LinkedHashMap, the same type
 * reload reads back, so the order survives a round trip.
 */
package net.draverix.config;

import com.google.gson.reflect.TypeToken;

import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectMap;

import java.util.LinkedHashMap;
import java.util.Map;

import net.draverix.physics.animation.Animation;
import net.draverix.physics.animation.CurveType;

/**
 * The despawn animations by key, in config/physicsmod/physics_animations_config.json.
 */
public class ConfigAnimations {
	private static final String FILE = "physics_animations_config.json";

	// In the order they were added. Screens keep a reference to this map, so reload and reset
	// replace its contents, never the map.
	public static final Long2ObjectMap<Animation> animations = new Long2ObjectLinkedOpenHashMap<>();

	static {
		loadDefaultConfigSettings();
	}

	public static void loadDefaultConfigSettings() {
		animations.clear();
		animations.put(0, new Animation("Shrink", CurveType.Linear, 0.5));
		animations.put(1, new Animation("Pop", CurveType.EaseIn, 0.2));
	}

	public static void save() {
		ConfigClient.write(FILE, new LinkedHashMap<>(animations));
	}

	public static void reload() {
		// The TypeToken makes Gson return Long keys, which putAll then unboxes into the long map.
		Map<Long, Animation> read = ConfigClient.read(FILE, new TypeToken<LinkedHashMap<Long, Animation>>() {}.getType());
		if (read == null) {
			loadDefaultConfigSettings();
		} else {
			animations.clear();
			animations.putAll(read);
		}
	}
}
