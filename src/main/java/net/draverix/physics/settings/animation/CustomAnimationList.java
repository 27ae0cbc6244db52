/*
 * Moves the options list to the right of the preview: rows start 110 past f_93393_ and are at most
 * 310 wide, or f_93388_ minus 140 when that is smaller.
 */
package net.draverix.physics.settings.animation;

import net.draverix.physics.settings.gui.legacy.LegacyOptionsList;
import net.minecraft.client.Minecraft;

/**
 * The options of AnimationEditScreen, in rows right of the preview (which ends at x 90).
 */
public class CustomAnimationList extends LegacyOptionsList {

	public CustomAnimationList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
		super(minecraft, width, height, top, bottom, itemHeight);
	}

	@Override
	public int m_5747_() {
		return this.f_93393_ + 110;
	}

	@Override
	public int m_5759_() {
		return Math.min(310, this.f_93388_ - 140);
	}
}
