/*
 * Lists the payment methods in the activity's paymentInfo pay list, one recycled row per PayObject
 * with name, description, promo badge and icon. Binding a row also sets the activity's has...Type
 * flags, so those flags depend on which rows getView has rendered.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Travel.PayObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 支付方式适配器
 */
class PaymentMethodAdapter extends BaseAdapter {
    final TravelChoosePaymentActivity activity;
    /**
     * Holder of the row being bound; reset and reassigned on every getView call.
     */
    PaymentViewHolder holder;

    PaymentMethodAdapter(TravelChoosePaymentActivity chooseActivity) {
        this.activity = chooseActivity;
    }

    @Override
    public int getCount() {
        // A null paymentInfo shows an empty list instead of failing.
        return activity.paymentInfo != null ? activity.paymentInfo.getPayList()
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.paymentInfo.getPayList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.holder = null;
        // A fresh row is inflated and its child views cached in a PaymentViewHolder stored as the
        // view tag; recycled rows reuse that tag.
        if (convertView == null) {
            this.holder = new PaymentViewHolder(this);
            // Inflated with a null parent, so the root layout parameters of the item layout are
            // not applied against the list.
            convertView = MyBaseActivity.layoutInflater.inflate(
                    R.layout.list_item_travel_payment, null);
            holder.contentLayout = (RelativeLayout) convertView
                    .findViewById(R.id.rl_payment_content);
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.img_left);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_payment_name);
            holder.descView = (TextView) convertView
                    .findViewById(R.id.tv_payment_desc);
            holder.promoView = (TextView) convertView
                    .findViewById(R.id.tv_hui);
            convertView.setTag(holder);

        } else {
            holder = (PaymentViewHolder) convertView.getTag();
        }
        // Picks the cell background by position: with three methods rows 0, 1 and 2 get top,
        // middle and bottom; a single method gets only the top one, since position 0 is checked
        // first.
        if (position == 0) {
            holder.contentLayout.setBackgroundDrawable(activity.getResources()
                    .getDrawable(R.drawable.selector_cell_top));
        } else if (position == activity.paymentInfo.getPayList()
                .size() - 1) {
            holder.contentLayout.setBackgroundDrawable(activity.getResources()
                    .getDrawable(R.drawable.selector_cell_bottom));
        } else {
            holder.contentLayout.setBackgroundDrawable(activity.getResources()
                    .getDrawable(R.drawable.selector_cell_middle));
        }
        PayObject payObject = ((PayObject) activity.paymentInfo.getPayList()
                .get(position));
        holder.nameView.setText(payObject.getPayName());
        holder.descView.setText(payObject.getPayTypeDesc());

        // 是否是促销活动
        if ("1".equals(payObject.getIsActivity())) {
            // Shown only for the exact string "1"; null or any other value takes the else branch
            // and collapses the badge with GONE.
            holder.promoView.setVisibility(View.VISIBLE);
        } else {
            holder.promoView.setVisibility(View.GONE);
        }

        // Each recognized payType sets its flag to true and picks its icon; the flags are never
        // cleared here, and an unrecognized payType sets neither flag nor icon.
        if ("230".equals(payObject.getPayType())) {
            activity.hasWeixinType = true;
            holder.iconView.setImageDrawable(activity.getResources()
                    .getDrawable(R.drawable.icon_payweixin));
        } else if ("8".equals(payObject.getPayType())) {
            activity.hasCommonCardType = true;
            holder.iconView.setImageDrawable(activity.getResources()
                    .getDrawable(R.drawable.icon_visa));
        } else if ("16".equals(payObject.getPayType())) {
            activity.hasSecurePayType = true;
            holder.iconView.setImageDrawable(activity.getResources()
                    .getDrawable(R.drawable.icon_zfbweb));
        } else if ("90".equals(payObject.getPayType())) {
            activity.hasYilianType = true;
            holder.iconView.setImageDrawable(activity.getResources()
                    .getDrawable(R.drawable.icon_unionpay));
        }

        return convertView;
    }
}
