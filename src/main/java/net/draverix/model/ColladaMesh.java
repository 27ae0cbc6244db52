/*
 * Holds a mesh as a list of points plus four-corner faces whose corners index into that list;
 * ColladaParser fills both lists.
 */
package net.draverix.model;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3d;

public class ColladaMesh {
	public final List<Vector3d> positions = new ArrayList<>();
	public final List<Quad> quads = new ArrayList<>();

	/**
	 * Four corners, each an index into a point list, with their u,v pairs. A triangle repeats
	 * its last corner.
	 */
	public record Quad(int[] corners, float[] uvs) {
	}
}
