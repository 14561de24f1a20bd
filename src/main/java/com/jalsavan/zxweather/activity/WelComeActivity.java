/*
 * Routes app start: if BaseApplication.IsShow is set, it calls CommonStatic.openAllC; otherwise it
 * opens ForecastWeatherActivity and finishes itself so back doesn't return here.
 */
package com.jalsavan.zxweather.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jalsavan.zxweather.BaseApplication;
import com.jalsavan.zxweather.CommonStatic;

/**
 * 欢迎界面
 */
public class WelComeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseApplication.IsShow) {
            CommonStatic.openAllC(this, this, CommonStatic.NORMAL_TYPE);
        } else {
            startActivity(new Intent(this, ForecastWeatherActivity.class));
            finish();
        }
    }
}
