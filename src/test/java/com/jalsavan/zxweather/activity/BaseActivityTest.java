package com.jalsavan.zxweather.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void handlerRunsOnceForItsOwnRequestCode() {
        ImageListActivity a = Robolectric.buildActivity(ImageListActivity.class).setup().get();
        final int[] runs = {0};
        a.startActivityForResult(new Intent(a, ForecastWeatherActivity.class), a.new ActivityResultAction() {
            @Override
            public void run(Integer requestCode, Integer resultCode, Intent data) {
                runs[0]++;
            }
        });
        ShadowActivity s = shadowOf(a);
        int rc = s.getNextStartedActivityForResult().requestCode;
        s.callOnActivityResult((rc + 1) & 0xffff, 1, null);
        assertEquals(0, runs[0]);
        s.callOnActivityResult(rc, 1, null);
        assertEquals(1, runs[0]);
        s.callOnActivityResult(rc, 1, null);
        assertEquals(1, runs[0]);
    }
}
