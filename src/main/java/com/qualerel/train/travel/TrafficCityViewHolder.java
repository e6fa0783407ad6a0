/*
 * Holds the name text and checkmark image of one destination row, cached as the row view's tag by
 * TrafficCityAdapter.
 */
package com.qualerel.train.travel;

import android.widget.ImageView;
import android.widget.TextView;

public final class TrafficCityViewHolder
{
    public TextView text;
    
    public ImageView checkbox;
    
    final DestinationSelectPopup owner;
    
    public TrafficCityViewHolder(DestinationSelectPopup activity)
    {
        this.owner = activity;
    }
}
