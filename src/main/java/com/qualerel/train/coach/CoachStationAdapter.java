/*
 * Supplies list rows for coach stations from the in-memory stations list. getView inflates a row
 * only when no recycled view is given, caches its text views and layouts in a StationViewHolder
 * stored as the view tag, and otherwise just rebinds text and visibility for the station at that
 * position.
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

import com.qualerel.entity.Coach.CoachStationObject;
import com.qualerel.train.R;

import java.util.ArrayList;

public class CoachStationAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	protected ArrayList<CoachStationObject> stations = new ArrayList<CoachStationObject>();
	/**
	 * Holds whichever holder getView touched last; it is reassigned on every call, so it carries
	 * no state from one row to the next.
	 */
	private StationViewHolder holder = null;
	private Context context;

	public CoachStationAdapter(Context c) {
		super();
		context = c;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// stations is protected and not final, so it can be replaced with null; the count then
		// reads zero.
		if (stations == null) {
			return 0;
		}
		return stations.size();
	}

	@Override
	public Object getItem(int position) {
		// A position outside 0..size-1 throws IndexOutOfBoundsException; nothing here clamps it.
		return stations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new StationViewHolder(this);
            convertView = inflater.inflate(R.layout.list_item_coach_station,null);
            holder.contactView = (TextView) convertView.findViewById(R.id.tv_contact);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_addr);
            holder.stationNameView = (TextView) convertView.findViewById(R.id.tv_station_name);

            holder.addressLayout = (LinearLayout) convertView.findViewById(R.id.ll_addr);
            holder.contactLayout = (LinearLayout) convertView.findViewById(R.id.ll_contact);
            convertView.setTag(holder);
        }else {
            // A recycled row already carries its holder as its tag, so the findViewById lookups
            // are not repeated.
            holder = (StationViewHolder) convertView.getTag();
        }

        CoachStationObject currentString = new CoachStationObject();
        currentString = stations.get(position);

        // A null or empty value hides the whole layout, and a present one shows it again with a
        // label prefix, so a recycled row never keeps the visibility of its previous station.
        if (TextUtils.isEmpty(currentString.getContact())) {
        	holder.contactLayout.setVisibility(View.GONE);
		}else {
			holder.contactLayout.setVisibility(View.VISIBLE);
			holder.contactView.setText("联系电话: "+currentString.getContact());
		}

        if (TextUtils.isEmpty(currentString.getStnAddress())) {
        	holder.addressLayout.setVisibility(View.GONE);
		}else {
			holder.addressLayout.setVisibility(View.VISIBLE);
			holder.addressView.setText("详细地址:"+currentString.getStnAddress());
		}

        holder.stationNameView.setText(currentString.getStnName());

        return convertView;
	}

}
