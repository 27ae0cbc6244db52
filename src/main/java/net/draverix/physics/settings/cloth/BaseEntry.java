/*
 * A selection-list row holding any value, set when it is built or later through setUserData, for
 * the owning list to read back after a click.
 */
package net.draverix.physics.settings.cloth;

import net.minecraft.client.gui.components.ObjectSelectionList;

/**
 * A row of a selection list that carries a value of its own (a name or a key). A click selects
 * it in its list.
 */
public abstract class BaseEntry extends ObjectSelectionList.Entry<BaseEntry> {

	protected final ObjectSelectionList<BaseEntry> objectSelectionList;
	private Object userData;

	/**
	 * The list arrives as a raw type and is stored as a typed one, which is the unchecked
	 * conversion this suppresses.
	 */
	@SuppressWarnings("unchecked")
	public BaseEntry(ObjectSelectionList objectSelectionList, Object userData) {
		this.objectSelectionList = objectSelectionList;
		this.userData = userData;
	}

	public Object getUserData() {
		return this.userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		this.objectSelectionList.m_6987_(this);
		// Returns true for every button, so any mouse button selects the row.
		return true;
	}
}
