/*
 * Click listener that asks its TrainDetailActivity to load the train detail again through
 * loadDetail.
 */
package com.qualerel.train.train;

import android.view.View;

class TrainDetailActionListener
    implements android.view.View.OnClickListener
{

    TrainDetailActionListener(TrainDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.loadDetail();
    }

    final TrainDetailActivity activity;
}
