/*
 * Checks the launcher activity and its feature test. On setup the activity sets Centrage to
 * CENTER, shows the msg string as a toast and starts the live wallpaper chooser for a result. It
 * stays open until that result comes back, whatever its code. isFeatureAvailable is checked
 * against a package manager that lists two features.
 */
package galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.FeatureInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import livewallpaper.settings.Config;

@RunWith(RobolectricTestRunner.class)
public class LaunchLWTest {

	@Test
	public void launcherReadsCentrageOpensTheChooserAndFinishesOnAnyResult() {
		// Set to UP first, so the CENTER assert below shows that the activity wrote the value
		// rather than kept it.
		Config.Centrage = Config.UP;
		LaunchLW activity = Robolectric.setupActivity(LaunchLW.class);

		assertEquals(Config.CENTER, Config.Centrage);
		assertEquals(activity.getString(R.string.msg), ShadowToast.getTextOfLatestToast());
		IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, chooser.intent.getAction());
		assertFalse(activity.isFinishing());
		// A cancelled result, with no wallpaper chosen, is already enough to make the activity
		// finish.
		shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void featureCheckAnswersOnlyForAListedName() {
		Context context = RuntimeEnvironment.getApplication();
		FeatureInfo glEs = new FeatureInfo();
		glEs.reqGlEsVersion = 0x20000;
		FeatureInfo liveWallpaper = new FeatureInfo();
		liveWallpaper.name = "android.software.live_wallpaper";
		// Both features are added, so the check has more than one entry to look through.
		shadowOf(context.getPackageManager()).addSystemAvailableFeature(glEs);
		shadowOf(context.getPackageManager()).addSystemAvailableFeature(liveWallpaper);

		assertTrue(LaunchLW.isFeatureAvailable(context, "android.software.live_wallpaper"));
		// A prefix of a listed name gives false, so a name only matches in full.
		assertFalse(LaunchLW.isFeatureAvailable(context, "android.software.live"));
	}
}
