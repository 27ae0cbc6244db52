/*
 * Turns a click action into a full-width row button labelled with the caption; every createButton
 * call makes a new Button that shares the same action.
 */
package net.draverix.physics.settings.gui;

import net.draverix.physics.settings.gui.legacy.LegacyOption;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * A button row showing the caption.
 */
public class ButtonOption extends LegacyOption {

	private final Button.OnPress action;

	public ButtonOption(String caption, Button.OnPress action) {
		super(caption);
		this.action = action;
	}

	@Override
	public AbstractWidget createButton(Options options, int x, int y, int width) {
		// The height is fixed at 20, like the other options.
		return new Button(x, y, width, 20, Component.m_237113_(this.caption), this.action);
	}
}
