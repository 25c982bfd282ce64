/*
 * Checks that a Source reports playing and paused correctly across play, pause, continue, natural
 * end and looping. It runs inside one TestGame frame so that OpenAL is already initialised.
 */
package com.tallerel.audio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.tallerel.TestGame;

import org.junit.jupiter.api.Test;

class SourceTest {
	
	@Test
	void playsPausesContinuesAndEndsOrLoops() {
		// Index order matches the expected array: states after play, pause, continue, after the
		// wait, then looping.
		boolean[] seen = new boolean[7];
		TestGame.run(1, (g, frame) -> {
			// beep.wav lasts 0.2 s.
			int beep = AudioMaster.loadSound("beep.wav");
			Source source = new Source(1, 1);
			source.play(beep);
			seen[0] = source.isPlaying();
			source.pause();
			seen[1] = source.isPaused();
			seen[2] = source.isPlaying();
			source.continuePlaying();
			seen[3] = source.isPlaying();
			// 0.4 s is twice the beep's length, so a source that does not loop has stopped by now.
			Thread.sleep(400);
			seen[4] = source.isPlaying();
			source.setLooping(true);
			source.play(beep);
			Thread.sleep(400);
			// After the same wait, a looping source is still playing.
			seen[5] = source.isPlaying();
			seen[6] = source.isPaused();
			source.delete();
		});
		assertArrayEquals(new boolean[] {true, true, false, true, false, true, false}, seen);
	}

}
