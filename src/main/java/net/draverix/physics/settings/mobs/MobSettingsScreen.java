/*
 * Adds one full-width "Mob Rules" button after the parent's setup; clicking it gives a new
 * MobCustomizeScreen this screen and f_96282_.
 */
package net.draverix.physics.settings.mobs;

import net.draverix.physics.settings.ListSettingsScreen;
import net.draverix.physics.settings.gui.ButtonOption;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;

public class MobSettingsScreen extends ListSettingsScreen {

	public MobSettingsScreen(Screen parent, Options options) {
		super(parent, options, "Mob Settings");
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		this.list.addBig(new ButtonOption("Mob Rules", (button) -> {
			this.f_96541_.m_91152_(new MobCustomizeScreen(this, this.f_96282_));
		}));
	}
}
