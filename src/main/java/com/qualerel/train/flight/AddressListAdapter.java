/*
 * Lists the receivers in the activity's receiverList, one row each, reading every value from that
 * shared list by position rather than from a copy. Each row shows the name, the phone and a joined
 * address. The row whose id equals activity.selectedReceiverId is marked, and each row gets an
 * AddressItemClickListener that carries that receiver's fields. Rows only redraw after
 * notifyDataSetChanged, once the activity changes the list or the selected id.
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
 * 邮件配送地址填写页面： 邮件配送地址列表适配器
 * 
 * 
 */
public class AddressListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	final FlightAddOrderMailActivity activity;

	public AddressListAdapter(
			final FlightAddOrderMailActivity activity,
			final Context context) {
		this.activity = activity;

		inflater = LayoutInflater.from(context);

	}

	/**
	 * Gives the id of the receiver at this position in activity.receiverList, so the position must
	 * be inside that list's range.
	 */
	public String getReceiverId(int position) {
		return activity.receiverList.get(position)
				.getId();

	}

	@Override
	public int getCount() {
		return activity.receiverList.size();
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
		FlightAddOrderMailViewHolder holder = null;

		// A new row is inflated and its child views are looked up once, then kept in a holder
		// through setTag; a recycled row gets its holder back from getTag.
		if (convertView == null) {
			holder = new FlightAddOrderMailViewHolder(activity);
			convertView = inflater
					.inflate(R.layout.flight_address_list_item, null);
			holder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.img_select);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_name);
			holder.phoneText = (TextView) convertView
					.findViewById(R.id.tv_phone);
			holder.emailText = (TextView) convertView
					.findViewById(R.id.tv_detail);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.rl_left);

			convertView.setTag(holder);
		} else {
			holder = (FlightAddOrderMailViewHolder) convertView.getTag();
		}

		// The first row gets the top cell background and every later row the middle one; it is set
		// on every bind because a recycled row can move to another position.
		int resId = R.drawable.selector_cell_top;
		if (position != 0) {
			resId = R.drawable.selector_cell_middle;
		}
		convertView.setBackgroundResource(resId);

		String name = activity.receiverList.get(position).getReciverName();
		String phone = activity.receiverList
				.get(position).getReciverMobileNumber();
		// The province, city, district and street are joined with no separator, so parts "P", "C",
		// "D" and "S" show as "PCDS".
		String detailInfo = activity.receiverList
				.get(position).getReciverProvinceName()
				+ activity.receiverList
				.get(position).getReciverCityName()
				+ activity.receiverList
				.get(position).getReciverDistrictName()
				+ activity.receiverList
				.get(position).getReciverStreetAddress();

		holder.nameText.setText(name);
		holder.phoneText.setText(phone);
		holder.emailText.setText(detailInfo);

		// Only the row whose id equals the selected receiver id gets the _down icon, and every
		// other row is reset to _up, so a recycled row never keeps an old mark.
		if (activity.selectedReceiverId.equals(activity.receiverList
				.get(position).getId())) {
			holder.arrowIcon.setImageResource(R.drawable.btn_gouxuan_down);
		} else {
			holder.arrowIcon.setImageResource(R.drawable.btn_gouxuan_up);
		}

		String provinceIdString = activity.receiverList
				.get(position).getReciverProvinceId();

		String provinceNameString = activity.receiverList
				.get(position).getReciverProvinceName();

		String cityIdString = activity.receiverList
				.get(position).getReciverCityId();

		String cityNameString = activity.receiverList
				.get(position).getReciverCityName();

		String countyIdString = activity.receiverList
				.get(position).getReciverDistrictId();

		String countyNameString = activity.receiverList
				.get(position).getReciverDistrictName();

		String addressString = activity.receiverList
				.get(position).getReciverStreetAddress();

		String zString = activity.receiverList
				.get(position).getzCode();

		String name_clickString = activity.receiverList
				.get(position).getReciverName();

		String phone_clickString = activity.receiverList
				.get(position).getReciverMobileNumber();

		String id = activity.receiverList.get(position).getId();

		// A new listener is attached on every bind, so a recycled row's container always carries
		// the current position and the values read above.
		holder.container.setOnClickListener(new AddressItemClickListener(this,
				provinceIdString, provinceNameString,

				cityIdString, cityNameString,

				countyIdString, countyNameString,

				addressString, zString, name_clickString, phone_clickString, id,
				position));

		return convertView;
	}

}
