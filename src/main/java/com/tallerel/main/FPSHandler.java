/*
 * Caps the frame rate by blocking in sync until one frame interval has passed since the previous
 * sync. When asked, it prints the number of frames completed in each second.
 */
package com.tallerel.main;

import java.util.concurrent.locks.LockSupport;

public class FPSHandler {
	
	private boolean printFPS;
	private long lastFrame = System.nanoTime();
	private long lastSecond = lastFrame;
	private int frames;
	
	public FPSHandler(boolean printFPS) {
		this.printFPS = printFPS;
	}
	
	/**
	 * Waits until 1/fpsCap seconds have passed since the previous call.
	 */
	public void sync(double fpsCap) {
		long frameTime = (long) (1e9 / fpsCap);
		long now;
		while((now = System.nanoTime()) - lastFrame < frameTime) {
			// parkNanos can return early, so the loop checks the clock again and parks again for
			// whatever time is left.
			LockSupport.parkNanos(frameTime - (now - lastFrame));
		}
		lastFrame = now;
		frames++;
		// The count is reported and reset once at least 1e9 ns have passed, so each line covers a
		// bit more than one second.
		if(now - lastSecond >= 1e9) {
			if(printFPS) System.out.println("FPS: " + frames);
			frames = 0;
			lastSecond = now;
		}
	}

}
