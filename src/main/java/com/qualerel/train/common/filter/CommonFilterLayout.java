/*
 * Vertical host that turns a list of filter descriptions into filter rows and collects their
 * values. setFilterData hands each description to addFilterItem, which picks the row type by the
 * description's class, builds it through FilterViewFactory, wires it to this layout and appends it
 * as a child. Single- and multi-select rows are also kept in per-type lists, which those rows read
 * back as their sibling groups, and in itemRows, which setVisible uses to expand or collapse them.
 * reset and getValueMap walk the children in order, so every child must implement FilterItem.
 */
package com.qualerel.train.common.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;

import com.qualerel.train.common.filter.data.CheckBoxFilterData;
import com.qualerel.train.common.filter.data.FilterData;
import com.qualerel.train.common.filter.data.ImageTextFilterData;
import com.qualerel.train.common.filter.data.MultiSelectFilterData;
import com.qualerel.train.common.filter.data.SingleSelectFilterData;

import java.util.ArrayList;
import java.util.HashMap;

public class CommonFilterLayout extends LinearLayout {

	private Context context;
	
	public CommonFilterLayout(Context context) {
		super(context);
		this.context = context;
	}

	public CommonFilterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public CommonFilterLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	private FilterViewFactory filterFactory = new FilterViewFactory();
	
	/**
	 * Single-select rows in insertion order; each such row holds this same list as the group it
	 * collapses when its title is tapped.
	 */
	private ArrayList<SingleSelectFilterItem> normalItemList = new ArrayList<SingleSelectFilterItem>();
	private ArrayList<MultiSelectFilterItem> multiSelectItemList = new ArrayList<MultiSelectFilterItem>();

	/**
	 * Expandable rows (single- and multi-select) in the order added; check-box and image-text rows
	 * never go here, so setVisible indices count only expandable rows.
	 */
	private ArrayList<LinearLayout> itemRows = new ArrayList<LinearLayout>();
	
	/**
	 * Image-text rows keyed by their request code; a repeated code replaces the earlier map entry
	 * while both rows stay on screen.
	 */
	private HashMap<Integer, ImageTextFilterItem> idItemMap = new HashMap<Integer, ImageTextFilterItem>();
	
	/**
	 * Builds at most one row; a description whose class matches no branch, or whose source fields
	 * fail the checks below, leaves row null and adds nothing.
	 */
	private void addFilterItem(FilterData filterData) {
		LinearLayout row = null;
		
		if(filterData instanceof CheckBoxFilterData) {
			CheckBoxFilterData checkBoxFilterData = (CheckBoxFilterData)filterData;
			row = filterFactory.createCheckBoxItem(context, checkBoxFilterData.getTitle(),
					checkBoxFilterData.isChecked());
			((CheckBoxFilterItem)row).setParentView(this);
		} else if(filterData instanceof ImageTextFilterData) {
			ImageTextFilterData imageTextFilterData = (ImageTextFilterData)filterData;
			row = filterFactory.createImageTextItem(context, imageTextFilterData.getTitle(), 
					imageTextFilterData.getValue(), imageTextFilterData.getIntent(), imageTextFilterData.getRequestCode());
			((ImageTextFilterItem)row).setParentView(this);
			idItemMap.put(imageTextFilterData.getRequestCode(), (ImageTextFilterItem)row);
		} else if(filterData instanceof MultiSelectFilterData) {
			MultiSelectFilterData multiSelectFilterData = (MultiSelectFilterData)filterData;
			// Exactly one item source must be given: an inline array with resource id 0, or a
			// resource id with a null array. Supplying both or neither creates no row.
			if(multiSelectFilterData.getArrayResId() == 0 
					&& multiSelectFilterData.getItems() != null) {
				// With no selection the row starts from an empty set, so a "不限" option becomes the
				// initial choice.
				if(multiSelectFilterData.getSelection() == null) {
					row = filterFactory.createMultiSelectItem(context, multiSelectFilterData.getItems(),
							multiSelectFilterData.getTitle());
					multiSelectItemList.add((MultiSelectFilterItem)row);
					itemRows.add(((MultiSelectFilterItem)row));
					((MultiSelectFilterItem)row).setParentView(this);
					
					((MultiSelectFilterItem)row).setDisplaySelectValueArray(multiSelectFilterData.getDisplayValues());
				} else {
					row = filterFactory.createMultiSelectItemWithSelection(context, multiSelectFilterData.getItems(),
							multiSelectFilterData.getTitle(), multiSelectFilterData.getSelection());
					((MultiSelectFilterItem)row).setDisplaySelectValueArray(multiSelectFilterData.getDisplayValues());
					multiSelectItemList.add((MultiSelectFilterItem)row);
					itemRows.add((MultiSelectFilterItem)row);
					((MultiSelectFilterItem)row).setParentView(this);
				}
			} else if(multiSelectFilterData.getArrayResId() != 0 && multiSelectFilterData.getItems() == null) {
				if(multiSelectFilterData.getSelection() == null) {
					row = filterFactory.createMultiSelectItemByResId(
							context, multiSelectFilterData.getArrayResId(), multiSelectFilterData.getTitle());
					((MultiSelectFilterItem)row).setDisplaySelectValueArray(multiSelectFilterData.getDisplayValues());
					multiSelectItemList.add((MultiSelectFilterItem)row);
					itemRows.add((MultiSelectFilterItem)row);
					((MultiSelectFilterItem)row).setParentView(this);
				} else {
					row = filterFactory.createMultiSelectItemByResIdWithSelection(
							context, multiSelectFilterData.getArrayResId(), multiSelectFilterData.getTitle(), multiSelectFilterData.getSelection());
					((MultiSelectFilterItem)row).setDisplaySelectValueArray(multiSelectFilterData.getDisplayValues());
					multiSelectItemList.add((MultiSelectFilterItem)row);				
					itemRows.add((MultiSelectFilterItem)row);
					((MultiSelectFilterItem)row).setParentView(this);
				}
			}
		} else if(filterData instanceof SingleSelectFilterData) {
		  SingleSelectFilterData normalSelectFilterData = (SingleSelectFilterData)filterData;
		  // Same source rule as the multi-select case; the two ifs below cannot both match.
		  if(normalSelectFilterData.getArrayResId() != 0
					&& normalSelectFilterData.getItems() == null) {
			  row = filterFactory.createSingleSelectItemByResId(
						context, normalSelectFilterData.getArrayResId(), normalSelectFilterData.getTitle(),
						normalSelectFilterData.getSelectIndex());
			  ((SingleSelectFilterItem)row).setParentView(this);
				normalItemList.add((SingleSelectFilterItem)row);

				itemRows.add((SingleSelectFilterItem)row);
		  }
		  
		  if(normalSelectFilterData.getArrayResId() == 0
					&& normalSelectFilterData.getItems() != null) {
		  
				row = filterFactory.createSingleSelectItem(context, normalSelectFilterData.getItems(), 
						normalSelectFilterData.getTitle(), normalSelectFilterData.getSelectIndex());
				((SingleSelectFilterItem)row).setParentView(this);
				normalItemList.add((SingleSelectFilterItem)row);
				itemRows.add((SingleSelectFilterItem)row);
		  }
		  
		}
		if(row != null) {
			addView(row);
		}
	}
	
	public void reset() {
		// Delegates to every child, so a child that is not a FilterItem would throw
		// ClassCastException here.
		for(int i = 0;i < getChildCount();i++) {
			((FilterItem)getChildAt(i)).reset();
		}
	}
	
	public ArrayList<MultiSelectFilterItem> getCommonFilterMultiSelectItemList() {
		return multiSelectItemList;
	}
	
	public ArrayList<SingleSelectFilterItem> getCommonFilterNormalItemList() {
		return normalItemList;
	}
	
	/**
	 * Reused across calls: each getValueMap call clears and refills this same instance, so a
	 * previously returned map changes too.
	 */
	private SparseArray<String> valueMap = new SparseArray<String>();
	public SparseArray<String> getValueMap() {
		valueMap.clear();
		
		// Keys are child positions. Example: a checked check-box row followed by a single-select
		// row at index 2 gives {0: "true", 1: "2"}.
		for(int i = 0;i < getChildCount();i++) {
			final FilterItem filterItem = (FilterItem)getChildAt(i);
			valueMap.put(i, filterItem.getFilterValue());
		}
		
		return valueMap;
	}
	
	public void setFilterData(ArrayList<FilterData> filterDataList) {
		// Appends rows after any already present; nothing is cleared first.
		for(int i = 0;i < filterDataList.size();i++) {
			addFilterItem(filterDataList.get(i));
		}
	}
	
	/**
	 * index is a command: -1 expands all expandable rows, -2 collapses them, -3 expands the last
	 * one, 0 to size - 1 expands that row, and any other value does nothing. Unlike a title tap,
	 * expanding here leaves the other rows as they are.
	 */
	public void setVisible(int index) {
		// Returning early also keeps -3 from reading position -1.
		if(itemRows.size() == 0) {
			return;
		}
		if(-1 == index) { // 展开全部
			for(int i = 0;i < itemRows.size();i++) {
				LinearLayout temp = itemRows.get(i);
				if(temp instanceof SingleSelectFilterItem) {
					((SingleSelectFilterItem)temp).expand();
				} else if(temp instanceof MultiSelectFilterItem) {
					((MultiSelectFilterItem)temp).expand();
				}
			}
		} else if(-2 == index) { // 收起全部
			for(int i = 0;i < itemRows.size();i++) {
				LinearLayout temp = itemRows.get(i);
				if(temp instanceof SingleSelectFilterItem) {
					((SingleSelectFilterItem)temp).collapse();
				} else if(temp instanceof MultiSelectFilterItem) {
					((MultiSelectFilterItem)temp).collapse();
				}
			}
		} else if(-3 == index) { // 展开最后一个 
			LinearLayout temp = itemRows.get(itemRows.size() - 1);
			if(temp instanceof SingleSelectFilterItem) {
				((SingleSelectFilterItem)temp).expand();
			} else if(temp instanceof MultiSelectFilterItem) {
				((MultiSelectFilterItem)temp).expand();
			}
		} else if(index >= 0 && index < itemRows.size()){
			LinearLayout temp = itemRows.get(index);
			if(temp instanceof SingleSelectFilterItem) {
				((SingleSelectFilterItem)temp).expand();
			} else if(temp instanceof MultiSelectFilterItem) {
				((MultiSelectFilterItem)temp).expand();
			}
		}
	}
}
