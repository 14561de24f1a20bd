/*
 * Checks the Chinese lunar month and day names that DateFormatter builds from a LunarCalendar,
 * using the app's resources.
 */
package com.jalsavan.zxweather.util;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {

    private String lunar(int year, int month, int day) {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The helper takes a 1-based month and passes month - 1, because GregorianCalendar counts
        // months from 0. The time is set to noon.
        long millis = new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis();
        return new DateFormatter(resources).getLunarMonthAndDayName(new LunarCalendar(millis));
    }

    @Test
    public void namesLunarMonthsAndDays() {
        assertEquals("正月初一", lunar(2026, 2, 17));
        // The cases cover a leap month, shown with 闰, and the day names: 二十 and 三十 for days 20 and
        // 30, but 廿 for days 21 to 29, as in 廿五.
        assertEquals("闰六月二十", lunar(2025, 8, 13));
        assertEquals("十二月廿五", lunar(2026, 2, 12));
        assertEquals("十月三十", lunar(2025, 12, 19));
    }
}
