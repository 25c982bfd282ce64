/*
 * Uploads 2D vertex positions into VAO/VBO pairs and records every ID it creates so cleanUp can
 * delete them all. Each call returns a RawModel holding the VAO and its vertex count.
 */
package com.tallerel.textures;

import static org.lwjgl.opengl.GL11.GL_FLOAT;
import static org.lwjgl.opengl.GL15.*;
import static org.lwjgl.opengl.GL20.glVertexAttribPointer;
import static org.lwjgl.opengl.GL30.*;

import java.util.ArrayList;
import java.util.List;

public class Loader {
	
	private List<Integer> vaos = new ArrayList<Integer>();
	private List<Integer> vbos = new ArrayList<Integer>();
	
	/**
	 * Stores 2D positions in attribute 0 of a new VAO.
	 */
	public RawModel loadToVAO(float[] positions) {
		int vaoID = glGenVertexArrays();
		vaos.add(vaoID);
		glBindVertexArray(vaoID);
		int vboID = glGenBuffers();
		vbos.add(vboID);
		glBindBuffer(GL_ARRAY_BUFFER, vboID);
		glBufferData(GL_ARRAY_BUFFER, positions, GL_STATIC_DRAW);
		// Two floats per vertex, tightly packed, read from the bound VBO. The VAO records this
		// while it is bound.
		glVertexAttribPointer(0, 2, GL_FLOAT, false, 0, 0);
		// Unbinding the array buffer is allowed here, because the VAO has already stored its
		// reference to the VBO.
		glBindBuffer(GL_ARRAY_BUFFER, 0);
		glBindVertexArray(0);
		// The count is floats divided by 2: 8 floats give 4 vertices, and an odd trailing float is
		// dropped.
		return new RawModel(vaoID, positions.length / 2);
	}
	
	public void cleanUp() {
		for(int vao : vaos) glDeleteVertexArrays(vao);
		for(int vbo : vbos) glDeleteBuffers(vbo);
	}

}
