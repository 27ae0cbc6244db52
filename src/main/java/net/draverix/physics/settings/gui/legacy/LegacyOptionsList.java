/*
 * Lays options out in rows. addBig and addSmall build each option's widget once, at width m_5759_
 * or at half of it minus 5, and wrap the widgets in an Entry, which moves them to the row's place
 * on each draw. tooltipAt finds the widget under the mouse so that a screen can show its tooltip.
 */
package net.draverix.physics.settings.gui.legacy;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.TooltipAccessor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.util.FormattedCharSequence;

/**
 * Rows of option widgets, one full-width or two side by side. The widgets are placed from the row
 * left (m_5747_) and row width (m_5759_) on every frame, so a subclass moves them by overriding
 * those two.
 */
public class LegacyOptionsList extends ContainerObjectSelectionList<LegacyOptionsList.Entry> {

	public LegacyOptionsList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
		super(minecraft, width, height, top, bottom, itemHeight);
	}

	public void addBig(LegacyOption option) {
		this.m_7085_(new Entry(List.of(option.createButton(this.f_93386_.f_91066_, 0, 0, this.m_5759_()))));
	}

	// Two to a row; an odd one out sits alone at the left.
	public void addSmall(LegacyOption... options) {
		for (int i = 0; i < options.length; i += 2) {
			// With m_5759_ at 310 each half is 150 wide; the second widget starts 160 to the
			// right, which leaves a 10 px gap.
			AbstractWidget left = options[i].createButton(this.f_93386_.f_91066_, 0, 0, this.m_5759_() / 2 - 5);
			this.m_7085_(new Entry(i + 1 < options.length
					? List.of(left, options[i + 1].createButton(this.f_93386_.f_91066_, 0, 0, this.m_5759_() / 2 - 5))
					: List.of(left)));
		}
	}

	// Room for two 150 px widgets and a 10 px gap, as in Minecraft's own option rows.
	@Override
	public int m_5759_() {
		return 310;
	}

	/**
	 * The tooltip of the widget under the mouse, null when there is none. Only the row under the
	 * mouse counts, as rows scrolled out of view keep their last positions.
	 */
	public static List<FormattedCharSequence> tooltipAt(LegacyOptionsList list, int x, int y) {
		// A y above f_93390_ or below f_93391_ lies outside the list, so no row counts.
		if (y < list.f_93390_ || y > list.f_93391_) {
			return null;
		}
		for (int i = 0; i < list.m_5773_(); i++) {
			int top = list.m_7610_(i);
			// Row i spans f_93387_ pixels from m_7610_(i); a widget's own position is updated only
			// when its row is drawn, so the row test comes first.
			if (y >= top && y < top + list.f_93387_) {
				for (AbstractWidget widget : list.m_93500_(i).widgets) {
					// The first widget under the mouse that offers a tooltip wins, even when its
					// tooltip is null.
					if (widget.m_5953_(x, y) && widget instanceof TooltipAccessor accessor) {
						return accessor.m_141932_();
					}
				}
			}
		}
		return null;
	}

	public static class Entry extends ContainerObjectSelectionList.Entry<Entry> {

		private final List<AbstractWidget> widgets;

		private Entry(List<AbstractWidget> widgets) {
			this.widgets = widgets;
		}

		@Override
		public List<? extends GuiEventListener> m_6702_() {
			// Returns the list itself and not a copy, so these are the same widget objects that
			// are positioned and drawn.
			return widgets;
		}

		@Override
		public void m_6311_(PoseStack poseStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
			// left and width are the list's m_5747_ and m_5759_; the second widget takes the right half.
			for (int i = 0; i < widgets.size(); i++) {
				AbstractWidget widget = widgets.get(i);
				// For the second widget, i is 1, so with width 310 it sits at left + 160.
				widget.f_93620_ = left + i * (width / 2 + 5);
				widget.f_93621_ = top;
				widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
			}
		}
	}
}
