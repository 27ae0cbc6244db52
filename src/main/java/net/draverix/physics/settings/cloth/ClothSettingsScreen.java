/*
 * Offers a button that opens the cape picker and a banner range slider. The slider reads and
 * writes ConfigClient.bannerPhysicsRange and saves the client config on each change.
 */
package net.draverix.physics.settings.cloth;

import net.draverix.config.ConfigClient;
import net.draverix.physics.settings.ListSettingsScreen;
import net.draverix.physics.settings.gui.ButtonOption;
import net.draverix.physics.settings.gui.legacy.ProgressOption;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothSettingsScreen extends ListSettingsScreen {

	// In blocks from the player; banners farther away are drawn as usual.
	private static final ProgressOption BANNER_PHYSICS_RANGE = new ProgressOption("Banner Physics Range", 4.0D,
			64.0D, 1.0F, (gameOptions) -> {
				return (double) ConfigClient.bannerPhysicsRange;
			}, (gameOptions, value) -> {
				ConfigClient.bannerPhysicsRange = value.intValue();
				ConfigClient.save();
			}, (gameOptions, option) -> {
				return Component.m_237113_("Banner Physics Range: " + (int) option.get(gameOptions));
			}, null);

	public ClothSettingsScreen(Screen parent, Options options) {
		super(parent, options, "Cloth Settings");
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		this.list.addBig(new ButtonOption("Capes", (button) -> {
			this.f_96541_.m_91152_(new CapeSelectionScreen(this));
		}));
		this.list.addBig(BANNER_PHYSICS_RANGE);
	}
}
