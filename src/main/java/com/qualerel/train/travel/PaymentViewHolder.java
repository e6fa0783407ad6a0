/*
 * Caches the child views of one payment row so PaymentMethodAdapter binds recycled rows without
 * repeated findViewById calls; it keeps the adapter that created it.
 */
package com.qualerel.train.travel;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 支付方式列表项-ViewHolder
 */
class PaymentViewHolder {
    final PaymentMethodAdapter adapter;

    RelativeLayout contentLayout;
    ImageView iconView;
    TextView nameView;
    TextView descView;
    TextView promoView;

    PaymentViewHolder(PaymentMethodAdapter pma) {
        this.adapter = pma;
    }
}
