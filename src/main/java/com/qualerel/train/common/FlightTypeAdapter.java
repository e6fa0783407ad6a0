/*
 * Feeds the labels in orderList.statusTexts into a picker list with one row per label, and colours
 * green the row whose label matches the text now shown on orderList.modeButton; every other row is
 * dark grey.
 */
package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 机票订单类型选择适配器
 */
class FlightTypeAdapter extends BaseAdapter {
    final OrderListFlight orderList;

    FlightTypeAdapter(OrderListFlight orderList) {
        this.orderList = orderList;
    }

    @Override
    public int getCount() {
        return orderList.statusTexts.length;
    }

    @Override
    public Object getItem(int position) {
        return orderList.statusTexts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        View view = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_member_waitcomment_type, null);
        TextView tvType = (TextView) view.findViewById(R.id.tv_type);
        tvType.setText(orderList.statusTexts[position]);
        if (orderList.modeButton.getText().equals(orderList.statusTexts[position])) {
            tvType.setTextColor(orderList.getResources().getColor(R.color.green));
        } else {
            tvType.setTextColor(orderList.getResources().getColor(R.color.c_tcolor_dark_grey));
        }

        return view;
    }
}
