/*
 * Supplies rows for the credit card picker, each row showing one entry's toString() text. The
 * source list is chosen once, in the constructor, and the adapter reads no list after that.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * Rows are addressed only by position; getItem always returns null and getItemId always 0.
 */
class CreditCardAdapter extends BaseAdapter {
    final HotelOrderCreditCardSelectActivity activity;
    Object[] items;

    public CreditCardAdapter(HotelOrderCreditCardSelectActivity activity) {
        this.activity = activity;
        // Priority: cardNames if it has entries, else bankCards if it has entries, else
        // alwayUseCards if not null. If none applies, items stays null and getCount reports 0
        // rows.
        if (activity.cardNames != null && activity.cardNames.size() > 0) {
            items = activity.cardNames.toArray();
        } else if (activity.bankCards != null && activity.bankCards.size() > 0) {
            items = activity.bankCards.toArray();
        } else if (activity.alwayUseCards != null) {
            items = activity.alwayUseCards.toArray();
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CreditCardViewHolder holder;
        // A new row is inflated only when no recycled view is given; its holder is kept in the
        // view tag so a recycled row skips findViewById.
        if (convertView == null) {
            holder = new CreditCardViewHolder(activity);
            convertView = MyBaseActivity.layoutInflater.inflate(R.layout.listitem_hotel_creditcard, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_hotel_creditcard);
            convertView.setTag(holder);
        } else {
            holder = (CreditCardViewHolder) convertView.getTag();
        }

        holder.titleView.setText(items[position].toString());
        return convertView;
    }
}
