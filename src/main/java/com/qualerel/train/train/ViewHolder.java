package com.qualerel.train.train;

import android.widget.TextView;

/**
 * 车次列表项的视图缓存，TrainCZListAdapter 和 ZZListAdapter 共用
 */
class ViewHolder {
	TextView trainNo;
	TextView startPlace;
	TextView endPlace;
	TextView startTime;
	TextView endTime;
	TextView time;
	TextView price;
	TextView iconStart;
	TextView iconEnd;
	TextView ticketCount;
}
