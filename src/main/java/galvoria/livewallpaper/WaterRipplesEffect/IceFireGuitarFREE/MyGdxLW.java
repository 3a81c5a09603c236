/*
 * Builds a MyLibdgxWallpaperEngine on each engine request, after first starting the ad clients
 * that the config flags enable. That engine creates a WaterRipplesLW renderer and makes it both
 * the libgdx application and the wallpaper listener. It forwards every change in the "settings"
 * preferences file to that renderer, beginning with one call that pushes the current values.
 */
package galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.res.TypedArray;
import android.util.Log;

import com.Leadbolt.AdController;
import com.airpush.android.Airpush;
import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

import livewallpaper.settings.Config;

public class MyGdxLW extends MyLibGdxWallpaperService {

	/**
	 * Holds the engine most recently returned; each onCreateEngine call replaces it.
	 */
	private MyLibdgxWallpaperEngine mEngine;
	private final String TAG = "test";
	/*
	 * ANDROID WALLPAPER SERVICE
	 */

	@Override
	public Engine onCreateEngine() {
		Log.v(TAG, " > MyGdxLW onCreateEngine()");
		
    	TypedArray configValue = getBaseContext().getResources().obtainTypedArray(R.array.configValue);
    	TypedArray configKey = getBaseContext().getResources().obtainTypedArray(R.array.configKey);

    	if (configValue.getBoolean(Config.GetIndexValue("Airpush", configKey), false)) {
			// Submit your app details like AppID and Key below
			String A_APPID = "YOUR_AIRPUSH_APP_ID";
			String A_APPKEY = "YOUR_AIRPUSH_API_KEY";
			boolean TESTMODE = false; // make this "false" before publishing your
										// app
			boolean PUSHNOT = true;
			boolean ICONADD = true;

			new Airpush(getBaseContext(), A_APPID, A_APPKEY, TESTMODE,
					PUSHNOT, ICONADD);
		}

		if (configValue.getBoolean(Config.GetIndexValue("Leadbolt", configKey),false)) {
			// Enter publisher id here
			String L_APPID = "YOUR_LEADBOLT_APP_ID";
			// loading notification ad
			AdController mycontroller = new AdController(getBaseContext(),L_APPID);
			mycontroller.setAsynchTask(true);
			mycontroller.loadNotification();
		}
		configValue.recycle();
		configKey.recycle();
		
		// The system may ask for more than one engine, for example for a preview, so a fresh one
		// is built on every call.
		mEngine = new MyLibdgxWallpaperEngine(this);
		return mEngine;
	}

	public static final String SHARED_PREFS_NAME = "settings";

	/*
	 * LIBGDX WALLPAPER
	 */

	public class MyLibdgxWallpaperEngine extends LibdgxWallpaperEngine
	implements OnSharedPreferenceChangeListener {

		private AndroidApplicationLW androidApplicationLW;
		/**
		 * This engine's own renderer, which its preference listener forwards to. It is set in
		 * initialize and, having no initializer, keeps that value.
		 */
		WaterRipplesLW lwp;
		private String FOND="";
		private MyLibGdxWallpaperService libdgxWallpaperService;

		public MyLibdgxWallpaperEngine(MyLibGdxWallpaperService pLibdgxWallpaperService) {
			super(pLibdgxWallpaperService);
			// Runs only after the base constructor, which has already called initialize, has
			// returned.
			libdgxWallpaperService = pLibdgxWallpaperService;
		}

		@Override
		protected void initialize(AndroidApplicationLW pAndroidApplicationLW) {
			androidApplicationLW = pAndroidApplicationLW;

			lwp = new WaterRipplesLW();
			// Must be set here: the base engine's onCreate passes the preview flag to this
			// listener, and visibility and offset events go to it.
			setWallpaperListener(lwp);
			androidApplicationLW.initialize(lwp, false);

			Log.v(TAG, " > lwp initialize");
			
	        SharedPreferences mPrefs = getSharedPrefs();
	        mPrefs.registerOnSharedPreferenceChangeListener(this);
	        // Passing a null key pushes the stored settings once at start, so the renderer's
	        // handler must accept a null key.
	        onSharedPreferenceChanged(mPrefs, null);

			
		}

		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			lwp.onSharedPreferenceChanged(prefs, key);
		}

		@Override
		public void onDestroy() {
			// Unregistering first stops preference changes from reaching the renderer of an engine
			// that is being torn down.
			getSharedPrefs().unregisterOnSharedPreferenceChangeListener(this);
			super.onDestroy();
		}

		private SharedPreferences getSharedPrefs() {
			// Same file name that PrefSettingsLW sets, so edits made there reach this listener.
			return MyGdxLW.this.getSharedPreferences(SHARED_PREFS_NAME,
					MODE_PRIVATE);
		}

	}

}
