package com.qualerel.train.common.filter.data;

/**
 * One row of a CommonFilterLayout, by its title; the subclasses say which kind of row.
 */
public abstract class FilterData {
	private final String title;

	protected FilterData(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
