/*
 * Runs the four lookups of a province → city → county drill-down against the geo table, using the
 * mSQLiteDB handle inherited from WeatherDB. Every query goes through cursor2List, which turns
 * each row into a Weather bean and closes the cursor. Callers pass the prov_cn or district_cn
 * value taken from a bean returned by the previous level to get the next one.
 */
package com.jalsavan.zxweather.dao;

import android.content.Context;
import android.database.Cursor;

import com.jalsavan.zxweather.bean.Weather;
import com.jalsavan.zxweather.db.WeatherDB;

import java.util.ArrayList;

public class WeatherDao extends WeatherDB {
	public Context context;

	public WeatherDao(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 第一次查询省级
	 * 
	 * @return
	 */
	public ArrayList<Weather> findProviceName() {
		// Grouping by prov_cn returns one row per province. The remaining columns of each bean
		// come from whichever row SQLite picks within that group.
		String sql = "select * from geo group by prov_cn";
		Cursor cursor = mSQLiteDB.rawQuery(sql, null);
		ArrayList<Weather> list = cursor2List(cursor);
		return list;
	}

	/**
	 * 根据行政区划名 ,查找市级
	 * 
	 * @param prov_cn
	 * @return
	 */
	public ArrayList<Weather> findCityNameByProvinceName(String prov_cn) {
		// Grouping by district_cn gives one bean per city of the given province. The name is bound
		// as a parameter, so quotes in it need no escaping.
		String sql = "select * from geo where prov_cn=? group by district_cn";
		Cursor cursor = mSQLiteDB.rawQuery(sql, new String[] { prov_cn });
		ArrayList<Weather> list = cursor2List(cursor);
		return list;
	}

	/**
	 * 根据行政区划名 ,查找县级
	 * 
	 * @param district_cn
	 * @return
	 */
	public ArrayList<Weather> findAreaNameByCityName(String district_cn) {
		// No grouping here, so every county row of the city is returned.
		String sql = "select * from geo where district_cn=?";
		Cursor cursor = mSQLiteDB.rawQuery(sql, new String[] { district_cn });
		ArrayList<Weather> list = cursor2List(cursor);
		return list;
	}

	/**
	 * 根据县级 ID，获得codeID
	 * 
	 * @param areaId
	 * @return
	 */
	public ArrayList<Weather> findCodeIdByAreaId(String areaId) {
		String sql = "select * from geo where areaId=?";
		Cursor cursor = mSQLiteDB.rawQuery(sql, new String[] { areaId });
		ArrayList<Weather> list = cursor2List(cursor);
		return list;
	}

	/**
	 * Reads columns by name, so SELECT * works whatever order the columns are in. An empty cursor
	 * makes moveToFirst false and yields an empty list. The cursor is closed in both cases, so
	 * callers must not use it afterwards.
	 */
	public ArrayList<Weather> cursor2List(Cursor cursor) {
		ArrayList<Weather> beanList = new ArrayList<Weather>();
		if (cursor.moveToFirst()) {
			do {
				String proviceName = cursor.getString(cursor
						.getColumnIndex("prov_cn"));
				String cityName = cursor.getString(cursor
						.getColumnIndex("district_cn"));
				String areaName = cursor.getString(cursor
						.getColumnIndex("name_cn"));
				String codeId = cursor.getString(cursor
						.getColumnIndex("area_id"));

				Weather bean = new Weather();
				bean.setProviceName(proviceName);
				bean.setCityName(cityName);
				bean.setAreaName(areaName);
				bean.setCodeId(codeId);
				beanList.add(bean);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return beanList;
	}

}
