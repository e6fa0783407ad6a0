/*
 * Pull-to-refresh listener for the comment screen that loads nothing and always returns false from
 * onRefresh.
 */
package com.qualerel.train.hotel;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

class HotelCommentRefreshListener
	implements OnRefreshListener
{
	final HotelTuangouCommentActivity activity;
	
	HotelCommentRefreshListener(HotelTuangouCommentActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public boolean onRefresh(int mode) {
		return false;
	}
}
