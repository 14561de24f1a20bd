/*
 * Shows one text row per Weather bean in a list or grid, reusing recycled rows through a
 * ViewHolder kept in the view tag. The type given to the constructor decides which name each row
 * shows: province, city or area. The adapter reads the caller's list directly and keeps no copy of
 * it.
 */
package com.jalsavan.zxweather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsavan.zxweather.R;
import com.jalsavan.zxweather.bean.Weather;

import java.util.ArrayList;

public class GVAdapter extends BaseAdapter {
	private ArrayList<Weather> mData;
	public Context context;
	private int type;
	public LayoutInflater mInflater;

	/**
	 * Keeps a reference to the caller's list, so getCount and getView read whatever that list
	 * holds at the time they run. type stays fixed for the adapter's lifetime.
	 */
	public GVAdapter(Context context, ArrayList<Weather> beanList,int type) {
		mData = beanList;
		this.context = context;
		this.type=type;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates and looks up the TextView only when there is no recycled view to reuse. A recycled
	 * view already carries its holder in its tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_city_item, null);
			holder = new ViewHolder();
			holder.tv=(TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// type: 0 = province, 1 = city, 2 = area
		if (type==0) {
			holder.tv.setText(mData.get(position).getProviceName());
		} else if (type==1){
			holder.tv.setText(mData.get(position).getCityName());
		}else if (type==2){
			holder.tv.setText(mData.get(position).getAreaName());
		}
		return convertView;
	}
	class ViewHolder {
		TextView tv;
	}
}
