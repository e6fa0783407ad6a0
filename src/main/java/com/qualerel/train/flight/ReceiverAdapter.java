/*
 * Shows the activity's receivers as recycled rows with a name, a phone number and a full address
 * built from province, city, district and street. The activity's selectedId, which
 * ReimbursementItemClickListener sets through getReceiverId, decides which rows show the checked
 * image. Each row's rl_left layout gets a ReceiverItemClickListener that carries that receiver's
 * address fields, id and position as they were when the row was bound.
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

import com.qualerel.train.R;

/**
 * 收件人列表Adapter
 */
public class ReceiverAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final FlightReimbursementActivity activity;

	public ReceiverAdapter(FlightReimbursementActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}
	
	public String getReceiverId(int position){
		// Turns a tapped position into the id that ReimbursementItemClickListener stores as
		// selectedId; the position must be within receivers.
		return activity.receivers.get(position).getId();
	}

	@Override
	public int getCount() {
		// There is no null check here, so receivers must be set before the list is attached.
		return activity.receivers.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId carry no data (null and 0), so callers read receivers or
		// getReceiverId instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ReimbursementAddressViewHolder holder;
		if (convertView == null) {
			holder = new ReimbursementAddressViewHolder(activity);
			convertView = inflater.inflate(R.layout.flight_address_list_item, null);
			holder.selectImage = (ImageView) convertView.findViewById(R.id.img_select);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.phone = (TextView) convertView.findViewById(R.id.tv_phone);
			holder.detail = (TextView) convertView.findViewById(R.id.tv_detail);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_left);
			convertView.setTag(holder);
		} else {
			holder = (ReimbursementAddressViewHolder) convertView.getTag();
		}
		
		int backgroundId;
		if (position == 0) {
			backgroundId = R.drawable.selector_cell_top;
		} else {			
			backgroundId = R.drawable.selector_cell_middle;
		}
		
		convertView.setBackgroundResource(backgroundId);
		String receiverName = activity.receivers.get(position).getReciverName();
		String receiverPhone = activity.receivers.get(position).getReciverMobileNumber();
		// The parts are joined with no separator: province A, city B, district C and street D show
		// as "ABCD", and a null part appears as the text "null".
		String detailAddress = activity.receivers.get(position).getReciverProvinceName()+
				activity.receivers.get(position).getReciverCityName()+
				activity.receivers.get(position).getReciverDistrictName()+
				activity.receivers.get(position).getReciverStreetAddress();
				
		holder.name.setText(receiverName);
		holder.phone.setText(receiverPhone);
		holder.detail.setText(detailAddress);
		// The value "isSelect" checks every row at once; otherwise only the row whose id equals
		// selectedId is checked. selectedId must not be null here.
		if(activity.selectedId.equals("isSelect")||activity.selectedId.equals(
				activity.receivers.get(position).getId())){
			holder.selectImage.setImageResource(R.drawable.btn_gouxuan_down);
		}else{
			holder.selectImage.setImageResource(R.drawable.btn_gouxuan_up);
		}
		
		// The values are read into finals now, so the listener holds this row's data as of this
		// bind.
		final String reciverProvinceId = activity.receivers.get(position).getReciverProvinceId();
		final String reciverProvinceName = activity.receivers.get(position).getReciverProvinceName();
		final String reciverCityId = activity.receivers.get(position).getReciverCityId();
		final String reciverCityName = activity.receivers.get(position).getReciverCityName();
		final String reciverDistrictId = activity.receivers.get(position).getReciverDistrictId();
		final String reciverDistrictName = activity.receivers.get(position).getReciverDistrictName();
		final String reciverStreetAddress = activity.receivers.get(position).getReciverStreetAddress();
		final String reciverZCode = activity.receivers.get(position).getzCode();
		final String name = activity.receivers.get(position).getReciverName();
		final String phone = activity.receivers.get(position).getReciverMobileNumber();
		final String reciverId = activity.receivers.get(position).getId();
		holder.itemLayout.setOnClickListener(new ReceiverItemClickListener(this, reciverProvinceId, reciverProvinceName,
				reciverCityId, reciverCityName, reciverDistrictId, reciverDistrictName, reciverStreetAddress,
				reciverZCode, name, phone, reciverId, position));
		return convertView;
	}
}
