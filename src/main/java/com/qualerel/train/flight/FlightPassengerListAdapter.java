/*
 * Binds each contact in the activity's displayedContacts to a passenger row showing a name, a
 * detail line, a selection check and an edit area. The detail line depends on contactType: "1"
 * shows the birthday, and "0" shows a credential chosen from the contact's credential list. For
 * "0", getView also writes the shown credential's type, number and name back onto the displayed
 * contact, so binding mutates the shared list. The check state mirrors membership in the
 * activity's selectedContacts.
 */
package com.qualerel.train.flight;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.entity.setting.CredentialListObject;
import com.qualerel.train.R;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DateUtils;

import java.util.ArrayList;

class FlightPassengerListAdapter extends BaseAdapter {

	final FlightPassengerListActivity activity;

	FlightPassengerListAdapter(FlightPassengerListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// 列表上展示的联系人数
		return activity.displayedContacts.size();
	}

	/**
	 * Rows are read straight from activity.displayedContacts by position, so this returns null and
	 * getItemId returns 0.
	 */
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

		PassengerListViewHolder viewHolder;
		// Uses the view holder pattern: views are looked up once when a row is inflated, then
		// reused from the tag on recycled rows.
		if (convertView == null) {

			viewHolder = new PassengerListViewHolder(activity);
			convertView = activity.getLayoutInflater()
					.inflate(R.layout.flight_new_passenger_list_item, null);

			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_passenger_name);
			viewHolder.numberText = (TextView) convertView
					.findViewById(R.id.tv_passenger_number);
			viewHolder.selectCheck = (CheckBox) convertView
					.findViewById(R.id.passenger_img_select);
			viewHolder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_passenger_item);
			viewHolder.rightLayout = (RelativeLayout) convertView
					.findViewById(R.id.passenger_rl_right);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (PassengerListViewHolder) convertView.getTag();
		}

		// Only the first row gets the top-cell background, and every later row gets the middle
		// one. The background is reset on every bind because recycled views keep their old one.
		if (position == 0) {
			convertView.setBackgroundResource(R.drawable.selector_cell_top);
		} else
			convertView.setBackgroundResource(R.drawable.selector_cell_middle);

		ContactListObject contact = activity.displayedContacts.get(position);

		String contactType = contact.getContactType();
		String contactName = contact.getName();
		String cardType = contact.getCredentialType();
		String cardNumber = contact.getCredentialNo();
		String birthday = contact.getBirthday();

		String defaultCertType = contact.getDefaultCert();
		ArrayList<CredentialListObject> contactCardlist = contact
				.getCredentialList();

		// If DateUtils.toDateOnly throws, the exception is printed and birthday keeps its raw
		// value.
		try {
			birthday = DateUtils.toDateOnly(birthday);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Membership is checked with the list's contains, so it depends on how ContactListObject
		// defines equality.
		if (activity.selectedContacts.contains(activity.displayedContacts
				.get(position))) {
			viewHolder.selectCheck.setChecked(true);
		} else {
			viewHolder.selectCheck.setChecked(false);
		}

		String ContactCardName;
		int index;

		// 获得证件类型对应名称数组
		if (activity.credentialTypeIdList.contains(cardType)) {
			// A known credential type id is mapped through its index into the parallel
			// credentialTypeIdArray and credentialTypeNameArray. cardType is replaced with the
			// array entry.
			index = activity.credentialTypeIdList.indexOf(cardType);

			cardType = activity.credentialTypeIdArray[index];

			ContactCardName = activity.credentialTypeNameArray[index];

		}


		// Both texts are cleared first so a recycled row never shows the previous contact's name
		// or credential.
		viewHolder.nameText.setText("");
		viewHolder.numberText.setText("");
		// 旅客姓名
		if (contactName != null && !"".equals(contactName))
			viewHolder.nameText.setText("" + contactName);
		if ("1".equals(contactType)) {

			if (birthday != null && !"".equals(birthday)) {// 出生日期
				viewHolder.numberText
						.setText("出生日期" + "/" + birthday);
			}
		} else if ("0".equals(contactType) && contactCardlist.size() > 0) {
			// When a default credential type is set and is not "0", a logged-in user gets the
			// matching entry from the credential list. If no entry matches, the detail line stays
			// empty. A logged-out user sees the contact's own credential name and number instead.
			if (!TextUtils.isEmpty(defaultCertType) && !defaultCertType.equals("0")) {
				if (AppConfig.loggedIn) {
					for (int j = 0; j < contactCardlist.size(); j++) {
						CredentialListObject contactCard = contactCardlist.get(j);
						String cardTypeId = contactCard.getCredentialType();
						if (defaultCertType.equals(cardTypeId)) {
							ContactCardName = contactCard.getCredentialName();
							cardNumber = contactCard.getCredentialNo();
							viewHolder.numberText.setText(ContactCardName + "/" + cardNumber);
							activity.displayedContacts.get(position).setCredentialType(cardTypeId);
							activity.displayedContacts.get(position).setCredentialNo(cardNumber);
							activity.displayedContacts.get(position).setCredentialName(ContactCardName);
							break;
						}
					}
				} else {
					viewHolder.numberText.setText(contact.getCredentialName() + "/" + contact.getCredentialNo());
				}
			} else {
				// With no usable default, the first credential is used. Its name falls back to the
				// type name from credentialTypeNameArray when it is empty and cardType is a known
				// id.
				ContactCardName = contactCardlist.get(0).getCredentialName();
				if (TextUtils.isEmpty(ContactCardName)
						&& activity.credentialTypeIdList.contains(cardType)) {
					// 得到证件类型对应的索引
					index = activity.credentialTypeIdList.indexOf(cardType);
					// 得到证件类型对应的名字
					ContactCardName = activity.credentialTypeNameArray[index];
				}
				// 证件名和号码
				viewHolder.numberText.setText(ContactCardName + "/"
						+ contactCardlist.get(0).getCredentialNo());
				// The first credential's type, number and name are stored back on the displayed
				// contact, so it matches what the row shows.
				activity.displayedContacts.get(position).setCredentialType(
						contactCardlist.get(0).getCredentialType());
				activity.displayedContacts.get(position).setCredentialNo(
						contactCardlist.get(0).getCredentialNo());
				activity.displayedContacts.get(position).setCredentialName(ContactCardName);
			}
		}

		// A new listener carrying the current position is attached on every bind, because a
		// recycled row may now stand for a different contact.
		viewHolder.rightLayout
				.setOnClickListener(new FlightPassengerEditClickListener(this,
						position));

		return convertView;
	}
}
