/*
 * Checks how result routing works for the activities under Robolectric. A handler passed with
 * startActivityForResult must fire only for its own request code, and only once. A result meant
 * for a support fragment must still reach that fragment with the request code it used. Both tests
 * drive ImageListActivity and feed results in through the ShadowActivity instead of starting the
 * target screen.
 */
package com.jalsavan.zxweather.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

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
        // The handler is an inner class of the activity, so it has to be created through the
        // instance with a.new.
        a.startActivityForResult(new Intent(a, ForecastWeatherActivity.class), a.new ActivityResultAction() {
            @Override
            public void run(Integer requestCode, Integer resultCode, Intent data) {
                runs[0]++;
            }
        });
        ShadowActivity s = shadowOf(a);
        int rc = s.getNextStartedActivityForResult().requestCode;
        // A neighbouring code must not trigger the handler. The mask keeps that code within the 16
        // bits a request code may use, so an rc of 0xffff wraps to 0 instead of becoming 65536.
        s.callOnActivityResult((rc + 1) & 0xffff, 1, null);
        assertEquals(0, runs[0]);
        s.callOnActivityResult(rc, 1, null);
        assertEquals(1, runs[0]);
        // A second delivery with the same code leaves the count at 1, so the handler is dropped
        // once it has run.
        s.callOnActivityResult(rc, 1, null);
        assertEquals(1, runs[0]);
    }

    /**
     * The class is public, static and needs no constructor arguments, as the support library
     * requires to instantiate fragments. It records the last result it was given.
     */
    public static class ResultFragment extends Fragment {
        int requestCode, resultCode;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
        }
    }

    @Test
    public void fragmentGetsItsOwnResult() {
        ImageListActivity a = Robolectric.buildActivity(ImageListActivity.class).setup().get();
        ResultFragment f = new ResultFragment();
        a.getSupportFragmentManager().beginTransaction().add(f, "f").commit();
        // A fragment has to be attached before it can start an activity for result, so the add
        // runs at once instead of staying pending.
        a.getSupportFragmentManager().executePendingTransactions();
        f.startActivityForResult(new Intent(a, ForecastWeatherActivity.class), 7);
        ShadowActivity s = shadowOf(a);
        // The support library puts the fragment's index into the high bits of the code it actually
        // sends, so the raw code is read back from the shadow. The fragment must still see 7.
        s.callOnActivityResult(s.getNextStartedActivityForResult().requestCode, Activity.RESULT_OK, null);
        assertEquals(7, f.requestCode);
        assertEquals(Activity.RESULT_OK, f.resultCode);
    }
}
