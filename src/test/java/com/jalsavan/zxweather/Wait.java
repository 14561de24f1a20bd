/*
 * Polls a condition every 25 ms for up to 400 rounds, about 10 s, idling the main looper each
 * round so posted UI work runs. It fails with "timed out" if the condition never holds.
 */
package com.jalsavan.zxweather;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work on other threads, running what they post to the main looper. */
public class Wait {
    public static void until(BooleanSupplier done) {
        try {
            for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
