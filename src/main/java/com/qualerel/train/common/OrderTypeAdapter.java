/*
 * Supplies the rows of the order-status popup from OrderTrainList.statusNames, one row per name.
 * The row whose name matches the status button's current text is coloured green, and the rest dark
 * grey.
 */
package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class OrderTypeAdapter extends BaseAdapter {
    final OrderTrainList list;

    OrderTypeAdapter(OrderTrainList orderTrainList) {
        super();
        this.list = orderTrainList;
    }

    @Override
    public int getCount() {
        return list.statusNames.length;
    }

    @Override
    public Object getItem(int position) {
        return list.statusNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused, so the highlight
        // is worked out again for each row and follows the latest choice.
        convertView = MyBaseActivity.layoutInflater.inflate(
                R.layout.list_item_member_waitcomment_type, null);
        TextView tvType = (TextView) convertView.findViewById(R.id.tv_type);
        tvType.setText(list.statusNames[position]);
        if (list.doingButton.getText().equals(list.statusNames[position]))
            tvType.setTextColor(list.getResources().getColor(R.color.green));
        else
            tvType.setTextColor(list.getResources().getColor(R.color.c_tcolor_dark_grey));
        return convertView;
    }
}
