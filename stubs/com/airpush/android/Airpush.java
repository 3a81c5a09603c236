package com.airpush.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Airpush notification ad client, which is not rebuilt here: it only logs what it
 * was asked to start.
 */
public class Airpush {

	public Airpush(Context context, String appId, String apiKey, boolean testMode,
			boolean pushNotification, boolean iconAd) {
		Log.i("Airpush", "start " + appId + " push=" + pushNotification + " icon=" + iconAd
				+ " test=" + testMode);
	}
}
