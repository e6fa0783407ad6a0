/*
 * Shows a full-width popup of train-type labels and reports the picked index to a
 * TrainSearchActivity, or to a TrainSearchView listener when no activity is set. The constructor
 * inflates the content and wires up the list, whose adapter reads items and selectedIndex from
 * this object. A caller must then set either the activity or the listener before any pick or
 * dismissal. Both paths use the activity when it is present and otherwise use the listener.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qualerel.train.R;
import com.qualerel.train.train.TrainSearchActivity;
import com.qualerel.train.train.TrainSearchView;

public class TrainTypePopupWindow extends PopupWindow implements
		OnItemClickListener {
	Context context;
	View contentView;

	private TrainSearchActivity trainSearchActivity;
	private TrainSearchView trainTypeListener;
	private ListView listView;
	/** 当前选中项 */
	int selectedIndex = 0;
	String[] items;
	private TrainTypeListAdapter adapter;

	/**
	 * 车次类型窗口构造函数
	 * 
	 * @param context
	 * @param items
	 * @param selectedIndex
	 */
	public TrainTypePopupWindow(Context context, String[] items,
			int selectedIndex) {
		super(context);
		this.context = context;
		this.selectedIndex = selectedIndex;
		this.items = items;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(
				R.layout.popupwindow_traintype_from_bottom, null);
		setupWindow();
		initListView();
	}

	private void setupWindow() {
		// 设置视图
		setContentView(contentView);
		// 设置大小
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		setFocusable(true);
		// 设置窗体出现和消失动画
		setAnimationStyle(R.style.AnimBottom);
		// 设置背景色
		setBackgroundDrawable(new ColorDrawable(context.getResources()
				.getColor(android.R.color.transparent)));
		contentView.setOnTouchListener(new TrainTypeOutsideTouchListener(this));
	}

	private void initListView() {
		listView = (ListView) contentView.findViewById(R.id.lv_filter_list);
		adapter = new TrainTypeListAdapter(this, context);
		listView.setAdapter(adapter);
		// Even with multiple-choice mode set, onItemClick keeps a single selectedIndex and closes
		// the popup, so each opening yields one type.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setOnItemClickListener(this);

	}

	/**
	 * 设置触发的Activity
	 * 
	 * @param activity
	 */
	public void setActivity(TrainSearchActivity activity) {
		this.trainSearchActivity = activity;
	}

	/**
	 * 设置监听器，如果不是Activity触发
	 * 
	 * @param listener
	 */
	public void setListener(TrainSearchView listener) {
		this.trainTypeListener = listener;
	}

	/**
	 * 关闭弹出窗口
	 */
	@Override
	public void dismiss() {
		// The activity wins when both are set; if neither is set, the listener call here has no
		// target.
		if (null != trainSearchActivity) {
			// 关闭背景虚化
			trainSearchActivity.dismissPopBg();
		} else {
			trainTypeListener.dismissTrainTypePopup();
		}
		super.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		selectedIndex = position;
		// Rebinds the rows so the check moves to the new index before the choice is reported and
		// the popup closes.
		adapter.notifyDataSetChanged();
		if (null != trainSearchActivity) {
			trainSearchActivity.setTrainType(selectedIndex);
		} else {
			trainTypeListener.selectTrainType(selectedIndex);
		}
		dismiss();
	}
}
