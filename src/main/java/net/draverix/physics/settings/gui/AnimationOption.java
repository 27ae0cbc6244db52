/*
 * Shows and changes an animation key kept outside this class. The getter reads the key,
 * ConfigAnimations.animations maps it to an Animation whose name becomes the label, and the search
 * screen is given this option so it can write the choice back through setAnimation. The label is
 * built only when createButton runs, so it changes only when the button is built again.
 */
package net.draverix.physics.settings.gui;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.draverix.config.ConfigAnimations;
import net.draverix.physics.animation.Animation;
import net.draverix.physics.settings.animation.AnimationSearchScreen;
import net.draverix.physics.settings.gui.legacy.LegacyOption;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * A button "Caption: <animation name>" that opens AnimationSearchScreen to pick another animation
 * by key. A key without an animation (-1) shows as "Parent".
 */
public class AnimationOption extends LegacyOption {

	// Whether "Parent" is offered in the search.
	public boolean addParent;
	/**
	 * Called each time a button is built; the result is unboxed to long, so it must return a key
	 * and not null.
	 */
	private final Supplier<Long> getter;
	private final Consumer<Long> setter;

	public AnimationOption(String caption, Supplier<Long> getter, Consumer<Long> setter, boolean addParent) {
		super(caption);
		this.getter = getter;
		this.setter = setter;
		this.addParent = addParent;
	}

	@Override
	public AbstractWidget createButton(Options options, int x, int y, int width) {
		Animation animation = ConfigAnimations.animations.get((long) this.getter.get());
		return new Button(x, y, width, 20, Component.m_237113_(this.caption + ": " + (animation != null ? animation.name : "Parent")), (button) -> {
			// The search returns to the current screen, which builds this button again.
			Minecraft.m_91087_().m_91152_(new AnimationSearchScreen(Minecraft.m_91087_().f_91080_, this));
		});
	}

	/**
	 * Passes the key straight to the setter; an existing button keeps its old label until
	 * createButton runs again.
	 */
	public void setAnimation(Long key) {
		this.setter.accept(key);
	}
}
