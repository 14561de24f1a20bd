/*
 * Builds a lunar month-and-day name from two string arrays read from resources and the fields of a
 * LunarCalendar.
 */
package com.jalsavan.zxweather.util;

import android.content.res.Resources;

import com.jalsavan.zxweather.R;

/**
 * Names lunar dates in Chinese, e.g. 正月初一, 闰六月廿九.
 */
public class DateFormatter {
	private final String[] digital;
	private final String[] prefix;

	public DateFormatter(Resources resources) {
		digital = resources.getStringArray(R.array.chineseDigital);
		prefix = resources.getStringArray(R.array.chinesePrefix);
	}

	public String getLunarMonthAndDayName(LunarCalendar lc) {
		String month = (lc.leapMonth ? "闰" : "") + (lc.month == 1 ? "正" : digital[lc.month - 1]) + "月";
		String day;
		// Days 20 and 30 use digital[1] or digital[2] followed by digital[9]. Any other day, e.g.
		// 15, uses prefix[(15 - 1) / 10] = prefix[1] followed by digital[4].
		if (lc.day == 20 || lc.day == 30) {
			day = digital[lc.day / 10 - 1] + digital[9];
		} else {
			day = prefix[(lc.day - 1) / 10] + digital[(lc.day - 1) % 10];
		}
		return month + day;
	}
}
