/*
 * Gives access to the app's private SharedPreferences file "weather". It returns the preferences
 * object for reads and a new Editor for writes. Edits take effect only after commit or apply is
 * called on the returned Editor.
 */
package com.jalsavan.zxweather.util;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreference {
	SharedPreferences sp = null;

	public MySharedPreference(Context context) {
		if (sp == null)
			sp = context.getSharedPreferences("weather",
					Context.MODE_PRIVATE);
	}

	public SharedPreferences getSharedPreference() {
		return sp;
	}

	/**
	 * Each call returns a separate Editor, so changes made on one Editor must be committed on that
	 * same Editor.
	 */
	public SharedPreferences.Editor getEditor() {
		return sp.edit();
	}
	
	
}
