/*
 * Callbacks the wallpaper engine forwards to its renderer: the preview flag on creation,
 * visibility changes and scroll offset changes.
 */
package galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE;

public interface MyLibdgxWallpaperListener {

    public void setIsPreview(boolean isPreview);
    public void onVisibilityChange(boolean visible);
    public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);
    
}
