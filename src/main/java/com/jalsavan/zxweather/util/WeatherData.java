/*
 * Fetches one city's weather over HTTP through WebAccessTools and returns the "weatherinfo" object
 * from the JSON reply, and separately maps a weather description string to a drawable resource id.
 * The two static methods share no state. The mapping tests exact strings and a few substrings in a
 * fixed order, and the first branch that matches decides the image.
 */
package com.jalsavan.zxweather.util;

import android.content.Context;

import com.jalsavan.zxweather.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherData {
	 /**
     * 从服务器获取天气数据（JSON格式的数据）。
     * 
     * @param cityCode
     *            城市编码。
     * @return 天气数据。如果发生JSON解析异常，则为null。
     */
    public static JSONObject getWeatherData(Context context, String cityCode) {
        // 从服务器获取（单城市的）天气JSON串。
        String url = "http://weather.51wnl.com/weatherinfo/GetMoreWeather?cityCode=" + cityCode + "&weatherType=0";
        WebAccessTools accessTools = new WebAccessTools(context);
        String weahterStr = accessTools.getWebContent(url);

        JSONObject data = null;
        JSONObject root = null;
        try {
            // Reply text that is not a JSON object, or one lacking a "weatherinfo" object, throws
            // JSONException here; it is caught and printed, and null is returned.
            root = new JSONObject(weahterStr);
            data = root.getJSONObject("weatherinfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * 根据天气字符串，获取对应的图片id。
     * 
     * @param weather
     *            天气字符串。
     * @return 图片id。
     */
    public static int getWeatherBitMapResource(String weather) {
    	// This starting value never reaches the return, because the final else assigns buzhi to
    	// any unmatched string.
    	int resource = R.drawable.qing_turn_zhong_yu;
        // weather must not be null, since equals is called on it; comparisons are exact, so
        // surrounding spaces or other wording fall through to buzhi.
        if (weather.equals("晴")) {
        	resource = R.drawable.qing;
        } else if (weather.equals("晴天微风")) {
        	resource = R.drawable.qing_tian_wei_feng;
        } else if (weather.equals("晴天有风")) {
        	resource = R.drawable.qing_tian_you_feng;
        } else if (weather.equals("晴转多云") || weather.equals("多云转晴")) {
        	resource = R.drawable.qing_turn_duo_yun;
        } else if (weather.equals("晴转阴") || weather.equals("阴转晴")) {
        	resource = R.drawable.qing_turn_yin;
        } else if (weather.equals("晴转小雨") || weather.equals("小雨转晴")) {
        	resource = R.drawable.qing_turn_xiao_yu;
        } else if (weather.equals("晴转中雨") || weather.equals("中雨转晴")) {
        	resource = R.drawable.qing_turn_zhong_yu;
        } else if (weather.equals("晴转雷阵雨") || weather.equals("雷阵雨转晴") || weather.equals("阵雨转晴")) {
            resource = R.drawable.qing_turn_lei_zhen_yu;
        } else if (weather.equals("晴转雷阵中雨") || weather.equals("雷阵中雨转晴")) {
            resource = R.drawable.qing_turn_zhong_yu;
        } else if (weather.equals("晴转小雪") || weather.equals("小雪转晴")) {
        	resource = R.drawable.qing_turn_xiao_xue;
        } else if (weather.equals("晴转中雪") || weather.equals("中雪转晴")) {
        	resource = R.drawable.qing_turn_zhong_xue;
        } else if (weather.equals("晴转大雪") || weather.equals("大雪转晴")) {
        	resource = R.drawable.qing_turn_da_xue;
        } else if (weather.equals("多云")) {
        	resource = R.drawable.duo_yun1;
        } else if (weather.equals("阴")) {
        	resource = R.drawable.yin;
        } else if (weather.equals("阴天微风")) {
        	resource = R.drawable.yin_tian_wei_feng;
        } else if (weather.equals("阴天有风")) {
        	resource = R.drawable.yin_tian_you_feng;
        } else if (weather.equals("阴转多云") || weather.equals("多云转阴")) {
        	resource = R.drawable.yin_turn_duo_yun;
        } else if (weather.equals("阴转小雨") || weather.equals("小雨转阴") 
        		|| weather.equals("多云转小雨") || weather.equals("小雨转中雨")) {
        	resource = R.drawable.yin_turn_xiao_yu;
        } else if (weather.equals("阴转中雨") || weather.equals("中雨转阴") 
        		|| weather.equals("多云转阵雨") || weather.equals("中雨转阵雨")|| weather.equals("阵雨转小雨")) {
        	resource = R.drawable.yin_turn_zhong_yu;
        } else if (weather.equals("阴转小雪") || weather.equals("小雪转阴")) {
        	resource = R.drawable.yin_turn_xiao_xue;
        } else if (weather.equals("阴转中雪") || weather.equals("中雪转阴")) {
        	resource = R.drawable.yin_turn_zhong_xue;
        } else if (weather.equals("阴转大雪") || weather.equals("大雪转阴")) {
        	resource = R.drawable.yin_turn_da_xue;
        } else if (weather.equals("阴转阵雨") || weather.equals("阵雨转阴") || weather.equals("阵雨转阴")|| weather.equals("阵雨转多云") || weather.equals("多云转阵雨")) {
            resource = R.drawable.yin_turn_lei_zhen_yu;
        } else if (weather.equals("阴转阵中雨") || weather.equals("阵中雨转阴")) {
            resource = R.drawable.yin_turn_lei_zhen_zhong_yu;
        } else if (weather.equals("中雨") || weather.equals("小雨") || weather.equals("小到中雨") ) {
        	resource = R.drawable.zhong_yu;
        } else if (weather.equals("大雨") || weather.equals("暴雨")|| weather.equals("中到大雨转阵雨") || weather.contains("暴雨") || weather.contains("大雨") || weather.contains("阵雨转雷阵雨")) {
        	resource = R.drawable.da_yu;
        } else if (weather.equals("大雪") || weather.equals("中雪") || weather.equals("小雪")) {
        	resource = R.drawable.da_xue;
        } else if (weather.equals("大暴雪") || weather.equals("暴雪")) {
        	resource = R.drawable.da_bao_xue;
        } else if (weather.equals("雷阵雨") || weather.equals("阵雨")) {
            resource = R.drawable.lei_zhen_yu;
        } else if (weather.equals("冰雹")) {
        	resource = R.drawable.bing_bao;
        } else if (weather.equals("雨夹雪")) {
        	resource = R.drawable.yu_jia_xue;
        } else {
        	// 未知天气
        	resource = R.drawable.buzhi;
        }
        return resource;
    }
}
