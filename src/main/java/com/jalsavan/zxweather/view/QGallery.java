/*
 * A Gallery whose size the hosting screen can set to its own width and height.
 */
package com.jalsavan.zxweather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Gallery;

/**
 * 选图控件: a Gallery of full-screen pictures.
 */
public class QGallery extends Gallery {

	public QGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sizes the gallery to the screen.
	 */
	public void setScreenSize(int width, int height) {
		// Edits the existing params, so the view must already have them, as it does once inflated
		// from a layout.
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = width;
		params.height = height;
		setLayoutParams(params);
	}
}
