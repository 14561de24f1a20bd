/*
 * Tests how DateUtil formats dates, compares them, words relative days and names weekdays, in
 * plain JUnit. All times are built from the current clock by at(). The default time zone is UTC
 * for the whole class and is put back afterwards.
 */
package com.jalsavan.zxweather.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DateUtilTest {
    static TimeZone tz;

    @BeforeClass
    public static void utc() { // no DST jumps
        // The old zone is kept in a static field so restore() can reinstate it and later test
        // classes see the usual default.
        tz = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @AfterClass
    public static void restore() {
        TimeZone.setDefault(tz);
    }

    /**
     * Formats now plus the given days, at the given hour and minute 5, keeping the current
     * seconds, as yyyy-MM-dd HH:mm:ss. For example, at(-1, 7) is yesterday at 07:05 with the
     * current seconds.
     */
    static String at(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 5);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    @Test
    public void realDatePads() {
        // The month is 0-based, so (2013, 8, 9) gives 2013-09-09. The two-argument form pads hours
        // and minutes, so 9 and 9 give 09:09.
        assertEquals("2013-09-09", DateUtil.getRealDate(2013, 8, 9));
        assertEquals("2013-10-10", DateUtil.getRealDate(2013, 9, 10));
        assertEquals("09:09", DateUtil.getRealDate(9, 9));
        assertEquals("10:10", DateUtil.getRealDate(10, 10));
    }

    @Test
    public void compareDateOrders() {
        assertTrue(DateUtil.compareDate("2013-01-02", "2013-01-10") < 0);
        // Unpadded parts compare equal to padded ones.
        assertEquals(0, DateUtil.compareDate("2013-1-2", "2013-01-02"));
        assertTrue(DateUtil.compareDate("2014-01-01", "2013-12-31") > 0);
    }

    @Test
    public void dateDistance() {
        int[] d = {0, 1, 2, -1, -30, -31, -365, -366};
        // Tomorrow still reads 今天, and two days ahead reads 未来. Yesterday carries two trailing
        // spaces. Beyond 30 days the wording switches to months, so -31 gives 1个月前, and beyond 365
        // days to years.
        String[] r = {"今天", "今天", "未来", "昨天  ", "30天前", "1个月前", "12个月前", "1年前"};
        for (int i = 0; i < d.length; i++)
            assertEquals(r[i], DateUtil.getDateDistance(at(d[i], 10)));
        // A stamp with slashes gives back only its time.
        assertEquals("08:03:20", DateUtil.getDateDistance("2012/10/30 08:03:20"));
    }

    @Test
    public void dateContent() {
        int[] h = {6, 7, 8, 9, 12, 13, 14, 15, 18, 19, 23};
        // Hours map to periods: 6 is 凌晨, 7–8 早上, 9–12 上午, 13–14 中午, 15–18 下午 and 19–23 晚上. With
        // true, a space and the HH:mm taken from characters 11 to 16 follow the period.
        String[] t = {"凌晨", "早上", "早上", "上午", "上午", "中午", "中午", "下午", "下午", "晚上", "晚上"};
        for (int i = 0; i < h.length; i++)
            assertEquals(t[i] + " " + at(0, h[i]).substring(11, 16), DateUtil.getDateContent(at(0, h[i]), true));
        // A suffix with fractional seconds still parses, and this case for today shows the time
        // even with false.
        assertEquals("凌晨 00:05", DateUtil.getDateContent(at(0, 0) + ".123", false));
        // For yesterday the flag decides whether the time follows. Thirty days back gives the
        // plain yyyy-MM-dd date, and text that does not parse gives an empty string.
        assertEquals("昨天  早上", DateUtil.getDateContent(at(-1, 7), false));
        assertEquals("昨天  早上 07:05", DateUtil.getDateContent(at(-1, 7), true));
        assertEquals("未来", DateUtil.getDateContent(at(2, 7), false));
        assertEquals(at(-30, 7).substring(0, 10), DateUtil.getDateContent(at(-30, 7), false));
        assertEquals("", DateUtil.getDateContent("bad", false));
    }

    @Test
    public void dateOfYearOrMonthOrDay() {
        // Index 0, 1 and 2 pick the year, month and day. Null, blank or dashless input, and any
        // other index, throw IllegalArgumentException.
        assertEquals(2011, DateUtil.getDateOfYearOrMonthOrDay("2011-07-08", 0));
        assertEquals(7, DateUtil.getDateOfYearOrMonthOrDay("2011-07-08", 1));
        assertEquals(18, DateUtil.getDateOfYearOrMonthOrDay("2011-10-18", 2));
        for (String s : new String[]{null, " ", "20110708"})
            assertThrows(IllegalArgumentException.class, () -> DateUtil.getDateOfYearOrMonthOrDay(s, 0));
        for (int i : new int[]{-1, 3})
            assertThrows(IllegalArgumentException.class, () -> DateUtil.getDateOfYearOrMonthOrDay("2011-07-08", i));
    }

    @Test
    public void week() {
        // The int form follows Calendar.DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday, and
        // gives "" outside that range. The string form trims its input and maps 周 names, with 周日
        // giving 星期天. Any other text comes back trimmed.
        assertEquals("星期日", DateUtil.getWeek(1));
        assertEquals("星期六", DateUtil.getWeek(7));
        assertEquals("", DateUtil.getWeek(8));
        assertEquals("星期一", DateUtil.getWeek(" 周一 "));
        assertEquals("星期天", DateUtil.getWeek("周日"));
        assertEquals("x", DateUtil.getWeek("x "));
    }
}
