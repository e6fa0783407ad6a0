/*
 * Holds one passenger row's icon, row view and passenger. A click opens a centered confirm dialog,
 * and its PassengerDeleteDialogListener reads these fields to delete the row.
 */
package com.qualerel.train.train;

import android.view.View;
import android.widget.ImageView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyTrain.TrainOrderSubmitReqBody;

/**
 * 乘客删除
 * 
 * 
 */
class PassengerDeleteClickListener implements View.OnClickListener {

	final TrainWriteOrderActivity activity;

	/**
	 * The icon's tags (row position, selection index, contact) are read back by the dialog
	 * listener.
	 */
	final ImageView iconView;
	final View rowView;
	final TrainOrderSubmitReqBody.Passenger passenger;

	PassengerDeleteClickListener(TrainWriteOrderActivity activity, ImageView iconView, View rowView, TrainOrderSubmitReqBody.Passenger passenger) {
		this.activity = activity;
		this.iconView = iconView;
		this.rowView = rowView;
		this.passenger = passenger;
	}

	@Override
	public void onClick(View v) {
		new MessageDialog2(activity, new PassengerDeleteDialogListener(this),
				View.VISIBLE, "确定要删除吗？", "取消", "确定").showCenteredHideClose();
	}
}
