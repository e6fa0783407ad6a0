/*
 * Feeds the flight dynamic list from activity.rows, one entry per row, using activity.inflater and
 * the view holder pattern. A new row view is inflated and its child views are cached in a
 * FlightDynamicViewHolder tag, while a recycled view reuses its tag. Each call then writes times,
 * airline icon, flight number, airports and status from the row at that position.
 */
package com.qualerel.train.flight.dynamic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

class FlightDynamicListAdapter extends BaseAdapter {
    final FlightDynamicListActivity activity;

    public FlightDynamicListAdapter(FlightDynamicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.rows.size();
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
        FlightDynamicViewHolder holderView = null;
        if (convertView == null) {
            holderView = new FlightDynamicViewHolder(activity);
            // Passing parent with false applies the parent's layout params without attaching the
            // view, which the list does itself.
            convertView = activity.inflater.inflate(R.layout.listitem_flight_dynamic, parent, false);
            holderView.startTimeView = (TextView) convertView.findViewById(R.id.startTime);
            holderView.endTimeView = (TextView) convertView.findViewById(R.id.endTime);
            holderView.codeIconView = (ImageView) convertView.findViewById(R.id.codeIcon);
            holderView.flightNoView = (TextView) convertView.findViewById(R.id.flightNo);
            holderView.startAirportView = (TextView) convertView.findViewById(R.id.startAirport);
            holderView.endAirportView = (TextView) convertView.findViewById(R.id.endAirport);
            holderView.statusView = (TextView) convertView.findViewById(R.id.tv_flight_status);
            convertView.setTag(holderView);
        } else {
            holderView = (FlightDynamicViewHolder) convertView.getTag();
        }

        FlightDynamicRow row = activity.rows.get(position);
        // Only the text after the first space is shown, so "yyyy-MM-dd HH:mm" becomes "HH:mm"; a
        // value with no space is shown whole.
        String startTime = row.departTime;
        if (startTime.indexOf(" ") >= 0) {
            startTime = startTime.substring(startTime.indexOf(" ") + 1);
        }
        holderView.startTimeView.setText(startTime);
        String endTime = row.arriveTime;
        if (endTime.indexOf(" ") >= 0) {
            endTime = endTime.substring(endTime.indexOf(" ") + 1);
        }
        holderView.endTimeView.setText(endTime);
        holderView.codeIconView.setImageDrawable(AppUtils.getCountryIcon(
                activity.getResources(), row.airlineCode));
        holderView.flightNoView.setText(row.airline + "(" + row.flightNo
                + ")");
        holderView.startAirportView.setText(row.departAirport);
        holderView.endAirportView.setText(row.arriveAirport);
        holderView.statusView.setText(row.status);
        // Cancelled and delayed flights get the alert color and all others the normal one.
        // FlightDynamicItemView.bindData uses the same two color values, so change them together.
        // Every path sets a color, which matters because recycled views keep the last one.
        if (row.status.equals("取消") || row.status.equals("延误")) {
            holderView.statusView.setTextColor(-1807552);
        } else {
            holderView.statusView.setTextColor(-12135836);
        }
        return convertView;
    }
}
