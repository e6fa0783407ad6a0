package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * Lists the activity's historyKeywords as plain text rows.
 */
class TravelHotKeywordAdapter extends BaseAdapter {
    final TravelKeyWordSearchActivity activity;

    TravelHotKeywordAdapter(TravelKeyWordSearchActivity activity)
    {
        this.activity = activity;
    }

    public int getCount()
    {
        return activity.historyKeywords.size();
    }

    public Object getItem(int arg0)
    {
        return activity.historyKeywords.get(arg0);
    }

    public long getItemId(int arg0)
    {
        return arg0;
    }

    public View getView(int arg0, View arg1, ViewGroup arg2)
    {
        // A fresh row is inflated on every call and the recycled view is ignored, so no stale text
        // carries over.
        arg1 = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_travel_hot_keyword, null);
        TextView tv = (TextView) arg1.findViewById(R.id.tv_travel_keyword);
        tv.setText((String) getItem(arg0));
        return arg1;
    }
}
