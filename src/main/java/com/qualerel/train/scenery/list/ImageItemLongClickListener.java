/*
 * Starts picture selection mode on a long press and redraws the grid to show checkboxes; while a
 * mode is already active it returns false, leaving the press unconsumed.
 */
package com.qualerel.train.scenery.list;

import android.view.View;
import android.widget.AdapterView;

class ImageItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final SceneryImageFragment owner;

	ImageItemLongClickListener(SceneryImageFragment sceneryImageFragment) {
		owner = sceneryImageFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		boolean handled = true;
		if (owner.actionMode != null) {
			handled = false;
		} else {
			owner.actionMode = owner.activity
					.startActionMode(owner.actionModeCallback);
			owner.selectMode = true;
			owner.adapter.notifyDataSetChanged();
		}
		return handled;
	}
}
