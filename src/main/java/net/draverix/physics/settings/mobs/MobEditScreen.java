/*
 * Edits one mob's settings on a copy, so ConfigMobs is untouched until the second button stores
 * the copy under the mob's id and saves it. The option rows are generated from that same copy by
 * AdjustableUtil.generateOptions. The first button returns without storing anything, so the copy's
 * edits are dropped.
 */
package net.draverix.physics.settings.mobs;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.draverix.config.ConfigMobs;
import net.draverix.physics.settings.gui.legacy.LegacyOption;
import net.draverix.physics.settings.gui.legacy.LegacyOptionsList;
import net.draverix.physics.vines.AdjustableUtil;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.OptionsSubScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;

public class MobEditScreen extends OptionsSubScreen {
	
	private LegacyOptionsList list;
	private String mob;
	private MobSetting setting;
	
	public MobEditScreen(Screen parent, Options options, String mob) {
		super(parent, options, Component.m_237113_("Edit Mob "+mob));
		this.mob = mob;
		// The mob string must resolve to an entity type for get() to yield a value. Copying keeps
		// unsaved edits away from the stored setting.
		this.setting = ConfigMobs.getMobSetting(EntityType.m_20632_(mob).get()).copy();
	}
	
	@Override
	protected void m_7856_() {
		this.m_142416_(new Button(this.f_96543_/2 - 105, this.f_96544_-27, 100, 20, CommonComponents.f_130656_, button -> {
			this.f_96541_.m_91152_(this.f_96281_);
		}));
		this.m_142416_(new Button(this.f_96543_/2 + 5, this.f_96544_-27, 100, 20, CommonComponents.f_130655_, button -> {
			this.f_96541_.m_91152_(this.f_96281_);
			// The edited copy replaces any earlier entry for this mob and is then written out by
			// save.
			ConfigMobs.customizedMobs.put(mob, setting);
			ConfigMobs.save();
		}));
		this.list = new LegacyOptionsList(this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25);
		// The list goes into f_96540_ rather than being added like the buttons, and it is drawn
		// explicitly in m_6305_.
		this.f_96540_.add(list);
		List<LegacyOption> options = AdjustableUtil.generateOptions(this, setting);
		this.list.addSmall(options.toArray(new LegacyOption[options.size()]));
	}
	
	@Override
	public void m_6305_(PoseStack matrices, int mouseX, int mouseY, float delta) {
		this.m_7333_(matrices);
		this.list.m_6305_(matrices, mouseX, mouseY, delta);
		super.m_6305_(matrices, mouseX, mouseY, delta);
		// The text from f_96539_ is centred at half the width, 15 pixels down, in colour 16777215
		// (0xFFFFFF). It is drawn after super, so it ends up on top.
		this.m_93215_(matrices, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 16777215);
	}

}
