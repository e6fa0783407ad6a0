/*
 * Binds a list of city entries to rows of item_strage_main. A type of 0 casts each item to
 * InlandCityResBody, 1 casts it to AbroadCityResBody, and any other value leaves rows unfilled.
 * Each row reuses a CityViewHolder kept in the view tag, sizes its image from the owning
 * activity's display metrics, and loads the picture through a BitmapLoader built on the
 * application context.
 */
package com.qualerel.train.strategy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.strategy.AbroadCityResBody;
import com.qualerel.entity.strategy.InlandCityResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.BitmapLoader;
import com.qualerel.train.base.MyBaseActivity;

import java.util.List;

class CityListAdapter extends BaseAdapter {
	final StrategyMainActivity activity;

	private Context context;
	/**
	 * The caller's list is stored as given, not copied, and getCount and getItem read it directly.
	 * Changes to it show after notifyDataSetChanged.
	 */
	private List items;
	/**
	 * Chooses the entity cast in getView: 0 means inland and 1 means abroad.
	 */
	private int type;
	private BitmapLoader imageLoader;

	public CityListAdapter(StrategyMainActivity activity, Context context, List items,
			int type) {
		this.activity = activity;
		this.context = context;
		this.type = type;
		if (this.items != null) {
			items.clear();
		}
		this.items = items;
		imageLoader = new BitmapLoader(context.getApplicationContext());
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder viewHolder;
		// A new row inflates the layout once and caches its three views in a holder stored as the
		// tag. A recycled row gets the holder back from the tag, so findViewById runs only for new
		// rows.
		if (convertView == null) {
			viewHolder = new CityViewHolder(this);
			convertView = MyBaseActivity.layoutInflater.inflate(
					R.layout.item_strage_main, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img_strange_list);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_strange_item_name);
			viewHolder.msgView = (TextView) convertView.findViewById(R.id.tv_strange_item_msg);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CityViewHolder) convertView.getTag();
		}

		// Image height is half the available width, recomputed on each bind. For example, 720 px
		// available gives a 360 px tall image. activity.pagerParams is used as shared scratch.
		activity.pagerParams = viewHolder.imageView.getLayoutParams();
		activity.pagerParams.height = StrategyFavoriteUtils.availableWidth(activity.displayMetrics, viewHolder.imageView) / 2;
		viewHolder.imageView.setLayoutParams(activity.pagerParams);

		if (type == 0) {
			InlandCityResBody city = (InlandCityResBody) items.get(position);
			// A null entry skips binding, so a recycled row keeps the image and texts it showed
			// before.
			if (city != null) {
				imageLoader.displayImage(city.getDesPicUrl(), activity.activity, viewHolder.imageView);
				viewHolder.titleView.setText(city.getDesTitle());
				viewHolder.msgView.setText(city.getDesItemName());
			}
		} else if (type == 1) {
			AbroadCityResBody abroadCity = (AbroadCityResBody) items.get(position);
			if (abroadCity != null) {
				imageLoader.displayImage(abroadCity.getDesPicUrl(), activity.activity,
						viewHolder.imageView);
				viewHolder.titleView.setText(abroadCity.getDesTitle());
				viewHolder.msgView.setText(abroadCity.getDesItemName());
			}
		}
		return convertView;
	}

}
