/*
 * Binds MyGdxLW through its IWallpaperService binder and attaches engines by the calls the system
 * makes. Frames are driven by advancing Robolectric's main looper in 16 ms slices, one slice per
 * render. Each test gets the renderer back from the engine's wallpaperListener and checks its
 * texture file, height field or background placement. Settings are written to the service's shared
 * preferences between frames, and the renderer applies them on a later render. Config.Centrage is
 * a static that every test shares, so the After method puts it back to CENTER.
 */
package galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Looper;
import android.os.RemoteException;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;

import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.MathUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE.MyLibGdxWallpaperService.LibdgxWallpaperEngine;
import livewallpaper.settings.Config;

/** The service, its engines and their renderers, driven through the system's own path. */
@RunWith(RobolectricTestRunner.class)
public class MyGdxLWTest {

	private MyGdxLW service;
	private IWallpaperService wallpaper;

	@Before
	public void bind() {
		service = Robolectric.setupService(MyGdxLW.class);
		// onBind with the wallpaper service action gives the binder the system would use, and
		// asInterface turns it into the calls the system makes on it.
		wallpaper = IWallpaperService.Stub.asInterface(
				service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)));
	}

	@After
	public void restoreCentrage() {
		Config.Centrage = Config.CENTER;
	}

	/**
	 * Attaches a 320 by 470 engine and idles the main looper so that the work attach posts there
	 * has run. The tests expect service.getEngine() to then return the engine just attached.
	 */
	private LibdgxWallpaperEngine attach(boolean preview) throws RemoteException {
		wallpaper.attach(new IWallpaperConnection.Default(), new Binder(),
				WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 320, 470, new Rect(), 0,
				WallpaperManager.FLAG_SYSTEM, null);
		shadowOf(Looper.getMainLooper()).idle();
		return service.getEngine();
	}

	private static void frames(int count) {
		// The stub view draws one frame every 16 ms of looper time, so count is the number of
		// renders while the engine is visible.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16 * count));
	}

	private static long frameId(LibdgxWallpaperEngine engine) {
		// The tests expect -1 from an engine that has never drawn.
		return engine.app.getGraphics().getFrameId();
	}

	private SharedPreferences settings() {
		return service.getSharedPreferences(MyGdxLW.SHARED_PREFS_NAME, 0);
	}

	private static WaterRipplesLW lwp(LibdgxWallpaperEngine engine) {
		return (WaterRipplesLW) engine.wallpaperListener;
	}

	private static String shownBackground(WaterRipplesLW lwp) {
		// The file name the current texture was loaded from, in the same form that the fond
		// setting holds.
		return ((FileTextureData) lwp.texture.getTextureData()).getFileHandle().name();
	}

	private static float highestWave(WaterRipplesLW lwp) {
		// Takes the absolute value, so troughs count as well as crests. A result of 0 means every
		// point is still.
		float highest = 0;
		for (float[] row : lwp.water)
			for (float h : row)
				highest = Math.max(highest, Math.abs(h));
		return highest;
	}

	@Test
	public void serviceStartsTheAdsAndGivesTheRendererTheStoredSettingsThenEachChange() throws Exception {
		// Stored before attach, so the renderer must read the setting when it starts, not only
		// when a change arrives.
		settings().edit().putString("fond", "fond_green.png").commit();
		LibdgxWallpaperEngine engine = attach(false);

		assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
		assertEquals(1, ShadowLog.getLogsForTag("Leadbolt").size());
		engine.onVisibilityChanged(true);
		frames(1);
		assertEquals("fond_green.png", shownBackground(lwp(engine)));

		settings().edit().putString("fond", "fond_blue.png").commit();
		frames(1);
		assertEquals("fond_blue.png", shownBackground(lwp(engine)));

		// A preview opened over the set wallpaper, then closed: changes still reach the wallpaper.
		LibdgxWallpaperEngine preview = attach(true);
		settings().edit().putString("fond", "fond_green.png").commit();
		preview.onDestroy();
		engine.onVisibilityChanged(true);
		frames(1);
		assertEquals("fond_green.png", shownBackground(lwp(engine)));
	}

	@Test
	public void engineFollowsVisibilityPausesTheEngineBeforeAndTearsDown() throws Exception {
		LibdgxWallpaperEngine preview = attach(true);
		assertTrue(lwp(preview).isPreview);

		preview.onVisibilityChanged(true);
		frames(3);
		// The first visible frames must have moved the frame id above 0.
		long shown = frameId(preview);
		assertTrue(shown > 0);
		preview.onVisibilityChanged(false);
		frames(3);
		// While the engine is hidden, three frames' worth of looper time pass without the frame id
		// moving.
		assertEquals(shown, frameId(preview));
		preview.onVisibilityChanged(true);
		// A settings change on the visible preview must not stop its frames.
		preview.onSharedPreferenceChanged();
		frames(3);
		assertTrue(frameId(preview) > shown);

		LibdgxWallpaperEngine set = attach(false);
		assertSame(set, service.getEngine());
		assertFalse(lwp(set).isPreview);
		shown = frameId(preview);
		set.onSharedPreferenceChanged();
		frames(3);
		// A change made through the set engine leaves the preview's frames alone.
		assertEquals(shown, frameId(preview));
		// The set engine has never been visible, so it has drawn nothing.
		assertEquals(-1, frameId(set));

		set.onVisibilityChanged(true);
		frames(1);
		set.onDestroy();
		shown = frameId(set);
		frames(3);
		assertEquals(shown, frameId(set));
		// libgdx's Texture.dispose sets the handle to 0 once it deletes the GL texture, so 0 shows
		// that destroy reached the renderer's dispose.
		assertEquals(0, lwp(set).texture.getTextureObjectHandle());
	}

	@Test
	public void tapStartsARippleThereThatSpreadsAndFades() throws Exception {
		settings().edit().putBoolean("auto", false).commit();
		LibdgxWallpaperEngine engine = attach(false);
		engine.onVisibilityChanged(true);
		frames(1);
		WaterRipplesLW lwp = lwp(engine);

		// The screen is 320 by 470: (160, 235) is grid point 16 across, 24 down.
		engine.onCommand(WallpaperManager.COMMAND_TAP, 160, 235, 0, null, false);
		// drop maps 160 * 31 / 320 = 15.5 and 235 * 47 / 470 = 23.5, and Math.round takes both up
		// to 16 and 24. The height is set at once, before any frame runs.
		assertEquals(WaterRipplesLW.DROP, lwp.water[24][16], 0);
		frames(4);
		// Each step spreads a ripple one grid point further, so four frames reach four points to
		// the right and four points up.
		assertNotEquals(0, lwp.water[24][20], 0);
		assertNotEquals(0, lwp.water[20][16], 0);
		frames(400);
		// With a damping of 0.96 per step, 400 frames bring every height below 0.01.
		assertTrue(highestWave(lwp) < 0.01f);
	}

	@Test
	public void automaticDropsFallOnlyWithAutoOn() throws Exception {
		settings().edit().putBoolean("auto", false).commit();
		LibdgxWallpaperEngine engine = attach(false);
		engine.onVisibilityChanged(true);
		// The seed makes the automatic drops repeat from run to run. At AUTO_CHANCE 0.03, 200
		// frames give about six drops on average.
		MathUtils.random.setSeed(1);
		frames(200);
		// With auto off no drop falls, so every height stays exactly 0.
		assertEquals(0, highestWave(lwp(engine)), 0);

		settings().edit().putBoolean("auto", true).commit();
		frames(200);
		assertTrue(highestWave(lwp(engine)) > 0);
	}

	@Test
	public void backgroundIsPlacedByCentrageAndScrolledByTheOffset() throws Exception {
		LibdgxWallpaperEngine engine = attach(false);
		engine.onVisibilityChanged(true);
		WaterRipplesLW lwp = lwp(engine);

		// A 256 pixel square over twice the 320 pixel width is drawn 640 by 640.
		Config.Centrage = Config.UP;
		// Scale is max(640 / 256, 470 / 256) = 2.5, so the background is drawn 640 by 640. An x
		// offset of 0 gives bgLeft = -0 * (640 - 320) = 0.
		engine.onOffsetsChanged(0f, 0f, 0.5f, 0f, 0, 0);
		frames(1);
		assertEquals(0, lwp.bgTop, 0.01);
		assertEquals(0, lwp.bgLeft, 0.01);
		// No new offset is sent here, because place runs on every render and reads Centrage there.
		Config.Centrage = Config.CENTER;
		frames(1);
		// CENTER gives (470 - 640) / 2 = -85.
		assertEquals(-85, lwp.bgTop, 0.01);
		Config.Centrage = Config.DOWN;
		engine.onOffsetsChanged(1f, 0f, 0.5f, 0f, -320, 0);
		frames(1);
		// DOWN gives 470 - 640 = -170.
		assertEquals(-170, lwp.bgTop, 0.01);
		// An offset of 1 gives -1 * (640 - 320) = -320.
		assertEquals(-320, lwp.bgLeft, 0.01);
	}
}
