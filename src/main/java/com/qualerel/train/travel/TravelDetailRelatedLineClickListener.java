/*
 * When a related line is tapped, this listener logs event 5096 and opens a new
 * TravelDetailActivity for that line.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.util.AppUtils;

import java.io.Serializable;

class TravelDetailRelatedLineClickListener implements AdapterView.OnItemClickListener {
	final TravelDetailActivity activity;

	TravelDetailRelatedLineClickListener(TravelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AppUtils.logEventType2(activity, 5096, null);
		Intent lineIntent = new Intent();
		lineIntent.setClass(activity, TravelDetailActivity.class);
		// The position indexes relatedLineBody's list directly, which matches the adapter's rows.
		// Each entry must be Serializable for this cast to succeed.
		lineIntent.putExtra("TravelLineObject",
				(Serializable) activity.relatedLineBody.getLineList().get(position));
		activity.startActivity(lineIntent);
	}
}
