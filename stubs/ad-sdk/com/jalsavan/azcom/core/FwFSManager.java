/*
 * Stand-in for the ad SDK: it serves no ad. See README.md.
 */
package com.jalsavan.azcom.core;

import android.app.Activity;
import android.content.Context;

/** The splash ad. None is served, so each load fails at once and the app goes on. */
public class FwFSManager {

	public static void init(Context context, String appKey) {
	}

	public static void loadAdSplashStyle(Activity activity, int type, FwSplashAdListener listener,
			long showMillis, boolean skippable) {
		listener.onSplashLoadFailed();
	}
}
