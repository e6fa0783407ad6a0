/*
 * Provides the edit screen for an international flight passenger: it takes a serialized
 * ContactListObject from the launching intent, shows its name, credential, nationality, birthday
 * and gender, and lets the user change them through a nationality activity, a date picker and
 * credential popups. On submit it checks the fields, works out the contact type from age, sends an
 * update request, and writes the values back into the same passenger object. When the update
 * succeeds, that object is returned with memberEditCode and the screen finishes. onCreate must run
 * initialize, initViews and fillViews in that order, because fillViews reads both the passenger
 * and the views.
 */
package com.qualerel.train.flight;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.dialog.PassengerNoticeDialog;
import com.qualerel.entity.ReqBody.UpdateContactReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.entity.setting.CredentialListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.InterCertificatePopupWindow;
import com.qualerel.train.dialog.CountPopupWindow;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DateUtils;
import com.qualerel.util.IdCardValidator;
import com.qualerel.util.InputTransformationMethod;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class FlightInterPassengerEditActivity extends MyBaseActivity implements OnClickListener {
   

    /**
     * 编辑的乘机人的信息
     */
    private ContactListObject passenger;
    private CheckBox maleCheckBox;
    private CheckBox femaleCheckBox;
    private Button submitButton;
    TextView cardTypeText; 
    EditText cardNumberEdit;
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private TextView nationalityText;
    private ImageView nameHintIcon;
    private ImageView cardHintIcon;
    private RelativeLayout nationalityLayout;
    RelativeLayout birthdayLayout;
    RelativeLayout genderLayout;
    private RelativeLayout cardTypeLayout;
    private TextView tipText;
    private String firstName;
    private String lastName;
    private String nationality;
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Index into credentialTypeIds and credentialNames of the chosen credential type; -1 means
     * none is chosen, and that value is passed on to the popups.
     */
    int selectedCredentialIndex = -1;
    /**
     * Display names that run parallel to credentialTypeIds by index; both are filled in fillViews
     * from two resource arrays.
     */
    ArrayList<String> credentialNames = new ArrayList<String>();
    String[] credentialTypeIds;
    CountPopupWindow credentialTypeDialog;
    /**
     * The credential type id currently selected; it is sent in the update request and used by the
     * birthday dialog to detect type "1".
     */
    String credentialType;
    private String contactId;
    private String contactType;
    /**
     * "1" means male and "0" means female; it stays null until the passenger data, a checkbox or
     * an 18-character ID number sets it.
     */
    private String gender;
    TextView birthdayText;
    private String birthday;
    /**
     * Request code used to start the nationality screen, so that onActivityResult can recognize
     * the reply.
     */
    private final int nationalityRequestCode = 2047;
    private LinearLayout popupBgLayout;
    private InterCertificatePopupWindow credentialPopup;
    /** 非会员编辑乘机人返回码 */
    public static final int nomemberEditCode = 501;
    /** 会员编辑乘机人返回码 */
    public static final int memberEditCode = 502;
    /** 编辑的角标 */
    private int editIndex;
    /**
     * Handles item clicks in the credential type CountPopupWindow that fillViews builds.
     */
    private AdapterView.OnItemClickListener credentialItemListener = new PassengerEditItemClickListener(this);


    private void initialize() {
        Intent intent = getIntent();
        // If the extras bundle is missing, this throws before any view is set up; the caller must
        // always supply "passenger".
        Bundle bundle = intent.getExtras();
        passenger = (ContactListObject) bundle.getSerializable("passenger");
        // Defaults to -1 when the caller passes no index.
        editIndex = intent.getIntExtra("editIndex", -1);
    }

    /**
     * Copies the submitted values onto the passenger, then keeps its credential list up to date:
     * an entry with a matching type gets the new number, and only if none matches is a new entry
     * appended. For example, submitting type "1" when the list already holds type "1" updates that
     * entry and adds nothing.
     */
    private void savePassenger(String contactType, String credentialNo, String credentialName, String credentialType,
                               String name, String birthday) {

        if (passenger == null) {
            return;
        }
        passenger.setBirthday(birthday);
        passenger.setName(name);
        passenger.setContactType(contactType);
        passenger.setCredentialNo(credentialNo);
        passenger.setCredentialName(credentialName);
        passenger.setCredentialType(credentialType);
        // contactId comes from the passenger in fillViews, so re-setting it keeps the same id.
        passenger.setContactId(contactId);
        passenger.setGender(gender); 
        passenger.setNation(nationality);
        boolean credentialNeedAdd = true;

        Iterator<CredentialListObject> iterator = passenger.getCredentialList().iterator();
        while (iterator.hasNext()) {
            CredentialListObject node = iterator.next();
            if (node.getCredentialType().equals(credentialType)) {
                node.setCredentialNo(credentialNo);
                credentialNeedAdd = false;
                break;
            }
        }
        if (credentialNeedAdd) {
            CredentialListObject node = new CredentialListObject();
            // The appended entry takes its name from the resource list, not from the displayed
            // text.
            node.setCredentialName(findCredentialName(credentialType));
            node.setCredentialNo(credentialNo);
            node.setCredentialType(credentialType);
            passenger.getCredentialList().add(node);
        }

    }

    /**
     * 验证生日是否有效
     * 
     * @param birthday
     *            出生日期
     * @return 返回true代表有效
     */
    private boolean isValidBirthday(String birthday) {
        IdCardValidator icv = new IdCardValidator();
        if (!icv.isValidDate(birthday)) {
            ToastUtil.showToast("无效的出生日期", this);
            return false;
        }
        // 检查是否为婴儿票
        int age = icv.getAge(birthday);
        if (age < 2) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formats and re-parses today so that the time of day is dropped; a birthday equal to
            // today is therefore not "after today" and gets the infant message.
            String todayStr = sdf.format(new Date());
            Date today;
            Date birthday2;
            try {
                birthday2 = sdf.parse(birthday);
                today = sdf.parse(todayStr);
            } catch (ParseException e) {
                ToastUtil.showToast("出生日期错误", this);
                return false;
            }
            if (today.before(birthday2)) {
                ToastUtil.showToast("出生日期大于当前日期", this);
            } else {
                ToastUtil.showToast("暂不支持购买婴儿票", this);
            }
            return false;
        }
        return true;
    }

    /**
     * Maps a type id to its display name through the parallel arrays, for example the id at index
     * 3 gives credentialNames.get(3). Returns "" when the arrays are not loaded yet or no id
     * matches.
     */
    private String findCredentialName(String type) {
        String name = "";
        if (credentialTypeIds == null || credentialTypeIds.length <= 0) {
            return name;
        }

        for (int i = 0; i < credentialTypeIds.length; i++) {
            if (credentialTypeIds[i].equals(type)) {
                name = credentialNames.get(i);
                break;
            }
        }

        return name;
    }

    private void initViews() {
        maleCheckBox = (CheckBox) findViewById(R.id.passenger_man);
        femaleCheckBox = (CheckBox) findViewById(R.id.passenger_woman);
        cardTypeText = (TextView) findViewById(R.id.passenger_cardtype);
        cardNumberEdit = (EditText) findViewById(R.id.passenger_cardnumber);
        birthdayText = (TextView) findViewById(R.id.passenger_child_birthday);
        nameHintIcon = (ImageView) findViewById(R.id.name_icon);
        nameHintIcon.setOnClickListener(this);
        cardHintIcon = (ImageView) findViewById(R.id.card_icon);
        cardHintIcon.setOnClickListener(this);

        cardTypeLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_cardtype);
        genderLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_gendertype);

        nationalityLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_country);
        nationalityLayout.setOnClickListener(this);
        cardTypeLayout.setOnClickListener(this);
        birthdayLayout = (RelativeLayout) findViewById(R.id.select_passenger_birthday);
        birthdayLayout.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.btn_edit_passenger);
        submitButton.setOnClickListener(this);

        nationalityText = (TextView) findViewById(R.id.passenger_nationality);
        tipText = (TextView) findViewById(R.id.tv_edit_passenger);
        tipText.setOnClickListener(this);

        lastNameEdit = (EditText) findViewById(R.id.passenger_lastname);
        firstNameEdit = (EditText) findViewById(R.id.passenger_firstname);
        // Both name fields use InputTransformationMethod to change how typed text is shown; the
        // stored text is read back unchanged on submit.
        firstNameEdit.setTransformationMethod(new InputTransformationMethod());
        lastNameEdit.setTransformationMethod(new InputTransformationMethod());
        cardNumberEdit.setOnClickListener(this);
        maleCheckBox.setOnClickListener(this);
        femaleCheckBox.setOnClickListener(this);
        popupBgLayout = (LinearLayout) findViewById(R.id.ll_popupbg);

    }

    private void fillViews() {
        // 填充常旅客信息
        String[] credentialStrings = getResources().getStringArray(R.array.interContactCredentialType);
        for (int i = 0; i < credentialStrings.length; ++i) {
            credentialNames.add(credentialStrings[i]);
        }
        credentialTypeIds = getResources().getStringArray(R.array.interContactCredentialTypeId);
        birthday = passenger.getBirthday();
        contactId = passenger.getContactId();
        try {
        	// If normalization throws, the assignment is skipped and birthday keeps the raw value
        	// from the passenger.
        	birthday = DateUtils.toDateOnly(birthday);
        } catch (Exception e) {
            e.printStackTrace();
        }
       
        SpannableStringBuilder sp=new SpannableStringBuilder("儿童(2-12岁)需和成人一起预订;\n未满16周岁需由成人陪同乘机;\n婴儿预订请拨打客服电话");
      //设置指定位置textview的颜色
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff46d264")), 42, 46,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setText(sp);
        
        
        nationality = passenger.getNation();
        nationalityText.setText(nationality);
        String cardType = "";
        String cardNumber = "";
        String credentialType2 = "";
        if (!TextUtils.isEmpty(passenger.getCredentialType())) {
            credentialType = passenger.getCredentialType();
            credentialType2 = passenger.getCredentialName();
            // Credentials saved without a name get one from the resource list by their type id.
            if (TextUtils.isEmpty(credentialType2)) {
                credentialType2 = findCredentialName(credentialType);
            }
            cardType = credentialType2;
            // Sets selectedCredentialIndex so that the CountPopupWindow built at the end of this
            // method opens on the current type.
            selectCredentialType(credentialType);
            cardNumber = passenger.getCredentialNo();
        } else {
            credentialType = "";
        }
       
        cardTypeText.setText(cardType);
        cardNumberEdit.setText(cardNumber);
        cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        genderLayout.setVisibility(View.VISIBLE);
        birthdayLayout.setVisibility(View.VISIBLE);
        if (birthday == null || "".equals(birthday)) {
            birthdayText.setText("");
        } else {
            birthdayText.setText(birthday);
        }
        // Only "0" and "1" are recognized; any other value leaves both boxes unchecked and gender
        // null.
        if ("0".equals(passenger.getGender())) {
            femaleCheckBox.setChecked(true);
            maleCheckBox.setChecked(false);
            gender = "0";
        } else if ("1".equals(passenger.getGender())) {
            maleCheckBox.setChecked(true);
            femaleCheckBox.setChecked(false);
            gender = "1";
        }
        // 填充姓名：一个输入框是英文名，一个输入框是英文姓；中间的斜线是分隔符。
        if (passenger.getName() != null && !"".equals(passenger.getName())) {
            String name = passenger.getName();
            // Requires the slash after the first character, which matches the "first/last" form
            // built on submit. For example, "ZHANG/SAN" gives first name "ZHANG" and last name
            // "SAN"; a name without a slash leaves both fields empty.
            if (name.indexOf("/") > 0) {
                String[] nameStrings = name.split("/");
                if (nameStrings.length >= 2) {
                    firstNameEdit.setText(nameStrings[0].toUpperCase());
                    lastNameEdit.setText(nameStrings[1].toUpperCase());
                }
            }
        }
        // Built after selectCredentialType so that it receives the selected index instead of -1.
        credentialTypeDialog = new CountPopupWindow(credentialNames, "请选择证件类型", selectedCredentialIndex, popupBgLayout,
                credentialItemListener);

    }

    /**
     * Records the index of the matching id; if nothing matches, the previous index stays.
     */
    private void selectCredentialType(String type) {
        if(credentialTypeIds==null|| credentialTypeIds.length<=0){
            return;
        }
        for (int i = 0; i < credentialTypeIds.length; i++) {
            if (credentialTypeIds[i].equals(type)) {
                selectedCredentialIndex = i;
                break;
            }
        }
    }

    private void openNationalitySelect() {
        Intent intent = new Intent(this, FlightNationalitySelectActivity.class);
        // Passes the displayed nationality so the selection screen can start from it.
        intent.putExtra("flightNationality", nationalityText.getText().toString());
        startActivityForResult(intent, nationalityRequestCode);
    }

    /**
     * Chooses the date the picker opens on, in this order: the birthday already shown, then the
     * date inside an 18-character type "1" ID number, and otherwise January 1 twelve years before
     * the current year.
     */
    private void showBirthdayDialog() {

        int year = 0;
        int month = 1;
        int day = 1;
        String birthdayString = birthdayText.getText().toString();
        // The text is expected as yyyy-MM-dd, so "1990-05-20" splits into 1990, 5 and 20.
        String[] birthArray = birthdayString.split("-");
        String cardNumber = cardNumberEdit.getText().toString();
        if (!"".equals(birthdayString) && birthdayString != null) {
            year = Integer.parseInt(birthArray[0]);
            month = Integer.parseInt(birthArray[1]);
            day = Integer.parseInt(birthArray[2]);
        } else if (credentialType != null && "1".equals(credentialType) && cardNumber.length() == 18) {
            // 从18位身份证号中取出生日期，并按倒数第二段的奇偶判断性别
            year = Integer.parseInt(cardNumber.substring(6, 10));
            month = Integer.parseInt(cardNumber.substring(10, 12));
            day = Integer.parseInt(cardNumber.substring(12, 14));
            // The parity is that of the gender digit at index 16. Odd sets gender "1" (male) and
            // even sets "0" (female). Note that this overrides any gender already picked with the
            // checkboxes.
            if (Integer.parseInt(cardNumber.substring(16, 17)) % 2 != 0) {
                gender = "1";
            } else {
                gender = "0";
            }
            maleCheckBox.setChecked("1".equals(gender));
            femaleCheckBox.setChecked("0".equals(gender));
        } else {
            year = Calendar.getInstance().get(Calendar.YEAR) - 12;
            month = 1;
        }
        // DatePickerDialog counts months from 0, so month 5 is passed as 4. The chosen date comes
        // back through PassengerEditDateSetListener.
        DatePickerDialog dialog = new DatePickerDialog(this, new PassengerEditDateSetListener(this), year, month - 1, day);

        dialog.show();
    }

    /**
     * Builds the list for the credential popup from the passenger's own credential objects.
     * Missing names are filled in on those same objects, so the names also remain on the
     * passenger.
     */
    private void showCredentialPopup() {
        ArrayList<CredentialListObject> credentialList = new ArrayList<CredentialListObject>();// 传证件类型参数对象
        ArrayList<CredentialListObject> credentialList_old = passenger.getCredentialList();
        for (int i = 0; i < credentialList_old.size(); i++) {
            // This new object is replaced at once by the entry from the passenger's list.
            CredentialListObject credential = new CredentialListObject();
            credential = credentialList_old.get(i);
            if (TextUtils.isEmpty(credential.getCredentialName())) {
                String id = credential.getCredentialType();
                for (int j = 0; j < credentialTypeIds.length; j++) {
                    if (credentialTypeIds[j].equals(id)) {
                        credential.setCredentialName(credentialNames.get(j));
                    }
                }
            }
            credentialList.add(credential);
        }
        // The popup is created only on the first open; later opens reuse it with the list and
        // index it was built with.
        if (credentialPopup == null) {
            credentialPopup = new InterCertificatePopupWindow(this, selectedCredentialIndex, credentialList);
        }
        if (!credentialPopup.isShowing()) {
            // Shows the dimmed background before the popup; dismissPopBg hides it again.
            ToastUtil.showPopupBackground(popupBgLayout);
            credentialPopup.showAtLocation((View) activity.findViewById(R.id.ll_passenger),
                    Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Hides the dimmed background that showCredentialPopup shows; it is public so that code
     * outside this class can call it.
     */
    public void dismissPopBg(){

        ToastUtil.hidePopupBackground(popupBgLayout) ;
    }
    

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case nationalityRequestCode:
            // The nationality screen signals a choice with result code 100 and the extra
            // "flightNationality"; any other result leaves the nationality unchanged.
            if (resultCode == 100 && data != null) {
                nationality = data.getStringExtra("flightNationality");
                nationalityText.setText(nationality);
            }
            
            break;
        }
    }

    @Override
    public void onClick(View v) {
        // The two checkboxes act as a pair: a click on one checks it, clears the other and sets
        // gender.
        if (v == maleCheckBox) {
            gender = "1";
            maleCheckBox.setChecked(true);
            femaleCheckBox.setChecked(false);
        } else if (v == femaleCheckBox) {
            gender = "0";
            maleCheckBox.setChecked(false);
            femaleCheckBox.setChecked(true);
        } else if (v == nationalityLayout) {
            openNationalitySelect();
        } else if (v == nameHintIcon) {
            PassengerNoticeDialog dialog = new PassengerNoticeDialog((MyBaseActivity) activity);
            dialog.setTitleText("姓名填写说明");
            dialog.setContentText(getResources().getString(R.string.inter_name_hint));
            dialog.show();
        } else if (v == cardHintIcon) {
            PassengerNoticeDialog dialog = new PassengerNoticeDialog((MyBaseActivity) activity);
            dialog.setTitleText("证件号码填写说明");
            dialog.setContentText(getResources().getString(R.string.inter_card_hint));
            dialog.show();
        } else if (v == cardTypeLayout) {
            showCredentialPopup();
        } else if (v == birthdayLayout) {
            showBirthdayDialog();
        } else if (v == cardNumberEdit) {
            // Reapplies the same 100-character limit that fillViews sets.
            cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        } else if (v == tipText) {
            String[] strPhones = { "国内  4000-000-000", "海外  86-000-0000-0000" };
            // The click handler receives the same array, so it can act on the number the user
            // taps.
            new AlertDialog.Builder(this).setTitle("星河出行客服电话").setItems(strPhones, new PassengerEditCopyListener(this, strPhones))
                    .show();
        } else if (v == submitButton) {
            // 分别从firstNameEdit、lastNameEdit获取英文名、英文姓
            firstName = firstNameEdit.getText().toString();
            lastName = lastNameEdit.getText().toString();
            String cardType = cardTypeText.getText().toString();
            String cardNumber = cardNumberEdit.getText().toString();
            String birthDay = birthdayText.getText().toString();
            // The checks run in order and stop at the first failure, which shows a single toast.
            // The card type is read from the displayed name, while the request sends the id in
            // credentialType.
            if (TextUtils.isEmpty(firstName.trim())) {
                ToastUtil.showToast("英文名不能为空", this);
            } else if(TextUtils.isEmpty(lastName.trim())){
                ToastUtil.showToast("英文姓不能为空", this);
            } else if(!(ToastUtil.isEnglishLetters(firstName))){
                ToastUtil.showToast("英文名填写有误,须只包含英文字母", this);
            } else if(!(ToastUtil.isEnglishLetters(lastName))){
                ToastUtil.showToast("英文姓填写有误,须只包含英文字母", this);
            } else if (cardType == null || "".equals(cardType)) {
                ToastUtil.showToast("证件类型不能为空", this);
            } else if (cardNumber == null || "".equals(cardNumber.trim())) {
                ToastUtil.showToast("证件号码不能为空", this);
            }
            else if (birthDay == null || "".equals(birthDay)) {
                ToastUtil.showToast("出生日期不能为空", this);

            }

            else {
                // isValidBirthday shows its own toast when it fails, so nothing more is shown
                // here.
                boolean validity = isValidBirthday(birthDay);
                if (validity) {
                    IdCardValidator icv = new IdCardValidator();
                    int age = icv.getAge(birthDay);
                    // Ages 12 and over give contact type "0", and ages 2 to 11 give "1". For
                    // example, age 11 gives "1".
                    if (age >= 12) {
                        contactType = "0";
                    } else {
                        contactType = "1";
                    }
                    // updateContact reads the firstName, lastName, nationality and gender fields
                    // set just above. The passenger object is changed right after the request is
                    // sent, and setData later returns that object.
                    updateContact(contactType, cardNumber, credentialType, birthDay);
                    // The name is saved as first/last, the form fillViews splits on the next open.
                    savePassenger(contactType, cardNumber, cardType, credentialType, firstName + "/" + lastName, birthDay);
                } else {
                    return;
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_edit_interpassenger);
        setActionBarTitle("编辑乘机人");
        initialize();
        initViews();
        fillViews();
    }

    /**
     * Applies a credential chosen in the popup. position must be a valid index into
     * credentialTypeIds, and the type id, name and number are replaced together.
     */
    public void setCertificate(int position, String number) {
        selectedCredentialIndex = position;
        this.credentialType = credentialTypeIds[position];
        cardTypeText.setText(credentialNames.get(position));
        cardNumberEdit.setText(number);
        // Restores the birthday loaded from the passenger only if the field is empty, so a date
        // the user picked is kept.
        if (TextUtils.isEmpty(birthdayText.getText())) {
            if (birthday == null || "".equals(birthday)) {
                birthdayText.setText("");
            } else {
                birthdayText.setText(birthday);
            }
        }
        genderLayout.setVisibility(View.VISIBLE);
        birthdayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(Object jsonObject, String apiTag) {
        super.setData(jsonObject, apiTag);
        // Responds only to the update-contact API entry; a non-null response counts as success.
        if (apiTag.equals(AppConfig.flightApiTable[35][0])) {
            ResponseTObject responseObject = (ResponseTObject) jsonObject;
            if (responseObject != null) {
                ToastUtil.showToast("更新成功", this);
                Intent intent = getIntent();
                intent.putExtra("contactListObject", passenger);
                // Returns the edited passenger under "contactListObject" with memberEditCode.
                setResult(memberEditCode, intent);
                finish();
            }
        }
    }

    @Override
    public void setErrData(ResponseHeaderObject responseHeaderObject, String apiTag) {
        super.setErrData(responseHeaderObject, apiTag);
        if (apiTag.equals(AppConfig.flightApiTable[35][0])) {
            // On failure the screen stays open and shows the server's description.
            ToastUtil.showToast(responseHeaderObject.getRspDesc(), this);
        }
    }

    /** 更新常旅客 */
    public void updateContact(String contactType, String cardNumber, String credentialType, String birthday) {
        UpdateContactReqBody updateContactReqBody = new UpdateContactReqBody();
        updateContactReqBody.setMemberId(AppConfig.userToken);
        updateContactReqBody.setProductId("12");
        updateContactReqBody.setFirstname(firstName);
        updateContactReqBody.setLastname(lastName);
        updateContactReqBody.setNational(nationality);
        updateContactReqBody.setContactType(contactType);
        updateContactReqBody.setCredentialNo(cardNumber);
        updateContactReqBody.setCredentialType(credentialType);
        updateContactReqBody.setContactId(contactId);
        updateContactReqBody.setBirthday(birthday);
        updateContactReqBody.setGender(gender);
        if (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {
            // Gives the response type that getData uses to parse the reply before calling setData.
            Type type = new UpdateContactResponseType(this).getType();
            getData(AppConfig.flightApiTable[35], updateContactReqBody, type,
                    R.string.loading_flight_save_passenger_hint, RequestMode.LOADING_DIALOG);
        }
    }
}
