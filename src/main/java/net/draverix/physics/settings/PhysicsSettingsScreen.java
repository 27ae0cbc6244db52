/*
 * Top-level physics settings menu: it lays out a two-column grid of buttons, and each button opens
 * a category screen with this screen as its parent. A centred Back button returns to the screen
 * this one was created with. The Liquid and Snow buttons are disabled when
 * StarterClient.optifabric is true. The Server button is enabled only in singleplayer or when no
 * server is connected. These three buttons have a tooltip callback that draws its hint only while
 * the button is inactive. Rendering draws the background, then the title, then the added buttons.
 */
package net.draverix.physics.settings;

import com.mojang.blaze3d.vertex.PoseStack;

import net.draverix.physics.StarterClient;
import net.draverix.physics.settings.animation.AnimationSettingsScreen;
import net.draverix.physics.settings.blocks.BlockSettingsScreen;
import net.draverix.physics.settings.cloth.ClothSettingsScreen;
import net.draverix.physics.settings.mobs.MobSettingsScreen;
import net.draverix.physics.settings.vines.VineSettingsScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class PhysicsSettingsScreen extends Screen {

	/**
	 * Screen reopened by Back; it is stored as given and is never replaced.
	 */
	private final Screen parent;

	public PhysicsSettingsScreen(Screen parent) {
		super(Component.m_237113_("Physics Settings (press F6 for something special)"));
		this.parent = parent;
	}

	@Override
	protected void m_7856_() { 
		// Rows start at height/6 + 24 and sit 24 px apart. shift lifts every row except Back by 18.
		// With a height of 240, the first row lands at 40 + 24 - 18 = 46 and Back at 40 + 168 =
		// 208.
		int shift = 18;
		// The left column starts at width/2 - 155 and the right at width/2 + 5, each 150 px wide
		// with a 10 px gap; with a width of 400 they span 45 to 195 and 205 to 355.
		m_142416_(new Button(this.f_96543_ / 2 - 155, this.f_96544_ / 6 + 24 - shift, 150, 20,
				Component.m_237113_("General Settings"),
				(button) -> {
					// A new category screen is built on each click, receiving this screen and the
					// client's options object.
					this.f_96541_.m_91152_(new GeneralSettingsScreen(this, this.f_96541_.f_91066_));
				}));
		m_142416_(new Button(this.f_96543_ / 2 + 5, this.f_96544_ / 6 + 24 - shift, 150, 20,
				Component.m_237113_("Mob Settings"),
				(button) -> {
					this.f_96541_.m_91152_(new MobSettingsScreen(this, this.f_96541_.f_91066_));
				}));
		m_142416_(
				new Button(this.f_96543_ / 2 - 155, this.f_96544_ / 6 + 48 - shift, 150, 20,
						Component.m_237113_("Block Settings"),
						(button) -> {
							this.f_96541_.m_91152_(
									new BlockSettingsScreen(this, this.f_96541_.f_91066_));
						}));
		m_142416_(
				new Button(this.f_96543_ / 2 + 5, this.f_96544_ / 6 + 48 - shift, 150, 20,
						Component.m_237113_("Dynamic Block Settings"),
						(button) -> {
							this.f_96541_.m_91152_(
									new VineSettingsScreen(this, this.f_96541_.f_91066_));
						}));
		m_142416_(
				new Button(this.f_96543_ / 2 - 155, this.f_96544_ / 6 + 72 - shift, 150, 20,
						Component.m_237113_("Cloth Settings"),
						(button) -> {
							this.f_96541_
									.m_91152_(new ClothSettingsScreen(this, this.f_96541_.f_91066_));
						}));
		m_142416_(
				new Button(this.f_96543_ / 2 + 5, this.f_96544_ / 6 + 72 - shift, 150, 20,
						Component.m_237113_("Item Settings"),
						(button) -> {
							this.f_96541_
									.m_91152_(new ItemsSettingsScreen(this, this.f_96541_.f_91066_));
						}));
		Button buttonLiquid = new Button(this.f_96543_ / 2 - 155, this.f_96544_ / 6 + 96 - shift, 150, 20,
				Component.m_237113_("Liquid Settings"),
				(button) -> {
					this.f_96541_
							.m_91152_(new LiquidSettingsScreen(this, this.f_96541_.f_91066_));
				},
				(button, matrixStack,  mouseX, mouseY) -> {
					// The hint only appears when the button is inactive, and its text is wrapped
					// to lines at most 200 px wide.
					if (!button.f_93623_) {
						this.m_96617_(matrixStack, Minecraft.m_91087_().f_91062_
								.m_92923_(Component.m_237113_("Liquid physics don't work with Optifine. Use Iris + Sodium instead."), 200), mouseX,
								mouseY);
					}
				});
		// Disabled exactly when StarterClient.optifabric is true, which is the case where the
		// tooltip above is shown.
		buttonLiquid.f_93623_ = !StarterClient.optifabric;
		m_142416_(buttonLiquid);
		Button buttonSnow = new Button(this.f_96543_ / 2 + 5, this.f_96544_ / 6 + 96 - shift, 150, 20,
				Component.m_237113_("Snow Settings"),
				(button) -> {
					this.f_96541_
							.m_91152_(new SnowSettingsScreen(this, this.f_96541_.f_91066_));
				},
				(button, matrixStack,  mouseX, mouseY) -> {
					if (!button.f_93623_) {
						this.m_96617_(matrixStack, Minecraft.m_91087_().f_91062_
								.m_92923_(Component.m_237113_("Snow physics don't work with Optifine. Use Iris + Sodium instead."), 200), mouseX,
								mouseY);
					}
				});
		buttonSnow.f_93623_ = !StarterClient.optifabric;
		m_142416_(buttonSnow);
		m_142416_(
				new Button(this.f_96543_ / 2 - 155, this.f_96544_ / 6 + 120 - shift, 150, 20,
						Component.m_237113_("Sound Settings"),
						(button) -> {
							this.f_96541_.m_91152_(
									new SoundSettingsScreen(this, this.f_96541_.f_91066_));
						}));
		Button buttonServer = new Button(this.f_96543_ / 2 + 5, this.f_96544_ / 6 + 120 - shift, 150, 20,
				Component.m_237113_("Server Settings"),
				(button) -> {
					this.f_96541_
							.m_91152_(new ServerSettingsScreen(this, this.f_96541_.f_91066_));
				},
				(button, matrixStack,  mouseX, mouseY) -> {
					// Drawn only while the singleplayer-or-disconnected check further down leaves
					// the button inactive.
					if (!button.f_93623_) {
						this.m_96617_(matrixStack, Minecraft.m_91087_().f_91062_
								.m_92923_(Component.m_237113_("You can only change the server physics settings in the server config except for singleplayer (config/physicsmod/physics_server_config.json)."), 200), mouseX,
								mouseY);
					}
				});
		m_142416_(
				new Button(this.f_96543_ / 2 - 155, this.f_96544_ / 6 + 144 - shift, 150, 20,
						Component.m_237113_("Animation Settings"),
						(button) -> {
							// Unlike the other categories, the animation screen receives only the
							// parent and not the options object.
							this.f_96541_.m_91152_(
									new AnimationSettingsScreen(this));
						}));
		// server settings are only editable in singleplayer or when not connected to a server
		buttonServer.f_93623_ = (Minecraft.m_91087_().m_91091_() || Minecraft.m_91087_().m_91089_() == null);
		// The active flag is set before this button is added, after the Animation row.
		m_142416_(buttonServer);

		// Back is not shifted by shift, so it stays below the last row at +144 - 18.
		m_142416_(new Button(this.f_96543_ / 2 - 100, this.f_96544_ / 6 + 168, 200, 20,
				CommonComponents.f_130655_,
				(button) -> {
					// Reopens the stored parent instance rather than building a new screen.
					this.f_96541_.m_91152_(this.parent);
				}));
	}

	@Override
	public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		// The background is drawn first, then the title centred at x = width/2, y = 15 in white;
		// super draws the buttons last so they appear above both.
		this.m_7333_(matrixStack);
		this.m_93215_(matrixStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
		super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
	}

}
