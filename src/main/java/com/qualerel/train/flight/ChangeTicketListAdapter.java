/*
 * Lists candidate flights for a ticket change from FlightChangeTicketListActivity's
 * endorseFlights, binding airports, times, airline logo and flight number into each row. Each bind
 * attaches a fresh ChangeTicketConfirmClickListener to the change view, carrying that flight and
 * its ticket count. It also attaches a row listener that forwards taps to the change view. A tap
 * on either therefore leads to the same seat check and confirm screen.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.ResBodyFlight.EndorseFlightObjectResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;

class ChangeTicketListAdapter extends BaseAdapter {

	final FlightChangeTicketListActivity activity;

	ChangeTicketListAdapter(FlightChangeTicketListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.endorseFlights.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getItemId, this returns the flight object itself.
		return activity.endorseFlights.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChangeTicketViewHolder holder;
		// Views are looked up only when a row is first inflated; recycled rows get their holder
		// back from the tag.
		if (convertView == null) {
			holder = new ChangeTicketViewHolder(this);
			convertView = MyBaseActivity.layoutInflater.inflate(
					R.layout.flight_change_ticket_list_item, null);
			holder.startAirportView = (TextView) convertView
					.findViewById(R.id.tv_start_airport);
			holder.arrivalAirportView = (TextView) convertView
					.findViewById(R.id.tv_arrival_airport);
			holder.startTimeView = (TextView) convertView
					.findViewById(R.id.tv_start_time);
			holder.arrivalTimeView = (TextView) convertView
					.findViewById(R.id.tv_arrival_time);
			holder.stopInfoView = (TextView) convertView
					.findViewById(R.id.tv_stop_info);
			holder.flightInfoView = (TextView) convertView
					.findViewById(R.id.tv_flight_info);
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.iv_flight_logo);
			holder.changeView = (TextView) convertView
					.findViewById(R.id.tv_change);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_item);

			convertView.setTag(holder);
		} else {
			holder = (ChangeTicketViewHolder) convertView.getTag();
		}

		EndorseFlightObjectResBody endorseFlight = activity.endorseFlights
				.get(position);
		// The ticket count stays as text here and is only parsed, if at all, when the change view
		// is tapped.
		String quantity = endorseFlight.getTicketsNum();
		holder.startAirportView.setText(endorseFlight.getOaName());
		holder.arrivalAirportView.setText(endorseFlight.getAaName());
		holder.startTimeView.setText(DateUtils.toTimeOfDay(endorseFlight.getFlyOffDate()));
		holder.arrivalTimeView
				.setText(DateUtils.toTimeOfDay(endorseFlight.getArrivalDate()));
		// Airline name and flight number are joined with no separator.
		holder.flightInfoView
				.setText(endorseFlight.getAcName() + endorseFlight.getFlightNO());
		holder.logoView.setImageDrawable(AppUtils.getCountryIcon(activity
				.getResources(), endorseFlight.getAcCode()));

		// Listeners are set on every bind, not only on inflation, because a recycled row must
		// point at the flight it now shows. The row listener then fires whichever listener the
		// change view currently holds.
		holder.changeView.setOnClickListener(new ChangeTicketConfirmClickListener(
				this, quantity, endorseFlight));

		holder.itemLayout.setOnClickListener(new ChangeTicketItemTriggerListener(
				this, holder));

		// The stop information is shown only when the stop count is neither 0 nor empty; for
		// example, 1 shows it. getNumStop must not be null, since equals is called on it.
		if (endorseFlight.getNumStop().equals("0")
				|| endorseFlight.getNumStop().length() == 0) {
			holder.stopInfoView.setVisibility(View.GONE);
		} else {
			holder.stopInfoView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
