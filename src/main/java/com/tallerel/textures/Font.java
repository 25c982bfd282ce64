/*
 * Bitmap font. The constructor slices a sprite sheet into charSize squares and maps them, row by
 * row, onto the characters of glyphs. createMessage uppercases the text and draws each mapped
 * character through Graphics.drawImage, one scale.x step apart.
 */
package com.tallerel.textures;

import com.tallerel.graphics.Graphics;
import com.tallerel.util.Color;

import java.util.HashMap;
import java.util.Map;

import org.joml.Vector2f;

public class Font {
	
	private String glyphs = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ.,!?:;+-`=/%()[]_'#*^&~| ";
	private Map<Character, Texture> charTextures;
	private SpriteSheet sheet;
	private int charSize;
	
	public Font(SpriteSheet sheet, int charSize) {
		this.charSize = charSize;
		this.sheet = sheet;
		charTextures = new HashMap<Character, Texture>();
		createTextures();
	}
	
	private void createTextures() {
		int height = sheet.getHeight() / charSize;
		int width = sheet.getWidth() / charSize;
		
		for(int i = 0; i < height; i++) {
			for(int j = 0; j < width; j++) {
				// Cells past the end of glyphs are ignored. If the sheet has fewer cells than
				// glyphs, the remaining characters get no texture and are drawn as gaps.
				if(i*width + j < glyphs.length())
					charTextures.put(glyphs.charAt(i*width + j), new Texture(sheet.crop(new Vector2f(j * charSize, i * charSize), new Vector2f(charSize,charSize))));
			}
		}
	}
	
	public void createMessage(Graphics g, String msg, Vector2f position, Vector2f scale, Color color, int alignment) {
		Vector2f currentPos = new Vector2f(position);
		// For example, "AB" at scale.x 8 gives length 16. Centered, the start moves left by 8+4,
		// so the glyphs land at x-4 and x+4, around x. Right-aligned, they land at x-8 and x.
		float length = msg.length() * scale.x;
		if(alignment == g.FONT_CENTER) {
			currentPos.x -= (length/2) + (scale.x / 2);
		}else if(alignment == g.FONT_RIGHT) {
			currentPos.x -= length;
		}
		
		msg = msg.toUpperCase();
		for(int i = 0; i < msg.length(); i++) {
			// The step comes before the draw, so the first glyph sits one step past the adjusted
			// start.
			currentPos.add(new Vector2f(scale.x,0));
			// A character without a glyph leaves a blank gap.
			Texture glyph = charTextures.get(msg.charAt(i));
			if(glyph == null)
				continue;
			// Halving the scale offsets the quad's -1 to 1 span, so each glyph covers exactly one
			// step of scale.x by scale.y.
			g.drawImage(glyph, currentPos, new Vector2f(scale.x/2, scale.y/2), new Vector2f(0, 0), color);
		}
	}
	

}
