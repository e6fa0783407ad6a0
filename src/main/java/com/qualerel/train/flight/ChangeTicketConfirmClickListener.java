/*
 * Handles the change action for one candidate flight. It compares the list activity's selected
 * passengers with the flight's ticket count. It then opens FlightChangeTicketConfirmActivity
 * carrying the order, the chosen flight and the passenger data.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.ResBodyFlight.EndorseFlightObjectResBody;
import com.qualerel.util.ToastUtil;

class ChangeTicketConfirmClickListener implements View.OnClickListener {

	final ChangeTicketListAdapter adapter;

	// 航班可用票数
	final String ticketsNum;
	// 改签后 航班信息
	final EndorseFlightObjectResBody endorseBody;

	ChangeTicketConfirmClickListener(
			ChangeTicketListAdapter adapter, String ticketsNum,
			EndorseFlightObjectResBody endorseBody) {
		this.adapter = adapter;
		this.ticketsNum = ticketsNum;
		this.endorseBody = endorseBody;
	}

	@Override
	public void onClick(View v) {
		// A null or empty count, or A in either case, skips the seat check; any other value goes
		// through Integer.parseInt, which throws on non-numeric text. With 2 tickets and 3
		// selected passengers, the toast is shown and nothing opens.
		if (ticketsNum == null || "".equals(ticketsNum)
				|| "A".equals(ticketsNum.toUpperCase())) {
		} else if (adapter.activity.checkedPassengers.size() > Integer
				.parseInt(ticketsNum)) { // 先判断所选乘机人数是否大于可用票数
			ToastUtil.showToast(
					"您选择的当前航班舱位少于您想要的改期人数，请您选择其他航班或者分开改期。",
					adapter.activity);
			return;
		}

		// The extras pass the activity's own passenger list and selection set, so the confirm
		// screen works on the selection made here.
		Intent intent = new Intent(adapter.activity.mContext,
				FlightChangeTicketConfirmActivity.class);
		intent.putExtra("orderDetail",
				adapter.activity.orderDetail);
		intent.putExtra("endorseFlight", endorseBody);
		intent.putExtra("passengerList",
				adapter.activity.passengers);
		intent.putExtra("checkSet",
				adapter.activity.checkedPassengers);
		intent.putExtra("endorsePassengerList",
				adapter.activity.endorsePassengers);
		adapter.activity.startActivity(intent);
	}
}
