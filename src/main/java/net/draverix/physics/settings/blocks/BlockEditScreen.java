/*
 * Edits the setting of one block through a working copy, using options generated from that copy
 * and listed in a scrollable list. The left button only returns to the parent screen. The right
 * button returns as well, stores the copy under the block name in customizedBlocks and saves the
 * config.
 */
package net.draverix.physics.settings.blocks;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.draverix.config.ConfigBlocks;
import net.draverix.physics.PhysicsMod;
import net.draverix.physics.settings.gui.legacy.LegacyOption;
import net.draverix.physics.settings.gui.legacy.LegacyOptionsList;
import net.draverix.physics.vines.AdjustableUtil;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.OptionsSubScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class BlockEditScreen extends OptionsSubScreen
{
	
private LegacyOptionsList list;
private String block;
private BlockSetting setting;
	
public BlockEditScreen(Screen screen, Options options, String blockname)
{
    super(screen, options, Component.m_237113_("Edit Block " + blockname));
    this.block = blockname;
    // edit a copy so that cancelling leaves the stored setting untouched
    this.setting = ConfigBlocks.getBlockSetting(PhysicsMod.invRegisteredBlocks.get(blockname)).copy();
}

protected void m_7856_()
{
    this.m_142416_(new Button(this.f_96543_ / 2 - 105, this.f_96544_ - 27, 100, 20, CommonComponents.f_130656_, (button) -> {
        this.f_96541_.m_91152_(this.f_96281_);
    }));

    this.m_142416_(new Button(this.f_96543_ / 2 + 5, this.f_96544_ - 27, 100, 20, CommonComponents.f_130655_, (button) -> {
    	this.f_96541_.m_91152_(this.f_96281_);
    	// The copy is stored under the name string passed to the constructor, which replaces any
    	// earlier entry for that block.
    	ConfigBlocks.customizedBlocks.put(block, setting);
    	ConfigBlocks.save();
    }));
    
	this.list = new LegacyOptionsList(this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25);
	// The list is added only to f_96540_, not through m_142416_, so m_6305_ draws it itself.
	this.f_96540_.add(this.list);
	
	List<LegacyOption> options = AdjustableUtil.generateOptions(this, setting);

	// addSmall takes an array, so the generated list is converted with an array of exactly its
	// size.
	this.list.addSmall(options.toArray(new LegacyOption[options.size()]));
}

public void m_6305_(PoseStack matrices, int mouseX, int mouseY, float delta)
{
	this.m_7333_(matrices);
    this.list.m_6305_(matrices, mouseX, mouseY, delta);
    super.m_6305_(matrices, mouseX, mouseY, delta);
    // The title is drawn last, centred at x width/2 and y 15 in 16777215 (0xFFFFFF), so it appears
    // above everything else.
    this.m_93215_(matrices, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 16777215);
}

}
