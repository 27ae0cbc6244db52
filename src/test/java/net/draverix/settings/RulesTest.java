/*
 * Tests the mob and block rule screens through Host.run frames and their saved JSON. It covers
 * filtering the list, toggling physics in an edit screen, Done versus Cancel, and the reset popup.
 * It also checks the options AdjustableUtil builds from an object's fields. rows() reduces a frame
 * to its minecraft: entries so that lists compare as plain strings.
 */
package net.draverix.settings;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.draverix.Host;
import net.draverix.physics.animation.Animation;
import net.draverix.physics.animation.CurveType;
import net.draverix.physics.settings.blocks.BlockSetting;
import net.draverix.physics.settings.gui.*;
import net.draverix.physics.settings.gui.legacy.*;
import net.draverix.physics.vines.AdjustableUtil;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RulesTest {
	@BeforeEach
	void reset() throws Exception {
		Host.reset();
	}

	static String rows(String frame) {
		// text "minecraft: is 16 characters, so a line text "minecraft:cow" at 44,41 yields cow.
		// Entries are joined with spaces in frame order.
		return Stream.of(frame.split("\n")).filter(l -> l.startsWith("text \"minecraft:")).map(l -> l.substring(16, l.indexOf("\" at")))
				.collect(Collectors.joining(" "));
	}

	static String file(String name) throws Exception {
		return Files.readString(Host.CONFIG.resolve("physics_" + name + "_config.json"));
	}

	@Test
	void mobRulesFilterEditAndCancel() throws Exception {
		// Each key 259 removes one typed letter, taking the filter from ow back to empty in frames
		// 6 and 7.
		String[] f = Host.run("click 280 56\nclick 200 44\nclick 90 223\ntype O\ntype W\nkey 259\nkey 259\nclick 200 44\nclick 120 44\n"
				+ "click 255 223\nclick 200 44\nclick 120 44\nclick 145 223\nclick 200 44\n");
		assertTrue(f[2].startsWith("== MobCustomizeScreen \"Mob Rules\"") && f[2].contains("\"[Search...]\" at 44,219"), f[2]);
		assertEquals("cow creeper pig skeleton zombie", rows(f[3]));
		// O keeps the ids containing o and drops creeper and pig; adding W leaves only cow.
		assertEquals("cow skeleton zombie", rows(f[4]));
		assertEquals("cow", rows(f[5]));
		assertEquals(rows(f[4]), rows(f[6]));
		assertEquals(rows(f[3]), rows(f[7]));
		assertTrue(f[8].startsWith("== MobEditScreen \"Edit Mob minecraft:cow\"\ntext \"Physics: ON\" at 89,42"));
		// Frame 9 toggles physics and Done at 255,223 keeps it, so frame 11 reopens cow still OFF.
		assertTrue(f[9].contains("\"Physics: OFF\" at 86,42"));
		assertTrue(f[10].startsWith("== MobCustomizeScreen"));
		assertTrue(f[11].contains("\"Physics: OFF\""));
		// Frame 12 toggled physics back ON, but Cancel at 145,223 dropped that change, so the
		// reopened edit screen still says OFF.
		assertTrue(f[14].contains("\"Physics: OFF\""));
		assertTrue(file("mobs").contains("\"minecraft:cow\": {\n    \"physics\": false"));
	}

	@Test
	void blockRulesKeepTheirDespawnAnimationAndReset() throws Exception {
		// Typing STONE in capitals still finds stone. 280,44 opens the animation choice, 200,69
		// picks its second row, and 290,223 selects it.
		String[] f = Host.run("click 120 80\nclick 200 44\nclick 90 223\ntype STONE\nclick 200 44\nclick 280 44\nclick 200 69\nclick 290 223\n"
				+ "click 255 223\nclick 200 141\nclick 145 223\nclick 310 223\nclick 145 130\n");
		assertEquals("dirt grass_block oak_log sand stone", rows(f[3]));
		assertEquals("stone", rows(f[4]));
		assertTrue(f[5].startsWith("== BlockEditScreen \"Edit Block minecraft:stone\"\ntext \"Physics: ON\" at 89,42 #FFFFFF\n"
				+ "text \"Despawn Animation: Parent\" at 207,42"));
		// Frame 10 reopens stone from the full list. Rows sit 25 px apart starting at y 44, so y
		// 141 falls in the fifth row, stone.
		assertTrue(f[8].contains("\"Despawn Animation: Shrink\""));
		assertTrue(f[10].contains("\"Despawn Animation: Shrink\""));
		assertTrue(f[12].contains("\"Do you really want to reset your block settings?\""));
		assertTrue(f[13].startsWith("== BlockSettingsScreen"));
		// After YES the whole blocks file is an empty JSON object.
		assertEquals("{}", file("blocks"));
	}

	@Test
	void resetPopupAsksFirst() throws Exception {
		Files.createDirectories(Host.CONFIG);
		// A saved rule gives the reset something to clear.
		Files.writeString(Host.CONFIG.resolve("physics_mobs_config.json"), "{\"minecraft:cow\":{\"physics\":false}}");
		String[] f = Host.run("click 280 56\nclick 200 44\nclick 310 223\nclick 200 44\nclick 255 130\nclick 200 44\nclick 145 223\nclick 310 223\n"
				+ "click 145 130\nclick 200 223\nclick 200 223\n");
		String popup = "fill 0,0 to 400,240 #C0000000\ntext \"Do you really want to reset your mob settings?\" at 62,100 #FFFFFF\n"
				+ "text \"YES\" at 136,126 #FFFFFF\ntext \"NO\" at 249,126";
		assertTrue(f[3].contains(popup), f[3]);
		// Frame 4 clicked a row behind the popup: the popup stays and no edit screen opens.
		assertTrue(f[4].startsWith("== MobCustomizeScreen") && f[4].contains(popup), f[4]);
		// NO at 255,130 closes the popup, and frame 6 shows the rule still OFF.
		assertFalse(f[5].contains("Do you"));
		assertTrue(f[6].contains("\"Physics: OFF\""));
		assertTrue(f[9].startsWith("== MobSettingsScreen"));
		assertEquals("{}", file("mobs"));
		// the new Mob Settings returns to the old one
		assertTrue(f[10].startsWith("== MobSettingsScreen") && f[11].startsWith("== PhysicsSettingsScreen"));
	}

	@Test
	void adjustableFieldsMapToOptions() {
		Animation a = new Animation("a", CurveType.EaseOut, 0.5);
		int[] runs = new int[2];
		// The two runnables count their calls in runs[0] and runs[1].
		List<LegacyOption> o = AdjustableUtil.generateOptions(null, a, () -> runs[0]++, () -> runs[1]++);
		assertEquals(List.of(TextOption.class, CycleOption.class, ProgressOption.class, LabelOption.class, ParticleOption.class, SoundOption.class),
				o.stream().map(Object::getClass).toList());
		// m_5716_ on the curve cycle moves the curve from EaseOut to Linear.
		o.get(1).createButton(null, 0, 0, 150).m_5716_(0, 0);
		assertEquals(CurveType.Linear, a.curveType);
		// At x 400, past the slider's end, the duration takes its upper limit, 5.
		o.get(2).createButton(null, 0, 0, 150).m_5716_(400, 0);
		assertEquals(5, a.duration);
		// regenerate after a cycle only
		assertArrayEquals(new int[] { 1, 2 }, runs);
		List<LegacyOption> b = AdjustableUtil.generateOptions(null, new BlockSetting());
		// A block setting maps to a physics cycle and an animation choice that offers Parent.
		assertEquals(List.of(CycleOption.class, AnimationOption.class), b.stream().map(Object::getClass).toList());
		assertEquals("Physics: ON", b.get(0).createButton(null, 0, 0, 150).m_6035_().m_6111_());
		assertTrue(((AnimationOption) b.get(1)).addParent);
	}
}
