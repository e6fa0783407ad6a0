/*
 * Edits one mailing address for a hotel order, picking province, city and county from server lists
 * and then submitting. onCreate fills the form from a ContactDetails extra and prefetches
 * provinces. Each region tap either opens a pick dialog from the cached list or, when that list is
 * empty, calls getData, whose reply lands in setData. On submit, addReciver either keeps the
 * address locally for a guest and hands it straight back, or sends an add or update request for a
 * logged-in member and finishes when setData sees success. The three region ids live in fields
 * shared by the click handler, the requests and addReciver.
 */
package com.qualerel.train.hotel;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.ReqBody.GetCityListByProvinceIdReqBody;
import com.qualerel.entity.ReqBody.GetCountyListByCityIdReqBody;
import com.qualerel.entity.ReqBody.GetProvinceReqBody;
import com.qualerel.entity.ReqBody.UpdateReciverReqBody;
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
import com.qualerel.train.model.ContactDetails;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HotelMailAddressActivity extends MyBaseActivity<Object, Object> implements
		View.OnClickListener {
	/**
	 * Ids of the chosen region, filled from the incoming ContactDetails in onCreate; onClick reads
	 * provinceId and cityId to gate the city and county picks, and addReciver sends all three.
	 */
	String provinceId, cityId, districtId;
	private Button submitButton;
	private RelativeLayout provinceLayout, cityLayout, countyLayout;
	private EditText streetAddressEdit, emailEdit, receiverNameEdit,
			receiverPhoneEdit;
	private SharedPreferences prefs;
	private String receiverId;
	/**
	 * Region caches that setData replaces wholesale; an empty list at tap time means fetch instead
	 * of showing a dialog.
	 */
	private ArrayList<ProvinceListObject> provinceList = new ArrayList<ProvinceListObject>();
	ArrayList<CityObject> cityList = new ArrayList<CityObject>();
	ArrayList<CountryObject> countyList = new ArrayList<CountryObject>();
	TextView provinceText, cityText, countyText;
	/**
	 * Carries the address in and, for guests, back out; onCreate makes sure it is not null before
	 * addReciver calls its setters.
	 */
	private ContactDetails addressInfo;

	/**
	 * Takes the display texts from the form, while the ids come from the fields; the post code is
	 * read from emailEdit here rather than passed in.
	 */
	public void addReciver(String province, String city, String county,
			String street, String phone, String name) {
		// Guests have no server record, so the address goes to SharedPreferences and back to the
		// caller with result code 110, and the activity finishes without a request.
		if (!AppConfig.loggedIn) {

			prefs = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("hotelcityId", cityId);
			editor.putString("hotelcityString", city);
			editor.putString("hotelcountryId", districtId);
			editor.putString("hotelcountryString", county);
			editor.putString("hotelprovinceId", provinceId);
			editor.putString("hotelprovinceString", province);
			editor.putString("hotelReciverMobileNumber", phone);
			editor.putString("hotelreciverName", name);
			editor.putString("hotelreciverStreetAddress", street);
			// commit writes synchronously, so the stored values are in place before finish runs.
			editor.commit();
			// The order screens read the same ContactDetails names (receiver, region ids and
			// texts, street as address, post code); onCreate reads them back.
			addressInfo.setCityId(cityId);
			addressInfo.setCity(city);
			addressInfo.setDistrictId(districtId);
			addressInfo.setDistrict(county);
			addressInfo.setProvinceId(provinceId);
			addressInfo.setProvince(province);
			addressInfo.setReceiverMobile(phone);
			addressInfo.setReceiverName(name);
			addressInfo.setAddress(street);
			addressInfo.setPostCode(emailEdit.getText().toString().trim());

			Intent recieverToHotelOrderIntent = new Intent(
					getApplicationContext(), HotelBillSelectActivity.class);
			recieverToHotelOrderIntent.putExtra("recieverBundle", addressInfo);
			setResult(110, recieverToHotelOrderIntent);
			finish();

		} else {
			UpdateReciverReqBody updateReciverReqBody = new UpdateReciverReqBody();
			updateReciverReqBody.setMemberId(AppConfig.userToken);
			updateReciverReqBody.setReciverProvinceId(provinceId);
			updateReciverReqBody.setReciverProvinceName(province);
			updateReciverReqBody.setReciverCityId(cityId);
			updateReciverReqBody.setReciverCityName(city);
			updateReciverReqBody.setReciverDistrictId(districtId);
			updateReciverReqBody.setReciverDistrictName(county);
			updateReciverReqBody.setReciverStreetAddress(street);
			updateReciverReqBody.setReciverPostCode(emailEdit.getText().toString().trim());
			updateReciverReqBody.setReciverName(name);
			updateReciverReqBody.setReciverMobileNumber(phone);
			updateReciverReqBody.setReciverId(receiverId);
			// New and edited receivers are both sent as non-default.
			updateReciverReqBody.setIsDefault("0");
			// 更新：AppConfig.flightApiTable[25]
			// 添加：AppConfig.flightApiTable[24]
			Type mHotelMailAddReceiverResponse = new HotelMailAddReceiverResponseType(
					this).getType();
			// A null or empty receiverId means there is no server record yet, so the add endpoint
			// is used; otherwise the same body, carrying the id, goes to the update endpoint.
			// Either reply is matched in setData by that entry's first element.
			if (receiverId == null || receiverId.equals("")) {
				getData(AppConfig.flightApiTable[24], updateReciverReqBody,
						mHotelMailAddReceiverResponse);
			} else {
				getData(AppConfig.flightApiTable[25], updateReciverReqBody,
						mHotelMailAddReceiverResponse);
			}
		}
	}

	/**
	 * Needs provinceId set; the reply lands in setData, which stores cityList and taps cityLayout
	 * again so the dialog opens once the data is there.
	 */
	public void getCityListByProvinceId() {
		GetCityListByProvinceIdReqBody getCityListByProvinceIdReqBody = new GetCityListByProvinceIdReqBody();
		getCityListByProvinceIdReqBody.setProvinceId(provinceId);
		Type mHotelMailCityResponse = new HotelMailCityResponseType(
				this).getType();
		getData(AppConfig.commonApiTable[12],
				getCityListByProvinceIdReqBody, mHotelMailCityResponse);

	}

	/**
	 * Needs cityId set; setData taps countyLayout again only when the returned list is non-empty.
	 */
	public void getCountyListByCityId() {
		GetCountyListByCityIdReqBody getCountyListByCityIdReqBody = new GetCountyListByCityIdReqBody();
		getCountyListByCityIdReqBody.setCityId(cityId);
		Type mHotelMailCountyResponse = new HotelMailCountyResponseType(
				this).getType();
		getData(AppConfig.commonApiTable[13],
				getCountyListByCityIdReqBody, mHotelMailCountyResponse);

	}

	/**
	 * The request body has no fields set; setData stores the result but opens no dialog, so the
	 * user taps again after it arrives.
	 */
	public void getProvinceList() {
		GetProvinceReqBody getProvinceReqBody = new GetProvinceReqBody();
		Type mHotelMailProvinceResponse = new HotelMailProvinceResponseType(
				this).getType();
		getData(AppConfig.commonApiTable[11],
				getProvinceReqBody, mHotelMailProvinceResponse);

	}

	@Override
	public void onClick(View v) {
		if (v == provinceLayout) {
			int size = provinceList.size();
			// With no cached provinces this tap only fetches them; onCreate already starts this
			// fetch, so the list is normally ready by the first tap.
			if (size == 0) {
				getProvinceList();
			} else {
				ProvinceListObject[] provinceName = provinceList
						.toArray(new ProvinceListObject[size]);

				// name and code are parallel, so the dialog index the user picks maps to the same
				// slot in code; a pick at index 2 pairs name[2] with code[2].
				final String[] name = new String[provinceName.length];

				final String[] code = new String[provinceName.length];

				for (int i = 0; i < provinceName.length; i++) {
					name[i] = provinceName[i].getProvinceName();
					code[i] = provinceName[i].getProvinceId();
				}
				new AlertDialog.Builder(this)
						.setTitle("请选择省份")
						.setItems(name,
								new ProvinceSelectListener(this, name, code))
						.show();
			}
		} else if (v == cityLayout) {
			// Cities depend on the province, so a missing provinceId shows a toast and no request
			// is made.
			if (provinceId != null && !provinceId.equals("")) {
				int size = cityList.size();
				// Fetching here and tapping again from setData means one user tap is enough to
				// reach the city dialog.
				if (size == 0) {
					cityList.clear();
					getCityListByProvinceId();
				} else {
					CityObject[] cityName = cityList.toArray(new CityObject[size]);
					final String[] city = new String[cityName.length];
					final String[] code = new String[cityName.length];
					for (int i = 0; i < cityName.length; i++) {
						city[i] = cityName[i].getCityName();
						code[i] = cityName[i].getCityId();
					}
					if (cityList != null) {
						new AlertDialog.Builder(this)
								.setTitle("请选择城市")
								.setItems(city,
										new CitySelectListener(this, city, code))
								.show();
					}
				}
			} else {
				ToastUtil.show("请先选择省份", getApplicationContext());
			}
		} else if (v == countyLayout) {
			// County needs both ids; each missing one gets its own toast, with the province
			// checked first.
			if (provinceId != null && !provinceId.equals("")) {
				if (cityId != null && !cityId.equals("")) {
					int size = countyList.size();
					if (size == 0) {
						countyList.clear();
						getCountyListByCityId();
					} else {
						CountryObject[] countyName = countyList
								.toArray(new CountryObject[size]);
						final String[] county = new String[countyName.length];
						final String[] code = new String[countyName.length];
						for (int i = 0; i < county.length; i++) {
							county[i] = countyName[i].getCountyName();
							code[i] = countyName[i].getCountyId();
						}
						if (countyList != null) {
							new AlertDialog.Builder(this)
									.setTitle("请选择区/县")
									.setItems(
											county,
											new DistrictSelectListener(this,
													county, code)).show();
						}
					}
				} else {
					ToastUtil.show("请先选择城市", getApplicationContext());
				}

			} else {
				ToastUtil.show("请先选择省份", getApplicationContext());
			}
		} else if (v == submitButton) {
			// Region names are taken from the visible texts, while the ids sent with them come
			// from the fields.
			String province = provinceText.getText().toString();
			String city = cityText.getText().toString();
			String county = countyText.getText().toString();
			String street = streetAddressEdit.getText().toString();
			String phone = receiverPhoneEdit.getText().toString();
			String name = receiverNameEdit.getText().toString();
			// Checks run in order: region texts, then street and name, then phone. The phone check
			// is only on length, so it must be exactly 11 characters. For example, 10 digits is
			// rejected and 11 letters pass. The email field holds the post code; it is not checked, and
			// addReciver reads it itself.
			if (province.length() != 0 && city.length() != 0
					&& county.length() != 0) {
				if (street.length() != 0 && name.length() != 0) {
					if (phone.length() == 0) {
						ToastUtil.show("手机号码不能为空", this);
					} else if (phone.length() != 0 && phone.length() != 11) {
						ToastUtil.show("手机号码输入错误", this);
					} else {
						addReciver(province, city, county, street, phone, name);
					}
				} else {
					ToastUtil.show("详细地址，收件人姓名", this);
				}
			} else {
				ToastUtil.show("请选择省份,城市,地区信息", this);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_hotel_mail_address);
		// Null when the caller passes no address, which is the new-address case.
		addressInfo = (ContactDetails) getIntent().getSerializableExtra(
				"recieverBundle");
		provinceLayout = (RelativeLayout) findViewById(R.id.new_address_sheng);
		cityLayout = (RelativeLayout) findViewById(R.id.new_address_shi);
		countyLayout = (RelativeLayout) findViewById(R.id.new_address_quxian);
		provinceLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		countyLayout.setOnClickListener(this);
		provinceText = (TextView) findViewById(R.id.new_addres_spprovince);
		cityText = (TextView) findViewById(R.id.new_addres_spcity);
		countyText = (TextView) findViewById(R.id.new_addres_sparea);
		streetAddressEdit = (EditText) findViewById(R.id.new_address_detail);
		emailEdit = (EditText) findViewById(R.id.new_address_email);
		receiverNameEdit = (EditText) findViewById(R.id.new_address_name);
		receiverPhoneEdit = (EditText) findViewById(R.id.new_address_phone);
		submitButton = (Button) findViewById(R.id.new_address_btn);
		submitButton.setOnClickListener(this);
		// A fresh ContactDetails lets the setter calls in addReciver run, and leaves every id
		// field null so the form starts blank.
		if (addressInfo == null) {
			addressInfo = new ContactDetails();
		} else {
			provinceId = addressInfo.getProvinceId();
			cityId = addressInfo.getCityId();
			districtId = addressInfo.getDistrictId();
			receiverId = addressInfo.getReceiverId();
			provinceText.setText(addressInfo.getProvince());
			cityText.setText(addressInfo.getCity());
			countyText.setText(addressInfo.getDistrict());
			streetAddressEdit.setText(addressInfo.getAddress());
			emailEdit.setText(addressInfo.getPostCode());
			receiverNameEdit.setText(addressInfo.getReceiverName());
			receiverPhoneEdit.setText(addressInfo.getReceiverMobile());
		}
		setActionBarTitle("新增邮寄地址");
		// Logged in, a non-empty receiverId means edit. For guests, a saved cityId marks an
		// existing address.
		if (AppConfig.loggedIn) {
			if (addressInfo.getReceiverId() == null
					|| addressInfo.getReceiverId().equals("")) {
				submitButton.setText("新增地址");
			} else {
				submitButton.setText("提交修改");
				setActionBarTitle("修改邮寄地址");

			}

		} else {
			if (addressInfo.getCityId() == null
					|| addressInfo.getCityId().equals("")) {
				submitButton.setText("保存地址");
			} else {
				submitButton.setText("保存修改");
				setActionBarTitle("修改邮寄地址");
			}
		}
		// Prefetch so the first province tap can open the dialog straight away.
		getProvinceList();
	}

	@Override
	public void setData(Object result, String method) {
		super.setData(result, method);
		// Each reply is routed by comparing method with element 0 of the api table entry used for
		// the request.
		if (method.equals(AppConfig.commonApiTable[11][0])) {// 获取省份
			provinceList = ((GetProvinceResBody) ((ResponseTObject) result)
					.getResponse().getBody()).getProvinceList();
		} else if (method.equals(AppConfig.commonApiTable[12][0])) {// 获取市区
			cityList = ((GetCityListByProvinceIdResBody) ((ResponseTObject) result)
					.getResponse().getBody()).getCityList();
			cityLayout.performClick();
		} else if (method.equals(AppConfig.commonApiTable[13][0])) {// 获取县区
			countyList = ((GetCountyListByCityIdResBody) ((ResponseTObject) result)
					.getResponse().getBody()).getCountyList();
			// An empty county list opens nothing; the next tap on countyLayout fetches again.
			if (!countyList.isEmpty()) {
				countyLayout.performClick();
			}
		} else if (method
				.equals(AppConfig.flightApiTable[25][0])) {// 更新邮寄地址
			ToastUtil.show("更新成功", this);
			// Add and update both end here with result code 1, unlike the guest path, which
			// returns 110 with the address attached.
			setResult(1, new Intent(getApplicationContext(),
					HotelAddressListActivity.class));
			finish();

		} else if (method
				.equals(AppConfig.flightApiTable[24][0])) {// 添加邮寄地址
			ResponseTObject response = (ResponseTObject) result;
			ToastUtil.show("添加成功", this);
			setResult(1,
					new Intent(getApplicationContext(),
							HotelAddressListActivity.class));
			finish();
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String method) {
		super.setErrData(header, method);
		if (method.equals(AppConfig.commonApiTable[11][0])) {// 获取省份
			ToastUtil.show(header.getRspDesc(), this);
		}
		if (method.equals(AppConfig.commonApiTable[12][0])) {// 获取城市
			ToastUtil.show(header.getRspDesc(), this);
		}
		if (method.equals(AppConfig.commonApiTable[13][0])) {// 获取县区
			ToastUtil.show(header.getRspDesc(), this);
		}
	}
}
