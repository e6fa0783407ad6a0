/*
 * Confirmation dialog listener: "BTN_RIGHT" looks up the receiver id at the stored position and
 * passes it to removeReciver, while "BTN_LEFT" and other flags do nothing.
 */
package com.qualerel.train.hotel;

import com.qualerel.dialog.ButtonClickListener;

class RemoveReceiverDialogListener implements ButtonClickListener {
	final HotelAddressListActivity activity;
	final int position;
	RemoveReceiverDialogListener(HotelAddressListActivity activity, int position) {

		this.activity = activity;
		this.position = position;
	}
	@Override
	public void onButtonClick(String strBtnFlag) {
		if (strBtnFlag.equals("BTN_LEFT")) {

		} else if (strBtnFlag.equals("BTN_RIGHT")) {


			// position is fixed when the listener is built, so receiverList must not have shifted
			// since then, or another receiver's id is removed.
			String id = this.activity.receiverList.get(this.position).getId();
			this.activity.removeReciver(id);
		}
	}
}
