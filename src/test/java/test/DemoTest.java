/*
 * Runs the demo game in a 200×100 window, samples its output on the third frame and then holds D
 * until frame 10. It checks the centre pixel's colour, that both white and other coloured samples
 * appear, and that the camera has moved right.
 */
package test;

import static com.tallerel.TestGame.pixel;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.tallerel.TestGame;
import com.tallerel.main.FlareEngine;
import com.tallerel.window.Window;

import org.junit.jupiter.api.Test;

class DemoTest {
	
	private int frames;
	private int centre, white, water;
	private float cameraX;
	
	@Test
	void drawsTheMapAroundThePlayerWhoMovesWithD() {
		new FlareEngine(new GameStateManager() {
			public void update() {
				super.update();
				// Sampling waits until the third frame.
				if(++frames == 3) {
					centre = pixel(100, 50);
					for(int x = 0; x < 200; x += 4) {
						for(int y = 0; y < 100; y += 4) {
							// Every fourth column and row is sampled, which gives 50×25 readings.
							int p = pixel(x, y);
							if(p == 0xFFFFFF) white++;
							else if(p != 0xFF00FF && p != 0) water++;
						}
					}
					// Held from here on, as if the user pressed it.
					TestGame.key(GLFW_KEY_D, GLFW_PRESS);
				}
				if(frames == 10) {
					// D has been held since frame 3, so by now the camera's x should be above 0.
					cameraX = g.getCamera().getPosition().x;
					Window.close();
				}
			}
		}, 200, 200, 100, "demo", false);
		assertEquals(0xFF00FF, centre);
		assertTrue(white > 0 && water > 0, white + " white and " + water + " water samples");
		assertTrue(cameraX > 0, "camera at " + cameraX);
	}

}
