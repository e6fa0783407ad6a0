/*
 * Lists the refund progress steps from the activity's progressList, one
 * SceneryRefundProgressItemView per row; the row view does its own binding.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class SceneryRefundProgressAdapter extends BaseAdapter {
    final SceneryRefundProgressActivity activity;

    SceneryRefundProgressAdapter(SceneryRefundProgressActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.progressList.size();
    }

    public Object getItem(int position) {
        return this.activity.progressList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // A recycled row is cast straight to SceneryRefundProgressItemView, so every row handed
        // back must be one made here.
        if (itemView == null)
            itemView = new SceneryRefundProgressItemView(this.activity,
                    this.activity.activity);
        ((SceneryRefundProgressItemView) itemView).bindPosition(position);
        return itemView;
    }
}
