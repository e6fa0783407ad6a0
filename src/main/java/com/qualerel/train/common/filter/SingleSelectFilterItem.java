/*
 * A collapsible filter row whose title bar toggles a list of options, one of which is selected by
 * index. SingleSelectAdapter draws the list and its click listener writes selectedIndex directly,
 * after which refreshSelectText copies that option into the summary beside the title. Tapping the
 * title collapses the other single-select rows that setParentView links in, so that call must come
 * before the first tap.
 */
package com.qualerel.train.common.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.myWidget.MyListView;

import java.util.ArrayList;

/**
 * 单选菜单
 * 
 */
public class SingleSelectFilterItem extends LinearLayout implements View.OnClickListener, FilterItem {

	/**
	 * refreshSelectText and the adapter index items with this, so it must stay within 0 to
	 * items.length - 1; the constructor takes it as given.
	 */
	int selectedIndex = 0;
	/**
	 * 上下文
	 */
	Context context;
	
	/**
	 * 根视图
	 */
	private ViewGroup container;
	
	/*
	 * 布局属性
	 */
	private LinearLayout contentLayout;
	
	private RelativeLayout titleLayout;
	
	private MyListView listView;
	
	private TextView titleView;
	
	private TextView selectView;
	
	private TextView bottomLine;
	
	private ImageView arrowView;
	
	/*
	 * 数据
	 */
	String[] items;
	
	private SingleSelectAdapter adapter;
	
	private SingleSelectFilterItem(Context context) {
		super(context);
		
		this.context = context;
		container = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.common_filter_item_imgtvlist_layout, null);
		contentLayout = (LinearLayout) container.findViewById(R.id.ll_filter_content_layout);
		titleLayout = (RelativeLayout) container.findViewById(R.id.rl_filter_title);
		listView = (MyListView) container.findViewById(R.id.lv_filter_items);
		titleView = (TextView) container.findViewById(R.id.tv_filter_title);
		bottomLine = (TextView)container.findViewById(R.id.tv_bottom_line);
		selectView = (TextView) container.findViewById(R.id.tv_filter_select);
		arrowView = (ImageView) container.findViewById(R.id.iv_arrow);
		
		// 点击事件
		titleLayout.setOnClickListener(this);
		
		// 设置适配器
		adapter = new SingleSelectAdapter(this);
		listView.setAdapter(adapter);
		
		addView(container);
	}
	
	protected SingleSelectFilterItem(Context context, String[] array, String title, int selectIndex) {
		this(context);
		
		items = array;
		this.selectedIndex = selectIndex;
		
		refreshSelectText();
		titleView.setText(title);
	}
	
	/**
	 * 刷新显示
	 */
	final void refreshSelectText() {
		selectView.setText(items[selectedIndex]);
	}
	
	@Override
	public void reset() {
		// Always returns to the first option, whatever index the row was built with.
		selectedIndex = 0;
		adapter.notifyDataSetChanged();
		refreshSelectText();
		
		collapse();
	}

	public void collapse() {
		listView.setVisibility(GONE);
		arrowView.setImageResource(R.drawable.btn_xiashaixuan);
		bottomLine.setVisibility(GONE);
	}

	public void expand() {
		listView.setVisibility(VISIBLE);
		arrowView.setImageResource(R.drawable.btn_shangshaixuan);
		bottomLine.setVisibility(VISIBLE);
	}

	@Override
	public String getFilterValue() {
		// The selected index as text, e.g. "2" for the third option.
		return String.valueOf(selectedIndex);
	}
	
	public int getSelectIndex() {
		return selectedIndex;
	}
	
	@Override
	public void onClick(View v) {
		if(v == titleLayout) {
			// The parent's single-select list includes this row, hence the identity check;
			// multi-select rows are in a separate list and are left as they are.
			for(int i = 0;i < siblingItems.size();i++) {
				final SingleSelectFilterItem stallModel = siblingItems.get(i);
				if(stallModel != SingleSelectFilterItem.this) {
					stallModel.collapse();
				}
			}
			// 列表
			if (listView.getVisibility() == GONE) {
				expand();
			} else if (listView.getVisibility() == VISIBLE) {
				collapse();
			}
		}
	}

	// 同级筛选分类
	private ArrayList<SingleSelectFilterItem> siblingItems;
	/**
	 * Stores the parent's list itself, so rows added afterwards also join this row's sibling
	 * group.
	 */
	public void setParentView(CommonFilterLayout filterLayout) {
		siblingItems = filterLayout.getCommonFilterNormalItemList();
	}

}
