/*
 * Captures one address row's receiver values when the listener is built. On a click it opens
 * AlterAddressActivity through the adapter's activity, with those values as extras, and starts it
 * for a result.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.view.View;

import com.qualerel.train.setting.AlterAddressActivity;

/**
 * Opens the receiver of a row of AddressListAdapter in the address edit screen, with the values the row
 * showed. The edit screen answers 1234 when it saved.
 */
class AddressItemClickListener implements View.OnClickListener {
	final AddressListAdapter adapter;
	final String provinceId;
	final String provinceName;
	final String cityId;
	final String cityName;
	final String districtId;
	final String districtName;
	final String streetAddress;
	final String zCode;
	final String name;
	final String phone;
	final String receiverId;
	final int position;

	AddressItemClickListener(AddressListAdapter adapter, String provinceId, String provinceName, String cityId, String cityName,
			String districtId, String districtName, String streetAddress, String zCode, String name, String phone,
			String receiverId, int position) {
		this.adapter = adapter;
		this.provinceId = provinceId;
		this.provinceName = provinceName;
		this.cityId = cityId;
		this.cityName = cityName;
		this.districtId = districtId;
		this.districtName = districtName;
		this.streetAddress = streetAddress;
		this.zCode = zCode;
		this.name = name;
		this.phone = phone;
		this.receiverId = receiverId;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The extras carry the values captured at construction, so a row rebound to another
		// receiver needs a new listener.
		Intent intent = new Intent(adapter.activity, AlterAddressActivity.class);
		intent.putExtra("provinceId", provinceId);
		intent.putExtra("provinceName", provinceName);
		intent.putExtra("cityId", cityId);
		intent.putExtra("cityName", cityName);
		// the edit screen reads the district under the "country" keys
		intent.putExtra("countryId", districtId);
		intent.putExtra("countryName", districtName);
		intent.putExtra("detail", streetAddress);
		intent.putExtra("code", zCode);
		intent.putExtra("name", name);
		intent.putExtra("phone", phone);
		intent.putExtra("reciverId", receiverId);
		intent.putExtra("selectIndex", position);
		// The result comes back to the adapter's activity with request code 1234, not to the
		// adapter.
		adapter.activity.startActivityForResult(intent, 1234);
	}
}
