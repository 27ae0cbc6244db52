/*
 * Builds a 20-pixel-high text box prefilled with the constructor value, showing "<name>" as a hint
 * while empty and passing every edit to the consumer. Edits never update the stored value, so each
 * call to createButton starts from the original value.
 */
package net.draverix.physics.settings.gui;

import java.util.function.Consumer;

import net.draverix.physics.settings.gui.legacy.LegacyOption;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class TextOption extends LegacyOption {

	private String name;
	private String value;
	private Consumer<String> consumer;

	public TextOption(String text, String value, Consumer<String> consumer) {
		super(text);
		this.name = text;
		this.value = value;
		this.consumer = consumer;
	}

	@Override
	public AbstractWidget createButton(Options options, int x, int y, int width) {
		EditBox editBox = new EditBox(Minecraft.m_91087_().f_91062_, x, y, width, 20, Component.m_237113_(value));
        // Null or empty shows the hint instead of text.
        if (this.value == null || this.value.isEmpty()) {
            editBox.m_94167_("<" + this.name + ">");
        } else {
            editBox.m_94144_(this.value);
        }
        // Runs on every change, so the consumer also receives the empty string when the box is
        // cleared.
        editBox.m_94151_(s -> {
            if (s.isEmpty()) {
                editBox.m_94167_("<" + this.name + ">");
            } else {
                editBox.m_94167_("");
            }
            consumer.accept(s);
        });
        return editBox;
	}


}
