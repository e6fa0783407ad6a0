/*
 * Builds each kind of filter row for CommonFilterLayout, which sits in the same package and so can
 * reach the rows' protected constructors. The ByResId variants first load the options from a
 * string-array resource and then call the same constructors as the inline-array variants, so both
 * paths give identical rows.
 */
package com.qualerel.train.common.filter;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;

/**
 * Filter item工厂
 * 
 */
public class FilterViewFactory {

	public CheckBoxFilterItem createCheckBoxItem(Context context, String title, boolean isChecked) {
		return new CheckBoxFilterItem(context, title, isChecked);
	}
	
	public ImageTextFilterItem createImageTextItem(Context context, String title, 
			String defaultValue, Intent intent, int requestCode) {
		return new ImageTextFilterItem(context, title, defaultValue, intent, requestCode);
	}
	
	/**
	 * getStringArray throws Resources.NotFoundException when the id names no string array.
	 */
	public MultiSelectFilterItem createMultiSelectItemByResId(
			Context context, int resArrayId, String txtTitle) {
		final String[] contentArray = context.getResources().getStringArray(resArrayId);
		return new MultiSelectFilterItem(context, contentArray, txtTitle);
	}
	
	/**
	 * The selection set is passed through unchanged; the row keeps it as its live selection state.
	 */
	public MultiSelectFilterItem createMultiSelectItemByResIdWithSelection(
			Context context, int resArrayId, String txtTitle, HashSet<Integer> selectedValue) {
		final String[] contentArray = context.getResources().getStringArray(resArrayId);
		return new MultiSelectFilterItem(context, contentArray, txtTitle, selectedValue);
	}
	
	public MultiSelectFilterItem createMultiSelectItem(Context context, String[] itemArray, String title) {
		return new MultiSelectFilterItem(context, itemArray, title);
	}
	
	public MultiSelectFilterItem createMultiSelectItemWithSelection(
			Context context, String[] itemArray, String title, HashSet<Integer> selectedValue) {
		return new MultiSelectFilterItem(context, itemArray, title, selectedValue);
	}
	
	/**
	 * value is the starting selected index and must fall within the loaded array, since the row
	 * reads that element at once.
	 */
	public SingleSelectFilterItem createSingleSelectItemByResId(
			Context context, int resArrayId, String txtTitle, int value) {
		final String[] contentArray = context.getResources().getStringArray(resArrayId);
		return new SingleSelectFilterItem(context, contentArray, txtTitle, value);
	}
	
	public SingleSelectFilterItem createSingleSelectItem(Context context, String[] array, 
			String title, int value) {
		return new SingleSelectFilterItem(context, array, title, value);
	}
}
