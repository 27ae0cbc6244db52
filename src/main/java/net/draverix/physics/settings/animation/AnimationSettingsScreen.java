/*
 * Shows the configured animations in an AnimationEditList and previews whichever row is selected.
 * Each render compares the selected row's animation with the inherited animation field and
 * restarts the preview only when they differ. Footer buttons reset to defaults after a popup asks
 * for confirmation, open AnimationEditScreen to add an animation, or save and close; closing
 * through m_7379_ also reloads ConfigClient and ConfigBlocks.
 */
package net.draverix.physics.settings.animation;

import com.mojang.blaze3d.vertex.PoseStack;

import net.draverix.config.ConfigAnimations;
import net.draverix.config.ConfigBlocks;
import net.draverix.config.ConfigClient;
import net.draverix.physics.settings.gui.PopupWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class AnimationSettingsScreen extends ParticleDisplayScreen {

    private AnimationEditList animationList;

    public AnimationSettingsScreen(Screen parent) {
        super(parent, Component.m_237113_("Despawn Animation Settings"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        this.animationList = new AnimationEditList(this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25);
        this.f_96540_.add(this.animationList);

        this.m_142416_(new Button(this.f_96543_ / 2 - 130, this.f_96544_ - 27, 80, 20, Component.m_237113_("RESET"), (button) -> {
            PopupWidget.create("Do you really want to reset your animations?", this,
                    (widget) -> this.m_142416_(widget), (widget) -> this.m_169411_(widget), 
                    (response) -> {
                        if (response == PopupWidget.PopupResponse.YES) {
                            // Rebuilding the list makes it take its settings reference from
                            // ConfigAnimations.animations as it stands after the reset, and its
                            // constructor selects the first row again.
                            ConfigAnimations.loadDefaultConfigSettings();
                            this.f_96540_.remove(this.animationList);
                            this.animationList = new AnimationEditList(this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25);
                            this.f_96540_.add(this.animationList);
                            // The reset is written to disk only after a YES answer; any other
                            // response changes nothing.
                            ConfigAnimations.save();
                        }
                    });
        }));
        this.m_142416_(new Button(this.f_96543_ / 2 - 40, this.f_96544_ - 27, 80, 20, Component.m_237113_("Add Animation"), (button) -> {
            // Passing null makes AnimationEditScreen choose a free key itself, so the 0 here is
            // not used.
            this.f_96541_.m_91152_(new AnimationEditScreen(this, null, 0));
        }));

        this.m_142416_(new Button(this.f_96543_ / 2 + 50, this.f_96544_ - 27, 80, 20, CommonComponents.f_130655_, (button) -> {
            ConfigAnimations.save();
            this.m_7379_();
        }));
    }

    @Override
    public void m_6305_(PoseStack matrices, int mouseX, int mouseY, float delta) {
        // Objects are compared by reference, so the preview restarts only when the selected row
        // maps to a different Animation object than the one already playing.
        if (animationList.m_93511_() != null && this.animation != ConfigAnimations.animations.get(animationList.m_93511_().getUserData())) {
            this.animation = ConfigAnimations.animations.get(animationList.m_93511_().getUserData());
            this.startAnimation();
        }
        this.animationList.m_6305_(matrices, mouseX, mouseY, delta);
        super.m_6305_(matrices, mouseX, mouseY, delta);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();

        // Runs after super so the other configs reload once this screen has closed.
        this.reloadAllAnimations();
    }

    private void reloadAllAnimations() {
        ConfigClient.reload();
        ConfigBlocks.reload();
    }
}
