/*
 * A filter row made of a title and a check box, inflated from a layout and wrapped in this
 * LinearLayout. Tapping anywhere on the row's root layout flips the box, and the box state is what
 * the filter reports.
 */
package com.qualerel.train.common.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * 复选框选择
 * 
 */
public class CheckBoxFilterItem extends LinearLayout implements View.OnClickListener, FilterItem{
	
	private Context context;
	
	private ViewGroup container;
	
	private RelativeLayout rootLayout;
	
	private TextView titleView;
	
	private CheckBox checkBox;
	
	/**
	 * Shared setup for the other constructor: the layout is inflated with no parent and then added
	 * as this view's only child.
	 */
	private CheckBoxFilterItem(Context context) {
		super(context);
		this.context = context;
		container = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.common_filter_item_cbtv_layout, null);
		rootLayout = (RelativeLayout) container.findViewById(R.id.rl_filter_cb_item);
		titleView = (TextView) container.findViewById(R.id.tv_filter_cb_item);
		checkBox = (CheckBox) container.findViewById(R.id.cb_filter_item);
		
		rootLayout.setOnClickListener(this);
		
		addView(container);
	}
	
	protected CheckBoxFilterItem(Context context, String title, boolean isChecked) {
		this(context);
		
		titleView.setText(title);
		checkBox.setChecked(isChecked);
	}
	
	@Override
	public void reset() {
		// Always clears the box, even when the row was built checked.
		checkBox.setChecked(false);
	}

	@Override
	public String getFilterValue() {
		// Reports "true" or "false" from the box's current state.
		return String.valueOf(checkBox.isChecked());
	}

	@Override
	public void onClick(View v) {
		if(v == rootLayout) {
			checkBox.setChecked(!checkBox.isChecked());
		}
	}

	public void setParentView(CommonFilterLayout filterLayout) {
		
	}
}
