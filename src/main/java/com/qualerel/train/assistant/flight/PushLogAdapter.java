/*
 * List adapter for the push-log screen, where each row is one order's group of SendLog entries.
 * Rows come from PushLogView's logsByOrder map, in the order kept by its orderIds list. getView
 * recycles rows through a PushLogViewHolder tag. It fills each row from the group's first log,
 * parsing that log's '#'-separated key=value hidden value the same way groupLogsByOrder does. Both
 * collections must be rebuilt together before notifyDataSetChanged, because the count comes from
 * one and the lookup from the other.
 */
package com.qualerel.train.assistant.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.database.FlightCityDatabase;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.assistant.flight.SendLog;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

class PushLogAdapter extends BaseAdapter {
    final PushLogView pushLogView;

    PushLogAdapter(PushLogView pushLogView) {
        this.pushLogView = pushLogView;
    }

    @Override
    public int getCount() {
        // Counts distinct orders, not individual logs.
        return pushLogView.logsByOrder.size();
    }

    @Override
    public Object getItem(int position) {
        // The position indexes orderIds, which keeps the order in which groups were first seen;
        // the map lookup then returns that order's list of logs.
        return pushLogView.logsByOrder.get(pushLogView.orderIds.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PushLogViewHolder holder;
        // Inflates the row and finds its child views only for a new row; a recycled row already
        // carries its holder in the tag.
        if (null == convertView) {
            holder = new PushLogViewHolder();
            convertView = MyBaseActivity.layoutInflater.inflate(
                    R.layout.list_item_assistant_push_log, parent, false);
            holder.container = (RelativeLayout) convertView
                    .findViewById(R.id.infoContainer);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.flight = (TextView) convertView.findViewById(R.id.flight);
            holder.from = (TextView) convertView.findViewById(R.id.from);
            holder.to = (TextView) convertView.findViewById(R.id.to);
            holder.msgView = (TextView) convertView.findViewById(R.id.msg);
            convertView.setTag(holder);
        }

        holder = (PushLogViewHolder) convertView
                .getTag();
        // Only the top row shows the plane icon; other rows clear it explicitly because a recycled
        // view may still carry it.
        if (position == 0) {
            holder.image
                    .setBackgroundResource(R.drawable.icon_seatselection_plane);
        } else {
            holder.image.setBackgroundDrawable(null);
        }
        holder.container
                .setBackgroundResource(R.drawable.bg_information_grey);
        holder.container.setSelected(true);
        ArrayList<SendLog> sendLogs = (ArrayList<SendLog>) getItem(position);
        // Only the group's first log drives the row. Its creation time is split on a space, so a
        // value "<date> <time>" gives the date part here and the time part below.
        SendLog sendLog = sendLogs.get(0);
        holder.dateView.setText(sendLog.getCreatedOn().split(" ")[0]);
        // If the timestamp has no space, indexing the second part throws, and the time view is
        // left unchanged.
        try {
            String timeString = sendLog.getCreatedOn().split(" ")[1];
            holder.timeView.setText(timeString);
        } catch (Exception e) {
        }

        // For example "orderId=12#fNo=CA1234" yields two entries. A pair with no value after '='
        // splits to a single element and is dropped.
        String[] pairs = sendLog.getHideValue().split("#");
        HashMap<String, String> keyValuePairs = new HashMap<String, String>();
        for (String pair : pairs) {
            String[] keyValue = pair.split("=");
            if (keyValue.length > 1) {
                keyValuePairs.put(keyValue[0], keyValue[1]);
            }
        }
        String flightNo = keyValuePairs.get("fNo");
        // Needs an "fNo" pair with at least two characters; the first two characters pick the
        // airline, e.g. "CA1234" gives the code "CA".
        String airline = AirlineNames
                .getAirlineName(flightNo.substring(0, 2));
        String date = keyValuePairs.get("fd") == null ? "" : keyValuePairs
                .get("fd");

        // If there is no "fd" pair, the row ends with an empty date after the flight number in
        // parentheses.
        holder.flight.setText(airline + "  (" + flightNo + ") " + date);

        // The departure ("sp") and arrival ("ep") values are looked up as airport codes in the
        // local city database; with no match, the text is not set.
        ArrayList<FlightCityObject> cities = new FlightCityDatabase(pushLogView.activity)
                .getCitiesByAirportCode(keyValuePairs.get("sp"));
        if (cities.size() > 0) {
            FlightCityObject city = cities.get(0);
            holder.from.setText(city.getCityName());
        }

        ArrayList<FlightCityObject> cities2 = new FlightCityDatabase(
                pushLogView.activity).getCitiesByAirportCode(keyValuePairs.get("ep"));
        if (cities2.size() > 0) {
            FlightCityObject city2 = cities2.get(0);
            holder.to.setText(city2.getCityName());
        }

        // The message is converted to half-width characters first, and its punctuation is
        // normalized after that.
        holder.msgView.setText(AppUtils.normalizePunctuation(
                AppUtils.toHalfWidth(sendLog.getMessage())));

        return convertView;
    }
}
