/*
 * Holds the five views of one list row, looked up once so bindLine can fill them without searching
 * again.
 */
package com.qualerel.train.vacation;

import android.widget.ImageView;
import android.widget.TextView;

class VacationListItemHolder {
	public ImageView image;
	public TextView name;
	public TextView price;
	public TextView bookCount;
	public TextView comment;
	final VacationListFragment fragment;

	VacationListItemHolder(VacationListFragment parent) {
		fragment = parent;
	}
}
