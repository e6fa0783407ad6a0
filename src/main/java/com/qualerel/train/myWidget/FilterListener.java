package com.qualerel.train.myWidget;

import android.view.View;
import android.widget.ImageView;

/**
 * Keeps an ExpandDownView's rows in step with its choices: the check images, the summary of the
 * chosen options in the parent row, the parent's arrow, and the parent's own check when it is a
 * plain button. A single choice closes the list.
 */
class FilterListener implements OptionSelectedListener, ParentSelectedListener {
	final ExpandDownView expandView;

	FilterListener(ExpandDownView expandView) {
		this.expandView = expandView;
	}

	private void refreshChoices() {
		FilterAdapter<Object> adapter = expandView.getDefaultAdapter();
		if (adapter == null || adapter.getItems() == null) {
			return;
		}
		adapter.notifyDataSetChanged();
		Integer[] selected = expandView.getSelectedArray();
		java.util.Arrays.sort(selected);
		expandView.setFilterSelectedOptionsInParent(ExpandDownView.joinOptionNames(adapter.getItems(), selected));
	}

	@Override
	public void onOptionSelected(View parentView, View optionView, int index) {
		refreshChoices();
		if (!expandView.isMultipleChoice() && expandView.isExpanded()) {
			expandView.hideList();
		}
	}

	@Override
	public void onOptionUnselected(View parentView, View optionView, int index) {
		refreshChoices();
	}

	@Override
	public void onParentSelected(View parentView) {
		if (parentView != null && parentView.getTag() instanceof ImageView) {
			((ImageView) parentView.getTag()).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onParentDeselected(View parentView) {
		if (parentView != null && parentView.getTag() instanceof ImageView) {
			((ImageView) parentView.getTag()).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onExpandStateChanged(View parentView) {
		if (parentView != null && parentView.getTag() instanceof FilterViewHolder) {
			FilterViewHolder holder = (FilterViewHolder) parentView.getTag();
			FilterAdapter<Object> adapter = expandView.getDefaultAdapter();
			if (holder.arrowImage != null && adapter != null) {
				holder.arrowImage.setImageResource(expandView.isExpanded() ? adapter.getExpandedImage()
						: adapter.getUnexpandedImage());
			}
		}
	}
}
