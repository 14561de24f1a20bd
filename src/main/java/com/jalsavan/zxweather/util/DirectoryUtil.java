/*
 * Resolves the app's storage paths and creates each directory when it is asked for. Named child
 * folders sit under the fixed root PATH_OF_APP, whatever Environment reports. The DCIM and
 * download paths come from the external storage directory and are null when storage is not
 * mounted. Every getter returns its path string whether or not creating the directory worked.
 */
package com.jalsavan.zxweather.util;

import android.os.Environment;

import java.io.File;

public final class DirectoryUtil {
	public static final String PATH_OF_APP = "/mnt/sdcard/weather";

	/**
	 * Returns null unless external storage reports MEDIA_MOUNTED. mkdirs also creates /DCIM if it
	 * is missing.
	 */
	public static String getDCIMDirectory() {
		String dcimPath = null;
		boolean isSdcardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (isSdcardExist) {
			dcimPath = Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ "/DCIM/Camera";
			File file = new File(dcimPath);
			if (!file.exists()) {
				file.mkdirs();
			}
		}
		return dcimPath;
	}

	public static String getImageDirectory() {
		return getChildDirectory("IMAGES");
	}

	public static String getGlobalDirectory() {
		return getChildDirectory("GLOBAL");
	}

	public static String getAppDirectory() {
		return getChildDirectory("APP");
	}

	public static String getUserDirectory() {
		return getChildDirectory("USER");
	}

	public static String getGroupDirectory() {
		return getChildDirectory("GROUP");
	}

	public static String getMessageDirectory() {
		return getChildDirectory("MESSAGE");
	}

	public static String getCalendarDirectory() {
		return getChildDirectory("CALENDAR");
	}

	public static String getTempDirectory() {
		return getChildDirectory("TEMP");
	}

	public static String getDiskDirectory() {
		return getChildDirectory("DISK");
	}

	/**
	 * mkdir does not create parents, so getRootDirectory runs first to make sure the root exists.
	 * The result of mkdir is ignored.
	 */
	private static String getChildDirectory(String childName) {
		String path = getRootDirectory() + "/" + childName;
		File file = new File(path);
		if (!file.exists()) {
			file.mkdir();
		}
		return path;
	}

	public static String getRootDirectory() {
		File file = new File(PATH_OF_APP);
		if (!file.exists()) {
			file.mkdirs();
		}
		return PATH_OF_APP;
	}

	/**
	 * 获取SD下的 download目录
	 * 
	 * @return
	 */
	public static String getSDCardDirectory() {
		// Like getDCIMDirectory, this returns null when storage is not mounted and otherwise
		// creates the download folder before returning its path.
		String path = null;
		// 判断sd卡是否存在
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			File file = Environment.getExternalStorageDirectory();
			path = file.getPath() + "/download";
			File file1 = new File(path);
			if (!file1.exists()) {
				file1.mkdirs();
			}
		}
		return path;
	}
}
