/*
 * Button listener for HotelCommentsActivity dialogs; onButtonClick ignores every flag, so pressing
 * any button triggers no action here.
 */
package com.qualerel.train.hotel;

import com.qualerel.dialog.ButtonClickListener;

class HotelCommentsNoOpListener implements ButtonClickListener {
	final HotelCommentsActivity activity;
	HotelCommentsNoOpListener(HotelCommentsActivity activity) {
		
		this.activity = activity;
	}
	@Override
    public void onButtonClick(String strBtnFlag) {
    }
	
}
