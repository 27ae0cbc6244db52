package net.draverix.physics.settings.cloth;

import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.draverix.config.ConfigClient;
import net.draverix.physics.PhysicsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;

/**
 * Lists cape files in the capes directory, each with a button that opens CapeCustomizationScreen
 * for it. Selecting a row makes it the active cape.
 */
public class CapeObjectSelectionList extends ObjectSelectionList<BaseEntry> {
	// A map used to store the buttons of each entry so that clicking isn't
	// acting weird
	private Map<BaseEntry, Button> buttons;

	public CapeObjectSelectionList(Minecraft minecraft, int width, int height, int topY, int bottomY, int itemHeight) {
		super(minecraft, width, height, topY, bottomY, itemHeight);
		buttons = new Object2ObjectOpenHashMap<>();

		refreshEntries();
	}

	public void refreshEntries() {
		//remove old values
		m_93516_();
		// The cached buttons belong to the old entries, so they are dropped.
		buttons = new Object2ObjectOpenHashMap<>();
		
		try (Stream<Path> files = Files.list(PhysicsMod.CAPES_DIRECTORY)) {
			// The order follows Files.list, which guarantees none. If listing fails, the error is
			// printed and the list stays empty.
			Collection<Path> capeFiles = files.filter(CapeObjectSelectionList::isValidCape)
					.collect(Collectors.toList());
			for (Path path : capeFiles) {
				String capeFileName = path.getFileName().toString();
				final LabelEntry entry = new LabelEntry(this, capeFileName);

				m_7085_(entry);

				// Add selected entry
				if (capeFileName.equalsIgnoreCase(ConfigClient.selectedPhysicsCape)) {
					this.m_6987_(entry);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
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
				// With itemHeight 25 the button is 21 wide and 20 high.
				final Button button = buttons.computeIfAbsent(entry, (key) -> {
					// Places the button next to the entry's row
					return new CapeButton((String) entry.getUserData(), this.m_93520_() + 3,
										entryY, entryHeight, entryHeight - 1, Component.m_237113_(""), (buttonWidget) -> {
						// The current screen becomes the parent, so closing the customization
						// screen returns here.
						Minecraft.m_91087_().m_91152_(new CapeCustomizationScreen(Minecraft.m_91087_().f_91080_, (String) entry.getUserData()));
					});
				});

				// reposition the button, the row may have moved since it was created
				button.f_93620_ = this.m_93520_() + 3;
				button.f_93621_ = entryY;

				if (!render) {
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
		return this.f_93393_ + this.f_93388_ / 2 - this.m_5759_() / 2 + 2;
	}

	@Override
	public int m_5759_() {
		return 220;
	}

	// Stores the chosen cape in the config
	@Override
	public void m_6987_(BaseEntry entry) {
		// The config is saved on every selection, including the one made during refreshEntries.
		super.m_6987_(entry);
		ConfigClient.selectedPhysicsCape = (String) entry.getUserData();
		ConfigClient.save();
	}

	/**
	 * A path only counts if its name ends in "dae" and the same path with those three letters
	 * replaced by "png" exists, so "red.dae" needs "red.png". Any exception counts as invalid.
	 */
	public static boolean isValidCape(Path path) {
		try {
			// A cape is a .dae file with a .png of the same name beside it
			if (path.toFile().getName().endsWith("dae")
					&& new File(path.toFile().getAbsolutePath()
							.substring(0, path.toFile().getAbsolutePath().length() - 3).concat("png")).exists()) {
				return true;
			}

			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
