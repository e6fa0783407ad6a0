/*
 * Updates the page indicator as the gallery selection moves. It shows the one-based position over
 * the image count, so the third of five images reads 3/5.
 */
package com.qualerel.train.hotel;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ImagePageSelectedListener
	implements AdapterView.OnItemSelectedListener 
{
	final TextView indicatorView;	
	final HotelTuanGouDetailImageActivity activity;

	ImagePageSelectedListener (HotelTuanGouDetailImageActivity _activity, TextView _indicatorView) {
		activity = _activity;
		indicatorView = _indicatorView;
	}	
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		indicatorView.setText(Html.fromHtml("<font>" + (position + 1) + "</font>" + "/" + activity.imageUrls.size()));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
