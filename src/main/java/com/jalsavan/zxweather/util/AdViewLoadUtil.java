/*
 * Adds an ad container to a host ViewGroup, but only while BaseApplication.IsShow is true.
 * loadAdView ignores whichAd and goes to loadKgAdView. That method builds a LinearLayout, has
 * CommonStatic.openAZB fill it, and then attaches it.
 */
package com.jalsavan.zxweather.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalsavan.zxweather.BaseApplication;
import com.jalsavan.zxweather.CommonStatic;

public class AdViewLoadUtil {

	public static void loadKgAdView(final Activity mActivity,
			final ViewGroup sourceAdView, ViewGroup.LayoutParams adLayoutParams) {
		// When the flag is false, the host is left untouched.
		if (BaseApplication.IsShow) {
			LinearLayout contentAdView = new LinearLayout(mActivity);
			CommonStatic.openAZB(mActivity, contentAdView);
			// With null params, addView falls back to the parent's default layout params.
			if (adLayoutParams != null) {
				sourceAdView.addView(contentAdView, adLayoutParams);
			} else
				sourceAdView.addView(contentAdView);
		}
	}

	public static void loadAdmobAdView(Activity mActivity,
			ViewGroup sourceAdView, ViewGroup.LayoutParams adLayoutParams) {

	}

	public static void loadAdView(Activity mActivity, ViewGroup sourceAdView,
			ViewGroup.LayoutParams adLayoutParams, int whichAd) {
		loadKgAdView(mActivity, sourceAdView, adLayoutParams);
	}
}
