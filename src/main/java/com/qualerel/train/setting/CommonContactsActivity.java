/*
 * Shows the signed-in member's saved contacts as a selectable list and returns the chosen ones to
 * the calling screen. onCreate reads the incoming selection from the intent, builds the views and
 * requests the contact list. The reply arrives in setDataMore, which flattens each contact into
 * list rows and then matches the earlier selection against the new rows. Taps toggle rows in and
 * out of selectedContacts and selectedIndexes, which stay in step. The confirm menu item checks
 * the selection and hands both lists back with result code 110. A long press opens a delete
 * dialog, and a finished delete is handled in setData.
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

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBody.GetContactListReqBody;
import com.qualerel.entity.ReqBody.RemoveContactReqBody;
import com.qualerel.entity.ResBody.GetContactListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.entity.setting.CredentialListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择乘客
 */
public class CommonContactsActivity extends MyBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private Button addButton;
	private LinearLayout hintLayout;
	ContactListAdapter contactAdapter;
	ProgressBar progressBar;
	ListView listView;

	String[] credentialTypeNames;
	String[] credentialTypeIds;
	ArrayList<String> credentialTypeIdList = new ArrayList<String>();
	ArrayList<ContactListObject> contactItems = new ArrayList<ContactListObject>();
	/**
	 * Index into selectedContacts that setData drops after a delete reply; -1 means nothing is
	 * dropped.
	 */
	int pendingRemoveIndex = -1;
	/**
	 * Chosen rows; onItemClick keeps this in step with selectedIndexes, which holds their
	 * positions in contactItems.
	 */
	ArrayList<ContactListObject> selectedContacts = new ArrayList<ContactListObject>();
	private ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();

	private Handler handler = new CommonContactsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passenger_list);
		credentialTypeIds = getResources().getStringArray(R.array.contactCredentialTypeId);
		credentialTypeNames = getResources().getStringArray(R.array.contactCredentialType);
		for (int i = 0; i < credentialTypeIds.length; i++) {
			credentialTypeIdList.add(credentialTypeIds[i]);
		}
		initialize();
		setActionBarTitle("选择旅客");
		initViews();
		progressBar.setVisibility(View.VISIBLE);
		getContactList();// 获取乘机人
	}

	/**
	 * Two rows match only if their contact types are equal. For type "0", contactId, credential
	 * type and credential number must also be equal. For any other type, contactId, gender and the
	 * birthday cut down to its date part must be equal. If converting a birthday throws, the raw
	 * string is compared instead.
	 */
	private boolean isSameContact(ContactListObject first, ContactListObject second) {
		boolean result = true;
		String contactType = first.getContactType();

		if (contactType.equals(second.getContactType())) {
			if (contactType.equals("0")) {
				if (!first.getContactId().equals(second.getContactId())
						|| !first.getCredentialType().equals(second.getCredentialType())
						|| !first.getCredentialNo().equals(second.getCredentialNo())) {
					result = false;
				}
			} else {
				String time1 = first.getBirthday();
				try {
					time1 = com.qualerel.util.DateUtils.toDateOnly(time1);
				} catch (Exception e) {
					e.printStackTrace();
				}
				String time2 = second.getBirthday();
				try {
					time2 = com.qualerel.util.DateUtils.toDateOnly(time2);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (!(first.getContactId().equals(second.getContactId())) || !(time1.equals(time2))
						|| !first.getGender().equals(second.getGender())) {
					result = false;
				}
			}
		} else {
			result = false;
		}
		return result;
	}

	private void initialize() {
		Intent intent = getIntent();
		// The caller passes its current selection under the same two keys that the confirm path
		// writes back, so reopening the screen keeps the earlier choice.
		selectedContacts = (ArrayList<ContactListObject>) intent.getExtras().getSerializable("contactList");
		selectedIndexes = (ArrayList<Integer>) intent.getExtras().getSerializable("selectIndexList");

	}

	private void initViews() {
		hintLayout = (LinearLayout) findViewById(R.id.passenger_common_hint);
		addButton = (Button) findViewById(R.id.contact_btn_add);
		addButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.passenger_common_address_lv);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		contactAdapter = new ContactListAdapter(this);
		listView.setAdapter(contactAdapter);
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.action_bar_passenger_list, menu);

		return super.onCreateOptionsMenu(menu);
	};

	public void deletePassenger(String contactId) {
		RemoveContactReqBody removeContactReqBody = new RemoveContactReqBody();
		removeContactReqBody.setContactId(contactId);
		Type returnType = new RemoveContactTypeToken(this).getType();
		this.getData(AppConfig.flightApiTable[15], removeContactReqBody, returnType);
	}

	public void getContactList() {
		GetContactListReqBody getContactListReqBody = new GetContactListReqBody();
		getContactListReqBody.setMemberId(AppConfig.userToken);
		getContactListReqBody.setcTypes("1,2,6,7");
		Type returnType = new GetContactListTypeToken(this).getType();
		// The reply arrives in setDataMore or setErrDataMore because of RequestMode.MORE, not in
		// setData.
		this.getDataNoDialog(AppConfig.flightApiTable[13], getContactListReqBody, returnType, RequestMode.MORE);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (intent == null)
			return;

		// Both codes clear the rows and fetch the list again. Calling notifyDataSetChanged right
		// after clearing lets the adapter drop the old rows while the progress bar shows.
		switch (requestCode) {

			case 11:
				contactItems.clear();
				listView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				getContactList();
				contactAdapter.notifyDataSetChanged();
				break;
			case 12:
				contactItems.clear();
				listView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				getContactList();
				contactAdapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}

	@Override
	public void setData(Object data, String id) {

		super.setData(data, id);
		// The reply is matched on the first element of the API table entry 15, the same entry that
		// deletePassenger sends.
		if (id.equals(AppConfig.flightApiTable[15][0])) {
			ResponseTObject responseTObject = (ResponseTObject) data;
			listView.setVisibility(View.GONE);
			try {
				// A stale index would throw here; the empty catch lets the delete reply still be
				// handled.
				if (pendingRemoveIndex != -1)
					selectedContacts.remove(pendingRemoveIndex);
			} catch (Exception e) {

			}

			// Only a non-null reply cancels the dialog and posts message 1 to the handler.
			if (responseTObject != null) {
				ToastUtil.show("删除成功", this);
				if (null != alertDialog && alertDialog.isShowing())
					alertDialog.cancel();
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			}
		}
	}

	@Override
	public void setDataMore(Object data, String id) {
		super.setDataMore(data, id);
		if (id.equals(AppConfig.flightApiTable[13][0])) {
			ResponseTObject responseTObject = (ResponseTObject) data;
			if (responseTObject != null) {
				GetContactListResBody getContactListResBody = (GetContactListResBody) responseTObject.getResponse()
						.getBody();
				List<ContactListObject> contactItemsTemp = getContactListResBody.getContactList();

				// Each contact is flattened into rows. A type "0" contact with two credentials
				// becomes two rows that share its contactId, each with its own credential name,
				// number and type. A type "1" contact becomes one row. Rows of any other type are
				// dropped.
				for (ContactListObject co : contactItemsTemp) {
					// 乘客证件列表
					ArrayList<CredentialListObject> credentialLists = co.getCredentialList();
					String contactType = co.getContactType();
					if ("0".equals(contactType)) {
						for (int i = 0; i < credentialLists.size(); i++) {
							ContactListObject item = new ContactListObject();
							item.setBirthday(co.getBirthday());
							item.setContactId(co.getContactId());
							item.setContactType(co.getContactType());
							item.setCredentialList(co.getCredentialList());
							item.setGender(co.getGender());
							item.setLicenseDate(co.getLicenseDate());
							item.setMemberId(co.getMemberId());
							item.setMobile(co.getMobile());
							item.setName(co.getName());

							item.setCredentialName(credentialLists.get(i).getCredentialName());
							item.setCredentialNo(credentialLists.get(i).getCredentialNo());
							item.setCredentialType(credentialLists.get(i).getCredentialType());
							contactItems.add(item);
						}
					} else if ("1".equals(contactType)) {
						ContactListObject item = new ContactListObject();
						item.setBirthday(co.getBirthday());
						item.setContactId(co.getContactId());
						item.setContactType(co.getContactType());
						item.setCredentialList(co.getCredentialList());
						item.setGender(co.getGender());
						item.setLicenseDate(co.getLicenseDate());
						item.setMemberId(co.getMemberId());
						item.setMobile(co.getMobile());
						item.setName(co.getName());
						// Type "1" rows get a fixed credential name and type "1", and the birthday
						// is copied into the credential number.
						item.setCredentialName("身份证");
						item.setCredentialNo(co.getBirthday());
						item.setCredentialType("1");
						contactItems.add(item);
					}

				}
				contactAdapter.notifyDataSetChanged();
				progressBar.setVisibility(View.GONE);
				// An empty list shows the hint layout in place of the list view.
				if (contactItems.size() != 0) {
					listView.setVisibility(View.VISIBLE);
					hintLayout.setVisibility(View.GONE);
				} else {
					listView.setVisibility(View.GONE);
					hintLayout.setVisibility(View.VISIBLE);
				}
				// 如果是登录用户，在已选择列表中存在的，依然默认选中
				ArrayList<ContactListObject> cList = new ArrayList<ContactListObject>();
				ArrayList<Integer> iList = new ArrayList<Integer>();
				// The earlier selection is rebuilt from the new rows, so selectedIndexes holds
				// positions in the fresh contactItems. For example, if a selected contact matches
				// row 3, the result is cList=[row 3] and iList=[3]. Because each kept entry is the
				// row object itself, later contains checks in onItemClick find it. When the user
				// is not logged in, no row matches, so a non-empty carried-in selection ends up
				// empty.
				if (selectedContacts != null && selectedContacts.size() > 0) {
					for (int i = 0; i < selectedContacts.size(); i++) {
						// 已选中的
						ContactListObject c1 = selectedContacts.get(i);
						for (int j = 0; j < contactItems.size(); j++) {
							// 所有可选的
							ContactListObject c2 = contactItems.get(j);
							// Comparing ids first skips the full isSameContact check for most
							// pairs. Rows of a type "0" contact share an id, so isSameContact then
							// tells them apart by credential.
							if (AppConfig.loggedIn && c2 != null && c1 != null && c2.getContactId() != null
									&& c1.getContactId() != null
									&& c2.getContactId().equals(c1.getContactId())) {
								// 判断是否是相同的常用旅客，由三个信息确定，类型、id、出生年月or证件信息
								if (isSameContact(c2, c1)) {
									cList.add(c2);
									iList.add(j);
								}
							}
						}
					}
					selectedContacts = cList;
					selectedIndexes = iList;
				}
			}
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject data, String id) {
		// Whatever rows were loaded before the error stay shown; with none, the hint appears.
		super.setErrData(data, id);
		if (id.equals(AppConfig.flightApiTable[13][0])) {
			progressBar.setVisibility(View.GONE);
			if (contactItems.size() != 0) {
				listView.setVisibility(View.VISIBLE);
				hintLayout.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.GONE);
				hintLayout.setVisibility(View.VISIBLE);
			}
		}
	};

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_confirm:
				AppUtils.logEventType0(this, 3048, null);
				// Each failed check uses break, so the screen stays open and only the super call
				// runs.
				if (selectedContacts == null || selectedContacts.isEmpty()) {
					ToastUtil.show("请选择乘客", this);
					break;
				}

				if (selectedContacts.size() > 5) {
					ToastUtil.show("最多只能预订5张票", this);
					break;
				}
				// Every pair of selected names is compared once. For the names A, B, A, the pair
				// i=0, j=2 matches and stops the confirm. A null first name skips its pair, and a
				// null second name never equals a non-null first.
				for (int i = 0; i < selectedContacts.size(); i++) {
					for (int j = i + 1; j < selectedContacts.size(); j++) {
						String n1 = selectedContacts.get(i).getName();
						String n2 = selectedContacts.get(j).getName();
						if (n1 == null)
							continue;
						if (n1.equals(n2)) {
							ToastUtil.show("乘客姓名有重复，请重新选择", this);
							return super.onMenuItemSelected(featureId, item);
						}
					}
				}
				for (int i = 0; i < selectedContacts.size(); i++) {
					String trainCardType = selectedContacts.get(i).getCredentialType();
					String trainCardNo = selectedContacts.get(i).getCredentialNo();
					// When a row has no credential type or number of its own, the train card
					// fields fall back to the first entry of its credential list. Note that the
					// train card name is filled from that entry's credential type.
					if (TextUtils.isEmpty(trainCardType)
							&& selectedContacts.get(i).getCredentialList().size() > 0) {
						selectedContacts.get(i).setTrainCardName(
								selectedContacts.get(i).getCredentialList().get(0).getCredentialType());
					}
					if (TextUtils.isEmpty(trainCardNo) && selectedContacts.get(i).getCredentialList().size() > 0) {
						selectedContacts.get(i).setTrainCardNo(
								selectedContacts.get(i).getCredentialList().get(0).getCredentialNo());
					}
				}
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("contactList", selectedContacts);
				bundle.putSerializable("selectIndexList", selectedIndexes);
				intent.putExtras(bundle);
				// The result uses result code 110 and the same bundle keys that initialize reads,
				// so the caller gets both lists in step.
				setResult(110, intent);
				finish();

				break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public void onClick(View v) {
		if (v == addButton) {
			Intent addIntent = new Intent(CommonContactsActivity.this, CommonPassengerAddActivity.class);
			startActivityForResult(addIntent, 12);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 如果已经选中了该乘客，取消选中状态
		ContactListObject selectedContact = contactItems.get(position);
		// A row already in the selection is removed from both lists. Otherwise it is appended to
		// both, so they keep the same length and order.
		if (selectedContacts.contains(selectedContact)) {
			int i = selectedContacts.indexOf(selectedContact);
			selectedContacts.remove(i);
			// The cast makes this remove the value position, not the element at that index.
			if (selectedIndexes.size() > 0)
				selectedIndexes.remove((Integer) position);
		} else {
			// 如果未选中，则设定为选中状态
			selectedContacts.add(selectedContact);
			selectedIndexes.add(position);
		}
		contactAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The listener gets the tapped position, which refers to contactItems.
		MessageDialog2 mDialog2 = new MessageDialog2(this,
				new ConfirmDeleteListener(this, position), View.VISIBLE, "确定要删除该记录?", "取消", "确认");
		mDialog2.showCentered();
		// Returning true consumes the long press, so it is not also handled as a tap by
		// onItemClick.
		return true;
	}

}
