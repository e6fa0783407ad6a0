/*
 * Shows a stopover message in an HTML notice dialog. A new dialog is built on each tap, holding
 * the message given at construction.
 */
package com.qualerel.train.common;

import android.view.View;

import com.qualerel.dialog.HtmlNoticeDialog;

class StopoverInfoClickListener implements View.OnClickListener {

	final OrderInterFlightDetailActivity activity;

	final String message;

	StopoverInfoClickListener(OrderInterFlightDetailActivity activity, final String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		final HtmlNoticeDialog dialog = new HtmlNoticeDialog(activity);
		dialog.setTitleText("经停信息");
		dialog.setContentText(message);
		dialog.show();
	}

}
