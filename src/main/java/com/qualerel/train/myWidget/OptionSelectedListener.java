package com.qualerel.train.myWidget;

import android.view.View;

/**
 * Told when an option of an ExpandDownView is selected or unselected.
 */
public interface OptionSelectedListener {
	void onOptionSelected(View parentView, View optionView, int index);

	void onOptionUnselected(View parentView, View optionView, int index);
}
