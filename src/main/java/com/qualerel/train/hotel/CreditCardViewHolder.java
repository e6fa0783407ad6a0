/*
 * Holds the title TextView of one credit card row so getView can reuse it from the view tag.
 */
package com.qualerel.train.hotel;

import android.widget.TextView;

class CreditCardViewHolder {
    final HotelOrderCreditCardSelectActivity activity;
    TextView titleView;

    CreditCardViewHolder(HotelOrderCreditCardSelectActivity activity) {
        this.activity = activity;
    }
}
