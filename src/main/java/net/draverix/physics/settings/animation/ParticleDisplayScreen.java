/*
 * Draws the title and a looping preview square for animation, which subclasses set. startAnimation
 * resets the clock, so the loop restarts from full size.
 */
package net.draverix.physics.settings.animation;

import com.mojang.blaze3d.vertex.PoseStack;

import net.draverix.physics.animation.Animation;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Previews animation at the left: a square that shrinks along the curve over the duration, then
 * starts again.
 */
public class ParticleDisplayScreen extends Screen {

	// Half the side of the square before it shrinks.
	private static final int HALF_SIZE = 20;

	private final Screen parent;
	protected Animation animation;
	private long startTime = System.nanoTime();

	public ParticleDisplayScreen(Screen parent, Component title) {
		super(title);
		this.parent = parent;
	}

	public void startAnimation() {
		this.startTime = System.nanoTime();
	}

	@Override
	public void m_6305_(PoseStack matrices, int mouseX, int mouseY, float delta) {
		m_93215_(matrices, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
		if (this.animation != null) {
			double seconds = (System.nanoTime() - this.startTime) / 1e9D;
			// Elapsed time wraps by the duration: with 0.5 s, a time of 1.2 s is 0.2 s into a
			// loop, which is progress 0.4.
			double progress = seconds % this.animation.duration / this.animation.duration;
			// The curve value shrinks the half side: EaseIn at 0.4 gives 0.16, so half is round(20
			// × 0.84) = 17.
			int half = (int) Math.round(HALF_SIZE * (1 - this.animation.curveType.apply(progress)));
			// The square is centred at x 70 and halfway down the screen, and it vanishes when the
			// curve reaches 1.
			m_93172_(matrices, 70 - half, this.f_96544_ / 2 - half, 70 + half, this.f_96544_ / 2 + half, 0xFFFFFFFF);
		}
		super.m_6305_(matrices, mouseX, mouseY, delta);
	}

	@Override
	public void m_7379_() {
		this.f_96541_.m_91152_(this.parent);
	}
}
