/*
 * Collects a passenger's English name, gender, nationality, credential type, number and birthday,
 * checks them, and posts them as a new contact to the flight API. onCreate runs initViews to find
 * and wire the views, then initDefaults to select male, set the nationality and passport labels,
 * and build the credential popup from string arrays. Nationality comes back from
 * FlightNationalitySelectActivity through onActivityResult, the birthday from a date picker, and
 * the credential type from a popup whose item listener is a separate class. Pressing the add
 * button validates the fields in order, derives the contact type from age and calls addContact,
 * and setData closes the screen when the reply arrives.
 */
package com.qualerel.train.flight;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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

import com.qualerel.dialog.PassengerNoticeDialog;
import com.qualerel.entity.ReqBody.AddContactReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.dialog.CountPopupWindow;
import com.qualerel.util.AppConfig;
import com.qualerel.util.IdCardValidator;
import com.qualerel.util.InputTransformationMethod;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 新增乘机人页面
 *
 */
public class FlightInterPassengerAddActivity extends MyBaseActivity implements View.OnClickListener {
	/**
	 * Result code that onActivityResult requires, together with request code 2046, before it takes
	 * the nationality from the returned intent.
	 */
	protected static final int OK_SELECT_CITY = 100;
	private RelativeLayout countryLayout, cardTypeLayout;
	RelativeLayout genderTypeLayout, birthdayLayout;
	private Button addPassengerButton;
	private TextView countryText, addPassengerHintText;
	TextView cardTypeText, childBirthdayText;
	private EditText firstNameEdit, lastNameEdit;
	EditText cardNumberEdit;
	private ImageView nameIcon, cardIcon;

	//性别
	private String genderCode = "1";
	//类型
	private String contactType;
	
	private LinearLayout popupBackground;
	CountPopupWindow cardTypePopup;
	
	private CheckBox manCheckBox,womanCheckBox;
	//国籍
	private String nationality;
	//姓名
	private String firstName,lastName;

	
	
	//证件类型
	int cardTypeIndex = 0;
	/**
	 * Credential type sent to the server. initDefaults sets it to "2" alongside the passport
	 * label, and the birthday picker reads a birth date from the number only when it is "1".
	 */
	String credentialTypeId;
	//证件列表
	ArrayList<String> credentialTypes = new ArrayList<String>();
	/**
	 * Loaded in initDefaults from a string array separate from the labels in credentialTypes.
	 */
	String[] credentialTypeIds ;
	
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.flight_add_interpassenger);
		 setActionBarTitle("新增乘机人");
    	 initialize();
    	 initViews();
    	 initDefaults();
	}
    
    private void initialize() {
    }	
    
    /**
     * 校验出生日期，不满2岁时给出提示
     */
    private boolean isValidBirthday(String birthday) {
    	// Returns true only for a valid date at age two or more; every other path shows a toast
    	// explaining why and returns false.
    	boolean valid = false;
    	IdCardValidator idCardValidator = new IdCardValidator();
		 
		if (!idCardValidator.isValidDate(birthday)) {
				ToastUtil.show("无效的出生日期，请检查身份证号或出生日期", this);
		} else if (idCardValidator.getAge(birthday) >= 2) {
			valid = true;
		} else {
			// Under two years old: both dates go through the same yyyy-MM-dd format, so today's
			// time of day is dropped and only calendar days are compared.
			Date birthdayDate = null;
			Date nowDate = null;
    		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    		String formatstring = formatter.format(new Date());

    		try {
    			birthdayDate = formatter.parse(birthday);
    			nowDate = formatter.parse(formatstring);
			} catch (ParseException e) {
				ToastUtil.show("出生日期错误", this);
				return false;
			}
    		
    		// A birthday after today gets its own message; any remaining age below two is treated
    		// as an infant, which is not supported.
    		if (nowDate.before(birthdayDate)) {
    			ToastUtil.show("出生日期大于当前日期", this);
    		} else {
    			ToastUtil.show("暂不支持购买婴儿票", this);
    		}
		} 

		return valid;
    }
    
    /**
     * 初始化UI变量
     */
    private void initViews() {
    	manCheckBox = (CheckBox) findViewById(R.id.passenger_man);
    	womanCheckBox = (CheckBox) findViewById(R.id.passenger_woman);
    	manCheckBox.setOnClickListener(this);
    	womanCheckBox.setOnClickListener(this);
    	lastNameEdit = (EditText) findViewById(R.id.passenger_lastname); 
    	firstNameEdit = (EditText) findViewById(R.id.passenger_firstname); 
    	firstNameEdit.setTransformationMethod(new InputTransformationMethod());
    	lastNameEdit.setTransformationMethod(new InputTransformationMethod());
    	cardNumberEdit = (EditText) findViewById(R.id.passenger_cardnumber); 
    	cardNumberEdit.setOnClickListener(this);
    	cardTypeText = (TextView) findViewById(R.id.passenger_cardtype);
    	nameIcon=(ImageView)findViewById(R.id.name_icon);
		nameIcon.setOnClickListener(this);
		cardIcon=(ImageView)findViewById(R.id.card_icon);
		cardIcon.setOnClickListener(this);
    	
    	//国籍点击
    	countryLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_country);
    	//证件类型点击
    	cardTypeLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_cardtype);
    	//性别点击
    	genderTypeLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_gendertype);

    	countryLayout.setOnClickListener(this);
    	cardTypeLayout.setOnClickListener(this);
    	
    	//出生日期点击
    	birthdayLayout = (RelativeLayout) findViewById(R.id.select_passenger_birthday);

        birthdayLayout.setOnClickListener(this);
    	
    	addPassengerButton = (Button) findViewById(R.id.btn_add_passenger);
    	addPassengerButton.setOnClickListener(this);
    	
    	childBirthdayText = (TextView) findViewById(R.id.passenger_child_birthday);
    	addPassengerHintText = (TextView) findViewById(R.id.tv_add_passenger);
    	addPassengerHintText.setOnClickListener(this);
    	
    	// Handed to the credential-type popup in initDefaults.
    	popupBackground = (LinearLayout) findViewById(R.id.ll_popupbg);
    	countryText = (TextView) findViewById(R.id.passenger_country);
    }
    
    /**
     * 初始化UI默认值
     */
    private void initDefaults() {
    	genderCode = "1";
    	nationality = "中国";
    	countryText.setText(nationality);
		String ageHintString = "儿童(2-12岁)";
    	SpannableString formatString = new SpannableString(ageHintString);
    	formatString.setSpan(new AbsoluteSizeSpan(16), 2, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    	
    	manCheckBox.setChecked(true);
    	womanCheckBox.setChecked(false);
    	

    	// The default credential id "2" goes with the passport label set on the next line.
    	credentialTypeId = "2";
    	cardTypeText.setText("护照");

    	
        String hintString = "儿童(2-12岁)需和成人一起预订;\n未满16周岁需由成人陪同乘机;\n婴儿预订请拨打客服电话";
        SpannableStringBuilder style = new SpannableStringBuilder(hintString);
        // Colors the characters from index 42 up to, but not including, 46 of the hint; editing
        // the hint text shifts which characters are colored.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff46d264")), 42, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        addPassengerHintText.setText(style);
    	

        // The labels are copied into credentialTypes because CountPopupWindow takes an ArrayList,
        // and cardTypeIndex, 0 here, is passed along with them.
        String[] typeArray = getResources().getStringArray(R.array.interContactCredentialType);
        for (int i = 0; i < typeArray.length; i++) {
        	credentialTypes.add(typeArray[i]);
        }
        cardTypePopup = new CountPopupWindow(credentialTypes, "请选择证件类型", cardTypeIndex, popupBackground, popupItemListener);
        credentialTypeIds = getResources().getStringArray(R.array.interContactCredentialTypeId);
        
    }
    
	/**
	 * Item clicks in the credential-type popup go to a separate listener class that is given this
	 * activity.
	 */
	private AdapterView.OnItemClickListener popupItemListener = new PassengerAddCityItemClickListener(this);
	/**
	 * Request code for the nationality screen; onActivityResult matches it through the literal
	 * 2046.
	 */
	private final int requestCode = 2046;
	
	/**
	 * 打开国籍选择页面
	 */
	private void openNationalitySelect() {
	    Intent intent = new Intent(FlightInterPassengerAddActivity.this, FlightNationalitySelectActivity.class); 
	    // The current nationality text is passed on in the intent to the selection screen.
	    intent.putExtra("flightNationality", countryText.getText().toString()); 
	    startActivityForResult(intent, requestCode); 
	}
	
	/**
	 * Builds the request from the name and nationality fields plus the given values. firstName and
	 * lastName must already be read from the edit texts, as the add-button branch of onClick does
	 * first.
	 */
	public void addContact(String contactType, String credentialNo, String credentialType, String birthday) {
		 AddContactReqBody addContactReqBody = new AddContactReqBody();
		 addContactReqBody.setMemberId(AppConfig.userToken);
		 addContactReqBody.setProductId("12");
		 addContactReqBody.setFirstname(firstName);
		 addContactReqBody.setLastname(lastName);
		 addContactReqBody.setNational(nationality);
		 addContactReqBody.setContactType(contactType);
		 addContactReqBody.setCredentialNo(credentialNo);
		 addContactReqBody.setCredentialType(credentialType);
		 addContactReqBody.setCredentialType(credentialType);
		 addContactReqBody.setBirthday(birthday);
		 addContactReqBody.setGender(genderCode);

		 // The request is sent only for a logged-in user with a non-empty token; otherwise the
		 // method returns without sending anything or telling the user.
		 if (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {
				
			// The Type built by AddContactResponseType is passed to getData with the endpoint
			// entry, and the reply is delivered later to setData.
			Type type = new AddContactResponseType(this).getType();
			getData(AppConfig.flightApiTable[14],addContactReqBody,type,
					R.string.loading_flight_add_passenger_hint, RequestMode.TYPE_FIRST);
		 }
	
	}
	
	@Override 
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data); 
	    switch (requestCode) { 
	    case 2046: 
	        // Only result code OK_SELECT_CITY with a non-null intent updates nationality; any
	        // other result leaves the current value.
	        if (resultCode == OK_SELECT_CITY && data!=null) { 
	        	nationality = data.getStringExtra("flightNationality");
//  					国籍
	        	countryText.setText(nationality); 
	            } 
	        break; 
	        default: 
    	        break; 
	    }
	} 
	
	@Override
	public void onClick(View v) {
		// The two checkboxes act as a pair. Each click sets genderCode ("1" man, "0" woman) and
		// forces the other box off, even when the tapped box was already checked.
		if (v == manCheckBox) {
			genderCode = "1";
			manCheckBox.setChecked(true);
			womanCheckBox.setChecked(false);
		} else if (v == womanCheckBox) {
			genderCode = "0";
			manCheckBox.setChecked(false);
			womanCheckBox.setChecked(true);
		}  else if (v == countryLayout) {
			openNationalitySelect();
        } else if (v == nameIcon) {
			PassengerNoticeDialog popUpView = new PassengerNoticeDialog((MyBaseActivity)activity);
			popUpView.setTitleText("姓名填写说明");
			popUpView.setContentText(getResources().getString(R.string.inter_name_hint));
			popUpView.show();
		} else if (v == cardIcon) {
			PassengerNoticeDialog popUpView = new PassengerNoticeDialog((MyBaseActivity)activity);
			popUpView.setTitleText("证件号码填写说明");
			popUpView.setContentText(getResources().getString(R.string.inter_card_hint));
			popUpView.show();
		}else if (v == cardTypeLayout) {
			//隐藏键盘
			InputMethodManager imm = (InputMethodManager)   getSystemService(INPUT_METHOD_SERVICE); 
			// The keyboard is hidden for all three edit fields before the popup opens at the
			// bottom of the page.
			imm.hideSoftInputFromWindow(lastNameEdit.getWindowToken(), 0); //强制隐藏键盘
			imm.hideSoftInputFromWindow(firstNameEdit.getWindowToken(), 0); //强制隐藏键盘
			imm.hideSoftInputFromWindow(cardNumberEdit.getWindowToken(), 0); //强制隐藏键盘
			cardTypePopup.showAtLocation((View) activity.findViewById(R.id.ll_passenger),
			Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else if (v == birthdayLayout) {
			// The picker's starting date has three sources. It uses the existing birthday text,
			// else the birth date in an 18-character number when the credential id is "1", else 1
			// January twelve years before the current year.
			String[] params = childBirthdayText.getText().toString().split("-");
			String cardNo=cardNumberEdit.getText().toString();
			int year=0, month=1, day=1;
			// The text is expected as yyyy-MM-dd, split on '-'; for "2015-06-09" the picker opens
			// at year 2015, month 6, day 9.
			if (!"".equals(childBirthdayText.getText().toString()) && null != childBirthdayText.getText().toString()) {
				year = Integer.parseInt(params[0]);
				month = Integer.parseInt(params[1]);
				day = Integer.parseInt(params[2]);
			}
			else if(credentialTypeId !=null && "1".equals(credentialTypeId) &&cardNo.length()==18){
				// Characters 7 to 14 of the number hold yyyyMMdd; if they read 20100315, the
				// picker opens at 15 March 2010.
				year=Integer.parseInt(cardNo.substring(6,10));
				month=Integer.parseInt(cardNo.substring(10, 12));
				day=Integer.parseInt(cardNo.substring(12, 14));
				// genderCode and the man/woman checkboxes follow the 17th digit of the number.
				int sex_bit=Integer.parseInt(cardNo.substring(16,17));
				// An odd digit selects "1" (man) and an even one "0"; for example 7 gives "1" and
				// 4 gives "0".
				if(sex_bit % 2 !=0){
					genderCode="1";
				}
				else{
					genderCode="0";
				}
				manCheckBox.setChecked("1".equals(genderCode));
				womanCheckBox.setChecked("0".equals(genderCode));
			}
			else {
				year = Calendar.getInstance().get(Calendar.YEAR)-12;
				month = 1;
				day = 1;
			}

			// DatePickerDialog counts months from zero, so month is lowered by one; the chosen
			// date is handled by PassengerAddDateSetListener.
			new DatePickerDialog(FlightInterPassengerAddActivity.this, new PassengerAddDateSetListener(FlightInterPassengerAddActivity.this), year, month-1, day).show();
		} else if (v == cardNumberEdit) {
			// Each tap on the number field sets a 100-character limit on it.
			cardNumberEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
		} else if (v == addPassengerHintText) {
			// Tapping a number in the dialog hands it, along with the full array, to
			// PassengerAddCopyListener.
			String[] numberArray = new String[] { "国内  400-000-0000", "海外  86-000-0000-0000"};
			new AlertDialog.Builder(this).setTitle("示例出行客服电话")
			    .setItems(numberArray, new PassengerAddCopyListener(this, numberArray))
				.show();
		} else if (v == addPassengerButton) {
			// Names are stored in fields here because addContact reads firstName and lastName
			// rather than taking them as arguments.
			firstName = firstNameEdit.getText().toString();
			lastName = lastNameEdit.getText().toString();
			String cardType = cardTypeText.getText().toString();
			String cardNumber = cardNumberEdit.getText().toString();
			// The checks below run in a fixed order and stop at the first failure, which shows one
			// toast. isValidBirthday runs only when all others pass, and it shows its own toast
			// when it fails.
			String birthday = childBirthdayText.getText().toString();
			
			//判断名字是否合法
			if(TextUtils.isEmpty(firstName.trim())){
				ToastUtil.show("英文名不能为空",this);
			}else if(TextUtils.isEmpty(lastName.trim())){
				ToastUtil.show("英文姓不能为空",this);
			}else if (!ToastUtil.isAlphabetic(firstName)) {
				ToastUtil.show("英文名填写有误,须只包含英文字母", this);
			} else if (!ToastUtil.isAlphabetic(lastName)) {
				ToastUtil.show("英文姓填写有误,须只包含英文字母", this);
			} else if (cardType == null || "".equals(cardType)) {
				ToastUtil.show("证件类型不能为空", this);
			} else if (cardNumber == null || "".equals(cardNumber.trim())) {
				ToastUtil.show("证件号码不能为空", this);
			} else if (birthday == null || "".equals(birthday)) {
				ToastUtil.show("出生日期不能为空", this);
			} else if (isValidBirthday(birthday)) {
				IdCardValidator idCardValidator = new IdCardValidator();
				// isValidBirthday already required age two or more, so contactType "1" covers ages
				// 2 to 11 and "0" covers twelve and over; for example an eight-year-old gets "1".
				if (idCardValidator.getAge(birthday) >= 12){
					contactType = "0";
				}else{
					contactType = "1";
				}
				addContact(contactType, cardNumber,credentialTypeId,birthday);
			}
		}
	}
	 
	
	@Override
	public void setData(Object transportObject, String urlKey) {
		super.setData(transportObject, urlKey);
		// Only the reply whose key matches the first element of the table entry used in addContact
		// is handled; any non-null response counts as success, shows a toast and closes the
		// screen.
		if (urlKey.equals(AppConfig.flightApiTable[14][0])) {
			ResponseTObject dto = (ResponseTObject) transportObject;
			if (dto != null) {
				ToastUtil.show("添加成功", this);
				finish();
			}
		} 
	}

 }
