/*
 * Shows the weather of one kept city and lets the user change the city or the background. onCreate
 * lays out the screen and calls showCity, which either opens the city choice or starts
 * loadWeather. loadWeather fetches on a worker thread and hands the JSON to showWeather on the UI
 * thread. The city code and the background index live in preferences: the result callbacks write
 * them, and loadWeather and onResume read them, so each write must happen before the read that
 * needs it. Today's values and the five following days fill parallel view arrays.
 */
package com.jalsavan.zxweather.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsavan.zxweather.CommonStatic;
import com.jalsavan.zxweather.R;
import com.jalsavan.zxweather.util.DateUtil;
import com.jalsavan.zxweather.util.MySharedPreference;
import com.jalsavan.zxweather.util.WeatherData;

import org.json.JSONObject;

import java.util.Calendar;

/**
 * 天气预报界面: the chosen city's weather today and for five days. The city's code is kept as
 * "code" and the background's position as "id", both in preferences "weather".
 */
public class ForecastWeatherActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The four id arrays run in parallel: index i holds the views for the day i + 1 days ahead.
     * Each has five entries to match the loop bounds in initViews and showWeather.
     */
    private static final int[] WEEK_IDS = {R.id.week1, R.id.week2, R.id.week3, R.id.week4, R.id.week5};
    private static final int[] IMG_IDS = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5};
    private static final int[] TEMP_IDS = {R.id.temp1, R.id.temp2, R.id.temp3, R.id.temp4, R.id.temp5};
    private static final int[] WEATHER_IDS = {R.id.weather1, R.id.weather2, R.id.weather3, R.id.weather4, R.id.weather5};

    private Button refreshBtn;
    private Button addBtn;
    private TextView titleTv;
    private View layout;
    private TextView networkTv;
    private TextView cityTv;
    private ImageView img;
    private TextView tempTv;
    private TextView weatherTv;
    private TextView windTv;
    private TextView indexDTv;
    private TextView indexCoTv;
    private TextView indexUvTv;
    private TextView indexTrTv;
    private TextView indexClTv;
    private TextView fchhTv;
    private TextView[] weekTvs = new TextView[5];
    private ImageView[] imgs = new ImageView[5];
    private TextView[] tempTvs = new TextView[5];
    private TextView[] weatherTvs = new TextView[5];
    /**
     * Set in initViews and used by every preference read and write here, so nothing may touch it
     * before initViews has run.
     */
    private MySharedPreference mysp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);
        // showCity reads through mysp and writes to views that initViews sets, so it relies on
        // initViews having run by this point.
        showCity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every return, so a background picked in either background screen shows.
        layout.setBackgroundResource(CommonStatic.images[mysp.getSharedPreference().getInt("id", 0)]);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mysp = new MySharedPreference(this);
        refreshBtn = (Button) findViewById(R.id.refresh);
        addBtn = (Button) findViewById(R.id.add);
        titleTv = (TextView) findViewById(R.id.title_tv);
        layout = findViewById(R.id.layout);
        networkTv = (TextView) findViewById(R.id.network);
        cityTv = (TextView) findViewById(R.id.city);
        img = (ImageView) findViewById(R.id.img);
        tempTv = (TextView) findViewById(R.id.temp);
        weatherTv = (TextView) findViewById(R.id.weather);
        windTv = (TextView) findViewById(R.id.wind);
        indexDTv = (TextView) findViewById(R.id.index_d);
        indexCoTv = (TextView) findViewById(R.id.index_co);
        indexUvTv = (TextView) findViewById(R.id.index_uv);
        indexTrTv = (TextView) findViewById(R.id.index_tr);
        indexClTv = (TextView) findViewById(R.id.index_cl);
        fchhTv = (TextView) findViewById(R.id.fchh);
        for (int i = 0; i < 5; i++) {
            weekTvs[i] = (TextView) findViewById(WEEK_IDS[i]);
            imgs[i] = (ImageView) findViewById(IMG_IDS[i]);
            tempTvs[i] = (TextView) findViewById(TEMP_IDS[i]);
            weatherTvs[i] = (TextView) findViewById(WEATHER_IDS[i]);
        }
        ((TextView) findViewById(R.id.day_tv)).setText(DateUtil.getCurDay());
        ((TextView) findViewById(R.id.date_tv)).setText(DateUtil.getCurDayInfo());
        ((TextView) findViewById(R.id.date_info_tv)).setText(DateUtil.getCurDayInfo(this));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        refreshBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        titleTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Refresh reloads the kept city, add picks a new city, and a tap on the title opens the
        // background choice.
        switch (v.getId()) {
            case R.id.refresh:
                showCity();
                break;
            case R.id.add:
                choiceCity();
                break;
            case R.id.title_tv:
                choiceBackground();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Calls CommonStatic.exitAdvert and finishes the activity itself, returning true so
            // the default back handling does not also run.
            CommonStatic.exitAdvert(this);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the kept city's weather, or opens the city choice while none is kept.
     */
    private void showCity() {
        // A null code means no city has been kept yet, so the first launch always goes to the city
        // choice.
        if (mysp.getSharedPreference().getString("code", null) == null) {
            choiceCity();
        } else {
            loadWeather();
        }
    }

    private void choiceCity() {
        startActivityForResult(new Intent(this, ChoiceCityActivity.class), new ActivityResultAction() {
            @Override
            public void run(Integer requestCode, Integer resultCode, Intent data) {
                // Only RESULT_OK changes anything. A canceled choice keeps the previous code, and
                // on a first launch it leaves the screen without data.
                if (resultCode == RESULT_OK) {
                    // commit writes synchronously, so the code is stored before loadWeather reads
                    // it back from preferences.
                    mysp.getEditor().putString("code", data.getStringExtra("code")).commit();
                    loadWeather();
                }
            }
        });
    }

    private void choiceBackground() {
        // The item order decides the target: 0 opens the list of backgrounds, and 1 opens the
        // picture browser for a result.
        String[] items = {getString(R.string.activity_main_pic_tv), getString(R.string.activity_main_sys_tv)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.activity_main_setting_bg_tv)
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // Started without a result callback. The list screen stores the chosen
                            // index under "id" itself, and onResume applies it on return.
                            startActivity(new Intent(ForecastWeatherActivity.this, ImageListActivity.class));
                        } else {
                            startActivityForResult(new Intent(ForecastWeatherActivity.this,
                                    BrowserPictureActivity.class), new ActivityResultAction() {
                                @Override
                                public void run(Integer requestCode, Integer resultCode, Intent data) {
                                    // onResume, which follows, applies it.
                                    if (resultCode == RESULT_OK) {
                                        // The browser returns its gallery position as "imageId"; a
                                        // missing extra falls back to index 0.
                                        mysp.getEditor().putInt("id", data.getIntExtra("imageId", 0)).commit();
                                    }
                                }
                            });
                        }
                    }
                }).show();
    }

    /**
     * Fetches the weather off the UI thread and shows it on it.
     */
    private void loadWeather() {
        // Read on the UI thread and captured as final, so the worker fetches the code that was
        // current when the load began, even if another choice is committed meanwhile.
        final String code = mysp.getSharedPreference().getString("code", null);
        new Thread() {
            public void run() {
                // The fetch runs here, off the UI thread. showWeather treats a null result as a
                // failed fetch.
                final JSONObject data = WeatherData.getWeatherData(ForecastWeatherActivity.this, code);
                // Views may only be changed on the UI thread, so the result is posted back rather
                // than shown here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWeather(data);
                    }
                });
            }
        }.start();
    }

    private void showWeather(JSONObject data) {
        // A failed fetch only shows the network notice; the values from the last good load stay on
        // screen.
        if (data == null) {
            networkTv.setVisibility(View.VISIBLE);
            return;
        }
        networkTv.setVisibility(View.GONE);
        // optString yields an empty string for a missing key, so a partial answer blanks fields
        // instead of throwing.
        cityTv.setText(data.optString("city"));
        img.setImageResource(WeatherData.getWeatherBitMapResource(data.optString("weather1")));
        tempTv.setText(data.optString("temp1"));
        weatherTv.setText(data.optString("weather1"));
        windTv.setText(data.optString("wind1"));
        indexDTv.setText("穿衣：" + data.optString("index_d"));
        indexCoTv.setText("舒适度：" + data.optString("index_co"));
        indexUvTv.setText("紫外线：" + data.optString("index_uv"));
        indexTrTv.setText("旅游：" + data.optString("index_tr"));
        indexClTv.setText("晨练：" + data.optString("index_cl"));
        fchhTv.setText(data.optString("fchh") + "时发布");
        // Day 1 is tomorrow, whose weather is the service's second.
        Calendar day = Calendar.getInstance();
        // Trace: for i = 0, day moves to tomorrow and the loop reads weather2 and temp2. For i =
        // 4, day is five days ahead and the loop reads weather6 and temp6.
        for (int i = 0; i < 5; i++) {
            // Each pass adds one day on top of the previous one, so the offset grows with i. Month
            // and year ends roll over inside Calendar.
            day.add(Calendar.DATE, 1);
            String weather = data.optString("weather" + (i + 2));
            // DAY_OF_WEEK runs from Calendar.SUNDAY = 1 to SATURDAY = 7 and is passed to
            // DateUtil.getWeek as is.
            weekTvs[i].setText(DateUtil.getWeek(day.get(Calendar.DAY_OF_WEEK)));
            imgs[i].setImageResource(WeatherData.getWeatherBitMapResource(weather));
            tempTvs[i].setText(data.optString("temp" + (i + 2)));
            weatherTvs[i].setText(weather);
        }
    }
}
