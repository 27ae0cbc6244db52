/*
 * A test helper that runs the game's Main on a piped command script, captures everything it prints
 * and splits the output into frames; reset clears the mod's config directory between runs.
 */
package net.draverix;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;

/**
 * Starts the mod in the stand-in's host loop, as the README does, in the tests' game directory.
 */
public final class Host {
	public static final Path CONFIG = Path.of("config", "physicsmod");

	// A new game directory: no configs, no capes.
	public static void reset() throws IOException {
		if (Files.exists(CONFIG)) {
			try (Stream<Path> files = Files.walk(CONFIG)) {
				// Reverse order visits files before the folders that hold them, so each folder is
				// empty by the time it is deleted.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
	}

	// Every printed frame, one for the start and one after each command line.
	public static String[] run(String commands, String... args) throws Exception {
		return run(new BufferedReader(new StringReader(commands)), args);
	}

	public static String[] run(BufferedReader commands, String... args) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The client starter's class name comes first, ahead of the caller's arguments.
		String[] all = Stream.concat(Stream.of("net.draverix.physics.StarterClient"), Stream.of(args)).toArray(String[]::new);
		Main.run(all, commands, new PrintStream(out, true, StandardCharsets.UTF_8));
		// Frames are split on blank lines, so a frame must not contain a blank line of its own.
		return out.toString(StandardCharsets.UTF_8).split("\n\n");
	}

	public static String last(String[] frames) {
		return frames[frames.length - 1];
	}
}
