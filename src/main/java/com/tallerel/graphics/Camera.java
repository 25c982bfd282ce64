package com.tallerel.graphics;

import org.joml.Matrix4f;
import org.joml.Vector2f;

public class Camera {
	
	private Vector2f position;
	private float rotX, rotY;
	private float speed;
	private Graphics g;
	
	/**
	 * rotX and rotY are degrees about the same axes as a draw's rotation. speed is the share of
	 * the way to the target covered by each move.
	 */
	public Camera(Vector2f position, float rotX, float rotY, float speed, Graphics g) {
		this.position = position;
		this.rotX = rotX;
		this.rotY = rotY;
		this.speed = speed;
		this.g = g;
	}
	
	/**
	 * The position is kept in scaled units, as draws come out after Graphics.setScale.
	 */
	public void move(Vector2f target) {
		position.lerp(new Vector2f(target).mul(g.getScale()), speed);
	}
	
	public Vector2f getPosition() {
		return position;
	}
	
	public Matrix4f getViewMatrix() {
		return new Matrix4f()
				.rotateY((float) Math.toRadians(-rotY))
				.rotateZ((float) Math.toRadians(-rotX))
				.translate(-position.x, -position.y, 0);
	}

}
