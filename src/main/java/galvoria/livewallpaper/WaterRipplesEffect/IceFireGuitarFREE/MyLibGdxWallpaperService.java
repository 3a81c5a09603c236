/*
 * Hosts libgdx rendering inside wallpaper engines. Each engine builds its AndroidApplicationLW in
 * its constructor. The subclass's initialize then attaches the renderer and a
 * MyLibdgxWallpaperListener, and only after that is the GL view taken from the app's graphics.
 * System callbacks are logged and mapped onto the app: visibility becomes resume or pause, taps
 * and drops go to the input, and offsets go to the listener. The service keeps the most recently
 * created engine, so a newer engine's onCreate pauses the older one's view.
 */
package galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;
import com.badlogic.gdx.backends.android.livewallpaper.AndroidGraphicsLW;
import com.badlogic.gdx.backends.android.livewallpaper.AndroidInputLW;
import com.badlogic.gdx.backends.android.livewallpaper.surfaceview.GLBaseSurfaceView;

public abstract class MyLibGdxWallpaperService extends WallpaperService {

	private final String TAG = "test";

	/**
	 * The last engine whose onCreate ran. It is null until the first engine is created, and again
	 * once that engine is destroyed.
	 */
	private LibdgxWallpaperEngine previousEngine;

	private boolean DEBUG = true;

	@Override
	public void onCreate() {
		if (DEBUG) {
			Log.d(TAG, " > LibdgxWallpaperService - onCreate()");
		}
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		if (DEBUG) {
			Log.d(TAG, " > LibdgxWallpaperService - onDestroy()");
		}
		super.onDestroy();
	}

	@Override
	public abstract Engine onCreateEngine();

	/**
	 * Returns the last engine whose onCreate ran, or null, so callers must handle null.
	 */
	public LibdgxWallpaperEngine getEngine() {
		return previousEngine;
	}

	public abstract class LibdgxWallpaperEngine extends WallpaperService.Engine {

		protected GLBaseSurfaceView view;
		protected AndroidApplicationLW app;
		protected MyLibdgxWallpaperListener wallpaperListener;
		private boolean ONRESUME = false;

		public LibdgxWallpaperEngine(MyLibGdxWallpaperService libdgxWallpaperService) {
			super();
			if (DEBUG) {
				Log.d(TAG, "MyLibGdxWallpaperService > LibdgxWallpaperEngine - MyEngine() "
								+ hashCode());
			}
			// The app exists before initialize so the subclass can give it a renderer; the view is
			// read only after initialize returns.
			app = new AndroidApplicationLW(libdgxWallpaperService, this);
			initialize(app);
			view = ((AndroidGraphicsLW) app.getGraphics()).getView();
		}

		protected abstract void initialize(AndroidApplicationLW app);

		public void setWallpaperListener(
				MyLibdgxWallpaperListener wallpaperListener) {
			this.wallpaperListener = wallpaperListener;
		}

		@Override
		public Bundle onCommand(String pAction, int pX, int pY, int pZ,
				Bundle pExtras, boolean pResultRequested) {
			if (DEBUG) {
				Log.d(TAG,
						"MyLibGdxWallpaperService > LibdgxWallpaperEngine - onCommand("
								+ pAction + " " + pX + " " + pY + " " + pZ
								+ " " + pExtras + " " + pResultRequested + ")");
			}

			// Only tap and drop commands reach the libgdx input; every command, handled or not, is
			// still passed to the base engine.
			if (pAction.equals(WallpaperManager.COMMAND_TAP)) {
				((AndroidInputLW) app.getInput()).onTap(pX, pY);
			} else if (pAction.equals(WallpaperManager.COMMAND_DROP)) {
				((AndroidInputLW) app.getInput()).onDrop(pX, pY);
			}

			return super.onCommand(pAction, pX, pY, pZ, pExtras,
					pResultRequested);
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			if (DEBUG) {
				Log.d(TAG,
						"MyLibGdxWallpaperService > LibdgxWallpaperEngine - onCreate() "
								+ hashCode());
			}
			super.onCreate(surfaceHolder);

			// Two engines can be alive at once, such as a preview and the active wallpaper;
			// pausing the older one's view stops it from rendering alongside this one.
			if (previousEngine != null) {
				previousEngine.view.onPause();
			}
			previousEngine = this;

			// wallpaperListener must have been set by initialize, or this call throws a
			// NullPointerException.
			wallpaperListener.setIsPreview(isPreview());
		}

		@Override
		public void onDestroy() {
			if (DEBUG) {
				Log.d(TAG,
						"MyLibGdxWallpaperService > LibdgxWallpaperEngine - onDestroy() "
								+ hashCode());
			}

			// Clears the shared reference only if it still points here, so destroying an older
			// engine leaves a newer one in place.
			if (previousEngine == this) {
				previousEngine = null;
			}
			view.onDestroy();
			app.onDestroy();

			super.onDestroy();
		}

		public void onPause() {
			if (DEBUG) {
				Log.d(TAG,
						"MyLibGdxWallpaperService > LibdgxWallpaperEngine - onPause() "
								+ hashCode());
			}

			// Pause and resume both act on the app first and the view second.
			app.onPause();
			view.onPause();
		}

		public void onResume() {
			if (DEBUG) {
				Log.d(TAG,
						"MyLibGdxWallpaperService > LibdgxWallpaperEngine - onResume() "
								+ hashCode());
			}
			app.onResume();
			view.onResume();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			if (DEBUG) {
				Log.d(TAG,
						"MyLibGdxWallpaperService > LibdgxWallpaperEngine - onSurfaceChanged() "
								+ isPreview() + " " + hashCode() + " " + format
								+ " " + width + " " + height);
			}

			super.onSurfaceChanged(holder, format, width, height);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			if (DEBUG) {
				Log.d(TAG,
						"MyLibGdxWallpaperService > LibdgxWallpaperEngine - onSurfaceCreated() "
								+ hashCode());
			}

			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			if (DEBUG) {
				Log.d(TAG,
						"MyLibGdxWallpaperService > LibdgxWallpaperEngine - onSurfaceDestroyed() "
								+ hashCode());
			}
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (DEBUG) {
				Log.d(TAG,
						"MyLibGdxWallpaperService > LibdgxWallpaperEngine - onVisibilityChanged("
								+ visible + ") " + hashCode());
			}

			// Becoming visible resumes and becoming hidden pauses; then the listener is told, then
			// the base engine.
			if (visible)
				onResume();
			else
				onPause();

			wallpaperListener.onVisibilityChange(visible);

			super.onVisibilityChanged(visible);
		}
		
		/**
		 * Runs the same steps as onVisibilityChanged without any system visibility change, so
		 * callers can force a pause or a resume.
		 */
		public void refresh(boolean visible) {
			if (DEBUG) {
				Log.d(TAG,"MyLibGdxWallpaperService > LibdgxWallpaperEngine - Refresh");
			}

			if (visible)
				onResume();
			else
				onPause();

			wallpaperListener.onVisibilityChange(visible);

			super.onVisibilityChanged(visible);
			
		}


		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			if (DEBUG) {
				Log.d(TAG,
						"MyLibGdxWallpaperService > LibdgxWallpaperEngine - onVisibilityChanged("
								+ xOffset + " " + yOffset + " " + xOffsetStep
								+ " " + yOffsetStep + " " + xPixelOffset + " "
								+ yPixelOffset + ") " + hashCode());
			}

			// Offsets go to the listener unchanged before the base engine sees them.
			wallpaperListener.offsetChange(xOffset, yOffset, xOffsetStep,
					yOffsetStep, xPixelOffset, yPixelOffset);

			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
		}

		/**
		 * Takes no arguments, so it is not the preference listener callback and must be called
		 * directly. In preview, refresh(false) then refresh(true) runs app.onPause, view.onPause,
		 * app.onResume and view.onResume, and each step is followed by a visibility call to the
		 * listener. Outside preview it only logs.
		 */
		public void onSharedPreferenceChanged() {
			if (isPreview()) {
				this.refresh(false);
				this.refresh(true);
				if (DEBUG) {
					Log.d(TAG,"MyLibGdxWallpaperService > LibdgxWallpaperEngine - onSharedPreferenceChanged TRUE");
				}

			}else{
				if (DEBUG) {
					Log.d(TAG,"MyLibGdxWallpaperService > LibdgxWallpaperEngine - onSharedPreferenceChanged FALSE");
				}
				
			}
				
		}

		}

}
