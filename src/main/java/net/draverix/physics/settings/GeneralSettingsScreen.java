/*
 * Adds one row to the base list screen, which picks the global despawn animation. The row reads
 * ConfigClient.despawnAnimation and writes it back on every change.
 */
package net.draverix.physics.settings;

import net.draverix.config.ConfigClient;
import net.draverix.physics.settings.gui.AnimationOption;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;

public class GeneralSettingsScreen extends ListSettingsScreen {

	public GeneralSettingsScreen(Screen parent, Options options) {
		super(parent, options, "General Settings");
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		// No "Parent" here: this is the animation that the blocks' "Parent" refers to.
		this.list.addBig(new AnimationOption("Despawn Animation", () -> ConfigClient.despawnAnimation, (value) -> {
			ConfigClient.despawnAnimation = value;
			// Saved on every change, so the choice needs no separate save step to survive a
			// restart.
			ConfigClient.save();
		}, false));
	}
}
