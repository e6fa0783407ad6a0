/*
 * Adapter that shows the search activity's historyKeywords list, one keyword per row. It reads the
 * list from the activity on every call, so its count and items follow that list's current
 * contents.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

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

    public Object getItem(int position)
    {
        return activity.historyKeywords.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Inflates a new row on every call without reusing convertView, and sets its text to the entry
     * at this position, which getItem's cast expects to be a String.
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        convertView = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_travel_hot_keyword, null);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_travel_keyword);
        tv.setText((String) getItem(position));
        return convertView;
    }
}
