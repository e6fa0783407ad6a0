/*
 * A filter row showing a label and a selected text; tapping it opens another screen with
 * startActivityForResult, and the caller later passes the chosen text back through setTextValue,
 * finding the row by its request code. reset restores the text the row was built with.
 */
package com.qualerel.train.common.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * 图文选择
 * 
 */
public class ImageTextFilterItem extends LinearLayout implements View.OnClickListener, FilterItem{
	
	private Context context;
	
	private ViewGroup container;
	
	private TextView labelView;
	
	private TextView selectView;
	
	private RelativeLayout rootLayout;
	
	/**
	 * Taken once in the constructor from the initial value, and restored by reset.
	 */
	private String defaultValue;
	
	private String value;
	
	private Intent intent;
	
	private int requestCode;
	
	private ImageTextFilterItem(Context context) {
		super(context);
		this.context = context;
		container = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.common_filter_item_imgtv_layout, null);
		labelView = (TextView) container.findViewById(R.id.tv_filter_img);
		selectView = (TextView) container.findViewById(R.id.tv_filter_select);
		rootLayout = (RelativeLayout) container.findViewById(R.id.rl_filter_img);
		
		rootLayout.setOnClickListener(this);
		
		addView(container);
	}

	protected ImageTextFilterItem(Context context, String title, String value,
			Intent intent, int requestCode) {
		this(context);
		this.value = value;
		this.intent = intent;
		this.requestCode = requestCode;

		labelView.setText(title);
		selectView.setText(this.value);
		
		// 默认值
		if(TextUtils.isEmpty(defaultValue)) {
			// defaultValue is still null when this runs, so it always takes the initial value; an
			// empty or null initial value makes reset blank the text.
			defaultValue = value;
		}
	}
	
	@Override
	public void reset() {
		value = defaultValue;
		selectView.setText(value);
	}

	@Override
	public String getFilterValue() {
		return value;
	}
	
	public String getSelectValue() {
		return value;
	}

	@Override
	public void onClick(View v) {
		// The context must be an Activity for this cast to succeed; the request code lets the
		// result be routed back to this row.
		if(v == rootLayout) {
			((Activity)context).startActivityForResult(intent, requestCode);
		}
	}

	public void setParentView(CommonFilterLayout filterLayout) {
		
	}

	/**
	 * Updates both the reported value and the shown text; defaultValue is left unchanged.
	 */
	public void setTextValue(String value) {
		this.value = value;
		selectView.setText(this.value);
	}
	
}
