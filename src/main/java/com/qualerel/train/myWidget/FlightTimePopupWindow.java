/*
 * Shows a bottom popup for picking one time entry and shares the choice with the host fragment
 * through a list of selected positions. The constructor inflates and styles the window. It then
 * maps the first in-range stored position to selectedIndex before the adapter draws any rows. A
 * tap rewrites the shared list to hold only the tapped position, reports it to the fragment and
 * closes the window. Closing hides the dimmed background unless the history popup is still
 * showing.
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

import com.qualerel.train.R;
import com.qualerel.train.flight.airport.FlightBookingSearchFragment;

import java.util.ArrayList;

/**
 * 窗口：时间选择
 *
 */
public class FlightTimePopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

	Activity activity;
	View contentView;
	int selectedIndex = 0;
	String[] times;
	private ListView list;
	/**
	 * The constructor replaces this with the caller's list object, so changes made here are seen
	 * by whoever passed the list in.
	 */
	private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
	private FlightTimeAdapter adapter;
	private FlightBookingSearchFragment host;

	public FlightTimePopupWindow(FlightBookingSearchFragment host, String[] times,
			ArrayList<Integer> selectedPositions) {
		super(host.getActivity());
		this.host = host;
		this.activity = host.getActivity();
		this.times = times;
		this.selectedPositions = selectedPositions;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(
				R.layout.popupwindow_flighttime_from_bottom, null);
		initWindow();
		initList();
	}

	private void initWindow() {
		// 设置弹出菜单的样式等
		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(activity.getResources()
				.getColor(android.R.color.transparent)));
		// 设置Touch事件监听
		contentView.setOnTouchListener(new FlightTimeTouchListener(this));
	}

	private void initList() {
		list = (ListView) contentView.findViewById(R.id.lv_filter_list);
		// Runs before the adapter is attached, so the first drawing already checks the right row.
		syncSelection();
		adapter = new FlightTimeAdapter(this, activity);
		list.setAdapter(adapter);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setOnItemClickListener(this);
	}

	private void syncSelection() {
		// A null or empty list falls back to the first row.
		if (selectedPositions == null || selectedPositions.size() == 0) {
			selectedIndex = 0;
		} else {
			// 选中第一个落在时间列表范围内的已选位置
			int index = 0;
			// Picks the first stored position between 0 and times.length - 1. With stored [7, 2]
			// and five times, 7 is skipped and 2 is chosen. If no position fits, selectedIndex
			// keeps its earlier value, which is 0 at construction.
			for (int i = 0; i < selectedPositions.size(); i++) {
				index = selectedPositions.get(i);
				for (int j = 0; j < times.length; j++) {
					if (j == index) {
						selectedIndex = index;
						return;
					}
				}
			}
		}
	}

	@Override
	public void dismiss() {
		CityHistoryPopupWindow historyPopup = host.getHistoryPopup();
		// The history popup shares the dimmed background, so the background stays while that popup
		// is showing.
		if (historyPopup == null) {
			host.hidePopupBg();
		} else if (!historyPopup.isShowing()) {
			host.hidePopupBg();
		}
		super.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		selectedIndex = position;
		adapter.notifyDataSetChanged();
		// Keeps a single choice: the list is emptied and refilled with just the tapped position,
		// so a tap on row 3 leaves [3].
		selectedPositions.clear();
		selectedPositions.add(selectedIndex);
		host.refreshTimeText(selectedPositions);
		dismiss();
	}

}
