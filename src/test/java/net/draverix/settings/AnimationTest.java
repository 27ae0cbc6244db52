/*
 * Tests the despawn animation screens through Host.run frames and the JSON file they save: the
 * list with its live preview, adding, editing, removing and resetting, the search screen opened
 * from General Settings, and the curve functions. half() measures the preview from the white
 * square's printed fill. Several tests call Host.run more than once, and files saved in one run
 * are read by the next.
 */
package net.draverix.settings;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.draverix.Host;
import net.draverix.config.ConfigAnimations;
import net.draverix.physics.animation.CurveType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AnimationTest {
	private static final String LIST = "== AnimationSettingsScreen \"Despawn Animation Settings\"\n";

	@BeforeEach
	void reset() throws Exception {
		Host.reset();
	}

	private static String file(String name) throws Exception {
		return Files.readString(Host.CONFIG.resolve("physics_" + name + "_config.json"));
	}

	// Half the side of the preview square, centred at 70,120.
	private static int half(String frame) {
		// Uses the first opaque white fill. It checks that the square is centred horizontally on
		// 70 and ends at 120 + h below; for example, fill 60,110 to 80,130 gives h = 10.
		Matcher m = Pattern.compile("fill (\\d+),(\\d+) to (\\d+),(\\d+) #FFFFFFFF").matcher(frame);
		assertTrue(m.find(), frame);
		int h = 70 - Integer.parseInt(m.group(1));
		assertEquals(70 + h + "," + (120 + h), m.group(3) + "," + m.group(4));
		return h;
	}

	@Test
	void listPreviewsTheSelectedAnimation() throws Exception {
		// Frame 1 is the list, frame 2 comes after waiting 200, and frame 3 after clicking the
		// second row, Pop.
		String[] f = Host.run("click 120 176\nwait 200\nclick 200 72\n");
		assertTrue(f[1].startsWith(LIST + "fill 90,34 to 310,59 #FF808080\ntext \"Shrink\" at 182,41 #C2C2C2\ntext \"Pop\" at 191,66"), f[1]);
		for (String b : new String[] { "325,42 edit", "348,42 remove", "325,67 edit", "348,67 remove" }) {
			String[] p = b.split(" ");
			// Edit and remove buttons have empty labels and draw a 4-vertex icon textured from
			// physicsmod's gui folder.
			assertTrue(f[1].contains("text \"\" at " + p[0] + " #FFFFFF\n4 vertices drawn, texture physicsmod:textures/gui/" + p[1]), b);
		}
		assertTrue(half(f[2]) < half(f[1]), "shrinks");
		assertTrue(f[3].contains("fill 90,59 to 310,84 #FF808080\ntext \"**Pop\""), f[3]);
		// Selecting a row restarts the preview, so the square is larger again than the shrunk one
		// in frame 2.
		assertTrue(half(f[3]) > half(f[2]), "the selected one starts");
	}

	@Test
	void addEditRemoveAndReset() throws Exception {
		// Commands in order: open the list, Add, Cancel, Add, Save, edit Shrink, click the name
		// field, type X, Save. Frame k follows command k.
		String[] f = Host.run("click 120 176\nclick 200 223\nclick 157 223\nclick 200 223\nclick 242 223\nclick 325 45\nclick 150 45\ntype X\nclick 242 223\n");
		assertTrue(f[2].startsWith("== AnimationEditScreen \"Add Animation (some particles can't be displayed in the menu)\"\ntext \"[new]\""), f[2]);
		assertFalse(f[3].contains("new"), "Cancel stores nothing");
		assertTrue(f[5].contains("text \"new\" at 191,91"), f[5]);
		assertTrue(f[6].startsWith("== AnimationEditScreen \"Edit Animation (some particles can't be displayed in the menu)\"\ntext \"[Shrink]\""));
		assertTrue(f[9].startsWith(LIST + "fill 90,34 to 310,59 #FF808080\ntext \"ShrinkX\""), f[9]);
		// ShrinkX stays under key 0, and the added animation is stored under key 2.
		assertTrue(file("animations").matches("(?s)\\{\\s+\"0\": \\{\\s+\"name\": \"ShrinkX\".*\"2\": \\{\\s+\"name\": \"new\".*"));
		// A second run on the saved file. 348,70 is the second row's remove button, which removes
		// Pop, so the next row moves up.
		f = Host.run("click 120 176\nclick 348 70\n");
		assertTrue(f[2].contains("\"ShrinkX\" at 179,41 #C2C2C2\ntext \"new\" at 191,66"), f[2]);
		assertFalse(file("animations").contains("Pop"));
		// Reset at 110,223 opens a confirmation with YES at 145,130. YES restores Shrink and Pop
		// and drops the added animation from memory and from the file.
		f = Host.run("click 120 176\nclick 110 223\nclick 145 130\n");
		assertTrue(f[2].contains("text \"Do you really want to reset your animations?\""));
		assertTrue(f[3].contains("text \"Shrink\" at 182,41 #C2C2C2\ntext \"Pop\" at 191,66") && !f[3].contains("new"), f[3]);
		assertTrue(file("animations").contains("\"Pop\"") && !file("animations").contains("new"));
	}

	@Test
	void searchAndSelectTheDespawnAnimation() throws Exception {
		// Commands in order: General Settings, its animation button, the search field, type PO,
		// Select with no row chosen, the Pop row, Select.
		String[] f = Host.run("click 120 56\nclick 200 44\nclick 100 223\ntype PO\nclick 290 223\nclick 200 45\nclick 290 223\n");
		assertTrue(f[1].contains("text \"Despawn Animation: Shrink\" at 127,42"), f[1]);
		// The search list marks the current choice with ** and offers no Parent entry.
		assertTrue(f[2].startsWith("== AnimationSearchScreen \"Animation Search\"\ntext \"**Shrink\" at 179,41") && !f[2].contains("Parent"), f[2]);
		// Upper-case PO still keeps Pop, so the filter ignores case; Shrink is filtered out.
		assertTrue(f[4].contains("\ntext \"Pop\" at 191,41") && !f[4].contains("Shrink"), f[4]);
		assertEquals(f[4], f[5], "Select without a row");
		assertTrue(f[7].startsWith("== GeneralSettingsScreen \"General Settings\"\ntext \"Despawn Animation: Pop\""), f[7]);
		assertTrue(file("client").contains("\"despawnAnimation\": 1,"));
	}

	@Test
	void lowestFreeKeyCopyThenSaveAndFullRows() throws Exception {
		Files.createDirectories(Host.CONFIG);
		String a = "{\"name\":\"A\",\"curveType\":\"EaseOut\",\"duration\":1}";
		// Keys 0, 1 and 3 are taken, so the added animation must get key 2.
		Files.writeString(Host.CONFIG.resolve("physics_animations_config.json"), "{\"0\":" + a + ",\"1\":" + a + ",\"3\":" + a + "}");
		String[] f = Host.run("click 120 176\nclick 200 223\nclick 242 223\nclick 325 45\nclick 150 45\ntype X\nclick 157 223\n");
		// name, curve, duration, the section caption, particle and sound: each a full row
		assertTrue(f[2].contains("\"[new]\" at 114,42 #E0E0E0\ntext \"Curve: Linear\" at 201,67 #FFFFFF\ntext \"Duration: 0.5\" at 201,92 #FFFFFF\n"
				+ "text \"Effects\" at 219,117 #FFFFFF\ntext \"[<Particle>]\" at 114,142 #808080\ntext \"[<Sound>]\" at 114,167"), f[2]);
		assertEquals("new", ConfigAnimations.animations.get(2).name);
		// Frame 7 follows Cancel on the edit of row 0. The list, the in-memory animation and the
		// file all still say A, so the edit changes a copy that only Save writes back.
		assertTrue(f[7].contains("text \"A\" at 197,41") && !f[7].contains("AX"), f[7]);
		assertEquals("A", ConfigAnimations.animations.get(0).name);
		assertFalse(file("animations").contains("AX"));
	}

	@Test
	void curveValues() {
		// Rows follow CurveType's declaration order. The table assumes exactly three constants,
		// since a fourth would index past it. All curves meet at 0 and 1 and differ only at 0.5.
		double[][] expected = { { 0, 0.5, 1 }, { 0, 0.25, 1 }, { 0, 0.75, 1 } };
		for (CurveType curve : CurveType.values()) {
			for (int i = 0; i < 3; i++) {
				assertEquals(expected[curve.ordinal()][i], curve.apply(i / 2.0), 1e-9, curve + " at " + i / 2.0);
			}
		}
	}
}
