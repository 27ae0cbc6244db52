/*
 * A FunctionButton drawn with the edit texture; size, label and click action are passed through
 * unchanged.
 */
package net.draverix.physics.settings.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class EditButton extends FunctionButton {

	public EditButton(int xPos, int yPos, int width, int height, Component message, OnPress onPress) {
		super(xPos, yPos, width, height, message, onPress);
		this.texture = new ResourceLocation("physicsmod:textures/gui/edit.png");
	}
}
