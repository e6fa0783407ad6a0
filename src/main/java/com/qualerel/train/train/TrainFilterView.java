/*
 * Contract for a train filter view: load the filter list, set or read its SelectionGroup, and show
 * the content.
 */
package com.qualerel.train.train;

import com.qualerel.train.model.SelectionGroup;

/**
 * 列车过滤条件view
 */
public interface TrainFilterView {
	public void getFilterList();

	public void setFilterData(SelectionGroup filterList);

	public void showContent();
	
	public SelectionGroup getFilterData();
}
