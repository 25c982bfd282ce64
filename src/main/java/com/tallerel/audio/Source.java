/*
 * Wraps one OpenAL source. The constructor allocates the source and sets how it fades with
 * distance, play attaches a buffer and starts it, and the setters pass gain, pitch, looping,
 * position and velocity straight to the source. Positions and velocities are 2D, with z fixed at
 * 0. The paused flag is kept here rather than read from OpenAL: only pause sets it, and only play
 * clears it.
 */
package com.tallerel.audio;

import static org.lwjgl.openal.AL10.*;

import org.joml.Vector2f;

public class Source {
	
	private int sourceId;
	private boolean paused = false;
	
	public Source(float rollOff, float refDis) {
		sourceId = alGenSources();
		alSourcef(sourceId, AL_ROLLOFF_FACTOR, rollOff);
		alSourcef(sourceId, AL_REFERENCE_DISTANCE, refDis);
	}
	
	/**
	 * The source is stopped before the buffer is attached, because OpenAL refuses a buffer change
	 * on a playing source. The flag is cleared so isPaused reports false afterwards.
	 */
	public void play(int buffer) {
		paused = false;
		stop();
		alSourcei(sourceId, AL_BUFFER, buffer);
		continuePlaying();
	}
	
	public void pause() {
		paused = true;
		alSourcePause(sourceId);
	}
	
	public void continuePlaying() {
		alSourcePlay(sourceId);
	}
	
	public void stop() {
		alSourceStop(sourceId);
	}
	
	public void setVelocity(Vector2f vel) {
		alSource3f(sourceId, AL_VELOCITY, vel.x, vel.y, 0);
	}
	
	public void setLooping(boolean loop) {
		alSourcei(sourceId, AL_LOOPING, loop ? AL_TRUE:AL_FALSE);
	}
	
	public boolean isPlaying() {
		if(alGetSourcei(sourceId, AL_SOURCE_STATE) == AL_PLAYING) { 
			return true;
		}
		return false;
	}
	
	public void setVolume(float volume) {
		alSourcef(sourceId, AL_GAIN, volume);
	}
	
	public void setPitch(float pitch) {
		alSourcef(sourceId, AL_PITCH, pitch);
	}
	
	public void setPosition(Vector2f pos) {
		alSource3f(sourceId, AL_POSITION, pos.x, pos.y, 0);
	}
	
	public void delete() {
		stop();
		alDeleteSources(sourceId);
	}
	
	public boolean isPaused() {
		return paused;
	}

}
