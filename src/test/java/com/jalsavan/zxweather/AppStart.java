/*
 * Walks the app from its welcome screen to the forecast, choosing a city through the choice screen
 * when none is kept. It prints what each screen shows instead of asserting. A local WeatherService
 * runs for the whole walk, and Wait lets the worker threads finish while their UI posts run.
 */
package com.jalsavan.zxweather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsavan.zxweather.activity.ChoiceCityActivity;
import com.jalsavan.zxweather.activity.ForecastWeatherActivity;
import com.jalsavan.zxweather.activity.WelComeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import weatherservice.WeatherService;

/**
 * The README's start: the app from its launcher under Robolectric, with the weather service
 * stand-in running. It picks the city named by -Dprovince, -Dcity and -Darea and prints what each
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Runs for the whole walk and is stopped after printing.
        WeatherService service = new WeatherService();
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // The welcome screen's started intent is passed on as the intent the forecast screen is
        // built with.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        System.out.println("== WelComeActivity, finishing: " + welcome.isFinishing() + ", opens " + next.getComponent().getShortClassName());

        ForecastWeatherActivity forecast = Robolectric.buildActivity(ForecastWeatherActivity.class, next).setup().get();
        // Null when a city code is already kept, since the forecast screen opens the choice only
        // when none is.
        ShadowActivity.IntentForResult choice = shadowOf(forecast).getNextStartedActivityForResult();
        if (choice != null) {
            System.out.println("== ForecastWeatherActivity, no city kept yet: opens " + choice.intent.getComponent().getShortClassName());
            ChoiceCityActivity city = Robolectric.buildActivity(ChoiceCityActivity.class, choice.intent).setup().get();
            // Taps province, city and area in that order, each read from a system property with a
            // default.
            tap(city, R.id.province_gridview, System.getProperty("province", "北京"));
            tap(city, R.id.city_gridview, System.getProperty("city", "北京"));
            tap(city, R.id.area_gridview, System.getProperty("area", "海淀"));
            // Hands the choice screen's result to the forecast screen's callback, which stores the
            // code and starts the load.
            shadowOf(forecast).receiveResult(choice.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        }
        TextView cityTv = (TextView) forecast.findViewById(R.id.city);
        View network = forecast.findViewById(R.id.network);
        // Waits until either the city name arrives or the network notice shows after a failed
        // fetch.
        Wait.until(() -> cityTv.length() > 0 || network.getVisibility() == View.VISIBLE);
        System.out.println("== ForecastWeatherActivity");
        print(forecast, forecast.getWindow().getDecorView());
        service.stop();
    }

    /**
     * Waits until the grid has an adapter and its container is shown. It then renders each item to
     * read its label, prints all labels and clicks the first that equals name.
     */
    private static void tap(Activity activity, int gridId, String name) {
        GridView grid = (GridView) activity.findViewById(gridId);
        Wait.until(() -> grid.getAdapter() != null && ((View) grid.getParent()).getVisibility() == View.VISIBLE);
        StringBuilder names = new StringBuilder();
        int position = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            String shown = ((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString();
            names.append(' ').append(shown);
            // Keeps the first match; with no match, position stays -1 and that is what gets
            // clicked.
            position = shown.equals(name) && position < 0 ? i : position;
        }
        System.out.println("== ChoiceCityActivity, " + activity.getResources().getResourceEntryName(gridId) + ":" + names + "; taps " + name);
        grid.performItemClick(null, position, position);
    }

    private static void print(Activity activity, View view) {
        // Stops at hidden views, except the network notice, which is printed with "(hidden)" so a
        // failed load is visible in the output.
        if (view.getVisibility() != View.VISIBLE && view.getId() != R.id.network) {
            return;
        }
        String id = view.getId() > 0 ? activity.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView && id != null) {
            System.out.println("  " + id + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)") + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && id != null) {
            // The shadow reports the resource a drawable was loaded from, printed here by entry
            // name.
            int icon = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println("  " + id + ": " + activity.getResources().getResourceEntryName(icon));
        } else if (id != null && view.getBackground() != null) {
            int background = shadowOf(view.getBackground()).getCreatedFromResId();
            System.out.println("  " + id + " background: " + activity.getResources().getResourceEntryName(background));
        }
        // Depth-first recursion prints the layout in view order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(activity, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
