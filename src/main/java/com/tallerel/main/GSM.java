/*
 * Base for the program's state. init creates the Graphics, update polls window events and clears
 * the frame to opaque black each frame, and endUpdate swaps the buffers to show it. FlareEngine
 * calls init once, then update and endUpdate in that order on every frame.
 */
package com.tallerel.main;

import com.tallerel.graphics.Graphics;
import com.tallerel.util.Color;
import com.tallerel.window.Window;
import com.tallerel.window.WindowHandler;

public abstract class GSM {
	
	protected Graphics g;
	
	protected void init() {
		g = new Graphics();
	}
	
	protected void update() {
		WindowHandler.handle();
		prepare();
	}
	
	protected void endUpdate() {
		Window.swapBuffers();
	}
	
	private void prepare() {
		g.clearColor(new Color(0f, 0f, 0f, 1f));
	}
	
	protected Graphics getGraphics() {
		return g;
	}
	
	protected void cleanUp() {
		Window.cleanUp();
		g.cleanUp();
	}

}
