/*
 * One flag, on by default, that AdjustableUtil finds through its Adjustable mark; copy sets only
 * physics, so any field added here must also be copied there.
 */
package net.draverix.physics.settings.mobs;

import net.draverix.physics.vines.Adjustable;

/**
 * The rule for one kind of mob.
 */
public class MobSetting {
	@Adjustable("Physics")
	public boolean physics = true;

	public MobSetting copy() {
		MobSetting copy = new MobSetting();
		copy.physics = physics;
		return copy;
	}
}
