/*
 * A second dialog button callback that ignores every button name it receives, leaving the activity
 * untouched.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

class NoOpStringCallback implements ButtonClickListener
{
    final TravelWeekendGroupDetailActivity activity;

    NoOpStringCallback(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String buttonName)
    {
        
    }
    
}
