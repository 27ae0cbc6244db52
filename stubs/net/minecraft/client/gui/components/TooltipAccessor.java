// Stand-in for Minecraft 1.19.2's TooltipAccessor.
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.util.FormattedCharSequence;

public interface TooltipAccessor {
	List<FormattedCharSequence> m_141932_();
}
