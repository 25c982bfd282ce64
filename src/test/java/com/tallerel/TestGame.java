package com.tallerel;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL11.glReadPixels;
import static org.lwjgl.opengl.GL12.GL_BGRA;
import static org.lwjgl.opengl.GL12.GL_UNSIGNED_INT_8_8_8_8_REV;

import com.tallerel.graphics.Graphics;
import com.tallerel.main.FlareEngine;
import com.tallerel.main.GSM;
import com.tallerel.window.Window;

import org.lwjgl.glfw.GLFWKeyCallback;

/**
 * Runs a callback in each frame of a 200×100 FlareEngine window, then closes it.
 */
public class TestGame extends GSM {
	
	public interface Frame {
		void run(Graphics g, int frame) throws Exception;
	}
	
	private int frames;
	private int count;
	private Frame frame;
	
	private TestGame(int frames, Frame frame) {
		this.frames = frames;
		this.frame = frame;
	}
	
	public static void run(int frames, Frame frame) {
		new FlareEngine(new TestGame(frames, frame), 200, 200, 100, "test", false);
	}
	
	@Override
	protected void update() {
		super.update();
		try {
			frame.run(g, count);
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
		if(++count == frames) Window.close();
	}
	
	/**
	 * Hands a key event to the window's key callback. Sent during a frame, it counts for that
	 * frame, as if its poll had brought it.
	 */
	public static void key(int key, int action) {
		long window = glfwGetCurrentContext();
		GLFWKeyCallback callback = glfwSetKeyCallback(window, null);
		glfwSetKeyCallback(window, callback);
		callback.invoke(window, key, 0, action, 0);
	}
	
	/**
	 * The drawn colour as 0xRRGGBB at x, y counted from the window's top left.
	 */
	public static int pixel(int x, int y) {
		int[] argb = new int[1];
		glReadPixels(x, Window.getHeight() - 1 - y, 1, 1, GL_BGRA, GL_UNSIGNED_INT_8_8_8_8_REV, argb);
		return argb[0] & 0xFFFFFF;
	}

}
