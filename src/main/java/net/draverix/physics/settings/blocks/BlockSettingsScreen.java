/*
 * Block Settings holds one button. It opens BlockCustomizeScreen with this screen as its parent,
 * passing along f_96282_ as the base screen received it.
 */
package net.draverix.physics.settings.blocks;

import net.draverix.physics.settings.ListSettingsScreen;
import net.draverix.physics.settings.gui.ButtonOption;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;

public class BlockSettingsScreen extends ListSettingsScreen {

	public BlockSettingsScreen(Screen parent, Options options) {
		super(parent, options, "Block Settings");
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		this.list.addBig(new ButtonOption("Block Rules", (button) -> {
			this.f_96541_.m_91152_(new BlockCustomizeScreen(this, this.f_96282_));
		}));
	}
}
