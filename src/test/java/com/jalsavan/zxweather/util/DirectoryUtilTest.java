/*
 * Checks the folders DirectoryUtil finds under external storage. With storage mounted it returns
 * DCIM/Camera and download under the storage root and creates both; unmounted, both getters return
 * null.
 */
package com.jalsavan.zxweather.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DirectoryUtilTest {

    @Test
    public void mountedGivesCreatedFolders() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        assertEquals(new File(root, "DCIM/Camera").getPath(), DirectoryUtil.getDCIMDirectory());
        assertEquals(new File(root, "download").getPath(), DirectoryUtil.getSDCardDirectory());
        // Creating the folders is a side effect of the getters, so it is checked after they
        // return.
        assertTrue(new File(root, "DCIM/Camera").isDirectory());
        assertTrue(new File(root, "download").isDirectory());
    }

    @Test
    public void unmountedGivesNull() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertNull(DirectoryUtil.getDCIMDirectory());
        assertNull(DirectoryUtil.getSDCardDirectory());
    }
}
