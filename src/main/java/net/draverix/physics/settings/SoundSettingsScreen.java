/*
 * Sound page of the physics settings: a scrolling list holds an on/off toggle for impact sounds
 * and a volume slider. Both read and write static fields of ConfigClient and save the config on
 * every change. The two option objects are static, so every opening of the screen reuses them, and
 * only the list and the Back button are rebuilt. Rendering draws the list, title and widgets, then
 * a tooltip for the option under the mouse.
 */
package net.draverix.physics.settings;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.draverix.config.ConfigClient;
import net.draverix.physics.settings.gui.legacy.CycleOption;
import net.draverix.physics.settings.gui.legacy.LegacyOptionsList;
import net.draverix.physics.settings.gui.legacy.ProgressOption;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.OptionsSubScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class SoundSettingsScreen extends OptionsSubScreen {

	private LegacyOptionsList list;

	/**
	 * The getter ignores its options argument; the setter unboxes the value and saves immediately,
	 * so each toggle writes the config.
	 */
	private static final CycleOption<Boolean> IMPACT_SOUNDS = CycleOption.createOnOff("Impact Sounds",
			(gameOptions) -> ConfigClient.impactSounds, (gameOptions, option, value) -> {
				ConfigClient.impactSounds = value.booleanValue();
				ConfigClient.save();
			}).setTooltip((minecraft) -> {
				// The text is wrapped once when the factory runs, and the same list is returned
				// for any options argument.
				List<FormattedCharSequence> list = minecraft.f_91062_.m_92923_(Component.m_237113_("Sound effects when physics objects collide with the world or other objects."), 200);
				return (options) -> {
					return list;
				};
			});
	/**
	 * The slider bounds are 0.1 and 2.0 and the value is stored as a float; the label uses %.2f,
	 * so 1.5 shows as Sound Volume: 1.50.
	 */
	private static final ProgressOption SOUND_VOLUME = new ProgressOption("Sound Volume", 0.1D, 2.0D,
			0.01F, (gameOptions) -> {
				return (double) ConfigClient.soundVolume;
			}, (gameOptions, value) -> {
				ConfigClient.soundVolume = value.floatValue();
				ConfigClient.save();
			}, (gameOptions, option) -> {
				return Component.m_237113_("Sound Volume: " + String.format("%.2f", option.get(gameOptions)));
			}, (minecraft) -> {
				List<FormattedCharSequence> list = minecraft.f_91062_.m_92923_(Component.m_237113_("This is multiplied by the blocks volume in the main Minecraft sound settings."), 200);
				return list;
			});

	public SoundSettingsScreen(Screen parent, Options gameOptionsIn) {
		super(parent, gameOptionsIn, Component.m_237113_("Sound Settings"));
	}

	@Override
	protected void m_7856_() {
		// The list fills the area from y = 32 to height - 32 in 25 px rows, leaving room for the
		// title above and the Back button below at height - 27.
		this.list = new LegacyOptionsList(this.f_96541_, this.f_96543_, this.f_96544_, 32,
				this.f_96544_ - 32, 25);
		this.list.addBig(IMPACT_SOUNDS);
		this.list.addBig(SOUND_VOLUME);
		this.f_96540_.add(this.list);
		m_142416_(new Button(this.f_96543_ / 2 - 50, this.f_96544_ - 27, 100, 20,
				CommonComponents.f_130655_, (button) -> {
					// Returns to the screen held by the superclass, which is the parent given to
					// the constructor.
					this.f_96541_.m_91152_(this.f_96281_);
				}));
	}

	@Override
	public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(matrixStack);
		// The list is drawn explicitly here, after the background and before the title.
		this.list.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
		this.m_93215_(matrixStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
		super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
		// The tooltip is drawn last so it sits above everything; a null result means nothing is
		// drawn.
		List<FormattedCharSequence> list = LegacyOptionsList.tooltipAt(this.list, mouseX, mouseY);
		if (list != null) {
			this.m_96617_(matrixStack, list, mouseX, mouseY);
		}
	}

}
