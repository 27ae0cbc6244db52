/*
 * Edits a working animation and writes it into ConfigAnimations.animations only when the second
 * footer button is pressed. Given null, it starts from a "new" linear animation and takes the
 * lowest unused key from 0 upward; otherwise it works on setting.copy() and keeps the given key.
 * generateOptions fills a CustomAnimationList from AdjustableUtil's options, handing it callbacks
 * to rebuild the list or restart the preview. init sets the inherited animation field to the
 * working animation and calls startAnimation.
 */
package net.draverix.physics.settings.animation;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.draverix.config.ConfigAnimations;
import net.draverix.physics.animation.Animation;
import net.draverix.physics.animation.CurveType;
import net.draverix.physics.settings.gui.ButtonOption;
import net.draverix.physics.settings.gui.LabelOption;
import net.draverix.physics.settings.gui.ParticleOption;
import net.draverix.physics.settings.gui.SoundOption;
import net.draverix.physics.settings.gui.legacy.LegacyOption;
import net.draverix.physics.vines.AdjustableUtil;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class AnimationEditScreen extends ParticleDisplayScreen {

    private CustomAnimationList list;
    /**
     * Working animation shown by every option; with an existing animation it is the result of
     * copy(), not the map's own instance.
     */
    private Animation setting;
    private long identifier;

    public AnimationEditScreen(Screen parent, Animation setting, long identifier) {
        super(parent, Component.m_237113_((setting != null ? "Edit Animation" : "Add Animation")+" (some particles can't be displayed in the menu)"));
        if (setting == null) {
            // With a null setting the identifier argument is ignored.
            this.setting = new Animation("new", CurveType.Linear, 0.5);

            this.identifier = 0;
            // Counts up to the first free key: with keys 0, 1 and 3 in use, the loop stops at 2.
            while (ConfigAnimations.animations.containsKey(this.identifier)) {
                this.identifier++;
            }
        } else {
            this.setting = setting.copy();
            this.identifier = identifier;
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        this.m_142416_(
            new Button(
                this.f_96543_ / 2 - 155 + 75, 
                this.f_96544_ - 27, 
                75, 
                20, 
                CommonComponents.f_130656_, 
                (button) -> {
                    // Leaves without writing anything, so edits to the working animation are
                    // discarded.
                    this.m_7379_();
                }
            )
        );
        this.m_142416_(
            new Button(
                this.f_96543_ / 2 - 155 + 160, 
                this.f_96544_ - 27, 
                75, 
                20, 
                CommonComponents.f_130655_, 
                (button) -> {
                    Animation oldSetting = ConfigAnimations.animations.get(identifier);
                    // An existing key keeps its stored object and takes the values through set; a
                    // new key stores the working animation itself.
                    if (oldSetting != null) {
                        oldSetting.set(setting);
                    } else {
                        ConfigAnimations.animations.put(identifier, setting);
                    }
                    ConfigAnimations.save();
                    this.m_7379_();
                }
            )
        );

        // Options are built before the preview starts, and the preview reuses the same working
        // animation the options edit.
        generateOptions();

        animation = setting;
        startAnimation();
    }

    private void generateOptions() {
        // Removing the previous list first keeps f_96540_ from collecting old lists each time an
        // option asks for a rebuild.
        if (list != null) {
            this.f_96540_.remove(list);
        }
        list = new CustomAnimationList(this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25);
        this.f_96540_.add(list);

        List<LegacyOption> options = AdjustableUtil.generateOptions(this, setting, () -> generateOptions(), () -> startAnimation());
        
        // these options get a full row; the ones in between are grouped into shared rows
        int startIndex = 0;
        for (int i = 0; i < options.size(); i++) {
            LegacyOption option = options.get(i);
            // The first four options always get full rows; with options 0-3 any type, 4 and 5
            // other types, 6 a LabelOption and 7 another type, rows are big 0-3, small [4, 5], big
            // 6, and small [7] after the loop.
            if (option instanceof LabelOption ||
                option instanceof ButtonOption ||
                option instanceof ParticleOption ||
                option instanceof SoundOption ||
                i <= 3) {
                // Any pending run of grouped options is flushed before the full-row option,
                // keeping their order.
                if (startIndex != i) {
                    List<LegacyOption> sub = options.subList(startIndex, i);
                    list.addSmall(sub.toArray(new LegacyOption[sub.size()]));
                }
                list.addBig(option);
                startIndex = i + 1;
            }
        }

        // Options after the last full-row option are still pending here and form one final shared
        // row.
        if (startIndex != options.size()) {
            List<LegacyOption> sub = options.subList(startIndex, options.size());
            list.addSmall(sub.toArray(new LegacyOption[sub.size()]));
        }
    }

    @Override
    public void m_6305_(PoseStack matrices, int mouseX, int mouseY, float delta) {
        // The list is drawn before the inherited rendering, which then draws over it.
        this.list.m_6305_(matrices, mouseX, mouseY, delta);

        super.m_6305_(matrices, mouseX, mouseY, delta);
    }
}
