/*
 * Adds nothing to TextOption; AdjustableUtil makes one for String fields whose kind is SOUND.
 */
package net.draverix.physics.settings.gui;

import java.util.function.Consumer;

/**
 * A TextOption holding a sound id.
 */
public class SoundOption extends TextOption {

	public SoundOption(String text, String value, Consumer<String> consumer) {
		super(text, value, consumer);
	}
}
