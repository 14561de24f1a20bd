/*
 * Stand-in for the ad SDK: it serves no ad. See README.md.
 */
package com.jalsavan.azcom.core;

import android.content.Context;

/** The interstitial ad. None is served, so nothing shows. */
public class FwIManager {

	public static void init(Context context, String appKey) {
	}

	public static void preLoadAdList(Context context) {
	}

	public static void show(Context context) {
	}
}
