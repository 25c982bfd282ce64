/*
 * Wraps one OpenAL device and context in static state and keeps every sound buffer it creates so
 * they can be released together. init must run first, because it opens the default device, makes
 * its context current and builds the AL capabilities that the other calls depend on. loadSound
 * decodes a classpath WAV through Java Sound and uploads it to a new buffer. cleanUp deletes those
 * buffers before it tears down the context and the device.
 */
package com.tallerel.audio;

import static org.lwjgl.openal.AL10.*;
import static org.lwjgl.openal.ALC10.*;
import static org.lwjgl.system.MemoryUtil.NULL;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL;
import org.lwjgl.openal.ALC;

public class AudioMaster {
	
	private static long device;
	private static long context;
	/**
	 * Each ID returned by loadSound is appended here. Nothing removes an entry before cleanUp, so
	 * cleanUp deletes them all.
	 */
	private static List<Integer> buffers = new ArrayList<Integer>();
	
	public static void init() {
		device = alcOpenDevice((ByteBuffer) null);
		if(device == NULL) throw new IllegalStateException("Unable to open the default OpenAL device");
		context = alcCreateContext(device, (IntBuffer) null);
		alcMakeContextCurrent(context);
		// The AL capabilities come from this device's ALC capabilities, so AL calls only work
		// after the context has been made current.
		AL.createCapabilities(ALC.createCapabilities(device));
	}
	
	/**
	 * Reads a PCM WAV, mono or stereo, 8 or 16 bit, from the classpath into a new buffer for
	 * Source.play.
	 */
	public static int loadSound(String file) {
		try(AudioInputStream in = AudioSystem.getAudioInputStream(AudioMaster.class.getResource("/" + file))) {
			AudioFormat format = in.getFormat();
			boolean mono = format.getChannels() == 1;
			// Any sample size other than 8 bits maps to a 16-bit format, and any channel count
			// other than 1 maps to stereo. For example, an 8-bit file with 2 channels gives
			// AL_FORMAT_STEREO8.
			int alFormat = format.getSampleSizeInBits() == 8 ? (mono ? AL_FORMAT_MONO8 : AL_FORMAT_STEREO8)
					: (mono ? AL_FORMAT_MONO16 : AL_FORMAT_STEREO16);
			byte[] data = in.readAllBytes();
			int buffer = alGenBuffers();
			buffers.add(buffer);
			// The bytes are copied into a direct buffer, and flip sets its limit to data.length so
			// OpenAL reads exactly the file's samples. The sample rate is cut to an int.
			alBufferData(buffer, alFormat, BufferUtils.createByteBuffer(data.length).put(data).flip(), (int) format.getSampleRate());
			return buffer;
		} catch(IOException | UnsupportedAudioFileException e) {
			throw new IllegalArgumentException("Unable to load sound " + file, e);
		}
	}
	
	public static void cleanUp() {
		for(int buffer : buffers) alDeleteBuffers(buffer);
		buffers.clear();
		// The context is released as current before it is destroyed, and the device is closed
		// last.
		alcMakeContextCurrent(NULL);
		alcDestroyContext(context);
		alcCloseDevice(device);
	}

}
