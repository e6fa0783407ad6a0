/*
 * On finish, hides the activity's status view and retitles it "已结束" (ended) in light grey. It
 * calls updateViews only after all the setters.
 */
package com.qualerel.train.travel;

import com.qualerel.train.R;

class EndedStateCallback implements OnFinishedListener
{
    final TravelWeekendGroupDetailActivity activity;

    EndedStateCallback(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFinished()
    {
        activity.statusView.hide();
        activity.statusView.setTitle("已结束");
        activity.statusView.setTitleColor(R.color.c_tcolor_light_grey);
        activity.statusView.updateViews();
    }
}
