package com.badlogic.gdx.backends.android.livewallpaper;

import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.Log;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Stand-in for libgdx's old live-wallpaper backend, which no registry serves. It hosts the
 * renderer: gdx's statics over gdx-backend-headless's mocks and a GL device that draws nothing
 * (see AndroidGraphicsLW), and the engine's pause, resume and destroy reach the listener.
 */
public class AndroidApplicationLW implements Application {

	private final WallpaperService service;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final AndroidInputLW input = new AndroidInputLW();
	private final Files files = new HeadlessFiles();
	private AndroidGraphicsLW graphics;
	private ApplicationListener listener;
	private int logLevel = LOG_INFO;

	public AndroidApplicationLW(WallpaperService service, WallpaperService.Engine engine) {
		this.service = service;
	}

	public void initialize(ApplicationListener listener, boolean useGL20) {
		GdxNativesLoader.load();
		this.listener = listener;
		graphics = new AndroidGraphicsLW(service, this);
		setStatics();
	}

	/** Each engine has its own app: the one that resumes last owns gdx's statics. */
	private void setStatics() {
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.files = files;
		Gdx.gl = Gdx.gl20 = AndroidGraphicsLW.gl;
	}

	/** The listener hears of pause, resume and destroy only once the view has created it. */
	public void onPause() {
		if (graphics.getView().isCreated()) listener.pause();
	}

	public void onResume() {
		setStatics();
		if (graphics.getView().isCreated()) listener.resume();
	}

	public void onDestroy() {
		if (graphics.getView().isCreated()) listener.dispose();
	}

	public ApplicationListener getApplicationListener() { return listener; }
	public AndroidGraphicsLW getGraphics() { return graphics; }
	/**
	 * Audio comes back as null in this stub, unlike libgdx's Android backends, which return an
	 * Audio object for sounds and music.
	 */
	public Audio getAudio() { return null; }
	public AndroidInputLW getInput() { return input; }
	public Files getFiles() { return files; }
	public Net getNet() { return null; }
	public void log(String tag, String message) { if (logLevel >= LOG_INFO) Log.i(tag, message); }
	public void log(String tag, String message, Throwable e) { if (logLevel >= LOG_INFO) Log.i(tag, message, e); }
	public void error(String tag, String message) { if (logLevel >= LOG_ERROR) Log.e(tag, message); }
	public void error(String tag, String message, Throwable e) { if (logLevel >= LOG_ERROR) Log.e(tag, message, e); }
	public void debug(String tag, String message) { if (logLevel >= LOG_DEBUG) Log.d(tag, message); }
	public void debug(String tag, String message, Throwable e) { if (logLevel >= LOG_DEBUG) Log.d(tag, message, e); }
	public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
	public int getLogLevel() { return logLevel; }
	public void setApplicationLogger(ApplicationLogger logger) {}
	public ApplicationLogger getApplicationLogger() { return null; }
	public ApplicationType getType() { return ApplicationType.Android; }
	public int getVersion() { return Build.VERSION.SDK_INT; }
	public long getJavaHeap() { return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory(); }
	public long getNativeHeap() { return Debug.getNativeHeapAllocatedSize(); }
	/**
	 * Preferences come back as null in this stub, unlike libgdx's Android backends, which return a
	 * Preferences object backed by Android's shared preferences.
	 */
	public Preferences getPreferences(String name) { return null; }
	public Clipboard getClipboard() { return null; }
	public void postRunnable(Runnable runnable) { handler.post(runnable); }
	public void exit() {}
	public void addLifecycleListener(LifecycleListener listener) {}
	public void removeLifecycleListener(LifecycleListener listener) {}
}
