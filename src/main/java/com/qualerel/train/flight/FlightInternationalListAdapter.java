/*
 * Builds the international flight results list from the activity's filteredFlightList. Each row
 * shows price, tax without decimals, times, airports, carrier and stop markers, and the row whose
 * position equals activity.selectedIndex expands into one inflated view per flight segment. Views
 * are recycled through an InternationalItemViewHolder kept as the row's tag. Expandable rows get
 * listeners: ExpandToggleListener and ExpandClickListener change selectedIndex and call
 * notifyDataSetChanged, which reruns getView, and OrderClickListener starts the order for that
 * row.
 */
package com.qualerel.train.flight;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.FareInfoObject;
import com.qualerel.entity.Flight.FlightInterObject;
import com.qualerel.entity.Flight.FlightSegmentObject;
import com.qualerel.entity.Flight.RoomObject;
import com.qualerel.train.R;
import com.qualerel.util.DateUtils;

import java.util.ArrayList;

class FlightInternationalListAdapter extends BaseAdapter {

	/**
	 * Stored from the constructor but never read here; count, items and binding all use
	 * activity.filteredFlightList.
	 */
	private ArrayList<FlightInterObject> flightList;
	final FlightInternationalListActivity activity;
	
	public FlightInternationalListAdapter(
			FlightInternationalListActivity activity,
			ArrayList flightList) {
		super();
		this.activity = activity;
		this.flightList = flightList;
	}

	@Override
	public int getCount() {
		// Must track the same list getView indexes by position; the activity's list must be
		// non-null whenever the adapter is queried.
		return activity.filteredFlightList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.filteredFlightList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		InternationalItemViewHolder holder = null;

		// On first use the layout is inflated and every child looked up once; recycled views get
		// the holder back from their tag.
		if (convertView == null) {
			holder = new InternationalItemViewHolder(this);
			convertView = activity.layoutInflater.inflate(
					R.layout.flight_international_list_itme_layout, null);
			holder.topLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_top);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.companyText = (TextView) convertView
					.findViewById(R.id.tv_flight_company);
			holder.taxText = (TextView) convertView.findViewById(R.id.tv_tax);
			holder.flyTimeText = (TextView) convertView
					.findViewById(R.id.tv_fly_time);
			holder.arrivalTimeText = (TextView) convertView
					.findViewById(R.id.tv_arrival_time);
			holder.flyAirportText = (TextView) convertView
					.findViewById(R.id.tv_fly_airport);
			holder.arrivalAirportText = (TextView) convertView
					.findViewById(R.id.tv_arrival_airport);
			holder.detailIcon = (ImageView) convertView
					.findViewById(R.id.iv_detail);
			holder.detailLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_detail);
			holder.detailView = convertView.findViewById(R.id.view_detail);
			holder.daysText = (TextView) convertView.findViewById(R.id.tv_days);
			holder.departureCityText = (TextView) convertView
					.findViewById(R.id.tv_departure_city);
			holder.arrivalCityText = (TextView) convertView
					.findViewById(R.id.tv_arrival_city);
			holder.segmentListLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_segment_list);
			holder.stopLeftIcon = (ImageView) convertView
					.findViewById(R.id.iv_stop_left);
			holder.stopRightIcon = (ImageView) convertView
					.findViewById(R.id.iv_stop_right);
			holder.changeIcon = (ImageView) convertView
					.findViewById(R.id.iv_change);
			convertView.setTag(holder);

		} else {
			holder = (InternationalItemViewHolder) convertView.getTag();
		}

		FlightInterObject flight = activity.filteredFlightList
				.get(position);
		ArrayList<FlightSegmentObject> segmentList = flight
				.getFlightSegmentList();
		// Only the first fare is shown; getView needs non-empty fare and segment lists, since
		// get(0) throws on an empty list.
		FareInfoObject fareInfo = flight.getFareInfoList().get(0);
		// The room list is indexed by segment index when the row expands, so it needs at least as
		// many entries as there are segments.
		ArrayList roomList = fareInfo.getFlightRoomList();

		FlightSegmentObject firstSegment = segmentList.get(0);
		int segmentNum = segmentList.size();
		// For a one-segment trip firstSegment and lastSegment are the same object, so both
		// airports come from it.
		FlightSegmentObject lastSegment = segmentList.get(segmentNum - 1);

		// departure and arrival airport
		holder.arrivalAirportText.setText(lastSegment.getArrivalAirportName());
		holder.flyAirportText.setText(firstSegment.getDepartureAirportName());

		// price info
		String price = "¥" + fareInfo.getPriceAudlt();
		holder.priceText.setText(Html.fromHtml(price));

		// tax price
		String tax = fareInfo.getTaxPriceAudlt();
		// Tax is cut at the first dot, not rounded: "356.80" shows as 参考税费 (reference tax) ¥356,
		// while "356" is shown whole.
		String taxPrice = "参考税费" + "¥"
				+ (tax.contains(".") ? tax.substring(0, tax.indexOf(".")) : tax);
		holder.taxText.setText(taxPrice);

		// fly time
		String flyTime = DateUtils.toTimeOfDay(flight.getFlightStartTime());
		holder.flyTimeText.setText(flyTime);
		String arrivalTime = DateUtils.toTimeOfDay(flight.getFlightEndTime());
		holder.arrivalTimeText.setText(arrivalTime);

		// flight company and stop information
		ArrayList<Integer> stopList = new ArrayList<Integer>();
		stopList.clear();
		ArrayList<String> companyList = new ArrayList<String>();
		companyList.clear();
		for (int i = 0; i < segmentNum; i++) {
			FlightSegmentObject segment = segmentList.get(i);
			String company = segment.getAirCompanyName();
			if (!companyList.contains(company)) {
				companyList.add(company);
			}
			if (!TextUtils.isEmpty(segment.getStopCityName())) {
				stopList.add(i);
			}
		}
		// Two or more distinct carriers show a multi-carrier label; otherwise the first segment's
		// carrier name is shown.
		if (companyList.size() > 1) {
			holder.companyText.setText("多家航空公司");
		} else {
			holder.companyText.setText(firstSegment.getAirCompanyName());
		}
		// Both stop markers are reset first because a recycled row may still show the previous
		// flight's markers.
		holder.stopRightIcon.setVisibility(View.GONE);
		holder.stopLeftIcon.setVisibility(View.GONE);
		// Stops at an index below segmentNum / 2 (integer division) show the left marker; the
		// first stop at or past the middle shows the right one and ends the loop. Example: 4
		// segments with stops at 0 and 3 show left at i=0, then right at 3.
		for (int i = 0; i < stopList.size(); i++) {
			if (stopList.get(i) >= segmentNum / 2) {
				holder.stopRightIcon.setVisibility(View.VISIBLE);
				break;
			} else {
				holder.stopLeftIcon.setVisibility(View.VISIBLE);
			}
		}
		// With one segment the middle is 1 / 2 = 0, so the loop put any stop on the right; this
		// moves it to the left.
		if (segmentNum == 1 && stopList.size() > 0) {
			holder.stopRightIcon.setVisibility(View.GONE);
			holder.stopLeftIcon.setVisibility(View.VISIBLE);
		}

		String days = flight.getFlightDaySpan();
		// INVISIBLE rather than GONE keeps the day-span slot, so the row layout does not shift.
		if (!TextUtils.isEmpty(days)) {
			holder.daysText.setText(days);
			holder.daysText.setVisibility(View.VISIBLE);
		} else {
			holder.daysText.setVisibility(View.INVISIBLE);
		}

		if (activity.selectedIndex == position) {
			holder.detailLayout.setVisibility(View.VISIBLE);
			holder.detailIcon.setImageResource(R.drawable.btn_flightlist_down);
		} else {
			holder.detailLayout.setVisibility(View.GONE);
			holder.detailIcon.setImageResource(R.drawable.btn_flightlist_up);
		}

		// Only connecting or stopping flights can expand; a direct flight without a stop gets no
		// detail view and an unclickable top layout.
		if (segmentList.size() > 1
				|| !TextUtils.isEmpty(firstSegment.getStopCityName())) {
			holder.detailView.setVisibility(View.VISIBLE);
			holder.detailIcon.setVisibility(View.VISIBLE);
			if (segmentList.size() > 1) {
				holder.changeIcon.setVisibility(View.VISIBLE);
			} else {
				holder.changeIcon.setVisibility(View.GONE);
			}

			// Segment views are rebuilt after removeAllViews on every bind of the open row, so a
			// recycled layout never keeps another flight's segments.
			if (position == activity.selectedIndex) {
				holder.departureCityText.setText("从"
						+ firstSegment.getDepartureCityName() + "出发");
				holder.arrivalCityText.setText("到达"
						+ lastSegment.getArrivalCityName());
				holder.segmentListLayout.removeAllViews();

				for (int i = 0; i < segmentNum; i++) {
					FlightSegmentObject segment = segmentList.get(i);
					View segmentView = activity.layoutInflater.inflate(
							R.layout.flight_stop_info_layout, null);
					View stopView = segmentView.findViewById(R.id.v_stop);
					TextView depTimeText = (TextView) segmentView
							.findViewById(R.id.tv_start_time);
					TextView depAirportText = (TextView) segmentView
							.findViewById(R.id.tv_start_airport);
					TextView arrTimeText = (TextView) segmentView
							.findViewById(R.id.tv_arr_time);
					TextView arrAirportText = (TextView) segmentView
							.findViewById(R.id.tv_arr_airport);
					TextView airplaneText = (TextView) segmentView
							.findViewById(R.id.tv_flight_info);
					TextView segmentTimeText = (TextView) segmentView
							.findViewById(R.id.tv_total_time);
					LinearLayout stopLayout = (LinearLayout) segmentView
							.findViewById(R.id.ll_stop_info);
					TextView stopStayTime = (TextView) segmentView
							.findViewById(R.id.tv_stop_city);
					final TextView stopTextView = (TextView) segmentView
							.findViewById(R.id.tv_stop);

					// Every segment but the last ends at a transfer, so it shows a layover line
					// with the arrival city and transfer stop time.
					if (i == segmentNum - 1) {
						stopLayout.setVisibility(View.GONE);
					} else {
						stopStayTime.setText("在"
								+ segment.getArrivalCityName() + "停留"
								+ segment.getTransferStopTime());
						stopLayout.setVisibility(View.VISIBLE);
					}

					String flyMinute = segment.getFlyTime();
					String depTime = DateUtils.toTimeOfDay(segment
							.getDepartureDate());
					String arrTime = DateUtils.toTimeOfDay(segment
							.getArrivalDate());

					depTimeText.setText(depTime);
					String arrivalDays = segment.getArrivalSpanDays();
					// The day offset is appended only when present and not "0"; span "1" gives
					// arrTime followed by +1天.
					if (!TextUtils.isEmpty(arrivalDays) && !arrivalDays.equals("0")) {
						arrTimeText.setText(arrTime + "+"
								+ segment.getArrivalSpanDays() + "天");
					} else {
						arrTimeText.setText(arrTime);
					}

					// A segment with a stop city gets a tappable stop label that opens the stop
					// info dialog, and the stop marker forwards its click to that label.
					if (TextUtils.isEmpty(segment.getStopCityName())) {
						stopTextView.setVisibility(View.GONE);
						stopView.setVisibility(View.GONE);
					} else {
						stopView.setVisibility(View.VISIBLE);
						stopTextView.setVisibility(View.VISIBLE);
						stopTextView.setOnClickListener(new InternationalListStopInfoClickListener(
								this, segment));
						stopView.setOnClickListener(new StopClickForwardListener(
								this, stopTextView));
					}

					String depTermimal = segment.getDepartureTerminal();
					// The 航站楼 (terminal) suffix is added only when a terminal is given.
					if (!TextUtils.isEmpty(depTermimal)) {
						depTermimal = depTermimal + "航站楼";
					}
					depAirportText.setText(segment.getDepartureAirportName()
							+ "  " + depTermimal);
					String arrTerminal = segment.getArrivalTerminal();
					if (!TextUtils.isEmpty(arrTerminal)) {
						arrTerminal = arrTerminal + "航站楼";
					}
					arrAirportText.setText(segment.getArrivalAirportName()
							+ "  " + arrTerminal);
					segmentTimeText.setText("飞行时长" + flyMinute);
					// The room description for segment i comes from the first fare's room list at
					// the same index.
					airplaneText.setText(segment.getAirCompanyName() + " "
							+ segment.getFlightNo() + " "
							+ ((RoomObject) roomList.get(i)).getRoomDesc());
					holder.segmentListLayout.addView(segmentView);
				}
			}

			// Listeners are set again on each bind with the current position, because a recycled
			// holder may still hold another row's listeners.
			holder.detailIcon
					.setOnClickListener(new ExpandToggleListener(this, position));
			holder.topLayout.setClickable(true);
			holder.topLayout.setOnClickListener(new ExpandClickListener(this, position));
			holder.detailView.setOnClickListener(new OrderClickListener(this, position));

		} else {
			// The detail icon is INVISIBLE rather than GONE, so it keeps its space in the row.
			holder.detailIcon.setVisibility(View.INVISIBLE);
			holder.changeIcon.setVisibility(View.GONE);
			holder.detailView.setVisibility(View.GONE);
			holder.topLayout.setClickable(false);
		}

		return convertView;
	}
}
