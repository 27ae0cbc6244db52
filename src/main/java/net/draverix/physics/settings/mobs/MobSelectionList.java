/*
 * A NameSelectionList over every key of Registry.f_122826_ as text; the supplier builds a new
 * stream from the registry on each call instead of holding one, and onPick is passed on unchanged.
 */
package net.draverix.physics.settings.mobs;

import java.util.function.Consumer;

import net.draverix.physics.settings.NameSelectionList;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/**
 * The mobs by registry name, e.g. "minecraft:cow".
 */
public class MobSelectionList extends NameSelectionList {

	public MobSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight, Consumer<String> onPick) {
		super(minecraft, () -> Registry.f_122826_.m_6566_().stream().map(ResourceLocation::toString), null, width, height, top, bottom, itemHeight, onPick);
	}
}
