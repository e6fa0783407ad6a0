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

/**
 * Adapter over scenery.orderList. Each row position is the same index into that list.
 */
class SceneryOrderAdapter extends BaseAdapter {

    SceneryOrderAdapter(OrderListScenery orderlistscenery) {
        super();
        scenery = orderlistscenery;
    }

    public int getCount() {
        return scenery.orderList.size();
    }

    public Object getItem(int i) {
        return scenery.orderList.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        SceneryOrderViewHolder sceneryorderviewholder;
        if (view == null) {
            view = MyBaseActivity.layoutInflater.inflate(R.layout.listitem_order_scenery, null);
            sceneryorderviewholder = new SceneryOrderViewHolder(scenery);
            sceneryorderviewholder.dateText = (TextView) view.findViewById(R.id.order_listitem_scenery_date);
            sceneryorderviewholder.nameText = (TextView) view.findViewById(R.id.order_listitem_scenery_name);
            sceneryorderviewholder.priceText = (TextView) view.findViewById(R.id.order_listitem_scenery_price);
            sceneryorderviewholder.stateText = (TextView) view.findViewById(R.id.order_listitem_scenery_state);
            sceneryorderviewholder.playTimeText = (TextView) view.findViewById(R.id.playTime);
            sceneryorderviewholder.qrCodeView = (ImageView) view.findViewById(R.id.scenery_order_qrcode_ImageView);
            view.setTag(sceneryorderviewholder);
        } else {
            sceneryorderviewholder = (SceneryOrderViewHolder) view.getTag();
        }
        OrderSceneryList ordersceneryList = (OrderSceneryList) scenery.orderList.get(i);
        String s = ordersceneryList.getCreateTime();
        // The year and month marker characters become "-" and the day marker is dropped, giving a
        // dash-separated date. A null create time throws here.
        String s1 = s.replace("\u5E74", "-");
        String s2 = s1.replace("\u6708", "-");
        String s3 = s2.replace("\u65E5", "");
        TextView textview = sceneryorderviewholder.dateText;
        textview.setText("\u4E0B\u5355\u65E5\u671F\uFF1A" + s3);
        // The travel date gets the same conversion as the create time, and a null value also
        // throws.
        String s4 = ordersceneryList.getTravelDate();
        String s5 = s4.replace("\u5E74", "-");
        String s6 = s5.replace("\u6708", "-");
        String s7 = s6.replace("\u65E5", "");
        TextView textview1 = sceneryorderviewholder.playTimeText;
        textview1.setText("\u51FA\u884C\u65E5\u671F\uFF1A" + s7);
        sceneryorderviewholder.nameText.setText(ordersceneryList.getSceneryName());
        TextView textview2 = sceneryorderviewholder.priceText;
        // The total amount is shown exactly as the order holds it, with no truncation or
        // formatting.
        textview2.setText("\u00a5" + ordersceneryList.getTotalAmount());
        sceneryorderviewholder.stateText.setText(ordersceneryList.getOrderTypeDesc());
        String s8 = ordersceneryList.getOrderStatus();
        // A null status falls back on the view mode: the finished view gets the paid background
        // and the ongoing view the other one. Otherwise "0", "2" and every other value each map to
        // their own drawable.
        if (s8 == null) {
            if (scenery.showOver)
                sceneryorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
            else
                sceneryorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
        } else if ("0".equals(s8))
            sceneryorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
        else if ("2".equals(s8))
            sceneryorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_payment);
        else
            sceneryorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
        // The QR icon shows only when the flag is exactly "1". Otherwise it is set to GONE so a
        // recycled row does not keep it.
        if (!TextUtils.isEmpty(ordersceneryList.getIsQrCode()) && "1".equals(ordersceneryList.getIsQrCode())) {
            sceneryorderviewholder.qrCodeView.setVisibility(View.VISIBLE);
        } else {
            sceneryorderviewholder.qrCodeView.setVisibility(View.GONE);
        }
        // The background goes on the whole row: top style for the first row, middle style for all
        // others.
        if (i == 0)
            view.setBackgroundResource(R.drawable.selector_cell_top);
        else
            view.setBackgroundResource(R.drawable.selector_cell_middle);
        return view;
    }

    final OrderListScenery scenery;
}
