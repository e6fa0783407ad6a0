/*
 * Grid adapter for the main screen's marketing entries, reading marketingList live from the
 * activity. Each getView inflates a new cell and fixes its width to the column width given at
 * construction. It lays out the image block with margins that depend on position and colours the
 * title by the entry's title. It then attaches a TravelMarketingClickListener bound to that entry.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Travel.TravelMarketingObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class TravelMarketingAdapter extends BaseAdapter {
	final TravelMainActivity activity;
	/**
	 * Cell width in pixels, given by MarketingGridUpdater from the activity's getItemWidth.
	 */
	private int columnWidth;

	public TravelMarketingAdapter(TravelMainActivity activity, int columnWidth) {
		this.activity = activity;
		this.columnWidth = columnWidth;
	}

	public int getCount() {
		return activity.marketingList.size();
	}

	public Object getItem(int position) {
		return activity.marketingList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused; every call inflates a fresh cell, so the attached listener
		// always matches the current entry.
		View view = MyBaseActivity.layoutInflater.inflate(
				R.layout.travel_main_gridview_item, parent, false);
		TextView titleText = (TextView) view.findViewById(R.id.tv_title);
		TextView lineText = (TextView) view.findViewById(R.id.tv_line);
		TextView frameText = (TextView) view.findViewById(R.id.tv_left_frame);
		TextView info1Text = (TextView) view.findViewById(R.id.tv_info1);
		ImageView imageView = (ImageView) view.findViewById(R.id.img_icon);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_img);
		view.setLayoutParams(new AbsListView.LayoutParams(columnWidth,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The image block is pinned to the parent's bottom-right corner at full height.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Every second cell (positions 1, 3, 5…) shows the left frame and gets a 4 px right
		// margin; the others get 1 px. For example, position 0 gives (0+1)%2=1, so the margin is 1
		// and the frame is hidden.
		if ((position + 1) % 2 == 0) {
			frameText.setVisibility(View.VISIBLE);
			params.setMargins(0, 0, 4, 1);
		} else {
			params.setMargins(0, 0, 1, 1);
			frameText.setVisibility(View.GONE);
		}
		layout.setLayoutParams(params);
		TravelMarketingObject object = (TravelMarketingObject) activity.marketingList.get(position);
		String iconUrl = object.getIconUrl();
        String title = object.getTitle();
        // Only the title 手机特惠 uses the mobile-exclusive colour; every other title uses the seckill
        // colour, for both the line and the title text.
        if ("手机特惠".equals(title)) {
			lineText.setBackgroundColor(activity.getResources().getColor(R.color.travel_mobileexclusive_color));
			titleText.setTextColor(activity.getResources().getColor(R.color.travel_mobileexclusive_color));
		} else {
			lineText.setBackgroundColor(activity.getResources().getColor(R.color.travel_seckill_color));
			titleText.setTextColor(activity.getResources().getColor(R.color.travel_seckill_color));
		}
		// The visible title is subtitle1. getTitle only selects the colour here and the route in
		// the click listener.
		titleText.setText(object.getSubtitle1());
		info1Text.setText(object.getSubtitle2());
		activity.imageLoaderForList.displayImage(iconUrl, activity.activity, imageView);
		view.setOnClickListener(new TravelMarketingClickListener(this, object));
		return view;
	}
}
