/*
 * Lets the user pick flight passengers from their saved contacts and return the picks to the
 * calling screen. The caller's earlier picks arrive in the launching Intent. onResume then loads
 * contacts either from the server, when logged in with a token, or from a local cache file.
 * applyContactList turns them into displayedContacts and rebuilds selectedContacts against the new
 * objects. Taps toggle a contact in selectedContacts, a long press asks to delete, and the confirm
 * menu item checks the selection before returning it with result code 21. Network answers arrive
 * through setData, setDataMore and setErrDataMore, each matched on its request code.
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

public class FlightPassengerListActivity extends MyBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    //缓存的联系人列表
    ArrayList<ContactListObject> cachedContactList;
    //已展示的联系人列表
    ArrayList<ContactListObject> displayedContacts = new ArrayList<ContactListObject>();
    //已选择的联系人列表
    ArrayList<ContactListObject> selectedContacts = new ArrayList<ContactListObject>();
    //证件类型Id集合
    ArrayList<String> credentialTypeIdList = new ArrayList<String>();
    /**
     * Filled in onCreate from the contactCredentialTypeId resource; credentialTypeIdList holds the
     * same ids as a list, and credentialTypeNameArray holds the names from contactCredentialType.
     */
    String[] credentialTypeIdArray;
    String[] credentialTypeNameArray;
    private ProgressBar progressBar;
    private LinearLayout hintLayout;
    private Button addButton;
    /**
     * May be null or empty, and then the confirm step skips the seats-left check; otherwise it
     * must parse as an integer.
     */
    private String ticketNum;                // 机票余票数（父页面的机票余票数）
    private boolean isSellBabyTicket;        // 是否有婴儿票（父页面是否有婴儿票）
    ListView listView;
    /**
     * Only read in setData here; while it is -1, a delete response removes nothing from
     * selectedContacts.
     */
    int pendingDeleteIndex = -1;            // flightPsn所在删除页面的position
    private ArrayList<Integer> selectIndexes = new ArrayList<Integer>();        // 已选择乘客的index集合
    FlightPassengerListAdapter adapter;
    /**
     * Gets message 1 from onActivityResult and message 2 after a delete response; how it reacts is
     * defined in FlightPassengerListHandler.
     */
    private Handler handler = new FlightPassengerListHandler(this);

    /**
     * getExtras() must be non-null. selectedContacts and selectIndexes are replaced by the lists
     * from the extras, and a missing key yields null; applyContactList checks selectedContacts for
     * null before use.
     */
    private void initialize() {
        Intent intent = getIntent();
        selectedContacts = (ArrayList<ContactListObject>) intent.getExtras().getSerializable("contactList");
        selectIndexes = (ArrayList<Integer>) intent.getExtras().getSerializable("selectIndexList");
        ticketNum = intent.getExtras().getString("ticketNum");
        // The key is spelled "isSellBabyTiecket", so the caller must put the flag under exactly
        // that key or it reads as false.
        isSellBabyTicket = intent.getExtras().getBoolean("isSellBabyTiecket", false);
    }

    /**
     * Copies each contact of type "0" (adult) or "1" (child) into a new object with one credential
     * chosen, and drops any other type. Because the displayed objects are new, earlier picks are
     * then matched against them and selectedContacts is rebuilt. This lets the contains and
     * indexOf calls in onItemClick find the picks in the fresh list.
     */
    final void applyContactList(ArrayList<ContactListObject> contactList) {
        displayedContacts.clear();
        selectIndexes.clear();
        for (ContactListObject contact : contactList) {// 循环联系人
            ArrayList<CredentialListObject> credentialList = contact.getCredentialList();
            if ("0".equals(contact.getContactType())) {// 成人
                ContactListObject newContact0 = new ContactListObject();
                newContact0.setBirthday(contact.getBirthday());
                newContact0.setContactId(contact.getContactId());
                newContact0.setContactType(contact.getContactType());
                newContact0.setCredentialList(contact.getCredentialList());
                newContact0.setGender(contact.getGender());
                newContact0.setLicenseDate(contact.getLicenseDate());
                newContact0.setMemberId(contact.getMemberId());
                newContact0.setMobile(contact.getMobile());
                newContact0.setName(contact.getName());
                String defaultCert = contact.getDefaultCert();
                newContact0.setDefaultCert(defaultCert);
                // Adult with a default credential type: copy the first credential whose type
                // equals it. Example: defaultCert "2" with credentials of types "1" and "2" picks
                // the second. If none matches, the credential fields stay unset.
                if (!TextUtils.isEmpty(defaultCert) && !defaultCert.equals("0")) {// 有默认证件
                    for (int j = 0; j < credentialList.size(); j++) {
                        CredentialListObject credential = credentialList.get(j);
                        if (defaultCert.equals(credential.getCredentialType())) {// 找到默认的那一个
                            newContact0.setCredentialType(credential.getCredentialType());
                            newContact0.setCredentialNo(credential.getCredentialNo());
                            newContact0.setCredentialName(credential.getCredentialName());
                            break;
                        }
                    }
                } else {// 联系人无默认证件
                    // No default (empty or "0"): the first credential is used, and an empty list
                    // leaves the credential fields unset.
                    if (credentialList.size() > 0) {
                        newContact0.setCredentialName(credentialList.get(0).getCredentialName());
                        newContact0.setCredentialNo(credentialList.get(0).getCredentialNo());
                        newContact0.setCredentialType(credentialList.get(0).getCredentialType());
                    }

                }
                displayedContacts.add(newContact0);
            } else if ("1".equals(contact.getContactType())) {// 儿童
                ContactListObject newContact0 = new ContactListObject();
                newContact0.setBirthday(contact.getBirthday());
                newContact0.setContactId(contact.getContactId());
                newContact0.setContactType(contact.getContactType());
                newContact0.setCredentialList(contact.getCredentialList());
                newContact0.setGender(contact.getGender());
                newContact0.setLicenseDate(contact.getLicenseDate());
                newContact0.setMemberId(contact.getMemberId());
                newContact0.setMobile(contact.getMobile());
                newContact0.setName(contact.getName());
                // Children always get credential type "1" with the birthday as the credential
                // number, whatever their credential list holds.
                newContact0.setCredentialName("身份证");
                newContact0.setCredentialNo(contact.getBirthday());
                newContact0.setCredentialType("1");
                newContact0.setDefaultCert(contact.getDefaultCert());
                displayedContacts.add(newContact0);
            }
        }

        // The empty hint replaces the list when no adult or child contact is left.
        if (displayedContacts.size() != 0) {
            listView.setVisibility(View.VISIBLE);
            hintLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            hintLayout.setVisibility(View.VISIBLE);
        }

        // Each earlier pick is compared with every displayed contact, and each match is added to
        // list, so a pick with no match is dropped. The value appended to selectIndexes is i, the
        // pick's position in selectedContacts.
        ArrayList<ContactListObject> list = new ArrayList<ContactListObject>();
        if (selectedContacts != null && selectedContacts.size() > 0) {// 已选择的联系人与列表中比较
            for (int i = 0; i < selectedContacts.size(); i++) {
                ContactListObject slctCtct = selectedContacts.get(i);
                for (int j = 0; j < displayedContacts.size(); j++) {
                    ContactListObject contact = displayedContacts.get(j);
                    // When logged in, contacts match only by contact id, and both ids must be
                    // non-null. When logged out, they match by the fields that isSameContact
                    // checks.
                    if (AppConfig.loggedIn) {// 登录
                        if (contact != null && slctCtct != null && contact.getContactId() != null && slctCtct.getContactId() != null
                                && contact.getContactId().equals(slctCtct.getContactId())) {// 有id则根据id判断是否相同
                            list.add(contact);
                            selectIndexes.add(i);
                        }
                    } else {// 未登录
                        if (contact != null && slctCtct != null && isSameContact(contact, slctCtct)) {
                            list.add(contact);
                            selectIndexes.add(i);
                        }
                    }
                }
            }
            // Only replaced when there were earlier picks; a null or empty selectedContacts stays
            // as it was.
            selectedContacts = list;
        }
    }

    /**
     * Contacts of different types never match. Adults match on name, gender, credential type and
     * credential number; the credential fields are compared with TextUtils.equals, which accepts
     * nulls. Other types match on name, gender and the date part of the birthday.
     */
    private boolean isSameContact(ContactListObject currentContact, ContactListObject requestContact) {
        boolean isSame = true;
        String type = currentContact.getContactType();
        if (type.equals(requestContact.getContactType())) {
            if (type.equals("0")) {// 成人
                if (!currentContact.getName().equals(requestContact.getName())
                        || !TextUtils.equals(currentContact.getCredentialType(), requestContact.getCredentialType())
                        || !TextUtils.equals(currentContact.getCredentialNo(), requestContact.getCredentialNo())
                        || !currentContact.getGender().equals(requestContact.getGender())) {
                    isSame = false;
                }
            } else {// 儿童
                // If toDateOnly throws, the unconverted birthday string is kept and compared as
                // is.
                String cb = currentContact.getBirthday();
                try {
                    cb = DateUtils.toDateOnly(cb);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                String rb = requestContact.getBirthday();
                try {
                    rb = DateUtils.toDateOnly(rb);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (!currentContact.getName().equals(requestContact.getName()) || !cb.equals(rb)
                        || !currentContact.getGender().equals(requestContact.getGender())) {
                    isSame = false;
                }
            }
        } else {// 联系人类型不同
            isSame = false;
        }
        return isSame;
    }
    
    /**
     * Must run after setContentView so the views exist, and before onResume touches listView and
     * adapter.
     */
    private void initViews() {
        // 初始化详细信息
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        hintLayout = (LinearLayout) findViewById(R.id.passenger_common_hint);
        addButton = (Button) findViewById(R.id.passenger_btn_add);
        addButton.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.passenger_common_address_lv);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        adapter = new FlightPassengerListAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * Hides the list while the contact request runs; setDataMore or setErrDataMore hides the
     * progress bar again.
     */
    final void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a removal request for one contact id with product id "1". The answer reaches setData
     * under the code AppConfig.flightApiTable[15][0].
     */
    public void deletePassenger(String id) {
        RemoveContactReqBody body = new RemoveContactReqBody();
        body.setContactId(id);
        body.setProductId("1");
        Type type = new RemoveContactTypeToken(this).getType();
        getData(AppConfig.flightApiTable[15], body, type);
    }

    // 获取联系人列表
    public void getContactList() {
        // Uses the user token as the member id. The answer reaches setDataMore, or setErrDataMore
        // on error, both matched on flightApiTable[13][0].
        GetContactListReqBody body = new GetContactListReqBody();
        body.setMemberId(AppConfig.userToken);
        body.setProductId("1");
        Type type = new GetContactListTypeToken(this).getType();
        getDataNoDialog(AppConfig.flightApiTable[13], body, type, RequestMode.MORE);
    }

    /**
     * The result code and the request code are checked separately, so one return can take both
     * branches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Message message = new Message();
        switch (resultCode) {
        // Result code 1 clears the list, posts message 1 to the handler and reloads from the
        // server; this reload does not check the login state.
        case 1:
            displayedContacts.clear();
            message.what = 1;
            handler.sendMessage(message);
            showLoading();
            getContactList();
            break;
        default:
            break;
        }

        switch (requestCode) {
        // Request code 11 clears the whole selection; selectIndexes is left unchanged.
        case 11:
            selectedContacts.clear();
            adapter.notifyDataSetChanged();
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == addButton) {
            AppUtils.logEventType0(FlightPassengerListActivity.this, 3046, null);
            // 跳转添加乘机人界面
            Intent intent = new Intent(FlightPassengerListActivity.this, FlightPassengerAddActivity.class);
            // Request code 2. The reload on return comes from onResume, and from the result-code
            // switch if the result is 1.
            startActivityForResult(intent, 2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_passenger_list);
        setActionBarTitle("选择乘机人");

        // The credential ids are loaded before initialize and initViews. onResume, which needs the
        // views, runs only after onCreate returns.
        credentialTypeIdArray = getResources().getStringArray(R.array.contactCredentialTypeId);
        credentialTypeNameArray = getResources().getStringArray(R.array.contactCredentialType);
        for (int i = 0; i < credentialTypeIdArray.length; i++) {
            credentialTypeIdList.add(credentialTypeIdArray[i]);
        }
        initialize();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        getSupportMenuInflater().inflate(R.menu.action_bar_passenger_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the tapped contact in selectedContacts. contains and indexOf depend on
        // ContactListObject equality, and applyContactList keeps picked objects identical to
        // displayed ones.
        AppUtils.logEventType0(FlightPassengerListActivity.this, 3047, null);
        ContactListObject contact = displayedContacts.get(position);
        if (selectedContacts.contains(contact)) {// 已选择
            int index = selectedContacts.indexOf(contact);
            selectedContacts.remove(index);
            if (selectIndexes.size() > 0) {
                // The index is boxed to Integer so remove(Object) drops the entry equal to that
                // value instead of removing by position.
                selectIndexes.remove((Integer) index);
            }
        } else {
            selectedContacts.add(contact);
            // A new pick appends the tapped row position.
            selectIndexes.add(position);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // PassengerDeleteCallback receives the row position and carries out the deletion if the
        // user confirms.
        new MessageDialog2(this, new PassengerDeleteCallback(this, position), View.VISIBLE, "确定要删除该常用乘机人记录?", "取消", "确认").showCentered();
        return false;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_confirm:
            AppUtils.logEventType0(FlightPassengerListActivity.this, 3048, null);
            // The checks run in order, and the first failure shows a toast and leaves the screen
            // open: something picked, enough seats left, fewer than 10 people, then the
            // per-passenger checks.
            if (selectedContacts == null || selectedContacts.size() == 0) {
                ToastUtil.show("请选择乘机人", this);
            } else if (ticketNum != null && !"".equals(ticketNum) && selectedContacts.size() > Integer.parseInt(ticketNum)) {
                ToastUtil.show("对不起，该航班仅剩" + ticketNum + "张票，请减少乘机人数。", this);
            } else if (selectedContacts.size() >= 10) {
                ToastUtil.show("最多只能预订9张票", this);
            } else {
                for (int j = 0; j < selectedContacts.size(); j++) {
                    // When isSellBabyTicket is true, any pick with contact type "1" blocks
                    // confirmation.
                    if (isSellBabyTicket && selectedContacts.get(j).getContactType().equals("1")) {
                        ToastUtil.show("该舱位暂无儿童票，请重新选择", this);
                        return super.onMenuItemSelected(featureId, item);
                    }
                    // Each pair j<k is compared once, first by exact name and then by the pinyin
                    // from PinyinUtil; the first clash returns at once.
                    for (int k = j + 1; k < selectedContacts.size(); k++) {
                        String name1 = selectedContacts.get(j).getName();
                        String name2 = selectedContacts.get(k).getName();
                        if (name1.equals(name2)) {
                            ToastUtil.show("乘客姓名有重复，请重新选择", this);
                            return super.onMenuItemSelected(featureId, item);
                        }
                        String pinyin1 = PinyinUtil.toPinyin(name1);
                        String pinyin2 = PinyinUtil.toPinyin(name2);
                        if (pinyin1.equals(pinyin2)) {
                            ToastUtil.show("乘客姓名汉语拼音不能相同，请将乘客分开下单", this);
                            return super.onMenuItemSelected(featureId, item);
                        }
                    }
                }
                // Every check passed: the selection and its indexes go back with result code 21
                // and the screen closes.
                Intent i = new Intent();// 创建Intent对象
                Bundle bundle = new Bundle();
                bundle.putSerializable("contactList", selectedContacts);
                bundle.putSerializable("selectIndexList", selectIndexes);
                i.putExtras(bundle);
                setResult(21, i);// 设置返回码和返回信息
                finish();
            }
            break;
        default:
            break;
        }
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    protected void onResume() {
        // Runs on each return to the screen, including after the add screen, so the list is always
        // rebuilt from scratch.
        super.onResume();
        displayedContacts.clear();
        listView.setVisibility(View.GONE);
        if (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {
            showLoading();
            getContactList();
        } else {
            // 读取本地缓存的常用联系人列表
            Object obj = AppUtils.loadObject("passenger", "passengerlist.dat");
            // If the cache is missing or not an ArrayList, the list stays hidden and the hint
            // keeps its last visibility. Only the outer type is checked; the elements are cast as
            // ContactListObject.
            if (obj != null && obj instanceof ArrayList<?>) {
                cachedContactList = (ArrayList<ContactListObject>) obj;
                applyContactList(cachedContactList);
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    @Override
    public void setData(Object object, String code) {
        super.setData(object, code);
        // Handles the removal response. The list is hidden first, and with a null response no
        // toast or handler message follows, so it stays hidden.
        if (code.equals(AppConfig.flightApiTable[15][0])) {
            ResponseTObject responseTObject = (ResponseTObject) object;
            listView.setVisibility(View.GONE);
            try {
                if (pendingDeleteIndex != -1) {
                    // Removes by position; an out-of-range index throws, and the empty catch lets
                    // the rest of the method go on.
                    selectedContacts.remove(pendingDeleteIndex);
                }
            } catch (Exception e) {
            }

            if (responseTObject != null) {
                ToastUtil.show("删除成功", this);
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
                Message message0 = new Message();
                message0.what = 2;
                // Message 2 hands the follow-up after a deletion to the handler.
                handler.sendMessage(message0);
            }
        }
    }

	@Override
	public void setDataMore(Object object, String code) {
		// Handles the contact-list response. A null response leaves the progress bar showing. A
		// non-null one must carry a response with a body.
		super.setData(object, code);
        if (code.equals(AppConfig.flightApiTable[13][0])) {
            @SuppressWarnings("unchecked")
            ResponseTObject<GetContactListResBody> responseTObject = (ResponseTObject<GetContactListResBody>) object;
            if (responseTObject != null) {
                GetContactListResBody resBody = responseTObject.getResponse().getBody();
                hideLoading();
                applyContactList(resBody.getContactList());
                adapter.notifyDataSetChanged();
            }
        }
	}

    @Override
    public void setErrDataMore(ResponseHeaderObject headerObject, String code) {
        super.setErrData(headerObject, code);
        // A failed contact-list request stops the spinner and shows either the current list or the
        // empty hint, by the same rule as applyContactList.
        if (code.equals(AppConfig.flightApiTable[13][0])) {
            progressBar.setVisibility(View.GONE);
	    	if (displayedContacts.size() != 0) {
	            listView.setVisibility(View.VISIBLE);
	            hintLayout.setVisibility(View.GONE);
	        } else {
	            listView.setVisibility(View.GONE);
	            hintLayout.setVisibility(View.VISIBLE);
	        }
        }
    }
}
