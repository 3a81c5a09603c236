package com.Leadbolt;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Leadbolt ad controller, which is not rebuilt here: it only logs what it was
 * asked to start.
 */
public class AdController {

	private final String appId;
	private boolean asynchTask;

	public AdController(Context context, String appId) {
		this.appId = appId;
	}

	public void setAsynchTask(boolean asynchTask) {
		this.asynchTask = asynchTask;
	}

	public void loadNotification() {
		Log.i("Leadbolt", "loadNotification " + appId + " asynch=" + asynchTask);
	}
}
