/*
 * Owns the single GLFW window and its GL context in static state, together with the Input that
 * listens to its keys. init must run before every other call. It creates the window, makes its
 * context current on the calling thread, loads GL and keeps the stored size and viewport in step
 * with framebuffer resizes. cleanUp frees the callbacks, destroys the window and terminates GLFW.
 */
package com.tallerel.window;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL11.glViewport;
import static org.lwjgl.system.MemoryUtil.NULL;

import org.lwjgl.glfw.Callbacks;
import org.lwjgl.opengl.GL;

public class Window {
	
	private static long window;
	private static int width, height;
	private static Input input;
	
	public static void init(int width, int height, String title, boolean resizable) {
		if(!glfwInit()) throw new IllegalStateException("Unable to initialize GLFW");
		glfwDefaultWindowHints();
		// Resizing is set by a hint, so it has to be given before the window is created.
		glfwWindowHint(GLFW_RESIZABLE, resizable ? GLFW_TRUE : GLFW_FALSE);
		window = glfwCreateWindow(width, height, title, NULL, NULL);
		if(window == NULL) throw new IllegalStateException("Unable to create the window");
		Window.width = width;
		Window.height = height;
		// Input installs its key callback on this window here.
		input = new Input(window);
		glfwMakeContextCurrent(window);
		// GL calls from this thread need the capabilities loaded after the context has been made
		// current.
		GL.createCapabilities();
		// Runs inside glfwPollEvents, between frames, so the window's framebuffer is bound.
		glfwSetFramebufferSizeCallback(window, (win, w, h) -> {
			Window.width = w;
			Window.height = h;
			glViewport(0, 0, w, h);
		});
	}
	
	public static boolean shouldClose() {
		return glfwWindowShouldClose(window);
	}
	
	public static void close() {
		glfwSetWindowShouldClose(window, true);
	}
	
	public static void swapBuffers() {
		glfwSwapBuffers(window);
	}
	
	public static void cleanUp() {
		Callbacks.glfwFreeCallbacks(window);
		glfwDestroyWindow(window);
		glfwTerminate();
	}
	
	public static int getWidth() {
		return width;
	}
	
	public static int getHeight() {
		return height;
	}
	
	public static Input getInput() {
		return input;
	}

}
