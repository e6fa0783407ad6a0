/*
 * Renders HotelSelectKeyListDetailActivity's category labels and highlights the one at the
 * activity's selected index. It reads labelNames and getSelectedIndex afresh on each bind. After
 * CategoryClickListener changes the index, the whole list must be refreshed to move the highlight.
 */
package com.qualerel.train.hotel;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;

class LabelAdapter extends BaseAdapter {
    final HotelSelectKeyListDetailActivity activity;

    LabelAdapter(HotelSelectKeyListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.labelNames != null ? activity.labelNames.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.labelNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("Deprecated")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_hotel_key_label, null);
        }
        // The label view is looked up on every bind because no view holder is kept.
        TextView txtLabel = (TextView) convertView
                .findViewById(R.id.tv_hotel_key_label);
        txtLabel.setText((CharSequence) activity.labelNames.get(position));


        // Both branches set the selected state and the colour, so a recycled row never keeps the
        // previous highlight.
        if (activity.getSelectedIndex() == position) {
            txtLabel.setSelected(true);
            txtLabel.setTextColor(Color.parseColor("#ff50c3eb"));
        } else {
            txtLabel.setSelected(false);
            txtLabel.setTextColor(Color.parseColor("#434e5a"));
        }

        return convertView;
    }
}
