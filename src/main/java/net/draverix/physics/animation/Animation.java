/*
 * Holds one despawn animation, with each field tagged by @Adjustable to give its label, range,
 * kind and section. copy builds a new instance through the constructor and then runs set, so set
 * is the one place that lists all five fields; a new field must be added there.
 */
package net.draverix.physics.animation;

import net.draverix.physics.vines.Adjustable;
import net.draverix.physics.vines.Adjustable.Kind;

/**
 * A despawn animation: the object shrinks along the curve over the duration.
 */
public class Animation {
	@Adjustable("Name")
	public String name;
	@Adjustable("Curve")
	public CurveType curveType;
	// In seconds.
	@Adjustable(value = "Duration", min = 0.05, max = 5, step = 0.05)
	public double duration;
	// Particle and sound ids, empty for none.
	@Adjustable(value = "Particle", kind = Kind.PARTICLE, section = "Effects")
	public String particle = "";
	@Adjustable(value = "Sound", kind = Kind.SOUND)
	public String sound = "";

	public Animation(String name, CurveType curveType, double duration) {
		this.name = name;
		this.curveType = curveType;
		this.duration = duration;
	}

	public Animation copy() {
		Animation copy = new Animation(name, curveType, duration);
		copy.set(this);
		return copy;
	}

	public void set(Animation other) {
		name = other.name;
		curveType = other.curveType;
		duration = other.duration;
		particle = other.particle;
		sound = other.sound;
	}
}
