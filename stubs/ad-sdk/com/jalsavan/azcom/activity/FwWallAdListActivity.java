/*
 * Stand-in for the ad SDK: it serves no ad. See README.md.
 */
package com.jalsavan.azcom.activity;

import android.app.Activity;

/** The offer wall: an empty screen. */
public class FwWallAdListActivity extends Activity {
}
