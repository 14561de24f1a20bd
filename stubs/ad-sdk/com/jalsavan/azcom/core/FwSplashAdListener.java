/*
 * Stand-in for the ad SDK: it serves no ad. See README.md.
 */
package com.jalsavan.azcom.core;

/** What the splash tells the app. */
public interface FwSplashAdListener {
	void onSplashPresent();

	void onSplashLoadFailed();

	void onSplashDismiss();
}
