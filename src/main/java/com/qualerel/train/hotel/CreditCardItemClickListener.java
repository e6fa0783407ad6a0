/*
 * Returns the tapped card to the calling screen with result code 110 and closes the picker. The
 * extra selKey always holds the row position.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CreditCardItemClickListener implements AdapterView.OnItemClickListener {
    final HotelOrderCreditCardSelectActivity activity;

    CreditCardItemClickListener(HotelOrderCreditCardSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("selKey", position);
        // The branches check cardNames, then bankCards, then alwayUseCards; only the bankCards
        // branch also adds bankCardId. The position must be valid in whichever list is read.
        if (activity.cardNames != null && !activity.cardNames.isEmpty()) {
            intent.putExtra("selValue", activity.cardNames.get(position));
        } else if (activity.bankCards != null) {
            intent.putExtra("selValue", activity.bankCards.get(position).getCardName());
            intent.putExtra("bankCardId", activity.bankCards.get(position).getCardId());
        } else {
            intent.putExtra("selValue", activity.alwayUseCards.get(position).toString());
        }
        activity.setResult(110, intent);
        activity.finish();
    }
}
