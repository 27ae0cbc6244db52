/*
 * A ListSettingsScreen titled "Dynamic Block Settings" that adds no rows or behaviour of its own.
 */
package net.draverix.physics.settings.vines;

import net.draverix.physics.settings.ListSettingsScreen;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;

public class VineSettingsScreen extends ListSettingsScreen {

	public VineSettingsScreen(Screen parent, Options options) {
		super(parent, options, "Dynamic Block Settings");
	}
}
