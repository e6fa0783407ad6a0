/*
 * Holds one payment row's views, cached in the row's tag by PaymentAdapter so recycled rows skip
 * findViewById; logoImage is found but not set there.
 */
package com.qualerel.train.flight;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PaymentViewHolder
{
    public TextView descText;
    public ImageView iconImage;
    public RelativeLayout itemLayout;
    public ImageView logoImage;
    public TextView remarkText;
    public TextView huiText;
    final FlightChoosePaymentActivity activity;
    
    public PaymentViewHolder(final FlightChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
