/*
 * Edits one saved traveller contact and sends the change to the server. onCreate must read the
 * intent's passenger before bindViews and initForm fill the form, because initForm reads that
 * passenger and loads the credential-name and credential-id lists that the popup,
 * selectCredentialIndex, findCredentialName and setCertificate index by the same position. On
 * submit, onClick checks the name, credential type and number, a type "1" card number and the
 * birthday by age band, then sends an adult request with credentials or a child request without
 * them and copies the values into passenger. setData returns that passenger to the caller on a
 * matching reply, and setErrData shows the server's message. The gender, credentialType,
 * contactType and birthday fields are shared and written by several methods, and gender can also
 * be reset from the card digits.
 */
package com.qualerel.train.setting;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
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
import com.qualerel.entity.ReqBody.UpdateContactReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.dialog.CountPopupWindow;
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

/**
 * 修改联系人
 */
public class CommonContactsEditActivity extends MyBaseActivity implements View.OnClickListener {
	/**
	 * contactType "0" is the adult form and "1" the child form. gender is "1" for man and "0" for
	 * woman.
	 */
	private String contactId, gender, birthday, contactType, activityType;
	String credentialType;
	/** 联系人的卡类型 */
	TextView cardTypeTextView, childBirthdayTextView;

	/** 修改联系人界面中修改的性别 */
	private CheckBox manCheckBox, womanCheckBox;

	/** 修改联系人中填写的卡号 */
	EditText cardNumberEditText;
	/** 乘客类型 */
	private TextView passengerTypeTextView;
	/** 修改联系人中提交的按钮 */
	private Button submitButton;
	/** 联系人列表中点击条目对应的联系人的信息 */
	private ContactListObject passenger;
	/**
	 * Position of the chosen entry in credentialTypeIds and credentialNames. It stays -1 until a
	 * stored type matches or the user picks one, and it is passed to each new popup as the current
	 * selection.
	 */
	int credentialIndex = -1;
	/** 保存姓名 */
	private EditText nameEditText;
	private ImageView nameIconView;
	/** 卡类型选择项布局 */
	RelativeLayout cardTypeLayout, cardNumberLayout;

	/** 选择生日布局 */
	RelativeLayout birthdayLayout, genderTypeLayout;

	/** 弹窗背景蒙版 */
	private LinearLayout popupBgLayout;

	CountPopupWindow certificatePopup;

	/**
	 * Same order as credentialNames, so index i in one belongs to index i in the other. Both are
	 * filled once in initForm.
	 */
	String[] credentialTypeIds;

	ArrayList<String> credentialNames = new ArrayList<String>();

	Calendar calendar = Calendar.getInstance();

	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Shared by every CountPopupWindow this screen builds. A chosen item ends up in
	 * setCertificate.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new CredentialTypeItemClickListener(this);

	private void initialize() {
		Intent intent = getIntent();
		// getExtras() must be non-null and hold "passenger". initForm reads it with no null check.
		passenger = (ContactListObject) intent.getExtras().getSerializable("passenger");
		try {
			// activityType stays null if the lookup throws, and initForm then uses the default
			// credential lists.
			activityType = intent.getExtras().getString("activityType");
		} catch (Exception e) {
		}
	}

	/**
	 * 提示乘客不同类型
	 */
	private void showPassengerType(int position) {
		// Positions 0 and 1 follow contactType "0" (adult) and "1" (child). Any other position
		// leaves the label unchanged.
		if (position == 0) {
			passengerTypeTextView.setText("成人");
		} else if (position == 1) {
			passengerTypeTextView.setText("儿童");
		}
	}

	/**
	 * Child variant: it changes only the local passenger and leaves the credential fields as they
	 * were.
	 */
	private void updatePassenger(String contactType, String name, String birthday, String gender) {
		if (passenger != null) {
			passenger.setBirthday(birthday);
			passenger.setName(name);
			passenger.setGender(gender);
			passenger.setContactType(contactType);
			passenger.setContactId(contactId);
		}
	}

	private void updatePassengerWithCredentials(String contactType, String credentialNo, String credentialType, String name,
			String gender, String birthday) {
		if (passenger != null) {
			passenger.setBirthday(birthday);
			passenger.setName(name);
			passenger.setGender(gender);
			passenger.setContactType(contactType);
			passenger.setCredentialNo(credentialNo);
			passenger.setCredentialType(credentialType);
			passenger.setContactId(contactId);
		}
	}

	/**
	 * Returns true only for a valid date with an age of at least 2 that is allowed for the form's
	 * type. With type "1", age 18 or more fails. With type "0", ages 2 to 11 fail. Examples: type
	 * "0" at age 10 gives false and at 30 gives true; type "1" at age 5 gives true.
	 */
	private boolean validateBirthday(String birthday) {
		IdCardValidator idCardValidator = new IdCardValidator();
		if (!idCardValidator.isValidDate(birthday)) {
			ToastUtil.showToast("无效的出生日期", CommonContactsEditActivity.this);
		} else {
			int year = idCardValidator.getAge(birthday);
			if ("1".equals(contactType)) {
				if (year >= 18) {
					ToastUtil.showToast("已满18周岁", getApplicationContext());
					return false;
				}
			} else if ("0".equals(contactType)) {
				if (year < 12 && year >= 2) {
					ToastUtil.showToast("未满12周岁", CommonContactsEditActivity.this);
					return false;
				}
			}
			// Ages under 2 always return false. Only the message differs: a birthday after today
			// gets the future-date message and any other gets the infant message.
			if (year < 2) {
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				String str = df.format(new Date());
				Date birthDate = null;
				Date startDate = null;
				try {
					birthDate = df.parse(birthday);
					startDate = df.parse(str);
					if (startDate.before(birthDate)) {
						ToastUtil.showToast("出生日期大于当前日期", CommonContactsEditActivity.this);
					} else {
						ToastUtil.showToast("暂不支持购买婴儿票", CommonContactsEditActivity.this);
					}
				} catch (ParseException e) {
					ToastUtil.showToast("出生日期错误", CommonContactsEditActivity.this);
					return false;
				}

			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Digits 7–10, 11–12 and 13–14 of an 18-character number give year, month and day, and leading
	 * zeros are dropped. Substrings "1990", "01" and "05" give "1990-1-5". Any other length gives
	 * "0-0-0". Non-digits there throw NumberFormatException.
	 */
	private String parseBirthdayFromIdCard(String cardNumber) {
		int year = 0, month = 0, day = 0;
		if (cardNumber.length() == 18) {
			year = Integer.parseInt(cardNumber.substring(6, 10));
			month = Integer.parseInt(cardNumber.substring(10, 12));
			day = Integer.parseInt(cardNumber.substring(12, 14));
			// Side effect: the parity of character 16, the gender digit, overwrites the gender
			// field. Odd gives "1" (man) and even gives "0" (woman), so "7" gives "1".
			if (Integer.parseInt(cardNumber.substring(16, 17)) % 2 != 0)
				gender = "1";
			else
				gender = "0";
		}
		return year + "-" + month + "-" + day;
	}

	// 初始化页面
	private void bindViews() {
		// Every view gets this activity as its click listener, and onClick tells them apart by
		// reference.
		manCheckBox = (CheckBox) findViewById(R.id.passenger_man);
		womanCheckBox = (CheckBox) findViewById(R.id.passenger_woman);
		cardTypeTextView = (TextView) findViewById(R.id.passenger_cardtype);
		passengerTypeTextView = (TextView) findViewById(R.id.tv_select_passenger_type);
		cardNumberEditText = (EditText) findViewById(R.id.passenger_cardnumber);
		childBirthdayTextView = (TextView) findViewById(R.id.passenger_child_birthday);
		nameIconView = (ImageView) findViewById(R.id.name_icon);
		nameIconView.setOnClickListener(this);

		cardTypeLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_cardtype);
		cardNumberLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_cardnumber);
		genderTypeLayout = (RelativeLayout) findViewById(R.id.flight_select_passenger_gendertype);

		cardTypeLayout.setOnClickListener(this);
		birthdayLayout = (RelativeLayout) findViewById(R.id.select_passenger_birthday);
		birthdayLayout.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.btn_edit_passenger);
		submitButton.setOnClickListener(this);

		nameEditText = (EditText) findViewById(R.id.passenger_name);
		nameEditText.setOnClickListener(this);
		cardNumberEditText.setOnClickListener(this);
		manCheckBox.setOnClickListener(this);
		womanCheckBox.setOnClickListener(this);
		popupBgLayout = (LinearLayout) findViewById(R.id.ll_popupbg);
	}

	// 根据卡类的类型来填写数据
	private void initForm() {
		// A null, empty or other activityType uses the common lists. Only "mytc" switches to the
		// contact credential lists.
		if (TextUtils.isEmpty(activityType) || !("mytc".equals(activityType))) {
			String[] contacttypes = getResources().getStringArray(R.array.commonContactsType);
			for (int i = 0; i < contacttypes.length; i++) {
				credentialNames.add(contacttypes[i]);
			}
			credentialTypeIds = getResources().getStringArray(R.array.commonContactsTypeId);
		} else {
			String[] contacttypes = getResources().getStringArray(R.array.contactCredentialType);
			for (int i = 0; i < contacttypes.length; i++) {
				credentialNames.add(contacttypes[i]);
			}
			credentialTypeIds = getResources().getStringArray(R.array.contactCredentialTypeId);
		}
		// If toDateOnly cannot parse it, the raw birthday from the passenger is kept and shown as is.
		birthday = passenger.getBirthday();
		contactId = passenger.getContactId();

		try {
			birthday = DateUtils.toDateOnly(birthday);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Adult form. A stored credential type is looked up in the lists just loaded, so this must
		// come after them. When the passenger carries no name for the type, findCredentialName
		// supplies one.
		if ("0".equals(passenger.getContactType())) {
			contactType = "0";
			showPassengerType(0);
			String name;
			String cardNumber;
			if (!TextUtils.isEmpty(passenger.getCredentialType())) {
				credentialType = passenger.getCredentialType();
				name = passenger.getCredentialName();
				if (TextUtils.isEmpty(name)) {
					name = this.findCredentialName(credentialType);
				}
				this.selectCredentialIndex(credentialType);
				cardNumber = passenger.getCredentialNo();
			} else {
				name = "";
				cardNumber = "";
				credentialType = "";
			}
			cardTypeTextView.setText(name); // 显示证件类型
			cardNumberEditText.setText(cardNumber);
			// For any type but "1", gender and birthday are entered by hand and the number may be
			// up to 100 characters. Type "1" limits it to 18 and hides both rows, since submit
			// reads them from the number.
			if (null == credentialType || !"1".equals(credentialType)) {
				cardNumberEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
				genderTypeLayout.setVisibility(View.VISIBLE);
				birthdayLayout.setVisibility(View.VISIBLE);
				if (birthday != null && !"".equals(birthday)) {
					childBirthdayTextView.setText(birthday);
				} else {
					childBirthdayTextView.setText("");
				}
			} else {
				// 身份证长度
				cardNumberEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
				genderTypeLayout.setVisibility(View.GONE);
				birthdayLayout.setVisibility(View.GONE);
			}
		} else if ("1".equals(passenger.getContactType())) {
			// Child form: the credential rows are hidden, so a child is saved by name, birthday
			// and gender only.
			contactType = "1";
			showPassengerType(1);
			if (birthday != null && !"".equals(birthday)) {
				childBirthdayTextView.setText(birthday);
			} else {
				childBirthdayTextView.setText("");
			}
			cardTypeLayout.setVisibility(View.GONE);
			cardNumberLayout.setVisibility(View.GONE);
		}

		// 显示性别
		if ("0".equals(passenger.getGender())) {
			womanCheckBox.setChecked(true);
			manCheckBox.setChecked(false);
			gender = "0";
		} else if ("1".equals(passenger.getGender())) {
			manCheckBox.setChecked(true);
			womanCheckBox.setChecked(false);
			gender = "1";
		}

		// 显示姓名
		if (passenger.getName() != null && !"".equals(passenger.getName())) {
			nameEditText.setText(passenger.getName());
		} else {
			nameEditText.setText("");
		}

		// Built with the index found above, so an edited contact's popup opens with its stored
		// type selected.
		certificatePopup = new CountPopupWindow(credentialNames, "请选择证件类型", credentialIndex, popupBgLayout, itemClickListener);
	}

	// 蒙版消失
	public void dismissPopBg() {
		ToastUtil.hidePopupBackground(popupBgLayout);
	}

	/**
	 * Seeds the date dialog. A shown birthday must be "year-month-day" with three numeric parts.
	 * With none shown, a type "1" 18-character number gives the date and also resets gender.
	 * Otherwise it defaults to 1 January eighteen years before the current year.
	 */
	private void showBirthdayPicker() {
		/* 显示日期选择对话框 */
		int year = 0, month = 0, day = 1;

		// 儿童日期
		String dateString = childBirthdayTextView.getText().toString();
		String[] nums = dateString.split("-");

		String cardNumber = cardNumberEditText.getText().toString(); // 省份证时
		if ("".equals(dateString) || dateString == null) {

			if (null != credentialType && "1".equals(credentialType) && cardNumber.length() == 18) {
				year = Integer.parseInt(cardNumber.substring(6, 10));
				month = Integer.parseInt(cardNumber.substring(10, 12));
				day = Integer.parseInt(cardNumber.substring(12, 14));
				if (Integer.parseInt(cardNumber.substring(16, 17)) % 2 != 0)
					gender = "1";
				else
					gender = "0";
			} else {
				year = Calendar.getInstance().get(Calendar.YEAR) - 18;
				month = 1;
				day = 1;
			}

		} else {
			year = Integer.parseInt(nums[0]);
			month = Integer.parseInt(nums[1]);
			day = Integer.parseInt(nums[2]);
		}

		// DatePickerDialog months start at 0, so month 5 (May) is passed as 4.
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, new BirthdayDateSetListener(this), year, month - 1, day);
		datePickerDialog.show();
	}

	/**
	 * The first matching id sets the index. With no match the index keeps its old value.
	 */
	private void selectCredentialIndex(String credentialType) {
		if (null == credentialTypeIds || credentialTypeIds.length <= 0)
			return;
		for (int i = 0; i < credentialTypeIds.length; i++) {
			if (credentialTypeIds[i].equals(credentialType)) {
				credentialIndex = i;
				break;
			}
		}
	}

	/**
	 * Returns the name at the matching id's position, or "" when the lists are empty or no id
	 * matches.
	 */
	private String findCredentialName(String credentialType) {
		if (null == credentialTypeIds || credentialTypeIds.length <= 0)
			return "";
		for (int i = 0; i < credentialTypeIds.length; i++) {
			if (credentialTypeIds[i].equals(credentialType)) {
				return credentialNames.get(i);
			}
		}
		return "";
	}

	@Override
	public void onClick(View v) {
		// Each box is set by hand and clears the other, so exactly one stays checked after a
		// click.
		if (v == manCheckBox) {
			gender = "1";
			manCheckBox.setChecked(true);
			womanCheckBox.setChecked(false);
		} else if (v == womanCheckBox) {
			gender = "0";
			manCheckBox.setChecked(false);
			womanCheckBox.setChecked(true);
		} else if (v == nameIconView) {
			PassengerNoticeDialog dialog = new PassengerNoticeDialog((MyBaseActivity) activity);
			dialog.setTitleText("旅客姓名填写须知");
			dialog.setContentText(getResources().getString(R.string.name_hint));
			dialog.show();
		} else if (v == cardTypeLayout) {
			// Rebuilt on each open so the popup shows the latest credentialIndex. The keyboard is
			// hidden first from both text fields.
			certificatePopup = new CountPopupWindow(credentialNames, "请选择证件类型", credentialIndex, popupBgLayout, itemClickListener);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(cardNumberEditText.getWindowToken(), 0);
			certificatePopup.showAtLocation((View) activity.findViewById(R.id.ll_passenger), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else if (v == birthdayLayout) {
			showBirthdayPicker();
		} else if (v == cardNumberEditText) {
			// The length limit is reapplied on tap because a later type change can leave a stale
			// limit.
			if ("1".equals(credentialType)) {
				// 身份证长度
				cardNumberEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
			} else {
				cardNumberEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
			}
		} else if (v == submitButton) {
			String contactNo = cardNumberEditText.getText().toString();
			String name = nameEditText.getText().toString();
			String childBirthday = childBirthdayTextView.getText().toString();
			String certiticateType = cardTypeTextView.getText().toString();

			// Checks run in order and stop at the first failure: empty name, invalid name, and
			// then, for adults only, an empty credential type and an empty number.
			if (TextUtils.isEmpty(name.trim())) {
				ToastUtil.showToast("姓名不能为空", CommonContactsEditActivity.this);
			} else if (!ToastUtil.isValidName(name)) {
				new PassengerNameFailDialog(CommonContactsEditActivity.this).show();
			} else if ("0".equals(contactType) && (certiticateType == null || "".equals(certiticateType))) {
				ToastUtil.showToast("证件类型不能为空", CommonContactsEditActivity.this);
			} else if ("0".equals(contactType) && (contactNo == null || "".equals(contactNo))) {

				ToastUtil.showToast("证件号码不能为空", CommonContactsEditActivity.this);
			} else {
				if ("0".equals(contactType)) { // 是成人
					// For a type "1" card, a non-empty number must pass IdCardValidator, or submit
					// stops here.
					if ("1".equals(credentialType)) {
						AppUtils.logEventType0(this, 3050, null);
						if (contactNo.length() != 0 && !new IdCardValidator().isValidIdCard(contactNo)) {
							ToastUtil.showToast("身份证号码无效!", CommonContactsEditActivity.this);
							return;
						}
					}
				}
				// When no birthday was entered, it is taken from the card number, for an adult only
				// with the type "1" card. This also resets gender from the number, since that layout
				// is hidden.
				if (("".equals(childBirthday) || childBirthday == null)
						&& (!"0".equals(contactType) || "1".equals(credentialType))) {
					// For a child the number field is hidden, so an empty field yields "0-0-0"
					// here.
					childBirthday = parseBirthdayFromIdCard(cardNumberEditText.getText().toString());
				}

				// 成人和儿童需校验出生日期
				boolean dateFlag = !"1".equals(contactType) && !"0".equals(contactType);
				// Types "0" and "1" proceed only if validateBirthday passes, which has already
				// shown its own toast on failure. Other types skip the check, but the branches
				// below do nothing for them.
				if ("1".equals(contactType) && validateBirthday(childBirthday)) {
					dateFlag = true;
				} else if ("0".equals(contactType) && validateBirthday(childBirthday)) {
					dateFlag = true;
				}

				if (dateFlag) {
					if (childBirthday != null && !"".equals(childBirthday)) {
						if ("0".equals(contactType)) {
							// The server request is sent first, and then the same values are
							// copied into passenger, which setData later returns to the caller.
							updateContact(contactType, contactNo, credentialType, name, gender, childBirthday);
							updatePassengerWithCredentials(contactType, contactNo, credentialType, name, gender, childBirthday);
						} else if ("1".equals(contactType)) {
							updateContactForChildren(contactType, name, childBirthday, gender);
							updatePassenger(contactType, name, childBirthday, gender);
						}
					} else {
						ToastUtil.showToast("出生日期不能为空", CommonContactsEditActivity.this);
					}
				}

			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_edit_contact);
		setActionBarTitle("编辑常用旅客");
		initialize();
		bindViews();
		initForm();
	}

	/**
	 * Applies a popup choice: the index picks both the id and the name. The number field is
	 * replaced with content, and type "1" hides the gender and birthday rows as initForm does.
	 */
	public void setCertificate(int position, String content) {
		credentialIndex = position;
		credentialType = credentialTypeIds[position];
		cardTypeTextView.setText(credentialNames.get(position));
		cardNumberEditText.setText(content);
		// 显示出生日期
		if (birthday != null && !"".equals(birthday)) {
			childBirthdayTextView.setText(birthday);
		} else {
			childBirthdayTextView.setText("");
		}
		// 身份证隐藏性别和生日的选项
		if ("1".equals(credentialType)) {
			genderTypeLayout.setVisibility(View.GONE);
			birthdayLayout.setVisibility(View.GONE);
		} else {
			genderTypeLayout.setVisibility(View.VISIBLE);
			birthdayLayout.setVisibility(View.VISIBLE);
		}
	}

	/** 非会员编辑联系人的结果码 */
	public static final int nomemberEditCode = 501;

	/** 会员编辑联系人的结果码 */
	public static final int memberEditCode = 502;

	@Override
	public void setData(Object result, String id) {
		super.setData(result, id);

		// Only replies for update-contact request 35 are handled here. Other ids get just the base
		// handling.
		if (id.equals(AppConfig.flightApiTable[35][0])) {
			ResponseTObject resObj = (ResponseTObject) result;
			if (resObj != null) {
				ToastUtil.showToast("更新成功", CommonContactsEditActivity.this);
				Intent intent = getIntent();
				intent.putExtra("contactListObject", passenger);
				// Result code 502 equals memberEditCode. The intent carries the edited passenger
				// under "contactListObject".
				setResult(502, intent);
				finish();
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject resHeader, String id) {
		super.setErrData(resHeader, id);
		if (id.equals(AppConfig.flightApiTable[35][0])) {
			// Shows the server's description for a failed update, and the screen stays open.
			ToastUtil.showToast(resHeader.getRspDesc(), CommonContactsEditActivity.this);
		}
	}

	/**
	 * 更新联系人
	 */
	public void updateContact(String contactType, String passengerContactNo, String credentialType, String passengerName,
			String gender, String birthday) {
		// Adult request: credential number and type are sent with name, gender, birthday and the
		// stored contactId.
		UpdateContactReqBody reqbody = new UpdateContactReqBody();
		reqbody.setContactType(contactType);
		reqbody.setCredentialNo(passengerContactNo);
		reqbody.setCredentialType(credentialType);
		reqbody.setName(passengerName);
		reqbody.setMemberId(AppConfig.userToken);
		reqbody.setContactId(contactId);
		reqbody.setGender(gender);
		reqbody.setBirthday(birthday);

		// The request is sent only when logged in with a non-empty token. Otherwise nothing is
		// sent and no message appears.
		if (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {
			Type type = new UpdateContactTypeToken(CommonContactsEditActivity.this).getType();
			this.getData(AppConfig.flightApiTable[35], reqbody, type);
		}
	}

	/**
	 * Child request: the same as updateContact but without credential fields. It uses the same
	 * login check and request 35.
	 */
	public void updateContactForChildren(String contactType, String passengerName, String birthday, String gender) {
		UpdateContactReqBody reqbody = new UpdateContactReqBody();
		reqbody.setContactType(contactType);

		reqbody.setName(passengerName);
		reqbody.setMemberId(AppConfig.userToken);
		reqbody.setContactId(contactId);
		reqbody.setBirthday(birthday);
		reqbody.setGender(gender);

		if (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {
			Type type = new UpdateContactTypeToken(CommonContactsEditActivity.this).getType();
			this.getData(AppConfig.flightApiTable[35], reqbody, type);
		}
	}

}
