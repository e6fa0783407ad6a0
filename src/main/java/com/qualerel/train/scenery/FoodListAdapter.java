/*
 * Turns nearby place search results into list rows showing index, name, rating, phone, price,
 * address and distance. Each row is inflated once and later reused through a NearViewHolder kept
 * in the view's tag. Every bind gives the phone field a PhoneClickListener that carries that row's
 * number. The activity's currentTab and the price and phone values together decide whether the
 * second cell, which holds phone and price, is shown.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.qualerel.entity.ResBodyScenery.BaiduPlaceSearchObject;
import com.qualerel.train.R;

import java.util.ArrayList;

class FoodListAdapter extends BaseAdapter {
	final SceneryNearActivity activity;
	/**
	 * Holds the list given at construction. getCount treats null as empty, but getItem and getView
	 * read the list directly.
	 */
	ArrayList<BaiduPlaceSearchObject> places;

	public FoodListAdapter(SceneryNearActivity activity, ArrayList places) {
		this.activity = activity;
		this.places = places;
	}

	@Override
	public int getCount() {
		return places == null ? 0 : places.size();
	}

	@Override
	public Object getItem(int position) {
		return places.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearViewHolder holder;
		LinearLayout rootLayout = null;
		// A row is built only when no recycled view is passed in. Otherwise the holder stored in
		// the tag supplies the child views without another findViewById.
		if (convertView == null) {
			holder = new NearViewHolder(activity);
			rootLayout = (LinearLayout) activity.layoutInflater.inflate(
					R.layout.listitem_nearby_meishi, null);
			holder.indexView = (TextView) rootLayout.findViewById(R.id.tv_index);
			holder.nameView = (TextView) rootLayout.findViewById(R.id.tv_name);
			holder.starBar = (RatingBar) rootLayout.findViewById(R.id.rb_star);
			holder.phoneView = (TextView) rootLayout
					.findViewById(R.id.tv_phone);
			holder.priceView = (TextView) rootLayout
					.findViewById(R.id.tv_price);
			holder.tagView = (TextView) rootLayout.findViewById(R.id.tv_tag);
			holder.distanceView = (TextView) rootLayout
					.findViewById(R.id.tv_dis);
			holder.secondCellLayout = (LinearLayout) rootLayout
					.findViewById(R.id.ll_second_cell);
			holder.extraView = (TextView) rootLayout
					.findViewById(R.id.tv_people);
			rootLayout.setTag(holder);
			convertView = rootLayout;
		} else {
			holder = (NearViewHolder) convertView.getTag();
		}

		BaiduPlaceSearchObject free = places.get(position);
		if (free != null) {
			// Visibility is set on both branches because a recycled row may have hidden its second
			// cell earlier. Tab 3 hides it and every other tab shows it again.
			if (activity.currentTab == 3) {
				// 隐藏手机那一栏和价格
				holder.secondCellLayout.setVisibility(View.INVISIBLE);
			} else {
				holder.secondCellLayout.setVisibility(View.VISIBLE);
			}

			// The index shown is one-based, so position 0 shows 1.
			holder.indexView.setText("" + (position + 1));
			holder.nameView.setText(free.getName());
			holder.phoneView.setText(free.getTelephone());
			String phone = free.getTelephone();
			// A new listener is made on each bind, so a reused phone view dials this row's number
			// and not the number of the row it showed before.
			holder.phoneView.setOnClickListener(new PhoneClickListener(this,
					phone));
			holder.tagView.setText(free.getAddress());

			if (free.getDetail_info() != null) {
				String ratingStr = free.getDetail_info().getOverall_rating();
				// An empty or missing rating hides the stars. A rating that parses to 0 also hides
				// them: for example "0.0" becomes 0 and the bar goes invisible.
				if (ratingStr != null && !ratingStr.equals("")) {
					holder.starBar.setVisibility(View.VISIBLE);
					float rating = Float.parseFloat(ratingStr);
					if (rating == 0) {
						holder.starBar.setVisibility(View.INVISIBLE);
					} else {
						holder.starBar.setRating(rating);
					}

				} else {
					holder.starBar.setVisibility(View.INVISIBLE);
				}

				// The distance text is shown as is with the 米 (metre) suffix, so 350 becomes 350米.
				holder.distanceView.setText(free.getDetail_info().getDistance()
						+ "米");

				// The price is shown with a ¥ prefix only when it is neither empty nor "0".
				// Otherwise the price text is cleared and extraView is hidden.
				if (!free.getDetail_info().getPrice().equals("")
						&& !free.getDetail_info().getPrice().equals("0")) {
					holder.extraView.setVisibility(View.VISIBLE);
					holder.priceView.setTextSize(14);
					holder.priceView.setText("¥"
							+ free.getDetail_info().getPrice());
				} else {
					holder.priceView.setText("");
					holder.extraView.setVisibility(View.INVISIBLE);
				}

				// When there is neither a price nor a phone number, the whole second cell is
				// hidden, even on tabs that made it visible above.
				if ((free.getDetail_info().getPrice().equals("") || free
						.getDetail_info().getPrice().equals("0"))
						&& phone.equals("")) {
					holder.secondCellLayout.setVisibility(View.INVISIBLE);
				}

			} else {
				// When there is no detail info, only the star bar is changed here. Distance, price
				// and extraView are left as they were.
				holder.starBar.setVisibility(View.INVISIBLE);
			}

		}
		return convertView;
	}
}
