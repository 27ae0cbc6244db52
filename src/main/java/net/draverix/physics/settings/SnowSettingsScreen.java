/*
 * Opens a ListSettingsScreen titled "Snow Settings" with the given parent screen and options.
 */
package net.draverix.physics.settings;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;

public class SnowSettingsScreen extends ListSettingsScreen {

	public SnowSettingsScreen(Screen parent, Options options) {
		super(parent, options, "Snow Settings");
	}
}
