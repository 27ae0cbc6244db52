package net.draverix.physics.settings;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;

/**
 * A list settings screen titled Liquid Settings, holding only the Done button that the base class
 * adds.
 */
public class LiquidSettingsScreen extends ListSettingsScreen {

	public LiquidSettingsScreen(Screen parent, Options options) {
		super(parent, options, "Liquid Settings");
	}
}
