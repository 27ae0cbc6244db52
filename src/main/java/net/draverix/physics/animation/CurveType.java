/*
 * Easing curves over progress: at 0.5, Linear gives 0.5, EaseIn 0.25 and EaseOut 0.75.
 */
package net.draverix.physics.animation;

/**
 * How an animation runs over its duration.
 */
public enum CurveType {
	Linear, EaseIn, EaseOut;

	// Maps the progress 0..1 of an animation to 0..1.
	public double apply(double progress) {
		return switch (this) {
			case Linear -> progress;
			case EaseIn -> progress * progress;
			case EaseOut -> progress * (2 - progress);
		};
	}
}
