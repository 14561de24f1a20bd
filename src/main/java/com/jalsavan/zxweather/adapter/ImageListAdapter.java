/*
 * Fills the background list: each row shows the drawable under "id" and the texts under "title"
 * and "des" of one map. Rows are inflated once and then recycled, with a ViewHolder kept as the
 * view's tag so recycling skips the findViewById lookups.
 */
package com.jalsavan.zxweather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsavan.zxweather.R;

import java.util.HashMap;
import java.util.List;

/**
 * A row per map: its "id" drawable, its "title" and its "des".
 */
public class ImageListAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied; after changing the list, the caller must notify the adapter
	 * itself.
	 */
	private List<HashMap<String, Object>> mData;
	public LayoutInflater mInflater;

	public ImageListAdapter(Context context, List<HashMap<String, Object>> data) {
		mData = data;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adatper_image_layout_item, null);
			holder = new ViewHolder();
			holder.photo = (ImageView) convertView.findViewById(R.id.photo);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.des = (TextView) convertView.findViewById(R.id.des);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HashMap<String, Object> map = mData.get(position);
		// The casts require "id" to be an Integer resource id and "title" and "des" to be Strings.
		// Another type throws ClassCastException, and a missing "id" throws NullPointerException
		// on unboxing.
		holder.photo.setImageResource((Integer) map.get("id"));
		holder.title.setText((String) map.get("title"));
		holder.des.setText((String) map.get("des"));
		return convertView;
	}

	class ViewHolder {
		ImageView photo;
		TextView title;
		TextView des;
	}
}
