package net.draverix.physics.settings;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;

/**
 * A list settings screen titled Item Settings, holding only the Done button that the base class
 * adds.
 */
public class ItemsSettingsScreen extends ListSettingsScreen {

	public ItemsSettingsScreen(Screen parent, Options options) {
		super(parent, options, "Item Settings");
	}
}
