/*
 * Samples an animation's current texture three times, 60 ms apart, first without looping and then
 * with it, to check that it holds the last frame or wraps back to the first.
 */
package com.tallerel.textures;

import static org.junit.jupiter.api.Assertions.*;

import com.tallerel.TestGame;

import org.junit.jupiter.api.Test;

class AnimationTest {
	
	@Test
	void loopsBackOrHoldsTheLastFrameAfterOnePass() {
		int[][] ids = new int[2][3];
		boolean[] played = new boolean[2];
		TestGame.run(1, (g, frame) -> {
			for(int loop = 0; loop < 2; loop++) {
				// Two frames of 50 ms each.
				Animation animation = new Animation(2, 1, 8, 20, new SpriteSheet("font.png"), loop == 1);
				for(int i = 0; i < 3; i++) {
					// The texture ID tells the frames apart. Samples are taken at about 0, 60 and
					// 120 ms.
					ids[loop][i] = animation.getTexture().getTextureID();
					Thread.sleep(60);
				}
				played[loop] = animation.hasPlayed();
			}
		});
		// Without looping, the frame changes after 50 ms and then stays on the last frame at 120
		// ms.
		assertNotEquals(ids[0][0], ids[0][1]);
		assertEquals(ids[0][1], ids[0][2]);
		// With looping, 120 ms is past both frames, so it is back on the first.
		assertEquals(ids[1][0], ids[1][2]);
		assertArrayEquals(new boolean[] {true, true}, played);
	}

}
