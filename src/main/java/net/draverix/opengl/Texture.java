package net.draverix.opengl;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.TextureUtil;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11C;

public class Texture {
	// Nearest-neighbour sampling keeps pixel art sharp, as Minecraft's own textures are drawn.
	public static final int FILTER_MINECRAFT_TEXTURE = GL11C.GL_NEAREST;

	private final int id;

	private Texture(int id) {
		this.id = id;
	}

	public static Texture load(String path, int filter) throws IOException {
		BufferedImage image = ImageIO.read(new File(path));
		if (image == null) {
			throw new IOException("Not a readable image: " + path);
		}
		int id = TextureUtil.m_85280_();
		TextureUtil.m_85283_(id, image.getWidth(), image.getHeight());
		RenderSystem.m_69396_(id);
		GlStateManager._texParameter(GL11C.GL_TEXTURE_2D, GL11C.GL_TEXTURE_MIN_FILTER, filter);
		GlStateManager._texParameter(GL11C.GL_TEXTURE_2D, GL11C.GL_TEXTURE_MAG_FILTER, filter);
		// TODO upload the pixels: it needs a native buffer, which the host does not hand out yet.
		return new Texture(id);
	}

	public int getID() {
		return id;
	}

	public void destroy() {
		TextureUtil.m_85281_(id);
	}
}
