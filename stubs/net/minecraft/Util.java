// Stand-in for Minecraft 1.19.2's Util: opening a file is printed instead.
package net.minecraft;

import java.io.File;

import net.minecraft.client.main.Main;

public class Util {
	public static OS m_137581_() {
		// This always answers LINUX, whatever the host, while the game detects the system it runs
		// on.
		return OS.LINUX;
	}

	public enum OS {
		LINUX;

		public void m_137644_(File file) {
			Main.print("open " + file.getPath());
		}
	}
}
