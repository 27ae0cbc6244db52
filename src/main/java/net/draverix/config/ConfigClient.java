/*
 * Keeps the client settings as static fields and does the file work for every config class. read
 * and write resolve a name under config/physicsmod; write creates the folder first. Neither
 * throws: failures print a stack trace, and read then returns null. save serializes a new,
 * stateless instance, which writes the static fields. reload resets every field before reading, so
 * keys missing from the file keep their defaults.
 */
package net.draverix.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The client settings, in config/physicsmod/physics_client_config.json. Also reads and writes the
 * files of the other configs.
 */
public class ConfigClient {
	// Leaves out only final fields, so that this class's static settings are written and read too.
	private static final Gson GSON = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL).setPrettyPrinting().create();
	private static final String FILE = "physics_client_config.json";

	public static boolean impactSounds;
	public static float soundVolume;
	public static int bannerPhysicsRange;
	public static String selectedPhysicsCape;
	// Key of the animation physics objects despawn with.
	public static long despawnAnimation;
	// Cape file name -> names of the players who get it, "+ALL" for everyone.
	private static Map<String, Set<String>> capeSettings;

	static {
		loadDefaults();
	}

	private static void loadDefaults() {
		impactSounds = true;
		soundVolume = 1.0f;
		bannerPhysicsRange = 16;
		selectedPhysicsCape = null;
		despawnAnimation = 0;
		capeSettings = new HashMap<>();
	}

	public static Set<String> getCapeSettings(String cape) {
		// Returns a copy, so callers can change it without touching the stored set; an unknown
		// cape gives an empty set.
		return new HashSet<>(capeSettings.getOrDefault(cape, Set.of()));
	}

	public static void setCapeSettings(String cape, Set<String> players) {
		// Stores a copy, so later changes to the caller's set are neither kept nor saved.
		capeSettings.put(cape, new HashSet<>(players));
	}

	public static void save() {
		// The instance carries no state of its own; what gets written are the static fields.
		write(FILE, new ConfigClient());
	}

	public static void reload() {
		// Defaults first, so a missing file, or a setting the file lacks, leaves the default in
		// place.
		loadDefaults();
		// Gson sets the static fields that the file holds.
		read(FILE, ConfigClient.class);
	}

	// The file under config/physicsmod as the given type, null when it is absent or unreadable.
	static <T> T read(String file, Type type) {
		try (Reader reader = Files.newBufferedReader(Path.of("config", "physicsmod", file))) {
			return GSON.fromJson(reader, type);
		} catch (NoSuchFileException e) {
			// A missing file prints nothing; like an unreadable one, it just yields null.
			return null;
		} catch (IOException | JsonParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	static void write(String file, Object value) {
		Path path = Path.of("config", "physicsmod", file);
		try {
			// The folder may not exist yet; createDirectories does nothing when it already does.
			Files.createDirectories(path.getParent());
			try (Writer writer = Files.newBufferedWriter(path)) {
				GSON.toJson(value, writer);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
