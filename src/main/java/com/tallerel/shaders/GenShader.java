/*
 * Builds a GL program with one vertex and one fragment shader and feeds it two uniforms: a 4×4
 * matrix and a colour. The constructor creates the program before loading the shaders, because
 * loadShader attaches each compiled shader to programID. Attribute 0 is bound to "position" before
 * linking, and the uniform locations are looked up after linking. Compile and link failures throw
 * with the GL info log. start must be in effect before loadFinalMatrix or loadColor, since
 * glUniform writes to the current program.
 */
package com.tallerel.shaders;

import static org.lwjgl.opengl.GL20.*;

import com.tallerel.util.Color;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.joml.Matrix4f;

public class GenShader {
	
	private int programID;
	private int location_finalMatrix;
	private int location_color;
	
	/**
	 * Builds the program from name.vert and name.frag beside this class on the classpath.
	 */
	public GenShader(String name) {
		programID = glCreateProgram();
		int vertexShader = loadShader(name + ".vert", GL_VERTEX_SHADER);
		int fragmentShader = loadShader(name + ".frag", GL_FRAGMENT_SHADER);
		// A binding only takes effect at link time, so it has to come before glLinkProgram. Index
		// 0 is where Loader stores vertex positions.
		glBindAttribLocation(programID, 0, "position");
		glLinkProgram(programID);
		if(glGetProgrami(programID, GL_LINK_STATUS) == GL_FALSE) {
			throw new IllegalStateException(glGetProgramInfoLog(programID));
		}
		// The linked program keeps working once its shaders are flagged for deletion.
		glDeleteShader(vertexShader);
		glDeleteShader(fragmentShader);
		// If the shader has no active uniform with this name, the location is -1, and GL ignores
		// uniform calls made at -1.
		location_finalMatrix = glGetUniformLocation(programID, "finalMatrix");
		location_color = glGetUniformLocation(programID, "color");
	}
	
	private int loadShader(String file, int type) {
		String source;
		// The name has no leading slash, so it is resolved against GenShader's own package on the
		// classpath.
		try(InputStream in = GenShader.class.getResourceAsStream(file)) {
			source = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
		int shaderID = glCreateShader(type);
		glShaderSource(shaderID, source);
		glCompileShader(shaderID);
		if(glGetShaderi(shaderID, GL_COMPILE_STATUS) == GL_FALSE) {
			throw new IllegalStateException(file + ": " + glGetShaderInfoLog(shaderID));
		}
		glAttachShader(programID, shaderID);
		return shaderID;
	}
	
	public void start() {
		glUseProgram(programID);
	}
	
	public void loadFinalMatrix(Matrix4f matrix) {
		// JOML writes the matrix into the array in column-major order, which matches transpose
		// false.
		glUniformMatrix4fv(location_finalMatrix, false, matrix.get(new float[16]));
	}
	
	public void loadColor(Color color) {
		// Red, green and blue are divided by 255 to fit GL's 0–1 range, and alpha is passed
		// unchanged. For example, Color(255, 0, 0, 1) loads as (1, 0, 0, 1).
		glUniform4f(location_color, color.getR()/255f, color.getG()/255f, color.getB()/255f, color.getAlpha());
	}
	
	public void cleanUp() {
		glUseProgram(0);
		glDeleteProgram(programID);
	}

}
