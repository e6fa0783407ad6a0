/*
 * On a row tap, stores the position in the dialog, which notifies its callback, and then closes
 * the dialog.
 */
package com.qualerel.train.dialog;

import android.view.View;
import android.widget.AdapterView;

class PickerItemClickListener implements AdapterView.OnItemClickListener {
	
	final BottomPickerDialog dialog;
	
	PickerItemClickListener(BottomPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.setSelectedIndex(position);
		dialog.dismiss();
	}
}
