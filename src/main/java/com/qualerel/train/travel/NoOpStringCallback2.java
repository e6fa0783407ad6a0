package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

/**
 * Dialog listener that ignores every button, whatever its name.
 */
class NoOpStringCallback2 implements ButtonClickListener
{
    final TravelWeekendGroupDetailActivity activity;
    
    NoOpStringCallback2(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onButtonClick(String buttonName)
    {
        
    }
}
