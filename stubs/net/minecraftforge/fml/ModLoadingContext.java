// Stand-in for Forge's ModLoadingContext: keeps the extension points a mod registers.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	/**
	 * One shared map for every caller, where Forge keeps extension points per mod container.
	 */
	private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
		extensions.put(point, extension);
	}

	public <T> T extension(Class<T> point) {
		return point.cast(extensions.get(point).get());
	}
}
