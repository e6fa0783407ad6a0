/*
 * Opens the flight list for a tapped price trend row. It logs an event, sets the activity's
 * calendar to the row's date, and packs the route and dates into a TicketOrderParams. That object
 * is then sent as the "data" extra to FlightListActivity.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Flight.PriceTrendObject;
import com.qualerel.train.model.TicketOrderParams;
import com.qualerel.util.AppUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

class PriceTrendItemClickListener implements AdapterView.OnItemClickListener {

	final FlightPriceTrendDetailActivity activity;

	PriceTrendItemClickListener(
			FlightPriceTrendDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Event id 3092 is logged before any other work on each tap.
		AppUtils.logEventType0(activity, 3092, null);

		PriceTrendObject priceTrendObject = activity.topThreeList.get(position);
		try {
			// If the row's date cannot be parsed with the activity's dateFormat, the calendar is
			// replaced by a new one set to one day after now.
			activity.calendar.setTime(activity.dateFormat
					.parse(priceTrendObject.getDate()));
		} catch (ParseException e) {
			e.printStackTrace();
			activity.calendar = Calendar.getInstance();
			activity.calendar.add(Calendar.DAY_OF_MONTH, +1);
		}

		Intent intent;

		TicketOrderParams ticketOrderParams = new TicketOrderParams();
		ticketOrderParams.setFromStation(activity.originAirport);
		ticketOrderParams.setToStation(activity.arriveAirport);
		ticketOrderParams.setDate(activity.calendar);
		// The activity's startDate and endDate are stored in the trainNo and seatClass fields of
		// the params object.
		ticketOrderParams.setTrainNo(activity.startDate);
		ticketOrderParams.setSeatClass(activity.endDate);

		ArrayList<Integer> ticketTypes = new ArrayList<Integer>();
		// The ticket type list always holds the single value 0.
		ticketTypes.add(0);
		ticketOrderParams.setTicketIds(ticketTypes);

		intent = new Intent(activity,
				FlightListActivity.class);

		Bundle bundle = new Bundle();
		bundle.putSerializable("data", ticketOrderParams);
		intent.putExtras(bundle);

		activity.startActivity(intent);
	}
}
