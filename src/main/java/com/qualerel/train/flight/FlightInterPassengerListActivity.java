/*
 * Android screen for choosing passengers from a contact list, read from the local cache file when
 * the user is not logged in and fetched from the server otherwise. onCreate reads the earlier
 * selection, the remaining seat count and the baby-ticket flag from the intent, then binds the
 * views; each onResume reloads the list. loadContacts rebuilds the displayed list and maps the
 * earlier picks onto the fresh objects. Taps toggle a passenger, long presses ask to delete one,
 * and the confirm menu item checks the selection before returning it. Server replies come back
 * through setData for deletes and through setDataMore or setErrDataMore for the list.
 */
package com.qualerel.train.flight;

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
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;
import com.qualerel.util.PinyinUtil;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FlightInterPassengerListActivity extends MyBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	ListView listView;
	private Button addButton;

	PassengerListAdapter adapter;

	/**
	 * Rows shown by the list, rebuilt by loadContacts; onItemClick indexes it directly by row
	 * position.
	 */
	ArrayList<ContactListObject> contactItems = new ArrayList<ContactListObject>();
	/**
	 * Chosen passengers; after loadContacts it holds the same instances as contactItems, so the
	 * contains and indexOf calls in onItemClick can find them.
	 */
	ArrayList<ContactListObject> selectedContacts = new ArrayList<ContactListObject>();
	ArrayList<String> credentialTypeIdList = new ArrayList<String>();
	String[] credentialTypeIds;
	String[] credentialTypeNames;
	/**
	 * -1 means there is nothing to drop; otherwise setData removes this index from
	 * selectedContacts when the delete reply arrives.
	 */
	int pendingDeleteIndex = -1;
	private ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();
	/**
	 * Parsed as an int when the user confirms; null or empty means no seat limit is checked.
	 */
	private String ticketNum;// 该舱位余票
	ArrayList<ContactListObject> cachedContactList;
	private boolean isSellBabyTicket;

	private ProgressBar progressBar;
	private LinearLayout hintLayout;

	/**
	 * 初始化值
	 */
	private void initialize() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// These keys match the ones onMenuItemSelected writes into the result bundle, so a
		// selection returned earlier can be passed back in.
		selectedContacts = (ArrayList<ContactListObject>) bundle.getSerializable("contactList");
		selectedIndexes = (ArrayList<Integer>) bundle.getSerializable("selectIndexList");
		ticketNum = bundle.getString("ticketNum");
		// The key spelling must match the sender's exactly; when the extra is absent the flag
		// defaults to false.
		isSellBabyTicket = bundle.getBoolean("isSellBabyTiecket", false);
	}

	/**
	 * Clears the rows and the selected indexes, copies each contact, and sets its displayed
	 * credential. It then shows either the list or the empty hint, and finally keeps only those
	 * earlier picks that match a fresh contact.
	 */
	@SuppressWarnings("unchecked")
	final void loadContacts(ArrayList<ContactListObject> contactList) {
		contactItems.clear();
		selectedIndexes.clear();
		// 复制常用人信息，生成新的常用人对象，并取默认证件（无默认时取第一个证件）
		for (ContactListObject contactObject : contactList) {
			ArrayList<CredentialListObject> credentialList = contactObject.getCredentialList();

			ContactListObject object = new ContactListObject();
			object.setBirthday(contactObject.getBirthday());
			object.setContactId(contactObject.getContactId());
			object.setContactType(contactObject.getContactType());
			object.setCredentialList(contactObject.getCredentialList());
			object.setGender(contactObject.getGender());
			object.setLicenseDate(contactObject.getLicenseDate());
			object.setMemberId(contactObject.getMemberId());
			object.setMobile(contactObject.getMobile());
			object.setName(contactObject.getName());
			object.setNation(contactObject.getNation());

			String defaultCert = contactObject.getDefaultCert();
			object.setDefaultCert(defaultCert);

			// A null, empty or "0" default takes the first credential. Otherwise it takes the
			// first credential whose type equals the default, so a default of "2" picks the entry
			// with type "2"; if none matches, or the list is empty, the credential fields stay
			// unset.
			if (TextUtils.isEmpty(defaultCert) || defaultCert.equals("0")) {
				if (credentialList.size() > 0) {
					object.setCredentialName(credentialList.get(0).getCredentialName());
					object.setCredentialNo(credentialList.get(0).getCredentialNo());
					object.setCredentialType(credentialList.get(0).getCredentialType());
				}
			} else {
				for (int i = 0; i < credentialList.size(); i++) {
					CredentialListObject credential = credentialList.get(i);
					if (defaultCert.equals(credential.getCredentialType())) {
						object.setCredentialType(credential.getCredentialType());
						object.setCredentialNo(credential.getCredentialNo());
						object.setCredentialName(credential.getCredentialName());
						break;
					}
				}
			}
			contactItems.add(object);
		}

		if (contactItems.size() != 0) {
			listView.setVisibility(View.VISIBLE);
			hintLayout.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			hintLayout.setVisibility(View.VISIBLE);
		}

		ArrayList<ContactListObject> list = new ArrayList<ContactListObject>();

		// Logged-in contacts match on contactId, cached ones on isSameContact. Earlier picks with
		// no match are dropped, and each match adds i, its position in the earlier selection. A
		// null or empty selection is left untouched.
		if (selectedContacts != null && selectedContacts.size() > 0) {
			for (int i = 0; i < selectedContacts.size(); i++) {
				ContactListObject contactObj1 = selectedContacts.get(i);
				for (int j = 0; j < contactItems.size(); j++) {
					ContactListObject contactObj2 = contactItems.get(j);
					if (AppConfig.loggedIn) {
						if (contactObj2 != null && contactObj1 != null && contactObj2.getContactId() != null
								&& contactObj1.getContactId() != null
								&& contactObj2.getContactId().equals(contactObj1.getContactId())) {
							list.add(contactObj2);
							selectedIndexes.add(i);
						}
					} else {
						if (contactObj2 != null && contactObj1 != null && isSameContact(contactObj2, contactObj1)) {
							list.add(contactObj2);
							selectedIndexes.add(i);
						}
					}
				}
			}
			// Swapping in the fresh instances keeps later equality lookups against contactItems
			// working.
			selectedContacts = list;
		}

	}

	/**
	 * Contacts of different types never match. Type "0" compares name, credential type, credential
	 * number and gender. Any other type compares name, gender and birthday reduced by
	 * DateUtils.toDateOnly; if that call throws, the raw birthday string is compared instead.
	 */
	private boolean isSameContact(ContactListObject contactObj2, ContactListObject contactObj1) {
		boolean result = true;
		String contactType = contactObj2.getContactType();
		if (contactType.equals(contactObj1.getContactType())) {
			if (contactType.equals("0")) {
				if (contactObj2.getName().equals(contactObj1.getName())
						&& contactObj2.getCredentialType().equals(contactObj1.getCredentialType())
						&& contactObj2.getCredentialNo().equals(contactObj1.getCredentialNo())
						&& contactObj2.getGender().equals(contactObj1.getGender())) {
					result = true;
				} else {
					result = false;
				}
			} else {
				String birthday1 = contactObj2.getBirthday();
				try {
					birthday1 = DateUtils.toDateOnly(birthday1);
				} catch (Exception e) {
					e.printStackTrace();
				}
				String birthday2 = contactObj1.getBirthday();
				try {
					birthday2 = DateUtils.toDateOnly(birthday2);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (contactObj2.getName().equals(contactObj1.getName()) && birthday1.equals(birthday2)
						&& contactObj2.getGender().equals(contactObj1.getGender())) {
					result = true;
				} else {
					result = false;
				}
			}
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Has to run after setContentView, and before onResume, which uses listView and adapter.
	 */
	private void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
		hintLayout = (LinearLayout) findViewById(R.id.passenger_common_hint);

		addButton = (Button) findViewById(R.id.passenger_btn_add);
		addButton.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.passenger_common_address_lv);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		adapter = new PassengerListAdapter(this);
		listView.setAdapter(adapter);
	}

	/**
	 * 显示加载中
	 */
	final void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	/**
	 * 隐藏加载中
	 */
	private void hideLoading() {
		progressBar.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	/**
	 * Receives message 1 from onActivityResult and message 2 from setData.
	 */
	private Handler handler = new PassengerListHandler(this);

	/**
	 * 删除常用乘机人
	 * 
	 * @param contactId
	 */
	public void deletePassenger(String contactId) {
		RemoveContactReqBody body = new RemoveContactReqBody();
		body.setContactId(contactId);
		body.setProductId("12");
		Type type = new RemoveContactResponseType(this).getType();
		getData(AppConfig.flightApiTable[15], body, type);
	}

	/**
	 * 获取常用乘机人列表
	 */
	public void getContactList() {
		GetContactListReqBody body = new GetContactListReqBody();
		body.setMemberId(AppConfig.userToken);
		body.setProductId("12");
		Type type = new ContactListResponseType(this).getType();
		getDataNoDialog(AppConfig.flightApiTable[13], body, type, RequestMode.TYPE_SECOND);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Message msg = new Message();
		// Result code 1 empties the list and refetches it from the server; request code 11 clears
		// the whole selection.
		switch (resultCode) {
		case 1:
			contactItems.clear();
			msg.what = 1;
			handler.sendMessage(msg);
			showLoading();
			getContactList();
			break;
		}

		switch (requestCode) {
		case 11:
			selectedContacts.clear();
			adapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void onClick(View view) {
		if (view == addButton) {
			AppUtils.logEventType0(this, 3046, null);
			Intent intent = new Intent(this, FlightInterPassengerAddActivity.class);
			// Request code 2 identifies the add-passenger screen when its result comes back.
			startActivityForResult(intent, 2);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_passenger_list);
		setActionBarTitle("选择乘机人");
		credentialTypeIds = getResources().getStringArray(R.array.contactCredentialTypeId);
		credentialTypeNames = getResources().getStringArray(R.array.contactCredentialType);

		for (int i = 0; i < credentialTypeIds.length; i++) {
			credentialTypeIdList.add(credentialTypeIds[i]);
		}

		// 初始化值
		initialize();
		// 初始化控件
		initViews();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.action_bar_passenger_list, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		AppUtils.logEventType0(this, 3047, null);
		// Toggles the row. Removal uses Integer.valueOf, which calls remove(Object) rather than
		// remove(int); this deletes the stored value equal to the contact's position in the
		// selection. For example, if the contact was at selection position 1, the value 1 is
		// removed.
		ContactListObject contactObj = contactItems.get(position);
		if (selectedContacts.contains(contactObj)) {
			int index = selectedContacts.indexOf(contactObj);
			selectedContacts.remove(index);
			if (selectedIndexes.size() > 0) {
				selectedIndexes.remove(Integer.valueOf(index));
			}
		} else {
			selectedContacts.add(contactObj);
			selectedIndexes.add(position);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Deletion happens only after the dialog is confirmed, and the listener is given the row
		// position. Returning false leaves the long press unconsumed.
		new MessageDialog2(this, new PassengerDeleteListener(this, position), View.VISIBLE,
				"确定要删除该常用乘机人记录?", "取消", "确认").showCentered();
		return false;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_confirm:
			AppUtils.logEventType0(this, 3048, null);
			// Checks run in this order and the first failure stops the confirm: nothing selected;
			// more passengers than ticketNum (for example 4 chosen with "3" left); 10 or more
			// passengers; a type "1" passenger while isSellBabyTicket is set. Every pair is then
			// compared once, first for identical names and then for identical pinyin, so an exact
			// duplicate gets the name message.
			if (selectedContacts == null || selectedContacts.size() == 0) {
				ToastUtil.showToast("请选择乘机人", this);
			} else {
				if (ticketNum != null && !"".equals(ticketNum)
						&& selectedContacts.size() > Integer.parseInt(ticketNum)) {
					ToastUtil.showToast("对不起，该航班仅剩" + ticketNum + "张票，请减少乘机人数。", this);
					break;
				}
				if (selectedContacts.size() >= 10) {
					ToastUtil.showToast("最多只能预订9张票", this);
					break;
				}

				for (int index = 0; index < selectedContacts.size(); index++) {
					if (isSellBabyTicket && selectedContacts.get(index).getContactType().equals("1")) {
						ToastUtil.showToast("该舱位暂无儿童票，请重新选择", this);
						return super.onMenuItemSelected(featureId, item);
					}

					for (int innerIndex = index + 1; innerIndex < selectedContacts.size(); innerIndex++) {
						// 判断选择的乘客的姓名是不是重名
						if (selectedContacts.get(index).getName()
								.equals(selectedContacts.get(innerIndex).getName())) {
							ToastUtil.showToast("乘客姓名有重复，请重新选择", this);
							return super.onMenuItemSelected(featureId, item);
						}

						// 判断乘客姓名汉语拼音不能相同
						if (PinyinUtil.toPinyin(selectedContacts.get(index).getName())
								.equals(PinyinUtil.toPinyin(selectedContacts.get(innerIndex).getName()))) {
							ToastUtil.showToast("乘客姓名汉语拼音不能相同，请将乘客分开下单", this);
							return super.onMenuItemSelected(featureId, item);
						}
					}
				}

				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("contactList", selectedContacts);
				bundle.putSerializable("selectIndexList", selectedIndexes);
				intent.putExtras(bundle);
				// Result code 21 returns the selection under the same keys that initialize reads.
				setResult(21, intent);
				finish();
			}
			break;
		}

		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 判断有无登录，有登录就去请求接口更新数据，无登录则从本地缓存取数据
		contactItems.clear();
		listView.setVisibility(View.GONE);
		if (!AppConfig.loggedIn || TextUtils.isEmpty(AppConfig.userToken)) {
			Object obj = AppUtils.loadObject("passenger", "passengerlist.dat");
			if (obj != null && obj instanceof ArrayList) {
				cachedContactList = (ArrayList<ContactListObject>) obj;
				loadContacts(cachedContactList);
			}
		} else {
			showLoading();
			getContactList();// 常用乘机人
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);
		if (tag.equals(AppConfig.flightApiTable[15][0])) {
			ResponseTObject responseTObject = (ResponseTObject) result;
			listView.setVisibility(View.GONE);
			try {
				// Any exception from this removal, such as an out-of-range index, is swallowed, so
				// the success toast still appears.
				if (pendingDeleteIndex != -1) {
					selectedContacts.remove(pendingDeleteIndex);
				}
			} catch (Exception e) {
			}
			if (responseTObject != null) {
				ToastUtil.showToast("删除成功", this);
				if (alertDialog != null && alertDialog.isShowing()) {
					alertDialog.cancel();
				}
				Message msg = new Message();
				msg.what = 2;
				handler.sendMessage(msg);
			}
		}
	}

	@Override
	public void setDataMore(Object result, String tag) {
		super.setData(result, tag);
		if (tag.equals(AppConfig.flightApiTable[13][0])) {
			// A non-null reply hides the spinner, and loadContacts both rebuilds the rows and
			// reconciles the selection.
			ResponseTObject<GetContactListResBody> response = (ResponseTObject<GetContactListResBody>) result;
			if (response != null) {
				GetContactListResBody responseBody = response.getResponse().getBody();
				hideLoading();
				// 获得加载的常用乘机人列表
				loadContacts(responseBody.getContactList());
				adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void setErrDataMore(ResponseHeaderObject responseHeaderObject, String tag) {
		super.setErrData(responseHeaderObject, tag);
		if (tag.equals(AppConfig.flightApiTable[13][0])) {
			// Shows the list or the hint according to whatever rows were already loaded before the
			// failure.
			progressBar.setVisibility(View.GONE);
			if (contactItems.size() != 0) {
				listView.setVisibility(View.VISIBLE);
				hintLayout.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.GONE);
				hintLayout.setVisibility(View.VISIBLE);
			}
		}

	}

}
