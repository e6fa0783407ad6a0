/*
 * Click listener that sends the line detail request again on the given detail activity.
 */
package com.qualerel.train.coach;

import android.view.View;

class TicketDetailRetryListener implements View.OnClickListener {

	final CoachTicketDetailActivity mActivity; 
	TicketDetailRetryListener(CoachTicketDetailActivity pActivity) {
		mActivity = pActivity;
	}
	
	@Override
	public void onClick(View v) {
		mActivity.requestDetail();
	}
}
