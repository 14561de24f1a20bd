/*
 * Lets the user drill down from province to city to area in locally stored weather data, and hands
 * the chosen area's code back to the caller. initViews loads the province grid through showView.
 * Each grid tap queries a new WeatherDao on a worker thread and swaps a new list and adapter in on
 * the UI thread. A province tap wires the city grid's listener, and a city tap wires the area
 * grid's listener, so the three grids only work in that order. Tapping the failure text runs
 * CityDataLoader, which reports through myHandler; on success the province grid is reloaded.
 */
package com.jalsavan.zxweather.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsavan.zxweather.CommonStatic;
import com.jalsavan.zxweather.R;
import com.jalsavan.zxweather.adapter.GVAdapter;
import com.jalsavan.zxweather.bean.Weather;
import com.jalsavan.zxweather.dao.WeatherDao;
import com.jalsavan.zxweather.util.AdViewLoadUtil;
import com.jalsavan.zxweather.util.WebAccessTools;
import com.jalsavan.zxweather.view.MyGridView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 描述：城市选择及查看省市下属城市列表
 */
public class ChoiceCityActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * cityLayout and areaLayout start hidden; a province tap shows cityLayout, and a city tap
     * shows areaLayout.
     */
    private LinearLayout cityLayout;
    private LinearLayout areaLayout;
    private LinearLayout bottomLlyt;
    private Button backBtn;// 返回按钮
    private Button listBtn;
    private ScrollView scroll;
    private TextView cityTv;
    private TextView areaTv;
    private MyGridView provinceGV;
    private MyGridView cityGV;
    private MyGridView areaGV;
    private TextView content;
    private GVAdapter provinceAdapter;
    private GVAdapter cityAdapter;
    private GVAdapter areaAdapter;
    private WeatherDao dao;
    /**
     * These lists are replaced whole by each query rather than changed in place, and a grid's
     * click position indexes into the matching list.
     */
    private ArrayList<Weather> provinceData = new ArrayList<Weather>();
    private ArrayList<Weather> cityData = new ArrayList<Weather>();
    private ArrayList<Weather> areaData = new ArrayList<Weather>();

    /**
     * These message codes go from CityDataLoader.onPostExecute to myHandler.
     */
    private static final int GET_HTTP_DATA_FAIL = 100;
    private static final int GET_HTTP_DATA_SUCCESS = 101;
    private WebAccessTools webTools;// 网络请求
    private ProgressDialog mProgressDialog;
    /**
     * Set on the loader's worker thread and copied into resultText, which is what onPostExecute
     * checks.
     */
    private String webContent;

    /**
     * Runs on the main thread, so CityDataLoader's result messages can touch views here. A failure
     * shows the tappable retry text; a success hides it and rebuilds the province grid.
     */
    Handler myHandler = new Handler() {// 处理http返回的内容
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_HTTP_DATA_FAIL:
                    content.setVisibility(View.VISIBLE);
                    scroll.setVisibility(View.GONE);
                    content.setText("数据加载失败,请点击重试!");
                    Toast.makeText(ChoiceCityActivity.this, "数据加载失败...",
                            Toast.LENGTH_SHORT).show();
                    break;
                case GET_HTTP_DATA_SUCCESS:
                    content.setVisibility(View.GONE);
                    scroll.setVisibility(View.VISIBLE);
                    showView();
                    Toast.makeText(ChoiceCityActivity.this, "数据加载成功...",
                            Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_city_layout);
    }

    /*
     * 初始化View
     */
    protected void initViews() {
        super.initViews();
        cityLayout = (LinearLayout) findViewById(R.id.city_layout);
        areaLayout = (LinearLayout) findViewById(R.id.area_layout);
        bottomLlyt = (LinearLayout) findViewById(R.id.bottom);

        // Hiding both panels means only the province grid shows until the user picks something.
        cityLayout.setVisibility(View.GONE);
        areaLayout.setVisibility(View.GONE);

        scroll = (ScrollView) findViewById(R.id.scroll);
        content = (TextView) findViewById(R.id.content);
        cityTv = (TextView) findViewById(R.id.city_tv);
        areaTv = (TextView) findViewById(R.id.area_tv);
        backBtn = (Button) findViewById(R.id.back);
        listBtn = (Button) findViewById(R.id.setting);
        provinceGV = (MyGridView) findViewById(R.id.province_gridview);
        cityGV = (MyGridView) findViewById(R.id.city_gridview);
        areaGV = (MyGridView) findViewById(R.id.area_gridview);

        // Starts with the grids visible and the retry text hidden; myHandler flips the two on each
        // load result.
        content.setVisibility(View.GONE);
        scroll.setVisibility(View.VISIBLE);

        CommonStatic.setShowWallBtn(listBtn);
        webTools = new WebAccessTools(ChoiceCityActivity.this);
        // This first load reads only the local dao and makes no network request.
        showView();
        AdViewLoadUtil.loadAdView(this, bottomLlyt, null, CommonStatic.KG_AD_TYPE);
    }

    /*
     * 初始化监听器
     */
    protected void initListeners() {
        super.initListeners();
        backBtn.setOnClickListener(this);
        listBtn.setOnClickListener(this);
        // Tapping the failure text is the retry path; it starts a new CityDataLoader.
        content.setOnClickListener(this);
        provinceGV.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the field is closed here, because showView and the click handlers open and close
        // their own local dao.
        if (dao != null) {
            dao.close();
            dao = null;
        }
    }

    /**
     * Reads provinces into a new list on a worker thread; the UI thread puts it behind a new
     * adapter, so a shown list never changes under its grid and repeated calls add no duplicates.
     */
    private void showView() {
        // The query runs on a worker thread, and the grid is only touched again inside
        // runOnUiThread.
        new Thread() {
            public void run() {
                super.run();
                WeatherDao dao = new WeatherDao(ChoiceCityActivity.this);
                final ArrayList<Weather> list = dao.findProviceName();
                // Each thread opens and closes its own dao, so another tap's thread can't close it
                // while it is still being read.
                dao.close();
                runOnUiThread(new Runnable() {// 更新UI
                    @Override
                    public void run() {
                        // Assigning on the UI thread keeps provinceData matched to the adapter
                        // that provinceGV shows, which onItemClick relies on when it indexes by
                        // position.
                        provinceData = list;
                        provinceAdapter = new GVAdapter(
                                ChoiceCityActivity.this, provinceData, 0);
                        provinceGV.setAdapter(provinceAdapter);
                    }
                });
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // RESULT_CANCELED tells the caller that no area was chosen, and no "code" extra is
                // sent.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.content:
                // A new loader is built on each tap because an AsyncTask instance can only be
                // executed once; doInBackground never reads its string argument.
                CityDataLoader loader = new CityDataLoader(this, myHandler);
                loader.execute("afdfsd");
                break;
            case R.id.setting:
                CommonStatic.openAZW(this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the back button: it returns RESULT_CANCELED and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dao != null) {
                dao.close();
                dao = null;
            }
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            final int position, long id) {

        // position is final so that both the worker thread and the UI runnable can read the tapped
        // province. provinceData is read on the worker thread.
        new Thread() {
            public void run() {
                WeatherDao dao = new WeatherDao(ChoiceCityActivity.this);
                final ArrayList<Weather> list = dao.findCityNameByProvinceName(provinceData
                        .get(position).getProviceName());
                dao.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cityData = list;
                        cityLayout.setVisibility(View.VISIBLE);
                        // Hiding the area panel stops an area list left from an earlier province
                        // from showing under a newly chosen province.
                        areaLayout.setVisibility(View.GONE);
                        cityTv.setText(provinceData.get(position)
                                .getProviceName());
                        cityAdapter = new GVAdapter(ChoiceCityActivity.this,
                                cityData, 1);
                        cityGV.setAdapter(cityAdapter);
                        cityGV.requestFocus();
                    }
                });
            }
        }.start();

        // The city listener is installed again on each province tap and replaces the one before
        // it, so city taps do nothing until a province has been tapped.
        cityGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                new Thread() {
                    public void run() {
                        WeatherDao dao = new WeatherDao(ChoiceCityActivity.this);
                        // The inner position is the tapped city grid cell, and it indexes
                        // cityData, which the last province load set.
                        final ArrayList<Weather> list = dao.findAreaNameByCityName(cityData.get(
                                position).getCityName());
                        dao.close();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {// 城市点击事件
                                areaData = list;
                                areaTv.setText(cityData.get(position)
                                        .getCityName());
                                areaLayout.setVisibility(View.VISIBLE);
                                areaAdapter = new GVAdapter(
                                        ChoiceCityActivity.this, areaData, 2);
                                areaGV.setAdapter(areaAdapter);
                                areaGV.requestFocus();
                            }
                        });
                    }
                }.start();
                // The area listener is set only after a city tap, and each city tap replaces it.
                areaGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override// 地区点击事件
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Intent intent = new Intent(ChoiceCityActivity.this,
                                ForecastWeatherActivity.class);
                        // If the user taps the third area cell, areaData.get(2).getCodeId() goes
                        // under "code". setResult with RESULT_OK, followed by finish, delivers it
                        // to the activity that started this one for a result.
                        intent.putExtra("code",
                                areaData.get(position).getCodeId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 请求城市数据
     */
    private class CityDataLoader extends AsyncTask<String, String, String> {
        private Handler mHandler;
        /**
         * Starting as "" means a fetch that throws returns "", which onPostExecute treats as
         * failure.
         */
        private String resultText = "";
        private Context mContext;

        public CityDataLoader(Context context, Handler handler) {
            mContext = context;
            mHandler = handler;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // This replaces the dialog's initial message through onProgressUpdate on the UI
                // thread.
                publishProgress("请等待,正在加载数据...");// 更新进度
                webContent = webTools
                        .getWebContent
                                ("http://m.weather.com.cn/data5/city.xml");
                resultText = webContent;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {// 延时
                try {
                    // The sleep is in finally, so it runs on success and on failure, and the
                    // dialog stays up at least one second either way.
                    TimeUnit.SECONDS.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
            // mProgressDialog is created in onPreExecute, which runs before this, so it is set
            // here.
            mProgressDialog.cancel();
            // A null or empty result sends the failure message. For example, an exception in
            // getWebContent leaves resultText as "".
            if (result == null || result.equals("")) {
                mHandler.sendEmptyMessage(GET_HTTP_DATA_FAIL);
            } else {
                mHandler.sendEmptyMessage(GET_HTTP_DATA_SUCCESS);
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            if (values != null && values.length > 0) {
                mProgressDialog.setMessage(values[0]);
            }
        }

        @Override
        protected void onPreExecute() {
            // Each loader creates its own dialog. Because it is cancelable, the user can dismiss
            // it, but no cancel listener is set, so the task keeps running.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setTitle("请等待");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("正在获取数据...");
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        }
    }
}
