package com.tallerel.window;

import static org.lwjgl.glfw.GLFW.*;

import java.util.Arrays;

public class Input {
	
	private boolean[] keys = new boolean[GLFW_KEY_LAST + 1];
	private boolean[] pressed = new boolean[GLFW_KEY_LAST + 1];
	
	protected Input(long window) {
		glfwSetKeyCallback(window, (win, key, scancode, action, mods) -> {
			if(key == GLFW_KEY_UNKNOWN) return;
			keys[key] = action != GLFW_RELEASE;
			// Kept for the frame even when the release arrives in the same poll.
			if(action == GLFW_PRESS) pressed[key] = true;
		});
	}
	
	/**
	 * Called once a frame before the events are polled.
	 */
	protected void update() {
		Arrays.fill(pressed, false);
	}
	
	public boolean isKeyDown(int key) {
		return keys[key];
	}
	
	public boolean isKeyPressed(int key) {
		return pressed[key];
	}

}
