/*
 * Keeps three lists of DisplayValueInfo options, two sets of integer ids, a minimum and maximum
 * value and a sort index in one serializable object. The lists and sets start null and are
 * returned as the stored objects, so edits made through a getter change this filter directly.
 */
package com.qualerel.train.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.ArrayList;
import com.qualerel.entity.ResBody.DisplayValueInfo;

/**
 * The holiday list filter: the option lists, the chosen days, price range, excluded types and the sort.
 */
public class ResultFilterInfo implements Serializable {

	private ArrayList<DisplayValueInfo> primaryValues;
	private ArrayList<DisplayValueInfo> secondaryValues;
	private ArrayList<DisplayValueInfo> tertiaryValues;
	/**
	 * Hash sets, so adding an id already present leaves a set unchanged; the same id may sit in
	 * both selectedIds and excludedIds, as nothing here keeps them apart.
	 */
	private HashSet<Integer> selectedIds;
	private HashSet<Integer> excludedIds;
	/**
	 * Both start at 0, and nothing keeps the minimum below the maximum.
	 */
	private int minValue;
	private int maxValue;
	private int sortIndex;

	public ArrayList<DisplayValueInfo> getPrimaryValues() {
		return primaryValues;
	}

	public void setPrimaryValues(ArrayList<DisplayValueInfo> primaryValues) {
		this.primaryValues = primaryValues;
	}

	public ArrayList<DisplayValueInfo> getSecondaryValues() {
		return secondaryValues;
	}

	public void setSecondaryValues(ArrayList<DisplayValueInfo> secondaryValues) {
		this.secondaryValues = secondaryValues;
	}

	public ArrayList<DisplayValueInfo> getTertiaryValues() {
		return tertiaryValues;
	}

	public void setTertiaryValues(ArrayList<DisplayValueInfo> tertiaryValues) {
		this.tertiaryValues = tertiaryValues;
	}

	public HashSet<Integer> getSelectedIds() {
		return selectedIds;
	}

	public void setSelectedIds(HashSet<Integer> selectedIds) {
		this.selectedIds = selectedIds;
	}

	public HashSet<Integer> getExcludedIds() {
		return excludedIds;
	}

	public void setExcludedIds(HashSet<Integer> excludedIds) {
		this.excludedIds = excludedIds;
	}

	public int getMinValue() {
		return minValue;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public int getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}
}
