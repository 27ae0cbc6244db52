/*
 * Simulates cloth built from meshes. addMesh turns vertices into shared points, keeps the mesh
 * quads as point indices and adds one distance constraint for each distinct quad edge. update
 * moves every unlocked point by its Verlet velocity plus gravity and wind, then relaxes all
 * constraints iterations times; render reads the current points through the stored quads. The
 * quads index into points, so the two lists must stay in step.
 */
package net.draverix.physics.verlet;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.draverix.model.ColladaMesh;

import org.joml.Matrix4d;
import org.joml.Matrix4f;
import org.joml.Vector3d;
import org.joml.Vector3dc;

/**
 * Cloth as points moved by Verlet integration and held together by distance constraints.
 */
public class VerletSimulation {
	private final Vector3d gravity;
	private final int iterations;
	private final double damping;
	private final Vector3d wind;

	private final List<VerletPoint> points = new ArrayList<>();
	private final List<Constraint> constraints = new ArrayList<>();
	private final List<ColladaMesh.Quad> quads = new ArrayList<>();

	public int textureID;
	public int brightness;
	public boolean destroyed;

	public VerletSimulation(Vector3dc gravity, int iterations, double damping, Vector3dc wind) {
		this.gravity = new Vector3d(gravity);
		this.iterations = iterations;
		this.damping = damping;
		this.wind = new Vector3d(wind);
	}

	/**
	 * Adds the mesh's vertices as points (equal positions become one point, so neighbouring faces
	 * stay joined), locks its top edge (smallest y) or every point, and joins the corners of each
	 * quad with constraints at their current distance.
	 */
	public void addMesh(ColladaMesh mesh, Matrix4d transform, boolean lockAll) {
		double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (Vector3d position : mesh.positions) {
			minY = Math.min(minY, position.y);
			maxY = Math.max(maxY, position.y);
		}
		// Exported coordinates are rounded, so the top edge is found with a small tolerance.
		double topY = minY + (maxY - minY) * 1.0E-4D;

		// Keyed by the untransformed position and kept only for this call, so separate addMesh
		// calls never share points.
		Map<Vector3d, Integer> merged = new HashMap<>();
		int[] pointOf = new int[mesh.positions.size()];
		for (int i = 0; i < pointOf.length; i++) {
			// Adding zero turns -0 into 0, which would otherwise be a different key.
			Vector3d position = new Vector3d(mesh.positions.get(i)).add(0.0D, 0.0D, 0.0D);
			pointOf[i] = merged.computeIfAbsent(position, key -> {
				Vector3d start = new Vector3d(key);
				if (transform != null) {
					transform.transformPosition(start);
				}
				// The lock test uses the untransformed y, so the top edge is the mesh's own,
				// whatever the transform does.
				points.add(new VerletPoint(start, lockAll || key.y <= topY));
				return points.size() - 1;
			});
		}

		Set<Long> edges = new HashSet<>();
		for (ColladaMesh.Quad quad : mesh.quads) {
			int[] corners = new int[4];
			for (int c = 0; c < 4; c++) {
				corners[c] = pointOf[quad.corners()[c]];
			}
			quads.add(new ColladaMesh.Quad(corners, quad.uvs()));
			for (int c = 0; c < 4; c++) {
				int a = Math.min(corners[c], corners[(c + 1) % 4]);
				int b = Math.max(corners[c], corners[(c + 1) % 4]);
				// A triangle's repeated corner makes an edge of one point; shared edges count once.
				if (a != b && edges.add(((long) a << 32) | b)) {
					// The rest length is the distance after the transform, so the cloth starts at
					// rest.
					constraints.add(new Constraint(points.get(a), points.get(b), points.get(a).position.distance(points.get(b).position)));
				}
			}
		}
	}

	public List<VerletPoint> getPoints() {
		return points;
	}

	public List<ColladaMesh.Quad> getQuads() {
		return quads;
	}

	public void update(double dt) {
		// Verlet integration adds acceleration times dt squared: a gravity of (0, -9.8, 0) with dt
		// 0.05 moves a point by -0.0245 in y per step.
		Vector3d acceleration = new Vector3d(gravity).add(wind).mul(dt * dt);
		Vector3d velocity = new Vector3d();
		for (VerletPoint point : points) {
			if (!point.locked) {
				// velocity is the last step's motion scaled by damping: 1 keeps all of it, and 0
				// stops the point on every step.
				point.position.sub(point.previous, velocity).mul(damping);
				// previous must take the old position before position moves, or the next velocity
				// would be lost.
				point.previous.set(point.position);
				point.position.add(velocity).add(acceleration);
			}
		}

		Vector3d delta = new Vector3d();
		// Each pass starts from the positions left by the previous constraints, so more iterations
		// bring the edges closer to their rest lengths.
		for (int i = 0; i < iterations; i++) {
			for (Constraint constraint : constraints) {
				constraint.solve(delta);
			}
		}
	}

	/**
	 * Draws the quads with textureID and the packed light in brightness; the caller sets the
	 * shader.
	 */
	public void render(PoseStack poseStack) {
		RenderSystem.m_157453_(0, textureID);
		BufferBuilder builder = Tesselator.m_85913_().m_85915_();
		builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85820_);
		// A white tint leaves the texture colours as they are.
		render(poseStack, builder, new float[] { 1.0F, 1.0F, 1.0F }, brightness, 0);
		BufferUploader.m_231202_(builder.m_231175_());
	}

	/**
	 * Writes the quads into the consumer, tinted by the red, green and blue of color.
	 */
	public void render(PoseStack poseStack, VertexConsumer consumer, float[] color, int light, int overlay) {
		Matrix4f pose = poseStack.m_85850_().m_85861_();
		for (ColladaMesh.Quad quad : quads) {
			for (int c = 0; c < 4; c++) {
				// Corners index into points, so the drawing follows the simulated positions; uvs
				// holds two floats for each corner, eight for each quad.
				Vector3d p = points.get(quad.corners()[c]).position;
				consumer.m_85982_(pose, (float) p.x, (float) p.y, (float) p.z).m_85950_(color[0], color[1], color[2], 1.0F)
						.m_7421_(quad.uvs()[c * 2], quad.uvs()[c * 2 + 1]).m_86008_(overlay).m_85969_(light).m_5752_();
			}
		}
	}

	private record Constraint(VerletPoint a, VerletPoint b, double rest) {
		// Moves the two points along their line until they are rest apart; a locked point stays
		// and its partner takes the whole correction.
		void solve(Vector3d delta) {
			b.position.sub(a.position, delta);
			double length = delta.length();
			// A zero length gives no direction to push along, and two locked points may not move.
			if (length == 0.0D || (a.locked && b.locked)) {
				return;
			}
			// Example: a at 0, b at 3 and rest 2 give a delta of 1; with neither locked, each
			// point moves 0.5 inward and they end 2 apart.
			delta.mul((length - rest) / length);
			if (a.locked) {
				b.position.sub(delta);
			} else if (b.locked) {
				a.position.add(delta);
			} else {
				delta.mul(0.5D);
				a.position.add(delta);
				b.position.sub(delta);
			}
		}
	}
}
