/*
 * Runs the forecast screen against the loopback weather service and the app's shared preferences.
 * Each test gets a fresh WeatherService before it runs and has it stopped afterwards. open()
 * stores the city code in preferences before the activity is built, so the screen finds the code
 * as it starts. The tests cover the parsed weather for a kept city, the network message and
 * refresh after a failed load, choosing a city when no code is kept, and the background picked
 * from the two screens the dialog offers.
 */
package com.jalsavan.zxweather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsavan.zxweather.CommonStatic;
import com.jalsavan.zxweather.R;
import com.jalsavan.zxweather.Wait;
import com.jalsavan.zxweather.util.DateUtil;
import com.jalsavan.zxweather.util.MySharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import weatherservice.WeatherService;

@RunWith(RobolectricTestRunner.class)
public class ForecastWeatherActivityTest {
    private WeatherService service;
    private ActivityController<ForecastWeatherActivity> controller;
    private ForecastWeatherActivity activity;

    @Before
    public void startService() throws Exception {
        service = new WeatherService();
    }

    @After
    public void stopService() {
        service.stop();
    }

    /**
     * A null code writes nothing, which leaves the preferences Robolectric resets for each test
     * without a city.
     */
    private void open(String code) {
        if (code != null) {
            new MySharedPreference(RuntimeEnvironment.getApplication()).getEditor().putString("code", code).commit();
        }
        // The controller is kept so a test can pause and resume the activity later.
        controller = Robolectric.buildActivity(ForecastWeatherActivity.class).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, so icons are compared by
     * id and not by pixels.
     */
    private int image(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int background() {
        return shadowOf(activity.findViewById(R.id.layout).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheKeptCitysWeatherForTodayAndFiveDays() {
        // The test waits on the city name, then reads every other field at once.
        open("101020100");
        Wait.until(() -> text(R.id.city).equals("上海"));

        assertEquals(View.GONE, activity.findViewById(R.id.network).getVisibility());
        assertEquals("9℃~5℃", text(R.id.temp));
        assertEquals("小雨", text(R.id.weather));
        assertEquals("东北风3-4级", text(R.id.wind));
        assertEquals(R.drawable.zhong_yu, image(R.id.img));
        assertTrue(text(R.id.index_d).contains("冷，建议穿大衣"));
        assertTrue(text(R.id.fchh).startsWith("08"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The numbered day views start with tomorrow, named through DateUtil.getWeek from
        // Calendar's DAY_OF_WEEK, where 1 is Sunday.
        assertEquals(DateUtil.getWeek(tomorrow.get(Calendar.DAY_OF_WEEK)), text(R.id.week1));
        assertEquals(R.drawable.zhong_yu, image(R.id.img1));
        assertEquals("8℃~4℃", text(R.id.temp1));
        assertEquals("小雨转阴", text(R.id.weather5));
        // Day 5's "小雨转阴" takes the yin_turn_xiao_yu icon, so the icon does not depend on which
        // weather comes first around 转.
        assertEquals(R.drawable.yin_turn_xiao_yu, image(R.id.img5));
        assertEquals(DateUtil.getCurDay(), text(R.id.day_tv));
        assertEquals(DateUtil.getCurDayInfo(), text(R.id.date_tv));
        assertTrue(text(R.id.date_info_tv).startsWith("农历 "));
    }

    @Test
    public void aFailedLoadShowsTheNetworkMessageAndRefreshLoadsAgain() throws Exception {
        // Stopping the server before the activity starts makes the first load fail, because the
        // proxy settings still name the closed port.
        service.stop();
        open("101010100");
        View network = activity.findViewById(R.id.network);
        Wait.until(() -> network.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.msgctr_activity_networkNotAvailable_textview), text(R.id.network));

        // A new service sets the proxy port to its own port, so refresh can succeed. Assigning the
        // field lets @After stop this server.
        service = new WeatherService();
        activity.findViewById(R.id.refresh).performClick();
        Wait.until(() -> text(R.id.city).equals("北京"));
        assertEquals(View.GONE, network.getVisibility());
    }

    @Test
    public void withNoCityTheChoiceOpensAndItsCodeIsKeptAndShown() {
        open(null);
        // With no kept code, the screen starts ChoiceCityActivity for a result straight away.
        Intent choice = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChoiceCityActivity.class.getName(), choice.getComponent().getClassName());

        // receiveResult delivers the result to the request that started this intent. The code is
        // then both shown and written to the "code" preference.
        shadowOf(activity).receiveResult(choice, Activity.RESULT_OK, new Intent().putExtra("code", "101280601"));
        Wait.until(() -> text(R.id.city).equals("深圳"));
        assertEquals("101280601", new MySharedPreference(activity).getSharedPreference().getString("code", null));

        activity.findViewById(R.id.add).performClick();
        Intent again = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled choice with no data leaves the kept code as it was.
        shadowOf(activity).receiveResult(again, Activity.RESULT_CANCELED, null);
        assertEquals("101280601", new MySharedPreference(activity).getSharedPreference().getString("code", null));
    }

    @Test
    public void backgroundsComeFromBothScreensAndBackLeaves() {
        // The "id" preference picks the background from CommonStatic.images. It is set before
        // open() so the first display uses it.
        new MySharedPreference(RuntimeEnvironment.getApplication()).getEditor().putInt("id", 3).commit();
        open("101010100");
        assertEquals(CommonStatic.images[3], background());

        activity.findViewById(R.id.title_tv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.activity_main_setting_bg_tv), shadowOf(dialog).getTitle().toString());
        // Item 0 of the title's dialog opens ImageListActivity without waiting for a result, while
        // item 1 opens BrowserPictureActivity for one.
        shadowOf(dialog).clickOnItem(0);
        assertEquals(ImageListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.title_tv).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        Intent browse = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BrowserPictureActivity.class.getName(), browse.getComponent().getClassName());
        // Pausing before the result and resuming after it copies a device, where the result
        // arrives while the screen is paused. The background is checked only after the resume.
        controller.pause();
        shadowOf(activity).receiveResult(browse, Activity.RESULT_OK, new Intent().putExtra("imageId", 5));
        controller.resume();
        assertEquals(CommonStatic.images[5], background());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
