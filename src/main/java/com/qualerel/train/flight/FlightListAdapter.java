/*
 * Builds the domestic flight list from activity.displayFlightList. Each row shows carrier logo,
 * name, flight number, aircraft, on-time rate, times, airports and the first cabin's price, and
 * the row at activity.expandedPosition unfolds into one inflated row per cabin. Views are recycled
 * through a FlightListViewHolder kept as the tag. A header click goes to FlightListToggleListener
 * and a stop click to FlightNoClickListener, directly or through CrossStopClickListener. Each
 * cabin's button goes to CabinBookClickListener, and the whole cabin row forwards its click to
 * that button.
 */
package com.qualerel.train.flight;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.CabinObject;
import com.qualerel.entity.Flight.FlightObject;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

class FlightListAdapter extends BaseAdapter {
	final FlightListActivity activity;
	/**
	 * Set through setFlightList but never read inside this class; rows come from
	 * activity.displayFlightList.
	 */
	private ArrayList<FlightObject> flightList;

	public FlightListAdapter(FlightListActivity activity,
			ArrayList flightList) {
		super();
		this.activity = activity;
		setFlightList(flightList);
	}

	public void setFlightList(ArrayList<FlightObject> flightList) {
		this.flightList = flightList;
	}

	@Override
	public int getCount() {
		// A null display list counts as zero rows, so getView is not asked for a row before the
		// list exists.
		return (activity.displayFlightList != null) ? activity.displayFlightList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a flight; callers look the flight up in
		// displayFlightList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FlightListViewHolder holder = null;
		if (convertView == null) {
			holder = new FlightListViewHolder(activity);
			// Passing the parent with attach false applies the row's layout params without adding
			// the view, which the ListView does itself.
			convertView = activity.layoutInflater.inflate(
					R.layout.flight_list_item_layout, parent, false);
			holder.firstItemLayout = (LinearLayout) convertView
					.findViewById(R.id.item_first);
			holder.logoImage = (ImageView) convertView
					.findViewById(R.id.iv_flight_logo);
			holder.flightNameText = (TextView) convertView
					.findViewById(R.id.new_tv_flight_name);
			holder.startTimeText = (TextView) convertView
					.findViewById(R.id.new_tv_start_time);
			holder.arriveTimeText = (TextView) convertView
					.findViewById(R.id.new_tv_arrive_time);
			holder.startAirportText = (TextView) convertView
					.findViewById(R.id.new_tv_start_airport_name);
			holder.arriveAirportText = (TextView) convertView
					.findViewById(R.id.new_tv_arrive_airport_name);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.new_tv_flight_price);
			holder.crossStopText = (TextView) convertView
					.findViewById(R.id.new_tv_cross_stop);
			holder.cabinListLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_list);
			holder.foldIcon = (ImageView) convertView
					.findViewById(R.id.iv_fold_flag);
			holder.crossStopLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_cross_stop);
			convertView.setTag(holder);
		} else {
			holder = (FlightListViewHolder) convertView.getTag();
		}

		FlightObject flight = activity.displayFlightList.get(position);

		ArrayList<CabinObject> cabinList = flight.getCabins();
		CabinObject cabinObject = null;
		// A null or empty cabin list leaves cabinObject null, which blanks the price below instead
		// of throwing.
		if (cabinList != null && cabinList.size() > 0) {
			cabinObject = cabinList.get(0);
		}
		String equipmentDesc = flight.getEquipmentDesc();

		holder.logoImage.setImageDrawable(AppUtils.getCountryIcon(activity.getResources(), flight.getAirCompanyCode()));
		StringBuffer buffer = new StringBuffer();
		buffer.append(flight.getAirCompanyName()).append(flight.getFlightNo())
				.append("  |  ").append(equipmentDesc);
		if(!TextUtils.isEmpty(flight.getFlightRate())){
			try {
				// The rate is parsed as a double and truncated: "92.7" shows 准点率 (on-time rate)
				// 92%, while zero, negative or unparsable values add nothing.
				int rate=Double.valueOf(Double.parseDouble(flight.getFlightRate())).intValue();
				if(rate>0){
					buffer.append("  |  ").append("准点率：").append(rate).append("%");
				}
			} catch (NumberFormatException e) {
			}
		}
		
		holder.flightNameText.setText(buffer.toString());

		holder.startTimeText.setText(activity.extractTime(flight.getFlyOffTime(), " "));
		holder.arriveTimeText.setText(activity.extractTime(flight.getArrivalTime(), " "));
		holder.startAirportText.setText(flight.getOriginAirportShortName());
		holder.arriveAirportText.setText(flight.getArriveAirportShortName());
		if (cabinObject != null) {
			holder.priceText.setText("¥" + cabinObject.getClientTicketPrice());
		} else {
			holder.priceText.setText("");
		}

		// Stop number "0" or empty hides the stop views with INVISIBLE, keeping their space;
		// getStopNum must be non-null.
		if (flight.getStopNum().equals("0")
				|| flight.getStopNum().length() == 0) {
			holder.crossStopText.setVisibility(View.INVISIBLE);
			holder.crossStopLayout.setVisibility(View.INVISIBLE);
		} else {
			holder.crossStopText.setVisibility(View.VISIBLE);
			holder.crossStopLayout.setVisibility(View.VISIBLE);
			holder.crossStopLayout.setOnClickListener(new CrossStopClickListener(this, holder));
			holder.crossStopText.setOnClickListener(new FlightNoClickListener(this, flight));
		}

		// 打开手风琴
		holder.firstItemLayout.bringToFront();
		holder.firstItemLayout.setOnClickListener(new FlightListToggleListener(this, position, holder));
		if (position == activity.expandedPosition) { // 此条打开
			int num = (cabinList != null) ? cabinList.size() : 0;
			// Cabin rows are rebuilt from scratch on each bind of the open row, so recycled
			// layouts never keep another flight's cabins.
			holder.cabinListLayout.removeAllViews();
			for (int i = 0; i < num; i++) {

				RelativeLayout cabinRow = (RelativeLayout) activity.layoutInflater
						.inflate(R.layout.flight_list_item, null);
				TextView cabinNameView = (TextView) cabinRow
						.findViewById(R.id.item_cangwei);
				TextView priceView = (TextView) cabinRow.findViewById(R.id.tv_price);
				TextView productView = (TextView) cabinRow
						.findViewById(R.id.tv_product);
				ImageView hongbao = (ImageView) cabinRow
						.findViewById(R.id.new_tv_redpacket);

				TextView tv_tickets = (TextView) cabinRow
						.findViewById(R.id.tv_tickets);

				TextView discountView = (TextView) cabinRow
						.findViewById(R.id.item_discount);
				LinearLayout ll_back = (LinearLayout) cabinRow
						.findViewById(R.id.ll_back);
				
				Button book = (Button) cabinRow.findViewById(R.id.item_order);
				// Reads the same cabin as cabinList.get(i), reached through the display list
				// again.
				CabinObject object = activity.displayFlightList.get(position)
						.getCabins().get(i);
								
				boolean lowStock = false;
				// Ticket count "A" and non-numeric counts mean no badge; a numeric count of 5 or
				// fewer shows 少量 (few left), e.g. "3" shows it and "9" hides it.
				if (object != null && !"A".equals(object.getTicketsNum())) {
					try {
						lowStock = Integer.parseInt(object.getTicketsNum())<=5;
					} catch (NumberFormatException e) {
					}
				}
				if (lowStock) {
					tv_tickets.setVisibility(View.VISIBLE);
					tv_tickets.setText("少量");
				} else {
					tv_tickets.setVisibility(View.GONE);
				}
				// A missing or unparsable rate stays 100, which gives 10 after the division below
				// and so the plain cabin name.
				float discountRate = 100.0f;
				try {
					discountRate = Float.parseFloat(object
							.getDiscountRate());
				} catch (Exception e) {
				}
				float discountF = discountRate / 10;
				// 根据baseCabinCode
				if (object != null) {
					productView.setText(object.getfProductName());
					priceView.setText("¥" + object.getClientTicketPrice());
					// Any coupon value other than "0" shows the coupon amount; getCanUseCoupon
					// must be non-null.
					if (!object.getCanUseCoupon().equals("0")) {
						ll_back.setVisibility(View.VISIBLE);
						discountView.setText("¥" + object.getCanUseCoupon());
					} else {
						ll_back.setVisibility(View.GONE);
					}
					String code = object.getBaseRoomCode();
					// Base code Y, C or F picks economy, business or first class, and any other
					// code is labelled economy. Below 10 the discount is prefixed: rate "75" gives
					// 7.5, shown as 7.5折经济舱.
					if ("Y".equals(code)) {
						if (discountF >= 10) {
							cabinNameView.setText("经济舱");
						} else {
							cabinNameView.setText(discountF + "折经济舱");
						}
					} else if ("C".equals(code)) {
						if (discountF >= 10) {
							cabinNameView.setText("公务舱");
						} else {
							cabinNameView.setText(discountF + "折公务舱");
						}
					} else if ("F".equals(code)) {
						if (discountF >= 10) {
							cabinNameView.setText("头等舱");
						} else {
							cabinNameView.setText(discountF + "折头等舱");
						}
					} else {
						if (discountF >= 10) {
							cabinNameView.setText("经济舱");
						} else {
							cabinNameView.setText(discountF + "折经济舱");
						}
					}
					String str = object.getRedPacket();
					if (!TextUtils.isEmpty(str) && str.equals("1")) {
						hongbao.setVisibility(View.VISIBLE);
					} else {
						hongbao.setVisibility(View.GONE);
					}
					// Shape type "8" or "9" labels the button 选定 (select), any other value 预订
					// (book); getShapeType must be non-null.
					if(object.getShapeType().equals("8") || object.getShapeType().equals("9")){
						book.setText("选定");
					}else{
						book.setText("预订");
					}
					book.setOnClickListener(new CabinBookClickListener(this, position,
							i, object, flight));
					// A tap anywhere on the cabin row acts like a tap on its button.
					cabinRow.setOnClickListener(new ButtonProxyClickListener(this, book));
					holder.cabinListLayout.addView(cabinRow);
				}
			}
			holder.cabinListLayout.setVisibility(View.VISIBLE);
			holder.foldIcon.setImageResource(R.drawable.btn_flightlist_down);
			// The animation starts on every bind of the open row, not only when it first opens.
			Animation animation = AnimationUtils.loadAnimation(activity.activity, R.anim.alpha_flight_in);
			holder.cabinListLayout.startAnimation(animation);
		} else {
			// A collapsed row hides its cabin list but keeps the child views until the row is next
			// expanded.
			holder.cabinListLayout.setVisibility(View.GONE);
			holder.foldIcon.setImageResource(R.drawable.btn_flightlist_up);
		}

		return convertView;
	}

}
