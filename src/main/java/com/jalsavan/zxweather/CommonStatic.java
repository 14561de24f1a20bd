/*
 * Gathers app-wide constants and static entry points for ads; each ad entry point checks
 * BaseApplication.IsShow first and does nothing when it is false. openAZC, openAZB and openAZW
 * each set up a separate ad manager or screen with AZ_APP_ID, and exitAdvert reuses openAZC.
 * openAllC shows a splash and, once it is dismissed or fails, opens ForecastWeatherActivity and
 * finishes the calling activity. setShowWallBtn uses the same flag to show or hide an entry view.
 */
package com.jalsavan.zxweather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalsavan.azcom.activity.FwWallAdListActivity;
import com.jalsavan.azcom.core.FwBManager;
import com.jalsavan.azcom.core.FwFSManager;
import com.jalsavan.azcom.core.FwIManager;
import com.jalsavan.azcom.core.FwSplashAdListener;
import com.jalsavan.zxweather.activity.ForecastWeatherActivity;

public class CommonStatic {
	public static final int KG_AD_TYPE = 1;
	public static final int NORMAL_TYPE = 1;
	public static final int SPECIAL_TYPE = 2;
	
	/**
	 * Read once in BaseApplication.onCreate to set IsShow; its format must suit
	 * DateUtil.compareDate.
	 */
	public static final String AD_SHOW_DATE = "2015-4-30";
	
	public static final String JF_APP_ID = "YOUR_JF_APP_ID";
	public static final String AM_APP_ID = "YOUR_AM_APP_ID";
	public static final String AZ_APP_ID = "YOUR_AZ_APP_ID";
	
	/**
	 * Nine drawables, so valid indexes run from 0 to 8.
	 */
	public static int[] images = {R.drawable.main_background_zero, R.drawable.main_background_one,
			R.drawable.main_background_two, R.drawable.main_background_three,
			R.drawable.main_background_five, R.drawable.main_background_six,
			R.drawable.main_background_eight, R.drawable.main_background_ten,
			R.drawable.main_background_twelve};
	
	/**
	 * Has no body, so calling it has no effect.
	 */
	public static void openAdvert(Activity activity) {
	}
	
	public static void openAZC(Context context) {
		if (BaseApplication.IsShow) {
			FwIManager.init(context, AZ_APP_ID);
			FwIManager.preLoadAdList(context);
			FwIManager.show(context);
		}
	}
	
	public static void openAZB(Context context, View layout) {
		if (BaseApplication.IsShow) {
			FwBManager.init(context, AZ_APP_ID);
			// layout is cast to ViewGroup, so callers must pass a ViewGroup or get a
			// ClassCastException.
			FwBManager.loadBannerAD(context, (ViewGroup) layout);
		}
	}
	
	public static void openAZW(Context context) {
		if (BaseApplication.IsShow) {
			Intent intent = new Intent(context,FwWallAdListActivity.class);
			intent.putExtra("feiwo_appkey", AZ_APP_ID);
			context.startActivity(intent);
		}
	}
	
	// 调用开屏接口
	public static void openAllC(final Activity activity,final Context context, int adType) {
		if (BaseApplication.IsShow) {

			FwFSManager.init(context, AZ_APP_ID);
			// Any adType other than 1 or 2 keeps 1; NORMAL_TYPE becomes 288 and SPECIAL_TYPE 289,
			// passed on as the splash style.
			int type = 1;
			if (adType == NORMAL_TYPE) {
				type = 288;
			} else if (adType == SPECIAL_TYPE) {
				type = 289;
			}
			FwSplashAdListener listener = new FwSplashAdListener() {
				@Override
				public void onSplashPresent() {
					Log.d("tag", "onSplashPresent()");
				}

				@Override
				public void onSplashLoadFailed() {
					Log.d("tag", "onSplashLoadFailed()");
					// Failure and dismissal both move on to the forecast screen and finish the
					// splash activity, so either outcome leaves the splash.
					Intent intent = new Intent(activity,ForecastWeatherActivity.class);
			    	context.startActivity(intent);
					activity.finish();
				}

				@Override
				public void onSplashDismiss() {
					Log.d("tag", "onSplashDismiss()");
					Intent intent = new Intent(activity,ForecastWeatherActivity.class);
			    	context.startActivity(intent);
					activity.finish();
				}

			};
			// 分类型及开屏广告显示时长(ms)
			FwFSManager.loadAdSplashStyle(activity,type, listener,5000L, true);
		}
	}
	
	/**
	 * 是否展示退出广告
	 * @param context
	 */
	public static void exitAdvert(Context context) {
		// openAZC checks IsShow again itself, so this outer check does not change the result.
		if (BaseApplication.IsShow) {
			openAZC(context);
		}
	}
	
	/**
	 * 是否展示积分墙入口
	 * @param layout
	 */
	public static void setShowWallBtn(View layout) {
		if (BaseApplication.IsShow) {
			layout.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the view's layout space, unlike GONE.
			layout.setVisibility(View.INVISIBLE);
		}
	}

}
