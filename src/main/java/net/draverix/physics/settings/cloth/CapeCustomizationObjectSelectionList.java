package net.draverix.physics.settings.cloth;

import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;
import java.util.Set;

import net.draverix.config.ConfigClient;
import net.draverix.physics.settings.gui.RemoveButton;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;

/**
 * Lists the names a cape applies to, each row with a remove button beside it. Edits change
 * settings in place. The owning screen writes them to the config only when it closes.
 */
public class CapeCustomizationObjectSelectionList extends ObjectSelectionList<BaseEntry> {
	private String cape;
	private Set<String> settings;

	// A map used to store the buttons of each entry so that clicking isn't
	// acting weird
	private Map<BaseEntry, Button> buttons;

	public CapeCustomizationObjectSelectionList(Minecraft minecraft, String cape, int width, int height, int topY, int bottomY, int itemHeight) {
		super(minecraft, width, height, topY, bottomY, itemHeight);
		buttons = new Object2ObjectOpenHashMap<>();

		this.cape = cape;
		this.settings = ConfigClient.getCapeSettings(this.cape);
		refreshEntries();
	}

	public void refreshEntries() {
		//remove old values
		m_93516_();
		// The cached buttons belong to the old entries, so they are dropped. New ones are made
		// lazily in listButtons.
		buttons = new Object2ObjectOpenHashMap<>();
		
		for(String setting : settings) {
			final LabelEntry entry = new LabelEntry(this, setting);
			m_7085_(entry);
		}
	}

	public void addSetting(String setting) {
		// settings is a Set, so adding a name that is already there leaves it unchanged. The rows
		// are still rebuilt.
		settings.add(setting);
		refreshEntries();
	}

	public Set<String> getCapeSettings() {
		return this.settings;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float tickDelta) {
		super.m_6305_(poseStack, mouseX, mouseY, tickDelta);
	}

	// Forwards the click to the list and to the per-entry buttons
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
		// The non-short-circuit | makes listButtons run even when the list itself took the click.
		return super.m_6375_(mouseX, mouseY, mouseButton) | listButtons(null, mouseX, mouseY, mouseButton, 0, false);
	}

	// helper method which handles the drawing and click logic
	public boolean listButtons(PoseStack poseStack, double mouseX, double mouseY, int mouseButton, float tickDelta, boolean render) {
		int count = m_5773_();
		for (int index = 0; index < count; ++index) {
			int entryY = m_7610_(index);
			int rowBottom = getRowBottomCustom(index);

			// Makes sure that where this rendered is a valid area
			if (rowBottom >= this.f_93390_ && entryY <= this.f_93391_) {
				final int entryHeight = this.f_93387_ - 4;
				final BaseEntry entry = m_93500_(index);
				// A button is only made the first time its row falls in range. With itemHeight 25
				// it is 21 wide and 20 high.
				final Button button = buttons.computeIfAbsent(entry, (key) -> {
					// Places the button next to the entry's row
					return new RemoveButton(this.m_93520_() + 3,
											entryY, entryHeight, entryHeight - 1, Component.m_237113_(""), (buttonWidget) -> {
						m_93502_(entry);

						// Removes the row and the name from settings without rebuilding the other
						// rows.
						settings.remove(entry.getUserData());

					});
				});

				// reposition the button, the row may have moved since it was created
				button.f_93620_ = this.m_93520_() + 3;
				button.f_93621_ = entryY;

				if (!render) {
					// The first button that accepts the click ends the loop with true. Otherwise
					// the result is false.
					if (button.m_6375_(mouseX, mouseY, mouseButton)) {
						return true;
					}
				} else
					button.m_6305_(poseStack, (int) mouseX, (int) mouseY, tickDelta);
			}
		}

		return false;
	}

	@Override
	protected void m_93451_(PoseStack poseStack, int x, int scrollAmount, int mouseX, int mouseY, float tickDelta) {
		super.m_93451_(poseStack, x, scrollAmount, mouseX, mouseY, tickDelta);
		// Buttons are drawn after the rows so they appear on top. mouseButton is unused when
		// rendering.
		this.listButtons(poseStack, mouseX, mouseY, 0, tickDelta, true);
	}

	// Bottom y of the given row
	private int getRowBottomCustom(int index) {
		return m_7610_(index) + this.f_93387_;
	}

	@Override
	protected int m_5756_() {
		return this.f_93388_ - 20;
	}

	@Override
	public int m_5747_() {
		// With f_93388_ 400 and f_93393_ 0 this gives 0 + 200 - 110 + 2 = 92.
		return this.f_93393_ + this.f_93388_ / 2 - this.m_5759_() / 2 + 2;
	}

	@Override
	public int m_5759_() {
		return 220;
	}

	@Override
	public void m_6987_(BaseEntry entry) {
		super.m_6987_(entry);
	}
}
