/*
 * Tests how ScreenUtil sorts screens into levels 1 to 5, faking the display through Robolectric
 * qualifiers, along with the cached level and the scaling of a size to the screen.
 */
package com.jalsavan.zxweather.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtilTest {
    /**
     * The upper pixel bounds of levels 1 to 5.
     */
    static final int[] MAX = {153600, 307200, 480000, 1296000, 2073600};

    Context at(String q) {
        RuntimeEnvironment.setQualifiers(q);
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void screenLevelBoundsAndCache() {
        String[] qs = {"w320dp-h480dp", "w480dp-h640dp", "w600dp-h800dp", "w900dp-h1440dp", "w900dp-h1441dp"};
        for (int i = 0; i < qs.length; i++) {
            // screenLevel caches the result, so it is cleared before each reading.
            ScreenUtil.screenLevel = 0;
            // At mdpi one dp is one pixel, so the sizes give 320×480 = 153600 up to 900×1440 =
            // 1296000, each exactly the MAX of its level. 900×1441 = 1296900 falls past MAX[3],
            // into level 5.
            assertEquals(qs[i], i + 1, ScreenUtil.getScreenLevel(at(qs[i] + "-mdpi")));
        }
        // Without clearing, the cached 5 comes back even for the smallest screen. The reset
        // afterwards keeps that value from reaching other tests.
        assertEquals(5, ScreenUtil.getScreenLevel(at("w320dp-h480dp-mdpi")));
        ScreenUtil.screenLevel = 0;
    }

    @Test
    public void pixelLevels() {
        for (int i = 1; i <= 5; i++) {
            assertEquals(MAX[i - 1], ScreenUtil.getScreenLevelMaxPixel(i));
            assertEquals(i, ScreenUtil.getPixelsScreenLevel(MAX[i - 1]));
            // One pixel past a bound moves up a level, except past level 5, which stays at 5.
            // Levels 0 and 6 have a bound of 0.
            assertEquals(Math.min(i + 1, 5), ScreenUtil.getPixelsScreenLevel(MAX[i - 1] + 1));
        }
        assertEquals(0, ScreenUtil.getScreenLevelMaxPixel(0));
        assertEquals(0, ScreenUtil.getScreenLevelMaxPixel(6));
    }

    @Test
    public void differentSizeUsesSmallerRatio() {
        // xhdpi doubles dp into pixels, giving 720×1280 here. Both results equal 20 times the
        // smaller of width/320 and height/480: 720/320 = 2.25 gives 45 in portrait, and 720/480 =
        // 1.5 gives 30 in landscape.
        assertEquals(45, ScreenUtil.getDifferentScrentSize(at("w360dp-h640dp-xhdpi"), 20));
        assertEquals(30, ScreenUtil.getDifferentScrentSize(at("w640dp-h360dp-xhdpi"), 20));
    }
}
