/*
 * Lists the mobs that can be configured and lets the user narrow them with a search box, open one
 * in MobEditScreen, leave, or reset the mob settings through ConfigMobs. All widgets are built in
 * m_7856_. The search box feeds its text into the list's filter. The reset path acts only after a
 * popup answer of YES.
 */
package net.draverix.physics.settings.mobs;

import com.mojang.blaze3d.vertex.PoseStack;

import net.draverix.config.ConfigMobs;
import net.draverix.physics.settings.gui.PopupWidget;
import net.draverix.physics.settings.gui.TitleWidget;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.OptionsSubScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class MobCustomizeScreen extends OptionsSubScreen {

	private MobSelectionList list;

	public MobCustomizeScreen(Screen parent, Options options) {
		super(parent, options, Component.m_237113_("Mob Rules"));
	}

	@Override
	protected void m_7856_() {
		// Rows fill the space from 32 pixels below the top to 32 above the bottom, 25 pixels each.
		// Picking a row hands its mob string to a new MobEditScreen, with this screen passed as
		// its parent.
		this.list = new MobSelectionList(this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25, mob -> {
			this.f_96541_.m_91152_(new MobEditScreen(this, this.f_96282_, mob));
		});
		this.m_142416_(this.list);
		EditBox search = new EditBox(Minecraft.m_91087_().f_91062_, this.f_96543_/2-160, this.f_96544_-27, 100, 20, Component.m_237113_(""));
		search.m_94167_("Search...");
		// The placeholder is cleared while there is text and restored once the box is empty. The
		// list is then rebuilt with the new text as its filter.
		search.m_94151_(changedText -> {
			if (changedText.isEmpty()) {
				search.m_94167_("Search...");
			} else {
				search.m_94167_("");
			}
			this.list.filter = changedText;
			this.list.refreshEntries();
		});
		this.m_142416_(search);
		this.m_142416_(new Button(this.f_96543_/2 - 50, this.f_96544_-27, 100, 20, CommonComponents.f_130655_, button -> {
			this.f_96541_.m_91152_(this.f_96281_);
		}));
		this.m_142416_(new Button(this.f_96543_/2 + 60, this.f_96544_-27, 100, 20, Component.m_237113_("RESET"), button -> {
			// The popup is added and removed through the two callbacks given here. On YES the mob
			// config is reset and a fresh MobSettingsScreen replaces this one. Any other answer
			// changes nothing.
			PopupWidget.create("Do you really want to reset your mob settings?", this, widget -> {
				this.m_142416_(widget);
			}, widget -> this.m_169411_(widget), response -> {
				if (response == PopupWidget.PopupResponse.YES) {
					ConfigMobs.resetMobs();
					this.f_96541_.m_91152_(new MobSettingsScreen(this.f_96281_, this.f_96282_));
				}
			});
		}));
		this.m_142416_(new TitleWidget(this));
	}

	@Override
	public void m_6305_(PoseStack matrices, int mouseX, int mouseY, float delta) {
		// m_7333_ runs first so that whatever the superclass draws lands on top of it.
		this.m_7333_(matrices);
		super.m_6305_(matrices, mouseX, mouseY, delta);
	}

}
