package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * Adapter for the status popup, with one row per statusArray entry in array order.
 */
class SceneryStatusAdapter extends BaseAdapter {

    public int getCount() {
        return scenery.statusArray.length;
    }

    public Object getItem(int i) {
        return scenery.statusArray[i];
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * A new row is inflated on every call and convertView is not reused. The entry matching the
     * tab button's current label is green and the rest dark grey.
     */
    public View getView(int i, View view, ViewGroup viewgroup) {
        View view1 = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_member_waitcomment_type, null);
        TextView textView = (TextView) view1.findViewById(R.id.tv_type);
        textView.setText(scenery.statusArray[i]);
        if (scenery.tabButton.getText().equals(scenery.statusArray[i]))
            textView.setTextColor(scenery.getResources().getColor(R.color.green));
        else
            textView.setTextColor(scenery.getResources().getColor(R.color.c_tcolor_dark_grey));
        return view1;
    }

    SceneryStatusAdapter(OrderListScenery orderlistscenery) {
        super();
        scenery = orderlistscenery;
    }

    final OrderListScenery scenery;
}
