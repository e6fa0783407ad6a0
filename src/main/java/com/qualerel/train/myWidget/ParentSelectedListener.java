package com.qualerel.train.myWidget;

import android.view.View;

/**
 * Told when the parent row of an ExpandDownView is chosen, cleared, or its list opens or closes.
 */
public interface ParentSelectedListener {
	void onParentSelected(View parentView);

	void onParentDeselected(View parentView);

	void onExpandStateChanged(View parentView);
}
