/*
 * Shows a list of strings in a dialog pinned to the bottom, with one entry marked as selected.
 * PickerAdapter reads items, selectedIndex and context straight from this dialog. On a tap,
 * PickerItemClickListener calls setSelectedIndex, which passes the index and items to the
 * registered CommentSelectCallback, and then dismisses the dialog.
 */
package com.qualerel.train.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.train.R;

public class BottomPickerDialog extends Dialog {

	Context context;
	String[] items;
	int selectedIndex;

	public BottomPickerDialog(Context context, String[] items, String title, int selectedIndex) {
		super(context, R.style.bottom_dialog);

		this.context = context;
		this.selectedIndex = selectedIndex;
		this.items = items;

		// Runs after the fields are set, since the adapter built inside reads context, items and
		// selectedIndex.
		initView(items, title);
	}

	private void initView(String[] items, String title) {
		View view = LayoutInflater.from(context).inflate(R.layout.bottom_popupwindow, null);

		TextView titleView = (TextView) view.findViewById(R.id.tv_picker_name);
		titleView.setText(title);

		ListView listView = (ListView) view.findViewById(R.id.lv_picker_items);
		listView.setOnItemClickListener(new PickerItemClickListener(BottomPickerDialog.this));
		listView.setAdapter(new PickerAdapter(BottomPickerDialog.this));

		setContentView(view);

		// Tapping outside or pressing back closes the dialog without any selection callback.
		setCanceledOnTouchOutside(true);
		setCancelable(true);

		Window window = getWindow();

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.BOTTOM);
	}

	/********************* 事件监听 *********************/
	private CommentSelectCallback listener;

	public CommentSelectCallback getListener() {
		return listener;
	}

	public void setListener(CommentSelectCallback listener) {
		this.listener = listener;
	}

	/**
	 * With no listener set, only the stored index changes.
	 */
	public void setSelectedIndex(int index) {
		selectedIndex = index;
		if (getListener() != null) {
			getListener().onSelect(index, getItems());
		}
	}

	protected String[] getItems() {
		return items;
	}
}
