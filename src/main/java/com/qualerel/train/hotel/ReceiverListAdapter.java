/*
 * Lists the receivers in HotelAddressListActivity.receiverList as rows showing a name and full
 * address, with a check mark on the selected one. getView reuses row views through a
 * ReceiverViewHolder stored as the view tag, and each bound row gets an
 * OpenMailAddressClickListener on its right-hand area. Binding also writes the selection back into
 * the activity when nothing is selected yet.
 */
package com.qualerel.train.hotel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.RecieverObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.ContactDetails;

public class ReceiverListAdapter extends BaseAdapter {
	final HotelAddressListActivity activity;
	public ReceiverListAdapter(HotelAddressListActivity activity, Context context) {

		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count comes straight from the activity's list on every call, so receiverList must be
		// non-null whenever the adapter is queried.
		return this.activity.receiverList.size();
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
		ReceiverViewHolder holder;
		// A new row inflates flight_contact_list_item and caches four child views in the holder; a
		// recycled row takes the holder back from its tag instead of looking the views up again.
		if (convertView == null) {
			holder = new ReceiverViewHolder(this.activity);
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.flight_contact_list_item, null);
			holder.selectView = (ImageView) convertView.findViewById(R.id.img_select);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.nextView = (ImageView) convertView.findViewById(R.id.img_next);
			holder.contactRightView = (RelativeLayout) convertView.findViewById(R.id.rl_contact_right);
			convertView.setTag(holder);
		} else {
			holder = (ReceiverViewHolder) convertView.getTag();
		}
		// 名字
		String recieverName = this.activity.receiverList.get(position).getReciverName();
		// 地址
		String recieverAddress = this.activity.receiverList.get(position).getReciverProvinceName()
				+ this.activity.receiverList.get(position).getReciverCityName()
				+ this.activity.receiverList.get(position).getReciverDistrictName()
				+ this.activity.receiverList.get(position).getReciverStreetAddress();
		// Name and address share one TextView on two lines; the address joins province, city,
		// district and street with no separator.
		holder.nameView.setText(recieverName + "\n" + recieverAddress);

		// 如果保存的id为空,就将当前项的id设为选中的id，并显示对勾
		if (this.activity.selectedReceiverId == null || this.activity.selectedReceiverId.equals("")) {

			this.activity.selectedReceiverId = this.activity.receiverList.get(position).getId();
			holder.selectView.setImageResource(R.drawable.btn_gouxuan_down);
		} else if (this.activity.selectedReceiverId.equals(this.activity.receiverList.get(position).getId())) {


			holder.selectView.setImageResource(R.drawable.btn_gouxuan_down);
		} else {

			holder.selectView.setImageResource(R.drawable.btn_gouxuan_up);
		}
		// A new listener is created on every bind, so a recycled row's click always targets the
		// receiver now at that position.
		final RecieverObject recieveObject = activity.receiverList.get(position);
		final ContactDetails reciver = activity.toContactDetails(recieveObject);
		holder.contactRightView.setOnClickListener(new OpenMailAddressClickListener(this, reciver));
		return convertView;
	}
}
