/*
 * Collects a recipient and postal address for a new saved address, filling province, city and
 * district through three server lookups chained by dialog choices. onCreate binds the views,
 * pre-fills them from a receiver passed in when the caller tag is sceneryOrder, and requests the
 * province list. City and district lists are requested from their rows only once the parent id is
 * set and the cached list is empty. Each request goes through getData, and setData or setErrData
 * pick out the matching reply by comparing the method name with the first element of the same
 * table entry. On submit, a valid form is either handed back to a sceneryOrder caller with result
 * code 4 or sent to the server as a new receiver, which finishes with result code 3.
 */
package com.qualerel.train.scenery;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.ReqBody.GetCityListByProvinceIdReqBody;
import com.qualerel.entity.ReqBody.GetCountyListByCityIdReqBody;
import com.qualerel.entity.ReqBody.GetProvinceReqBody;
import com.qualerel.entity.ReqBodyFlight.AddRecieverReqBody;
import com.qualerel.entity.ResBody.GetCityListByProvinceIdResBody;
import com.qualerel.entity.ResBody.GetCountyListByCityIdResBody;
import com.qualerel.entity.ResBody.GetProvinceResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.CityObject;
import com.qualerel.entity.setting.CountryObject;
import com.qualerel.entity.setting.GetReciverListObject;
import com.qualerel.entity.setting.ProvinceListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.AppConfig;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 新增常用地址界面
 * 
 */
public class SceneryNewAddressActivity extends MyBaseActivity implements View.OnClickListener {
	private RelativeLayout provinceLayout;
	private RelativeLayout cityLayout;
	private RelativeLayout countyLayout;
	TextView provinceText,cityText,areaText;// 省、市、区县
	private EditText detailEdit;// 详细地址
	private EditText emailEdit;
	private EditText nameEdit;// 收件人
	private EditText phoneEdit;// 电话
	/**
	 * Cached region lists; in this class they are only appended to, by setData, and are never
	 * cleared.
	 */
	private ArrayList<ProvinceListObject> provinceList = new ArrayList<ProvinceListObject>();// 省份列表
	ArrayList<CityObject> cityList = new ArrayList<CityObject>();
	ArrayList<CountryObject> countyList = new ArrayList<CountryObject>();
	private GetReciverListObject receiverObject;
	private Button submitButton;
	/**
	 * Ids of the chosen regions, sent with the address. They are package-visible, so same-package
	 * choice listeners built with this activity can reach them; fillReceiverFields seeds them from
	 * a passed receiver.
	 */
	String provinceId, cityId, districtId;
	/**
	 * Caller tag from the intent; it decides whether submit returns the address to the caller or
	 * posts it to the server.
	 */
	private String sourceTag;

	/**
	 * Runs in onCreate before fillReceiverFields, so receiverObject is ready when the views are
	 * filled.
	 */
	private void initialize() {
		Intent intent = getIntent();
		sourceTag = intent.getStringExtra("tag");
		// Only sceneryOrder callers pass a receiver. For any other tag receiverObject stays null
		// and fillReceiverFields does nothing.
		if ("sceneryOrder".equals(sourceTag)) {
			receiverObject = (GetReciverListObject) intent.getSerializableExtra("reciverObj");
		}
	}

	/**
	 * Needs the views bound, so onCreate calls it only after every findViewById.
	 */
	private void fillReceiverFields() {
		if (receiverObject != null) {
			provinceId = receiverObject.getReciverProvinceId();
			cityId = receiverObject.getReciverCityId();
			districtId = receiverObject.getReciverDistrictId();
			provinceText.setText(receiverObject.getReciverProvinceName());
			cityText.setText(receiverObject.getReciverCityName());
			areaText.setText(receiverObject.getReciverDistrictName());
			detailEdit.setText(receiverObject.getReciverStreetAddress());
			nameEdit.setText(receiverObject.getReciverName());
			phoneEdit.setText(receiverObject.getReciverMobileNumber());
		}
	}

	/** 添加收货人地址 */
	public void addReciver(String pName, String cName, String dName, String detail, String code, String phone, String name) {
		AddRecieverReqBody reqBody = new AddRecieverReqBody();
		// The member id sent to the server is the app's current user token.
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setReciverProvinceId(provinceId);
		reqBody.setReciverProvinceName(pName);
		reqBody.setReciverCityId(cityId);
		reqBody.setReciverCityName(cName);
		reqBody.setReciverDistrictId(districtId);
		reqBody.setReciverDistrictName(dName);
		reqBody.setReciverStreetAddress(detail);
		// On the submit path this parameter receives the text of emailEdit.
		reqBody.setReciverPostCode(code);
		reqBody.setReciverName(name);
		reqBody.setReciverMobileNumber(phone);
		// "0" marks the new receiver as not the default one.
		reqBody.setIsDefault("0");
		// The type token tells getData how to parse the reply, which then arrives in the
		// memberServices[24] branch of setData.
		final Type type = new AddReceiverToken(this).getType();
		getData(AppConfig.memberServices[24], reqBody, type);
	}

	/**
	 * Opens no dialog itself; the city dialog is shown in setData once the reply arrives.
	 */
	public void getCityListByProvinceId() {
		GetCityListByProvinceIdReqBody reqBody = new GetCityListByProvinceIdReqBody();
		reqBody.setProvinceId(provinceId);
		final Type type = new CityListToken(this).getType();
		getData(AppConfig.commonApiTable[12], reqBody, type);
	}

	// 根据城市获得区县列表
	public void getCountyListByCityId() {
		GetCountyListByCityIdReqBody reqBody = new GetCountyListByCityIdReqBody();
		reqBody.setCityId(cityId);
		final Type type = new CountyListToken(this).getType();
		getData(AppConfig.commonApiTable[13], reqBody, type);
	}

	/**
	 * Sent once from onCreate; tapping the province row only reads the cached provinceList and
	 * never refetches it.
	 */
	public void getProvinceList() {
		GetProvinceReqBody reqBody = new GetProvinceReqBody();
		final Type type = new ProvinceListToken(this).getType();
		getData(AppConfig.commonApiTable[11], reqBody, type);

	}

	@Override
	public void onClick(View v) {
		if (v == provinceLayout) {
			// If the province reply has not arrived or failed, the list is empty and the dialog
			// opens with no items.
			int size = provinceList.size();
			ProvinceListObject[] tempProvinceList = provinceList.toArray(new ProvinceListObject[size]);
			String[] tempProvinceStr = new String[tempProvinceList.length];
			String[] tempProvinceIdStr = new String[tempProvinceList.length];
			// Names and ids stay index-aligned, so picking item 2 in the dialog corresponds to
			// tempProvinceIdStr[2] in the listener.
			for (int i = 0; i < tempProvinceList.length; i++) {
				tempProvinceStr[i] = tempProvinceList[i].getProvinceName();
				tempProvinceIdStr[i] = tempProvinceList[i].getProvinceId();
			}
			AlertDialog provinceDialog = new AlertDialog.Builder(this)
					.setTitle("请选择省份")
					.setItems(tempProvinceStr,
							new ProvinceChoiceListener(this, tempProvinceStr, tempProvinceIdStr)).show();
		} else if (v == cityLayout) {
			int size = cityList.size();
			// An empty cache starts a fetch instead of opening a dialog; the dialog then opens
			// from setData, so one tap is enough.
			if (size == 0) {
				if (TextUtils.isEmpty(provinceId)) {
					ToastUtil.show("请先选择省份", this);
				} else {
					getCityListByProvinceId();
				}
			} else {
				CityObject[] tempCityList = cityList.toArray(new CityObject[size]);
				String[] temp = new String[tempCityList.length];
				String[] tempStr = new String[tempCityList.length];
				for (int i = 0; i < tempCityList.length; i++) {
					temp[i] = tempCityList[i].getCityName();
					tempStr[i] = tempCityList[i].getCityId();
				}
				if (cityList != null) {
					AlertDialog cityDialog = new AlertDialog.Builder(this).setTitle("请选择城市")
							.setItems(temp, new CityChoiceDialogListener(this, temp, tempStr)).show();
				}
			}
		} else if (v == countyLayout) {
			int size = countyList.size();
			if (size == 0) {
				// A district lookup needs both a province and a city id; a cached county list is
				// shown without checking them again.
				if (!TextUtils.isEmpty(provinceId) && !TextUtils.isEmpty(cityId)) {
					getCountyListByCityId();
				} else {
					ToastUtil.show("请先选择省份和城市", this);
				}
			} else {
				CountryObject[] tempCountyList = countyList.toArray(new CountryObject[size]);
				String[] temp = new String[tempCountyList.length];
				String[] tempStr = new String[tempCountyList.length];
				for (int i = 0; i < temp.length; i++) {
					temp[i] = tempCountyList[i].getCountyName();
					tempStr[i] = tempCountyList[i].getCountyId();
				}
				if (countyList != null) {
					AlertDialog cityDialog = new AlertDialog.Builder(this).setTitle("请选择区/县")
							.setItems(temp, new CountyChoiceDialogListener(this, temp, tempStr)).show();
				}
			}
		} else if (v == submitButton) {
			String pName = provinceText.getText().toString();
			String cName = cityText.getText().toString();
			String dName = areaText.getText().toString();
			String detail = detailEdit.getText().toString();
			String email = emailEdit.getText().toString();
			String phone = phoneEdit.getText().toString();
			String name = nameEdit.getText().toString();
			// Checks run in order and the first failure shows its toast and stops: region names,
			// then street and name, then an empty phone, then phone format.
			if (pName.length() == 0 || cName.length() == 0 || dName.length() == 0) {
				ToastUtil.show("请选择省份,城市,地区信息", SceneryNewAddressActivity.this);
			} else if (detail.length() == 0 || name.length() == 0) {
				ToastUtil.show("详细地址，收件人姓名不能为空", SceneryNewAddressActivity.this);
			} else if (phone.length() == 0) {
				ToastUtil.show("手机号码不能为空", SceneryNewAddressActivity.this);
			} else if (!Validator.isMobileNumber(phone)) {
				ToastUtil.show("手机号码输入错误!", SceneryNewAddressActivity.this);
			} else {
				// Same tag test as initialize, so a receiver passed in is replaced by a new object
				// built from the form.
				if (!TextUtils.isEmpty(sourceTag) && sourceTag.equals("sceneryOrder")) {
					// 景区订单：直接返回所填地址
					receiverObject = new GetReciverListObject();
					receiverObject.setReciverProvinceId(provinceId);
					receiverObject.setReciverProvinceName(pName);
					receiverObject.setReciverCityId(cityId);
					receiverObject.setReciverCityName(cName);
					receiverObject.setReciverDistrictId(districtId);
					receiverObject.setReciverDistrictName(dName);
					receiverObject.setReciverStreetAddress(detail);
					// The email field's text is stored as the receiver's zCode.
					receiverObject.setzCode(email);
					receiverObject.setReciverName(name);
					receiverObject.setReciverMobileNumber(phone);
					Intent backIntent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("returnbody", receiverObject);
					backIntent.putExtras(bundle);
					// Result code 4 with the address under "returnbody"; this path makes no server
					// call.
					setResult(4, backIntent);
					finish();
				} else {
					// 添加收货人地址
					addReciver(pName, cName, dName, detail, email, phone, name);
				}

			}

		}

	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newaddress);
		// Reads the intent first so fillReceiverFields at the end of onCreate has the receiver to
		// show.
		initialize();
		this.setActionBarTitle("新增常用邮寄地址");
		provinceLayout = (RelativeLayout) findViewById(R.id.new_address_sheng);
		cityLayout = (RelativeLayout) findViewById(R.id.new_address_shi);
		countyLayout = (RelativeLayout) findViewById(R.id.new_address_quxian);
		provinceLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		countyLayout.setOnClickListener(this);
		provinceText = (TextView) findViewById(R.id.new_addres_spprovince);
		cityText = (TextView) findViewById(R.id.new_addres_spcity);
		areaText = (TextView) findViewById(R.id.new_addres_sparea);
		detailEdit = (EditText) findViewById(R.id.new_address_detail);
		emailEdit = (EditText) findViewById(R.id.new_address_email);
		nameEdit = (EditText) findViewById(R.id.new_address_name);
		phoneEdit = (EditText) findViewById(R.id.new_address_phone);
		submitButton = (Button) findViewById(R.id.new_address_btn);
		submitButton.setOnClickListener(this);
		fillReceiverFields();
		// Fetched after the views are bound; the province dialog has items only once this reply is
		// handled.
		getProvinceList();
	}

	@Override
	public void setData(Object responseObject, String methodName) {
		super.setData(responseObject, methodName);
		// The first element of a service table entry is the method name that getData reports back
		// here.
		if (methodName.equals(AppConfig.commonApiTable[11][0])) {// 获得省份列表
			GetProvinceResBody result = (GetProvinceResBody) ((ResponseTObject) responseObject)
					.getResponse().getBody();
			// Entries are appended rather than replaced. A second reply would duplicate them, but
			// onClick only requests the city and county lists while they are empty.
			for (ProvinceListObject p : result.getProvinceList()) {
				provinceList.add(p);
			}
		}
		if (methodName.equals(AppConfig.commonApiTable[12][0])) {
			GetCityListByProvinceIdResBody result = (GetCityListByProvinceIdResBody) ((ResponseTObject) responseObject)
					.getResponse().getBody();
			for (CityObject city : result.getCityList()) {
				cityList.add(city);
			}
			// Builds index-aligned name and id arrays, as onClick does, e.g. 5 cities give two
			// arrays of length 5.
			int size = cityList.size();
			CityObject[] tempCityList = cityList.toArray(new CityObject[size]);
			String[] temp = new String[tempCityList.length];
			String[] tempStr = new String[tempCityList.length];
			for (int i = 0; i < tempCityList.length; i++) {
				temp[i] = tempCityList[i].getCityName();
				tempStr[i] = tempCityList[i].getCityId();
			}
			if (cityList != null) {
				// The first dialog after a fetch uses CityChoiceListener; later taps on the cached
				// list use CityChoiceDialogListener.
				AlertDialog cityDialog = new AlertDialog.Builder(this).setTitle("请选择城市")
						.setItems(temp, new CityChoiceListener(this, temp, tempStr)).show();
			}
		}
		// Same pattern as the city branch: append the counties, then open the selection dialog
		// straight away.
		if (methodName.equals(AppConfig.commonApiTable[13][0])) {
			GetCountyListByCityIdResBody result = (GetCountyListByCityIdResBody) ((ResponseTObject) responseObject)
					.getResponse().getBody();
			for (CountryObject country : result.getCountyList()) {
				countyList.add(country);
			}
			int size = countyList.size();
			CountryObject[] tempCountyList = countyList.toArray(new CountryObject[size]);
			String[] temp = new String[tempCountyList.length];
			String[] tempStr = new String[tempCountyList.length];
			for (int i = 0; i < temp.length; i++) {
				temp[i] = tempCountyList[i].getCountyName();
				tempStr[i] = tempCountyList[i].getCountyId();
			}
			if (countyList != null) {
				AlertDialog cityDialog = new AlertDialog.Builder(this).setTitle("请选择区/县")
						.setItems(temp, new CountyChoiceListener(this, temp, tempStr)).show();
			}
		}
		// Success of the add-receiver call returns result code 3, distinct from the 4 of the
		// sceneryOrder path, so the caller can tell the two outcomes apart.
		if (methodName.equals(AppConfig.memberServices[24][0])) {// 添加收货人
			ResponseTObject result = (ResponseTObject) responseObject;
			ToastUtil.show("添加成功", SceneryNewAddressActivity.this);
			Intent intent1 = new Intent();
			setResult(3, intent1);
			finish();
		}

	}

	@Override
	public void setErrData(ResponseHeaderObject responseHeaderObject, String methodName) {
		super.setErrData(responseHeaderObject, methodName);
		if (methodName.equals(AppConfig.commonApiTable[11][0]))// 获得省份列表
			ToastUtil.show(responseHeaderObject.getRspDesc(), this);
		if (methodName.equals(AppConfig.commonApiTable[12][0]))// 获得城市列表
			ToastUtil.show(responseHeaderObject.getRspDesc(), SceneryNewAddressActivity.this);
		if (methodName.equals(AppConfig.commonApiTable[13][0]))// 根据城市获取区县列表
			ToastUtil.show(responseHeaderObject.getRspDesc(), this);
	}

}
