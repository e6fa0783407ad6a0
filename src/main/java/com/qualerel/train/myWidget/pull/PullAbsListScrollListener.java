/*
 * Adds no methods to AbsListView.OnScrollListener; implementers supply its scroll callbacks.
 */
package com.qualerel.train.myWidget.pull;

import android.widget.AbsListView;

public interface PullAbsListScrollListener extends AbsListView.OnScrollListener{
	
}
