/*
 * Shows the signed-in member's frequent passengers and lets the user add, edit or delete them. The
 * list is fetched in the background through flightApiTable[13] in onCreate, on every onResume, and
 * after a result code of 1. setDataMore turns each adult contact into one row per credential and
 * each child contact into one row, then shows either the list or an empty-state hint. Tapping a
 * row opens CommonContactsEditActivity, the add button opens CommonPassengerAddActivity, and a
 * long press confirms deletion through flightApiTable[15]. passengerList backs the rows and is
 * cleared before each reload; a handler built with this activity receives message codes 1 and 2.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBody.GetContactListReqBody;
import com.qualerel.entity.ReqBody.RemoveContactReqBody;
import com.qualerel.entity.ResBody.GetContactListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.entity.setting.CredentialListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 常用旅客列表
 */

public class CommonPassengerListActivity extends MyBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	PassengerListAdapter adapter; // 适配器
	ProgressBar progressBar;
	ListView passengerListView;// 旅客列表
	private Button addButton; // 新增旅客按钮
	private LinearLayout hintLayout;
	private int selectedIndex = -1;

	// 旅客列表
	ArrayList<ContactListObject> passengerList = new ArrayList<ContactListObject>();
	private ArrayList<ContactListObject> removedList = new ArrayList<ContactListObject>();
	
	/**
	 * Copy of the credential type ids from resources, filled in onCreate.
	 */
	ArrayList<String> credentialIdList = new ArrayList<String>();

	String credentialTypeIds[]; // 证件ID
	String credentialTypeNames[]; // 证件名称
	
	private String activityType;

	/**
	 * Receives what=1 after an edit result and what=2 after a successful deletion.
	 */
	Handler handler = new PassengerListHandler(this);
	
	/**
	 * The title and button text depend on whether activityType is "mytc". Row taps and long
	 * presses are both handled by this activity.
	 */
	private void initialize() {

		hintLayout = (LinearLayout) findViewById(R.id.passenger_common_hint);
		addButton = (Button) findViewById(R.id.passenger_btn_add);
		addButton.setOnClickListener(this);
		if(!TextUtils.isEmpty(activityType)&& "mytc".equals(activityType)) {
			setActionBarTitle("常用旅客");
			addButton.setText("新增常用旅客");
		}else {
			setActionBarTitle("常用乘机人");
			addButton.setText("新增乘机人");
		}
		
		passengerListView = (ListView) findViewById(R.id.passenger_common_address_lv);
		passengerListView.setOnItemClickListener(this);
		passengerListView.setOnItemLongClickListener(this);
		adapter = new PassengerListAdapter(this);
		passengerListView.setAdapter(adapter);
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
	}
	
	/** 删除旅客信息 */
	public void deletePassenger(String index) {

		// The string passed in is sent as the contact id of the record to remove. The reply is
		// handled in setData.
		RemoveContactReqBody removeContactReqBody = new RemoveContactReqBody();
		removeContactReqBody.setContactId(index);
		Type type = new RemoveContactTypeToken(this).getType();
		getData(AppConfig.flightApiTable[15], removeContactReqBody, type);
	}

	public void getContactList() {
		// Only the member token is sent. The request runs in background mode without a dialog, and
		// its reply comes to setDataMore, or to setErrDataMore on failure.
		GetContactListReqBody getContactListReqBody = new GetContactListReqBody();
		getContactListReqBody.setMemberId(AppConfig.userToken);
		
		Type type = new GetContactListTypeToken(this).getType();
		getDataNoDialog(AppConfig.flightApiTable[13],
				getContactListReqBody, type, RequestMode.BACKGROUND);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		Message message = new Message();
		// Only result code 1 triggers a reload here. Other codes, including the 12 returned by the
		// add screen, rely on the reload in onResume.
		switch (resultCode) {
		case 1:
			passengerList.clear();
			message.what = 1;
			handler.sendMessage(message);
			progressBar.setVisibility(View.VISIBLE);
			getContactList();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if (v == addButton) {
			Intent addAddress = new Intent(CommonPassengerListActivity.this,
					CommonPassengerAddActivity.class);
			if(!TextUtils.isEmpty(activityType)&& "mytc".equals(activityType)) {
				addAddress.putExtra("activityType", "mytc");
			}
			// Request code 2. activityType is forwarded only when it is "mytc".
			startActivityForResult(addAddress, 2);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_passenger_list);
		// The credential arrays are loaded before initialize. A missing extras bundle is caught
		// below, leaving activityType null.
		credentialTypeIds = getResources().getStringArray(R.array.contactCredentialTypeId);
		credentialTypeNames = getResources().getStringArray(R.array.contactCredentialType);
		for(int i=0;i<credentialTypeIds.length;i++) {
			credentialIdList.add(credentialTypeIds[i]);
		}
		try {
			Bundle bundle = getIntent().getExtras();
			activityType = bundle.getString("activityType");
		} catch(Exception e) {
			
		}
		initialize();
		progressBar.setVisibility(View.VISIBLE);
		getContactList();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		Intent edit = new Intent(CommonPassengerListActivity.this,
				CommonContactsEditActivity.class);
		if(!TextUtils.isEmpty(activityType)&& "mytc".equals(activityType)) {
			edit.putExtra("activityType", "mytc");
		}
		// The row position is used directly as an index into passengerList, so adapter rows must
		// stay in the same order as that list.
		edit.putExtra("passenger", passengerList.get(index));

		startActivityForResult(edit, 1);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int index,
			long id) {
		// Returning true marks the long press as consumed, so the same touch does not also run
		// onItemClick.
		new MessageDialog2(activity, new DeletePassengerCallback(this, index),
				View.VISIBLE, "确定要删除该记录？", "取消",
				"确定").showCentered();
		return true;

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the rows and hides the list before requesting again. notifyDataSetChanged lets
		// the adapter see the empty list until setDataMore appends the new rows.
		passengerList.clear();
		passengerListView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		getContactList();
		adapter.notifyDataSetChanged();
	}

	/** 处理删除旅客的返回 */
	@Override
	public void setData(Object result, String method) {
		super.setData(result, method);
		// The list is hidden first. On a non-null reply the user gets a toast, the inherited
		// alertDialog is cancelled if it is showing, and message 2 goes to the handler.
		if (method.equals(AppConfig.flightApiTable[15][0])) {
			ResponseTObject object = (ResponseTObject) result;
			// 删除列表中的旅客信息
			passengerListView.setVisibility(View.GONE);
			
			try {
				if (selectedIndex != -1) {
					removedList.remove(selectedIndex);
				}
			} catch (Exception e) {
			}
			
			if (object == null) {
			} else {
				ToastUtil.showToast("删除成功", CommonPassengerListActivity.this);
				if (null != alertDialog && alertDialog.isShowing())
					alertDialog.cancel();
				Message message = new Message();
				message.what = 2;
				handler.sendMessage(message);
			}
		}
	}

	@Override
	public void setDataMore(Object result, String method) {
		super.setDataMore(result, method);
		
		if (method.equals(AppConfig.flightApiTable[13][0])) {
			ResponseTObject object = (ResponseTObject) result;
			if (object == null) {
			} else {
				GetContactListResBody getContactListResBody = (GetContactListResBody) object
						.getResponse().getBody();
				ArrayList<ContactListObject> contactListObject = getContactListResBody.getContactList();
				
				// Rows are appended to passengerList; callers clear it before requesting. An adult
				// contact with two credentials becomes two rows sharing one contactId, each with
				// one credential's name, number and type. A child becomes one row labelled as an
				// ID card, with type "1" and the birthday shown in place of a number. Other
				// contact types are skipped.
				for(ContactListObject contact : contactListObject) {
					ArrayList<CredentialListObject> credentialList = contact.getCredentialList(); 
					if("0".equals(contact.getContactType())) {
						for(int j=0;j<credentialList.size();j++) {
							ContactListObject tmp = new ContactListObject();
							tmp.setBirthday(contact.getBirthday());
							tmp.setContactId(contact.getContactId());
							tmp.setContactType(contact.getContactType());
							tmp.setCredentialList(contact.getCredentialList());
							tmp.setGender(contact.getGender());
							tmp.setLicenseDate(contact.getLicenseDate());
							tmp.setMemberId(contact.getMemberId());
							tmp.setMobile(contact.getMobile());
							tmp.setName(contact.getName());
							tmp.setCredentialName(credentialList.get(j).getCredentialName());
							tmp.setCredentialNo(credentialList.get(j).getCredentialNo());
							tmp.setCredentialType(credentialList.get(j).getCredentialType());
							passengerList.add(tmp);
						}
					} else if("1".equals(contact.getContactType())) {
						ContactListObject tmp = new ContactListObject();
						tmp.setBirthday(contact.getBirthday());
						tmp.setContactId(contact.getContactId());
						tmp.setContactType(contact.getContactType());
						tmp.setCredentialList(contact.getCredentialList());
						tmp.setGender(contact.getGender());
						tmp.setLicenseDate(contact.getLicenseDate());
						tmp.setMemberId(contact.getMemberId());
						tmp.setMobile(contact.getMobile());
						tmp.setName(contact.getName());
						tmp.setCredentialName("身份证");
						tmp.setCredentialNo(contact.getBirthday());
						tmp.setCredentialType("1");
						passengerList.add(tmp);
					}
				}
				
				adapter.notifyDataSetChanged();
				
				progressBar.setVisibility(View.GONE);

				// 列表不为空则显示列表
				if (passengerList.size() != 0) {
					passengerListView.setVisibility(View.VISIBLE);
					hintLayout.setVisibility(View.GONE);
				} else {
					passengerListView.setVisibility(View.GONE);
					hintLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	@Override
	public void setErrDataMore(ResponseHeaderObject head, String method) {
		super.setErrData(head, method);
		
		// On a failed fetch the progress bar is hidden and whatever passengerList holds is shown.
		// After a reload that cleared it, this means the hint layout.
		if (method.equals(AppConfig.flightApiTable[13][0])) {
			progressBar.setVisibility(View.GONE);

			// 列表不为空则显示列表
			if (passengerList.size() != 0) {
				passengerListView.setVisibility(View.VISIBLE);
				hintLayout.setVisibility(View.GONE);
			} else {
				passengerListView.setVisibility(View.GONE);
				hintLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
