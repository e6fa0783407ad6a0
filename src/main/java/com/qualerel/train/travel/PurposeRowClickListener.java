/*
 * Makes a tap anywhere on a purpose row act as a tap on its checkbox image, so both follow
 * PurposeCheckClickListener's limits.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.widget.ImageView;

class PurposeRowClickListener implements View.OnClickListener{
	
	final TravelCommentsPurposeAdapter adapter;

	final ImageView checkBox;
	
	PurposeRowClickListener(TravelCommentsPurposeAdapter adapter, ImageView checkBox){
		this.adapter = adapter;
		this.checkBox = checkBox;
	}
	@Override
	public void onClick(View v) {
		checkBox.performClick();
	}

}
