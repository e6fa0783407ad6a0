/*
 * Shows a bottom popup that lists cabin types with one checked entry. The constructor inflates the
 * content and sets the window's size, focus, animation and transparent background. It then wires a
 * list whose adapter reads this object's cabins and selectedIndex. A row tap records the index,
 * redraws the rows, reports the index to the host fragment and closes the window. Every close also
 * asks the host to hide its dimmed background.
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

/**
 * 窗口：机票舱位类型选择
 *
 */
public class CabinPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

	Activity activity;
	View contentView;
	LayoutInflater inflater;
	/**
	 * Index of the checked row. It starts at the value the caller passes, and the adapter compares
	 * it directly with row positions.
	 */
	int selectedIndex = 0;
	String[] cabins;
	private CabinAdapter adapter;
	private FlightBookingSearchFragment host;
	private ListView cabinList;

	public CabinPopupWindow(FlightBookingSearchFragment host, String[] cabins, int selectedIndex) {
		this.host = host;
		this.activity = host.getActivity();
		inflater = (LayoutInflater) activity
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.cabins = cabins;
		this.selectedIndex = selectedIndex;
		// Content is inflated before initWindow and initList run, since both of them read
		// contentView.
		contentView = inflater.inflate(R.layout.popupwindown_flight_cabin, null);
		this.cabins = cabins;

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
		setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(
		        android.R.color.transparent)));
		// 设置Touch事件监听
		contentView.setOnTouchListener(new CabinTouchListener(this));
	}

	private void initList() {
		cabinList = (ListView) contentView.findViewById(R.id.lv_cabin);
		adapter = new CabinAdapter(this);
		cabinList.setAdapter(adapter);
		cabinList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		cabinList.setOnItemClickListener(this);
	}

	@Override
	public void dismiss() {
		host.hidePopupBg();
		super.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The index is stored before notifyDataSetChanged so the redraw moves the check mark to
		// the tapped row.
		selectedIndex = position;
		adapter.notifyDataSetChanged();
		host.setCabinType(selectedIndex);
		dismiss();
	}
}
