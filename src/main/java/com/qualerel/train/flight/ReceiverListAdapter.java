/*
 * Displays the activity's receivers list, with each row showing the receiver's name above the
 * joined address and a check icon for selectedIndex. Rows are recycled through ContactViewHolder
 * tags. Each bind hands that receiver's fields and position to a ReceiverEditClickListener set on
 * the row's contact area.
 */
package com.qualerel.train.flight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.RecieverObject;
import com.qualerel.train.R;

public class ReceiverListAdapter extends BaseAdapter {

    final FlightAddressListActivity activity;

    /**
     * Built from the context passed in the constructor and used for every row inflation.
     */
    private LayoutInflater inflater;

    public ReceiverListAdapter(FlightAddressListActivity flightAddressListActivity, Context context) {

        activity = flightAddressListActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // receivers is read without a null check, so it must exist before the list asks for its
        // size.
        return activity.receivers.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed; receiver data is always read from activity.receivers by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ContactViewHolder holder;
		// A null convertView gets a fresh row whose views are cached in a holder set as its tag;
		// otherwise the holder from the tag is reused.
		if (convertView == null) {
			holder = new ContactViewHolder(activity);
			convertView = inflater.inflate(R.layout.flight_contact_list_item,
					null);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.img_select);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			// The field named leftLayout holds the view with id rl_right, and it is this view that
			// takes the top or middle background.
			holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.rl_right);
			holder.contactLayout = (RelativeLayout) convertView.findViewById(R.id.rl_contact_right);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		// Only the first row gets the top-cell background, all others the middle-cell one.
		if (0 == position) {
			holder.leftLayout.setBackgroundResource(R.drawable.selector_cell_top);
		} else {
			holder.leftLayout
					.setBackgroundResource(R.drawable.selector_cell_middle);
		}
		String contactName = activity.receivers.get(position).getReciverName();
		// Province, city, district and street are joined with no separator, so parts "A", "B",
		// "C", "D" show as "ABCD"; by Java string rules a null part shows as the text null.
		String contactAddress = activity.receivers.get(position).getReciverProvinceName() + activity.receivers.get(position).getReciverCityName()
						+ activity.receivers.get(position).getReciverDistrictName() + activity.receivers.get(position).getReciverStreetAddress();
		holder.nameView.setText(contactName + "\n" + contactAddress);
		// Exactly one row is checked when selectedIndex is a valid position, none otherwise.
		if (activity.selectedIndex == position) {
			holder.checkIcon.setImageResource(R.drawable.btn_gouxuan_down);
		} else {
			holder.checkIcon.setImageResource(R.drawable.btn_gouxuan_up);
		}
        
        // The fields are copied into locals at bind time, so the listener carries the values this
        // row showed when it was bound.
        final String reciverProvinceId = activity.receivers.get(position).getReciverProvinceId();
        final String reciverProvinceName = activity.receivers.get(position).getReciverProvinceName();
        final String reciverCityId = activity.receivers.get(position).getReciverCityId();
        final String reciverCityName = activity.receivers.get(position)
                .getReciverCityName();
        final String reciverDistrictId = activity.receivers.get(position)
                .getReciverDistrictId();
        final String reciverDistrictName = activity.receivers.get(position)
                .getReciverDistrictName();
        final String reciverStreetAddress = activity.receivers.get(position)
                .getReciverStreetAddress();
        final String zCode = activity.receivers.get(position).getzCode();
        final String reciverName = activity.receivers.get(position).getReciverName();
        final String reciverMobileNumber = activity.receivers.get(position)
                .getReciverMobileNumber();
        final String id = activity.receivers.get(position).getId();
        // A new listener is set on every bind, so a recycled row never keeps the previous
        // position's data or index.
        holder.contactLayout.setOnClickListener(new ReceiverEditClickListener(this, reciverProvinceId, reciverProvinceName, reciverCityId,
                        reciverCityName, reciverDistrictId, reciverDistrictName, reciverStreetAddress, zCode,
                        reciverName, reciverMobileNumber, id, position));
		return convertView;
    }

}
