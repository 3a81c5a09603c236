package galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implements;

/** Replaces Robolectric's own shadow, which names a class that SDK 35 lacks. */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
}
