/*
 * Shows a scrollable list of blocks that can be narrowed by a search box, and opening an entry
 * moves to a BlockEditScreen for that block name with this screen as its parent. The search box
 * writes its text into the list's filter and rebuilds the entries on each change. A bottom row
 * also holds a button back to the parent screen and a reset button, which asks for confirmation in
 * a popup before clearing the block config.
 */
package net.draverix.physics.settings.blocks;

import com.mojang.blaze3d.vertex.PoseStack;

import net.draverix.config.ConfigBlocks;
import net.draverix.physics.settings.gui.PopupWidget;
import net.draverix.physics.settings.gui.TitleWidget;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.OptionsSubScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class BlockCustomizeScreen extends OptionsSubScreen
{

private BlockSelectionList list;

public BlockCustomizeScreen(Screen screen, Options options)
{
    super(screen, options, Component.m_237113_("Block Rules"));
}

protected void m_7856_()
{
    // The list fills the area from y 32 to height minus 32 with rows 25 high, and its callback
    // gets the chosen entry's string, which becomes the block name for the edit screen.
    this.list = new BlockSelectionList(this.f_96541_, null, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25, (s) -> 
    {
    	this.f_96541_.m_91152_(new BlockEditScreen(this, f_96282_, s));
    });
    this.m_142416_(this.list);
    
    EditBox search = new EditBox(Minecraft.m_91087_().f_91062_, this.f_96543_ / 2 - 160, this.f_96544_ - 27, 100, 20, Component.m_237113_(""));
    search.m_94167_("Search...");
    // the hint is only shown while the box is empty; every change refilters the list
    search.m_94151_((s) -> {
    	if (s.isEmpty())
    	{
        	search.m_94167_("Search...");
    	}
    	else
    	{
        	search.m_94167_("");    		
    	}
		// The filter has to be set before refreshEntries, or the rebuild would still use the
		// previous text.
		list.filter = s;
		list.refreshEntries();
    });
    this.m_142416_(search);
    
    this.m_142416_(new Button(this.f_96543_ / 2 - 50, this.f_96544_ - 27, 100, 20, CommonComponents.f_130655_, (button) -> 
    {
        this.f_96541_.m_91152_(this.f_96281_);
    }));

    this.m_142416_(new Button(this.f_96543_ / 2 + 60, this.f_96544_ - 27, 100, 20, Component.m_237113_("RESET"), (button) -> 
    {
    	// The popup adds and removes itself through the two callbacks given here; any response
    	// other than YES leaves the config unchanged.
    	PopupWidget.create("Do you really want to reset your block settings?", this, 
    			(widget) -> this.m_142416_(widget), 
    			(widget) -> this.m_169411_(widget), 
    			(response) -> {
    				if (response == PopupWidget.PopupResponse.YES)
    				{
    					ConfigBlocks.resetBlocks();
    			        // After a reset, a new BlockSettingsScreen opens with this screen's parent
    			        // and options instead of coming back to this screen.
    			        this.f_96541_.m_91152_(new BlockSettingsScreen(this.f_96281_, this.f_96282_));
    				}
    			});
    }));
    
    this.m_142416_(new TitleWidget(this));
}

public void m_6305_(PoseStack matrices, int mouseX, int mouseY, float delta)
{
	// m_7333_ runs before the super call, so what it draws sits beneath the widgets.
	this.m_7333_(matrices);
    super.m_6305_(matrices, mouseX, mouseY, delta);
}

}
