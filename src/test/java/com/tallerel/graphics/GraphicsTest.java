/*
 * Draws into a 200×100 test window and reads back pixels to check scaling, camera versus screen
 * drawing, text alignment, missing glyphs and drawing from an FBO. Pixel coordinates count from
 * the top left, and the origin of a draw is the window centre at (100, 50), with y up.
 */
package com.tallerel.graphics;

import static com.tallerel.TestGame.pixel;
import static org.junit.jupiter.api.Assertions.*;

import com.tallerel.TestGame;
import com.tallerel.textures.Font;
import com.tallerel.textures.SpriteSheet;
import com.tallerel.textures.Texture;
import com.tallerel.util.Color;
import com.tallerel.util.FBO;

import org.joml.Vector2f;
import org.junit.jupiter.api.Test;

class GraphicsTest {
	
	private static final Color WHITE = new Color(255, 255, 255, 1);
	private static final Vector2f NO_ROTATION = new Vector2f(0, 0);
	
	/**
	 * Shared by the lambdas: some tests write single entries, others replace the whole array.
	 */
	private int[] seen = new int[6];
	
	@Test
	void drawsAnUprightImageScaledOverTheClearedFrame() {
		TestGame.run(1, (g, frame) -> {
			g.clearColor(new Color(0, 0, 255, 1));
			g.setScale(2);
			// A 16-unit image at x 10 comes out 32 wide at x 20: window columns 104 to 135.
			g.drawImage(new Texture("updown.png"), new Vector2f(10, 0), new Vector2f(8, 8), NO_ROTATION, WHITE);
			// Rows 40 and 60 lie in the upper and lower halves of the image, so red above and
			// green below show it is upright. Columns 102 and 137 lie just outside 104–135 and
			// must still show the blue clear colour.
			seen = new int[] {pixel(105, 40), pixel(134, 60), pixel(102, 50), pixel(137, 50)};
		});
		assertArrayEquals(new int[] {0xFF0000, 0x00FF00, 0x0000FF, 0x0000FF}, seen);
	}
	
	@Test
	void worldDrawsFollowTheCameraInScaledUnitsAndScreenDrawsDoNot() {
		TestGame.run(1, (g, frame) -> {
			Camera camera = new Camera(new Vector2f(0, 0), 0, 0, 0.5f, g);
			g.setCamera(camera);
			g.setScale(2);
			// The target 20 becomes 40 in scaled units, and half the way from 0 gives x 20.
			camera.move(new Vector2f(20, 0));
			seen[0] = (int) camera.getPosition().x;
			Texture texture = new Texture("sheep.png");
			g.drawMode(g.DRAW_WORLD);
			g.drawImage(texture, new Vector2f(10, 0), new Vector2f(4, 4), NO_ROTATION, new Color(255, 0, 0, 1));
			g.drawMode(g.DRAW_SCREEN);
			g.drawImage(texture, new Vector2f(10, 0), new Vector2f(4, 4), NO_ROTATION, new Color(0, 255, 0, 1));
			// The world draw lands at 10×2 minus the camera's 20, which is column 100. The screen
			// draw ignores the camera and lands at column 120. With scale 2, their half-widths of
			// 8 keep the two quads from overlapping.
			seen[1] = pixel(100, 50);
			seen[2] = pixel(120, 50);
		});
		assertEquals(20, seen[0]);
		assertEquals(0xFF0000, seen[1]);
		assertEquals(0x00FF00, seen[2]);
	}
	
	@Test
	void alignsTextLeftCentredAndRight() {
		Vector2f start = new Vector2f(0, 0);
		TestGame.run(3, (g, frame) -> {
			Font font = new Font(new SpriteSheet("font.png"), 8);
			// Each of the three frames draws with a different alignment.
			g.drawString(font, "ab", start, new Vector2f(10, 10), WHITE, new int[] {g.FONT_LEFT, g.FONT_CENTER, g.FONT_RIGHT}[frame]);
			int first = 0, last = 199;
			while(pixel(first, 50) == 0) first++;
			while(pixel(last, 50) == 0) last--;
			seen[frame * 2] = first;
			seen[frame * 2 + 1] = last;
		});
		// These are the first and last lit columns on row 50 for left, centre and right. Each span
		// is 20 columns wide, and it moves 15 columns left for centre and 5 more for right.
		assertArrayEquals(new int[] {105, 124, 90, 109, 85, 104}, seen);
	}
	
	@Test
	void leavesAGapForACharacterWithoutAGlyph() {
		TestGame.run(1, (g, frame) -> {
			g.drawString(new Font(new SpriteSheet("font.png"), 8), "a@b", new Vector2f(0, 0), new Vector2f(10, 10), WHITE, g.FONT_LEFT);
			// Columns 110 and 130 fall on the a and b glyphs. Column 120, where @ would go, stays
			// at the black background.
			seen = new int[] {pixel(110, 50), pixel(120, 50), pixel(130, 50)};
		});
		assertArrayEquals(new int[] {0xFFFFFF, 0, 0xFFFFFF}, seen);
	}
	
	@Test
	void showsWhatWasDrawnIntoAFrameBuffer() {
		TestGame.run(1, (g, frame) -> {
			// The FBO matches the window size, so one unit is still one pixel when drawing into
			// it.
			FBO fbo = new FBO(200, 100);
			fbo.bindFrameBuffer();
			g.clearColor(new Color(0, 255, 0, 1));
			g.drawImage(new Texture("sheep.png"), new Vector2f(0, 25), new Vector2f(100, 25), NO_ROTATION, new Color(255, 0, 0, 1));
			fbo.unbindFrameBuffer();
			// The negative height mirrors the quad vertically. The red drawn at y 25, above
			// centre, is then expected in the window's upper half at row 25, and the green clear
			// colour in the lower half.
			g.drawImage(fbo.getColorTexture(), new Vector2f(0, 0), new Vector2f(100, -50), NO_ROTATION, WHITE);
			seen = new int[] {pixel(100, 25), pixel(100, 75)};
		});
		assertArrayEquals(new int[] {0xFF0000, 0x00FF00}, seen);
	}

}
