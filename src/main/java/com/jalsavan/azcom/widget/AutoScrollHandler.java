/*
 * Drives a pager's auto scroll from posted messages: what 0 makes the pager advance one step and
 * then calls AutoScrollViewPager.scrollTo with the pager's interval.
 */
package com.jalsavan.azcom.widget;

import android.os.Handler;
import android.os.Message;

/**
 * 
 *内部消息类
 */
class AutoScrollHandler extends Handler {
	/**Viewpager的引用*/
	final AutoScrollViewPager pager;

	/**
	 * 专用构造方法
	 * @param pager
	 */
	AutoScrollHandler(AutoScrollViewPager pager){
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Only what 0 is acted on; any other code falls through and is ignored.
		case 0:
			//实现Viewpager的自动滚动
			pager.scrollOnce();
			AutoScrollViewPager.scrollTo(pager, pager.interval);
			break;

		default:
			break;
		}
	}
}
