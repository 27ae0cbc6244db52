/*
 * Keeps one physics world per level, plus the state all levels share: the block name maps and the
 * cape mesh. getInstance creates a level's world the first time it is asked for. loadCapes reads
 * the selected cape name from ConfigClient, so the client config must be loaded before it runs, as
 * StarterClient does.
 */
package net.draverix.physics;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.draverix.config.ConfigClient;
import net.draverix.model.ColladaMesh;
import net.draverix.model.ColladaParser;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * The physics of one level, and the mod-wide state shared by all of them.
 */
public class PhysicsMod {
	// Relative to the working directory, which is the game directory.
	public static final Path CAPES_DIRECTORY = Path.of("config", "physicsmod", "capes");

	// Weak keys: a level that is left and dropped takes its physics with it.
	public static Map<Level, PhysicsMod> instances = new WeakHashMap<>();
	/**
	 * Kept as inverses of each other: block to registry name here, name to block in the next map.
	 */
	public static Map<Block, String> registeredBlocks = new HashMap<>();
	public static Map<String, Block> invRegisteredBlocks = new HashMap<>();

	// The selected cape's mesh, null when none is selected or it does not load.
	public static ColladaMesh capeMesh;

	private final DynamicsWorld physicsWorld = new DynamicsWorld();

	public static PhysicsMod getInstance(Level level) {
		// Asking for any level creates its world on the first lookup and returns the same one
		// after that.
		return instances.computeIfAbsent(level, key -> new PhysicsMod());
	}

	public DynamicsWorld getPhysicsWorld() {
		return physicsWorld;
	}

	public static void createCapeDirectory() {
		try {
			// A folder that already exists is no error; other failures are printed and startup
			// carries on.
			Files.createDirectories(CAPES_DIRECTORY);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void loadCapes() {
		String cape = ConfigClient.selectedPhysicsCape;
		// The cape file name is resolved inside the capes folder; a file that fails to parse gives
		// null, the same as no selection.
		capeMesh = cape == null ? null : ColladaParser.loadStaticModel(CAPES_DIRECTORY.resolve(cape).toFile());
	}
}
