/*
 * A list row that draws its text centred with ".dae" removed, shortened with "..." when too wide,
 * bold white while hovered and grey otherwise.
 */
package net.draverix.physics.settings.cloth;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class LabelEntry extends BaseEntry {
	private final String text;

	public LabelEntry(ObjectSelectionList objectSelectionList, String text) {
		super(objectSelectionList, text);
		this.text = text;
	}

	@Override
	public void m_6311_(PoseStack poseStack, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
		Font textRenderer = Minecraft.m_91087_().f_91062_;
		String text = this.text.replace(".dae", "");
		// Width is measured in bold, the wider hovered form, so the label fits in both states; the
		// cut-off is 3 pixels tighter than this 55-pixel margin.
		if (textRenderer.m_92852_(Component.m_237113_(text).m_130940_(ChatFormatting.BOLD)) > this.objectSelectionList.m_5759_() - 55) {
			String shortText = textRenderer.m_92834_(text, this.objectSelectionList.m_5759_() - 58);
			// A case-insensitive match means nothing was cut, so no ellipsis is added.
			if (!text.equalsIgnoreCase(shortText)) {
				text = shortText + "...";
			}
		}
		MutableComponent message = Component.m_237113_(text);
		if (hovered) {
			message = message.m_130940_(ChatFormatting.BOLD);
			// Centred 2 pixels left of the row's middle and vertically around an 11-pixel text
			// height.
			GuiComponent.m_93215_(poseStack, textRenderer, message, x + entryWidth / 2 - 2, y + (entryHeight - 11) / 2, 0xFFFFFF);
		} else {
			GuiComponent.m_93215_(poseStack, textRenderer, message, x + entryWidth / 2 - 2, y + (entryHeight - 11) / 2, 0xC2C2C2);
		}
	}

	@Override
	public Component m_142172_() {
		// Returns the stored text unchanged, so any ".dae" suffix is kept here.
		return Component.m_237113_(this.text);
	}
}
