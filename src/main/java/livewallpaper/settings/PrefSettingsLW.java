/*
 * Settings screen for the wallpaper. It points the preference manager at the "settings" file,
 * which MyGdxLW's engines listen to, and inflates the screen from R.xml.settings. It then fills
 * six link rows with their icon, text and link resources. It also registers itself as a preference
 * listener, but its handler only logs.
 */
package livewallpaper.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.Log;

import galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE.R;

public class PrefSettingsLW extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {


	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		Log.v("test","prefsettings oncreate");
		// Must run before any row can be clicked, since rows start their intents through this
		// activity.
		PrefListIcon.setActivity(this);
		// Set before the preferences are added, so they read and write this file rather than the
		// default one.
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		// Each of these keys must exist in R.xml.settings as a PrefListIcon, or the cast or the
		// setIcon call fails.
		PrefListIcon app1=(PrefListIcon) findPreference("app1");
		Resources res=getResources();
		app1.setIcon(R.drawable.app1,res.getString(R.string.app1_txt),res.getString(R.string.app1_link));
		PrefListIcon app2=(PrefListIcon) findPreference("app2");
		app2.setIcon(R.drawable.app2,res.getString(R.string.app2_txt),res.getString(R.string.app2_link));
		PrefListIcon app3=(PrefListIcon) findPreference("app3");
		app3.setIcon(R.drawable.app3,res.getString(R.string.app3_txt),res.getString(R.string.app3_link));
		PrefListIcon app4=(PrefListIcon) findPreference("app4");
		app4.setIcon(R.drawable.app4,res.getString(R.string.app4_txt),res.getString(R.string.app4_link));
		PrefListIcon more=(PrefListIcon) findPreference("more");
		more.setIcon(R.drawable.more,res.getString(R.string.more_txt),res.getString(R.string.more_link));
		PrefListIcon partner=(PrefListIcon) findPreference("partner");
		partner.setIcon(R.drawable.partner,res.getString(R.string.partner_txt),res.getString(R.string.partner_link));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {

		// Undoes the registration from onCreate before the activity goes away.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		
		
		super.onDestroy();
	}
	
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		Log.v("test","prefsettings onSharedPreferenceChanged");
	}
	
}
