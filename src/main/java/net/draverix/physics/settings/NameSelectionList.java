/*
 * A selection list of names taken from a supplier, so each refresh sees the current source.
 * refreshEntries clears the rows, keeps the names that contain filter whatever their case, sorts
 * them, and preselects the row equal to selected. Callers change filter and then call
 * refreshEntries again.
 */
package net.draverix.physics.settings;

import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.draverix.physics.settings.cloth.BaseEntry;
import net.draverix.physics.settings.cloth.LabelEntry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ObjectSelectionList;

/**
 * The names that contain filter (case ignored), in name order. Clicking a row hands its name to
 * onPick.
 */
public class NameSelectionList extends ObjectSelectionList<BaseEntry> {

	public String filter = "";
	private final Supplier<Stream<String>> names;
	private final String selected;
	private final Consumer<String> onPick;

	public NameSelectionList(Minecraft minecraft, Supplier<Stream<String>> names, String selected, int width, int height, int top, int bottom, int itemHeight, Consumer<String> onPick) {
		super(minecraft, width, height, top, bottom, itemHeight);
		this.names = names;
		this.selected = selected;
		this.onPick = onPick;
		refreshEntries();
	}

	public void refreshEntries() {
		this.m_93516_();
		// Lowering both sides with Locale.ROOT keeps matching the same under any system locale;
		// "Stone" matches the filter "ST".
		String filter = this.filter.toLowerCase(Locale.ROOT);
		this.names.get().filter(name -> name.toLowerCase(Locale.ROOT).contains(filter)).sorted().forEach(name -> {
			LabelEntry entry = new LabelEntry(this, name);
			this.m_7085_(entry);
			if (name.equals(this.selected)) {
				this.m_6987_(entry);
			}
		});
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// When super reports the click as unhandled, onPick is not called.
		if (!super.m_6375_(mouseX, mouseY, button)) {
			return false;
		}
		// The row under the mouse has just selected itself.
		this.onPick.accept((String) this.m_93511_().getUserData());
		return true;
	}
}
