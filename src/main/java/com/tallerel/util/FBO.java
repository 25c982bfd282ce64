/*
 * Creates off-screen framebuffers, each with an RGBA8 colour texture, and registers every instance
 * in a static list so that one cleanUp call deletes them all. Between bindFrameBuffer and
 * unbindFrameBuffer, draws go into the texture at the FBO's own size. Unbinding restores the
 * window framebuffer and the window's current size.
 */
package com.tallerel.util;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL30.*;

import com.tallerel.window.Window;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FBO {
	
	private static List<FBO> fbos = new ArrayList<FBO>();
	
	private int width, height;
	private int frameBuffer;
	private int colorTexture;
	
	public FBO(int width, int height) {
		this.width = width;
		this.height = height;
		frameBuffer = glGenFramebuffers();
		glBindFramebuffer(GL_FRAMEBUFFER, frameBuffer);
		colorTexture = glGenTextures();
		glBindTexture(GL_TEXTURE_2D, colorTexture);
		// Passing null allocates storage for the texture without uploading any pixels.
		glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA8, width, height, 0, GL_RGBA, GL_UNSIGNED_BYTE, (ByteBuffer) null);
		glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
		glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
		glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, colorTexture, 0);
		// The default framebuffer is bound again so that building an FBO does not redirect later
		// draws.
		glBindFramebuffer(GL_FRAMEBUFFER, 0);
		fbos.add(this);
	}
	
	public void bindFrameBuffer() {
		glBindFramebuffer(GL_FRAMEBUFFER, frameBuffer);
		// The viewport is switched to the FBO's size so draws cover its texture instead of the
		// window's area.
		glViewport(0, 0, width, height);
	}
	
	public void unbindFrameBuffer() {
		glBindFramebuffer(GL_FRAMEBUFFER, 0);
		// Window's width and height follow resizes, so the restored viewport matches the current
		// window.
		glViewport(0, 0, Window.getWidth(), Window.getHeight());
	}
	
	public int getColorTexture() {
		return colorTexture;
	}
	
	public static void cleanUp() {
		for(FBO fbo : fbos) {
			glDeleteFramebuffers(fbo.frameBuffer);
			glDeleteTextures(fbo.colorTexture);
		}
		fbos.clear();
	}

}
