/*
 * Renders banners at several distances from a player through Host.run. It tells cloth banners from
 * vanilla ones by the printed draw lines: a cloth banner draws the pole, the bar and a 200-vertex
 * flag mesh per pattern layer. PhysicsMod.instances is cleared before each test so that sims()
 * finds the one world created during the run.
 */
package net.draverix.cloth;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;

import net.draverix.Host;
import net.draverix.physics.PhysicsMod;
import net.draverix.physics.verlet.VerletSimulation;

import org.joml.Vector3d;
import org.junit.jupiter.api.*;

class BannerTest {
	static final String CLOTH = "model part pole drawn\nmodel part bar drawn\n200 vertices drawn", VANILLA = "model part bar drawn\nmodel part flag drawn";

	@BeforeEach
	void reset() throws Exception {
		Host.reset();
		PhysicsMod.instances.clear();
	}

	/**
	 * Takes the first instance's world, so it relies on the cleared map holding a single instance.
	 */
	static List<VerletSimulation> sims() {
		return PhysicsMod.instances.values().iterator().next().getPhysicsWorld().getVerletSimulations();
	}

	@Test
	void nearBannerIsClothUntilCapeSelectionCloses() throws Exception {
		var first = new ArrayList<Vector3d>();
		String[] f = Host.run(new BufferedReader(new StringReader("player 0 64 0\nbanner 3 64 0 base red stripe_top white\nbanner 3 64 0\nbanner 40 64 0\nclick 120 104\nclick 200 46\nclick 255 223\nbanner 3 64 0\n")) {
			int line;

			@Override
			public String readLine() throws IOException {
				// ++line reaches 3 on the third readLine, after the player and the patterned
				// banner have run, so first holds the flag's points as first built.
				if (++line == 3)
					sims().get(0).getPoints().forEach(p -> first.add(new Vector3d(p.position)));
				return super.readLine();
			}
		});
		// one flag draw a layer, in order, with its pattern and dye
		assertTrue(f[2].contains(CLOTH + ", texture minecraft:entity/banner/base, color 0.69,0.18,0.15,1.00\n200 vertices drawn, texture minecraft:entity/banner/stripe_top, color 0.98,1.00,1.00,1.00\n") && !f[2].contains("flag") && f[4].contains(VANILLA) && f[8].contains(CLOTH), f[2]);
		// the flag hangs from its top row of six points
		for (int i = 0; i < 66; i++)
			assertEquals(i < 6, sims().get(0).getPoints().get(i).position.equals(first.get(i)));
		// Done on the cape selection destroyed the first flag's simulation, and the last banner
		// line built a second, live one.
		assertEquals(List.of(true, false), sims().stream().map(s -> s.destroyed).toList());
	}

	@Test
	void vanillaBeyondRangeOrWithoutLevel() throws Exception {
		// made before the player, banner 3 has no level (a GUI); the slider sets range 20
		String[] f = Host.run("banner 3 64 0\nplayer 0 64 0\nbanner 3 64 0\nbanner 16 64 0\nbanner 15 64 5\nclick 120 104\nclick 130 71\nbanner 16 64 0\nbanner 20 64 0\n");
		// Three banners stay vanilla: the one without a level (frame 3), distance 16 with range 16
		// (frame 4), and distance 20 with range 20 (frame 9). The banner at 15,64,5 is about 15.8
		// away and becomes cloth.
		for (int i : new int[] { 3, 4, 9 })
			assertTrue(f[i].contains(VANILLA), f[i]);
		assertTrue(f[5].contains(CLOTH) && f[7].contains("Range: 20") && f[8].contains(CLOTH));
	}
}
