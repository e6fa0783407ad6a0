/*
 * Collects one new frequent passenger in a form and submits it as an add-contact request to the
 * flight API. Every control reports to onClick. It switches between adult mode (contactType "0")
 * and child mode ("1"), sets gender, opens the credential-type popup or a birth-date picker, and
 * on the add button validates the form before calling addContact or addContactForChildren. The
 * click branches and parseBirthdayFromIdNumber write the shared fields contactType, credentialType
 * and gender, and submission reads them. onCreate must call initialize before initData, because
 * initData writes to the views that initialize looks up. The server reply arrives in setData.
 */
package com.qualerel.train.setting;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.qualerel.entity.ReqBody.AddContactReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.dialog.CountPopupWindow;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.IdCardValidator;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * @Description: 新增出行人页面
 */
public class CommonPassengerAddActivity extends MyBaseActivity implements
		View.OnClickListener {
	
	/**
	 * Credential type id sent with the request. "1" is the default and is paired with the ID-card
	 * label. It selects the 18-character length limit, ID-number validation and reading the birth
	 * date from the number.
	 */
	String credentialType; // 证件类型
	/**
	 * Loaded in initData from the id resource array that pairs with the name array filling
	 * cardTypeNames.
	 */
	String[] credentialTypeIds; // 证件类型ID
	ArrayList<String> cardTypeNames = new ArrayList<String>(); // 证件类型名称
	/**
	 * "0" in adult mode and "1" in child mode. Set by initData and the two checkboxes, and read by
	 * checkBirthday and the add-button checks.
	 */
	String contactType;
	TextView childBirthdayText;

	private CheckBox childCheckBox;
	private CheckBox adultCheckBox;
	private CheckBox manCheckBox;
	private CheckBox womanCheckBox;

	private EditText nameEditText;
	private ImageView nameIcon;
	private LinearLayout popupBackground;
	EditText cardNumberEditText;
	TextView cardTypeText;
	private RelativeLayout cardTypeLayout;
	private RelativeLayout cardNumberLayout;
	RelativeLayout genderLayout;
	RelativeLayout birthdayLayout;
	private Button addButton;
	/**
	 * "1" when man is chosen and "0" for woman. It is also overwritten from the parity of the ID
	 * number's 17th character whenever a birth date is read from the number.
	 */
	private String gender;
	
	/**
	 * Read from the launching intent's extras. The value "mytc" switches the child label and the
	 * credential resource arrays. It stays null when there are no extras.
	 */
	private String activityType;
	
	Calendar calendar = Calendar.getInstance();
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	CountPopupWindow cardTypePopup;

	/**
	 * Position shown as selected when the credential-type popup opens. Switching to adult mode
	 * resets it to 0.
	 */
	int selectedCardTypeIndex = 0;

	/**
	 * Looks up each view and registers this activity as the click listener for all of them. The
	 * gender and birthday rows start hidden, matching the adult-with-ID-card state that initData
	 * sets up.
	 */
	private void initialize() {
		childCheckBox = (CheckBox) findViewById(R.id.passenger_child);
		adultCheckBox = (CheckBox) findViewById(R.id.passenger_people);
		manCheckBox = (CheckBox) findViewById(R.id.passenger_man);
		womanCheckBox = (CheckBox) findViewById(R.id.passenger_woman);

		adultCheckBox.setOnClickListener(this);
		childCheckBox.setOnClickListener(this);

		manCheckBox.setOnClickListener(this);
		womanCheckBox.setOnClickListener(this);

		nameEditText = (EditText) findViewById(R.id.passenger_name);
		cardNumberEditText = (EditText) findViewById(R.id.passenger_cardnumber);
		cardNumberEditText.setOnClickListener(this);
		nameEditText.setOnClickListener(this);
		
		cardTypeText = (TextView) findViewById(R.id.passenger_cardtype);
		nameIcon = (ImageView) findViewById(R.id.name_icon);
		nameIcon.setOnClickListener(this);
		cardTypeLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_cardtype);
		cardNumberLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_cardnumber);
		genderLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_gendertype);
		cardTypeLayout.setOnClickListener(this);
		birthdayLayout = (RelativeLayout) findViewById(R.id.select_passenger_birthday);
		birthdayLayout.setOnClickListener(this);
		addButton = (Button) findViewById(R.id.btn_add_passenger);
		addButton.setOnClickListener(this);
		childBirthdayText = (TextView) findViewById(R.id.passenger_child_birthday);
		genderLayout.setVisibility(View.GONE);
		birthdayLayout.setVisibility(View.GONE);

		popupBackground = (LinearLayout) findViewById(R.id.ll_popupbg);
		
	}
	
	/** 验证出生日期和旅客类型 */
	private boolean checkBirthday(String birthday) {
		// Checks run in order, and each failure shows its own toast and returns false. First the
		// date must pass IdCardValidator, then the age must fit the mode, then anyone under 2 is
		// rejected. For example, age 20 in child mode fails, and age 5 in adult mode fails.
		IdCardValidator idCardValidator = new IdCardValidator();
		if (!idCardValidator.isValidBirthday(birthday)) {
			ToastUtil.showToast("无效的出生日期，请检查身份证号或出生日期", CommonPassengerAddActivity.this);
			return false;
		} else {
			int nowAge = idCardValidator.getAge(birthday);
			// Child mode accepts any age below 18. Adult mode rejects only ages 2 to 11, so an
			// adult entry aged 12 to 17 passes.
			if ("1".equals(contactType) && (nowAge >= 18)) {
				ToastUtil.showToast("已满18周岁", getApplicationContext());
				return false;
			} else if ("0".equals(contactType) && (nowAge < 12 && nowAge >= 2)) {
				ToastUtil.showToast("未满12周岁",CommonPassengerAddActivity.this);
				return false;
			}
			// Under 2 is rejected in both modes; the only choice left is the message. A date after
			// today gets the future-date toast, and any other date gets the infant-ticket toast.
			if (nowAge < 2) {
				// Today is formatted and then re-parsed with the same pattern as the birth date,
				// so before() compares whole days without the time of day.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				String nowDate = format.format(new Date());
				Date dateOfBirth = null;
				Date todayDate = null;
				try {
					dateOfBirth = format.parse(birthday);
					todayDate = format.parse(nowDate);
				} catch (ParseException e) {
					ToastUtil.showToast("出生日期错误",CommonPassengerAddActivity.this);
					return false;
				}
				if (todayDate.before(dateOfBirth)) {
					ToastUtil.showToast("出生日期大于当前日期",CommonPassengerAddActivity.this);
				} else {
					ToastUtil.showToast("暂不支持购买婴儿票",CommonPassengerAddActivity.this);
				}
				return false;
			} 
		}
		return true;
	}
	
	/**
	 * Reads the birth date from an 18-character ID number: characters 7-10 are the year, 11-12 the
	 * month and 13-14 the day. The parity of character 17 also overwrites gender: odd gives
	 * "1", even gives "0". Non-digits in those positions make parseInt throw
	 * NumberFormatException.
	 */
	private String parseBirthdayFromIdNumber(String number){
		// 截取身份证中年月日
		int year = 0;
		int month = 0;
		int day = 0;
		// Any length other than 18 leaves all three parts at 0 and returns "0-0-0". Parts are not
		// zero-padded, so digits "1990", "01", "05" at those positions give "1990-1-5".
		if (number.length() == 18) {
		 year = Integer.parseInt(number.substring(6, 10));
		 month = Integer.parseInt(number.substring(10, 12));
		 day = Integer.parseInt(number.substring(12, 14));
		 
		 if (Integer.parseInt(number.substring(16, 17)) % 2 != 0){
			 gender = "1";
		 }
		 else{
			 gender = "0";
		 }
		 
		}
		return year + "-" + month + "-" + day;
	}
	
	/**
	 * Puts the form in adult mode with man and ID card selected. It then fills the credential name
	 * and id lists from one of two resource pairs depending on activityType.
	 */
	private void initData() {
		gender = "1";
		contactType = "0";
		if(!TextUtils.isEmpty(activityType)&& "mytc".equals(activityType)) {
			childCheckBox.setText("儿童"); 
		}else {
			childCheckBox.setText("儿童(2-18岁)"); 
		}
		
		adultCheckBox.setChecked(true);
		childCheckBox.setChecked(false);

		manCheckBox.setChecked(true);
		womanCheckBox.setChecked(false);
		
		// 证件默认为身份证
		credentialType = "1";

		// Matches the 18-character ID card default. Clicking the number field later re-applies 18
		// or 100 from the current credentialType.
		cardNumberEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
		cardTypeText.setText("身份证");
		if(!TextUtils.isEmpty(activityType)&& "mytc".equals(activityType)) {
			String datas[] = getResources().getStringArray(
					R.array.contactCredentialType);
					
			for (int i = 0; i < datas.length; i++) {
				cardTypeNames.add(datas[i]);
			}
			credentialTypeIds = getResources().getStringArray(R.array.contactCredentialTypeId);
		}else {
			String datas[] = getResources().getStringArray(
					R.array.commonContactsType);
					
			for (int i = 0; i < datas.length; i++) {
				cardTypeNames.add(datas[i]);
			}
			credentialTypeIds = getResources().getStringArray(R.array.commonContactsTypeId);
		}
		
		
	}
	
	/** 添加常用旅客 */
	public void addContact(String contactType, String credentialNo,
			String credentialType, String name, String gender, String birthday) {

		// The request is built before the login check. When AppConfig.loggedIn is false or
		// userToken is empty, the method returns without sending anything and without any message.
		AddContactReqBody addContactReqBody = new AddContactReqBody();
		addContactReqBody.setContactType(contactType);
		addContactReqBody.setCredentialNo(credentialNo);
		addContactReqBody.setCredentialType(credentialType);
		addContactReqBody.setBirthday(birthday);
		addContactReqBody.setName(name);
		addContactReqBody.setMemberId(AppConfig.userToken);
		addContactReqBody.setGender(gender);
		if (!AppConfig.loggedIn || TextUtils.isEmpty(AppConfig.userToken)) {
			return;
		}
		// 表示登录了
		Type type = new AddContactTypeToken(this).getType();
		
		// Entry 14 of the API table. setData recognises the reply by comparing its method name
		// with element 0 of this entry.
		getData(AppConfig.flightApiTable[14], addContactReqBody, type);
	}

	public void addContactForChildren(String contactType, String name,
			String birthday, String credentialType, String gender) {
		
		// Same flow as addContact but without a credential number. The only caller passes "8" as
		// the credential type.
		AddContactReqBody addContactReqBody = new AddContactReqBody();
		addContactReqBody.setContactType(contactType);
		addContactReqBody.setName(name);
		addContactReqBody.setCredentialType(credentialType);
		addContactReqBody.setMemberId(AppConfig.userToken);
		addContactReqBody.setBirthday(birthday);
		addContactReqBody.setGender(gender);
		if (!AppConfig.loggedIn || TextUtils.isEmpty(AppConfig.userToken)) {
			return;
		}
		// 表示登录了
		Type type = new AddContactTypeToken(this).getType();
		getData(AppConfig.flightApiTable[14], addContactReqBody, type);
		
	}
	@Override
	public void onClick(View v) {
		// Switching to adult clears every input and restores ID card, index 0 and the man
		// checkbox. The credential rows are shown again.
		if (v == adultCheckBox) {
			adultCheckBox.setChecked(true);
			childCheckBox.setChecked(false);
			cardTypeLayout.setVisibility(View.VISIBLE);
			cardNumberLayout.setVisibility(View.VISIBLE);

			contactType = "0";
			
			nameEditText.setText("");
			cardNumberEditText.setText("");
			childBirthdayText.setText("");
			cardTypeText.setText("");
			
			credentialType = "1";
			selectedCardTypeIndex = 0;
			cardTypeText.setText("身份证");
			
			manCheckBox.setChecked(true);
			womanCheckBox.setChecked(false);
			
			if ("1".equals(credentialType)) {
				genderLayout.setVisibility(View.GONE);
				birthdayLayout.setVisibility(View.GONE);
			} else {
				genderLayout.setVisibility(View.VISIBLE);
				birthdayLayout.setVisibility(View.VISIBLE);
			}
		} else if (v == childCheckBox) {
			// Child mode hides the credential rows and shows gender and birthday instead. gender
			// is reset to "1" to match the man checkbox.
			adultCheckBox.setChecked(false);
			childCheckBox.setChecked(true);
			cardTypeLayout.setVisibility(View.GONE);
			cardNumberLayout.setVisibility(View.GONE);
			genderLayout.setVisibility(View.VISIBLE);
			birthdayLayout.setVisibility(View.VISIBLE);
			
			contactType = "1";
			gender = "1";
			manCheckBox.setChecked(true);
			womanCheckBox.setChecked(false);
			
			nameEditText.setText("");
			cardNumberEditText.setText("");
			childBirthdayText.setText("");
			cardTypeText.setText("");
		} else if (v == manCheckBox) {
			gender = "1";
			manCheckBox.setChecked(true);
			womanCheckBox.setChecked(false);
		} else if (v == womanCheckBox) {
			gender = "0";
			manCheckBox.setChecked(false);
			womanCheckBox.setChecked(true);
		}else if (v == nameIcon){
			PassengerNoticeDialog dialog = new PassengerNoticeDialog(
					(MyBaseActivity) activity);
			dialog.setTitleText("旅客姓名填写须知");
			dialog.setContentText(getResources().getString(
					R.string.name_hint));
			dialog.show();
		}
		
		else if (v == cardTypeLayout) {
			// The popup lists cardTypeNames with the current index selected and reports the choice
			// to itemClickListener. Both fields' soft keyboards are hidden before it is shown at
			// the bottom of the ll_passenger view.
			cardTypePopup = new CountPopupWindow(cardTypeNames, "请选择证件类型", selectedCardTypeIndex,
					popupBackground, itemClickListener);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(cardNumberEditText.getWindowToken(), 0);
			cardTypePopup.showAtLocation(
					(View) activity.findViewById(R.id.ll_passenger), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
					0);

		} 
		else if (v == birthdayLayout) {
			// Chooses the date the picker opens on, in this order. An existing "y-m-d" text is
			// split into its parts. Otherwise, for an 18-character ID-card number, the date is
			// read from the number and gender is updated too. Otherwise it opens on January 1 of
			// the year 18 years before the current one.
			int year;
			int monthOfYear;
			int dayOfMonth;
			
			String birthday = childBirthdayText.getText().toString();
			String s[] = birthday.split("-");
			
			String number = cardNumberEditText.getText().toString();
			
			if ("".equals(birthday) || birthday == null) {
				if(credentialType != null && "1".equals(credentialType) &&
						 number.length() == 18){
					// 截取身份证中年月日
					year = Integer.parseInt(number.substring(6, 10));
					monthOfYear = Integer.parseInt(number.substring(10, 12));
					dayOfMonth = Integer.parseInt(number.substring(12, 14));
					 
					if (Integer.parseInt(number.substring(16, 17)) % 2 != 0){
						 gender = "1";
					}
					else{
						 gender = "0";
					}
				}
				else{
				Calendar calendar = Calendar.getInstance();
				year = calendar.get(calendar.YEAR) - 18;
				monthOfYear = 1;
				dayOfMonth = 1;
				}
			} else {
				
				year = Integer.parseInt(s[0]);
				monthOfYear = Integer.parseInt(s[1]);
				dayOfMonth = Integer.parseInt(s[2]);
			}
			// DatePickerDialog months are zero-based. A text of "2010-3-7" therefore opens on
			// month index 2 (March), day 7.
			new DatePickerDialog(CommonPassengerAddActivity.this,
					new AddPassengerDateSetListener(this), year,
					monthOfYear - 1, dayOfMonth).show();
		}
		else if(v == cardNumberEditText){
			// The limit is recomputed from credentialType each time the field is clicked: 18
			// characters for the ID card, 100 otherwise.
			if("1".equals(credentialType))
				cardNumberEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
			else
				cardNumberEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
		}
		else if (v == addButton) {
			// Validation stops at the first failure. The order is: non-blank name, the name rule,
			// then credential type and number (adult mode only), ID-number validity, birth date,
			// and finally sending.
			String userName = nameEditText.getText().toString();
			String cardType = cardTypeText.getText().toString();
			String cardNumber = cardNumberEditText.getText().toString();
			String birthDay = childBirthdayText.getText().toString();
			if (TextUtils.isEmpty(userName.trim())) {
				ToastUtil.showToast("姓名不能为空",CommonPassengerAddActivity.this);
			}else if(!ToastUtil.isValidName(userName))
			{
				PassengerNameFailDialog dialog = new PassengerNameFailDialog(
						CommonPassengerAddActivity.this);
				dialog.show();
			}
			else if ("0".equals(contactType) &&
					(cardType == null || "".equals(cardType))) {
				ToastUtil.showToast("证件类型不能为空",CommonPassengerAddActivity.this);
			}
			else if ("0".equals(contactType) && (cardNumber == null || "".equals(cardNumber))) {
				ToastUtil.showToast("证件号码不能为空",CommonPassengerAddActivity.this);
			}
			else {
				// 验证身份证号
				if("0".equals(contactType) && "1".equals(credentialType)) {
					AppUtils.logEventType0(CommonPassengerAddActivity.this, 3050, null);
					if(cardNumber.length()!=0 && !new IdCardValidator().isValidIdNumber(cardNumber)) {
						ToastUtil.showToast("身份证号码无效!", CommonPassengerAddActivity.this);
						return;
					}
				}
				// 验证儿童和成人出生日期
				if("".equals(birthDay) || birthDay == null)
					birthDay = parseBirthdayFromIdNumber(cardNumberEditText.getText().toString());
				
				// Both modes run checkBirthday. On failure the empty statement leaves the toast
				// from checkBirthday as the only feedback.
				if (("1".equals(contactType) && !checkBirthday(birthDay))
						|| ("0".equals(contactType) && !checkBirthday(birthDay)))
					;
				else if(birthDay != null && !"".equals(birthDay)){
					if ("0".equals(contactType)) {
						addContact(contactType, cardNumber, credentialType,
								userName, gender, birthDay);
					} else if ("1".equals(contactType)) {

						/** 调用接口添加儿童旅客 */
						addContactForChildren(contactType, userName, birthDay, "8",
								gender);
					}
				}
				else
					ToastUtil.showToast("出生日期不能为空",CommonPassengerAddActivity.this);
			}

		}
	}

	/**
	 * Built with this activity so the credential-type selection can update the form's fields.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AddCredentialTypeItemClickListener(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_contacts_add);
		setActionBarTitle("新增常用旅客");
		// With no extras, getExtras() returns null and getString throws. The catch then leaves
		// activityType null, which gives the non-"mytc" labels and arrays.
		try {
			Bundle bundle = getIntent().getExtras();
			activityType = bundle.getString("activityType");
		} catch(Exception e) {
			
		}
		initialize();
		initData();
	}
	
	@Override
	public void setData(Object result, String method) {
		super.setData(result, method);
		// A null result returns without closing the screen. Otherwise the screen returns result
		// code 12 with its launching intent and finishes, and the list screen then reloads in its
		// onResume.
		if (method.equals(AppConfig.flightApiTable[14][0])) {
			ResponseTObject resBody = (ResponseTObject) result;
			if (resBody == null){
				return;
			}
			ToastUtil.showToast("添加成功", CommonPassengerAddActivity.this);
			setResult(12, getIntent());
			finish();
		}
	}
}
