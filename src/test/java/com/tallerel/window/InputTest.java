/*
 * Sends synthetic key events through TestGame across four frames. It checks that isKeyDown holds
 * while a key is down, and that isKeyPressed is true only in the frame where the press arrived.
 */
package com.tallerel.window;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.lwjgl.glfw.GLFW.*;

import com.tallerel.TestGame;

import org.junit.jupiter.api.Test;

class InputTest {
	
	@Test
	void aHeldKeyIsDownEveryFrameButPressedOnce() {
		boolean[][] seen = new boolean[4][];
		TestGame.run(4, (g, frame) -> {
			// key calls the callback directly after this frame's update has cleared presses, so
			// the press counts in frame 0.
			if(frame == 0) TestGame.key(GLFW_KEY_W, GLFW_PRESS);
			if(frame == 2) {
				TestGame.key(GLFW_KEY_W, GLFW_RELEASE);
				// A tap whose press and release come in one poll still counts as pressed.
				TestGame.key(GLFW_KEY_ESCAPE, GLFW_PRESS);
				TestGame.key(GLFW_KEY_ESCAPE, GLFW_RELEASE);
			}
			Input input = Window.getInput();
			seen[frame] = new boolean[] {input.isKeyDown(GLFW_KEY_W), input.isKeyPressed(GLFW_KEY_W), input.isKeyPressed(GLFW_KEY_ESCAPE)};
		});
		// Row n holds frame n: W down, W pressed, Escape pressed.
		assertArrayEquals(new boolean[][] {{true, true, false}, {true, false, false}, {false, false, true}, {false, false, false}}, seen);
	}

}
