/*
 * Binds the ticket list activity's coach lines to rows, each showing the start city, arrival city,
 * start station and departure time of one line. Rows reuse a LineViewHolder kept in the view's
 * tag. A row's background depends on its place in the list, so the first and last rows get their
 * own cell drawables.
 */
package com.qualerel.train.coach;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Coach.CoachLineObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

public class CoachLineAdapter extends BaseAdapter {

    final CoachTicketListActivity activity;
    /**
     * Holds the holder of the row being bound; each getView call overwrites it, and it means
     * nothing between calls.
     */
    LineViewHolder              holder = null;

    public CoachLineAdapter(CoachTicketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null line list counts as zero rows.
        return activity.lines == null ? 0 : activity.lines.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new LineViewHolder(this);
            convertView = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_coach_ticket_search, null);
            holder.startCityView = (TextView) convertView.findViewById(R.id.tv_start_city_name);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.tv_start_time);
            holder.startStationView = (TextView) convertView.findViewById(R.id.tv_start_station);
            holder.arriveCityView = (TextView) convertView.findViewById(R.id.tv_arrive_city_name);
            holder.ticketItemLayout = (LinearLayout) convertView.findViewById(R.id.ll_ticket_item);
            convertView.setTag(holder);
        } else {
            holder = (LineViewHolder) convertView.getTag();
        }
        // Position picks the cell shape: with three lines the rows get top, middle and bottom. A
        // single line is position 0 and gets the top drawable, because that test comes first.
        if (position == 0) {
            holder.ticketItemLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_cell_top));
        } else if (position == activity.lines.size() - 1) {
            holder.ticketItemLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_cell_bottom));
        } else {
            holder.ticketItemLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_cell_middle));
        }
        CoachLineObject object = new CoachLineObject();
        // Items are cast to CoachLineObject, so the activity's list must hold only that type.
        object = (CoachLineObject) activity.lines.get(position);
        holder.startCityView.setText(object.getSrcCity());
        holder.arriveCityView.setText(object.getDestCity());
        holder.startStationView.setText(object.getSrcStnName());
        holder.startTimeView.setText(object.getSrcTime());
        return convertView;
    }
}
