/*
 * Feeds the picture gallery one full-size ImageView per entry of CommonStatic.images, with the
 * position doubling as item id. A selected position therefore indexes that same array.
 */
package com.jalsavan.zxweather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.jalsavan.zxweather.CommonStatic;

/**
 * An item per picture of CommonStatic.images.
 */
public class BrowserPictureAdapter extends BaseAdapter {
	private Context context;

	public BrowserPictureAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return CommonStatic.images.length;
	}

	@Override
	public Object getItem(int position) {
		return CommonStatic.images[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled view when one is given; the cast assumes every view handed back came
		// from this adapter.
		ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
		// Uses Gallery.LayoutParams because the parent is a Gallery. Each picture fills it, and
		// FIT_XY stretches the picture without keeping its aspect ratio.
		imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(CommonStatic.images[position]);
		return imageView;
	}
}
