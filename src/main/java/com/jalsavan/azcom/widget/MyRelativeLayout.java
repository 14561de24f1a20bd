/*
 * Ties an auto-scrolling pager to the visibility of this layout: hiding the layout or its window
 * stops the pager, and showing it restarts scrolling only when scrollType is 2.
 * setAutoScrollViewPager must be called before any visibility change, since both hooks dereference
 * the pager.
 */
package com.jalsavan.azcom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {
	AutoScrollViewPager autoScrollViewPager;
	/**
	 * Only 2 allows a restart on becoming visible; the two attribute constructors leave it at 0,
	 * so those layouts only ever stop scrolling.
	 */
	int scrollType;

	public MyRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MyRelativeLayout(Context context, int scrollType) {
		super(context);
		this.scrollType = scrollType;
	}

	public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setAutoScrollViewPager(AutoScrollViewPager autoScrollViewPager){
		this.autoScrollViewPager = autoScrollViewPager;
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == View.INVISIBLE || visibility == View.GONE) {
			this.autoScrollViewPager.stopAutoScroll();
		} else if(visibility == View.VISIBLE){
			if(2 == scrollType){
				autoScrollViewPager.startAutoScroll();
			}
		}
	}
	@Override 
	protected void onWindowVisibilityChanged(int visibility) {   
		super.onWindowVisibilityChanged(visibility);
		// Window changes stop scrolling only on GONE, so an INVISIBLE window leaves it running,
		// unlike setVisibility.
		if(visibility == View.GONE){
			autoScrollViewPager.stopAutoScroll();
		} else if(visibility == View.VISIBLE){
			if(2 == scrollType){
				autoScrollViewPager.startAutoScroll();
			}
		}
    } 
}
