/*
 * Checks the static helpers of BaseApplication under Robolectric: app identity and build values,
 * and the device fields read from the telephony service.
 */
package com.jalsavan.zxweather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void appInfo() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.jalsavan.zxweather", BaseApplication.getAppPackageName());
        assertEquals(Build.VERSION.SDK_INT, BaseApplication.getSdkVersion());
        assertEquals(app.getPackageName(), BaseApplication.getCurrentAppInfo(app).packageName);
    }

    @Test
    public void deviceInfo() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted so the telephony reads are permitted. Each shadow value set below is distinct,
        // so a mixed-up key would fail.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager t = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        t.setDeviceId("imei1");
        t.setSubscriberId("imsi1");
        t.setSimSerialNumber("iccid1");
        t.setLine1Number("138");
        // Cleared before the call so the map reflects the values just set rather than any left
        // from an earlier use.
        BaseApplication.deviceInfoMap = null;
        Map<String, String> m = BaseApplication.getDeviceInfo();
        assertEquals("imei1", m.get("imei"));
        assertEquals("imsi1", m.get("imsi"));
        assertEquals("iccid1", m.get("iccid"));
        assertEquals("138", m.get("mobile"));
        // Model and OS come straight from Build, which Robolectric fills.
        assertEquals(Build.MODEL, m.get("model"));
        assertEquals(Build.VERSION.RELEASE, m.get("os"));
    }
}
