/*
 * Bottom popup that offers a refund or a ticket change for a flight order. The host activity must
 * be an OrderFlightDetail. The constructor casts the activity to it, and it receives the choice as
 * 0 for refund or 1 for change. Every dismiss also calls its dismissPopupbg.
 */
package com.qualerel.train.myWidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.common.OrderFlightDetail;

public class RefundPopupWindow extends PopupWindow implements View.OnClickListener {

	private OrderFlightDetail flightDetail;
	private LayoutInflater inflater;

	View contentView;
	private TextView changeTicketButton;
	private TextView refundTicketButton;

	public RefundPopupWindow(Activity activity) {
		super(activity);
		// Any other kind of activity fails here with a ClassCastException.
		flightDetail = (OrderFlightDetail) activity;

		inflater = (LayoutInflater) flightDetail
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(
				R.layout.popupwindow_refund_flight_ticket, null);
		// The content view must be installed before the buttons are looked up in it.
		setupContent();
		setupButtons();
	};

	private void setupButtons() {
		refundTicketButton = (TextView) contentView
				.findViewById(R.id.tv_refund_ticket);
		refundTicketButton.setOnClickListener(this);

		changeTicketButton = (TextView) contentView
				.findViewById(R.id.tv_change_ticket);
		changeTicketButton.setOnClickListener(this);
	}

	private void setupContent() {
		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(flightDetail.getResources()
				.getColor(android.R.color.transparent)));
		contentView.setOnTouchListener(new RefundPopupTouchListener(this));
	}

	@Override
	public void dismiss() {
		flightDetail.dismissPopupbg();
		super.dismiss();
	};

	@Override
	public void onClick(View view) {
		// The popup closes before the activity acts on the choice.
		dismiss();
		// Views are compared by identity against the two stored buttons; other clicks only
		// dismiss.
		if (view == refundTicketButton) {
			flightDetail.choiceRefundMode(0);
		} else if (view == changeTicketButton) {
			flightDetail.choiceRefundMode(1);
		}
	}

}
