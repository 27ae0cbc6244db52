/*
 * Drives the physics settings menu through Host.run, which takes newline-separated commands and
 * returns one printed frame for the starting screen plus one per command, so frame k shows the
 * state after the k-th command. The first test opens each sub-menu and returns with its Done. The
 * other two check that a button is greyed out, shows a tooltip and refuses to open, either when
 * the optifabric flag is set or when a remote server is given. Host.reset runs before each test
 * and the flag is cleared after it, so static state does not carry between tests.
 */
package net.draverix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import net.draverix.physics.StarterClient;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainMenuTest {
	/**
	 * Every main-menu frame starts with this heading line, and the tests match it by prefix to
	 * tell the menu from a sub-screen.
	 */
	private static final String MENU = "== PhysicsSettingsScreen \"Physics Settings (press F6 for something special)\"";

	@BeforeEach
	void reset() throws Exception {
		Host.reset();
	}

	@AfterEach
	void noOptifine() {
		// optifabric is static and one test sets it, so it is cleared after every test to give
		// later tests the menu's normal buttons.
		StarterClient.optifabric = false;
	}

	@Test
	void everyButtonOpensItsScreenAndDoneReturns() throws Exception {
		String[][] buttons = { { "120 56", "GeneralSettingsScreen \"General Settings\"" }, { "280 56", "MobSettingsScreen \"Mob Settings\"" },
				{ "120 80", "BlockSettingsScreen \"Block Settings\"" }, { "280 80", "VineSettingsScreen \"Dynamic Block Settings\"" },
				{ "120 104", "ClothSettingsScreen \"Cloth Settings\"" }, { "280 104", "ItemsSettingsScreen \"Item Settings\"" },
				{ "120 128", "LiquidSettingsScreen \"Liquid Settings\"" }, { "280 128", "SnowSettingsScreen \"Snow Settings\"" },
				{ "120 152", "SoundSettingsScreen \"Sound Settings\"" }, { "280 152", "ServerSettingsScreen \"Server Settings\"" } };
		StringBuilder commands = new StringBuilder();
		for (String[] button : buttons) {
			// Each button click is followed by a click on Done at 200,223, so every button adds
			// two frames: its own screen, then the menu again.
			commands.append("click ").append(button[0]).append("\nclick 200 223\n");
		}
		// Animation Settings has its Done on the right of its three buttons
		String[] frames = Host.run(commands + "click 120 176\nclick 290 223\nclick 200 218\n");
		assertTrue(frames[0].startsWith(MENU));
		assertEquals(14, frames[0].split("\n").length, "screen, title, eleven buttons and Done");
		for (int i = 0; i < buttons.length; i++) {
			// Button i was clicked by command 2i+1. For example, Snow (i = 7) gives frame 15 and
			// its Done gives frame 16.
			assertTrue(frames[2 * i + 1].startsWith("== " + buttons[i][1]), frames[2 * i + 1]);
			assertTrue(frames[2 * i + 2].startsWith(MENU), frames[2 * i + 2]);
		}
		// The ten pairs take 20 commands, so Animation Settings is frame 21 and its Done is frame
		// 22. The menu's own Done at 200,218 then closes every screen in frame 23.
		assertTrue(frames[21].startsWith("== AnimationSettingsScreen \"Despawn Animation Settings\""));
		assertTrue(frames[22].startsWith(MENU));
		assertEquals("(no screen)", frames[23].trim());
	}

	@Test
	void optifineGreysLiquidAndSnowWithTheirTooltips() throws Exception {
		// OptiFine's class is not on the test classpath: the flag is set after the start, and the
		// menu reads it when it is opened again
		String commands = "click 120 152\nclick 200 223\nhover 120 128\nclick 120 128\nhover 280 128\n";
		// readLine runs before every command, so the flag is set before the first command is read.
		// The menu built at the start keeps its buttons until Sound Settings and Done rebuild it.
		String[] frames = Host.run(new BufferedReader(new StringReader(commands)) {
			@Override
			public String readLine() throws IOException {
				StarterClient.optifabric = true;
				return super.readLine();
			}
		});
		// Frame 3 follows the hover on Liquid Settings. #A0A0A0 is the greyed label colour,
		// against #FFFFFF for an active button as in the local run below.
		assertTrue(frames[3].contains("text \"Liquid Settings\" at 75,124 #A0A0A0"), frames[3]);
		assertTrue(frames[3].contains("tooltip at 120,128: Liquid physics don't work with / Optifine."), frames[3]);
		assertTrue(frames[4].startsWith(MENU), "a greyed button does not open its screen");
		assertTrue(frames[5].contains("text \"Snow Settings\" at 241,124 #A0A0A0"));
		assertTrue(frames[5].contains("tooltip at 280,128: Snow physics don't work with / Optifine."));
	}

	@Test
	void serverSettingsAreGreyedOnARemoteServerOnly() throws Exception {
		// The extra arguments go to the program. With a server given, frame 1 is the hover and
		// frame 2 shows that the click leaves the menu in place.
		String[] remote = Host.run("hover 280 152\nclick 280 152\n", "--server", "localhost");
		assertTrue(remote[1].contains("text \"Server Settings\" at 235,148 #A0A0A0"), remote[1]);
		assertTrue(remote[1].contains("tooltip at 280,152: You can only change the server / physics settings"), remote[1]);
		assertTrue(remote[2].startsWith(MENU));
		String[] local = Host.run("hover 280 152\nclick 280 152\n");
		assertTrue(local[1].contains("text \"Server Settings\" at 235,148 #FFFFFF") && !local[1].contains("tooltip"));
		assertTrue(local[2].startsWith("== ServerSettingsScreen"));
	}
}
