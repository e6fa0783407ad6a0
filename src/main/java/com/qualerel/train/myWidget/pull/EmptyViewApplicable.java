/*
 * Single-method contract; InternalListView implements it through ListView's own setEmptyView.
 */
package com.qualerel.train.myWidget.pull;

import android.view.View;

public interface EmptyViewApplicable {
	public void applyEmptyView(View view);

}
