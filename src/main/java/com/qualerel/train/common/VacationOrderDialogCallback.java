/*
 * Button listener holding OrderVacationDetail; the "BTN_LEFT" and "BTN_RIGHT" branches both do
 * nothing.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

class VacationOrderDialogCallback implements ButtonClickListener {
	final OrderVacationDetail detail;

	VacationOrderDialogCallback(OrderVacationDetail orderVacationDetail) {
		this.detail = orderVacationDetail;
	}

	@Override
	public void onButtonClick(String buttonTag) {
		if (buttonTag.equals("BTN_LEFT")) {

		}
		if (buttonTag.equals("BTN_RIGHT")) {
		}
	}
}
