/*
 * Fetches weather through WeatherData from the loopback WeatherService and checks the parsed JSON.
 * It then checks which drawable each weather text maps to.
 */
package com.jalsavan.zxweather.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.jalsavan.zxweather.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weatherservice.WeatherService;

@RunWith(RobolectricTestRunner.class)
public class WeatherDataTest {

    @Test
    public void getWeatherDataGivesTheAskedCitysWeatherAndNullForAnUnknownCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Starting the service points the JVM's proxy at it, so WeatherData's requests reach it.
        // It is stopped in finally so a failing assertion does not leave it running.
        WeatherService service = new WeatherService();
        try {
            // The service wraps its fields in a "weatherinfo" object, yet "city" is read at the
            // top level, so the returned object is the inner one.
            JSONObject beijing = WeatherData.getWeatherData(context, "101010100");
            assertEquals("北京", beijing.getString("city"));
            assertEquals("101010100", beijing.getString("cityid"));
            // weather6 comes from the sixth comma-separated weather entry in the city's row of
            // weather.txt.
            assertEquals("雨夹雪", beijing.getString("weather6"));
            JSONObject shenzhen = WeatherData.getWeatherData(context, "101280601");
            assertEquals("深圳", shenzhen.getString("city"));
            assertEquals("24℃~16℃", shenzhen.getString("temp1"));
            // The service answers an unknown code with a 404, and WeatherData returns null for it.
            assertNull(WeatherData.getWeatherData(context, "101999999"));
        } finally {
            service.stop();
        }
    }

    @Test
    public void weatherTextsMapToTheirIcons() {
        assertEquals(R.drawable.qing, WeatherData.getWeatherBitMapResource("晴"));
        assertEquals(R.drawable.qing_turn_duo_yun, WeatherData.getWeatherBitMapResource("晴转多云"));
        // The two halves around 转 can come in either order and still map to the same icon.
        assertEquals(R.drawable.qing_turn_duo_yun, WeatherData.getWeatherBitMapResource("多云转晴"));
        assertEquals(R.drawable.da_yu, WeatherData.getWeatherBitMapResource("大到暴雨转阴"));
        // 沙尘暴 falls back to the buzhi icon.
        assertEquals(R.drawable.buzhi, WeatherData.getWeatherBitMapResource("沙尘暴"));
    }
}
