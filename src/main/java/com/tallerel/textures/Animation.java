/*
 * Cuts a sprite sheet into a grid of square frames and steps through them by measured elapsed
 * time. Each call to getTexture both advances the animation and returns the current frame.
 */
package com.tallerel.textures;

import com.tallerel.util.Timer;

import org.joml.Vector2f;

public class Animation {
	
	private Texture[] frames;
	
	private int pointer;
	private double elapsedTime;
	private double frameTime;
	private Timer timer;
	private boolean loop;
	
	private boolean hasPlayed = false;
	
	public Animation(int width, int height, int scale, int fps, SpriteSheet sheet, boolean loop) {
		pointer = 0;
		elapsedTime = 0;
		// Seconds per frame; for example, 10 fps gives 0.1.
		frameTime = 1.0/fps;
		timer = new Timer();
		frames = new Texture[width*height];
		this.loop = loop;
		
		for(int i = 0; i < frames.length; i++) {
			// Frames go row by row. With width 4 and scale 16, index 5 is column 1, row 1, so it
			// is cropped from (16,16).
			int y = (i / width) * scale;
			int x = (i % width) * scale;
			frames[i] = new Texture(sheet.crop(new Vector2f(x, y), new Vector2f(scale)));
			
		}
	}
	
	public Texture getTexture() {
		// Advances at most one frame per call, and any time beyond frameTime is dropped. Calls
		// that come further apart than frameTime therefore slow the playback.
		elapsedTime += timer.getDelta();
		if(elapsedTime >= frameTime) {
			elapsedTime = 0;
			pointer++;
		}
		if(pointer >= frames.length) {
			pointer = 0;
			hasPlayed = true;
		}
		
		// Once a non-looping animation has wrapped, it keeps returning its last frame; hasPlayed
		// never resets.
		if(loop || !hasPlayed) {
			return frames[pointer];
		}else {
			return frames[frames.length-1];
		}
	}
	
	public boolean hasPlayed() {
		return hasPlayed;
	}

}
