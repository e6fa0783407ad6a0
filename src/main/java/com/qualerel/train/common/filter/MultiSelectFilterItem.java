/*
 * A collapsible filter row whose title bar toggles a list of options that can be picked together.
 * The chosen positions live in selectedIndices, which MultiSelectAdapter and
 * MultiSelectClickListener read and edit directly; after each change refreshSelectText rebuilds
 * the summary shown beside the title. Tapping the title collapses every other row in the sibling
 * list handed over by setParentView, so that call must come before the first tap. An option
 * spelled "不限" is selected on its own when the row starts empty or the listener empties it.
 */
package com.qualerel.train.common.filter;

import android.content.Context;
import android.graphics.Color;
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
import java.util.HashSet;

public class MultiSelectFilterItem extends LinearLayout implements View.OnClickListener, FilterItem{
	
	/**
	 * 选中的项
	 */
	HashSet<Integer> selectedIndices = new HashSet<Integer>();
	private final int selectedColor = 0xff46d264; 
	
	/**
	 * 未选中的项
	 */
	private final int unselectedColor = Color.BLACK;
	
	/**
	 * "不限"是否存在
	 */
	boolean hasUnlimitedOption = false;
	
	/**
	 * "不限"的索引
	 */
	int unlimitedIndex = 0;
	
	/**
	 * 首选中字符显示
	 */
	private String[] displayValues;
	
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
	
	private MultiSelectAdapter adapter;
	
	// 同级筛选分类
	private ArrayList<MultiSelectFilterItem> siblingItems;
	
	/**
	 * The other constructors run this first, then fill in items and the selection.
	 */
	private MultiSelectFilterItem(Context context) {
		super(context);
		
		this.context = context;
		container = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.common_filter_item_imgtvlist_layout, null);
		contentLayout = (LinearLayout) container.findViewById(R.id.ll_filter_content_layout);
		titleLayout = (RelativeLayout) container.findViewById(R.id.rl_filter_title);
		listView = (MyListView) container.findViewById(R.id.lv_filter_items);
		titleView = (TextView) container.findViewById(R.id.tv_filter_title);
		selectView = (TextView) container.findViewById(R.id.tv_filter_select);
		bottomLine = (TextView)container.findViewById(R.id.tv_bottom_line);
		arrowView = (ImageView) container.findViewById(R.id.iv_arrow);
		
		// 点击事件
		titleLayout.setOnClickListener(this);
		
		// 设置适配器
		adapter = new MultiSelectAdapter(this);
		listView.setAdapter(adapter);
		
		addView(container);
	}

	protected MultiSelectFilterItem(
			Context context, String[] arrays, String title) {
		// Starts from a fresh empty set, so a "不限" option becomes the initial selection.
		this(context, arrays, title, new HashSet<Integer>());
	}
	
	protected MultiSelectFilterItem(
			Context context, String[] arrays, String title, HashSet<Integer> select) {
		this(context);
		
		items = arrays;
		// The passed set itself becomes the live selection, so later taps also change the caller's
		// set.
		this.selectedIndices = select;
		
		// Every option must be non-null for the equals call below.
		if (items != null && items.length > 0) {
			for (int i = 0; i < items.length; i++) {
				if (items[i].equals("不限")) {
					hasUnlimitedOption = true;
					unlimitedIndex = i;
					
					if (select.size() == 0) {
						this.selectedIndices.add(unlimitedIndex);
					}
				}
			}
		}
		
		refreshSelectText();
		titleView.setText(title);
	}
	
	/**
	 * 刷新文本
	 */
	final void refreshSelectText() {
		// displayValues falls back to items, and each selected index must be a valid position in
		// whichever array is used. Example: selection {1, 3} with items {"不限","A","B","C"} shows
		// the two names joined by one "/", in the set's iteration order.
		if(displayValues == null) {
			displayValues = items;
		}
		int i = 0;
		StringBuffer buf = new StringBuffer();
		for (Integer selectedIndex : selectedIndices) {
			buf.append(displayValues[selectedIndex]);
			if (i < selectedIndices.size() - 1)
				buf.append("/");
			i++;
		}
		selectView.setText(buf.toString());
	}
	
	@Override
	public void reset() {
		// With a "不限" option the row returns to that single choice; otherwise the selection ends
		// empty and the summary text blank.
		selectedIndices.clear();
		if (hasUnlimitedOption) {
			selectedIndices.add(unlimitedIndex);
		}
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
	
	public String[] getDisplaySelectValueArray() {
		return displayValues;
	}
	
	@Override
	public String getFilterValue() {
		// Selected positions joined by commas, e.g. {0, 2} gives "0,2" in iteration order; an
		// empty or null set gives an empty string.
		int i = 0;
		StringBuffer buf = new StringBuffer();
		if (selectedIndices != null) {
			for (Integer selectedIndex : selectedIndices) {
				buf.append(selectedIndex);
				
				if (i < selectedIndices.size() - 1) {
					buf.append(",");
				}
				
				i++;
			}
		}
		
		return buf.toString();
	}
	
	@Override
	public void onClick(View v) {
		if(v == titleLayout) {
			
			
			// siblingItems is the parent's shared multi-select list, which includes this row,
			// hence the identity check.
			for(int i = 0;i < siblingItems.size();i++) {
				final MultiSelectFilterItem stallModel = siblingItems.get(i);
				if(stallModel != MultiSelectFilterItem.this) {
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
	
	/**
	 * Replaces the array used for the summary; the text already shown is rebuilt only on the next
	 * refreshSelectText, and null makes that refresh fall back to items.
	 */
	public void setDisplaySelectValueArray(String[] array) {
		this.displayValues = array;
	}

	public void setParentView(CommonFilterLayout filterLayout) {
		siblingItems = filterLayout.getCommonFilterMultiSelectItemList();
	}
	
	/**
	 * 显示选中效果
	 * @param array 选中的值
	 */
	public void setShowSelectStyle(String[] array) {
		this.displayValues = array;
		
	}
}
