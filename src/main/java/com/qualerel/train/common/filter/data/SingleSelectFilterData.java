package com.qualerel.train.common.filter.data;

/**
 * A row with options of which one is chosen: the options and the chosen index. No string array
 * resource is used (arrayResId 0).
 */
public class SingleSelectFilterData extends FilterData {
	private final String[] items;
	private final int arrayResId;
	private final int selectIndex;

	public SingleSelectFilterData(String[] items, String title, int selectIndex) {
		super(title);
		this.items = items;
		this.arrayResId = 0;
		this.selectIndex = selectIndex;
	}

	public String[] getItems() {
		return items;
	}

	public int getArrayResId() {
		return arrayResId;
	}

	public int getSelectIndex() {
		return selectIndex;
	}
}
