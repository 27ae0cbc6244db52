/*
 * Lets the user choose an animation for an AnimationOption from an AnimationSelectionList narrowed
 * by a search box. Every text change copies the text into the list's filter and rebuilds its
 * entries. Select passes the selected entry's user data, cast to Long, to option.setAnimation and
 * returns to f_96281_; the other button returns without touching the option.
 */
package net.draverix.physics.settings.animation;

import com.mojang.blaze3d.vertex.PoseStack;

import net.draverix.physics.settings.gui.AnimationOption;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.OptionsSubScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class AnimationSearchScreen extends OptionsSubScreen {

    private AnimationSelectionList list;
    private AnimationOption option;

    public AnimationSearchScreen(Screen parent, AnimationOption option) {
        super(parent, null, Component.m_237113_("Animation Search"));
        this.option = option;
    }

    protected void m_7856_() {
        // The list also receives option.addParent from the option being edited.
        this.list = new AnimationSelectionList(this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25, option.addParent);
        this.m_142416_(this.list);

        int offset = 45;

        EditBox search = new EditBox(Minecraft.m_91087_().f_91062_, this.f_96543_ / 2 - 175 + offset, this.f_96544_ - 27, 80, 20, Component.m_237113_(""));
        search.m_94167_("Search...");
        search.m_94151_((changedText) -> {
            // The hint is shown only while the box is empty and cleared as soon as text is typed.
            if (changedText.isEmpty()) {
                search.m_94167_("Search...");
            } else {
                search.m_94167_("");
            }
            this.list.filter = changedText;
            this.list.refreshEntries();
        });
        this.m_142416_(search);
        this.m_142416_(new Button(this.f_96543_ / 2 - 80 - 5 + offset, this.f_96544_ - 27, 80, 20, CommonComponents.f_130656_, (button) -> {
            this.f_96541_.m_91152_(this.f_96281_);
        }));

        this.m_142416_(new Button(this.f_96543_ / 2 + 5 + offset, this.f_96544_ - 27, 80, 20, Component.m_237113_("Select"), (button) -> {
            // With no entry selected, Select does nothing and the screen stays open.
            if (this.list.m_93511_() != null) {
                option.setAnimation((Long) this.list.m_93511_().getUserData());
                this.f_96541_.m_91152_(this.f_96281_);
            }
        }));
    }

    public void m_6305_(PoseStack matrices, int mouseX, int mouseY, float delta) {
        // The background is drawn first, then widgets through super, then the title centred at
        // height 15.
        this.m_7333_(matrices);
        super.m_6305_(matrices, mouseX, mouseY, delta);
        m_93215_(matrices, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 16777215);
    }
}
