/*
 * Expands or collapses one flight's info panel inside the passenger container. Opening a panel
 * first hides every child's panel and resets each arrow to point right, so only the tapped panel
 * ends up open; closing touches this panel alone.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualerel.train.R;

class FlightInfoToggleListener implements View.OnClickListener {

	final OrderFlightDetail detail;

	final LinearLayout detailLayout;

	final ImageView arrowView;

	FlightInfoToggleListener(OrderFlightDetail detail, final LinearLayout detailLayout, final ImageView arrowView) {
		this.detail = detail;
		this.detailLayout = detailLayout;
		this.arrowView = arrowView;
	}

	@Override
	public void onClick(View v) {
		// Each child must contain both ll_new_flight_info and iv_arrow_new, or findViewById
		// returns null inside the loop.
		final int count = detail.passengerContainer.getChildCount();
		if (detailLayout.getVisibility() == View.GONE) {
			// collapse every other flight before expanding this one
			for (int j = 0; j < count; j++) {
				detail.passengerContainer.getChildAt(j).findViewById(R.id.ll_new_flight_info).setVisibility(View.GONE);
				((ImageView) detail.passengerContainer.getChildAt(j).findViewById(R.id.iv_arrow_new)).setImageDrawable(detail.getResources()
						.getDrawable(R.drawable.icon_rightarrow));
			}
			// The down arrow is set after the loop so the reset does not overwrite it when this
			// arrow sits inside one of the children.
			arrowView.setImageDrawable(detail.getResources().getDrawable(R.drawable.icon_arrow_new_down));
			detailLayout.setVisibility(View.VISIBLE);
		} else {
			arrowView.setImageDrawable(detail.getResources().getDrawable(R.drawable.icon_rightarrow));
			detailLayout.setVisibility(View.GONE);
		}
	}

}
