/*
 * Shows the installments of a payment plan, one row each, numbered from 1. Each row's pay button
 * is set from its paid state and pay type. Only an unpaid row with pay type 1, 2, 22 or 230 gets
 * the orange button and stays enabled; every other row is grey and disabled. Rows reuse views
 * through a holder kept as the view tag.
 */
package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.vacation.PaymentTimesObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

class PaymentTimesAdapter extends BaseAdapter {

    final OrderCruiseShipDetail detail;

    /**
     * Holds the caller's list itself, not a copy, and a null list makes getCount throw.
     */
    private ArrayList<PaymentTimesObject> payments;

    public PaymentTimesAdapter(OrderCruiseShipDetail detail, ArrayList list) {
        this.detail = detail;
        payments = list;
    }

    @Override
    public int getCount() {
        return payments.size();
    }

    @Override
    public Object getItem(int position) {
        return payments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PaymentTimesViewHolder holder;
        // A fresh row is inflated and its five text views are found once. A recycled row takes its
        // holder back from the tag.
        if (convertView == null) {
            convertView = MyBaseActivity.layoutInflater.inflate(R.layout.vacation_gradation_payment_list_item, null);

            holder = new PaymentTimesViewHolder(this);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_gradation_time);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_gradation_price);
            holder.bankView = (TextView) convertView.findViewById(R.id.tv_gradation_bank);
            holder.payTimeView = (TextView) convertView.findViewById(R.id.tv_gradation_payment_time);
            holder.payButton = (TextView) convertView.findViewById(R.id.tv_gradation_pay);

            convertView.setTag(holder);
        } else {
            holder = (PaymentTimesViewHolder) convertView.getTag();
        }

        PaymentTimesObject paymentTimesObject = payments.get(position);
        // Numbering starts at 1, so position 0 shows 1.
        holder.timeView.setText(String.valueOf(position + 1));
        holder.priceView.setText("应付：¥" + paymentTimesObject.getPayAmount());
        holder.bankView.setText(paymentTimesObject.getPayTypeDes());
        holder.payTimeView.setText(paymentTimesObject.getIsPayDes());
        // Because rows are recycled, every branch below sets the button text, background and
        // enabled state, so no state from an earlier row carries over.
        if ("0".equals(paymentTimesObject.getIsPay())) {
            if ("1".equals(paymentTimesObject.getPayType()) || "2".equals(paymentTimesObject.getPayType())
                    || "22".equals(paymentTimesObject.getPayType())
                    || "230".equals(paymentTimesObject.getPayType())) {
                holder.payButton.setText("支付");
                holder.payButton.setBackgroundDrawable(detail.getResources().getDrawable(
                        R.drawable.selector_btn_orange));
                convertView.setEnabled(true);
            } else {
                holder.payButton.setText("支付");
                holder.payButton.setBackgroundColor(detail.getResources().getColor(
                        R.color.c_tcolor_dark_grey));
                convertView.setEnabled(false);
                // This replaces the payment-time text set above for unpaid rows whose type cannot
                // be paid here.
                holder.payTimeView.setText("暂不支持手机支付");
            }
        } else if ("1".equals(paymentTimesObject.getIsPay())) {
            holder.payButton.setText("已支付");
            holder.payButton.setBackgroundColor(detail.getResources().getColor(
                    R.color.c_tcolor_dark_grey));
            convertView.setEnabled(false);
        } else if ("2".equals(paymentTimesObject.getIsPay())) {
            holder.payButton.setText("支付中");
            holder.payButton.setBackgroundColor(detail.getResources().getColor(
                    R.color.c_tcolor_dark_grey));
            convertView.setEnabled(false);
        } else {
            holder.payButton.setText(paymentTimesObject.getIsPayDes());
            holder.payButton.setBackgroundColor(detail.getResources().getColor(
                    R.color.c_tcolor_dark_grey));
            convertView.setEnabled(false);
        }
        return convertView;
    }
}
