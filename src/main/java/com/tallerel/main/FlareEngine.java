/*
 * Runs the whole program from its constructor. It opens the window, starts audio with exponential
 * distance attenuation and lets the GSM initialise. It then repeats sync, update and endUpdate
 * until the window is asked to close, and finally cleans up. Because run blocks, the constructor
 * returns only after shutdown has finished.
 */
package com.tallerel.main;

import com.tallerel.audio.AudioMaster;
import com.tallerel.window.Window;

import org.lwjgl.openal.AL10;
import org.lwjgl.openal.AL11;

public class FlareEngine {
	
	private FPSHandler fpsHandler;
	
	private int width, height;
	private String title;
	private double fpsCap;
	
	private boolean printFPS;
	
	private GSM gsm;
	
	public FlareEngine(GSM gsm, double fpsCap, int width, int height, String title, boolean printFPS) {
		this.width = width;
		this.height = height;
		this.title = title;
		this.printFPS = printFPS;
		this.gsm = gsm;
		this.fpsCap = fpsCap;
		
		init();
		run();
	} 
	
	private void init() {
		Window.init(width, height, title, true);
		AudioMaster.init();
		// Under this model, gain falls as (distance / reference distance) raised to minus the
		// rolloff factor that each Source sets.
		AL10.alDistanceModel(AL11.AL_EXPONENT_DISTANCE);
		fpsHandler = new FPSHandler(printFPS);
		
		gsm.init();
	}
	
	private void run() {
		while(!Window.shouldClose()) {
			fpsHandler.sync(fpsCap);
			gsm.update();
			gsm.endUpdate();
		}
		
		cleanUp();
	}
	
	private void cleanUp() {
		gsm.cleanUp();
		AudioMaster.cleanUp();
	}
	
	public void setFPSCap(double fpsCap) {
		this.fpsCap = fpsCap;
	}

}
