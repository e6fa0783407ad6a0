/*
 * Handles a tap on one insurance row in TrainInsuranceActivity. It shows that insurance's
 * explanation, highlights the tapped row and clears the highlight on the row selected before. It
 * then stores the new selection in the activity's shared selectedLayout and selectedIndex fields.
 * Each row layout is expected to hold a TextView at child 0 and a view at child 1 that appears
 * only while the row is selected.
 */
package com.qualerel.train.train;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.ResBodyTrain.GetTrainInsurancesResBody.InsuranceInfo;
import com.qualerel.train.R;

/**
 * 
 * 保险选择点击事件
 */
class InsuranceSelectListener implements View.OnClickListener {
	final TrainInsuranceActivity activity;
	final int position;
	final RelativeLayout layout;

	InsuranceSelectListener(TrainInsuranceActivity trainInsuranceActivity,
			int position, RelativeLayout layout) {
		this.activity = trainInsuranceActivity;
		this.position = position;
		this.layout = layout;
	}

	@Override
	public void onClick(View view) {
		// The explanation panel stays visible after the first tap, and its text is replaced with
		// the tapped row's explanation on every tap.
		activity.explainLayout.setVisibility(View.VISIBLE);
		activity.explainText.setText(activity.insurances.get(position).getExplain());

		layout.getChildAt(1).setVisibility(View.VISIBLE);
		((TextView) layout.getChildAt(0)).setTextColor(activity
				.getResources().getColor(R.color.green));

		// reset the previously selected item
		if (activity.selectedLayout != null && activity.selectedLayout != layout) {
			// Only a different, earlier row is reset, so tapping the same row again leaves it
			// highlighted.
			activity.selectedLayout.getChildAt(1).setVisibility(View.GONE);
			((TextView) activity.selectedLayout.getChildAt(0)).setTextColor(activity
					.getResources().getColor(R.color.c_tcolor_dark));
		}

		// The tapped view is stored here so the next tap can reset this row.
		activity.selectedLayout = (RelativeLayout) view;
		activity.selectedIndex = position;

		((TextView) activity.explainLayout.getChildAt(0)).setText(activity.insurances
				.get(position).getShortName()
				+ activity.insurances.get(position).getPrice() + "元/份  " + "保险说明");
	}
}
