/*
 * Handles the delete-confirm dialog. For the right button it looks up the card type name at the
 * stored index in the activity's list and asks the activity to delete that card; any other button
 * does nothing.
 */
package com.qualerel.train.common.payment;

import com.qualerel.dialog.ButtonClickListener;

class CardDeleteConfirmListener implements ButtonClickListener {
	
	final int cardIndex;
	final CommonCreditCardListActivity activity;
	
	CardDeleteConfirmListener(CommonCreditCardListActivity activity, int cardIndex) {
		this.activity = activity;
		this.cardIndex = cardIndex;
	}

	@Override
	public void onButtonClick(String button) {
		if (!button.equals("BTN_LEFT") && button.equals("BTN_RIGHT")) {
			String cardType = activity.cardTypes.get(cardIndex).getCreditCardTypeName();
			activity.deleteCard(cardType);
		}
	}
}
