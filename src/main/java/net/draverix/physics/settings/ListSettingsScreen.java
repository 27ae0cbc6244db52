/*
 * Gives every settings sub-screen the same layout and drawing. m_7856_ creates a new list each
 * time it runs, so subclasses must add their rows after calling it, or the rows land in a list
 * that is thrown away. m_6305_ draws the list, then the centred title, then the screen's own
 * widgets, and the hovered row's tooltip last, so the tooltip sits on top.
 */
package net.draverix.physics.settings;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.draverix.physics.settings.gui.legacy.LegacyOptionsList;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.OptionsSubScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * A settings screen drawn like SoundSettingsScreen: subclasses add their rows to list after
 * super.m_7856_(); Done returns to the parent.
 */
public class ListSettingsScreen extends OptionsSubScreen {

	protected LegacyOptionsList list;

	public ListSettingsScreen(Screen parent, Options options, String title) {
		super(parent, options, Component.m_237113_(title));
	}

	@Override
	protected void m_7856_() {
		// The list runs from y 32 down to 32 above f_96544_, with rows 25 high.
		this.list = new LegacyOptionsList(this.f_96541_, this.f_96543_, this.f_96544_, 32,
				this.f_96544_ - 32, 25);
		this.f_96540_.add(this.list);
		m_142416_(new Button(this.f_96543_ / 2 - 50, this.f_96544_ - 27, 100, 20,
				CommonComponents.f_130655_, (button) -> {
					this.f_96541_.m_91152_(this.f_96281_);
				}));
	}

	@Override
	public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(matrixStack);
		this.list.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
		this.m_93215_(matrixStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
		super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
		List<FormattedCharSequence> list = LegacyOptionsList.tooltipAt(this.list, mouseX, mouseY);
		// A null result means no row tooltip is drawn this frame.
		if (list != null) {
			this.m_96617_(matrixStack, list, mouseX, mouseY);
		}
	}
}
