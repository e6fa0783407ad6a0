/*
 * Dialog cancel listener that does nothing when the dialog is cancelled.
 */
package com.qualerel.util;

import android.content.DialogInterface;

final class NoOpCancelListener implements DialogInterface.OnCancelListener {

	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
