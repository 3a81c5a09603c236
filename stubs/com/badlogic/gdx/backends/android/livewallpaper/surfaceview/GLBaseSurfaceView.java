package com.badlogic.gdx.backends.android.livewallpaper.surfaceview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

/**
 * Stand-in for the backend's GL surface view (see AndroidApplicationLW): once resumed it creates
 * and sizes the listener once, then draws a frame every FRAME_MS on the main thread's Handler
 * until it is paused or destroyed.
 */
public class GLBaseSurfaceView implements Runnable {

	private static final long FRAME_MS = 16;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Context context;
	private final AndroidApplicationLW app;
	private boolean created;

	public GLBaseSurfaceView(Context context, AndroidApplicationLW app) {
		this.context = context;
		this.app = app;
	}

	public boolean isCreated() {
		return created;
	}

	public void onResume() {
		if (!created) {
			created = true;
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			app.getApplicationListener().create();
			app.getApplicationListener().resize(metrics.widthPixels, metrics.heightPixels);
		}
		handler.removeCallbacks(this);
		handler.post(this);
	}

	public void onPause() {
		handler.removeCallbacks(this);
	}

	public void onDestroy() {
		onPause();
	}

	public void run() {
		app.getGraphics().updateTime();
		app.getGraphics().incrementFrameId();
		app.getApplicationListener().render();
		handler.postDelayed(this, FRAME_MS);
	}
}
