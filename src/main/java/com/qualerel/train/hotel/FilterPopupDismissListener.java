/*
 * Hides the background overlay view behind the filter popup whenever that popup is dismissed.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.widget.PopupWindow;

class FilterPopupDismissListener
	implements PopupWindow.OnDismissListener
{
	final HotelTuanGouActivity activity;
	
	FilterPopupDismissListener(HotelTuanGouActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onDismiss() {
        activity.bg_popupWindow.setVisibility(View.GONE);		
	}
}
