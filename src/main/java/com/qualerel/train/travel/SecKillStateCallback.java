/*
 * On finish, steps the activity's seckill view by its state. State 0 rebuilds the seckill items,
 * and state 1 marks the view ended and moves it to state 2. Any other state is ignored.
 */
package com.qualerel.train.travel;

import com.qualerel.train.R;

class SecKillStateCallback implements OnFinishedListener
{
    final TravelWeekendGroupDetailActivity activity;
    
    SecKillStateCallback(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onFinished()
    {
        if (activity.secKillView.getState() == 0)
        {
            activity.secKillContainer.removeAllViews();
            // Rebinds from the full kdList using the start time of the entry at secKillIndex,
            // which must be a valid index.
            activity.bindSecKillItems(activity.travelDetail.getKdList(), activity.travelDetail
                    .getKdList().get(activity.secKillIndex).getStartTime());
        }
        else if (activity.secKillView.getState() == 1)
        {
            activity.secKillView.setTitle("已结束");
            activity.secKillView.setTitleColor(R.color.c_tcolor_light_grey);
            activity.secKillView.updateViews();
            activity.secKillView.hide();
            // Because state becomes 2 before the activity is notified, a later onFinished matches
            // neither branch.
            activity.secKillView.setState(2);
            activity.updateSecKillState(2);
        }
    }
}
