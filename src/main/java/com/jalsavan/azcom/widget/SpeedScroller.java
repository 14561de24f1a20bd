/*
 * Scales the duration of scroll animations by a settable factor, leaving other Scroller behaviour
 * unchanged; the default 1.0 keeps stock timing.
 */
package com.jalsavan.azcom.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SpeedScroller extends Scroller {
	private double durationScale = 1.0;

	public SpeedScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setDurationScale(double scale) {
		durationScale = scale;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The product is truncated: 250 ms at scale 2.5 runs 625 ms, and at 0.003 it becomes 0.
		super.startScroll(startX, startY, dx, dy, (int)(duration * durationScale));
	}
}
