/*
 * Caches the three text views and the two line layouts of one ticket office row, so
 * TicketOfficeAdapter can rebind a recycled row quickly.
 */
package com.qualerel.train.coach;

import android.widget.LinearLayout;
import android.widget.TextView;

public class TicketOfficeViewHolder {
    TextView       contactView;

    TextView       addressView;

    TextView       stationNameView;

    LinearLayout   addressLayout;

    LinearLayout   contactLayout;

    final TicketOfficeAdapter adapter;

    public TicketOfficeViewHolder(TicketOfficeAdapter adapter) {
        this.adapter = adapter;
    }
}
