/*
 * Binds each flight order in orderList.orders to a row showing the order date, route, price and a
 * status tag. Rows are recycled through an OrderItemViewHolder stored as the view's tag, so
 * findViewById runs only when a row is first inflated. The status tag's background depends on the
 * list's orderType string and, for type "1", on each order's status.
 */
package com.qualerel.train.common;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 机票订单列表适配器
 *
 */
class OrderFlightAdapter extends BaseAdapter {
    final OrderListFlight orderList;

    OrderFlightAdapter(OrderListFlight orderList) {
        this.orderList = orderList;
    }

    @Override
    public int getCount() {
        return orderList.orders.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the order object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemViewHolder holder;
        // A holder is created and tagged only for a new row; a recycled row reuses the holder from
        // getTag.
        if (convertView == null) {
            holder = new OrderItemViewHolder(orderList);
            convertView = MyBaseActivity.layoutInflater.inflate(
                    R.layout.listitem_order_flight, null);

            holder.startTimeText = (TextView) convertView
                    .findViewById(R.id.order_listitem_starttime_text);
            holder.locationText = (TextView) convertView
                    .findViewById(R.id.order_listitem_location);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.order_listitem_flight_price);
            holder.stateText = (TextView) convertView
                    .findViewById(R.id.order_listitem_flight_state);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.order_listitem_time);
            holder.dcText = (TextView) convertView
                    .findViewById(R.id.tv_dc);

            convertView.setTag(holder);
        } else {
            holder = (OrderItemViewHolder) convertView.getTag();
        }

        // The first row gets the top cell background and every other row the middle one. It is set
        // on every bind because a recycled view may carry either.
        convertView.setBackgroundResource(position == 0 ? R.drawable.selector_cell_top
                : R.drawable.selector_cell_middle);

        NewOrderListObject object = orderList.orders.get(position);
        String createDate = object.getCreateDate();

        // Keeps only the text before the first space, which drops a time part following the date.
        if (createDate.contains(" ")) {
            createDate = createDate.split(" ")[0];
        }

        holder.startTimeText.setText("下单日期：" + createDate);
        holder.locationText.setText(object.getDepCityName() + "-"
                + object.getArrCityName());

        // Cuts off the fraction instead of rounding: "1234.56" shows as ¥1234, and "980" shows as
        // ¥980.
        if (object.getCustomerShouldPay().contains(".")) {
            holder.priceText.setText("¥"
                    + object.getCustomerShouldPay().substring(0, object.getCustomerShouldPay().indexOf(".")));
        } else {
            holder.priceText.setText("¥" + object.getCustomerShouldPay());
        }

        if (TextUtils.isEmpty(object.getStartDateTime())) {
        }

        String orderStatus = object.getOrderStatus();
        // The label text comes from getOrderFlagDesc, while the background choice below uses
        // getOrderStatus.
        holder.stateText.setText(object.getOrderFlagDesc());

        // For type "1", status "2" gets the payment background and any other status gets the lanse
        // variant. Type "2" always gets the paid background. Any other type sets no background
        // here.
        if (!TextUtils.isEmpty(orderList.orderType) && "1".equals(orderList.orderType)) {
            if (!TextUtils.isEmpty(orderStatus) && "2".equals(orderStatus)) {
                holder.stateText.setBackgroundResource(R.drawable.bg_personal_payment);
            } else {
                holder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
            }
        } else if (!TextUtils.isEmpty(orderList.orderType) && "2".equals(orderList.orderType)) {
            holder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
        }

        return convertView;
    }

}
