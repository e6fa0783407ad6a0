/*
 * Shows the saved route history in a bottom popup and lets a tap restore that route into the
 * flight search fragment. The constructor loads the history from its database and checks the row
 * matching the fragment's current start and arrival cities. It shows or hides the list, the empty
 * text and the clear button depending on whether any history exists. A tap looks up both city
 * names in the domestic table, then the international one, and pushes the cities found and their
 * tags to the fragment. The clear button wipes both the stored and the shown history.
 */
package com.qualerel.train.myWidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.database.FlightCityDatabase;
import com.qualerel.database.FlightCityHistoryDatabase;
import com.qualerel.database.FlightInterCityDatabase;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.common.FlightCityHistory;
import com.qualerel.train.R;
import com.qualerel.train.flight.airport.FlightBookingSearchFragment;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

/**
 * 窗口：历史记录
 *
 */
public class CityHistoryPopupWindow extends PopupWindow implements View.OnClickListener,
        AdapterView.OnItemClickListener {

	Activity activity;
	View contentView;
	ArrayList<FlightCityHistory> histories;
	/**
	 * A value of -1 means no history row is checked.
	 */
	int selectedIndex = -1;
	private CityHistoryAdapter adapter;
	private FlightBookingSearchFragment host;
	private TextView clearAllButton;
	private TextView emptyView;
	private ListView historyList;

	public CityHistoryPopupWindow(FlightBookingSearchFragment host) {
		super(host.getActivity());
		this.activity = host.getActivity();
		this.host = host;
		LayoutInflater inflater = (LayoutInflater) activity
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popupwindow_flighthistory_from_bottom, null);
		historyList = (ListView) contentView.findViewById(R.id.lv_query);
		clearAllButton = (TextView) contentView.findViewById(R.id.tv_remove_history_all);
		emptyView = (TextView) contentView.findViewById(R.id.tv_nodata);
		clearAllButton.setOnClickListener(this);
		historyList.setOnItemClickListener(this);
		FlightCityHistoryDatabase database = new FlightCityHistoryDatabase(activity.getApplicationContext());
		// History is read once here, so later database changes do not appear until a new popup is
		// built.
		histories = database.getHistory();
		database.close();
		if (histories.size() > 0) {
			for (int i = 0; i < histories.size(); i++) {
				FlightCityHistory history = histories.get(i);
				FlightCityObject startCity = host.getStartCity();
				FlightCityObject arriveCity = host.getArriveCity();
				// The loop does not stop on a match, so the last matching entry wins. For
				// histories A—B, C—D, A—B with the fragment set to A and B, the index ends at 2.
				if (startCity != null
				        && arriveCity != null
				        && startCity.getCityName().equals(history.getStartCityName())
				        && arriveCity.getCityName().equals(history.getArriveCityName())) {
					selectedIndex = i;
				}
			}
			// The adapter is created only in this branch, which is also the only branch that shows
			// the clear button. So the adapter call in onClick runs only when the adapter exists.
			adapter = new CityHistoryAdapter(this, activity);
			historyList.setAdapter(adapter);
			historyList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			clearAllButton.setVisibility(View.VISIBLE);
		} else {
			historyList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.VISIBLE);
			clearAllButton.setVisibility(View.GONE);
		}
		// 设置弹出菜单的样式等
		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(
		        android.R.color.transparent)));
		// 设置Touch事件监听
		contentView.setOnTouchListener(new CityHistoryTouchListener(this));
	}

	@Override
	public void dismiss() {
		// Another popup may share the dimmed background. It is hidden only when the time popup is
		// absent or no longer showing.
		if (host.getTimePopup() == null) {
			host.hidePopupBg();
		} else if (!host.getTimePopup().isShowing()) {
			host.hidePopupBg();
		}
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		if (v == clearAllButton) {
			FlightCityHistoryDatabase database = new FlightCityHistoryDatabase(activity
			        .getApplicationContext());
			// Clears both the stored rows and the in-memory list the adapter reads, so the redraw
			// before dismiss shows no rows.
			database.clearHistory();
			histories.clear();
			adapter.notifyDataSetChanged();
			dismiss();
		}
	}

	/**
	 * 先在城市库中比对历史记录中的城市，比对不上再到国际城市库中比对，仍比对不上则提示无法获取
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectedIndex = position;
		adapter.notifyDataSetChanged();
		FlightCityHistory cityHistory = histories.get(position);
		String startName = cityHistory.getStartCityName();
		String arriveName = cityHistory.getArriveCityName();

		// Both city tables are loaded in full and closed before matching begins, so the lookups
		// below work on in-memory lists.
		FlightCityDatabase cityDB = new FlightCityDatabase(activity.getApplicationContext());
		ArrayList<FlightCityObject> citys = cityDB.getAllCities();
		cityDB.close();
		FlightInterCityDatabase interCityDB = new FlightInterCityDatabase(activity
		        .getApplicationContext());
		ArrayList<FlightCityObject> interCities = interCityDB.getAllCities();
		interCityDB.close();
		FlightCityObject start = null;
		FlightCityObject arrive = null;
		int startTag = 0;
		int endTag = 0;

		// A null or empty start name skips all matching. Both cities stay null, which leads to the
		// failure toast.
		if (startName == null || startName.equals("")) {
		} else {
			// A single pass fills start and arrive from the domestic list. Because of the else-if,
			// one city entry can match only one of the two names.
			for (int i = 0; i < citys.size(); i++) {
				if (startName.equals(citys.get(i).getCityName())) {
					start = citys.get(i);
				} else if (arriveName.equals(citys.get(i).getCityName())) {
					arrive = citys.get(i);
				}
			}
			// The international list is scanned when either city is still missing. A match there
			// replaces any earlier value and sets that side's tag to 1. So a route from a domestic
			// city to an international one ends with tags 0 and 1.
			if (start == null || arrive == null) {
				for (int j = 0; j < interCities.size(); j++) {
					if (startName.equals(interCities.get(j).getCityName())) {
						start = interCities.get(j);
						startTag = 1;
					} else if (arriveName.equals(interCities.get(j).getCityName())) {
						arrive = interCities.get(j);
						endTag = 1;

					}
				}
			}
		}
		if (start == null || arrive == null) {
			// 两个城市库都查不到时提示
			ToastUtil.showToast("无法获取城市历史数据", activity);
		} else {
			host.setStartCity(start);
			host.setArriveCity(arrive);

			host.setStartCityTag(startTag);
			host.setArriveCityTag(endTag);

			// The views are refreshed only after all four setters, so they see the new cities and
			// tags together.
			host.refreshCityViews();

			host.updateCabinVisibility();
		}

		// 及时dismiss
		dismiss();
	}
}
