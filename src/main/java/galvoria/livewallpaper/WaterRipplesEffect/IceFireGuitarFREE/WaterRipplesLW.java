package galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE;

import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;

import livewallpaper.settings.Config;

/**
 * Renderer: the chosen background seen through water. A touch starts a ripple at that point, and
 * each frame the ripples spread one step and fade. The background lies on a surface twice the
 * screen's width, scrolled by the x offset and placed vertically by Config.Centrage.
 */
public class WaterRipplesLW extends MyLibdgxWallpaperApp {

	/** Size of the height field, in points across and down. */
	private static final int COLS = 32, ROWS = 48;
	/** Share of its height that a point keeps at each step, so ripples fade. */
	private static final float DAMPING = 0.96f;
	/** Height given to the point where a drop falls. */
	static final float DROP = 1f;
	/** How far the slope of the water shifts the background, in texture coordinates. */
	private static final float REFRACTION = 0.02f;
	/** Chance, each frame, that an automatic drop falls. */
	private static final float AUTO_CHANCE = 0.03f;
	/** The first background of the value array, shown until "fond" is stored. */
	private static final String DEFAULT_FOND = "fond_blue.png";

	private static final String VERTEX = "attribute vec2 a_position;\n"
			+ "attribute vec2 a_texCoord0;\n"
			+ "varying vec2 v_texCoords;\n"
			+ "void main() {\n"
			+ "	v_texCoords = a_texCoord0;\n"
			+ "	gl_Position = vec4(a_position, 0.0, 1.0);\n"
			+ "}\n";
	private static final String FRAGMENT = "#ifdef GL_ES\nprecision mediump float;\n#endif\n"
			+ "varying vec2 v_texCoords;\n"
			+ "uniform sampler2D u_texture;\n"
			+ "void main() {\n"
			+ "	gl_FragColor = texture2D(u_texture, v_texCoords);\n"
			+ "}\n";

	/** Heights of the water now and one step before; row 0 is the top of the screen. */
	float[][] water = new float[ROWS][COLS];
	private float[][] lastWater = new float[ROWS][COLS];

	/**
	 * The settings arrive before create() and on the service's thread; render applies them on the
	 * GL side.
	 */
	private volatile String fond = DEFAULT_FOND;
	private volatile boolean auto = true;
	private String shownFond;

	Texture texture;
	private Mesh mesh;
	private ShaderProgram shader;
	private final float[] vertices = new float[COLS * ROWS * 4];

	private int screenWidth, screenHeight;
	private float xOffset;
	/** The background's top left corner on the screen and its drawn size, in pixels. */
	float bgLeft, bgTop, bgWidth, bgHeight;

	@Override
	public void create() {
		shader = new ShaderProgram(VERTEX, FRAGMENT);
		mesh = new Mesh(false, COLS * ROWS, (COLS - 1) * (ROWS - 1) * 6,
				new VertexAttribute(Usage.Position, 2, ShaderProgram.POSITION_ATTRIBUTE),
				new VertexAttribute(Usage.TextureCoordinates, 2, ShaderProgram.TEXCOORD_ATTRIBUTE + "0"));
		short[] indices = new short[(COLS - 1) * (ROWS - 1) * 6];
		int i = 0;
		for (int r = 0; r < ROWS - 1; r++) {
			for (int c = 0; c < COLS - 1; c++) {
				short p = (short) (r * COLS + c);
				indices[i++] = p;
				indices[i++] = (short) (p + 1);
				indices[i++] = (short) (p + COLS);
				indices[i++] = (short) (p + 1);
				indices[i++] = (short) (p + COLS + 1);
				indices[i++] = (short) (p + COLS);
			}
		}
		mesh.setIndices(indices);

		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				drop(x, y);
				return true;
			}
		});
	}

	@Override
	public void resize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	@Override
	public void render() {
		if (!fond.equals(shownFond)) {
			if (texture != null) texture.dispose();
			texture = new Texture(Gdx.files.internal(fond));
			shownFond = fond;
		}
		if (auto && MathUtils.random() < AUTO_CHANCE) {
			drop(MathUtils.random(screenWidth), MathUtils.random(screenHeight));
		}
		step();
		place();

		// Each point of the grid shows the background where it lies, shifted by the water's slope.
		int k = 0;
		for (int r = 0; r < ROWS; r++) {
			for (int c = 0; c < COLS; c++) {
				float x = (float) c / (COLS - 1), y = (float) r / (ROWS - 1);
				float slopeX = water[r][Math.min(c + 1, COLS - 1)] - water[r][Math.max(c - 1, 0)];
				float slopeY = water[Math.min(r + 1, ROWS - 1)][c] - water[Math.max(r - 1, 0)][c];
				vertices[k++] = x * 2 - 1;
				vertices[k++] = 1 - y * 2;
				vertices[k++] = (x * screenWidth - bgLeft) / bgWidth + slopeX * REFRACTION;
				vertices[k++] = (y * screenHeight - bgTop) / bgHeight + slopeY * REFRACTION;
			}
		}
		mesh.setVertices(vertices);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		texture.bind();
		shader.bind();
		shader.setUniformi("u_texture", 0);
		mesh.render(shader, GL20.GL_TRIANGLES);
	}

	/** Starts a ripple at a point of the screen. The border of the field stays still. */
	private void drop(int x, int y) {
		int c = MathUtils.clamp(Math.round((float) x * (COLS - 1) / screenWidth), 1, COLS - 2);
		int r = MathUtils.clamp(Math.round((float) y * (ROWS - 1) / screenHeight), 1, ROWS - 2);
		water[r][c] = DROP;
	}

	/** Advances the water one step: each point follows its neighbours, against its last move. */
	private void step() {
		for (int r = 1; r < ROWS - 1; r++) {
			for (int c = 1; c < COLS - 1; c++) {
				float around = water[r - 1][c] + water[r + 1][c] + water[r][c - 1] + water[r][c + 1];
				lastWater[r][c] = (around / 2 - lastWater[r][c]) * DAMPING;
			}
		}
		float[][] next = lastWater;
		lastWater = water;
		water = next;
	}

	private void place() {
		float scale = Math.max(2f * screenWidth / texture.getWidth(),
				(float) screenHeight / texture.getHeight());
		bgWidth = texture.getWidth() * scale;
		bgHeight = texture.getHeight() * scale;
		bgLeft = -xOffset * (bgWidth - screenWidth);
		if (Config.Centrage == Config.UP) bgTop = 0;
		else if (Config.Centrage == Config.DOWN) bgTop = screenHeight - bgHeight;
		else bgTop = (screenHeight - bgHeight) / 2;
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		if (texture != null) texture.dispose();
		mesh.dispose();
		shader.dispose();
	}

	@Override
	public void onVisibilityChange(boolean visible) {
		// The view stops and starts the frames itself.
	}

	@Override
	public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
			int xPixelOffset, int yPixelOffset) {
		this.xOffset = xOffset;
	}

	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		fond = prefs.getString("fond", DEFAULT_FOND);
		auto = prefs.getBoolean("auto", true);
	}
}
