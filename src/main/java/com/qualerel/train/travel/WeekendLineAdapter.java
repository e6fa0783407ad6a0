/*
 * Shows at most five routes from the activity's groupDetail line list, each row with a normalized
 * name and a ¥-prefixed price, recycling rows through LineViewHolder tags.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

/**
 * 周边游路线列表适配器
 */
class WeekendLineAdapter extends BaseAdapter {
    final TravelWeekendGroupDetailActivity activity;
    /**
     * Shared holder for the row being bound; getView must set it before bindItem reads it.
     */
    LineViewHolder holder = null;

    WeekendLineAdapter(TravelWeekendGroupDetailActivity woid) {
        super();
        this.activity = woid;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (activity.groupDetail != null) {
            // Caps the row count at five: eight lines give 5, three give 3, and a null groupDetail
            // gives 0.
            count = (activity.groupDetail.getLineList().size() > 5) ? 5 : activity.groupDetail.getLineList().size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return activity.groupDetail.getLineList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated with a null parent and its TextViews cached in the view tag;
        // recycled rows reuse that tag.
        if (convertView == null) {
            convertView = MyBaseActivity.layoutInflater
                    .inflate(R.layout.list_item_travel_line, null);
            holder = new LineViewHolder(this.activity);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_about_line_name);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.tv_about_line_price);
            convertView.setTag(holder);

        } else {
            holder = (LineViewHolder) convertView.getTag();
        }
        bindItem(position);
        return convertView;
    }

    /**
     * Fills the current holder from the line at position; a getAd of "199" shows as "¥199".
     */
    private void bindItem(int position) {
        TravelLineObject item = this.activity.groupDetail.getLineList().get(position);
        this.holder.nameView.setText(AppUtils.normalizePunctuation(item.getMt()));
        this.holder.priceView.setText("¥" + item.getAd());
    }
}
