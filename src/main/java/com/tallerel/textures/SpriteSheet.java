package com.tallerel.textures;

import java.awt.image.BufferedImage;

import org.joml.Vector2f;

public class SpriteSheet {
	
	private BufferedImage image;
	
	public SpriteSheet(String file) {
		image = Texture.loadImage(file);
	}
	
	public int getWidth() {
		return image.getWidth();
	}
	
	public int getHeight() {
		return image.getHeight();
	}
	
	/**
	 * The part of the image at a pixel position (column, row) and size.
	 */
	public BufferedImage crop(Vector2f position, Vector2f size) {
		return image.getSubimage((int) position.x, (int) position.y, (int) size.x, (int) size.y);
	}

}
