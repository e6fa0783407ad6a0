package com.qualerel.train.common.filter.data;

/**
 * A row with a check box.
 */
public class CheckBoxFilterData extends FilterData {
	private final boolean checked;

	public CheckBoxFilterData(String title, boolean checked) {
		super(title);
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}
}
