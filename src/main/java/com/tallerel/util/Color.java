/*
 * Holds a colour with 0–255 channels and a 0–1 alpha. GenShader.loadColor scales the channels down
 * to GL's range.
 */
package com.tallerel.util;

/**
 * Red, green and blue run 0–255, alpha 0–1.
 */
public class Color {
	
	private float r, g, b, alpha;
	
	public Color(float r, float g, float b, float alpha) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.alpha = alpha;
	}
	
	public float getR() {
		return r;
	}
	
	public float getG() {
		return g;
	}
	
	public float getB() {
		return b;
	}
	
	public float getAlpha() {
		return alpha;
	}

}
