package com.qualerel.train.payment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the three views of one row, stored with setTag by CommonCardAdapter.
 */
public final class CommonCardViewHolder
{

    public CommonCardViewHolder(CommonCardListActivity activity)
    {
        super();
        this.activity = activity;
    }

    public ImageView checkImage;
    public RelativeLayout itemLayout;
    public TextView titleText;
    final CommonCardListActivity activity;
}
