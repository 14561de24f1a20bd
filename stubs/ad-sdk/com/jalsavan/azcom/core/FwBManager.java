/*
 * Stand-in for the ad SDK: it serves no ad. See README.md.
 */
package com.jalsavan.azcom.core;

import android.content.Context;
import android.view.ViewGroup;

/** The banner ad. None is served: the container stays empty. */
public class FwBManager {

	public static void init(Context context, String appKey) {
	}

	public static void loadBannerAD(Context context, ViewGroup container) {
	}
}
