/*
 * Turns a BufferedImage, or a classpath image file, into a GL 2D texture with nearest filtering.
 * The static loader is shared with SpriteSheet.
 */
package com.tallerel.textures;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL12.GL_BGRA;
import static org.lwjgl.opengl.GL12.GL_UNSIGNED_INT_8_8_8_8_REV;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class Texture {
	
	private int textureID;
	
	public Texture(String file) {
		this(loadImage(file));
	}
	
	public Texture(BufferedImage image) {
		int width = image.getWidth();
		int height = image.getHeight();
		// ARGB pixels, top row first, so the image's top row is at texture coordinate 0.
		int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
		textureID = glGenTextures();
		glBindTexture(GL_TEXTURE_2D, textureID);
		// Using a non-mipmap min filter keeps the texture complete without generating mipmaps.
		// Nearest sampling keeps pixels hard-edged when the texture is scaled.
		glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
		glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
		// With BGRA and 8_8_8_8_REV, each int is read with alpha in the high byte and blue in the
		// low byte, which is Java's ARGB layout, so the pixels need no reordering.
		glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA8, width, height, 0, GL_BGRA, GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
	}
	
	/**
	 * Reads an image from the classpath.
	 */
	static BufferedImage loadImage(String file) {
		try {
			// The leading slash resolves the file from the classpath root.
			return ImageIO.read(Texture.class.getResource("/" + file));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public int getTextureID() {
		return textureID;
	}

}
