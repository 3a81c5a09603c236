/*
 * Abstract libgdx application that also takes wallpaper events, storing the preview flag in
 * isPreview for subclasses to read.
 */
package galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE;

import com.badlogic.gdx.ApplicationListener;

public abstract class MyLibdgxWallpaperApp implements ApplicationListener,MyLibdgxWallpaperListener {

	protected boolean isPreview;


	@Override
	public void setIsPreview(boolean isPreview) {
		this.isPreview = isPreview;
	}
}
