/*
 * Front end for 2D drawing. It turns on alpha blending and turns off depth testing, forwards image
 * draws to a MasterRender it owns, and hands text to a Font, which calls back into drawImage once
 * per glyph. MasterRender reads scale and drawMode back on every draw, so a change to either
 * affects all later draws.
 */
package com.tallerel.graphics;

import static org.lwjgl.opengl.GL11.*;

import com.tallerel.textures.Font;
import com.tallerel.textures.Texture;
import com.tallerel.util.Color;
import com.tallerel.util.FBO;

import org.joml.Vector2f;

public class Graphics {
	
	private int scale = 1;
	/**
	 * Starts at 1, the same value as DRAW_SCREEN, so draws ignore the camera until
	 * drawMode(DRAW_WORLD) is called.
	 */
	private int drawMode = 1;
	private Camera camera;
	private MasterRender masterRender;
	
	public final int FONT_CENTER = 0;
	public final int FONT_RIGHT = 1;
	public final int FONT_LEFT = 2;
	
	/**
	 * MasterRender checks only for DRAW_SCREEN, so any other mode value, DRAW_WORLD included, is
	 * drawn through the camera matrix.
	 */
	public final int DRAW_WORLD = 0;
	public final int DRAW_SCREEN = 1;
	
	public Graphics() {
		masterRender = new MasterRender(this);
		
		glEnable(GL_BLEND);
		glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		glDisable(GL_DEPTH_TEST);
		glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_WRAP_S,GL_CLAMP);
		glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_WRAP_T,GL_CLAMP);
		
	}
	
	public void drawImage(Texture texture, Vector2f position, Vector2f scale, Vector2f rotation, Color color) {
		masterRender.render(texture.getTextureID(), position, scale, rotation, color);
	}
	
	public void drawImage(int texID, Vector2f position, Vector2f scale, Vector2f rotation, Color color) {
		masterRender.render(texID, position, scale, rotation, color);
	}
	
	
	public void drawString(Font font, String msg, Vector2f position, Vector2f scale, Color color, int alignment) {
		font.createMessage(this, msg, position, scale, color, alignment);
	}
	
	/**
	 * Red, green and blue are divided by 255 while alpha is passed unchanged. A getR of 255
	 * becomes 1.0, and a getR of 0 becomes 0.
	 */
	public void clearColor(Color color) {
		glClearColor(color.getR()/255f, color.getG()/255f, color.getB()/255f, color.getAlpha());
		glClear(GL_COLOR_BUFFER_BIT);
	}
	
	public void setScale(int scale) {
		this.scale = scale;
	}
	
	public int getScale() {
		return scale;
	}
	
	public Camera getCamera() {
		return camera;
	}
	
	public void setCamera(Camera camera) {
		this.camera = camera;
	}
	
	public void drawMode(int mode) {
		this.drawMode = mode;
	}
	
	public int drawMode() { return drawMode; }
	
	/**
	 * Releases the renderer's loader and shader first, then the FBO resources.
	 */
	public void cleanUp() {
		masterRender.cleanUp();
		FBO.cleanUp();
	}

}
