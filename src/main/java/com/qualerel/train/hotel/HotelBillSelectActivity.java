/*
 * Lets the user decide whether an order needs an invoice, enter its title and choose where it is
 * mailed. onCreate restores the earlier choice from "billBundle", and for a guest without an
 * address it restores the one saved in shared preferences. Tapping the address row opens the
 * member's list or the guest form with request 110, and onActivityResult stores the returned
 * ContactDetails in address. confirm validates the input, writes the check state, title and
 * address back into the same SelectableItem, and returns it with result 110.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.ContactDetails;
import com.qualerel.train.model.SelectableItem;
import com.qualerel.util.AppConfig;

/**
 * Invoice choice of an order ("billBundle", a SelectableItem: selected = an invoice is wanted,
 * title = its title, extraInfo = the mailing address, remark = the tip). "need_rise" false asks
 * for no title; "tip1" replaces the tip. The address comes from the member's list
 * (HotelAddressListActivity) or, for a guest, from HotelMailAddressActivity; both answer 110 with
 * "recieverBundle". The choice goes back under "billBundle".
 */
public class HotelBillSelectActivity extends MyBaseActivity<Object, Object> {

	LinearLayout billDetailLayout;
	RelativeLayout billHeaderLayout;
	/**
	 * False only when the caller passes "need_rise" false; then the title is neither required nor
	 * returned.
	 */
	boolean hasRise;

	private CheckBox needBillCheck;
	private EditText riseEdit;
	private TextView addressText;
	private SelectableItem billInfo;
	private ContactDetails address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_hotel_bill_sel);
		setActionBarTitle("发票");
		// A missing extra starts from a new, empty item.
		billInfo = (SelectableItem) getIntent().getSerializableExtra("billBundle");
		if (billInfo == null) {
			billInfo = new SelectableItem();
		}
		hasRise = getIntent().getBooleanExtra("need_rise", true);
		address = billInfo.getExtraInfo();
		// Members get no fallback: their address has to be picked from the server list.
		if (address == null && !AppConfig.loggedIn) {
			address = savedGuestAddress();
		}

		billHeaderLayout = (RelativeLayout) findViewById(R.id.page_hotel_bill_sel_header);
		billDetailLayout = (LinearLayout) findViewById(R.id.page_hotel_bill_sel_detail);
		needBillCheck = (CheckBox) findViewById(R.id.page_hotel_bill_sel_check);
		riseEdit = (EditText) findViewById(R.id.page_hotel_bill_sel_rise);
		addressText = (TextView) findViewById(R.id.page_hotel_bill_sel_address);
		TextView tipText = (TextView) findViewById(R.id.page_hotel_bill_sel_tip);
		String tip = getIntent().getStringExtra("tip1");
		// A non-empty "tip1" wins over the remark stored in the item.
		if (TextUtils.isEmpty(tip)) {
			tip = billInfo.getRemark();
		}
		tipText.setText(tip == null ? "" : tip.trim());
		riseEdit.setText(billInfo.getTitle());
		findViewById(R.id.page_hotel_bill_sel_address_layout).setOnClickListener(this);
		findViewById(R.id.page_hotel_bill_sel_confirm).setOnClickListener(this);

		// The listener is attached before setChecked, so it sees the restored state, but only if
		// that changes the box's current state.
		needBillCheck.setOnCheckedChangeListener(new BillSelectCheckedListener(this));
		needBillCheck.setChecked(billInfo.isSelected());
		// An unselected bill hides the detail part directly, as setChecked need not call the
		// listener.
		if (!billInfo.isSelected()) {
			billDetailLayout.setVisibility(View.GONE);
		}
	}

	/** A guest's last address, as HotelMailAddressActivity keeps it; null when there is none. */
	private ContactDetails savedGuestAddress() {
		SharedPreferences prefs = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
		String cityId = prefs.getString("hotelcityId", "");
		// An empty city id counts as no saved address, even if other keys are set; a guest who
		// never saved one gets null here and sees the address prompt.
		if (TextUtils.isEmpty(cityId)) {
			return null;
		}
		ContactDetails saved = new ContactDetails();
		saved.setProvinceId(prefs.getString("hotelprovinceId", ""));
		saved.setProvince(prefs.getString("hotelprovinceString", ""));
		saved.setCityId(cityId);
		saved.setCity(prefs.getString("hotelcityString", ""));
		saved.setDistrictId(prefs.getString("hotelcountryId", ""));
		saved.setDistrict(prefs.getString("hotelcountryString", ""));
		saved.setAddress(prefs.getString("hotelreciverStreetAddress", ""));
		saved.setReceiverName(prefs.getString("hotelreciverName", ""));
		saved.setReceiverMobile(prefs.getString("hotelReciverMobileNumber", ""));
		return saved;
	}

	/** Shows the chosen mailing address, or asks for one. */
	final void updateBillInfo() {
		if (address == null) {
			addressText.setText("请选择邮寄地址");
		} else {
			addressText.setText(address.getReceiverName() + "  " + address.getReceiverMobile() + "\n"
					+ address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.page_hotel_bill_sel_address_layout:
			if (AppConfig.loggedIn) {
				Intent intent = new Intent(this, HotelAddressListActivity.class);
				if (address != null) {
					// Passes the current choice to the member list, which reads it as
					// selectedReceiverId.
					intent.putExtra("selectedReceiverId", address.getReceiverId());
				}
				startActivityForResult(intent, 110);
			} else {
				Intent intent = new Intent(this, HotelMailAddressActivity.class);
				// The current address, possibly null, goes to the guest form under the same key
				// that form answers with.
				intent.putExtra("recieverBundle", address);
				startActivityForResult(intent, 110);
			}
			break;
		case R.id.page_hotel_bill_sel_confirm:
			confirm();
			break;
		default:
			break;
		}
	}

	private void confirm() {
		boolean needBill = needBillCheck.isChecked();
		String rise = riseEdit.getText().toString().trim();
		if (needBill) {
			// For example, with an invoice wanted and titles in use, a title of "  " trims to
			// empty, so a toast is shown and nothing is returned.
			if (hasRise && TextUtils.isEmpty(rise)) {
				showToast("请填写发票抬头", false);
				return;
			}
			if (address == null) {
				showToast("请选择邮寄地址", false);
				return;
			}
		}
		// When no invoice is wanted, the title and address are still written into the item.
		billInfo.setSelected(needBill);
		// When titles are not used, an empty string is returned instead of the typed text.
		billInfo.setTitle(hasRise ? rise : "");
		billInfo.setExtraInfo(address);
		Intent intent = new Intent();
		intent.putExtra("billBundle", billInfo);
		setResult(110, intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Leaving either picker with back gives another result code or no data, so the previous
		// address stays.
		if (requestCode == 110 && resultCode == 110 && data != null) {
			ContactDetails picked = (ContactDetails) data.getSerializableExtra("recieverBundle");
			if (picked != null) {
				address = picked;
				updateBillInfo();
			}
		}
	}
}
