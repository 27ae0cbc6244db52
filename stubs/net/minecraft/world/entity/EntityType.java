// Stand-in for Minecraft 1.19.2's EntityType.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class EntityType<T extends Entity> {
	public static Optional<EntityType<?>> m_20632_(String key) {
		return Optional.ofNullable(Registry.f_122826_.m_7745_(new ResourceLocation(key)));
	}

	/**
	 * Gives null for an unregistered type, where the game's defaulted registry gives the pig key.
	 */
	public static ResourceLocation m_20613_(EntityType<?> type) {
		return Registry.f_122826_.m_7981_(type);
	}
}
