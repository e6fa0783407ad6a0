/*
 * Shows a title and a list of strings in a popup at the bottom, with one entry marked as selected.
 * The caller's item click listener receives taps, and CountAdapter reads this popup's
 * package-private fields. An optional container is shown or hidden through ToastUtil in step with
 * showAtLocation and dismiss.
 */
package com.qualerel.train.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

public class CountPopupWindow extends PopupWindow {

	/* 数据项 */
	ArrayList<String> items = new ArrayList<String>();
	int selectedIndex;
	/**
	 * setSelectedIndex(-1) clears this, and the adapter then draws every row as unselected.
	 */
	boolean enabled = true;

	/* 容器 */
	Context context;
	LayoutInflater inflater;
	View contentView;

	private LinearLayout container;

	/* 其它 */
	private CountAdapter adapter;
	private TextView titleView;
	private ListView listView;
	private String title;

	public CountPopupWindow(ArrayList<String> items, String title, int selectedIndex, LinearLayout container,
			AdapterView.OnItemClickListener listener) {
		// Uses the application context, not the caller's, both for the window and for inflation.
		super(TongChengApplication.getInstance().getApplicationContext());

		this.items = items;
		this.title = title;
		this.selectedIndex = selectedIndex;
		this.container = container;

		this.context = TongChengApplication.getInstance().getApplicationContext();
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.contentView = inflater.inflate(R.layout.common_picker_layout, null);

		// contentView must be inflated before initViews looks up the title and the list inside it.
		initViews(listener);
	}

	private void initViews(AdapterView.OnItemClickListener listener) {

		titleView = (TextView) contentView.findViewById(R.id.tv_picker_name);
		titleView.setText(title);

		listView = (ListView) contentView.findViewById(R.id.lv_picker_items);
		listView.setOnItemClickListener(listener);
		adapter = new CountAdapter(this);
		listView.setAdapter(adapter);
		listView.setVisibility(View.VISIBLE);

		setContentView(contentView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);

		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));

		// Releasing a touch above the pop_layout area dismisses the popup.
		contentView.setOnTouchListener(new PopupTouchListener(CountPopupWindow.this));
	}

	public CountAdapter getAdapter() {
		return adapter;
	}

	/**
	 * -1 turns off the selection display. Later non-negative calls update selectedIndex but do not
	 * set enabled back to true, and the list is not redrawn here.
	 */
	public void setSelectedIndex(int index) {
		if (index == -1) {
			enabled = false;
		} else {
			selectedIndex = index;
		}
	}

	public void setTitle(String title) {
		this.title = title;
		this.titleView.setText(title);
	}

	// 关闭时监听
	@Override
	public void dismiss() {
		// Hides the container before the window closes.
		if (container != null) {
			ToastUtil.hide(container);
		}
		super.dismiss();
	}

	// 开启抬头显示宿主 不为空
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		if (this.container != null) {
			// bringToFront raises the container above its siblings before it is shown along with
			// the popup.
			this.container.bringToFront();
			ToastUtil.show(container);
		}
		super.showAtLocation(parent, gravity, x, y);
	}
}
