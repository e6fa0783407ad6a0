/*
 * Dialog button callback that ignores every button name, so no button triggers any action on the
 * activity.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

class NoOpCallback implements ButtonClickListener
{
    final TravelWeekendGroupDetailActivity activity;

    NoOpCallback(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String buttonName)
    {
        
    }

}
