package com.qualerel.train.hotel;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.util.AppUtils;

/**
 * Handles the buttons of the delete confirmation dialog for one row, whose position is fixed when
 * the long press opens the dialog.
 */
class CreditCardDeleteListener implements ButtonClickListener {
    final CreditCardLongClickListener owner;
    final int position;

    CreditCardDeleteListener(CreditCardLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        // Only the BTN_RIGHT tag deletes; any other tag does nothing. The card's text from
        // alwayUseCards at that position is passed to deleteCard, and event 2106 is logged.
        if (!buttonTag.equals("BTN_LEFT") && buttonTag.equals("BTN_RIGHT")) {
            owner.activity.selectedIndex = position;
            owner.activity.deleteCard(owner.activity.alwayUseCards.get(owner.activity.selectedIndex).toString());
            AppUtils.logEventType0(owner.activity, 2106, null);
        }
    }
}
