/*
 * Starts the demo game at a 60 FPS cap in a resizable 800×600 window.
 */
package test;

import com.tallerel.main.FlareEngine;

public class Main {
	
	public static void main(String[] args) {
		new FlareEngine(new GameStateManager(), 60, 800, 600, "FlareEngine", true);
	}

}
