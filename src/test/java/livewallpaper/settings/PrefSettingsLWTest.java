/*
 * Checks the settings screen. The system's WallpaperInfo, built from the package's wallpaper
 * service entry, must name PrefSettingsLW as its settings activity. After setup, the activity must
 * have written the default background into MyGdxLW's preferences file. Each link row must show its
 * text and icon and open its link in a view intent.
 */
package livewallpaper.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE.MyGdxLW;
import galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE.R;

@RunWith(RobolectricTestRunner.class)
public class PrefSettingsLWTest {

	@Test
	public void wallpapersSettingsButtonOpensThisActivity() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Without GET_META_DATA the service entry carries no meta-data, and WallpaperInfo needs it
		// to read the wallpaper description.
		ResolveInfo service = context.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
		assertEquals(PrefSettingsLW.class.getName(), new WallpaperInfo(context, service).getSettingsActivity());
	}

	@Test
	public void settingsStoreInTheWallpapersFileAndEachLinkRowShowsAndOpensItsLink() {
		PrefSettingsLW activity = Robolectric.setupActivity(PrefSettingsLW.class);
		// The value is in MyGdxLW's file right after setup, so the screen writes its default there
		// and not into some other preferences file.
		assertEquals("fond_blue.png", activity.getSharedPreferences(MyGdxLW.SHARED_PREFS_NAME, 0)
				.getString("fond", null));

		// The four arrays run side by side: entry i of each array belongs to the row with key i.
		String[] keys = { "app1", "app2", "app3", "app4", "more", "partner" };
		int[] icons = { R.drawable.app1, R.drawable.app2, R.drawable.app3, R.drawable.app4,
				R.drawable.more, R.drawable.partner };
		int[] texts = { R.string.app1_txt, R.string.app2_txt, R.string.app3_txt, R.string.app4_txt,
				R.string.more_txt, R.string.partner_txt };
		int[] links = { R.string.app1_link, R.string.app2_link, R.string.app3_link,
				R.string.app4_link, R.string.more_link, R.string.partner_link };
		for (int i = 0; i < keys.length; i++) {
			PrefListIcon row = (PrefListIcon) activity.findPreference(keys[i]);
			// With no view to reuse, getView inflates a fresh row, and its title and icon are read
			// from that row.
			View view = row.getView(null, activity.getListView());
			TextView text = view.findViewById(R.id.pref_title);
			ImageView image = view.findViewById(R.id.pref_img);
			assertEquals(activity.getString(texts[i]), text.getText().toString());
			assertEquals(icons[i], shadowOf(image.getDrawable()).getCreatedFromResId());

			// The click must start an ACTION_VIEW intent whose data is the row's link string.
			row.performClick(activity.getPreferenceScreen());
			Intent opened = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(activity.getString(links[i]), opened.getDataString());
		}
	}
}
