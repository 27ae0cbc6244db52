/*
 * Writes small COLLADA cape models and PNG textures into the capes config folder. It then checks
 * the cape selection, preview and customization screens through Host.run frames, and tests
 * ColladaParser and VerletSimulation directly. cape() writes a model's files and mesh() parses one
 * back. Config saved by one Host.run stays for the next run in the same test, which the
 * preselection and customization checks depend on.
 */
package net.draverix.cloth;

import static java.lang.invoke.MethodHandles.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import java.util.*;

import javax.imageio.ImageIO;

import net.draverix.Host;
import net.draverix.config.ConfigClient;
import net.draverix.model.*;
import net.draverix.physics.PhysicsMod;
import net.draverix.physics.settings.cloth.CapeDisplayScreen;
import net.draverix.physics.verlet.VerletSimulation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

import org.joml.Vector3d;
import org.junit.jupiter.api.*;

class CapeTest {
	static final Path DIR = Host.CONFIG.resolve("capes");
	static final String OPEN = "click 120 104\nclick 200 46\n", DRAW = " vertices drawn, texture #";

	@BeforeEach
	void reset() throws Exception {
		Host.reset();
		Files.createDirectories(DIR);
	}

	// a strip of quads, y down; corners index position and uv
	static void cape(String name, boolean tris, int rows, boolean png) throws Exception {
		// With rows 2 the points are (0,0), (1,0), (0,1), (1,1), (0,2), (1,2): x alternates
		// between 0 and 1, and y steps down every two points.
		String v = "", p = "", n = "";
		for (int i = 0; i < rows * 2 + 2; i++)
			v += i % 2 + " " + i / 2 + " 0 ";
		for (int i = 0; i < rows * 2; i += 2, n += "4 ")
			for (int c : tris ? new int[] { i, i + 1, i + 3, i, i + 3, i + 2 } : new int[] { i, i + 1, i + 3, i + 2 })
				p += c + " " + c + " ";
		String in = "<input semantic='VERTEX' offset='0'/><input semantic='TEXCOORD' source='#p' offset='1'/><p>" + p + "</p>";
		Files.writeString(DIR.resolve(name + ".dae"), "<COLLADA><geometry><mesh><source id='p'><float_array>" + v
				+ "</float_array><technique_common><accessor stride='3'/></technique_common></source><vertices><input semantic='POSITION' source='#p'/></vertices>"
				+ (tris ? "<triangles count='" + rows * 2 + "'>" + in + "</triangles>" : "<polylist count='" + rows + "'><vcount>" + n + "</vcount>" + in + "</polylist>")
				+ "</mesh></geometry></COLLADA>");
		if (png)
			ImageIO.write(new BufferedImage(1, 1, 2), "png", DIR.resolve(name + ".png").toFile());
	}

	static ColladaMesh mesh(String name) {
		return ColladaParser.loadStaticModel(DIR.resolve(name).toFile());
	}

	@Test
	void listsValidCapesAndStoresAndPreselectsTheChosenOne() throws Exception {
		cape("red", true, 3, true);
		cape("blue", false, 2, true);
		cape("nopng", false, 2, false);
		// f opens Cloth Settings and Capes, then clicks the first row. g only opens Capes, after
		// f's choice was stored.
		String[] f = Host.run(OPEN + "click 200 46\n"), g = Host.run(OPEN);
		assertTrue(f[1].contains("\"Capes\" at 187,42") && f[1].contains("\"Banner Physics Range: 16\" at 130,67"));
		assertTrue(f[2].startsWith("== CapeSelectionScreen \"Cape Selection\"") && f[2].contains("red\" at") && f[2].contains("blue\" at"), f[2]);
		assertFalse(f[2].contains("png\"") || f[2].contains(".dae") || f[2].contains(DRAW));
		// Files.list has no order
		String first = "\n" + (f[2].indexOf("red\"") < f[2].indexOf("blue\"") ? 24 : 8) + DRAW;
		for (var s : new String[] { f[3], g[2] })
			assertTrue(s.contains("fill 90,34 to 310,59 #FF808080") && s.contains(first), s);
	}

	@Test
	void previewTurnsAndDoneDestroysEverySimulation() throws Exception {
		cape("blue", false, 2, true);
		ClientLevel[] levels = { new ClientLevel(), new ClientLevel() };
		for (var l : levels)
			PhysicsMod.getInstance(l).getPhysicsWorld().getVerletSimulations().add(new VerletSimulation(new Vector3d(), 1, 1, new Vector3d()));
		// The spin and the preview simulation are private fields, read through VarHandles from a
		// private lookup.
		var look = privateLookupIn(CapeDisplayScreen.class, lookup());
		var spin = look.findVarHandle(CapeDisplayScreen.class, "rotationSpeed", double.class);
		var sim = look.findVarHandle(CapeDisplayScreen.class, "dummySim", VerletSimulation.class);
		// speed[k] is the spin seen just before command k is read, that is, after k commands. The
		// 11 slots cover the nine commands plus the final read that returns null.
		double[] speed = new double[11];
		VerletSimulation[] shown = new VerletSimulation[1];
		String[] f = Host.run(new BufferedReader(new StringReader(OPEN + "click 200 46\nwait 100\nhover 85 190\nhover 35 190\nclick 70 190\nclick 150 223\nclick 255 223\n")) {
			int line;

			@Override
			public String readLine() throws IOException {
				if (Minecraft.m_91087_().f_91080_ instanceof CapeDisplayScreen s) {
					speed[line] = (double) spin.get(s);
					shown[0] = (VerletSimulation) sim.get(s);
				}
				line++;
				return super.readLine();
			}
		});
		assertTrue(f[3].contains("8" + DRAW) && f[4].contains("8" + DRAW), f[4]);
		// ">" and "<" set their spin each frame, "?" the start spin
		assertTrue(speed[5] == 6 && speed[6] == -6 && speed[7] > 0);
		// the locked top corners, (0,0,0) and (1,0,0), turn about the cape's centre
		var p = shown[0].getPoints();
		// add writes into a new vector and leaves the point unchanged. A sum of (1,0,0) means the
		// corners' midpoint is still (0.5,0,0).
		assertTrue(p.get(0).position.z != 0 && p.get(0).position.add(p.get(1).position, new Vector3d()).distance(1, 0, 0) < 1e-9);
		// Frame 8 is the click at 150,223, which prints a request to open the capes folder. Frame
		// 9 is Done, back on Cloth Settings.
		assertTrue(f[8].contains("open config/physicsmod/capes") && f[9].startsWith("== ClothSettingsScreen"), f[8]);
		for (var l : levels)
			assertTrue(PhysicsMod.getInstance(l).getPhysicsWorld().getVerletSimulations().get(0).destroyed);
	}

	@Test
	void customizationAddsRemovesStoresAndTintsTheCapeButton() throws Exception {
		cape("blue", false, 2, true);
		// Frames: 3 customization, 4 +ALL added, 5 +ALL removed at 325,44, 8 Steve typed and
		// added, 9 back on selection, 10 reopened, 11 +ALL added again, 12 back on selection.
		String[] f = Host.run(OPEN + "click 325 44\nclick 228 223\nclick 325 44\nclick 100 223\ntype Steve\nclick 173 223\nclick 295 223\nclick 325 44\nclick 228 223\nclick 295 223\n");
		String tint = "cape_edit.png, color ", steve = "\"Steve\" at 185,41";
		assertTrue(f[2].contains(tint + "1.00,1.00,1.00") && f[3].startsWith("== CapeCustomizationScreen \"Cape Customization ("));
		assertTrue(f[4].contains("\"+ALL\" at 188,41") && !f[5].contains("+ALL") && f[8].contains(steve) && f[10].contains(steve));
		// The cape_edit button is white with no entries, green with only Steve, and blue once +ALL
		// joins him.
		assertTrue(f[9].contains(tint + "0.54,0.90,0.26") && f[12].contains(tint + "0.26,0.75,0.90"), f[9]);
		// reload reads the file back, which shows that both entries were saved under the file name
		// blue.dae.
		ConfigClient.reload();
		assertEquals(Set.of("Steve", "+ALL"), ConfigClient.getCapeSettings("blue.dae"));
	}

	@Test
	void colladaTrianglesPolylistAndUnreadableFiles() throws Exception {
		cape("t", true, 2, true);
		cape("q", false, 2, false);
		ColladaMesh t = mesh("t.dae"), q = mesh("q.dae");
		// Each triangle becomes one quad, so t's two rows give four quads, while q's polylist
		// gives one quad per row. Both have 2 × 2 + 2 = 6 points.
		assertEquals(List.of(6, 4, 6, 2), List.of(t.positions.size(), t.quads.size(), q.positions.size(), q.quads.size()));
		// a triangle repeats its last corner; COLLADA's v runs up
		assertArrayEquals(new int[] { 0, 3, 2, 2 }, t.quads.get(1).corners());
		assertArrayEquals(new int[] { 2, 3, 5, 4 }, q.quads.get(1).corners());
		// Corners 0, 1, 3, 2 sit at uv (0,0), (1,0), (1,1), (0,1). Turning v into 1 - v gives 0,1,
		// 1,1, 1,0, 0,0.
		assertArrayEquals(new float[] { 0, 1, 1, 1, 1, 0, 0, 0 }, q.quads.get(0).uvs());
		Files.writeString(DIR.resolve("t.dae"), "not COLLADA");
		assertNull(mesh("t.dae"));
		assertNull(mesh("missing.dae"));
		// the only cape listed: no cape drawn, no error
		String[] f = Host.run(OPEN + "click 200 46\n");
		assertTrue(f[3].startsWith("== CapeSelectionScreen") && f[3].contains("fill 90,34 to 310,59") && !f[3].contains(DRAW), f[3]);
	}

	@Test
	void constraintsKeepEdgeLengthsAndLockedPointsStay() throws Exception {
		cape("t", true, 3, false);
		var start = mesh("t.dae").positions;
		var sim = new VerletSimulation(new Vector3d(0, 9.81, 0), 45, 0.93, new Vector3d(3, 0, 0));
		sim.addMesh(mesh("t.dae"), null, false);
		for (int i = 0; i < 60; i++)
			sim.update(1 / 60.0);
		var p = sim.getPoints();
		for (int i = 0; i < 8; i++)
			assertEquals(i < 2, p.get(i).position.equals(start.get(i)));
		for (var quad : sim.getQuads())
			for (int c = 0, a, b; c < 4; c++)
				assertEquals(start.get(a = quad.corners()[c]).distance(start.get(b = quad.corners()[(c + 1) % 4])), p.get(a).position.distance(p.get(b).position), 0.01);
	}
}
