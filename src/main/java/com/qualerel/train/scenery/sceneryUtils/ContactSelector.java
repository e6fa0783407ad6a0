/*
 * Wraps the name, phone and ID-number inputs of a traveler form found under a parent view, and
 * fills and reads them as plain strings. The constructor shows or hides the ID-number row and may
 * relabel the title. onClick opens the system contact picker through the host activity, so the
 * picked contact comes back in the host's onActivityResult under request code 1234. The
 * constructor never registers this object as the button's listener, so the caller must do that
 * before onClick can run.
 */
package com.qualerel.train.scenery.sceneryUtils;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * 选择联系人
 */
public class ContactSelector implements OnClickListener {
	public EditText nameEdit, idNumberEdit;
	public EditText phoneEdit;
	private Activity host;
	private TextView cardTitleView, phoneTitleView, dinersTitleView, titleView;
	public ImageButton contactButton;
	private RelativeLayout cardLayout;
	/**
	 * Only stored by setIndex and returned by getDiners; nothing here derives it.
	 */
	private int diners;
	private TextView countView;

	public ContactSelector(Activity activity, View parent, boolean isIdCardEnable, String productType) {
		this.host = activity;

		nameEdit = (EditText) parent.findViewById(R.id.et_getticket_name);
		phoneEdit = (EditText) parent.findViewById(R.id.et_getticket_phone);
		idNumberEdit = (EditText) parent.findViewById(R.id.et_getticket_card);
		contactButton = (ImageButton) parent.findViewById(R.id.btn_get_contractlist);
		cardLayout = (RelativeLayout) parent.findViewById(R.id.rl_person_card_layout);
		titleView = ((TextView) parent.findViewById(R.id.tv_getticket_title));// 入住人标题
		cardTitleView = (TextView) parent.findViewById(R.id.tv_getticket_card_title);// 身份证下标题
		phoneTitleView = (TextView) parent.findViewById(R.id.tv_getticket_phone_title);// 电话标题
		// titleView and dinersTitleView look up the same id, so both fields hold one view, and the
		// text set below replaces its title.
		dinersTitleView = ((TextView) parent.findViewById(R.id.tv_getticket_title));// 用餐人标题
		countView = ((TextView) parent.findViewById(R.id.tv_getticket_title_num));// 数量标题
		if ("23".equals(productType)) {
			dinersTitleView.setText("用餐人");
		}

		// Hiding the row only changes the display; getIdCard and getOrderIdCard still return
		// whatever the hidden field holds.
		if (isIdCardEnable) {
			cardLayout.setVisibility(View.VISIBLE);
		} else {
			cardLayout.setVisibility(View.GONE);
		}
	}

	public void setTotal(int tc) {
		countView.setText(tc + "");
	}

	public void setName(String name) {
		nameEdit.setText(name);
	}

	public void setPhone(String phone) {
		phoneEdit.setText(phone);
	}

	public void setIndex(int i) {
		diners = i;
	}

	public void setIdNumber(String idCard) {
		idNumberEdit.setText(idCard);
	}

	/** 获取身份证信息 */
	public String getIdCard() {
		return idNumberEdit.getText().toString();
	}

	/** 获取电话信息 */
	public String getMobile() {
		return phoneEdit.getText().toString();
	}

	/** 获取入住人姓名 */
	public String getTravelerName() {
		return nameEdit.getText().toString();
	}

	/**
	 * Reads the same input as getTravelerName.
	 */
	public String getOrderName() {
		return nameEdit.getText().toString();
	}

	public String getOrderPhone() {
		return phoneEdit.getText().toString();
	}

	public String getOrderIdCard() {
		return idNumberEdit.getText().toString();
	}

	public int getDiners() {
		return diners;
	}

	@Override
	public void onClick(View v) {
		if (v == contactButton) {
			Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
			host.startActivityForResult(intent, 1234);
		}

	}

}
