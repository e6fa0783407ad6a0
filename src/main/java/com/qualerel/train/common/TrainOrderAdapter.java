/*
 * Fills the train order list of OrderTrainList, reading underway orders when list.orderType is 1
 * and finished orders for any other value. getCount and getView both read the list that orderType
 * selects, so the owner should set orderType and the lists together before the view redraws. Rows
 * are recycled through TrainOrderViewHolder. Each row shows the train and route, departure time,
 * booking time, price and order state.
 */
package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.ResBodyTrain.TrainOrder;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.text.DecimalFormat;

class TrainOrderAdapter extends BaseAdapter {
    /**
     * The pattern "0.0" always prints exactly one decimal place, so 120 shows as "120.0" and 99.5
     * as "99.5".
     */
    DecimalFormat priceFormat;
    final OrderTrainList list;

    TrainOrderAdapter(OrderTrainList orderTrainList) {
        super();
        this.list = orderTrainList;
        priceFormat = new DecimalFormat("0.0");
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of failing.
        if (list.orderType == 1) {
            if (list.underwayOrders != null)
                return list.underwayOrders.size();
            else
                return 0;
        } else {
            if (list.overOrders != null)
                return list.overOrders.size();
            else
                return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns no order object; the item click listener reads orders straight from the owner's
        // lists by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrainOrderViewHolder holder = null;
        // Only a newly inflated row looks up its TextViews; a recycled row gets them back from its
        // tag.
        if (convertView == null) {
            holder = new TrainOrderViewHolder();
            convertView = MyBaseActivity.layoutInflater.inflate(
                    R.layout.order_list_trian_item, null);
            holder.name = (TextView) convertView
                    .findViewById(R.id.order_list_train_item_name);
            holder.state = (TextView) convertView
                    .findViewById(R.id.order_listitem_train_state);
            holder.price = (TextView) convertView
                    .findViewById(R.id.order_listitem_train_price);
            holder.leaveTime = (TextView) convertView
                    .findViewById(R.id.tv_order_leave_time);
            holder.date = (TextView) convertView
                    .findViewById(R.id.order_list_item_train_date);
            convertView.setTag(holder);
        } else
            holder = (TrainOrderViewHolder) convertView.getTag();
        // The background is set on every call because a recycled row may last have been drawn at a
        // different position: the first row gets the top-cell shape, and all others get the middle
        // shape.
        if (position == 0) {
            convertView
                    .setBackgroundResource(R.drawable.selector_cell_top);
        } else {
            convertView
                    .setBackgroundResource(R.drawable.selector_cell_middle);
        }
        TrainOrder tempOrder;
        if (list.orderType == 1) {
            tempOrder = list.underwayOrders.get(position);
            // For underway orders the state background depends on the state code: "B" gets
            // bg_personal_paid, "S", "G" or "J" get bg_personal_paymentlanse, and any other code
            // gets bg_personal_payment.
            if ("B".equals(tempOrder.getOrderStateCode()))
                holder.state
                        .setBackgroundResource(R.drawable.bg_personal_paid);
            else if ("S".equals(tempOrder.getOrderStateCode())
                    || "G".equals(tempOrder.getOrderStateCode())
                    || "J".equals(tempOrder.getOrderStateCode()))
                holder.state
                        .setBackgroundResource(R.drawable.bg_personal_paymentlanse);
            else
                holder.state
                        .setBackgroundResource(R.drawable.bg_personal_payment);
        } else {
            // Finished orders always use bg_personal_paid, whatever their state code.
            tempOrder = list.overOrders.get(position);
            holder.state.setBackgroundResource(R.drawable.bg_personal_paid);
        }
        // Builds the title as train number, two spaces, departure station, " →", then arrival
        // station.
        holder.name.setText((new StringBuilder()).append(
                tempOrder.getTrainNo()).append("  ").append(
                tempOrder.getFromCn()).append(" →").append(
                tempOrder.getToCn()).toString());
        holder.leaveTime.setText(tempOrder.getFromDateTime());
        holder.date.setText(tempOrder.getBookDateTime());
        // The price goes through Double.valueOf and the one-decimal format and is prefixed with
        // the yen sign, so a price of 120 shows as "¥120.0".
        holder.price.setText((new StringBuilder()).append("\u00a5")
                .append(priceFormat.format(Double.valueOf(tempOrder.getPrice())))
                .toString());
        holder.state.setText(tempOrder.getOrderState());
        return convertView;
    }
}
