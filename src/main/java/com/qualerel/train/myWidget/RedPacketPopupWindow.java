/*
 * Shows a bottom popup listing red packets, with row clicks handled entirely by a listener the
 * caller supplies. The popup itself never changes selectedIndex on a click. The caller can change
 * it through setSelectedIndex and then has to notify the adapter from getAdapter for the rows to
 * redraw. An optional anchor layout is raised and shown through ToastUtil when the window is
 * shown, and hidden again on every dismiss.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qualerel.entity.ResBodyFlight.FightRedPacketInfoObject;
import com.qualerel.train.R;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

/**
 * 窗口：使用红包
 *
 */
public class RedPacketPopupWindow extends PopupWindow {
	Context context;
	private LinearLayout anchor;
	View contentView;
	private ListView list;
	int selectedIndex = 0;
	/**
	 * The constructor replaces this with the caller's list. The adapter reads this field on every
	 * redraw, so later edits by the caller show up after a notify.
	 */
	ArrayList<FightRedPacketInfoObject> packets = new ArrayList<FightRedPacketInfoObject>();
	private RedPacketAdapter adapter;

	public RedPacketPopupWindow(Context context, ArrayList<FightRedPacketInfoObject> packets,
	        int selectedIndex, AdapterView.OnItemClickListener listener, LinearLayout anchor) {
		super(context);
		this.context = context;
		this.packets = packets;
		this.selectedIndex = selectedIndex;
		this.anchor = anchor;
		LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popupwindow_flightredpacket_from_bottom, null);
		list = (ListView) contentView.findViewById(R.id.lv_query);
		adapter = new RedPacketAdapter(this, context);
		list.setAdapter(adapter);
		list.setOnItemClickListener(listener);
		// 设置弹出菜单的样式等
		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(
		        android.R.color.transparent)));
		// 设置Touch事件监听
		contentView.setOnTouchListener(new RedPacketTouchListener(this));
	}

	public RedPacketAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Only updates the field; the rows change after the adapter is notified.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public void dismiss() {
		// A null anchor skips the layout step, and the popup still closes.
		if (anchor != null) {
			ToastUtil.hideLayout(anchor);
		}
		super.dismiss();
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		if (anchor != null) {
			// The anchor is brought to the front before it is shown, so it draws above its
			// siblings.
			anchor.bringToFront();
			ToastUtil.showLayout(anchor);
		}
		super.showAtLocation(parent, gravity, x, y);
	}
}
