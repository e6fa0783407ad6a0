/*
 * Adapter that shows one row per entry in the activity's playDays. Each row is a RouteItemView
 * whose day and description views are cached in a RouteDayViewHolder stored as the view's tag. The
 * rows are display only, because isEnabled returns false for every position.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualerel.entity.Travel.TravelPlayDayObject;
import com.qualerel.train.R;

/**
 * 行程单天adapter
 */
public class RouteDayAdapter extends BaseAdapter {

    final TravelRouteActivity activity;

    /**
     * Shared field that each getView call overwrites; it only refers to the holder of the row
     * currently being bound.
     */
    RouteDayViewHolder holder = null;

    public RouteDayAdapter(TravelRouteActivity activity) {

        this.activity = activity;
    }

    @Override
    public int getCount() {

        return activity.playDays.size();
    }

    @Override
    public Object getItem(int position) {

        return activity.playDays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        holder = null;
        View itemView = null;
        // A new row is built only when no recycled view is passed in; otherwise the holder is read
        // back from the tag set here, so any recycled view given to this adapter must have been
        // created by this method.
        if (convertView == null) {

            itemView = new RouteItemView(activity.mContext);

            holder = new RouteDayViewHolder(this);

            holder.desc = ((RouteItemView) itemView).getDesc();

            holder.day = ((RouteItemView) itemView).getDay();

            ((RouteItemView) itemView).setLineVisible(true);

            // New rows are created with the connecting line visible and the cell_searchtop_up
            // background; recycled rows keep what they already have.
            itemView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.cell_searchtop_up));

            itemView.setTag(holder);

        } else {

            itemView = convertView;

            holder = (RouteDayViewHolder) itemView.getTag();
        }

        // bindView
        TravelPlayDayObject playDay = (TravelPlayDayObject) activity.playDays.get(position);

        holder.day.setText(playDay.getDay());

        holder.desc.setText(playDay.getPlayDesc());

        return itemView;
    }

}
