/*
 * Checks that the welcome screen, with BaseApplication.IsShow on, starts the forecast screen and
 * finishes itself.
 */
package com.jalsavan.zxweather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalsavan.zxweather.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelComeActivityTest {

    @Test
    public void startGoesThroughTheSplashToTheForecastScreen() {
        assertTrue(BaseApplication.IsShow);
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();

        // No time is advanced, so the forecast screen must already have been started when setup()
        // returns.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ForecastWeatherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
