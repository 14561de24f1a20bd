/*
 * Holds process-wide state as statics: on creation it stores itself in Instance, makes a
 * main-thread Handler for UI posts, and sets IsShow by comparing today's date with
 * CommonStatic.AD_SHOW_DATE. The helpers report app, SDK and device details; getDeviceInfo and
 * getAppPackageName go through Instance, so they need onCreate to have run. The SDK version is
 * cached after its first successful read and the device map after its first call.
 */
package com.jalsavan.zxweather;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.jalsavan.zxweather.util.DateUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class BaseApplication extends Application {
    public static BaseApplication Instance;
    /*包装界面刷新的handler*/
    public static Handler uiHandler;
    protected static Map<String, String> deviceInfoMap;
    protected static Integer sdkVersion;
    public static boolean IsShow;
    @Override
    public void onCreate() {
        // Assigned first, so Instance is non-null for the rest of onCreate and afterwards.
        Instance = this;
        super.onCreate();
        // onCreate runs on the main thread, so this Handler posts its runnables there.
        uiHandler = new Handler();
        
    	Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based (January is 0) and is passed to getRealDate unadjusted.
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DATE);
		String date = DateUtil.getRealDate(year, month, day);
		String showDate = CommonStatic.AD_SHOW_DATE;
		// IsShow is true only when compareDate returns a positive value; zero or negative leaves
		// it false.
		if (DateUtil.compareDate(date, showDate) > 0){ // 广告投放时间
			IsShow = true;
		}else{
			IsShow = false;
		}
    }

    /**
	 * 得到当前应用的信息
	 * @param ctx 上下文信息
	 * @return
	 */
	public static ApplicationInfo getCurrentAppInfo(Context ctx){
		ApplicationInfo appInfo = null;
		PackageManager pm = ctx.getPackageManager();
		try {
			// Any failure is swallowed, so callers get null rather than an exception.
			appInfo = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (Exception e) {
			
		}
		return appInfo;
	}
	/**
	 * 返回Android SDK版本号
	 * @return Android SDK版本号
	 */
	public static int getSdkVersion(){
		// On a reflection failure -1 is returned and nothing is cached, so the next call tries
		// again.
		if (sdkVersion == null) {
			try {
				sdkVersion = (Integer) android.os.Build.VERSION.class.getField("SDK_INT").get(new Build.VERSION());
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			}
		}
		return sdkVersion;
	}
	/**
	 * 返回设备信息
	 * @return 设备信息
	 */
	public static Map<String, String> getDeviceInfo() {
		// Built once and reused, so later SIM or number changes are not reflected; HashMap accepts
		// the null any getter may return.
		if (deviceInfoMap == null) {
			deviceInfoMap = new HashMap<String, String>();
			TelephonyManager telephonyMgr = (TelephonyManager) Instance.getSystemService(Context.TELEPHONY_SERVICE);
			deviceInfoMap.put("imsi", telephonyMgr.getSubscriberId());
			deviceInfoMap.put("imei", telephonyMgr.getDeviceId());
			deviceInfoMap.put("iccid", telephonyMgr.getSimSerialNumber());
			deviceInfoMap.put("mobile", telephonyMgr.getLine1Number());
			deviceInfoMap.put("model", Build.MODEL);
			deviceInfoMap.put("os", Build.VERSION.RELEASE);
		}
		return deviceInfoMap;
	}
	/**
	 * 获取包名
	 * @return
	 */
	public static String getAppPackageName(){
		// Stays empty when the package lookup fails.
		String ret = "";
		try {
			PackageManager mPackageManager = Instance.getPackageManager();
			PackageInfo mPackageInfo;
			mPackageInfo = mPackageManager.getPackageInfo(Instance.getPackageName(), 0);
			ret = mPackageInfo.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(); 
		}
		return ret;
	}
}
