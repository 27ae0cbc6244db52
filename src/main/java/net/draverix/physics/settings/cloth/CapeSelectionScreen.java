/*
 * Shows a scrollable list of capes above two buttons, one opening the capes directory and one
 * closing the screen. Each frame, a change in the list's selected entry copies that entry's user
 * data into the inherited selectedCape and calls loadCape. On close, capes are reloaded through
 * PhysicsMod.loadCapes and every Verlet simulation of every registered PhysicsMod instance is
 * flagged destroyed.
 */
package net.draverix.physics.settings.cloth;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Iterator;

import net.draverix.physics.PhysicsMod;
import net.draverix.physics.verlet.VerletSimulation;
import net.minecraft.Util;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class CapeSelectionScreen extends CapeDisplayScreen {
	
	private CapeObjectSelectionList capeList;

	protected CapeSelectionScreen(Screen parent) {
		super(parent, Component.m_237113_("Cape Selection"));
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		// The list runs from 32 pixels below the top to 32 above the bottom with 25-pixel rows,
		// leaving the bottom strip for the buttons.
		this.capeList = new CapeObjectSelectionList(this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25);
		this.f_96540_.add(this.capeList);
		
		int center = this.f_96543_ / 2;
		// Both buttons are 100 wide with a 5-pixel gap at the centre: at width 400, center is 200,
		// so this one spans 100 to 200 and the next 205 to 305.
		this.m_142416_(new Button(center - 100, this.f_96544_ - 27, 100, 20, Component.m_237113_("Open Cape Folder"), button -> Util.m_137581_().m_137644_(PhysicsMod.CAPES_DIRECTORY.toFile())));
		this.m_142416_(new Button(center + 5, this.f_96544_ - 27, 100, 20, CommonComponents.f_130655_, button -> this.m_7379_()));
	}

	@Override
	public void m_6305_(PoseStack matrices, int mouseX, int mouseY, float delta) {
		// Reference comparison means loadCape runs only when the selection changes, not every
		// frame; with nothing selected the current cape is kept.
		if (this.capeList.m_93511_() != null && selectedCape != capeList.m_93511_().getUserData()) {
			selectedCape = capeList.m_93511_().getUserData();
			loadCape();
		}
		// The list is drawn before the superclass so the superclass's drawing lands on top of it.
		this.capeList.m_6305_(matrices, mouseX, mouseY, delta);
		super.m_6305_(matrices, mouseX, mouseY, delta);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		PhysicsMod.loadCapes();
		Iterator<PhysicsMod> instancesIt = PhysicsMod.instances.values().iterator();
		while (instancesIt.hasNext()) {
			PhysicsMod instance = instancesIt.next();
			for (VerletSimulation sim : instance.getPhysicsWorld().getVerletSimulations()) {
				sim.destroyed = true;
			}
		}
	}
}
