/*
 * Shows one row per entry in the activity's distances array and wires each row to the selection
 * rules in PurposeCheckListener.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * List of travel distances with a check mark per row; the checked set lives in activity.selectedItems.
 */
class TravelDistanceAdapter extends BaseAdapter {
    final SceneryTravelDistanceActivity activity;

    TravelDistanceAdapter(SceneryTravelDistanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.distances.length;
    }

    @Override
    public Object getItem(int position) {
        // This returns the position itself, not the distance string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so listeners and check images never carry over
        // from another position.
        convertView = MyBaseActivity.layoutInflater.inflate(R.layout.puepose_item_layout, null);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_purpose);
        ImageView cb = (ImageView) convertView.findViewById(R.id.cb_purpose);
        tv.setText(activity.distances[position]);
        convertView.setBackgroundResource(R.drawable.selector_cell_middle);
        // The selected state is read here and handed to PurposeCheckListener, which relies on this
        // flag rather than checking the list again.
        boolean tag = activity.selectedItems.contains(activity.distances[position]);
        if (tag) {
            cb.setImageResource(R.drawable.btn_gouxuan_down);
        } else {
            cb.setImageResource(R.drawable.btn_gouxuan_up);
        }

        cb.setOnClickListener(new PurposeCheckListener(this, tag, position, cb));

        // Tapping anywhere on the row clicks the check image, so both run the same toggle.
        convertView.setOnClickListener(new CheckBoxClickListener(this, cb));
        return convertView;
    }
}
