/*
 * Collects a booker's name and mobile number for a vacation line whose id, title, price and cities
 * arrive as intent extras, then submits a booking request. onCreate reads the extras, binds the
 * views, and prefills the fields from saved preferences. The contacts button opens the system
 * contact picker, and its result fills both fields. Submitting validates both fields, saves them
 * under the keys set during prefill, and sends the request. The reply reaches setData or
 * setErrData, which open the success or failure page. Pressing back asks for confirmation instead
 * of closing.
 */
package com.qualerel.train.vacation;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.reqbodyvacation.AddOrderRequireReqBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.train.vacation.payment.VacationSubmitOrPaymentSuccessActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.PrefsHelper;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;

/**
 * 预订单填写页面
 */
public class VacationBookWriteOrderActivity extends MyBaseActivity implements
		View.OnClickListener {

	// ///////////////////成员变量////////////////////////////////
	private TextView totalPriceView, ticketTypeView;// 总价和线路名称
	private EditText nameEdit, phoneEdit;// 姓名电话
	private ImageButton contractButton;// 通讯录按钮
	private Button submitButton;// 提交按钮

	private String lineTitle;// 线路标题
	private String linePrice;// 线路价格

	private String lineId; // 线路id

	/**
	 * Static, so it is created once for the class from the application context, not from this
	 * activity.
	 */
	private static PrefsHelper preferences = PrefsHelper.getInstance(
			TongChengApplication.getInstance().getApplicationContext(),
			"myPreferences_pro");

	private int tag = 0;
	private String beginCity;
	private String destination;

	/**
	 * @category 存储
	 */
	private String nameKey;
	private String phoneKey;

	private void initialize() {
		Intent intent = this.getIntent();
		lineTitle = intent.getStringExtra("lineTitle");// 线路标题
		linePrice = intent.getStringExtra("linePrice");// 线路价格
		lineId = intent.getStringExtra("lineId");
		destination = intent.getStringExtra("destination");
		beginCity = intent.getStringExtra("beginCity");
		tag = intent.getIntExtra("tag", 0);
	}

	private void initViews() {
		/*******************************Header*******************************/
		setActionBarTitle("预约单");
		totalPriceView = (TextView) findViewById(R.id.new_tv_total_price);
		totalPriceView.setText("价格:" + linePrice);

		ticketTypeView = (TextView) findViewById(R.id.new_tv_ticket_type_name);
		ticketTypeView.setText(lineTitle);
		// 姓名输入
		nameEdit = (EditText) findViewById(R.id.new_et_name_at_order);
		// 电话输入
		phoneEdit = (EditText) findViewById(R.id.new_et_phone_number_at_order);
		// 通讯录读取
		contractButton = (ImageButton) findViewById(R.id.new_btn_link_contract);
		// 完成订单并提交
		submitButton = (Button) findViewById(R.id.new_btn_submit_order);
		/*******************************Header*******************************/

		contractButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	/**
	 * The preference keys are assigned here, so the writes on submit rely on this running during
	 * onCreate. A saved name and phone are restored only if both are non-empty. Otherwise a
	 * logged-in user gets only the phone, from the stored "mobile" value, and the name stays
	 * blank.
	 */
	private void restoreContactInfo() {
		nameKey = "orderName";
		phoneKey = "orderPhone";
		if (!TextUtils.isEmpty(preferences.getString(nameKey))
				&& !TextUtils.isEmpty(preferences.getString(phoneKey))) {
			nameEdit.setText(preferences.getString(nameKey));
			phoneEdit.setText(preferences.getString(phoneKey));
		} else if (AppConfig.loggedIn) {
			String mobile = preferences.getString("mobile");
			phoneEdit.setText(mobile);
		}
	}

	/**
	 * 提交订单
	 */
	private void submitOrder() {

		// Sends the field text exactly as typed. The checks in onClick are what make it non-empty
		// and valid.
		AddOrderRequireReqBody reqBody = new AddOrderRequireReqBody();

		reqBody.setLineId(lineId);// 线路id
		reqBody.setCustomerName(nameEdit.getText().toString());// 买票人姓名
		reqBody.setCustomerMobile(phoneEdit.getText().toString());// 注册用户手机号

		reqBody.setBeginCity(beginCity);
		reqBody.setDestination(destination);
		// The member id is set only when a user token exists, so guests submit without one.
		if (!TextUtils.isEmpty(AppConfig.userToken)) {
			reqBody.setMemberId(AppConfig.userToken);
		}
		Type type = new AddOrderRequireTypeToken(this).getType();

		// Uses row 6 of the holiday API table. The result handlers match the response against that
		// row's first entry.
		getData(AppConfig.holidayApiTable[6], reqBody, type,
				R.string.vacation_submit_bookorder, RequestMode.DEFAULT);
	}

	/**
	 * 退出确认对话框
	 */
	private void confirmExit() {
		new MessageDialog2(VacationBookWriteOrderActivity.this,
				new BookWriteOrderDialogCallback(VacationBookWriteOrderActivity.this), View.VISIBLE,
				"订单就要完成了，你确定要离开吗？", "继续填写", "确定").showCenteredHideClose();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without result data there is nothing to read, so the fields are left as they were.
		if (data == null) {
			return;
		}
		String name = null, phoneNumber = null;
		// 111 matches the request code used when onClick starts the contact picker.
		if (requestCode == 111) {
			try {
				Cursor cursor = this.managedQuery(data.getData(), null, null,
						null, null);
				// Only the first row of the picked contact is read. The name is written before the
				// phones are queried, so a later failure still leaves the name filled.
				if (cursor.moveToFirst()) {
					int nameFieldColumnIndex = cursor
							.getColumnIndex(PhoneLookup.DISPLAY_NAME);
					name = cursor.getString(nameFieldColumnIndex);
					String contactId = cursor.getString(cursor
							.getColumnIndex(Contacts._ID));
					String hasPhone = cursor.getString(cursor
							.getColumnIndex(Contacts.HAS_PHONE_NUMBER));
					nameEdit.setText(name);
					// 此处查看通讯录的手机号时，是通过contactId来查询的。
					if (Boolean.parseBoolean((hasPhone
							.equalsIgnoreCase("1")) ? "true" : "false")) {
						Cursor phones = getContentResolver().query(
								Phone.CONTENT_URI, null,
								Phone.CONTACT_ID + "=?", new String[] { contactId }, null);
						// Walks every phone of the contact but keeps only the last one. For
						// example, numbers X then Y leave Y.
						while (phones.moveToNext()) {
							phoneNumber = phones.getString(phones
									.getColumnIndex(Phone.NUMBER));
						}
						phones.close();
					}
					// Removes a leading +86 country code, then every whitespace character, so "+86
					// 123 4567" becomes "1234567".
					if (phoneNumber != null && phoneNumber.startsWith("+86")) {
						phoneNumber = phoneNumber.substring(3);
					}
					if (null != phoneNumber) {
						phoneNumber = phoneNumber.replaceAll("\\s*", "");
					}
					// A null number here clears the phone field.
					phoneEdit.setText(phoneNumber);
				}
			} catch (Exception e) {
				// Any exception in either query lands here and shows this toast. Fields set before
				// the failure keep their values.
				ToastUtil.show("获取姓名和手机号码失败，请手动输入",
						VacationBookWriteOrderActivity.this);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Always shows the exit dialog without calling super, so whether the page closes depends
		// on the dialog callback.
		confirmExit();
	}

	@Override
	public void onClick(View view) {
		// 通讯录按钮
		if (view.getId() == R.id.new_btn_link_contract) {
			AppUtils.logEventType0(VacationBookWriteOrderActivity.this, 6078,
					null);
			// 获取通讯录号码
			Intent people = new Intent(Intent.ACTION_PICK,
					Contacts.CONTENT_URI);
			// The picked contact comes back through onActivityResult with this request code.
			startActivityForResult(people, 111);
		} else if (view.getId() == R.id.new_btn_submit_order) {
			// Validation runs in order and stops at the first failure with a toast. The order is:
			// empty name, name rejected by Validator, name containing a space, empty phone, phone
			// rejected by Validator.
			AppUtils.logEventType0(VacationBookWriteOrderActivity.this, 6079,
					null);
			// 预订人姓名
			if (nameEdit.getText().length() == 0) {
				showToast("请输入预订人姓名", false);
				return;
			} else if (!Validator.isChineseOrWordText(nameEdit.getText()
					.toString())) {
				showToast("预订人姓名不能含有特殊字符", false);
				return;
			} else if (nameEdit.getText().toString().contains(" ")) {
				showToast("您输入的预订人姓名格式错误，请检查重新输入", false);
				return;
			}

			// 联系人电话号码
			if (phoneEdit.getText().length() == 0) {
				showToast("请输入预订人手机号码", false);
				return;
			} else if (!Validator.isMobileNumber(phoneEdit.getText().toString())) {
				showToast("您输入的预订人手机号码格式不正确", false);
				return;
			}

			/*
			 * 以上判断条件都满足时，存储下姓名，电话等。
			 */
			preferences.putString2(nameKey, nameEdit.getText().toString());
			// Reached only when every check passed. The stored ID card value is overwritten with
			// an empty string.
			preferences.putString2(phoneKey, phoneEdit.getText().toString());
			preferences.putString2("orderIdCard", "");
			submitOrder();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_book_write_order_layout);
		initialize();
		initViews();
		// Must come after initViews, since it writes into the edit fields bound there.
		restoreContactInfo();
		AppUtils.logEventType3(VacationBookWriteOrderActivity.this, 6142, null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setData(Object result, String method) {
		super.setData(result, method);
		// 提交线路
		if (method.equals(AppConfig.holidayApiTable[6][0])) {
			// On success this activity opens the result page and finishes, so back does not return
			// to the filled form.
			Intent success = new Intent(this,
					VacationSubmitOrPaymentSuccessActivity.class);
			success.putExtra("payType",
					VacationSubmitOrPaymentSuccessActivity.submitCruise);
			success.putExtra("activity_tag", "vacation_yuyuedan");
			startActivity(success);
			finish();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setErrData(Object errResult, String method, String error) {
		super.setErrData(errResult, method, error);
		// 提交订单失败时跳转到失败页面
		if (AppConfig.holidayApiTable[6][0].equals(method)) {
			// On failure this activity stays open beneath the failure page, unlike the success
			// path.
			Intent failure = new Intent(this,
					VacationSumbitOrPaymentFailureActivity.class);
			failure.putExtra("type",
					VacationSumbitOrPaymentFailureActivity.submitCriuse);
			failure.putExtra("productId",
					5);
			startActivity(failure);
		}
	}

}
