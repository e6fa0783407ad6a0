/*
 * Edits one existing flight passenger, adult or child, that arrives in the launching intent, and
 * saves it either to the server for a logged-in member or to a locally serialized passenger list.
 * onCreate runs initialize, initViews and initData in that order: initData reads the passenger
 * that initialize loaded and fills the views that initViews bound. Every tap goes through onClick,
 * and its submit branch checks name, credential, ID number and birthday before calling
 * updateContact or updateContactForChildren, then updates the in-memory passenger. The server path
 * finishes in setData with memberEditCode, and the local path finishes inside saveContactLocally
 * with nomemberEditCode. The form state lives in shared fields (gender, credentialType,
 * contactType, birthday, selectedCredentialIndex), which are written by the pickers, the
 * checkboxes and ID-number parsing.
 */
package com.qualerel.train.flight;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.dialog.PassengerNameFailDialog;
import com.qualerel.dialog.PassengerNoticeDialog;
import com.qualerel.entity.ReqBody.UpdateContactReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.entity.setting.CredentialListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.dialog.CountPopupWindow;
import com.qualerel.train.myWidget.CertificatePopupWindow;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;
import com.qualerel.util.IdCardValidator;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

/**
 * 编辑乘客
 */
public class FlightPassengerEditActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Result codes passed to setResult so the caller can tell a local save (501) from a server
     * save (502).
     */
    public final static int nomemberEditCode = 501;
    public final static int memberEditCode = 502;

    private EditText nameEditText;

    /**
     * Credential type ids, loaded in initData and parallel to credentialTypeNames: index i in one
     * array matches index i in the other, so getCredentialName, setCertificate and
     * showCredentialPopup all rely on both resource arrays having the same order and length.
     */
    String[] credentialTypeIds;
    EditText cardNumberEditText;
    TextView cardTypeTextView;
    private ImageView nameIconImageView;
    private ImageView cardIconImageView;
    /**
     * "1" means man and "0" means woman. It is set from the passenger in initData, changed by the
     * checkboxes, and overwritten by the parity digit whenever an 18-digit ID number is parsed.
     */
    private String gender;
    private CheckBox manCheckBox;
    private CheckBox womanCheckBox;
    private RelativeLayout cardTypeLayout, cardNumberLayout;
    RelativeLayout genderLayout;
    RelativeLayout birthdayLayout;
    /**
     * Id of the selected credential type. The value "1" is handled as the 18-digit ID card: it
     * caps input at 18 characters, hides the gender and birthday rows, and enables ID-number
     * validation on submit.
     */
    String credentialType;
    private String birthday;
    TextView birthdayTextView;
    private TextView editPassengerTextView;

    private TextView passengerTypeTextView;

    private Button submitButton;
    private LinearLayout popupBgLayout;
    private CertificatePopupWindow credentialPopup;
    /**
     * "0" for adult and "1" for child, taken from the passenger in initData. It decides which
     * checks run on submit and which update method is called; any other value skips both the
     * birthday check and the save.
     */
    private String contactType;

    //选择证件类型弹出框
    CountPopupWindow credentialTypePicker;

    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 当前所选证件
     */
    int selectedCredentialIndex = -1;
    /**
     * 证件类型名称列表
     */
    ArrayList<String> credentialTypeNames = new ArrayList<String>();

    /**
     * 证件类型点击事件
     */
    private AdapterView.OnItemClickListener credentialItemClickListener = new PassengerEditTypeItemClickListener(this);
    /**
     * Copied from the passenger in initData, sent in every update request, and written back into
     * passenger by both local-update methods.
     */
    private String contactId;
    private ContactListObject passenger;
    /**
     * Position of this passenger in the locally stored list, or -1 when the intent has no
     * "editIndex" extra.
     */
    private int editIndex;

    /**
     * 获取数据
     */
    private void initialize() {
        Intent intent = getIntent();
        // initData dereferences passenger without a null check, so the launching intent must carry
        // extras with a "passenger" entry.
        passenger = (ContactListObject) intent.getExtras().getSerializable("passenger");
        editIndex = intent.getIntExtra("editIndex", -1);
    }

    /**
     * Only 0 (adult) and 1 (child) change the label; any other value leaves the layout's text in
     * place.
     */
    private void showPassengerType(int passengerType) {
        if (passengerType == 0) {
            passengerTypeTextView.setText("成人");
        } else if (passengerType == 1) {
            passengerTypeTextView.setText("儿童");
        }
    }

    /**
     * 本地保存乘客
     */
    private void saveContactLocally(UpdateContactReqBody updateContactReqBody) {
        // Builds a new contact from the request body alone, with a one-entry credential list that
        // holds only the submitted type and number.
        ContactListObject contact = new ContactListObject();
        contact.setContactType(updateContactReqBody.getContactType());
        contact.setCredentialType(updateContactReqBody.getCredentialType());
        contact.setBirthday(updateContactReqBody.getBirthday());
        contact.setName(updateContactReqBody.getName());
        contact.setGender(updateContactReqBody.getGender());
        ArrayList<CredentialListObject> credentialList = new ArrayList<CredentialListObject>();
        CredentialListObject credential = new CredentialListObject();
        credential.setCredentialType(updateContactReqBody.getCredentialType());
        credential.setCredentialNo(updateContactReqBody.getCredentialNo());
        credentialList.add(credential);
        contact.setCredentialList(credentialList);

        ArrayList<ContactListObject> contactList = new ArrayList<ContactListObject>();
        // Starts from the stored list when the load returns an ArrayList; otherwise it starts from
        // an empty list.
        Object obj = AppUtils.loadObject("passenger", "passengerlist.dat");
        if (obj != null && obj instanceof ArrayList) {
            contactList = (ArrayList<ContactListObject>) obj;
        }
        // The edited entry replaces the one at editIndex, so the list keeps its order and size.
        // Without an index (-1), nothing is written and a failure toast is shown.
        if (editIndex >= 0) {
            contactList.set(editIndex, contact);
            // A false return means the write failed, and the toast then suggests there is no SD
            // card and that the user sign in as a member.
            boolean isSuceess = AppUtils.saveObject(contactList, "passenger", "passengerlist.dat");
            if (isSuceess) {
                ToastUtil.showToast("更新成功", this);
                // 返回时传当前选择的乘客
                Intent data = getIntent();
                data.putExtra("contactListObject", contact);
                data.putExtra("editIndex", editIndex);

                setResult(nomemberEditCode, data);
                finish();
            } else {
                ToastUtil.showToast("sd卡不存在,添加失败,建议使用会员登录后下单", this);
            }
        } else {
            ToastUtil.showToast("更新失败，请重试", this);
        }
    }

    /**
     * 更新本地编辑乘客
     */
    private void updateLocalPassenger(String contactType, String name, String birthday, String gender) {
        // Changes the shared passenger object in place, and setData puts this same object into the
        // result intent. The credential fields are not touched for children.
        if (passenger != null) {
            passenger.setBirthday(birthday);
            passenger.setName(name);
            passenger.setGender(gender);
            passenger.setContactType(contactType);
            passenger.setContactId(contactId);
        }
    }

    /**
     * 更新本地编辑乘客
     */
    private void updateLocalPassengerWithCredential(String contactType, String credentialNo, String credentialType, String name, String gender, String birthday) {
        // Besides the basic fields, it updates the number on the first credential entry whose type
        // matches, or appends a new entry if none matches. Example: with entries of types "1" and
        // "2", submitting type "2" replaces that entry's number, while submitting type "3" appends
        // a third entry named through getCredentialName. getCredentialList must not be null.
        if (passenger != null) {
            passenger.setBirthday(birthday);
            passenger.setName(name);
            passenger.setGender(gender);
            passenger.setContactType(contactType);
            passenger.setCredentialNo(credentialNo);
            passenger.setCredentialType(credentialType);
            passenger.setContactId(contactId);
            boolean hasCardTybe = false;
            for (CredentialListObject credential : passenger.getCredentialList()) {
                if (credential.getCredentialType().equals(credentialType)) {
                    hasCardTybe = true;
                    credential.setCredentialNo(credentialNo);
                    break;
                }
            }
            // 没有此证件
            if (!hasCardTybe) {
                CredentialListObject newCredential = new CredentialListObject();
                newCredential.setCredentialName(getCredentialName(credentialType));
                newCredential.setCredentialNo(credentialNo);
                newCredential.setCredentialType(credentialType);
                passenger.getCredentialList().add(newCredential);
            }
        }
    }

    /**
     * 验证出生日期
     */
    private boolean validateBirthday(String birthday) {
        // Returns false after showing a toast. An invalid date always fails. A child ("1") must be
        // under 12, and an adult ("0") fails at ages 2 to 11. Any age under 2 fails for both
        // types. Example: an adult aged 5 gets the under-12 message, and a child aged 12 gets the
        // already-12 message.
        IdCardValidator idCardValidator = new IdCardValidator();
        if (!idCardValidator.isValidBirthday(birthday)) {
            ToastUtil.showToast("无效的出生日期", this);
            return false;
        } else {
            int age = idCardValidator.getAge(birthday);
            if ("1".equals(contactType)) {
                if (age >= 12) {
                    ToastUtil.showToast("已满12周岁", getApplicationContext());
                    return false;
                }
            } else if ("0".equals(contactType)) {
                if (age < 12 && age >= 2) {
                    ToastUtil.showToast("未满12周岁", this);
                    return false;
                }
            }
            // Both dates go through yyyy-MM-dd, so the comparison works by whole day. A birthday
            // of today is not after today and so gets the infant message, and only a strictly
            // later date gets the future-date message.
            if (age < 2) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date y;
                Date cuur;
                String current = sdf.format(new Date());
                try {
                    y = sdf.parse(birthday);
                    cuur = sdf.parse(current);
                } catch (ParseException e) {
                    ToastUtil.showToast("出生日期错误", this);
                    return false;
                }
                boolean after = cuur.before(y);
                if (after) {
                    ToastUtil.showToast("出生日期大于当前日期", this);
                } else {
                    ToastUtil.showToast("暂不支持购买婴儿票", this);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * 取身份证生日
     */
    private String parseBirthdayFromIdCard(String idCardnum) {
        // Reads the year from characters 6-9, the month from 10-11 and the day from 12-13. Because
        // they are parsed as ints, leading zeros drop: for example, digits 19900105 give
        // "1990-1-5". For any length other than 18, the ints stay 0 and the result is "0-0-0",
        // never null or empty.
        int tempyy = 0, tempmm = 0, tempdd = 0;
        String birthday = null;
        if (idCardnum.length() == 18) { // 仅解析18位身份证
            tempyy = Integer.parseInt(idCardnum.substring(6, 10));
            tempmm = Integer.parseInt(idCardnum.substring(10, 12));
            tempdd = Integer.parseInt(idCardnum.substring(12, 14));
            // Digit 17 of an 18-digit ID number sets gender by parity: even gives "0" (woman),
            // odd gives "1" (man). This overwrites any gender picked with the checkboxes.
            int deal = Integer.parseInt(idCardnum.substring(16, 17));
            if (deal % 2 == 0) {
                this.gender = "0";
            } else {
                this.gender = "1";
            }
        }
        birthday = tempyy + "-" + tempmm + "-" + tempdd;
        return birthday;
    }

    /**
     * 初始化View视图
     */
    private void initViews() {
        // onClick compares the tapped view against these fields by reference, so each one must be
        // assigned here before any tap can be handled.
        manCheckBox = (CheckBox) findViewById(R.id.passenger_man);
        womanCheckBox = (CheckBox) findViewById(R.id.passenger_woman);
        cardTypeTextView = (TextView) findViewById(R.id.passenger_cardtype);
        passengerTypeTextView = (TextView) findViewById(R.id.tv_select_passenger_type);
        cardNumberEditText = (EditText) findViewById(R.id.passenger_cardnumber);
        birthdayTextView = (TextView) findViewById(R.id.passenger_child_birthday);
        nameIconImageView = (ImageView) findViewById(R.id.name_icon);
        cardIconImageView = (ImageView) findViewById(R.id.card_icon);

        nameIconImageView.setOnClickListener(this);
        cardIconImageView.setOnClickListener(this);

        // 证件类型根据选择乘客变化
        cardTypeLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_cardtype);
        cardNumberLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_cardnumber);
        genderLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_gendertype);
        cardTypeLayout.setOnClickListener(this);
        birthdayLayout = (RelativeLayout) findViewById(R.id.select_passenger_birthday);
        birthdayLayout.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.btn_edit_passenger);
        submitButton.setOnClickListener(this);

        editPassengerTextView = (TextView) findViewById(R.id.tv_edit_passenger);
        editPassengerTextView.setOnClickListener(this);

        nameEditText = (EditText) findViewById(R.id.passenger_name);
        nameEditText.setOnClickListener(this);
        // A tap on the number field re-applies the length limit for the current credential type
        // (see onClick).
        cardNumberEditText.setOnClickListener(this);
        manCheckBox.setOnClickListener(this);
        womanCheckBox.setOnClickListener(this);

        // Dim layer shown behind the credential popup and hidden through dismissPopBg.
        popupBgLayout = (LinearLayout) findViewById(R.id.ll_popupbg);
    }

    /**
     * 根据证件类型获得证件名称
     */
    private String getCredentialName(String credentialNo) {
        // Linear search over the ids. Despite the parameter name, callers pass a credential type
        // id. It returns the name at the matching index, or "" when there is no match or the ids
        // are not loaded yet.
        if (credentialTypeIds != null && credentialTypeIds.length > 0) {
            for (int i = 0; i < credentialTypeIds.length; i++) {
                if (credentialTypeIds[i].equals(credentialNo)) {
                    return credentialTypeNames.get(i);
                }
            }
        }
        return "";
    }

    /**
     * 初始化相关数据
     */
    private void initData() {

        // Needs passenger from initialize and the views from initViews, so it must run after both.
        String[] contactCredentialTypes = getResources().getStringArray(R.array.contactCredentialType);
        for (int i = 0; i < contactCredentialTypes.length; i++) {
            credentialTypeNames.add(contactCredentialTypes[i]);
        }
        credentialTypeIds = getResources().getStringArray(R.array.contactCredentialTypeId);
        birthday = passenger.getBirthday();
        contactId = passenger.getContactId();

        try {
            // If the conversion throws, birthday keeps the raw value stored on the passenger.
            birthday = DateUtils.toDateOnly(birthday);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String text = "儿童(2-12岁)需和成人一起预订,婴儿预订请拨打客服电话";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#ff46d264"));
        // Colors characters 25 to 28, the last four, which name the customer-service phone.
        // Tapping this text opens the phone list in onClick. The span bounds must change if the
        // text changes.
        builder.setSpan(greenSpan, 25, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editPassengerTextView.setText(builder);

        // 成人
        if ("0".equals(passenger.getContactType())) {
            contactType = "0";
            showPassengerType(0);
            String credentialNo = "";
            String credentialName = "";
            // Without a stored type, credentialType becomes "" and the type label stays blank, so
            // submit stops at the empty-type check until a type is picked in the popup.
            if (!TextUtils.isEmpty(passenger.getCredentialType())) {
                credentialType = passenger.getCredentialType();
                credentialName = passenger.getCredentialName();
                if (TextUtils.isEmpty(credentialName)) {
                    credentialName = getCredentialName(credentialType);
                }
                // Sets selectedCredentialIndex so the popups preselect the stored type; it stays
                // -1 when the type is not in the resource ids.
                findCredentialIndex(credentialType);
                credentialNo = passenger.getCredentialNo();
            } else {
                credentialType = "";
            }
            cardTypeTextView.setText(credentialName);
            cardNumberEditText.setText(credentialNo);
            // For the ID card, gender and birthday are derived from the number on submit, so their
            // rows are hidden and input is limited to 18 characters.
            if (credentialType != null && "1".equals(credentialType)) {
                cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                genderLayout.setVisibility(View.GONE);
                birthdayLayout.setVisibility(View.GONE);
            } else {
                cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                genderLayout.setVisibility(View.VISIBLE);
                birthdayLayout.setVisibility(View.VISIBLE);
                if (birthday != null && !"".equals(birthday)) {
                    birthdayTextView.setText(birthday);
                } else {
                    birthdayTextView.setText("");
                }
            }
        }
        // 儿童
        else if ("1".equals(passenger.getContactType())) {
            // Children have no credential rows, and credentialType stays null, so the birthday row
            // is their only date source.
            contactType = "1";
            showPassengerType(1);
            if (birthday != null && !"".equals(birthday)) {
                birthdayTextView.setText(birthday);
            } else {
                birthdayTextView.setText("");
            }
            // Hiding these rows also means the adult-only type and number checks on submit do not
            // apply here.
            cardTypeLayout.setVisibility(View.GONE);
            cardNumberLayout.setVisibility(View.GONE);
        }

        // A gender other than "0" or "1" leaves both boxes unchecked and the gender field unset.
        if ("0".equals(passenger.getGender())) {
            womanCheckBox.setChecked(true);
            manCheckBox.setChecked(false);
            gender = "0";
        } else if ("1".equals(passenger.getGender())) {
            manCheckBox.setChecked(true);
            womanCheckBox.setChecked(false);
            gender = "1";
        }
        if (passenger.getName() != null && !"".equals(passenger.getName())) {
            nameEditText.setText(passenger.getName());
        } else {
            nameEditText.setText("");
        }
        // Built after the adult branch, so it gets the index found by findCredentialIndex.
        credentialTypePicker = new CountPopupWindow(credentialTypeNames, "请选择证件类型", selectedCredentialIndex, popupBgLayout,
                credentialItemClickListener);

    }

    private void showBirthdayPicker() {
        // The picker's starting date is chosen in order. First, if the birthday row has text, it
        // is split into y-m-d. Next, for the ID card with an 18-digit number, it uses the date
        // digits, which also set gender from parity. Otherwise it uses 1 January twelve years
        // before the current year.
        int beginYear;
        int beginMonth = 1;
        int beginDay = 1;
        String birString = this.birthdayTextView.getText().toString();
        String[] split = birString.split("-");
        String idcard = cardNumberEditText.getText().toString();
        if (!"".equals(birString) && birString != null) {
            // parseInt needs the text in y-m-d form, as initData and the date listener write it.
            beginYear = Integer.parseInt(split[0]);
            beginMonth = Integer.parseInt(split[1]);
            beginDay = Integer.parseInt(split[2]);
        } else if (credentialType != null && "1".equals(credentialType)) {
            if (idcard.length() == 18) {
                beginYear = Integer.parseInt(idcard.substring(6, 10));
                beginMonth = Integer.parseInt(idcard.substring(10, 12));
                beginDay = Integer.parseInt(idcard.substring(12, 14));
                int deal = Integer.parseInt(idcard.substring(16, 17));
                if (deal % 2 == 0) {
                    gender = "0";
                } else {
                    gender = "1";
                }
            } else {
                beginYear = Calendar.getInstance().get(Calendar.YEAR) - 12;
            }
        } else {
            beginYear = Calendar.getInstance().get(Calendar.YEAR) - 12;
        }
        // DatePickerDialog months are zero-based, so a month of 1 is passed as 0 (January).
        DatePickerDialog datepickerDialog = new DatePickerDialog(this, new PassengerEditDateListener(this), beginYear, beginMonth - 1, beginDay);
        datepickerDialog.show();
    }

    /**
     * 根据证件类型查找索引
     */
    private void findCredentialIndex(String credentialType) {
        // Records the first matching index. When nothing matches, selectedCredentialIndex keeps
        // its previous value.
        if (credentialTypeIds != null && credentialTypeIds.length > 0) {
            for (int i = 0; i < credentialTypeIds.length; i++) {
                if (credentialTypeIds[i].equals(credentialType)) {
                    selectedCredentialIndex = i;
                    return;
                }
            }
        }
    }

    private void showCredentialPopup() {
        // Lists the passenger's own credentials. The loop works on the same objects held in the
        // passenger's list, so a blank name filled here from the resource arrays stays on the
        // passenger.
        ArrayList<CredentialListObject> albumCredentialList = new ArrayList<CredentialListObject>();
        ArrayList<CredentialListObject> credentialList = passenger.getCredentialList();
        for (int i = 0; i < credentialList.size(); i++) {
            CredentialListObject credential = new CredentialListObject();
            credential = credentialList.get(i);
            String credentialName = credential.getCredentialName();
            String credentialType = credential.getCredentialType();
            if (TextUtils.isEmpty(credentialName)) {
                for (int j = 0; j < credentialTypeIds.length; j++) {
                    if (credentialTypeIds[j].equals(credentialType)) {
                        credential.setCredentialName(credentialTypeNames.get(j));
                    }
                }
            }
            albumCredentialList.add(credential);
        }
        // Created once and reused afterward, so later openings keep the index and list from the
        // first call.
        if (credentialPopup == null) {
            credentialPopup = new CertificatePopupWindow(this, selectedCredentialIndex, albumCredentialList);
        }
        if (!credentialPopup.isShowing()) {
            // 显示遮盖层
            ToastUtil.showPopupBackground(popupBgLayout);
            // Shows the dim layer first, then anchors the popup to the bottom centre of the
            // passenger layout, using the activity field from the base class.
            credentialPopup.showAtLocation((View) activity.findViewById(R.id.ll_passenger), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void dismissPopBg() {
        // Hides the dim layer that showCredentialPopup shows.
        ToastUtil.hidePopupBackground(popupBgLayout);
    }

    @Override
    public void onClick(View v) {
        // The two checkboxes work as a radio pair: each tap sets gender and forces the other box
        // off.
        if (v == manCheckBox) {
            gender = "1";
            manCheckBox.setChecked(true);
            womanCheckBox.setChecked(false);
        } else if (v == womanCheckBox) {
            gender = "0";
            manCheckBox.setChecked(false);
            womanCheckBox.setChecked(true);
        } else if (v == nameIconImageView) {
            PassengerNoticeDialog dialog = new PassengerNoticeDialog((MyBaseActivity) activity);
            dialog.setTitleText("乘客姓名填写须知");
            dialog.setContentText(getResources().getString(R.string.name_hint));
            dialog.show();
        } else if (v == cardIconImageView) {
            PassengerNoticeDialog dialog = new PassengerNoticeDialog((MyBaseActivity) activity);
            dialog.setTitleText("乘客证件号码填写须知");
            dialog.setContentText(getResources().getString(R.string.card_hint));
            dialog.show();
        } else if (v == cardTypeLayout) {
            showCredentialPopup();
        } else if (v == birthdayLayout) {
            showBirthdayPicker();
        } else if (v == cardNumberEditText) {
            // The length filter applies to later edits; text already in the field is not cut.
            if ("1".equals(credentialType)) {
                cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            } else {
                cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            }
        } else if (v == editPassengerTextView) {
            String[] phones = {"国内  4000-000-000", "海外  86-000-0000-0000"};
            // The dial listener gets the same array, so it can look up the tapped entry by
            // position.
            new AlertDialog.Builder(this).setTitle("示例出行客服电话").setItems(phones, new PassengerEditSelectListener(this, phones))
                    .show();
        } else if (v == submitButton) {
            // The checks run in order and each failure returns early: name, then type and number
            // for adults, then the ID number, then the birthday.
            String cardNo = cardNumberEditText.getText().toString();
            String name = nameEditText.getText().toString();
            String birth = birthdayTextView.getText().toString();
            String cardType = cardTypeTextView.getText().toString();
            if (TextUtils.isEmpty(name.trim())) {
                ToastUtil.showToast("姓名不能为空", this);
                return;
            } else if (!ToastUtil.isValidPassengerName(name)) {
                new PassengerNameFailDialog(FlightPassengerEditActivity.this).show();
                return;
            }
            // The type check reads the label text, not credentialType, and applies to adults only.
            if ("0".equals(contactType) && (cardType == null || "".equals(cardType))) {
                ToastUtil.showToast("证件类型不能为空", this);
                return;
            }
            if ("0".equals(contactType) && (cardNo == null || "".equals(cardNo))) {
                ToastUtil.showToast("证件号码不能为空", this);
                return;
            }
            // Logs event 3050, then validates the number only when the adult uses the ID card.
            if ("0".equals(contactType) && "1".equals(credentialType)) {
                AppUtils.logEventType0(this, 3050, null);
                IdCardValidator idvalidator = new IdCardValidator();
                if (cardNo.length() != 0 && !idvalidator.isValidIdCard(cardNo)) {
                    ToastUtil.showToast("身份证号码无效!", this);
                    return;
                }
            }

            // When the birthday row is empty, for example hidden for the ID card, the date is
            // derived from the number, which also resets gender from its parity digit.
            if ("".equals(birth) || birth == null) {
                birth = parseBirthdayFromIdCard(cardNumberEditText.getText().toString());
            }

            // Both contact types run the same age check, and validateBirthday applies the
            // type-specific limits.
            if ("1".equals(contactType)) {
                if (!validateBirthday(birth)) {
                    return;
                }
            } else if ("0".equals(contactType)) {
                if (!validateBirthday(birth)) {
                    return;
                }
            }

            if (birth == null || "".equals(birth)) {
                ToastUtil.showToast("出生日期不能为空", this);
                return;
            } else {
                // Sends the update or saves it locally, then applies the same values to the
                // in-memory passenger.
                if ("0".equals(contactType)) {
                    updateContact(contactType, cardNo, credentialType, name, gender, birth);
                    updateLocalPassengerWithCredential(contactType, cardNo, credentialType, name, gender, birth);
                } else if ("1".equals(contactType)) {
                    updateContactForChildren(contactType, name, birth, gender);
                    updateLocalPassenger(contactType, name, birth, gender);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.flight_edit_passenger);
        setActionBarTitle("编辑乘机人");
        initialize();
        initViews();
        initData();

    }

    /**
     * 设置选中的证件 index 选中的证件索引 cardNo 证件号
     */
    public void setCertificate(int index, String cardNo) {
        // index must be a valid position in credentialTypeIds and credentialTypeNames. For
        // example, index 0 selects credentialTypeIds[0] and shows credentialTypeNames.get(0).
        selectedCredentialIndex = index;
        credentialType = credentialTypeIds[index];
        cardTypeTextView.setText(credentialTypeNames.get(index));
        cardNumberEditText.setText(cardNo);
        // Switching credential type fills an empty birthday row with the birthday loaded in
        // initData, keeping any date picked since.
        if (TextUtils.isEmpty(birthdayTextView.getText())) {
            if (birthday != null && !"".equals(birthday)) {
                birthdayTextView.setText(birthday);
            } else {
                birthdayTextView.setText("");
            }
        }

        // Applies the same visibility rule as initData: the ID card hides gender and birthday, and
        // every other type shows them.
        if ("1".equals(credentialType)) {
            genderLayout.setVisibility(View.GONE);
            birthdayLayout.setVisibility(View.GONE);
        } else {
            genderLayout.setVisibility(View.VISIBLE);
            birthdayLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(Object resultObj, String msg) {
        super.setData(resultObj, msg);
        // Replies are matched by comparing msg with the first entry of row 35 of the API table,
        // the same row both update methods request.
        String[] urlMap = AppConfig.flightApiTable[35];

        if (msg.equals(urlMap[0])) {
            ResponseTObject<Object> response = (ResponseTObject<Object>) resultObj;
            // Any non-null reply counts as success. The result carries the passenger already
            // changed by the local-update methods, with memberEditCode.
            if (response != null) {
                ToastUtil.showToast("更新成功", this);
                // 返回时传当前选择的乘客
                Intent data = getIntent();
                data.putExtra("contactListObject", passenger);

                setResult(memberEditCode, data);
                finish();
            }
        }
    }

    // 网络请求失败
    @Override
    public void setErrData(ResponseHeaderObject resultHeader, String msg) {
        super.setErrData(resultHeader, msg);
        String[] urlMap = AppConfig.flightApiTable[35];
        // Shows the server's error description only for the passenger-update request.
        if (msg.equals(urlMap[0])) {
            ToastUtil.showToast(resultHeader.getRspDesc(), this);
        }
    }

    /**
     * 更新乘客
     */
    public void updateContact(String contactType, String credentialNo, String credentialType, String name, String gender, String birthday) {
        // Adult request carrying the credential fields. The member id comes from the user token.
        UpdateContactReqBody updateContactReqBody = new UpdateContactReqBody();
        updateContactReqBody.setContactType(contactType);
        updateContactReqBody.setCredentialNo(credentialNo);
        updateContactReqBody.setCredentialType(credentialType);
        updateContactReqBody.setName(name);
        updateContactReqBody.setMemberId(AppConfig.userToken);
        updateContactReqBody.setProductId("1");
        updateContactReqBody.setContactId(contactId);
        updateContactReqBody.setGender(gender);
        updateContactReqBody.setBirthday(birthday);

        // 会员登录保存更新乘客到线上
        if (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {
            // The type token gives the generic reply type the request layer uses to parse the
            // response.
            Type getContactListObjectType = new UpdateContactTypeToken(FlightPassengerEditActivity.this).getType();
            getData(AppConfig.flightApiTable[35], updateContactReqBody, getContactListObjectType, R.string.loading_flight_save_passenger_hint, RequestMode.SHOW_LOADING);
        }
        // 非会员添加乘客到本地
        else {
            saveContactLocally(updateContactReqBody);
        }
    }

    /**
     * 更新乘客(儿童)
     */
    public void updateContactForChildren(String contactType, String name, String birthday, String gender) {
        // Same flow as updateContact, but the credential fields are never set on the body, so a
        // local save records a credential entry with no type or number.
        UpdateContactReqBody updateContactReqBody = new UpdateContactReqBody();
        updateContactReqBody.setContactType(contactType);
        updateContactReqBody.setName(name);
        updateContactReqBody.setMemberId(AppConfig.userToken);
        updateContactReqBody.setProductId("1");
        updateContactReqBody.setContactId(contactId);
        updateContactReqBody.setBirthday(birthday);
        updateContactReqBody.setGender(gender);
        // 会员登录保存更新乘客到线上
        if (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {
            Type getContactListObjectType = new UpdateContactSecondTypeToken(FlightPassengerEditActivity.this).getType();
            getData(AppConfig.flightApiTable[35], updateContactReqBody, getContactListObjectType, R.string.loading_flight_save_passenger_hint, RequestMode.SHOW_LOADING);
        }
        // 非会员添加乘客到本地
        else {
            saveContactLocally(updateContactReqBody);
        }
    }
}
