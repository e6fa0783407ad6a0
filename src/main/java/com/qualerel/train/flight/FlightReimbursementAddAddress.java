/*
 * Lets the user enter a new mail receiver address, choosing province, city and district from
 * server lists. onCreate reads the order request body, selection id and tag from the launch
 * intent, binds views and fetches provinces without a progress dialog. Tapping the province, city
 * or district row opens a picker built from the list already held. Server replies arrive in
 * setData, which stores provinces, appends cities or counties and opens the next picker.
 * Submitting validates the fields in order, then addReciver either posts the receiver to the
 * server or appends it to a local file, and either success finishes with result code 1234.
 */
package com.qualerel.train.flight;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.RecieverObject;
import com.qualerel.entity.ReqBody.GetCityListByProvinceIdReqBody;
import com.qualerel.entity.ReqBody.GetCountyListByCityIdReqBody;
import com.qualerel.entity.ReqBody.GetProvinceReqBody;
import com.qualerel.entity.ReqBodyFlight.AddRecieverReqBody;
import com.qualerel.entity.ReqBodyFlight.GetCreateFlightOrderReqBody;
import com.qualerel.entity.ResBody.GetCityListByProvinceIdResBody;
import com.qualerel.entity.ResBody.GetCountyListByCityIdResBody;
import com.qualerel.entity.ResBody.GetProvinceResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.CityObject;
import com.qualerel.entity.setting.CountryObject;
import com.qualerel.entity.setting.ProvinceListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FlightReimbursementAddAddress extends MyBaseActivity implements
		View.OnClickListener {

	private String selectId;
	
	/**
	 * Launch-intent tag. When it equals "flightAddOrderMailActivity" the result carries that tag
	 * back; otherwise the result carries orderReqBody.
	 */
	private String tag;
	
	private RelativeLayout provinceLayout;
	private RelativeLayout cityLayout;
	private RelativeLayout countyLayout;
	TextView provinceText, cityText, areaText;
	private EditText emailEdit;
	private EditText detailEdit;
	private EditText nameEdit;
	private EditText phoneEdit;
	private Button submitButton;
	
	/**
	 * Filled by the province reply in setData or setDataMore. While it is empty, a tap on the
	 * province row fetches provinces instead of opening the picker.
	 */
	private ArrayList<ProvinceListObject> provinceList = new ArrayList<ProvinceListObject>();
	/**
	 * Codes sent with a new receiver and with the city and county requests. This class only reads
	 * them, so they stay null until something else assigns them.
	 */
	String provinceId, cityId, districtId;
	/**
	 * Grows by appending each city reply. While it is empty, a tap on the city row only shows a
	 * toast.
	 */
	ArrayList<CityObject> cityList = new ArrayList<CityObject>();
	ArrayList<CountryObject> countyList = new ArrayList<CountryObject>();
	
	/**
	 * Order request carried in from the launch intent and handed back in the result when tag is
	 * not the mail-order tag. It is null if the extras could not be read.
	 */
	private GetCreateFlightOrderReqBody orderReqBody;

	private void initialize() {
		// Any failure reading the extras, including a missing bundle, is caught and printed here,
		// leaving orderReqBody, selectId and tag null.
		try {
			Bundle bundle = getIntent().getExtras();
			orderReqBody = (GetCreateFlightOrderReqBody) bundle
					.getSerializable("reqBody");
			selectId = bundle.getString("selectId");
			tag = bundle.getString("tag");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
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
	}
	
	/**
	 * Saves the receiver on the server when a member is logged in, else in the local address file.
	 * 
	 * @param province
	 * @param city
	 * @param area
	 * @param street
	 * @param code
	 * @param mobile
	 * @param name
	 */
	public void addReciver(String province, String city, String area, String street, String code, String mobile, String name) {
		//logged in
		if (AppConfig.loggedIn
				&& !TextUtils.isEmpty(AppConfig.userToken)) {
			// The member token doubles as the member id. The server's reply comes back to setData
			// under flightApiTable[24], which finishes the screen.
			AddRecieverReqBody addRecieverReqBody = new AddRecieverReqBody();
			addRecieverReqBody.setMemberId(AppConfig.userToken);
			addRecieverReqBody.setReciverProvinceId(provinceId);
			addRecieverReqBody.setReciverProvinceName(province);
			addRecieverReqBody.setReciverCityId(cityId);
			addRecieverReqBody.setReciverCityName(city);
			addRecieverReqBody.setReciverDistrictId(districtId);
			addRecieverReqBody.setReciverDistrictName(area);
			addRecieverReqBody.setReciverStreetAddress(street);
			addRecieverReqBody.setReciverPostCode(code);
			addRecieverReqBody.setReciverName(name);
			addRecieverReqBody.setReciverMobileNumber(mobile);
			// New receivers are stored with isDefault "0" on both the server and the local path.
			addRecieverReqBody.setIsDefault("0");
			Type type = new AddReceiverTypeToken(this).getType();
			getData(AppConfig.flightApiTable[24], addRecieverReqBody, type);
		}else {
			ArrayList<RecieverObject> recievers = new ArrayList<RecieverObject>();
			RecieverObject reciver = new RecieverObject();
			reciver.setReciverProvinceId(provinceId);
			reciver.setReciverProvinceName(province);
			reciver.setReciverCityId(cityId);
			reciver.setReciverCityName(city);
			reciver.setReciverDistrictId(districtId);
			reciver.setReciverDistrictName(area);
			reciver.setReciverStreetAddress(street);
			reciver.setzCode(code);
			reciver.setReciverName(name);
			reciver.setReciverMobileNumber(mobile);
			reciver.setIsDefault("0");
			// The stored list is reused only when the loaded object is an ArrayList. A missing or
			// different object leaves the fresh list, so the saved list starts with just this
			// receiver.
			Object object = AppUtils.loadObject("passenger", "addresslist.dat");
			if (object != null && object instanceof ArrayList<?>) {
				recievers = (ArrayList<RecieverObject>) object;
			}
			recievers.add(reciver);
			// saveObject reports success as a boolean. On false, a toast about the SD card is
			// shown and the screen stays open.
			if (AppUtils.saveObject(recievers, "passenger", "addresslist.dat")) {
				ToastUtil.show("添加成功", FlightReimbursementAddAddress.this);
				// i is this activity's own launch intent, so the extras put into it travel back
				// through setResult(1234, getIntent()). "select" 0 is added in both branches.
				Intent i = getIntent();
				Bundle bd = new Bundle();
				if (!TextUtils.isEmpty(tag)
						&& "flightAddOrderMailActivity".equals(tag)) {
					bd.putString("tag", "flightAddOrderMailActivity");
				} else {
					bd.putSerializable("reqBody", orderReqBody);
				}
				
				bd.putInt("select", 0);
				i.putExtras(bd);
				setResult(1234, getIntent());
				finish();
			} else {
				ToastUtil.show("sdcard不存在,添加失败,请使用会员登录后重试", FlightReimbursementAddAddress.this);
			}
		}
	}

	/**
	 * Sends whatever provinceId currently holds. The reply is handled in setData under
	 * commonApiTable[12].
	 */
	public void getCityListByProvinceId() {
		GetCityListByProvinceIdReqBody bodyParam = new GetCityListByProvinceIdReqBody();
		bodyParam.setProvinceId(provinceId);
		Type type = new CityListTypeToken(this).getType();
		getData(AppConfig.commonApiTable[12], bodyParam, type);
	}

	/**
	 * Sends whatever cityId currently holds. The reply is handled in setData under
	 * commonApiTable[13].
	 */
	public void getCountyListByCityId() {
		GetCountyListByCityIdReqBody bodyParam = new GetCountyListByCityIdReqBody();
		bodyParam.setCityId(cityId);
		Type type = new CountyListTypeToken(this).getType();
		getData(AppConfig.commonApiTable[13], bodyParam, type);
	}

	/**
	 * getProvinceList goes through getData and runs when a tap finds no provinces loaded.
	 * getProvinceListNoDialog goes through getDataNoDialog at start-up. Both call
	 * commonApiTable[11] and differ only in the call and the type token.
	 */
	public void getProvinceList() {
		GetProvinceReqBody requestBody = new GetProvinceReqBody();
		Type type = new ProvinceTypeToken(this).getType();
		getData(AppConfig.commonApiTable[11], requestBody, type);
	}

	public void getProvinceListNoDialog() {
		GetProvinceReqBody requestBody = new GetProvinceReqBody();
		Type type = new ProvinceListTypeToken(this).getType();
		getDataNoDialog(AppConfig.commonApiTable[11], requestBody, type);
	}

	@Override
	public void onClick(View v) {
		if (v == provinceLayout) {
			// get province list
			int provinceCount = provinceList.size();
			// With no provinces yet, this only requests them. setData stores the reply without
			// opening a picker, so the list appears on the next tap.
			if (provinceCount == 0) {
				getProvinceList();
			} else {

				// Names and ids are built as parallel arrays, so index i in each refers to the
				// same province when both are passed to the dialog listener.
				ProvinceListObject[] provinceObjects = provinceList
						.toArray(new ProvinceListObject[provinceCount]);
				String[] provinceNames = new String[provinceObjects.length];
				String[] provinceIds = new String[provinceObjects.length];

				for (int i = 0; i < provinceObjects.length; i++) {
					provinceNames[i] = provinceObjects[i].getProvinceName();
					provinceIds[i] = provinceObjects[i].getProvinceId();
				}

				new AlertDialog.Builder(FlightReimbursementAddAddress.this)
						.setTitle("请选择省份")
						.setItems(
								provinceNames,
								new ProvinceDialogListener(
										FlightReimbursementAddAddress.this,
										provinceNames, provinceIds)).show();

			}
		} else if (v == cityLayout) {
			// get city list
			int cityCount = cityList.size();
			// No cities have arrived yet, which happens until a province has been picked and its
			// cities fetched.
			if (cityCount == 0) {
				ToastUtil.show("请先选择省份", FlightReimbursementAddAddress.this);
			} else {

				CityObject[] cityObjects = cityList.toArray(new CityObject[cityCount]);
				String[] cityNames = new String[cityObjects.length];
				String[] cityIds = new String[cityObjects.length];

				for (int i = 0; i < cityObjects.length; i++) {
					cityNames[i] = cityObjects[i].getCityName();
					cityIds[i] = cityObjects[i].getCityId();
				}
				if (cityList != null) {
					new AlertDialog.Builder(FlightReimbursementAddAddress.this)
							.setTitle("请选择城市")
							.setItems(
									cityNames,
									new CountyDialogListener(FlightReimbursementAddAddress.this,
											cityNames, cityIds)).show();
				}

			}
		} else if (v == countyLayout) {
			// get county list
			int countyCount = countyList.size();
			if (countyCount == 0) {
				ToastUtil.show("请先选择省份和城市", FlightReimbursementAddAddress.this);
			} else {

				CountryObject[] countryObjects = countyList
						.toArray(new CountryObject[countyCount]);
				String[] countryNames = new String[countryObjects.length];
				String[] countryIds = new String[countryObjects.length];

				for (int i = 0; i < countryNames.length; i++) {
					countryNames[i] = countryObjects[i].getCountyName();
					countryIds[i] = countryObjects[i].getCountyId();
				}
				if (countyList != null) {
					// Reopening from a tap shows the same dialog as when a county response arrives.
					new AlertDialog.Builder(FlightReimbursementAddAddress.this)
							.setTitle("请选择区/县")
							.setItems(
									countryNames,
									new AreaCodeDialogListener(FlightReimbursementAddAddress.this,
											countryNames, countryIds)).show();
				}

			}
		} else if (v == submitButton) {
			String province = provinceText.getText().toString();
			String city = cityText.getText().toString();
			String area = areaText.getText().toString();
			String detail = detailEdit.getText().toString();
			String email = emailEdit.getText().toString();
			String phone = phoneEdit.getText().toString();
			String name = nameEdit.getText().toString();
			
			// Checks run in this order and stop at the first failure with a toast: region texts,
			// then street detail and name, then an empty phone, then Validator.isMobileNumber.
			// Email is not checked.
			if (province.length() == 0 || city.length() == 0
					|| area.length() == 0) {
				ToastUtil.show("请选择省份,城市,地区信息",
						FlightReimbursementAddAddress.this);
				return;
			}

			if (detail.length() == 0 || name.length() == 0) {
				ToastUtil.show("详细地址，收件人姓名不能为空",
						FlightReimbursementAddAddress.this);
				return;
			}
			
			if(phone.length() == 0){
				ToastUtil.show("手机号码不能为空",
						FlightReimbursementAddAddress.this);
				return;
			} else if (!Validator.isMobileNumber(phone)) {
				ToastUtil.show("手机号码输入错误!",
						FlightReimbursementAddAddress.this);
				return;
			}
			// The email text fills addReciver's code parameter, which is stored as the receiver's
			// post code on the server path and as zCode on the local path.
			addReciver(province, city, area, detail, email, phone, name);

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must come before initViews, because its findViewById calls need the
		// inflated layout. The province fetch runs last so that provinceList can fill before the
		// first tap.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newaddress);
		setActionBarTitle("新增地址");
		initialize();
		initViews();
		getProvinceListNoDialog();  		
	}
	
	@Override
	public void setData(Object responseObj, String serviceCode) {
		super.setData(responseObj, serviceCode);
		// Replies are told apart by comparing serviceCode with the first entry of each API table
		// row.
		if (serviceCode.equals(AppConfig.commonApiTable[11][0])) {
			GetProvinceResBody resBody = (GetProvinceResBody) ((ResponseTObject<?>) responseObj)
					.getResponse().getBody();
			// Replaces provinceList with the server's list and opens no dialog.
			provinceList = resBody.getProvinceList();
		}
		if (serviceCode.equals(AppConfig.commonApiTable[12][0])) {
			GetCityListByProvinceIdResBody resBody = (GetCityListByProvinceIdResBody) ((ResponseTObject<?>) responseObj)
					.getResponse().getBody();
			
			// Cities are appended to cityList rather than replacing it, and the picker is built
			// from the whole list. Unlike the county branch, this picker opens even when the list
			// is empty.
			ArrayList<CityObject> receivedCities = resBody.getCityList();
			for (CityObject city : receivedCities) {
				cityList.add(city);
			}
			int cityCount = cityList.size();
			CityObject[] cityObjects = cityList.toArray(new CityObject[cityCount]);
			String[] cityNames = new String[cityObjects.length];
			String[] cityIds = new String[cityObjects.length];

			for (int i = 0; i < cityObjects.length; i++) {
				cityNames[i] = cityObjects[i].getCityName();
				cityIds[i] = cityObjects[i].getCityId();
			}
			if (cityList != null) {
				new AlertDialog.Builder(FlightReimbursementAddAddress.this)
						.setTitle("请选择城市")
						.setItems(
								cityNames,
								new CityDialogListener(FlightReimbursementAddAddress.this,
										cityNames, cityIds)).show();
			}
		}
		if (serviceCode.equals(AppConfig.commonApiTable[13][0])) {
			GetCountyListByCityIdResBody resBody = (GetCountyListByCityIdResBody) ((ResponseTObject<?>) responseObj)
					.getResponse().getBody();
			
			// Counties are appended the same way, but the picker opens only when the list holds at
			// least one entry.
			ArrayList<CountryObject> receivedCounties = resBody.getCountyList();
			for (CountryObject country : receivedCounties) {
				countyList.add(country);
			}
			int countyCount = countyList.size();
			if (countyCount > 0) {

				CountryObject[] countryObjects = countyList
						.toArray(new CountryObject[countyCount]);
				String[] countryNames = new String[countryObjects.length];
				String[] countryIds = new String[countryObjects.length];

				for (int i = 0; i < countryNames.length; i++) {
					countryNames[i] = countryObjects[i].getCountyName();
					countryIds[i] = countryObjects[i].getCountyId();
				}
				if (countyList != null) {
					new AlertDialog.Builder(FlightReimbursementAddAddress.this)
							.setTitle("请选择区/县")
							.setItems(
									countryNames,
									new AreaCodeDialogListener(FlightReimbursementAddAddress.this,
											countryNames, countryIds)).show();
				}
			}
		}
		
		// A server-side add ends the same way as the local-file path: a success toast, the same
		// result extras, result code 1234 and finish.
		if (serviceCode.equals(AppConfig.flightApiTable[24][0])) {
			ResponseTObject<?> resTObject = (ResponseTObject<?>) responseObj;
			ToastUtil.show("添加成功", FlightReimbursementAddAddress.this);
			Intent i = getIntent();
			Bundle bd = new Bundle();
			if (!TextUtils.isEmpty(tag)
					&& "flightAddOrderMailActivity".equals(tag)) {
				bd.putString("tag", "flightAddOrderMailActivity");
			} else {
				bd.putSerializable("reqBody", orderReqBody);
			}
			
			bd.putInt("select", 0);
			i.putExtras(bd);
			setResult(1234, getIntent());
			finish();
		}
	}
	
	@Override
	public void setDataMore(Object responseObj, String serviceCode) {
		// Stores provinces for replies delivered here, matching setData's province branch, with no
		// dialog.
		super.setDataMore(responseObj, serviceCode);
		if (serviceCode.equals(AppConfig.commonApiTable[11][0])) {
			GetProvinceResBody resBody = (GetProvinceResBody) ((ResponseTObject<?>) responseObj)
					.getResponse().getBody();
			provinceList = resBody.getProvinceList();
		}
	}
	
	@Override
	public void setErrData(ResponseHeaderObject responseHeaderObj,
			String serviceCode) {
		// Error replies for the province, city and county requests show the server's description
		// as a toast. Any other code reaches only the base class.
		super.setErrData(responseHeaderObj, serviceCode);
		if (serviceCode.equals(AppConfig.commonApiTable[11][0])) {
			ToastUtil.show(responseHeaderObj.getRspDesc(), FlightReimbursementAddAddress.this);
		}
		if (serviceCode.equals(AppConfig.commonApiTable[12][0])) {
			ToastUtil.show(responseHeaderObj.getRspDesc(), FlightReimbursementAddAddress.this);
		}
		if (serviceCode.equals(AppConfig.commonApiTable[13][0])) {
			ToastUtil.show(responseHeaderObj.getRspDesc(), FlightReimbursementAddAddress.this);
		}
	}
	
	@Override
	public void setErrDataMore(ResponseHeaderObject responseHeaderObj,
			String serviceCode) {
		// Only the province request's error is shown here, using the server's description.
		super.setErrDataMore(responseHeaderObj, serviceCode);
		if (serviceCode.equals(AppConfig.commonApiTable[11][0])) {
			ToastUtil.show(responseHeaderObj.getRspDesc(), FlightReimbursementAddAddress.this);
		}
	}
}
