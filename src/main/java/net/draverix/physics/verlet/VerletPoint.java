/*
 * One cloth point; previous starts equal to position, so the first step has no velocity, and the
 * given position vector is stored as it is, not copied.
 */
package net.draverix.physics.verlet;

import org.joml.Vector3d;

public class VerletPoint {
	public final Vector3d position;
	public final Vector3d previous;
	public boolean locked;

	public VerletPoint(Vector3d position, boolean locked) {
		this.position = position;
		this.previous = new Vector3d(position);
		this.locked = locked;
	}
}
