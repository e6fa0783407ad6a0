/*
 * Toggles one option of a multi-select row and keeps its "不限" entry consistent, then updates the
 * row's summary text and list.
 */
package com.qualerel.train.common.filter;

import android.view.View;

class MultiSelectClickListener implements View.OnClickListener {
	
	final MultiSelectAdapter adapter;

	final int position;

	MultiSelectClickListener(MultiSelectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.owner.selectedIndices.contains(position)) {
			adapter.owner.selectedIndices.remove(position);
		} else {
			adapter.owner.selectedIndices.add(position);
		}
		
		// Example with items {"不限","A","B","C"} and unlimitedIndex 0: from {0}, tapping A, B, C
		// gives {1}, {1,2}, then {1,2,3} matches length - 1 and becomes {0}; deselecting the last
		// option, or tapping 不限, also gives {0}.
		if (adapter.owner.hasUnlimitedOption) {
			if (position != 0) {
				adapter.owner.selectedIndices.remove(adapter.owner.unlimitedIndex);
			}
			if (position == adapter.owner.unlimitedIndex
					|| adapter.owner.selectedIndices.size() == 0// 没有数据
					|| adapter.owner.selectedIndices.size() == adapter.owner.items.length - 1) {
				adapter.owner.selectedIndices.clear();
				adapter.owner.selectedIndices.add(adapter.owner.unlimitedIndex);
			}
		}
		adapter.owner.refreshSelectText();
		adapter.notifyDataSetChanged();
	}
}
