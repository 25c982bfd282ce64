package com.tallerel.util;

import com.tallerel.graphics.Graphics;

import java.util.Random;

import org.joml.Matrix4f;

public class Functions {
	
	public static Random rand = new Random();
	
	private static Matrix4f projection = new Matrix4f();
	
	/**
	 * One unit a pixel, origin at the window's centre, y up. Depth is dropped so quads turned
	 * about the vertical axis are never clipped.
	 */
	public static void createProjectionMatrix(int width, int height) {
		projection.setOrtho2D(-width / 2f, width / 2f, -height / 2f, height / 2f).m22(0);
	}
	
	public static Matrix4f getFinalMatrix(Matrix4f transformation) {
		return new Matrix4f(projection).mul(transformation);
	}
	
	public static Matrix4f getFinalMatrixCamera(Matrix4f transformation, Graphics g) {
		return new Matrix4f(projection).mul(g.getCamera().getViewMatrix()).mul(transformation);
	}

}
