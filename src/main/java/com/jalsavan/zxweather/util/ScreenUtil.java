/*
 * Scales sizes to the device and sorts screens into levels 1 to 5 by total pixel count, reading
 * DisplayMetrics from the given context or, in getMultiple and getScreenWith, the default display
 * of the context cast to Activity. The static screenLevel field holds the first getScreenLevel
 * result for later calls, while getPixelsScreenLevel applies the same pixel thresholds without
 * touching it. Those thresholds equal the values getScreenLevelMaxPixel returns for levels 1 to 4.
 * getHalfHeight builds on getScreenSize, and getTextSizeByResolution builds on getMultiple.
 */
package com.jalsavan.zxweather.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

public class ScreenUtil {

	/** 屏幕宽度类型 */
	public static final int WIDTH_TYPE = 0;

	/** 屏幕高度类型 */
	public static final int HEIGHT_TYPE = 1;

	/** 屏幕的最低分辨率等级 */
	public static final int SCREEN_LEVEL_LOWEST = 1;
	/** 屏幕的最安全分辨率等级 */
	public static final int SCREEN_LEVEL_SAFT_LEVEL = 3;
	/** 屏幕的最高分辨率等级 */
	public static final int SCREEN_LEVEL_HIGHTEST = 5;

	/** 屏幕的最低分辨率等级 HVGA 480*320=153,600 */
	public static final int SCREEN_LEVEL_HVGA = SCREEN_LEVEL_LOWEST;

	/** SVGA 800*600=480,000 */
	public static final int SCREEN_LEVEL_SVGA = 3;

	/** VGA 640*480=307,200 */
	public static final int SCREEN_LEVEL_VGA = 2;

	/** WXGA 1440*900=1,296,000 */
	public static final int SCREEN_LEVEL_WXGA = 4;

	/** WUGA 1920*1080=2,073,600 */
	public static final int SCREEN_LEVEL_WUGA = SCREEN_LEVEL_HIGHTEST;

	/** 屏幕的分辨率等级 */
	public static int screenLevel = 0;

	/**
	 * 获取实际尺寸
	 * 
	 * @param context
	 * @return
	 */
	public static int getRealSize(Context context, int defaultSize) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Multiplies by density and truncates toward zero, so 7 at density 1.5 gives 10.5 and
		// returns 10.
		int realSize = (int) (defaultSize * dm.density);
		return realSize;
	}

	/**
	 * 获取屏幕大小
	 * 
	 * @param context
	 * @param type
	 * @return
	 */
	public static int getScreenSize(Context context, int type) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		if (type == WIDTH_TYPE) {
			return dm.widthPixels;
		} else if (type == HEIGHT_TYPE) {
			return dm.heightPixels;
		} else {
			// Any type other than WIDTH_TYPE or HEIGHT_TYPE yields 0 rather than an error.
			return 0;
		}

	}

	/**
	 * 获取屏幕高度的一半
	 * 
	 * @param context
	 * @return
	 */
	public static int getHalfHeight(Context context) {

		// Integer division drops the remainder, so an 801-pixel height gives 400.
		return ScreenUtil.getScreenSize(context, ScreenUtil.HEIGHT_TYPE) / 2;
	}

	/**
	 * 多密度适配
	 * 
	 * @param context
	 * @param defaultSize
	 * @return
	 */
	public static int getDifferentScrentSize(Context context, int defaultSize) {
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		int screenWidth = displayMetrics.widthPixels;
		int screenHeight = displayMetrics.heightPixels;

		float ratioWidth = (float) screenWidth / 320;
		float ratioHeight = (float) screenHeight / 480;
		// Taking the smaller ratio against a 320x480 base keeps the scaled size within both
		// dimensions; at 720x1280 the ratios are 2.25 and about 2.67, so defaultSize 10 becomes
		// Math.round(22.5) = 23.
		float ratio = Math.min(ratioWidth, ratioHeight);

		int result = Math.round(defaultSize * ratio);

		Log.i("result", result + ":");

		return result;
	}

	/**
	 * 获取当前屏幕分辨率等级
	 * 
	 * @param context
	 * @return
	 */
	public static int getScreenLevel(Context context) {
		// A value of 0 means not yet computed; once set, the level stays fixed for the process
		// even if the display changes, and any positive value assigned to the public field is
		// returned as it is.
		if (screenLevel > 0)
			return screenLevel;
		else {
			// 默认是VGA屏幕
			screenLevel = SCREEN_LEVEL_VGA;

			DisplayMetrics displayMetrics = context.getResources()
					.getDisplayMetrics();
			int screenWidth = displayMetrics.widthPixels;
			int screenHeight = displayMetrics.heightPixels;

			// Upper bounds are inclusive, so 800x480 = 384,000 pixels passes the 307,200 test and
			// lands on SVGA, level 3.
			if (screenHeight * screenWidth <= 153600) {
				screenLevel = SCREEN_LEVEL_LOWEST;
			} else if (screenHeight * screenWidth <= 307200) {
				screenLevel = SCREEN_LEVEL_VGA;
			} else if (screenHeight * screenWidth <= 480000) {
				screenLevel = SCREEN_LEVEL_SVGA;
			} else if (screenHeight * screenWidth <= 1296000) {
				screenLevel = SCREEN_LEVEL_WXGA;
			} else {
				screenLevel = SCREEN_LEVEL_HIGHTEST;
			}
			return screenLevel;
		}
	}

	/**
	 * 根据総分辨率判断屏幕等级
	 * 
	 * @param pixels
	 * @return
	 */
	public static int getPixelsScreenLevel(int pixels) {
		int screenLevel;
		if (pixels <= 153600) {
			screenLevel = SCREEN_LEVEL_LOWEST;
		} else if (pixels <= 307200) {
			screenLevel = SCREEN_LEVEL_VGA;
		} else if (pixels <= 480000) {
			screenLevel = SCREEN_LEVEL_SVGA;
		} else if (pixels <= 1296000) {
			screenLevel = SCREEN_LEVEL_WXGA;
		} else {
			screenLevel = SCREEN_LEVEL_HIGHTEST;
		}
		return screenLevel;
	}

	/**
	 * 根据屏幕等级获取最大屏幕分辨率
	 * 
	 * @param level
	 * @return
	 */
	public static int getScreenLevelMaxPixel(int level) {
		// Levels outside 1 to 5, including the uncomputed 0, return 0.
		int pixel = 0;
		switch (level) {
		case SCREEN_LEVEL_LOWEST:
			pixel = 153600;
			break;
		case SCREEN_LEVEL_VGA:
			pixel = 307200;
			break;
		case SCREEN_LEVEL_SVGA:
			pixel = 480000;
			break;
		case SCREEN_LEVEL_WXGA:
			pixel = 1296000;
			break;
		case SCREEN_LEVEL_HIGHTEST:
			pixel = 2073600;
			break;

		default:
			break;
		}
		return pixel;
	}



	/**
	 * 获取相对于480像素基准的缩放倍数
	 * 
	 * @param context
	 * @return
	 */
	public static float getMultiple(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// A context that is not an Activity makes this cast throw ClassCastException.
		int xWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		int xHeight = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getHeight();
		float mitiple;
		// The shorter side is measured against 480; for densities other than 1 the result is
		// divided by density and multiplied by 1.5, so 720 pixels at density 2 gives 720 / 480 / 2
		// * 1.5 = 1.125, while 480 pixels at density 1 gives 1.0.
		if (xWidth < xHeight) {
			if (density == 1.0f) {
				mitiple = xWidth / 480.0f;
			} else {
				mitiple = xWidth / 480.0f / density * 1.5f;
			}
		} else {
			if (density == 1.0f) {
				mitiple = xHeight / 480.0f;
			} else {
				mitiple = xHeight / 480.0f / density * 1.5f;
			}
		}

		return mitiple;
	}

	/**
	 * 获取根据像素正规化的TextSize
	 * 
	 * @param context
	 * @param iSize
	 *            默认大小
	 * @return
	 */
	public static int getTextSizeByResolution(Context context, int iSize) {
		float mitiple = getMultiple(context);
		// Truncates after scaling, so 16 with multiple 1.125 gives 18, and 15 gives 16.875,
		// returned as 16.
		return (int) (iSize * mitiple);
	}
	
	public static int getScreenWith(Context context){
		// Needs an Activity just as getMultiple does, and returns the default display width rather
		// than the DisplayMetrics width that getScreenSize reads.
		int xWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		return xWidth;
	}
	
}
