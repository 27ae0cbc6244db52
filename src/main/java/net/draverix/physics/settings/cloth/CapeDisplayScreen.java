/*
 * Shows a live preview of the selected cape as a spinning cloth simulation. loadCape builds a
 * VerletSimulation from the cape's .dae mesh and matching .png texture and records the mesh's
 * bounding box. Each frame advances the simulation in fixed 1/60 second steps, turning the locked
 * points about the box centre at a speed that eases toward zero. The cape is then drawn scaled and
 * centred at capeXPosition. Buttons below set or reset that speed, and selectedCape must be
 * assigned before init because init loads it.
 */
package net.draverix.physics.settings.cloth;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.File;
import java.io.IOException;

import net.draverix.model.ColladaMesh;
import net.draverix.model.ColladaParser;
import net.draverix.opengl.Texture;
import net.draverix.physics.DynamicsWorld;
import net.draverix.physics.PhysicsMod;
import net.draverix.physics.verlet.VerletPoint;
import net.draverix.physics.verlet.VerletSimulation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4d;
import org.joml.Vector3d;
import org.lwjgl.opengl.GL13C;

public class CapeDisplayScreen extends Screen {
	private static final double ROTATE_SPEED = 6.0D; // Degrees per step
	private static final double START_ROTATE_SPEED = 30.0D; // Degrees per step
	
    private Screen parent;
	
	private VerletSimulation dummySim;
	private Texture capeTexture;

    private long lastTiming;
    private double timeStep;

    private static final double STEP_TIME = 1.0D / 60.0D;

    private Vector3d capeMin, capeMax;
	private double rotationSpeed = START_ROTATE_SPEED;

	/**
	 * Horizontal centre of the preview; the buttons are placed around it, e.g. "?" spans 60..80.
	 */
	private int capeXPosition = 70;

	/**
	 * Stored as Object but cast to String wherever it is used; it holds the cape file name.
	 */
	public Object selectedCape = null;

    protected CapeDisplayScreen(Screen parent, Component component) {
        super(component);
        this.parent = parent;
        
        this.lastTiming = System.nanoTime();
    }

	public void loadCape() {
		if (selectedCape != null) {
			String capeName = (String) selectedCape;

	    	dummySim = new VerletSimulation(new Vector3d(DynamicsWorld.DEFAULT_GRAVITY).negate(), 45, 0.93, new Vector3d(0.0D));
			//loads the cape model as a static mesh
			ColladaMesh capeMesh = ColladaParser.loadStaticModel(new File(PhysicsMod.CAPES_DIRECTORY + "/" + capeName));
			
			//We must have failed to load the cape properly!
			if(capeMesh == null) {
				// Fallback bounds of 0..1 keep the later centre and size arithmetic finite when no
				// mesh is added to the simulation.
				capeMin = new Vector3d(0);
				capeMax = new Vector3d(1);
				return;
			}
			
			rotationSpeed = START_ROTATE_SPEED;
			dummySim.addMesh(capeMesh, null, false);
			
			// Starting from the extreme values lets the first point set both corners; points
			// (0,0,0) and (1,2,0) give min (0,0,0) and max (1,2,0).
			capeMin = new Vector3d(Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE);
			capeMax = new Vector3d(-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);
			for(int i = 0; i < dummySim.getPoints().size(); i++) {
				Vector3d p = dummySim.getPoints().get(i).position;
				capeMin.min(p);
				capeMax.max(p);
			}
			
			
            try {
            	// Any texture from an earlier load is destroyed before the new one replaces it.
            	if(capeTexture != null)
            		capeTexture.destroy();
				// Swaps ".dae" for ".png" in the name, the same pairing
				// CapeObjectSelectionList.isValidCape requires.
				capeTexture = Texture.load(PhysicsMod.CAPES_DIRECTORY + "/" + capeName.replace(".dae", ".png"), Texture.FILTER_MINECRAFT_TEXTURE);
				if(capeTexture != null)
					dummySim.textureID = capeTexture.getID();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		// Runs before loadCape so the capes directory exists when the mesh is read from it.
		PhysicsMod.createCapeDirectory(); 
		
		loadCape();
		this.m_142416_(new CustomButton(this.capeXPosition - 10, this.f_96544_ - 57, 20, 20, Component.m_237113_("?"), button -> {
			this.rotationSpeed = START_ROTATE_SPEED;
		}));
		
		this.m_142416_(new RotateButton(this.capeXPosition - 35, this.f_96544_ - 57, 20, 20, Component.m_237113_("<"), true));
		this.m_142416_(new RotateButton(this.capeXPosition + 15, this.f_96544_ - 57, 20, 20, Component.m_237113_(">"), false));
	}

    public class RotateButton extends CustomButton {
		private boolean left;

		public RotateButton(int x, int y, int width, int height, Component component, boolean left) {
			super(x, y, width, height, component, button -> {});
			this.left = left;
		}

    	@Override
    	public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    		super.m_6303_(poseStack, mouseX, mouseY, partialTick);
    		// Re-applied on every draw while m_198029_() holds, so the speed stays at ±6 instead
    		// of decaying; this button's press action does nothing.
    		if(m_198029_()) {
    			CapeDisplayScreen.this.rotationSpeed = left ? -ROTATE_SPEED : ROTATE_SPEED;
    		}
    	}
    }

    public class CustomButton extends Button {
        public CustomButton(int x, int y, int width, int height, Component component, Button.OnPress onPress) {
            super(x, y, width, height, component, onPress);
        }

		@Override
		public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
			poseStack.m_85836_();
			// Pushing 200 along z places the button ahead of the cape, whose base translation is z
			// 100.
			poseStack.m_85837_(0.0D, 0.0D, 200.0D);
			super.m_6303_(poseStack, mouseX, mouseY, partialTick);
			poseStack.m_85849_();
		}
    }


	@Override
	public void m_6305_(PoseStack matrices, int mouseX, int mouseY, float delta) {
        this.m_93215_(matrices, this.f_96547_, f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);

		// The simulation is stepped before drawing, and super draws the buttons last, over the
		// cape.
		this.updateCape();
		this.renderCape();
		
		super.m_6305_(matrices, mouseX, mouseY, delta);
	}
	
	private void updateCape() {
		long time = System.nanoTime();
		// Elapsed nanoseconds become seconds and accumulate. Whole 1/60 s steps are consumed and
		// the remainder carries over, e.g. 0.04 s runs two steps and keeps about 0.0067 s.
		double passedTime = (System.nanoTime() - this.lastTiming) / 1e9D;
		this.lastTiming = time;

		this.timeStep += passedTime;
		while(this.timeStep >= STEP_TIME) {
			this.timeStep -= STEP_TIME;
			// The speed eases toward 0 with factor 0.06 on every step, even when no simulation
			// exists.
			this.rotationSpeed = net.draverix.math.Math.lerp(this.rotationSpeed, 0, 0.06);
			if (dummySim != null) {
				// Locked points are turned before the update, so the free points respond within
				// the same step.
				this.rotateCape();
				dummySim.update(STEP_TIME);
			}

		}
	}
	
	private void rotateCape() {
		Matrix4d transform = new Matrix4d();
		
		double heightY = capeMax.y - capeMin.y;
		double widthX = capeMax.x - capeMin.x;
		double widthZ = capeMax.z - capeMin.z;
		// Moves the box centre to the origin side, rotates rotationSpeed degrees about Y, then
		// moves back, giving a spin about the centre; right after a reset this is 30 degrees.
		transform.translate(widthX * 0.5D + capeMin.x, heightY * 0.5D + capeMin.y, widthZ * 0.5D + capeMin.z);
		transform.rotate(Math.toRadians(rotationSpeed), new Vector3d(0.0D, 1.0D, 0.0D));
		transform.translate(-widthX * 0.5D - capeMin.x, -heightY * 0.5D - capeMin.y, -widthZ * 0.5D - capeMin.z);
		
		for(int i = 0; i < dummySim.getPoints().size(); i++) {
			final VerletPoint point = dummySim.getPoints().get(i);
			// Only locked points are moved directly; all other points are left to dummySim.update.
			if (point.locked) {
				transform.transformPosition(point.position);
			}
		}
	}

	private void renderCape() {
    	// Nothing is drawn until a mesh has produced quads.
    	if (dummySim == null || dummySim.getQuads().size() == 0) {
    		return;
    	}

    	//scale of cape
    	float scale = 100;
    	PoseStack matrices = RenderSystem.m_157191_();
    	
		double heightY = capeMax.y - capeMin.y;
		double widthX = capeMax.x - capeMin.x;
		double widthZ = capeMax.z - capeMin.z;
    	
    	matrices.m_85836_();

    	// Position and resize
		matrices.m_85837_(this.capeXPosition, this.f_96544_ / 2, 100.0D);
		// One mesh unit becomes 100 GUI units; the next offset puts the box centre at
		// (capeXPosition, half the screen height).
		matrices.m_85841_(scale, scale, scale);
		
		matrices.m_85837_(-widthX * 0.5D - capeMin.x, -heightY * 0.5D - capeMin.y, -widthZ * 0.5D - capeMin.z);
        
        RenderSystem.m_157182_();
		// The current shader is saved here so it can be restored after the cape is drawn.
		ShaderInstance shader = RenderSystem.m_157196_();
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157427_(GameRenderer::m_172658_);
		RenderSystem.m_69482_();
		Minecraft.m_91087_().f_91063_.m_109154_().m_109896_();
	    int glID = dummySim.textureID;
        Lighting.m_166384_();
	    RenderSystem.m_69388_(GL13C.GL_TEXTURE0);
	    RenderSystem.m_157453_(0, glID);
		RenderSystem.m_69396_(glID);
		RenderSystem.m_69464_();
    	//packed light level
    	int brightness = 15 << 20;
    	dummySim.brightness = brightness;
    	dummySim.render(matrices);
        
    	matrices.m_85849_();
    	
        RenderSystem.m_157182_();
        Lighting.m_84931_();
        // Restores the shader saved before drawing.
        RenderSystem.m_157427_(()->{ return shader; });
	}

	public void m_7379_() {
		// The cape texture is destroyed before returning to the parent screen.
		if(capeTexture != null) {
			capeTexture.destroy();
		}

		this.f_96541_.m_91152_(this.parent);
	}
}
