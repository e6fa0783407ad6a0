/*
 * Confirm handler for removing a common card: on the right button it asks the activity to delete
 * the card at the stored position.
 */
package com.qualerel.train.payment;

import com.qualerel.dialog.ButtonClickListener;

class CommonCardDeleteListener implements ButtonClickListener
{

    CommonCardDeleteListener(CommonCardListActivity activity, int position)
    {
        super();
        this.activity = activity;
        this.position = position;
    }

    public void onButtonClick(String button)
    {
        if(!button.equals("BTN_LEFT") && button.equals("BTN_RIGHT"))
        {
            // The name is read when the button is clicked, not when the dialog was opened.
            String cardTypeName = activity.creditCardList.get(position).getCreditCardTypeName();
            activity.deleteCard(cardTypeName);
        }
    }

    final CommonCardListActivity activity;
    final int position;
}
