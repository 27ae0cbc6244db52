/*
 * Edits which names a cape applies to, shown above the rotating cape preview inherited from
 * CapeDisplayScreen. Typed names and the "+ALL" marker go into the list's settings set. Closing
 * the screen writes that set back to ConfigClient and saves it.
 */
package net.draverix.physics.settings.cloth;

import com.mojang.blaze3d.vertex.PoseStack;

import net.draverix.config.ConfigClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class CapeCustomizationScreen extends CapeDisplayScreen {
	private CapeCustomizationObjectSelectionList capeList;

	protected CapeCustomizationScreen(Screen parent, String selectedCape) {
		super(parent, Component.m_237113_("Cape Customization (apply it to certain players or everyone)"));
		// Must be set here, before init runs, because the inherited init loads the preview from
		// selectedCape.
		this.selectedCape = selectedCape;
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		capeList = new CapeCustomizationObjectSelectionList(f_96541_, (String) selectedCape, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25);
		f_96540_.add(capeList);

		int centerX = this.f_96543_ / 2;
		// Bottom row layout, measured from the centre: box at -132..-57, Add at -52..-2, Add All
		// at 3..53, Done at 58..133. This leaves 5 units between each.
		EditBox editBox = new EditBox(Minecraft.m_91087_().f_91062_, centerX - 132, this.f_96544_ - 27, 75, 20, Component.m_237113_(""));
		editBox.m_94167_("Add Name...");
		editBox.m_94151_(string -> {
			if (string.isEmpty())
				editBox.m_94167_("Add Name...");
			else
				editBox.m_94167_("");
		});
		this.m_142416_(editBox);

		this.m_142416_(new Button(centerX - 52, this.f_96544_ - 27, 50, 20, Component.m_237113_("Add"), button -> {
			// The text is added exactly as typed, even when empty; adding a name already in the
			// set changes nothing.
			capeList.addSetting(editBox.m_94155_());
		}));
		
		this.m_142416_(new Button(centerX + 3, this.f_96544_ - 27, 50, 20, Component.m_237113_("Add All"), button -> {
			capeList.addSetting("+ALL");
		}));

		this.m_142416_(new Button(centerX + 58, this.f_96544_ - 27, 75, 20, CommonComponents.f_130655_, button -> {
			this.m_7379_();
		}));
	}

	@Override
	public void m_6305_(PoseStack matrices, int mouseX, int mouseY, float delta) {
		// The list is drawn first, so the inherited title, cape preview and buttons draw over it.
		this.capeList.m_6305_(matrices, mouseX, mouseY, delta);
		super.m_6305_(matrices, mouseX, mouseY, delta);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();

		// getCapeSettings returns the list's own set, so every add and remove made through the
		// list is what gets stored.
		ConfigClient.setCapeSettings((String) selectedCape, this.capeList.getCapeSettings());
		ConfigClient.save();
	}
}
