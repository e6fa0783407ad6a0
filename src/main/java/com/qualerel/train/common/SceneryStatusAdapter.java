/*
 * Supplies the rows of the status popup from statusArray and highlights the entry whose text
 * matches the tab button.
 */
package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class SceneryStatusAdapter extends BaseAdapter {

    public int getCount() {
        return scenery.statusArray.length;
    }

    public Object getItem(int position) {
        return scenery.statusArray[position];
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        View row = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_member_waitcomment_type, null);
        TextView textView = (TextView) row.findViewById(R.id.tv_type);
        textView.setText(scenery.statusArray[position]);
        // The entry equal to tabButton's current text is drawn green and the rest dark grey, so
        // the popup marks the current choice.
        if (scenery.tabButton.getText().equals(scenery.statusArray[position]))
            textView.setTextColor(scenery.getResources().getColor(R.color.green));
        else
            textView.setTextColor(scenery.getResources().getColor(R.color.c_tcolor_dark_grey));
        return row;
    }

    SceneryStatusAdapter(OrderListScenery scenery) {
        super();
        this.scenery = scenery;
    }

    final OrderListScenery scenery;
}
