/*
 * Starts a fresh group-buy list request by passing true to requestGroupBuyList whenever the
 * attached view is clicked.
 */
package com.qualerel.train.hotel;

import android.view.View;

class RefreshOnClickListener
	implements View.OnClickListener
{
	final HotelTuanGouActivity activity;
	
	RefreshOnClickListener(HotelTuanGouActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View param) {
		activity.requestGroupBuyList(true);		
	}
}
