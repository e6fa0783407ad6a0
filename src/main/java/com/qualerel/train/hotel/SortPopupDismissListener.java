/*
 * Hides the background overlay view whenever the sort popup is dismissed, including outside taps
 * and back presses.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.widget.PopupWindow;

class SortPopupDismissListener
	implements PopupWindow.OnDismissListener
{
	final HotelTuanGouActivity activity;
	
	SortPopupDismissListener(HotelTuanGouActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onDismiss() {
		activity.bg_popupWindow.setVisibility(View.GONE);
	}	
}
