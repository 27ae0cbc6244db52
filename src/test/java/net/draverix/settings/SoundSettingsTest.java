/*
 * Tests the sound settings screen through Host.run frames and its saved client config. It also
 * tests the CycleOption and ProgressOption widgets on their own, driven by m_5716_ with an x and y
 * position. A frame shows the tooltip of the widget under the pointer, and no tooltip when the
 * pointer is off every widget.
 */
package net.draverix.settings;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.Set;

import net.draverix.Host;
import net.draverix.config.ConfigClient;
import net.draverix.physics.settings.gui.legacy.CycleOption;
import net.draverix.physics.settings.gui.legacy.ProgressOption;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SoundSettingsTest {
	@BeforeEach
	void reset() throws Exception {
		Host.reset();
	}

	@Test
	void soundSettingsChangeSaveAndComeBack() throws Exception {
		String[] f = Host.run("click 120 152\nclick 200 44\nclick 300 69\nclick 200 223\n");
		assertTrue(f[1].contains("text \"Impact Sounds: ON\" at 151,42 #FFFFFF\ntext \"Sound Volume: 1.00\" at 148,67"), f[1]);
		// Frame 2 follows the click at 200,44, which both toggles the option and shows its tooltip
		// at that point.
		assertTrue(f[2].contains("\"Impact Sounds: OFF\" at 148,42"));
		assertTrue(f[2].contains("tooltip at 200,44: Sound effects when physics / objects collide"));
		// (300 - 51) / 302 of 0.1..2.0 is 1.6665
		assertTrue(f[3].contains("\"Sound Volume: 1.67\" at 148,67"));
		assertTrue(f[3].contains("tooltip at 300,69: This is multiplied by the blocks / volume"));
		assertTrue(f[4].startsWith("== PhysicsSettingsScreen"));
		String json = Files.readString(Host.CONFIG.resolve("physics_client_config.json"));
		// The file holds the 1.67 shown on the slider, not the raw 1.6665.
		assertTrue(json.contains("\"impactSounds\": false,\n  \"soundVolume\": 1.67,"), json);
		// A fresh run reads the saved file back into the screen.
		String again = Host.run("click 120 152\n")[1];
		assertTrue(again.contains("\"Impact Sounds: OFF\"") && again.contains("\"Sound Volume: 1.67\""), again);
	}

	@Test
	void onOffCyclesThroughItsSetter() {
		boolean[] on = { true };
		// The getter reads on[0] and the setter writes the new value, so each m_5716_ flips both
		// the label and on[0].
		AbstractWidget button = CycleOption.createOnOff("A", o -> on[0], (o, option, value) -> on[0] = value).createButton(null, 0, 0, 150);
		assertEquals("A: ON", button.m_6035_().m_6111_());
		button.m_5716_(0, 0);
		assertEquals("A: OFF", button.m_6035_().m_6111_());
		assertFalse(on[0]);
		button.m_5716_(0, 0);
		assertEquals("A: ON", button.m_6035_().m_6111_());
	}

	@Test
	void sliderSnapsToItsStepWithinItsRange() {
		double[] v = { 1 };
		// 300 px of travel from x 4; 0.12 and 1.98 are off the 0.05 grid
		AbstractWidget slider = new ProgressOption("V", 0.12, 1.98, 0.05F, o -> v[0], (o, value) -> v[0] = value,
				(o, option) -> Component.m_237113_("V: " + option.get(o)), null).createButton(null, 0, 0, 308);
		slider.m_5716_(0, 0);
		// The ends come back as given, 0.12 and 1.98, even though neither lies on the grid.
		assertEquals(0.12, v[0]);
		slider.m_5716_(400, 0);
		assertEquals(1.98, v[0]);
		slider.m_5716_(100, 0); // 0.7152
		// The click is (100 - 4) / 300 = 0.32 of the way along, and 0.12 + 0.32 × 1.86 = 0.7152.
		// Snapped to the nearest 0.05 step, that gives 0.7.
		assertEquals(0.7, v[0]);
		assertEquals("V: 0.7", slider.m_6035_().m_6111_());
	}

	@Test
	void noTooltipOffTheWidgets() throws Exception {
		// left of a row, the gap between rows, below the last row
		String[] f = Host.run("click 120 152\nhover 20 44\nhover 200 58\nhover 200 120\n");
		// Frames 2 to 4 follow the three hovers; frame 1 is the opened screen.
		for (int i = 2; i < 5; i++) {
			assertFalse(f[i].contains("tooltip"), f[i]);
		}
	}

	@Test
	void anAbsentConfigGivesTheDefaults() {
		// Nothing is saved between these writes and reload, so reload must reset each changed
		// field to its default, including the cape map.
		ConfigClient.impactSounds = false;
		ConfigClient.soundVolume = 0.5F;
		ConfigClient.selectedPhysicsCape = "c";
		ConfigClient.setCapeSettings("c", Set.of("p"));
		ConfigClient.reload();
		assertTrue(ConfigClient.impactSounds);
		assertEquals(1F, ConfigClient.soundVolume);
		assertNull(ConfigClient.selectedPhysicsCape);
		assertEquals(Set.of(), ConfigClient.getCapeSettings("c"));
	}
}
