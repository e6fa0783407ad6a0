/*
 * Holds the views of one payment-method row, found once at inflate time, so PaymentMethodAdapter
 * can rebind recycled rows without repeating findViewById.
 */
package com.qualerel.train.flight;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PaymentMethodViewHolder {
    public TextView descText;
    public TextView remarkText;
    public ImageView payImage;
    public TextView discountText;
    public ImageView payIcon;
    public RelativeLayout itemLayout;
    final FlightInternationalChoosePaymentActivity activity;

    public PaymentMethodViewHolder(FlightInternationalChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
