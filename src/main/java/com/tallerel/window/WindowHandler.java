/*
 * Clears last frame's key presses before polling, so that presses arriving in this poll stay
 * visible for the whole frame.
 */
package com.tallerel.window;

import static org.lwjgl.glfw.GLFW.glfwPollEvents;

public class WindowHandler {
	
	public static void handle() {
		Window.getInput().update();
		glfwPollEvents();
	}

}
