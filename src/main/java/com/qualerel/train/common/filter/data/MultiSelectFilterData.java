package com.qualerel.train.common.filter.data;

import java.util.HashSet;

/**
 * A row with several options that may be chosen together: the options and the chosen indexes
 * (shared with the caller). No string array resource is used (arrayResId 0).
 */
public class MultiSelectFilterData extends FilterData {
	private final String[] items;
	private final int arrayResId;
	private final HashSet<Integer> selection;

	public MultiSelectFilterData(String[] items, String title, HashSet<Integer> selection) {
		super(title);
		this.items = items;
		this.arrayResId = 0;
		this.selection = selection;
	}

	public String[] getItems() {
		return items;
	}

	public int getArrayResId() {
		return arrayResId;
	}

	public HashSet<Integer> getSelection() {
		return selection;
	}

	/** The texts shown for the chosen options: the options themselves. */
	public String[] getDisplayValues() {
		return items;
	}
}
