/*
 * Runs a real FlareEngine with a GSM that counts its lifecycle calls and closes the window on the
 * tenth update. It checks that init and cleanUp run once, that update and endUpdate run once per
 * frame, and that the 50 FPS cap slows the loop.
 */
package com.tallerel.main;

import static org.junit.jupiter.api.Assertions.*;

import com.tallerel.window.Window;

import org.junit.jupiter.api.Test;

class FlareEngineTest {
	
	private int inits, updates, endUpdates, cleanUps;
	
	@Test
	void runsTheGameLoopAtTheCapUntilTheWindowCloses() {
		long start = System.nanoTime();
		new FlareEngine(new GSM() {
			protected void init() { super.init(); inits++; }
			protected void update() {
				super.update();
				// Closing during update means the loop still finishes this frame, which is why
				// endUpdate is also expected 10 times.
				if(++updates == 10) Window.close();
			}
			protected void endUpdate() { super.endUpdate(); endUpdates++; }
			protected void cleanUp() { super.cleanUp(); cleanUps++; }
		}, 50, 200, 100, "loop", false);
		double seconds = (System.nanoTime() - start) / 1e9;
		assertEquals(1, inits);
		assertEquals(10, updates);
		assertEquals(10, endUpdates);
		assertEquals(1, cleanUps);
		// Ten frames have nine intervals between them, so at 50 FPS the run takes at least 9/50 =
		// 0.18 s.
		assertTrue(seconds >= 9 / 50.0, "10 frames at 50 FPS took " + seconds + " s");
	}

}
