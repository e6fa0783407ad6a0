package com.qualerel.train.payment;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.Flight.CreditCardTypeListObject;

/**
 * position is captured at long press. The card name is read only on confirmation, so position must
 * still be in range then.
 */
class CommonCardDeleteListener implements ButtonClickListener
{

    CommonCardDeleteListener(CommonCardListActivity commoncardlistactivity, int i)
    {
        super();
        activity = commoncardlistactivity;
        position = i;
    }

    public void onButtonClick(String s)
    {
        if(!s.equals("BTN_LEFT") && s.equals("BTN_RIGHT"))
        {
            String s1 = ((CreditCardTypeListObject)activity.creditCardList.get(position)).getCreditCardTypeName();
            activity.deleteCard(s1);
        }
    }

    final CommonCardListActivity activity;
    final int position;
}
