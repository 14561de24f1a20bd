package com.jalsavan.zxweather;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
