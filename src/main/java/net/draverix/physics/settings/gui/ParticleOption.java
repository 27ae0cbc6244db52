/*
 * Adds nothing to TextOption; AdjustableUtil makes one for String fields whose kind is PARTICLE.
 */
package net.draverix.physics.settings.gui;

import java.util.function.Consumer;

/**
 * A TextOption holding a particle id.
 */
public class ParticleOption extends TextOption {

	public ParticleOption(String text, String value, Consumer<String> consumer) {
		super(text, value, consumer);
	}
}
