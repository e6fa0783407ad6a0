/*
 * Handles the order button of one return-flight row by recording that flight as the activity's
 * return flight and starting the temporary order with both legs.
 */
package com.qualerel.train.flight;

import android.view.View;

/**
 * 机票列表预订按钮监听器
 */
class FlightBackOrderClickListener implements View.OnClickListener {

	/** 所属的列表适配器 */
	final FlightBackListAdapter adapter;
	final int position;

	/**
	 * 构造函数
	 * 
	 * @param adapter
	 *            FlightBackListAdapter
	 * @param position
	 *            列表位置
	 */
	FlightBackOrderClickListener(
			FlightBackListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The flight is looked up by position at click time. backFlight is assigned first because
		// the next call reads that field for its second argument.
		adapter.activity.backFlight = adapter.flights.get(position);
		adapter.activity
				.createTempOrder(adapter.activity.goFlight, adapter.activity.backFlight);
	}
}
