package com.qualerel.train.myWidget;

import android.content.Context;
import android.widget.ListView;

/**
 * The option list of an ExpandDownView: all rows at full height, since the filter sits in a
 * scrolling menu.
 */
class ExpandListView extends ListView {
	final ExpandDownView expandView;

	ExpandListView(ExpandDownView expandView, Context context) {
		super(context);
		this.expandView = expandView;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
