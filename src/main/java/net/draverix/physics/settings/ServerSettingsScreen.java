/*
 * Gives ListSettingsScreen the title "Server Settings" along with the parent screen and game
 * options.
 */
package net.draverix.physics.settings;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;

public class ServerSettingsScreen extends ListSettingsScreen {

	public ServerSettingsScreen(Screen parent, Options options) {
		super(parent, options, "Server Settings");
	}
}
