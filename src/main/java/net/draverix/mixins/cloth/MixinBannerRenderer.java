/*
 * Replaces how a banner block entity is drawn in the world with a cloth simulation when the local
 * player is near. The injected render runs before the original method. For GUI banners, banners
 * with a null pattern list and distant ones, it returns without cancelling, so the original
 * drawing still runs. Otherwise it reuses or builds a VerletSimulation for each block entity from
 * the flagMesh grid, registers new ones with the level's physics world and steps the simulation.
 * It then draws the rigid parts and one tinted cloth pass per pattern layer, and cancels the
 * original.
 */
package net.draverix.mixins.cloth;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.draverix.config.ConfigClient;
import net.draverix.model.ColladaMesh;
import net.draverix.physics.DynamicsWorld;
import net.draverix.physics.PhysicsMod;
import net.draverix.physics.verlet.VerletSimulation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BannerRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BannerPattern;

import org.joml.Vector3d;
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

	@Unique
	private static final ResourceLocation BANNER_TEXTURE = new ResourceLocation("textures/entity/banner_base.png");

	/**
	 * One simulation is kept per block entity object across frames so the cloth keeps its motion;
	 * an entry is rebuilt once its simulation reports destroyed.
	 */
	@Unique
	private Map<BannerBlockEntity, VerletSimulation> simulations = new Object2ObjectOpenHashMap<BannerBlockEntity, VerletSimulation>();
	
	@Inject(at = @At("HEAD"), method = "render", cancellable = true)
	public void render(BannerBlockEntity bannerBlockEntity, float tickDelta, PoseStack poseStack, MultiBufferSource multiBufferSource, int brightness, int packedOverlay, CallbackInfo info) {
		List<Pair<Holder<BannerPattern>, DyeColor>> list = bannerBlockEntity.m_58508_();
		// Returning here without cancelling leaves the banner to the original renderer.
		if (list == null) {
			return;
		}
		// a banner without a level is being drawn in a GUI
		boolean guiRendering = bannerBlockEntity.m_58904_()==null;
		BlockPos blockPos = bannerBlockEntity.m_58899_();
		boolean isPlayerInSight = false;
		if (Minecraft.m_91087_().f_91074_!=null) {
			// The position value is compared with the configured range squared, so a range of 16
			// gives a bound of 256; with no local player the flag stays false.
			isPlayerInSight = Minecraft.m_91087_().f_91074_.m_20183_().m_123331_(blockPos)<ConfigClient.bannerPhysicsRange*ConfigClient.bannerPhysicsRange;
		}
		if (guiRendering || !isPlayerInSight) {
			return;
		}
		VerletSimulation simulation = simulations.get(bannerBlockEntity);
		if (simulation == null || simulation.destroyed) {
			// model space has y pointing down, so gravity is turned around; a light wind lets it wave
			simulation = new VerletSimulation(new Vector3d(DynamicsWorld.DEFAULT_GRAVITY).negate(), 10, 0.97, new Vector3d(0.0D, 0.0D, 3.0D));
			simulation.addMesh(flagMesh(), null, false);
			// The level is non-null here, since a null level already returned early as GUI
			// rendering.
			PhysicsMod.getInstance(bannerBlockEntity.m_58904_()).getPhysicsWorld().getVerletSimulations().add(simulation);
			simulations.put(bannerBlockEntity, simulation);
		}
		// A fixed step of 1/60 is taken on every render call, independent of tickDelta.
		simulation.update(1.0D / 60.0D);
		VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110446_(BANNER_TEXTURE));
		// These parts are drawn rigidly with the base texture; the cloth itself is drawn only by
		// the simulation.
		f_112046_.m_104301_(poseStack, vertexConsumer, brightness, packedOverlay);
		f_112047_.m_104301_(poseStack, vertexConsumer, brightness, packedOverlay);
		// each layer as the game draws it: its pattern's texture tinted by its dye
		for (Pair<Holder<BannerPattern>, DyeColor> layer : list) {
			Optional<ResourceKey<BannerPattern>> pattern = layer.getFirst().m_203543_();
			// A layer whose holder yields no key is skipped.
			if (pattern.isPresent()) {
				simulation.render(poseStack, Sheets.m_234347_(pattern.get()).m_119194_(multiBufferSource, RenderType::m_110482_), layer.getSecond().m_41068_(), brightness, packedOverlay);
			}
		}
		// Cancelling keeps the original method from drawing the banner a second time over the
		// cloth.
		info.cancel();
	}

	/**
	 * A grid the size of the vanilla flag, 20 by 40 pixels in cells of 4, hanging from its top edge,
	 * mapped onto the flag's front in the 64 by 64 banner textures.
	 */
	@Unique
	private static ColladaMesh flagMesh() {
		ColladaMesh mesh = new ColladaMesh();
		for (int y = 0; y <= 10; y++) {
			for (int x = 0; x <= 5; x++) {
				// Builds 11 rows of 6 points, 66 in all, stored row by row; x spans -10/16 to
				// 10/16 and y runs from 0 to 40/16.
				mesh.positions.add(new Vector3d((x * 4 - 10) / 16.0D, y * 4 / 16.0D, 0.0D));
			}
		}
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 5; x++) {
				// This is the index of the cell's top-left point, and with rows 6 wide, cell (0,0)
				// uses points 0, 1, 7 and 6.
				int i = y * 6 + x;
				// Each cell covers 4 texels, or 0.0625, from a 1-texel inset, so cell (4,9) maps u
				// from 17/64 to 21/64 and v from 37/64 to 41/64.
				float u = (1 + x * 4) / 64.0F, v = (1 + y * 4) / 64.0F, u1 = u + 0.0625F, v1 = v + 0.0625F;
				mesh.quads.add(new ColladaMesh.Quad(new int[] { i, i + 1, i + 7, i + 6 }, new float[] { u, v, u1, v, u1, v1, u, v1 }));
			}
		}
		return mesh;
	}
	
	
}
