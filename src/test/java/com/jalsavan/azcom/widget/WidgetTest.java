/*
 * Runs the widgets under Robolectric on the paused main looper, advancing its clock by hand. This
 * lets timed scrolls, progress changes and scroller durations be checked exactly.
 */
package com.jalsavan.azcom.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Moves the main looper's clock forward by ms and runs every message that falls due in that
     * span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void pagerScrollsEachIntervalWrapsAndStopsWhenHidden() {
        AutoScrollViewPager pager = new AutoScrollViewPager(app);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View v, Object o) { return v == o; }
            @Override public Object instantiateItem(ViewGroup c, int i) {
                View v = new View(c.getContext());
                c.addView(v);
                return v;
            }
            @Override public void destroyItem(ViewGroup c, int i, Object o) { c.removeView((View) o); }
        });
        // Set before startAutoScroll, which reads it when it schedules.
        pager.interval = 1000;
        pager.startAutoScroll();
        // Nothing may move before the full interval: 999 ms leaves page 0, and one more
        // millisecond reaches page 1. Each further 1000 ms steps once, to 2 and then back to 0 of
        // 3 pages.
        idle(999);
        assertEquals(0, pager.getCurrentItem());
        idle(1);
        assertEquals(1, pager.getCurrentItem());
        idle(1000);
        assertEquals(2, pager.getCurrentItem());
        idle(1000);
        assertEquals(0, pager.getCurrentItem());

        // Hiding a MyRelativeLayout that holds the pager must halt the scrolls; five intervals
        // then pass with the page still at 0.
        MyRelativeLayout layout = new MyRelativeLayout(app, 0);
        layout.addView(pager);
        layout.setAutoScrollViewPager(pager);
        layout.setVisibility(View.GONE);
        idle(5000);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void webViewBarIs16dpAndFollowsProgress() {
        ProgressWebView web = new ProgressWebView(app);
        // xhdpi has density 2, so a 16 dp bar is 32 px tall.
        assertEquals(32, web.progressBar.getLayoutParams().height);

        ProgressChromeClient client = (ProgressChromeClient) web.getWebChromeClient();
        // Progress below 100 shows the bar at that value, and 100 hides it. A later lower value,
        // as on a new load, shows it again.
        client.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertEquals(40, web.progressBar.getProgress());
        client.onProgressChanged(web, 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());
        client.onProgressChanged(web, 10);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertEquals(10, web.progressBar.getProgress());
    }

    @Test
    public void scrollerScalesDuration() {
        SpeedScroller s = new SpeedScroller(app, new LinearInterpolator());
        // With the default scale, the 250 ms duration is kept. Scale 2.0 gives 500 and 0.5 gives
        // 125, applied to each later startScroll.
        s.startScroll(0, 0, 100, 0, 250);
        assertEquals(250, s.getDuration());
        s.setDurationScale(2.0);
        s.startScroll(0, 0, 100, 0, 250);
        assertEquals(500, s.getDuration());
        s.setDurationScale(0.5);
        s.startScroll(0, 0, 100, 0, 250);
        assertEquals(125, s.getDuration());
    }
}
