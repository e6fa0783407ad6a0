/*
 * Deletes a passenger after the right button confirms; the left button does nothing. It restyles
 * the new last row and removes the row view and the passenger. It then drops the matching
 * selection index and contact, picks a new adult passenger if needed, and recalculates the price.
 */
package com.qualerel.train.train;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.ReqBodyTrain.TrainOrderSubmitReqBody;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

/**
 * 乘客删除
 * 
 * 
 */
class PassengerDeleteDialogListener implements ButtonClickListener {

	final PassengerDeleteClickListener deleteClick;

	PassengerDeleteDialogListener(PassengerDeleteClickListener click) {
		deleteClick = click;
	}

	@Override
	public void onButtonClick(String action) {
		if (action.equals("BTN_LEFT")) {
		} else if (action.equals("BTN_RIGHT")) {
			AppUtils.logEventType3(deleteClick.activity, 7009, null);

			// The tag stored under the item layout id holds the row's position, which is compared
			// with the child count to find out whether this is the last row.
			int index = (Integer) deleteClick.iconView
					.getTag(R.layout.train_writer_order_add_passenger_item);
			// This must run before removeView, while the count still includes this row. For
			// example, deleting row 3 of 3 gives the child at index 1 the bottom-cell background,
			// and a single row (index 1) is skipped.
			if (index > 1
					&& index == deleteClick.activity.passengerContainer
							.getChildCount()) {
				deleteClick.activity.passengerContainer.getChildAt(
						deleteClick.activity.passengerContainer
								.getChildCount() - 1 - 1).setBackgroundResource(
						R.drawable.cell_searchbottom_up);
			}

			deleteClick.activity.passengerContainer.removeView(deleteClick.rowView);
			deleteClick.activity.submitBody.getPassengers().remove(deleteClick.passenger);

			if (deleteClick.activity.selectIndexList != null) {
				// The cast to Integer makes remove(Object) drop the matching value, not the
				// element at that position.
				deleteClick.activity.selectIndexList
						.remove((Integer) deleteClick.iconView
								.getTag(R.id.train_writer_order_add_passenger_item_rubbish));
			}
			if (deleteClick.activity.contactList != null) {
				deleteClick.activity.contactList.remove(deleteClick.iconView.getTag());
			}

			// 删除的是成人乘客时，改用剩余乘客中第一个非 "1" 类型的乘客
			if (deleteClick.activity.adultPassenger == deleteClick.passenger) {
				deleteClick.activity.adultPassenger = null;

				for (TrainOrderSubmitReqBody.Passenger obj : deleteClick.activity.submitBody
						.getPassengers()) {
					if (!"1".equals(obj.getPassenType())) {
						deleteClick.activity.adultPassenger = obj;
						break;
					}
				}

			}

			// The price is recalculated last, so it sees the final passenger list and adult
			// passenger.
			deleteClick.activity.updatePrice();
		}
	}
}
