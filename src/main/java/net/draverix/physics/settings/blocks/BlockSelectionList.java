/*
 * A name list over the registered block names, read through a supplier so each refresh sees the
 * map as it is at that moment; picking a row hands its name to onPick.
 */
package net.draverix.physics.settings.blocks;

import java.util.function.Consumer;

import net.draverix.physics.PhysicsMod;
import net.draverix.physics.settings.NameSelectionList;
import net.minecraft.client.Minecraft;

/**
 * The blocks by name (PhysicsMod.invRegisteredBlocks); the row named selected starts selected.
 */
public class BlockSelectionList extends NameSelectionList {

	public BlockSelectionList(Minecraft minecraft, String selected, int width, int height, int top, int bottom, int itemHeight, Consumer<String> onPick) {
		super(minecraft, () -> PhysicsMod.invRegisteredBlocks.keySet().stream(), selected, width, height, top, bottom, itemHeight, onPick);
	}
}
