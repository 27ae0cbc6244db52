package net.draverix.mixins.cloth;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.List;
import java.util.Map;

import net.draverix.config.ConfigClient;
import net.draverix.physics.verlet.VerletSimulation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BannerRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BannerPattern;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BannerRenderer.class)
public abstract class MixinBannerRenderer{
	
	@Shadow @Final private ModelPart f_112045_;
	@Shadow @Final private ModelPart f_112046_;
	@Shadow @Final private ModelPart f_112047_;

	/**
	 * One simulation per banner block entity instance, keyed by identity of that entity.
	 */
	@Unique
	private Map<BannerBlockEntity, VerletSimulation> simulations = new Object2ObjectOpenHashMap<BannerBlockEntity, VerletSimulation>();
	
	/**
	 * Runs before the normal render; cancellable so that render can be skipped.
	 */
	@Inject(at = @At("HEAD"), method = "render", cancellable = true)
	public void render(BannerBlockEntity bannerBlockEntity, float tickDelta, PoseStack poseStack, MultiBufferSource multiBufferSource, int brightness, int packedOverlay, CallbackInfo info) {
		List<Pair<Holder<BannerPattern>, DyeColor>> list = bannerBlockEntity.m_58508_();
		// Returning without cancelling lets the normal banner rendering run unchanged.
		if (list == null) {
			return;
		}
		// a banner without a level is being drawn in a GUI
		boolean guiRendering = bannerBlockEntity.m_58904_()==null;
		BlockPos blockPos = bannerBlockEntity.m_58899_();
		boolean isPlayerInSight = false;
		// With no local player, the banner counts as out of sight.
		if (Minecraft.m_91087_().f_91074_!=null) {
			// The limit is the configured range squared, so the left side is taken as a squared
			// distance; a range of 16 gives a limit of 256.
			isPlayerInSight = Minecraft.m_91087_().f_91074_.m_20183_().m_123331_(blockPos)<ConfigClient.bannerPhysicsRange*ConfigClient.bannerPhysicsRange;
		}
	}
	
	
}
