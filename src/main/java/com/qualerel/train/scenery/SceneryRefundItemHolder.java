/*
 * Caches the title, subtitle and checkbox views of one refund person row, tied to its
 * RefundPeopleAdapter.
 */
package com.qualerel.train.scenery;

import android.widget.CheckBox;
import android.widget.TextView;

class SceneryRefundItemHolder {
    TextView titleView;
    TextView subtitleView;
    CheckBox checkBox;
    final RefundPeopleAdapter owner;

    SceneryRefundItemHolder(RefundPeopleAdapter owner) {
        this.owner = owner;
    }
}
