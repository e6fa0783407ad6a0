/*
 * Drives the contextual action bar used to select and delete scenery pictures; ending the mode,
 * through delete or otherwise, clears the selection on the owning fragment.
 */
package com.qualerel.train.scenery.list;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.ActionMode.Callback;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

class ImageActionModeCallback implements Callback {
	final SceneryImageFragment owner;

	ImageActionModeCallback(SceneryImageFragment sceneryImageFragment) {
		owner = sceneryImageFragment;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		boolean handled = false;
		if (item.getItemId() == R.id.delete) {
			AppUtils.logEventType0(owner.activity, 4171, null);
			// Deletes the selected pictures, then finishes the mode, which runs
			// onDestroyActionMode to reset the selection.
			owner.deleteSelected();
			mode.finish();
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		mode.getMenuInflater().inflate(R.menu.menu_scenery_image_delete, menu);
		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		// Clearing actionMode lets the next long press start a new mode, and the redraw hides the
		// checkboxes.
		owner.actionMode = null;
		owner.selectMode = false;
		owner.selectedPositions.clear();
		owner.selectedImageIds.clear();
		owner.adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returns false because the menu needs no update after creation.
		return false;
	}
}
