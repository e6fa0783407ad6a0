/*
 * Dialog button callback. "BTN_RIGHT" opens the activity's detail page for imageTextUrl, titled
 * "图文详情". "BTN_LEFT" and any other name do nothing.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

class ImageTextDetailCallback implements ButtonClickListener
{
    final TravelWeekendGroupDetailActivity activity;
    
    ImageTextDetailCallback(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onButtonClick(String buttonName)
    {
        // buttonName must be non-null, since equals is called on it.
        if (buttonName.equals("BTN_LEFT"))
        {
            // do nothing
        }
        else if (buttonName.equals("BTN_RIGHT"))
        {
            activity.openDetailPage(activity.imageTextUrl, "图文详情");
        }
    }
}
