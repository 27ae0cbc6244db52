/*
 * Loads an image file into an OpenGL texture and wraps its id. load decodes the file with ImageIO,
 * sets both filters to the given value and uploads the pixels once, at mip level 0. The id lasts
 * until destroy, which is the only place here that releases it.
 */
package net.draverix.opengl;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.TextureUtil;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11C;
import org.lwjgl.opengl.GL12C;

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
			// ImageIO.read returns null when no reader knows the format, so that case also
			// surfaces as an IOException, like a missing file.
			throw new IOException("Not a readable image: " + path);
		}
		int id = TextureUtil.m_85280_();
		RenderSystem.m_69396_(id);
		GlStateManager._texParameter(GL11C.GL_TEXTURE_2D, GL11C.GL_TEXTURE_MIN_FILTER, filter);
		GlStateManager._texParameter(GL11C.GL_TEXTURE_2D, GL11C.GL_TEXTURE_MAG_FILTER, filter);
		// ARGB ints are BGRA bytes in reverse order
		int width = image.getWidth();
		int height = image.getHeight();
		// A direct, native-ordered buffer, as LWJGL hands its memory straight to GL; a 16×16 image
		// takes 16 × 16 × 4 = 1024 bytes.
		IntBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		// flip sets the limit to the pixels written and the position back to 0, so the upload
		// starts at the first pixel.
		pixels.put(image.getRGB(0, 0, width, height, null, 0, width)).flip();
		GlStateManager._texImage2D(GL11C.GL_TEXTURE_2D, 0, GL11C.GL_RGBA, width, height, 0, GL12C.GL_BGRA, GL12C.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
		return new Texture(id);
	}

	public int getID() {
		return id;
	}

	public void destroy() {
		TextureUtil.m_85281_(id);
	}
}
