/*
 * Opens the app's SQLite file and, when the file is first created, builds table geo from a raw
 * text resource with one insert per non-blank line.
 */
package com.jalsavan.zxweather.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalsavan.zxweather.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's database. Table geo is filled from res/raw/base, a row a line:
 * prov_cn,district_cn,name_cn,area_id,areaId.
 */
public class WeatherDB extends SQLiteOpenHelper {
	protected SQLiteDatabase mSQLiteDB;
	private Context context;

	public WeatherDB(Context context) {
		super(context, "weather.db", null, 1);
		this.context = context;
		// Opening the database writable in the constructor makes the first instance run onCreate
		// at once, so the import cost falls on construction.
		mSQLiteDB = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table geo (prov_cn text, district_cn text, name_cn text, area_id text, areaId text)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getResources().openRawResource(R.raw.base), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0) {
					// Each trimmed line is split on commas, and its fields bind in order to the
					// five placeholders, so no field can contain a comma.
					db.execSQL("insert into geo values (?, ?, ?, ?, ?)", line.trim().split(","));
				}
			}
			reader.close();
		} catch (IOException e) {
			// Rethrown unchecked because onCreate cannot declare IOException.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
