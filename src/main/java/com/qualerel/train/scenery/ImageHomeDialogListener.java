/*
 * Dialog choice handler that opens MyImageHomeActivity for the activity's scenery and waits for
 * its result under request code 100.
 */
package com.qualerel.train.scenery;

import android.content.DialogInterface;
import android.content.Intent;

class ImageHomeDialogListener implements DialogInterface.OnClickListener {
	final SceneryImageMainActivity activity;

	ImageHomeDialogListener(SceneryImageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		Intent intent = new Intent(activity,
				MyImageHomeActivity.class);
		intent.putExtra("sceneryId", activity.sceneryId);
		// Only choices 0 and 1 put an "action" extra; any other index starts the screen without
		// one.
		if (which == 0) {
			intent.putExtra("action", 0);
		} else if (which == 1) {
			intent.putExtra("action", 1);
		}
		activity.startActivityForResult(intent, 100);

	}
}
