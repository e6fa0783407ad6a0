/*
 * Renders OrderSceneryList entries from OrderListScenery.orderList and recycles rows through
 * SceneryOrderViewHolder. getCount, getItem and getView all index that one list, so code that
 * changes orderList has to notify the adapter for the view to match.
 */
package com.qualerel.train.common;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.common.OrderSceneryList;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class SceneryOrderAdapter extends BaseAdapter {

    SceneryOrderAdapter(OrderListScenery scenery) {
        super();
        this.scenery = scenery;
    }

    /**
     * The row count is simply the size of orderList; an empty list shows no rows.
     */
    public int getCount() {
        return scenery.orderList.size();
    }

    public Object getItem(int position) {
        return scenery.orderList.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SceneryOrderViewHolder holder;
        if (convertView == null) {
            convertView = MyBaseActivity.layoutInflater.inflate(R.layout.listitem_order_scenery, null);
            holder = new SceneryOrderViewHolder(scenery);
            holder.dateText = (TextView) convertView.findViewById(R.id.order_listitem_scenery_date);
            holder.nameText = (TextView) convertView.findViewById(R.id.order_listitem_scenery_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.order_listitem_scenery_price);
            holder.stateText = (TextView) convertView.findViewById(R.id.order_listitem_scenery_state);
            holder.playTimeText = (TextView) convertView.findViewById(R.id.playTime);
            holder.qrCodeView = (ImageView) convertView.findViewById(R.id.scenery_order_qrcode_ImageView);
            convertView.setTag(holder);
        } else {
            holder = (SceneryOrderViewHolder) convertView.getTag();
        }
        OrderSceneryList order = scenery.orderList.get(position);
        String createTime = order.getCreateTime();
        // The first two escaped characters become hyphens and the third is removed, so a date
        // written with those characters turns into a hyphen-separated one; getCreateTime must not
        // be null.
        String createDate = createTime.replace("\u5E74", "-").replace("\u6708", "-").replace("\u65E5", "");
        // A fixed label is prefixed here, and the travel date below gets the same conversion with
        // its own label.
        holder.dateText.setText("\u4E0B\u5355\u65E5\u671F\uFF1A" + createDate);
        String travelDate = order.getTravelDate().replace("\u5E74", "-").replace("\u6708", "-").replace("\u65E5", "");
        holder.playTimeText.setText("\u51FA\u884C\u65E5\u671F\uFF1A" + travelDate);
        holder.nameText.setText(order.getSceneryName());
        holder.priceText.setText("\u00a5" + order.getTotalAmount());
        holder.stateText.setText(order.getOrderTypeDesc());
        String orderStatus = order.getOrderStatus();
        // A null status falls back on the current view: paid when showOver is set, paymentlanse
        // otherwise. Non-null statuses use the same mapping as logged-in hotel orders.
        if (orderStatus == null) {
            if (scenery.showOver)
                holder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
            else
                holder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
        } else if ("0".equals(orderStatus))
            holder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
        else if ("2".equals(orderStatus))
            holder.stateText.setBackgroundResource(R.drawable.bg_personal_payment);
        else
            holder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
        // The QR icon shows only when getIsQrCode is exactly "1"; a null, empty or other value
        // hides it.
        if (!TextUtils.isEmpty(order.getIsQrCode()) && "1".equals(order.getIsQrCode())) {
            holder.qrCodeView.setVisibility(View.VISIBLE);
        } else {
            holder.qrCodeView.setVisibility(View.GONE);
        }
        // Unlike the hotel rows, the top or middle background is set on the row's root view
        // itself.
        if (position == 0)
            convertView.setBackgroundResource(R.drawable.selector_cell_top);
        else
            convertView.setBackgroundResource(R.drawable.selector_cell_middle);
        return convertView;
    }

    final OrderListScenery scenery;
}
