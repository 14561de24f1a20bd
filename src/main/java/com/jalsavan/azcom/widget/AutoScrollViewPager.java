/*
 * Advances a ViewPager on a timer: startAutoScroll queues message 0 on the pager's handler
 * interval ms ahead, and stopAutoScroll removes it. Every schedule removes the pending message
 * first, so at most one scroll waits at a time.
 */
package com.jalsavan.azcom.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that turns to the next page every interval ms, and back to the first after the last.
 */
public class AutoScrollViewPager extends ViewPager {
	/** 自动滚动的间隔(ms) */
	int interval = 3000;
	final AutoScrollHandler handler = new AutoScrollHandler(this);

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Turns to the next page, or to the first after the last. */
	public void scrollOnce() {
		// Wraps by modulo: with 3 pages, page 2 goes to (2 + 1) % 3 = 0. This needs an adapter
		// with at least one page.
		setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
	}

	/** Has the pager's handler scroll it once after delay ms, in place of any scroll pending. */
	static void scrollTo(AutoScrollViewPager pager, long delay) {
		pager.handler.removeMessages(0);
		pager.handler.sendEmptyMessageDelayed(0, delay);
	}

	public void startAutoScroll() {
		scrollTo(this, interval);
	}

	public void stopAutoScroll() {
		handler.removeMessages(0);
	}
}
