/*
 * Converts an instant to the Chinese lunar calendar once, in the device's default time zone, and
 * keeps the month, day and leap flag for DateFormatter.
 */
package com.jalsavan.zxweather.util;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.Date;

/**
 * 农历日期: the lunar month (1 to 12), day (1 to 30) and leap flag of an instant.
 */
public class LunarCalendar {
	final int month;
	final int day;
	final boolean leapMonth;

	public LunarCalendar(long millis) {
		ChineseCalendar calendar = new ChineseCalendar(new Date(millis));
		// MONTH counts from 0. A leap month keeps the number of the month it repeats.
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);
		leapMonth = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
	}
}
