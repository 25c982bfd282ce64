/*
 * Draws every image as one textured quad. The constructor uploads four corners, binds their VAO
 * and starts the shader once, and render depends on that binding staying in place. Each draw only
 * binds the texture, loads one combined matrix and a color, and issues the draw. Position and
 * scale are multiplied by the Graphics scale before the matrix is built.
 */
package com.tallerel.graphics;

import static com.tallerel.util.Functions.*;
import static com.tallerel.window.Window.*;
import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL13.*;
import static org.lwjgl.opengl.GL20.*;
import static org.lwjgl.opengl.GL30.*;

import com.tallerel.shaders.GenShader;
import com.tallerel.textures.Loader;
import com.tallerel.textures.RawModel;
import com.tallerel.util.Color;

import org.joml.Matrix4f;
import org.joml.Vector2f;

public class MasterRender {
	
	private Loader loader;
	
	private RawModel quad;
	
	private GenShader shader;
	
	private Graphics g;
	
	protected MasterRender(Graphics g) {
		loader = new Loader();
		// Taken as x,y pairs, these are the corners (-1,1), (-1,-1), (1,1), (1,-1). As a triangle
		// strip they fill a square from -1 to 1, so the scale given to a draw acts as a
		// half-width.
		quad = loader.loadToVAO(new float[] {-1, 1, -1, -1, 1, 1, 1, -1});
		shader = new GenShader("gen");
		this.g = g;
		
		glBindVertexArray(quad.getVaoID());
		glEnableVertexAttribArray(0);
		shader.start();
	}
	
	protected void render(int texID, Vector2f position, Vector2f scale, Vector2f rotation, Color color) {
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, texID);
		loadUniforms(position, scale, rotation, color);
		glDrawArrays(GL_TRIANGLE_STRIP, 0, quad.getVertexCount());
	}
	
	private void loadUniforms(Vector2f position, Vector2f scale, Vector2f rotation, Color color) {
		// Called with the current window size on every draw.
		createProjectionMatrix(getWidth(), getHeight());
		// For example, with a Graphics scale of 2, position (10,5) becomes (20,10) and scale (8,8)
		// becomes (16,16).
		Matrix4f transformation = createTransformationMatrix(new Vector2f(position.x * g.getScale(), position.y * g.getScale()), rotation, new Vector2f(scale.x * g.getScale(), scale.y * g.getScale()));
		if(g.drawMode() == g.DRAW_SCREEN) shader.loadFinalMatrix(getFinalMatrix(transformation));
		else shader.loadFinalMatrix(getFinalMatrixCamera(transformation, g));
		shader.loadColor(color);
	}
	
	/**
	 * Builds translate, then rotation about z by rot.x degrees, then rotation about y by rot.y
	 * degrees, then scale. The result scales a vertex first and translates it last, and the z
	 * scale of 0 flattens depth.
	 */
	private Matrix4f createTransformationMatrix(Vector2f translation, Vector2f rot, Vector2f scale) {
		Matrix4f transformation = new Matrix4f();
		transformation.translate(translation.x, translation.y, 0);
		transformation.rotate((float) Math.toRadians(rot.x), 0,0,1);
		transformation.rotate((float) Math.toRadians(rot.y), 0, 1, 0);
		transformation.scale(scale.x, scale.y, 0);
		return transformation;
	}
	
	protected void cleanUp() {
		loader.cleanUp();
		shader.cleanUp();
	}

}
