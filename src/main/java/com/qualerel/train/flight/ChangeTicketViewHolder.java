/*
 * Caches the views of one candidate-flight row for ChangeTicketListAdapter.
 * ChangeTicketItemTriggerListener uses its changeView to forward row taps to the change button.
 */
package com.qualerel.train.flight;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ChangeTicketViewHolder {

	final ChangeTicketListAdapter adapter;

	/** 出发机场 */
	TextView startAirportView;
	/** 到达机场 */
	TextView arrivalAirportView;
	/** 起飞时间 */
	TextView startTimeView;
	/** 到达时间 */
	TextView arrivalTimeView;
	/** 航班公司logo */
	ImageView logoView;
	/** 航班信息 */
	TextView flightInfoView;
	/** 经停信息 */
	TextView stopInfoView;
	/** 改签 */
	TextView changeView;
	/** 布局 */
	LinearLayout itemLayout;

	ChangeTicketViewHolder(ChangeTicketListAdapter adapter) {
		this.adapter = adapter;
	}
}
