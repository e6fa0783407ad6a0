/*
 * Binds the activity's payNoticeList to payment-method rows. Each row shows the type name and
 * description, shows a discount label when isActivity is "1", and picks an icon from payTypeId.
 * Rows are read straight from the list by position, and getItem and getItemId return null and 0.
 */
package com.qualerel.train.flight;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.common.PayNoticeListObject;
import com.qualerel.train.R;

public class PaymentMethodAdapter extends BaseAdapter {

    final FlightInternationalChoosePaymentActivity activity;
    private LayoutInflater inflater;

    public PaymentMethodAdapter(FlightInternationalChoosePaymentActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return activity.payNoticeList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentMethodViewHolder holder;
        // Views are looked up once when a row is inflated and kept in a PaymentMethodViewHolder
        // tag. Recycled rows reuse it.
        if (convertView == null) {
            holder = new PaymentMethodViewHolder(activity);
            convertView = inflater.inflate(R.layout.flight_payment_item, null);

            holder.descText = (TextView) convertView.findViewById(R.id.flight_payment_desc);
            holder.remarkText = (TextView) convertView.findViewById(R.id.flight_payment_remark);
            holder.payImage = (ImageView) convertView.findViewById(R.id.flight_payment_img);
            holder.discountText = (TextView) convertView.findViewById(R.id.flight_payment_hui);
            holder.payIcon = (ImageView) convertView.findViewById(R.id.flight_payment_icon);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_payment_item);

            convertView.setTag(holder);
        } else {
            holder = (PaymentMethodViewHolder) convertView.getTag();
        }

        int res = 0;
        // The first row gets the top-cell background and every later row gets the middle one. It
        // is set on itemLayout, not on the row's root view.
        if (position == 0) {
            res = R.drawable.selector_cell_top;
        } else {
            res = R.drawable.selector_cell_middle;
        }

        holder.itemLayout.setBackgroundResource(res);

        holder.descText.setText(activity.payNoticeList.get(position).getPayTypeName());
        holder.remarkText.setText(activity.payNoticeList.get(position).getPayTypeDesc());
        String isActivity = activity.payNoticeList.get(position).getIsActivity();
        // Visibility is set in both branches, so a recycled row never keeps the discount label
        // from another method.
        if (!TextUtils.isEmpty(isActivity) && "1".equals(isActivity)) {
            holder.discountText.setVisibility(View.VISIBLE);
        } else {
            holder.discountText.setVisibility(View.GONE);
        }
        String payTypeId = activity.payNoticeList.get(position).getPayTypeId();
        // A non-empty id shows the icon view. "1" maps to the visa icon, "4" and "5" to the
        // UnionPay icon, "6" to the Alipay-app icon and "7" to the Weixin icon. Any other
        // non-empty id sets no image here.
        if (!TextUtils.isEmpty(payTypeId)) {
            holder.payIcon.setVisibility(View.VISIBLE);

            if ("1".equals(payTypeId)) {
                holder.payIcon.setImageResource(R.drawable.icon_visa);
            } else if ("4".equals(payTypeId)) {
                holder.payIcon.setImageResource(R.drawable.icon_unionpay);
            } else if ("5".equals(payTypeId)) {
                holder.payIcon.setImageResource(R.drawable.icon_unionpay);
            } else if ("6".equals(payTypeId)) {
                holder.payIcon.setImageResource(R.drawable.icon_zfbapp);
            } else if ("7".equals(payTypeId)) {
                holder.payIcon.setImageResource(R.drawable.icon_payweixin);
            }
        } else {
            // An empty or null payTypeId hides the icon entirely.
            holder.payIcon.setVisibility(View.GONE);
        }

        return convertView;
    }
}
