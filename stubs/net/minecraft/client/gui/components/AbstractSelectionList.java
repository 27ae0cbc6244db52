// Stand-in for Minecraft 1.19.2's AbstractSelectionList: rows of entries between y0 and y1, scrollable.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> extends AbstractContainerEventHandler implements Widget {
	protected final Minecraft f_93386_;
	protected final int f_93387_;
	protected int f_93388_;
	protected int f_93390_;
	protected int f_93391_;
	protected int f_93392_;
	protected int f_93393_;
	private final List<E> children = new ArrayList<>();
	private double scrollAmount;
	private E selected;

	public AbstractSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
		this.f_93386_ = minecraft;
		this.f_93388_ = width;
		this.f_93390_ = y0;
		this.f_93391_ = y1;
		this.f_93387_ = itemHeight;
		this.f_93393_ = 0;
		this.f_93392_ = width;
	}

	@Override
	public List<E> m_6702_() {
		return children;
	}

	protected void m_93516_() {
		children.clear();
		selected = null;
	}

	protected int m_7085_(E entry) {
		children.add(entry);
		entry.f_93521_ = this;
		return children.size() - 1;
	}

	protected E m_93500_(int index) {
		return children.get(index);
	}

	protected boolean m_93502_(E entry) {
		if (entry == selected) {
			selected = null;
		}
		return children.remove(entry);
	}

	protected int m_5773_() {
		return children.size();
	}

	public E m_93511_() {
		return selected;
	}

	public void m_6987_(E entry) {
		this.selected = entry;
	}

	protected int m_7610_(int index) {
		return f_93390_ + 4 - (int) scrollAmount + index * f_93387_;
	}

	public int m_5747_() {
		return f_93393_ + f_93388_ / 2 - m_5759_() / 2 + 2;
	}

	public int m_5759_() {
		return 220;
	}

	public int m_93520_() {
		return m_5747_() + m_5759_();
	}

	protected int m_5756_() {
		return f_93388_ / 2 + 124;
	}

	private E entryAt(double mouseX, double mouseY) {
		int index = (int) Math.floor((mouseY - f_93390_ - 4 + scrollAmount) / f_93387_);
		boolean inRow = mouseX >= m_5747_() && mouseX <= m_93520_() && mouseY >= f_93390_ && mouseY <= f_93391_;
		return inRow && mouseY >= f_93390_ + 4 - scrollAmount && index >= 0 && index < children.size() ? children.get(index) : null;
	}

	@Override
	public boolean m_5953_(double mouseX, double mouseY) {
		return mouseY >= f_93390_ && mouseY <= f_93391_ && mouseX >= f_93393_ && mouseX <= f_93392_;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		E entry = entryAt(mouseX, mouseY);
		if (entry != null && entry.m_6375_(mouseX, mouseY, button)) {
			m_7522_(entry);
			return true;
		}
		return false;
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double amount) {
		int max = Math.max(0, children.size() * f_93387_ + 4 - (f_93391_ - f_93390_ - 4));
		scrollAmount = Math.max(0, Math.min(max, scrollAmount - amount * f_93387_ / 2.0D));
		return true;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		// Only the rows are drawn here, while the game also draws the list's background, its
		// scroll bar and the shading at its top and bottom edges.
		m_93451_(poseStack, m_5747_(), f_93390_ + 4 - (int) scrollAmount, mouseX, mouseY, partialTick);
	}

	protected void m_93451_(PoseStack poseStack, int x, int y, int mouseX, int mouseY, float partialTick) {
		E hovered = m_5953_(mouseX, mouseY) ? entryAt(mouseX, mouseY) : null;
		for (int i = 0; i < children.size(); i++) {
			int top = m_7610_(i);
			if (top + f_93387_ >= f_93390_ && top <= f_93391_) {
				E entry = children.get(i);
				if (entry == selected) {
					m_93172_(poseStack, x - 2, top - 2, x + m_5759_() - 2, top + f_93387_ - 2, 0xFF808080);
				}
				entry.m_6311_(poseStack, i, top, x, m_5759_(), f_93387_ - 4, mouseX, mouseY, entry == hovered, partialTick);
			}
		}
	}

	public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
		protected AbstractSelectionList<E> f_93521_;

		public abstract void m_6311_(PoseStack poseStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick);
	}
}
