/*
 * Binds the activity's payNoticeList to rows of the payment-method list, reading that list at
 * every call and keeping no copy. Each row shows a type name and description, a badge when the
 * entry's isActivity value is "1", and an icon picked from its payTypeId. Rows are inflated once
 * and their views cached in a PaymentViewHolder set as the view tag, which getView reads back for
 * recycled rows.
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

public class PaymentAdapter extends BaseAdapter 
{
    
    private LayoutInflater inflater;
    final FlightChoosePaymentActivity activity;
    
    public PaymentAdapter(final FlightChoosePaymentActivity activity, final Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }
    
    /**
     * Tracks payNoticeList directly; an empty list gives an empty list view.
     */
    public int getCount() {
        return this.activity.payNoticeList.size();
    }
    
    public Object getItem(final int position) {
        return null;
    }
    
    public long getItemId(final int position) {
        return 0L;
    }
    
    /**
     * Called per visible row; convertView is null for a new row and a recycled row otherwise.
     */
    public View getView(final int position, View convertView, final ViewGroup parent) {
        PaymentViewHolder paymentViewHolder;
        if (convertView == null) {
            paymentViewHolder = new PaymentViewHolder(this.activity);
            convertView = this.inflater.inflate(R.layout.flight_payment_item, null);
            paymentViewHolder.descText = (TextView)convertView.findViewById(R.id.flight_payment_desc);
            paymentViewHolder.remarkText = (TextView)convertView.findViewById(R.id.flight_payment_remark);
            paymentViewHolder.logoImage = (ImageView)convertView.findViewById(R.id.flight_payment_img);
            paymentViewHolder.huiText = (TextView)convertView.findViewById(R.id.flight_payment_hui);
            paymentViewHolder.iconImage = (ImageView)convertView.findViewById(R.id.flight_payment_icon);
            paymentViewHolder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.rl_payment_item);
            convertView.setTag((Object)paymentViewHolder);
        }
        else {
            paymentViewHolder = (PaymentViewHolder)convertView.getTag();
        }
        // Top background for row 0, middle for the rest; applied to the inner itemLayout, not to
        // the row view itself.
        int backgroundRes;
        if (position == 0) {
            backgroundRes = R.drawable.selector_cell_top;
        }
        else {
            backgroundRes = R.drawable.selector_cell_middle;
        }
        paymentViewHolder.itemLayout.setBackgroundResource(backgroundRes);
        paymentViewHolder.descText.setText(this.activity.payNoticeList.get(position).getPayTypeName());
        paymentViewHolder.remarkText.setText(this.activity.payNoticeList.get(position).getPayTypeDesc());
        final String isActivity = this.activity.payNoticeList.get(position).getIsActivity();
        // The badge shows only for the exact string "1"; null, empty or any other value such as
        // "0" hides it. Both cases set visibility, so a recycled row does not keep the last state.
        if (TextUtils.isEmpty(isActivity) || !"1".equals(isActivity)) {
            paymentViewHolder.huiText.setVisibility(View.GONE);
        }
        else {
            paymentViewHolder.huiText.setVisibility(View.VISIBLE);
        }
        final String payTypeId = this.activity.payNoticeList.get(position).getPayTypeId();
        // A null or empty payTypeId hides the icon. IDs "1", "4", "5", "6" and "7" each set a
        // drawable, with "4" and "5" sharing the same one.
        if (!TextUtils.isEmpty(payTypeId)) {
            paymentViewHolder.iconImage.setVisibility(View.VISIBLE);
            if ("1".equals(payTypeId)) {
                paymentViewHolder.iconImage.setImageResource(R.drawable.icon_visa);
            }
            else if ("4".equals(payTypeId)) {
                paymentViewHolder.iconImage.setImageResource(R.drawable.icon_unionpay);
            } else if ("5".equals(payTypeId)) {
				paymentViewHolder.iconImage
						.setImageResource(R.drawable.icon_unionpay);
			} else if ("6".equals(payTypeId)) {
				paymentViewHolder.iconImage.setImageResource(R.drawable.icon_zfbapp);
			} else if ("7".equals(payTypeId)) {
				paymentViewHolder.iconImage.setImageResource(R.drawable.icon_payweixin);
			}
        }
        else {
            paymentViewHolder.iconImage.setVisibility(View.GONE);
        }
        return convertView;
    }
}
