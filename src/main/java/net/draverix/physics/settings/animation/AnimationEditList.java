/*
 * Builds a selectable list with one LabelEntry row per animation in ConfigAnimations.animations,
 * each tagged with its long key as user data, and draws an edit and a remove button over every
 * visible row. The settings field is that same shared map, so addSetting and the remove button
 * change the configuration directly. listButtons serves both drawing (from m_93451_) and click
 * handling (from m_6375_), creating each row's buttons lazily and moving them on every pass.
 * refreshEntries drops both button maps, so the next pass builds fresh buttons for the new rows.
 */
package net.draverix.physics.settings.animation;

import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import java.util.Map;

import net.draverix.config.ConfigAnimations;
import net.draverix.physics.animation.Animation;
import net.draverix.physics.settings.cloth.BaseEntry;
import net.draverix.physics.settings.cloth.LabelEntry;
import net.draverix.physics.settings.gui.EditButton;
import net.draverix.physics.settings.gui.RemoveButton;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;

public class AnimationEditList extends ObjectSelectionList<BaseEntry> {

    /**
     * Assigned from ConfigAnimations.animations in the constructor, so it refers to the same map
     * object and not to a separate copy.
     */
    private Long2ObjectMap<Animation> settings;
    /**
     * Keyed by row, so each row keeps one edit button and one remove button across frames until
     * refreshEntries replaces the map.
     */
    private Map<BaseEntry, Button> editButtons = new Object2ObjectOpenHashMap<>();
    private Map<BaseEntry, Button> removeButtons = new Object2ObjectOpenHashMap<>();

    public AnimationEditList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        super(minecraft, width, height, top, bottom, itemHeight);
        settings = ConfigAnimations.animations;
        refreshEntries();
        // Only when m_5773_() is positive is the entry at index 0 passed to m_6987_, so an empty
        // map never asks for index 0.
        if (this.m_5773_() > 0) {
            this.m_6987_(this.m_93500_(0));
        }
    }

    public void refreshEntries() {
        this.m_93516_();
        // The button maps are replaced together with the rows, so buttons bound to earlier rows
        // are no longer looked up.
        editButtons = new Object2ObjectOpenHashMap<>();
        removeButtons = new Object2ObjectOpenHashMap<>();
        for (ObjectIterator<Long2ObjectMap.Entry<Animation>> iterator = settings.long2ObjectEntrySet().iterator(); iterator.hasNext();) {
            Long2ObjectMap.Entry<Animation> entry = iterator.next();
            long identifier = entry.getLongKey();

            BaseEntry row = new LabelEntry(this, entry.getValue().name);
            // The key stored here is what the edit and remove buttons read back to find or delete
            // the animation.
            row.setUserData(identifier);
            this.m_7085_(row);
        }
    }

    public void addSetting(long identifier, Animation setting) {
        // Replaces any animation already under this key, then rebuilds the rows; nothing is saved
        // to disk here.
        settings.put(identifier, setting);
        refreshEntries();
    }

    @Override
    public void m_6305_(PoseStack matrices, int mouseX, int mouseY, float delta) {
        super.m_6305_(matrices, mouseX, mouseY, delta);
    }

    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
        // The non-short-circuit | runs listButtons even when super already handled the click, so
        // one click can reach both the list and a button.
        return super.m_6375_(mouseX, mouseY, mouseButton) | listButtons(null, mouseX, mouseY, mouseButton, 0, false);
    }

    /**
     * With render false it returns true at the first button that accepts the click; with render
     * true it draws both buttons of each visible row and always ends by returning false. matrices
     * is null on the click path.
     */
    public boolean listButtons(PoseStack matrices, double mouseX, double mouseY, int mouseButton, float delta, boolean render) {
        for (int i = 0; i < this.m_5773_(); i++) {
            int y1 = this.m_7610_(i);
            int y2 = this.getRowBottomCustom(i);
            // A row is handled only when y1..y2 overlaps f_93390_..f_93391_; for example, with y1
            // = 100 and f_93387_ = 25, y2 is 125, so the row is skipped once f_93390_ is above
            // 125.
            if (y2 >= this.f_93390_ && y1 <= this.f_93391_) {
                int buttonSize = this.f_93387_ - 4;
                BaseEntry setting = this.m_93500_(i);

                Button editButton = editButtons.computeIfAbsent(setting,
                        (s) -> new EditButton(this.m_93520_() + 3, y1, buttonSize, buttonSize - 1, Component.m_237113_(""), (button) -> {
                            // A row without a key opens nothing; otherwise the current map value
                            // is edited, with f_91080_ as the parent screen.
                            Long identifier = (Long) setting.getUserData();
                            if (identifier != null) {
                                this.f_93386_.m_91152_(new AnimationEditScreen(this.f_93386_.f_91080_, settings.get(identifier), identifier));
                            }
                        }));
                // Coordinates are set on every pass because a cached button keeps the position
                // from its first pass while y1 can differ between passes.
                editButton.f_93620_ = this.m_93520_() + 3;
                editButton.f_93621_ = y1;

                Button removeButton = removeButtons.computeIfAbsent(setting,
                        (s) -> new RemoveButton(this.m_93520_() + 26, y1, buttonSize, buttonSize - 1, Component.m_237113_(""), (button) -> {
                            // The row leaves the list, its animation leaves the shared map by key,
                            // and the file is saved at once, without calling refreshEntries.
                            this.m_93502_(setting);
                            settings.remove(setting.getUserData());
                            ConfigAnimations.save();
                        }));
                // The remove button sits 23 pixels to the right of the edit button (26 versus 3).
                removeButton.f_93620_ = this.m_93520_() + 26;
                removeButton.f_93621_ = y1;

                if (!render) {
                    if (editButton.m_6375_(mouseX, mouseY, mouseButton)) {
                        return true;
                    } else if (removeButton.m_6375_(mouseX, mouseY, mouseButton)) {
                        return true;
                    }
                } else {
                    removeButton.m_6305_(matrices, (int) mouseX, (int) mouseY, delta);
                    editButton.m_6305_(matrices, (int) mouseX, (int) mouseY, delta);
                }
            }
        }
        return false;
    }

    protected void m_93451_(PoseStack matrices, int x, int scrollAmount, int mouseX, int mouseY, float delta) {
        super.m_93451_(matrices, x, scrollAmount, mouseX, mouseY, delta);
        // Buttons are drawn after the rows from super so they appear over them; the mouse-button
        // argument 0 is ignored when rendering.
        listButtons(matrices, mouseX, mouseY, 0, delta, true);
    }

    private int getRowBottomCustom(int i) {
        // Row top plus f_93387_, used only for the visibility test in listButtons.
        return this.m_7610_(i) + this.f_93387_;
    }

    protected int m_5756_() {
        return this.f_93388_ - 20;
    }

    public int m_5747_() {
        // Centres the 220-wide span from m_5759_ on f_93388_, offset by f_93393_, plus 2: f_93393_
        // = 0 and f_93388_ = 400 give 200 - 110 + 2 = 92.
        return this.f_93393_ + this.f_93388_ / 2 - this.m_5759_() / 2 + 2;
    }

    public int m_5759_() {
        return 220;
    }

    public void m_6987_(BaseEntry object) {
        super.m_6987_(object);
    }
}
