/*
 * Shows the return-flight list on FlightBackScrollCalendarActivity, one row per FlightObject in
 * its flights list. Each row carries the airline logo and name line, departure and arrival times
 * and airports, and the price of the flight's first cabin. The order button of each row gets a
 * FlightBackOrderClickListener holding the row position. That listener later reads the chosen
 * flight back out of this same list.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.Flight.CabinObject;
import com.qualerel.entity.Flight.FlightObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

/**
 * 机票列表适配器
 */
class FlightBackListAdapter extends BaseAdapter {

	/** 持有Activity对象的隐藏实例 */
	final FlightBackScrollCalendarActivity activity;

	/** 机票数据集合 */
	ArrayList<FlightObject> flights;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            FlightBackScrollCalendarActivity
	 * @param flights
	 *            ArrayList
	 */
	public FlightBackListAdapter(
			FlightBackScrollCalendarActivity activity,
			ArrayList flights) {
		this.activity = activity;
		// The list is kept by reference and may be null; getCount treats null as an empty list.
		this.flights = flights;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never asked for a flight.
		return flights == null ? 0 : flights.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the flight.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		FlightBackViewHolder holder;
		if (convertView == null) {
			holder = new FlightBackViewHolder(activity);
			// Inflating against the parent with attachToRoot false keeps the row layout's own
			// layout parameters without adding the row to the list yet.
			convertView = MyBaseActivity.layoutInflater.inflate(
					R.layout.flight_back_list_item_layout, parent, false);
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.iv_flight_logo);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.new_tv_flight_name);
			holder.startTimeView = (TextView) convertView
					.findViewById(R.id.new_tv_start_time);
			holder.arriveTimeView = (TextView) convertView
					.findViewById(R.id.new_tv_arrive_time);
			holder.startAirportView = (TextView) convertView
					.findViewById(R.id.new_tv_start_airport_name);
			holder.arriveAirportView = (TextView) convertView
					.findViewById(R.id.new_tv_arrive_airport_name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.new_tv_flight_price);
			holder.orderButton = (Button)convertView
					.findViewById(R.id.item_order);
			convertView.setTag(holder);
		} else {
			holder = (FlightBackViewHolder) convertView
					.getTag();
		}
		FlightObject flight = flights.get(position);
		CabinObject cabin = null;
		ArrayList<CabinObject> cabins = flight
				.getCabins();
		// Only the first cabin is used for the price; a flight with a null or empty cabin list
		// shows an empty price.
		if (cabins != null && cabins.size() > 0) {
			cabin = cabins.get(0);
		}
		String equipmentDesc = flight.getEquipmentDesc();
		holder.logoView.setImageDrawable(AppUtils.getCountryIcon(activity
				.getResources(), flight.getAirCompanyCode()));
		// The name line is the airline name and flight number joined directly, then two spaces, a
		// bar and two spaces, then the equipment description.
		StringBuffer sb = new StringBuffer();
		sb.append(flight.getAirCompanyName()).append(
				flight.getFlightNo()).append("  |  ").append(
				equipmentDesc);
		holder.nameView.setText(sb.toString());
		holder.startTimeView.setText(activity
				.substringFrom(flight.getFlyOffTime(), " "));
		holder.arriveTimeView.setText(activity
				.substringFrom(flight.getArrivalTime(), " "));
		holder.startAirportView.setText(flight
				.getOriginAirportShortName());
		holder.arriveAirportView.setText(flight
				.getArriveAirportShortName());
		if (cabin != null) {
			holder.priceView.setText("\u00A5" + cabin.getClientTicketPrice());
		} else {
			holder.priceView.setText("");
		}
		// A new listener is set on each bind, so a recycled row's button carries the position it
		// now shows.
		holder.orderButton
				.setOnClickListener(new FlightBackOrderClickListener(this,
						position));
		return convertView;
	}

}
