/*
 * Holds the text views of one flight order row, so OrderFlightAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.qualerel.train.common;

import android.widget.TextView;

public final class OrderItemViewHolder {
    public TextView startTimeText;
    public TextView locationText;	//行程
    public TextView priceText;
    public TextView stateText;
    public TextView timeText;
    public TextView dcText;

    final OrderListFlight orderList;

    public OrderItemViewHolder(OrderListFlight orderList) {
        this.orderList = orderList;
    }
}
