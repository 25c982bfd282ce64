/*
 * Builds a random 100 by 100 tile map with scattered sheep, then each update draws a mirrored pass
 * into an offscreen framebuffer, shows that image as a water backdrop, and draws land tiles and
 * upright sheep over it. WASD then moves a target point that the camera is pointed at. The shared
 * angle drives both the tint pulse and the reflection wobble, and update relies on init having
 * created the framebuffer, camera and tile textures.
 */
package test;

import static org.lwjgl.glfw.GLFW.GLFW_KEY_A;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_D;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_S;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_W;

import com.tallerel.graphics.Camera;
import com.tallerel.main.GSM;
import com.tallerel.textures.Font;
import com.tallerel.textures.SpriteSheet;
import com.tallerel.textures.Texture;
import com.tallerel.util.Color;
import com.tallerel.util.FBO;
import com.tallerel.util.Functions;
import com.tallerel.window.Window;

import java.util.HashMap;
import java.util.Map;

import org.joml.Vector2f;

class GameStateManager extends GSM{
	private Texture sheep;
	private Camera camera;
	private Font font;
	
	private Vector2f target = new Vector2f();
	
	private int mapSize = 100;
	
	private float angle = 0.0f;
	
	private SpriteSheet tileSheet;
	
	/**
	 * Keys run in column-major order over 16-pixel cells, because the outer loop walks the width,
	 * so key 1 (WATER) is the cell at (0, 16).
	 */
	private Map<Integer, Texture> tiles = new HashMap<Integer, Texture>();
	
	private final int GRASS = 0;
	private final int WATER = 1;
	private final int STONE = 2;
	private final int VOID = 3;
	
	/**
	 * Filled with nextInt(3), so cells hold only 0 to 2.
	 */
	private int[][] map = new int[mapSize][mapSize];
	/**
	 * Values 0 to 99; drawFG draws a sheep only above 90, about 9 cells in 100.
	 */
	private int[][] entity = new int[mapSize][mapSize];
	
	private FBO water;
	
	/**
	 * Grows by a random 0 to 1 on each drawFG call and drops back to 1 once it passes 2.5.
	 */
	private float distortAmount = 1;

	public void init(){
		super.init();

		sheep = new Texture("sheep.png");
		tileSheet = new SpriteSheet("tiles.png");
		
		int index = 0;
		for(int i = 0; i < tileSheet.getWidth(); i+=16){
			for(int j = 0; j < tileSheet.getHeight(); j+=16){
				Texture t = new Texture(tileSheet.crop(new Vector2f(i, j), new Vector2f(16)));
				tiles.put(index, t);
				index++;
			}
		}
		
		for(int i = 0; i < mapSize; i++){
			for(int j = 0; j < mapSize; j++){
				map[i][j] = Functions.rand.nextInt(3);
				entity[i][j] = Functions.rand.nextInt(100);
			}
		}
		
		water = new FBO(Window.getWidth(), Window.getHeight());

		camera = new Camera(new Vector2f(0, 0), 0, 0, 0.07f, g);
		font = new Font(new SpriteSheet("font.png"), 8);
		g.setCamera(camera);
		g.setScale(2);
	}

	public void update(){
		super.update();
		if(Window.getInput().isKeyPressed(GLFW_KEY_ESCAPE)){
			Window.close();
		}

		// At 0.5 per update, the angle wraps after passing 360, about 721 updates per cycle.
		angle += 0.5f;
		if(angle > 360){
			angle = 0;
		}
		
		g.drawMode(g.DRAW_WORLD);
		
		// Maps cos onto 0 to 1, so angle 0 gives a white tint and 180 gives black.
		float per = 0.5f * ((float)Math.cos(Math.toRadians(angle)) + 1);
		
		// Render the mirrored scene and tinted water overlay into the water framebuffer
		water.bindFrameBuffer();
		{
			g.clearColor(new Color(255, 255, 255, 1));
			// The flipped pass mirrors the sheep with negative heights.
			drawFG(true);
			
			g.drawImage(tiles.get(WATER), target, new Vector2f(Window.getWidth(), Window.getHeight()), new Vector2f(0, 0), new Color(255 * per, 255 * per, 255 * per, 0.7f));
		}
		water.unbindFrameBuffer();
		
		g.drawImage(water.getColorTexture(), new Vector2f(camera.getPosition().x / 2, camera.getPosition().y / 2), new Vector2f(Window.getWidth() / 4, -Window.getHeight() / 4), new Vector2f(0, 0), new Color(255, 255, 255, 1));
		
		for(int i = 0; i < mapSize; i++){
			for(int j = 0; j < mapSize; j++){
				int tile = map[i][j];
				
				if(tile == WATER){
					continue;
				}
				
				// The position is (i - 50) * 32, so index 0 lands at -1600 and the map is centred
				// on the origin. Water cells are skipped so the framebuffer image shows through
				// them.
				g.drawImage(tiles.get(tile), new Vector2f((i - (mapSize/2)) * 16 * 2, (j - (mapSize/2)) * 16 * 2), new Vector2f(16, 16), new Vector2f(0, 0), new Color(255, 255, 255, 1));
			}
		}
		
		// Drawn after the tiles so upright sheep sit on top of the land.
		drawFG(false);
		
		g.drawMode(g.DRAW_SCREEN);
		
		updateCamera();
	}
	
	public void drawFG(boolean flip){
		// Swings between minus and plus twice distortAmount as the sine of the angle turns.
		float distort = distortAmount * 2 * (float)Math.sin(Math.toRadians(angle));
		for(int i = 0; i < mapSize; i++){
			for(int j = 0; j < mapSize; j++){
				if(entity[i][j] > 90){
					if(flip){
						g.drawImage(sheep, new Vector2f((i - (mapSize/2)) * 16 * 2, (j - (mapSize/2)) * 16 * 2 - 32), new Vector2f(16 + distort, -16 + distort), new Vector2f(0, 0), new Color(255, 255, 255, 1));
					}else{
						g.drawImage(sheep, new Vector2f((i - (mapSize/2)) * 16 * 2, (j - (mapSize/2)) * 16 * 2), new Vector2f(16, 16), new Vector2f(0, 0), new Color(255, 255, 255, 1));
					}
				}
			}
		}
		
		if(flip){
			g.drawImage(sheep, new Vector2f(target.x, target.y - 32), new Vector2f(16 + distort, -16 + distort), new Vector2f(0, 0), new Color(255, 0, 255, 1));
		}else{
			g.drawImage(sheep, target, new Vector2f(16, 16), new Vector2f(0, 0), new Color(255, 0, 255, 1));
		}


		distortAmount += Functions.rand.nextFloat();
		if(distortAmount > 2.5){
			distortAmount = 1;
		}
	}

	public void updateCamera(){
		float speed = 10.0f;
		if(Window.getInput().isKeyDown(GLFW_KEY_D)){
			target.x += speed;
		}
		
		if(Window.getInput().isKeyDown(GLFW_KEY_A)){
			target.x -= speed;
		}
		
		if(Window.getInput().isKeyDown(GLFW_KEY_W)){
			target.y += speed;
		}
		
		if(Window.getInput().isKeyDown(GLFW_KEY_S)){
			target.y -= speed;
		}
		
		// Called after this update's drawing, so the new target is applied only after this frame.
		camera.move(target);
	}
}
