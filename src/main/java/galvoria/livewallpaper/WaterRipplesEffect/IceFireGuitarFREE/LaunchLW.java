/*
 * Opens from the wallpaper's launcher entry. It copies the alignment setting from the config
 * resources into Config.Centrage, then either shows the poplaunch layout as a titleless window or
 * sends the user to the system live wallpaper chooser. On the chooser path it waits for the
 * chooser's result and finishes when that result arrives, whatever it is. isFeatureAvailable is a
 * separate check of the device's system features.
 */
package galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Toast;

import livewallpaper.settings.Config;

public class LaunchLW extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.v("test","lanch");

		//Get the generaly settings config value
		TypedArray configValue = getBaseContext().getResources().obtainTypedArray(R.array.configValue);
		TypedArray configKey = getBaseContext().getResources().obtainTypedArray(R.array.configKey);

		// Centrage
		if (configValue.getString(Config.GetIndexValue("Centrage", configKey)).equals("UP")) Config.Centrage = Config.UP;
		if (configValue.getString(Config.GetIndexValue("Centrage", configKey)).equals("CENTER"))
			Config.Centrage = Config.CENTER;
		if (configValue.getString(Config.GetIndexValue("Centrage", configKey)).equals("DOWN")) Config.Centrage = Config.DOWN;

		// get No title bar pop up
		if (configValue.getBoolean(Config.GetIndexValue("Popup",configKey), false)) {
			// The title feature must be requested before setContentView, or the platform throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.poplaunch);

		} else {
			Toast.makeText(getApplicationContext(), R.string.msg,Toast.LENGTH_LONG).show();
			Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			startActivityForResult(intent,0);
			Toast.makeText(getApplicationContext(), R.string.msg,Toast.LENGTH_LONG).show();

			Log.v("test","finish");
		}
		configValue.recycle();
		configKey.recycle();
	}

	@Override
	protected void onActivityResult(int request_code, int result_code,Intent i) {
		super.onActivityResult(request_code, result_code, i);
		// Closes this activity whether the chooser was confirmed or cancelled; the request and
		// result codes are not checked.
		Log.v("test","end");
		finish();
	}

	public static final boolean isFeatureAvailable(Context context,
			String feature) {
		PackageManager packageManager = context.getPackageManager();
		FeatureInfo[] featuresList = packageManager.getSystemAvailableFeatures();
		// Returns true at the first named feature equal to the argument, and false when none
		// match, including when the list is empty.
		for (FeatureInfo f : featuresList) {
			// the OpenGL ES version entry has no name
			if (f.name != null && f.name.equals(feature))
				return true;
		}
		return false;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		
		}

	}
}
