/*
 * Toggles one collapsible section: a tap shows or hides the content and extra layouts together and
 * switches the arrow between pointing down and pointing right.
 */
package com.qualerel.train.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualerel.train.R;

/**
 * 展开折叠按钮点击监听
 * 
 * 
 */
class ZZExpandToggleListener implements View.OnClickListener {

	final RelativeLayout contentLayout;
	final ImageView arrowView;
	final RelativeLayout extraLayout;
	final TrainZZListActivity activity;
	ZZExpandToggleListener(TrainZZListActivity activity, RelativeLayout layout, ImageView arrow,
			RelativeLayout extra) {
		this.activity = activity;
		contentLayout = layout;
		arrowView = arrow;
		extraLayout = extra;
	}


	@Override
	public void onClick(View v) {

		// Only GONE and VISIBLE are handled, so a content layout that is INVISIBLE ignores taps.
		// The extra layout follows the content layout, not its own state.
		if (contentLayout.getVisibility() == v.GONE) {
			arrowView.setImageResource(R.drawable.icon_arrow_new_down);
			contentLayout.setVisibility(v.VISIBLE);
			extraLayout.setVisibility(View.VISIBLE);
		} else if (contentLayout.getVisibility() == v.VISIBLE) {
			arrowView.setImageResource(R.drawable.icon_rightarrow);
			contentLayout.setVisibility(v.GONE);
			extraLayout.setVisibility(View.GONE);
		}

	}
}
