/*
 * The base of every row item: it keeps a caption and builds a new widget for a row, at the given
 * position and width, on each createButton call.
 */
package net.draverix.physics.settings.gui.legacy;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;

/**
 * One item of a LegacyOptionsList row. 1.18's option system, which 1.19 removed.
 */
public abstract class LegacyOption {

	protected final String caption;

	public LegacyOption(String caption) {
		this.caption = caption;
	}

	public abstract AbstractWidget createButton(Options options, int x, int y, int width);
}
