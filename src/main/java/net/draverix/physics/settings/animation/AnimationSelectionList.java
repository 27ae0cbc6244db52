/*
 * Lists the stored animations in map order. With addParent, a Parent row with key -1 comes first;
 * BlockSetting reads -1 as the global animation. Each row's user data is its long key, so a click
 * yields the key, not the name. refreshEntries reads ConfigAnimations.animations afresh, so edits
 * to the map show after calling it.
 */
package net.draverix.physics.settings.animation;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;

import java.util.Locale;

import net.draverix.config.ConfigAnimations;
import net.draverix.physics.animation.Animation;
import net.draverix.physics.settings.cloth.BaseEntry;
import net.draverix.physics.settings.cloth.LabelEntry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ObjectSelectionList;

/**
 * The animations whose name contains filter (case ignored), each row holding its key; first a
 * "Parent" row (key -1) when addParent.
 */
public class AnimationSelectionList extends ObjectSelectionList<BaseEntry> {

	public String filter = "";
	private final boolean addParent;

	public AnimationSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight, boolean addParent) {
		super(minecraft, width, height, top, bottom, itemHeight);
		this.addParent = addParent;
		refreshEntries();
	}

	public void refreshEntries() {
		this.m_93516_();
		if (this.addParent) {
			addRow("Parent", -1L);
		}
		for (Long2ObjectMap.Entry<Animation> entry : ConfigAnimations.animations.long2ObjectEntrySet()) {
			// Matching ignores case, and the Parent row is added before filtering, so a filter
			// never hides it.
			if (entry.getValue().name.toLowerCase(Locale.ROOT).contains(this.filter.toLowerCase(Locale.ROOT))) {
				addRow(entry.getValue().name, entry.getLongKey());
			}
		}
	}

	private void addRow(String name, long key) {
		BaseEntry entry = new LabelEntry(this, name);
		entry.setUserData(key);
		this.m_7085_(entry);
	}
}
