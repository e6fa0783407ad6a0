/*
 * Click listener that forwards any click on its view to the activity's reloadData, whichever view
 * was clicked.
 */
package com.qualerel.train.travel;

import android.view.View;

class ReloadClickListener implements View.OnClickListener
{
    final TravelWeekendGroupDetailActivity activity;
    
    ReloadClickListener(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.reloadData();
    }
}
