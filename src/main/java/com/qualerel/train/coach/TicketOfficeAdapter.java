/*
 * Binds a list of ticket offices to rows showing name, phone and address. Unlike the other coach
 * adapters, it owns its data in the offices list and uses its own inflater taken from the given
 * context. The contact and address lines each collapse when their value is empty, so a row may
 * show only the office name.
 */
package com.qualerel.train.coach;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Coach.CoachTicketOfficeObject;
import com.qualerel.train.R;

import java.util.ArrayList;

public class TicketOfficeAdapter extends BaseAdapter {

    /**
     * Holder of the row being bound; each getView call replaces it.
     */
    private TicketOfficeViewHolder holder = null;
    private Context                context;
    private LayoutInflater         inflater;

    /**
     * Starts as an empty list. It is protected, so code in this package or a subclass can fill it.
     */
    protected ArrayList<CoachTicketOfficeObject> offices = new ArrayList<CoachTicketOfficeObject>();

    public TicketOfficeAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return offices == null ? 0 : offices.size();
    }

    @Override
    public Object getItem(int position) {
        return offices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new TicketOfficeViewHolder(this);
            convertView = inflater.inflate(R.layout.list_item_coach_station, null);
            holder.contactView = (TextView) convertView.findViewById(R.id.tv_contact);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_addr);
            holder.stationNameView = (TextView) convertView.findViewById(R.id.tv_station_name);
            holder.addressLayout = (LinearLayout) convertView.findViewById(R.id.ll_addr);
            holder.contactLayout = (LinearLayout) convertView.findViewById(R.id.ll_contact);
            convertView.setTag(holder);
        } else {
            holder = (TicketOfficeViewHolder) convertView.getTag();
        }
        CoachTicketOfficeObject object = new CoachTicketOfficeObject();
        object = offices.get(position);
        // Visibility is set in both branches because a recycled row keeps the state of the office
        // it showed before.
        if (TextUtils.isEmpty(object.getContact())) {
            holder.contactLayout.setVisibility(View.GONE);
        } else {
            holder.contactLayout.setVisibility(View.VISIBLE);
            holder.contactView.setText("联系电话: " + object.getContact());
        }
        if (TextUtils.isEmpty(object.getTioAddress())) {
            holder.addressLayout.setVisibility(View.GONE);
        } else {
            holder.addressLayout.setVisibility(View.VISIBLE);
            holder.addressView.setText("详细地址:" + object.getTioAddress());
        }
        // The name line has no empty check and is always shown.
        holder.stationNameView.setText(object.getTioName());
        return convertView;
    }
}
