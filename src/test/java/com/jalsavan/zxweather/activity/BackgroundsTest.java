/*
 * Checks the two background screens. The list asks before storing a row's index under "id" in
 * MySharedPreference. The picture browser shows a 1-based position and the total with number
 * icons, and returns the chosen position as "imageId".
 */
package com.jalsavan.zxweather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsavan.zxweather.CommonStatic;
import com.jalsavan.zxweather.R;
import com.jalsavan.zxweather.util.MySharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BackgroundsTest {

    @Test
    public void aRowConfirmedWithYesIsKeptAndNoKeepsNothing() {
        ImageListActivity activity = Robolectric.buildActivity(ImageListActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.image_lv);
        // One row per entry of CommonStatic.images, so row positions equal the indexes the app
        // stores.
        assertEquals(CommonStatic.images.length, list.getAdapter().getCount());
        TextView title = (TextView) list.getAdapter().getView(4, null, list).findViewById(R.id.title);
        assertEquals("碧波蓝天", title.getText().toString());
        SharedPreferences sp = new MySharedPreference(activity).getSharedPreference();

        // Tapping row 2 and then declining must write nothing, not even a default.
        list.performItemClick(null, 2, 2);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs whatever the button click posted before the preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sp.contains("id"));

        list.performItemClick(null, 4, 4);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ImageView preview = (ImageView) shadowOf(dialog).getView().findViewById(R.id.image);
        // The confirm dialog previews the tapped row's picture as its background.
        assertEquals(CommonStatic.images[4], shadowOf(preview.getBackground()).getCreatedFromResId());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes stores the row position itself, 4, which the forecast screen later uses to index
        // CommonStatic.images.
        assertEquals(4, sp.getInt("id", -1));
    }

    /**
     * Returns the resource id a view's drawable was created from, read through its Robolectric
     * shadow.
     */
    private int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void browsingShowsPositionAndCountAndOkReturnsIt() {
        BrowserPictureActivity activity = Robolectric.buildActivity(BrowserPictureActivity.class).setup().get();
        Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
        assertEquals(CommonStatic.images.length, gallery.getAdapter().getCount());
        // Number icons are 1-based: the total shows 9 and position 0 shows 1, so selecting
        // position 2 below shows icon 3.
        assertEquals(R.drawable.icon_num_9, image(activity, R.id.total_iv));
        assertEquals(R.drawable.icon_num_1, image(activity, R.id.index_iv));

        gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 2, 2);
        assertEquals(R.drawable.icon_num_3, image(activity, R.id.index_iv));
        // OK finishes with RESULT_OK and the 0-based position, which ForecastWeatherActivity
        // stores under "id".
        activity.findViewById(R.id.ok_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("imageId", -1));

        BrowserPictureActivity again = Robolectric.buildActivity(BrowserPictureActivity.class).setup().get();
        // A new instance left with back returns RESULT_CANCELED, so the forecast screen keeps its
        // background.
        again.findViewById(R.id.back_btn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }
}
