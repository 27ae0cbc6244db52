/*
 * Holds one level's Verlet simulations in a list that callers change directly through the getter,
 * plus a shared gravity vector of 9.81 pointing down along y.
 */
package net.draverix.physics;

import java.util.ArrayList;
import java.util.List;

import net.draverix.physics.verlet.VerletSimulation;

import org.joml.Vector3d;
import org.joml.Vector3dc;

public class DynamicsWorld {
	public static final Vector3dc DEFAULT_GRAVITY = new Vector3d(0.0D, -9.81D, 0.0D);

	private final List<VerletSimulation> verletSimulations = new ArrayList<>();

	public List<VerletSimulation> getVerletSimulations() {
		return verletSimulations;
	}
}
