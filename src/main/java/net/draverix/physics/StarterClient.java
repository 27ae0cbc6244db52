/*
 * Runs once when Forge builds the mod. It detects OptiFine by probing for one of its classes,
 * loads the four config files, and builds the block name maps from the block registry. It then
 * readies the cape folder and mesh and registers the settings screen factory. The order matters:
 * loadCapes reads the cape selected in ConfigClient, and block rule lookups need registeredBlocks,
 * which is filled here.
 */
package net.draverix.physics;

import net.draverix.config.ConfigAnimations;
import net.draverix.config.ConfigBlocks;
import net.draverix.config.ConfigClient;
import net.draverix.config.ConfigMobs;
import net.draverix.physics.settings.PhysicsSettingsScreen;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge entry point: loads the configs and capes and registers the settings screen.
 */
@Mod("physicsmod")
public class StarterClient {

	// True when OptiFine is loaded; liquid and snow physics don't work with it.
	public static boolean optifabric;

	public StarterClient() {
		try {
			// Class.forName throws when the class is absent, so reaching the next line means it is
			// present.
			Class.forName("net.optifine.Config");
			optifabric = true;
		} catch (ClassNotFoundException e) {
			optifabric = false;
		}
		ConfigClient.reload();
		ConfigMobs.reload();
		ConfigBlocks.reload();
		ConfigAnimations.reload();
		// Blocks are named by their registry key, e.g. "minecraft:stone".
		for (ResourceLocation key : Registry.f_122824_.m_6566_()) {
			PhysicsMod.registeredBlocks.put(Registry.f_122824_.m_7745_(key), key.toString());
			PhysicsMod.invRegisteredBlocks.put(key.toString(), Registry.f_122824_.m_7745_(key));
		}
		PhysicsMod.createCapeDirectory();
		PhysicsMod.loadCapes();
		// The mods list's "Config" button opens the settings menu.
		ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
				() -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new PhysicsSettingsScreen(parent)));
	}
}
