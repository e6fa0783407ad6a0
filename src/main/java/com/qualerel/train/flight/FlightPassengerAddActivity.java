/*
 * Collects a new flight passenger in a form, checks the input and stores the passenger either
 * through a network request or in a local file. Adult mode ("0") asks for a credential type and
 * number, while child mode ("1") hides those rows and shows gender and birthday instead; onClick
 * switches modes and clears the fields. On the add button, onClick validates name, credential and
 * birthday, then calls addContact or addContactForChildren. Each of these sends the request
 * through getData when the user is logged in with a token, and the response comes back in setData;
 * otherwise saveContactLocally merges the contact into a saved list. onCreate must run initViews
 * before initDefaults, because the defaults write into the views.
 */
package com.qualerel.train.flight;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

import com.qualerel.dialog.PassengerNameFailDialog;
import com.qualerel.dialog.PassengerNoticeDialog;
import com.qualerel.entity.ReqBody.AddContactReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.entity.setting.CredentialListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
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

public class FlightPassengerAddActivity extends MyBaseActivity implements
		View.OnClickListener {

	/**
	 * The adult and child boxes behave as a radio pair: onClick always checks one and unchecks the
	 * other, and contactType mirrors the choice.
	 */
	private CheckBox adultCheckBox;
	private CheckBox childCheckBox;
	/**
	 * The male and female boxes form a second radio pair, mirrored in gender as "1" for male and
	 * "0" for female.
	 */
	private CheckBox maleCheckBox;
	private CheckBox femaleCheckBox;
	private EditText nameEdit;
	EditText cardNumberEdit;
	private ImageView nameIcon;
	private ImageView cardIcon;
	// 性别
	private String gender;
	private String contactType;
	/**
	 * Shows the label of the chosen credential; the add button only checks that this label is
	 * non-empty, while the id sent in requests is credentialType.
	 */
	TextView cardTypeText;
	private RelativeLayout cardTypeLayout;
	private RelativeLayout cardNumberLayout;
	RelativeLayout genderLayout;
	RelativeLayout birthdayLayout;
	TextView birthdayText;
	private Button addButton;
	/**
	 * Built in initDefaults from credentialTypeNames with selectedIndex as its initial selection;
	 * item clicks go to itemClickListener.
	 */
	CountPopupWindow credentialPopup;
	private LinearLayout popupBackground;
	/**
	 * Ids read from resources, in the same order as the names in credentialTypeNames;
	 * credentialType holds the current id, "1" being paired with the ID card label in initDefaults
	 * and onClick.
	 */
	String[] credentialTypeIds;
	String credentialType;
	Calendar calendar = Calendar.getInstance();
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	int selectedIndex = 0;
	ArrayList<String> credentialTypeNames = new ArrayList<String>();

	private TextView tipText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_add_passenger);
		setActionBarTitle("新增乘机人");

		initialize();
		initViews();
		initDefaults();
	}

	private void initialize() {
	}

	/**
	 * Wraps the request into a contact with exactly one credential entry, loads the stored list,
	 * replaces an equal entry or appends, and writes the list back. On success it toasts and
	 * finishes; on failure it toasts and the form stays open.
	 */
	private void saveContactLocally(AddContactReqBody reqBody) {
		ContactListObject newContact = new ContactListObject();
		newContact.setContactType(reqBody.getContactType());
		newContact.setCredentialType(reqBody.getCredentialType());
		newContact.setBirthday(reqBody.getBirthday());
		newContact.setName(reqBody.getName());
		newContact.setGender(reqBody.getGender());
		ArrayList<CredentialListObject> credentialList = new ArrayList<CredentialListObject>();
		CredentialListObject newCredential = new CredentialListObject();
		newCredential.setCredentialType(reqBody.getCredentialType());
		newCredential.setCredentialNo(reqBody.getCredentialNo());
		credentialList.add(newCredential);
		newContact.setCredentialList(credentialList);
		ArrayList<ContactListObject> contactList = new ArrayList<ContactListObject>();
		Object obj = AppUtils.loadObject("passenger", "passengerlist.dat");
		// If nothing is stored or the file holds something other than an ArrayList, the empty list
		// is used, so the save below replaces the file contents.
		if (obj != null && obj instanceof ArrayList) {
			contactList = (ArrayList<ContactListObject>) obj;
		}
		int existIndex = -1;
		// The loop does not break, so when several stored entries are equal to the new contact,
		// the last one is replaced.
		for (int i = 0; i < contactList.size(); i++) {
			if (newContact.equals(contactList.get(i))) {
				existIndex = i;
			}
		}
		if (existIndex == -1) {
			contactList.add(newContact);
		} else {
			contactList.set(existIndex, newContact);
		}
		if (AppUtils.saveObject(contactList, "passenger", "passengerlist.dat")) {
			ToastUtil.showToast("添加成功", this);
			finish();
		} else {
			ToastUtil.showToast("sd卡不存在,添加失败,建议使用会员登录后下单",
					FlightPassengerAddActivity.this);
		}
	}

	/**
	 * Returns true only for a valid date whose age fits the contact type: a child needs an age of
	 * 2 to 11 and an adult an age of at least 12. For example, a child aged 12 fails with the
	 * "already 12" toast, and an adult aged 5 fails with the "under 12" toast.
	 */
	private boolean validateBirthday(String birthday) {
		IdCardValidator idCardValidator = new IdCardValidator();
		boolean result = false;
		if (!idCardValidator.isValidDate(birthday)) {
			ToastUtil.showToast("无效的出生日期，请检查身份证号或出生日期",
					FlightPassengerAddActivity.this);
		} else {
			int age = idCardValidator.getAge(birthday);
			if ("1".equals(contactType) && age >= 12) {
				ToastUtil.showToast("已满12周岁", getApplicationContext());
			} else if ("0".equals(contactType) && (age < 12) && (age >= 2)) {
				ToastUtil.showToast("未满12周岁", FlightPassengerAddActivity.this);
			} else {
				// Any age under 2 fails for both types; this branch only picks the message,
				// distinguishing a birthday after today from an infant.
				if (age < 2) {
					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"yyyy-MM-dd");
					// Today is formatted and parsed again, so the comparison with the birthday is
					// at day precision without a time of day; a parse failure returns false.
					String currentDate = dateFormat.format(new Date());
					Date birth = null;
					Date current = null;
					try {
						birth = dateFormat.parse(birthday);
						current = dateFormat.parse(currentDate);
					} catch (ParseException e) {
						ToastUtil.showToast("出生日期错误", FlightPassengerAddActivity.this);
						return result;
					}
					if (current.before(birth)) {
						ToastUtil.showToast("出生日期大于当前日期",
								FlightPassengerAddActivity.this);
					} else {
						ToastUtil.showToast("暂不支持购买婴儿票",
								FlightPassengerAddActivity.this);
					}
				} else {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Reads the birth date from digits 7 to 14 of an 18-character ID, e.g. "19900105" gives
	 * "1990-1-5", without zero padding. Any other length gives "0-0-0". As a side effect it sets
	 * the gender field from digit 17: odd means "1", even means "0".
	 */
	private String getBirthdayFromIdCard(String IdCard) {
		int year;
		int month;
		// day starts at 0 because the branch for other lengths assigns only month and year.
		int day = 0;
		if (IdCard.length() == 18) {
			try {
				year = Integer.parseInt(IdCard.substring(6, 10));
				month = Integer.parseInt(IdCard.substring(10, 12));
				day = Integer.parseInt(IdCard.substring(12, 14));
				int gen = Integer.parseInt(IdCard.substring(16, 17));
				if (gen % 2 != 0) {
					this.gender = "1";
				} else {
					this.gender = "0";
				}
			} catch (NumberFormatException e) {
				year = 0;
				month = 0;
				day = 0;
			}
		} else {
			month = 0;
			year = 0;
		}
		return year+"-"+month+"-"+day;
	}

	/**
	 * Looks up and wires every view, so it must run before initDefaults or any click. The gender
	 * and birthday rows start hidden to match the adult default.
	 */
	private void initViews() {
		childCheckBox = (CheckBox) findViewById(R.id.passenger_child);
		adultCheckBox = (CheckBox) findViewById(R.id.passenger_people);
		maleCheckBox = (CheckBox) findViewById(R.id.passenger_man);
		femaleCheckBox = (CheckBox) findViewById(R.id.passenger_woman);
		adultCheckBox.setOnClickListener(this);
		childCheckBox.setOnClickListener(this);
		maleCheckBox.setOnClickListener(this);
		femaleCheckBox.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.passenger_name);
		cardNumberEdit = (EditText) findViewById(R.id.passenger_cardnumber);
		cardNumberEdit.setOnClickListener(this);
		nameEdit.setOnClickListener(this);
		cardTypeText = (TextView) findViewById(R.id.passenger_cardtype);
		nameIcon = (ImageView) findViewById(R.id.name_icon);
		cardIcon = (ImageView) findViewById(R.id.card_icon);
		nameIcon.setOnClickListener(this);
		cardIcon.setOnClickListener(this);
		cardTypeLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_cardtype);
		cardNumberLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_cardnumber);
		genderLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_gendertype);
		cardTypeLayout.setOnClickListener(this);
		birthdayLayout = (RelativeLayout) findViewById(R.id.select_passenger_birthday);
		birthdayLayout.setOnClickListener(this);
		addButton = (Button) findViewById(R.id.btn_add_passenger);
		addButton.setOnClickListener(this);
		birthdayText = (TextView) findViewById(R.id.passenger_child_birthday);
		genderLayout.setVisibility(View.GONE);
		birthdayLayout.setVisibility(View.GONE);
		tipText = (TextView) findViewById(R.id.tv_add_passenger);
		tipText.setOnClickListener(this);
		popupBackground = (LinearLayout) findViewById(R.id.ll_popupbg);
	}

	/**
	 * Sets the adult, male and ID card defaults. It limits the card number to 18 characters,
	 * builds the tip text and creates the credential popup from the resource names.
	 */
	private void initDefaults() {
		gender = "1";
		contactType = "0";
		adultCheckBox.setChecked(true);
		childCheckBox.setChecked(false);
		maleCheckBox.setChecked(true);
		femaleCheckBox.setChecked(false);
		credentialType = "1";
		cardNumberEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
		cardTypeText.setText("身份证");
		SpannableStringBuilder ssb = new SpannableStringBuilder("儿童(2-12岁)需和成人一起预订,婴儿预订请拨打客服电话");
		// Colors characters 25 to 28 of the tip (the end index is exclusive); changing the tip
		// text requires moving these offsets.
		ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff46d264")),25,29,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tipText.setText(ssb);

		String[] types = getResources().getStringArray(
				R.array.contactCredentialType);
		for (int i = 0; i < types.length; i++) {
			credentialTypeNames.add(types[i]);
		}
		credentialPopup = new CountPopupWindow(credentialTypeNames, "请选择证件类型",
				selectedIndex, popupBackground, itemClickListener);
		credentialTypeIds = getResources().getStringArray(
				R.array.contactCredentialTypeId);
	}

	/**
	 * Builds the adult request with a credential number. The memberId is set from the token even
	 * when the local branch is taken.
	 */
	public void addContact(String contactType, String CredentialCardNo,
			String credentialType, String name, String gender, String birthday) {
		AddContactReqBody reqBody = new AddContactReqBody();
		reqBody.setContactType(contactType);
		reqBody.setProductId("1");
		reqBody.setCredentialNo(CredentialCardNo);
		reqBody.setCredentialType(credentialType);
		reqBody.setBirthday(birthday);
		reqBody.setName(name);
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setGender(gender);

		// Only a logged-in user with a non-empty token gets the network request. Its key is
		// flightApiTable[14], and setData matches the response by element 0 of that entry.
		if (AppConfig.loggedIn
				&& !TextUtils.isEmpty(AppConfig.userToken)) {
			Type addContactType = new AddContactTypeToken(this).getType();
			getData(AppConfig.flightApiTable[14], reqBody, addContactType,
					R.string.loading_flight_add_passenger_hint,
					RequestMode.DEFAULT);
		} else {
			saveContactLocally(reqBody);
		}

	}

	/**
	 * Same flow as addContact, but the request carries no credential number; the only caller
	 * passes "8" as the credential type.
	 */
	public void addContactForChildren(String contactType, String name,
			String birthday, String credentialType, String gender) {
		AddContactReqBody reqBody = new AddContactReqBody();
		reqBody.setContactType(contactType); // 0 成人票 1 儿童票
		reqBody.setProductId("1");
		reqBody.setName(name);
		reqBody.setCredentialType(credentialType);
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setBirthday(birthday);
		reqBody.setGender(gender);

		if (AppConfig.loggedIn
				&& !TextUtils.isEmpty(AppConfig.userToken)) {
			Type addContactType = new AddContactSecondTypeToken(this).getType();
			getData(AppConfig.flightApiTable[14], reqBody, addContactType,
					R.string.loading_flight_add_passenger_hint,
					RequestMode.DEFAULT);
		} else {
			saveContactLocally(reqBody);
		}

	}

	private AdapterView.OnItemClickListener itemClickListener = new PassengerTypeItemClickListener(
			this);


	@Override
	public void onClick(View v) {
		// Switching to adult clears every field and forces the ID card type. Because
		// credentialType was just set to "1", the check below hides the gender and birthday rows,
		// since these are taken from the ID number.
		if (v == adultCheckBox) {
			adultCheckBox.setChecked(true);
			childCheckBox.setChecked(false);
			cardTypeLayout.setVisibility(View.VISIBLE);
			cardNumberLayout.setVisibility(View.VISIBLE);
			contactType = "0";
			nameEdit.setText("");
			cardNumberEdit.setText("");
			birthdayText.setText("");
			cardTypeText.setText("");
			credentialType = "1";
			cardTypeText.setText("身份证");
			gender = "1";
			maleCheckBox.setChecked(true);
			femaleCheckBox.setChecked(false);
			if ("1".equals(credentialType)) {
				genderLayout.setVisibility(View.GONE);
				birthdayLayout.setVisibility(View.GONE);
			} else {
				genderLayout.setVisibility(View.VISIBLE);
				birthdayLayout.setVisibility(View.VISIBLE);
			}
		} else if (v == childCheckBox) {
			
			adultCheckBox.setChecked(false);
			childCheckBox.setChecked(true);
			cardTypeLayout.setVisibility(View.GONE);
			cardNumberLayout.setVisibility(View.GONE);
			genderLayout.setVisibility(View.VISIBLE);
			birthdayLayout.setVisibility(View.VISIBLE);
			contactType = "1";
			gender = "1";
			maleCheckBox.setChecked(true);
			femaleCheckBox.setChecked(false);
			nameEdit.setText("");
			cardNumberEdit.setText("");
			birthdayText.setText("");
			cardTypeText.setText("");
		} else if (v == maleCheckBox) {
			gender = "1";
			maleCheckBox.setChecked(true);
			femaleCheckBox.setChecked(false);
		} else if (v == femaleCheckBox) {
			gender = "0";
			maleCheckBox.setChecked(false);
			femaleCheckBox.setChecked(true);
		} else if (v == nameIcon) {// 姓名填写须知提示
			PassengerNoticeDialog dialog = new PassengerNoticeDialog(
					(MyBaseActivity) activity);
			dialog.setTitleText("乘客姓名填写须知");
			dialog.setContentText(getResources().getString(R.string.name_hint));
			dialog.show();
		} else if (v == cardIcon) {// 证件号码填写须知提示
			PassengerNoticeDialog dialog = new PassengerNoticeDialog(
					(MyBaseActivity) activity);
			dialog.setTitleText("乘客证件号码填写须知");
			dialog.setContentText(getResources().getString(R.string.card_hint));
			dialog.show();
		} else if (v == cardTypeLayout) {
			// The keyboard is hidden for both edit fields so that it does not cover the popup
			// shown at the bottom of the ll_passenger view.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(cardNumberEdit.getWindowToken(), 0);
			credentialPopup.showAtLocation(
					(View) activity.findViewById(R.id.ll_passenger), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
					0);
		} else if (v == birthdayLayout) {
			// Picks the dialog's starting date in this order: the birthday already shown
			// ("y-m-d"), then an 18-character ID when the type is "1" (which also sets gender),
			// and otherwise January 1 twelve years before the current year.
			String birthDay = birthdayText.getText().toString();
			String[] bir = birthDay.split("-");
			String idCard = cardNumberEdit.getText().toString();
			int year;
			int month;
			int day;
			if (!"".equals(birthDay) && birthDay != null) {
				year = Integer.parseInt(bir[0]);
				month = Integer.parseInt(bir[1]);
				day = Integer.parseInt(bir[2]);
			} else if (credentialType!=null && "1".equals(credentialType)
					&& idCard.length() == 18) {
				// 从身份证号中取出生日期和性别
				year = Integer.parseInt(idCard.substring(6, 10));
				month = Integer.parseInt(idCard.substring(10, 12));
				day = Integer.parseInt(idCard.substring(12, 14));
				if (Integer.parseInt(idCard.substring(16, 17)) % 2 != 0) {
					gender = "1";
				} else {
					gender = "0";
				}
			} else {
				year = Calendar.getInstance().get(Calendar.YEAR) - 12;
				month = 1;
				day = 1;
			}
			// DatePickerDialog months are zero-based, hence month - 1; for example, ID digits
			// "19900105" open the dialog at 1990, month index 0, day 5.
			DatePickerDialog dialog = new DatePickerDialog(
					FlightPassengerAddActivity.this,
					new PassengerAddDateListener(
							FlightPassengerAddActivity.this), year, month - 1,
					day);
			dialog.show();
		} else if (v == cardNumberEdit) {
			// Clicking the number field reapplies the length limit for the current type: 18 for
			// the ID card type and 100 for others.
			if ("1".equals(credentialType)) {
				cardNumberEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
			} else {
				cardNumberEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
			}
		} else if (v == tipText) {
			final String[] items = new String[] { "国内  4000-000-000",
					"海外  86-000-0000-0000" };
			// Lists two service numbers; the chosen entry is handled by
			// PassengerAddSelectListener, which receives the same items array.
			AlertDialog dialog = new AlertDialog.Builder(
					FlightPassengerAddActivity.this).setTitle("星途假期客服电话")
					.setItems(items, new PassengerAddSelectListener(this, items))
					.create();
			dialog.show();
		} else if (v == addButton) {
			String name = nameEdit.getText().toString();
			// This local shadows the field: it holds the displayed label and is used only for the
			// empty check, while this.credentialType holds the id.
			String credentialType = cardTypeText.getText().toString();
			String CredentialCardNo = cardNumberEdit.getText().toString();
			String birthday = birthdayText.getText().toString();
			// Checks run in order and stop at the first failure: empty name, invalid name (shows a
			// dialog), and then, for adults only, an empty credential label or number.
			if (TextUtils.isEmpty(name.trim())) {
				ToastUtil.showToast("姓名不能为空", FlightPassengerAddActivity.this);
			} else if (!ToastUtil.isValidName(name)) {
				PassengerNameFailDialog dialog = new PassengerNameFailDialog(
						FlightPassengerAddActivity.this);
				dialog.show();
			} else if ("0".equals(contactType) && ( null == credentialType || ("").equals(credentialType))) {
				ToastUtil.showToast("证件类型不能为空", FlightPassengerAddActivity.this);
			} else if ("0".equals(contactType) && (null == CredentialCardNo || ("").equals(CredentialCardNo))) {
				ToastUtil.showToast("证件号码不能为空", FlightPassengerAddActivity.this);
			} else {
				/** 记录添加成人乘机人按钮点击数据 */
				if ("0".equals(contactType) && "1".equals(this.credentialType)) {
					AppUtils.logEventType0(this,
							3050, null);// 添加乘机人按钮点击
					if (CredentialCardNo.length() != 0) {
						if (!new IdCardValidator()
								.isValidIdCard(CredentialCardNo)) {
							ToastUtil.showToast("身份证号码无效!", FlightPassengerAddActivity.this);
							return;
						}
					}
				}
				// With no birthday entered, as for an adult whose birthday row is hidden, the
				// birthday is derived from the card number; this also overwrites gender from the
				// ID.
				if ("".equals(birthday) || birthday == null) {
					birthday = getBirthdayFromIdCard(CredentialCardNo);
				}
				if ("1".equals(contactType)) {
					if (!validateBirthday(birthday)) {
						return;
					}
				} else if ("0".equals(contactType) ) {
					if (!validateBirthday(birthday)) {
						return;
					}
				}

				if (birthday == null || "".equals(birthday)) {
					ToastUtil.showToast("出生日期不能为空", FlightPassengerAddActivity.this);
				} else {
					// Adults are sent with their credential id and number; children are sent with
					// credential type "8" and no number.
					if ("0".equals(contactType)) {
						addContact(contactType, CredentialCardNo,
								this.credentialType, name, gender, birthday);
					} else if ("1".equals(contactType)) {
						addContactForChildren(contactType, name, birthday, "8", gender);
					}
				}
			}
		} 
	}

	/**
	 * Calls super first, then acts only on the add-passenger key. Any non-null response counts as
	 * success and closes the form; a null response leaves it open with no message.
	 */
	@Override
	public void setData(Object data, String key) {
		super.setData(data, key);
		if (key.equals(AppConfig.flightApiTable[14][0])) {
			ResponseTObject<Object> result = (ResponseTObject<Object>) data;
			if (result != null) {
				ToastUtil.showToast("添加成功", FlightPassengerAddActivity.this);
				finish();
			}
		}
	}
}
