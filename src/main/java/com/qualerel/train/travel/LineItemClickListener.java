/*
 * Handles a tap on a line row. It logs event 5096 through AppUtils.logEventType2, then opens
 * TravelDetailActivity with the tapped line as a Serializable extra.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.util.AppUtils;

import java.io.Serializable;

class LineItemClickListener implements AdapterView.OnItemClickListener
{
    final TravelWeekendGroupDetailActivity activity;

    LineItemClickListener(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        AppUtils.logEventType2(activity, 5096, null);
        Intent intent = new Intent();
        intent.setClass(activity, TravelDetailActivity.class);
        // position indexes groupDetail's line list directly, so rows must map one-to-one onto that
        // list. The element must implement Serializable or the cast throws.
        intent.putExtra("TravelLineObject",
                (Serializable) activity.groupDetail.getLineList().get(position));
        activity.startActivity(intent);
    }

}
