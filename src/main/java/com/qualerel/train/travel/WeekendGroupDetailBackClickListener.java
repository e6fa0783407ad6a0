/*
 * Click listener that calls the activity's onBackPressed, so this view acts exactly like the
 * system back action.
 */
package com.qualerel.train.travel;

import android.view.View;

class WeekendGroupDetailBackClickListener implements View.OnClickListener
{
    final TravelWeekendGroupDetailActivity activity;
    
    WeekendGroupDetailBackClickListener(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View arg0)
    {
        activity.onBackPressed();
    }
}
