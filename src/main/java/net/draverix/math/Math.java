/*
 * Linear interpolation: lerp(2, 6, 0.25) gives 2 + 4 × 0.25 = 3, and a t outside 0..1
 * extrapolates.
 */
package net.draverix.math;

public final class Math {
	public static double lerp(double a, double b, double t) {
		return a + (b - a) * t;
	}
}
