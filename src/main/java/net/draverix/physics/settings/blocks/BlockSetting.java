/*
 * The per-block rule that ConfigBlocks stores. A new one, which blocks without a rule get, has
 * physics on and follows the global animation. copy lists every field by hand, so a new field must
 * be added there.
 */
package net.draverix.physics.settings.blocks;

import net.draverix.physics.vines.Adjustable;

/**
 * The rule for one kind of block.
 */
public class BlockSetting {
	@Adjustable("Physics")
	public boolean physics = true;
	// Key of the despawn animation; -1 ("Parent") uses ConfigClient.despawnAnimation.
	@Adjustable("Despawn Animation")
	public long despawnAnimation = -1;

	public BlockSetting copy() {
		BlockSetting copy = new BlockSetting();
		copy.physics = physics;
		copy.despawnAnimation = despawnAnimation;
		return copy;
	}
}
