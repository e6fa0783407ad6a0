/*
 * List adapter for related travel lines that reads activity.relatedLineBody on each call rather
 * than keeping its own copy. It shows at most five rows. Each row shows the line's normalized name
 * and its price, and getView recycles rows through a TravelDetailLineViewHolder stored as the
 * view's tag.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

class TravelDetailLineAdapter extends BaseAdapter {
	final TravelDetailActivity activity;
	/**
	 * Holder of the row being bound, set by getView and then read by bindItem.
	 */
	TravelDetailLineViewHolder holder = null;

	TravelDetailLineAdapter(TravelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null body counts as 0 rows, and the count is capped at 5. For example, 7 lines give 5
		// rows and 3 lines give 3.
		int tmpCount = activity.relatedLineBody != null ? activity.relatedLineBody
				.getLineList().size()
				: 0;
		return (tmpCount <= 5) ? tmpCount : 5;
	}

	@Override
	public Object getItem(int position) {
		return activity.relatedLineBody.getLineList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = MyBaseActivity.layoutInflater.inflate(
					R.layout.list_item_travel_line, null);
			holder = new TravelDetailLineViewHolder(activity);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_about_line_name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_about_line_price);
			convertView.setTag(holder);
		} else {
			holder = (TravelDetailLineViewHolder) convertView.getTag();
		}
		// Must run after holder is set above, because bindItem writes into whichever holder was
		// assigned last.
		bindItem(position);
		return convertView;
	}

	private void bindItem(int position) {
		TravelLineObject lineObject = (TravelLineObject) activity.relatedLineBody.getLineList()
				.get(position);
		holder.nameView.setText(AppUtils
				.normalizePunctuation(lineObject.getMt()));
		// The price is prefixed with the yen sign, so an ad value of 199 shows as ¥199.
		holder.priceView.setText("\u00A5" + lineObject.getAd());
	}
}
