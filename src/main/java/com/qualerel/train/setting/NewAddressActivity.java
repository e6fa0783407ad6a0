/*
 * Lets the user pick a province, city and district from server-supplied lists, enter street, name,
 * phone and a second text field, then either save the address on the server or hand it straight
 * back to the calling screen. onCreate binds the views and requests the province list. Each
 * response comes back through setData, which tells responses apart by comparing the flag to the
 * first element of the same API-table row used for the request. City and county responses fill
 * their lists and open a choice dialog at once. The submit button validates the input and chooses
 * between the two endings, using result code 3 after a server save and 4 for a direct return.
 */
package com.qualerel.train.setting;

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
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NewAddressActivity extends MyBaseActivity implements
		View.OnClickListener {

	/**
	 * onClick compares the clicked view by identity against these three rows and the submit button
	 * to decide which branch runs.
	 */
	private RelativeLayout provinceLayout;
	private RelativeLayout cityLayout;
	private RelativeLayout countyLayout;
	private EditText phoneEdit, emailEdit, detailEdit, nameEdit;
	private Button submitButton;
	/**
	 * Submit reads these labels and treats an empty text as a missing region.
	 */
	TextView provinceText, cityText, countyText;
	/**
	 * Each request and the returned receiver object read whatever values these hold at that
	 * moment.
	 */
	String provinceId, cityId, districtId;
	/**
	 * Null when the intent has no "tag" extra. A value of "sceneryOrder" makes submit return the
	 * address to the caller instead of saving it on the server.
	 */
	private String tag;
	/**
	 * setData appends each response's items to these lists, and onClick builds its dialogs from
	 * whatever they hold when clicked.
	 */
	private ArrayList<ProvinceListObject> provinces = new ArrayList<ProvinceListObject>();
	ArrayList<CityObject> cities = new ArrayList<CityObject>();
	ArrayList<CountryObject> counties = new ArrayList<CountryObject>();

	private GetReciverListObject receiverObject;

	private void initialize() {
		tag = getIntent().getStringExtra("tag");
	}

	/**
	 * 增加送票信息
	 */
	public void addReciver(String provinceName, String citiName, String county,
			String detail, String code, String phone, String name) {
		// Region ids come from the fields, while the names passed in come from the labels, so both
		// describe the current selection only if they were set together.
		AddRecieverReqBody reqBody = new AddRecieverReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setReciverProvinceId(provinceId);
		reqBody.setReciverProvinceName(provinceName);
		reqBody.setReciverCityId(cityId);
		reqBody.setReciverCityName(citiName);
		reqBody.setReciverDistrictId(districtId);
		reqBody.setReciverDistrictName(county);
		reqBody.setReciverStreetAddress(detail);
		reqBody.setReciverPostCode(code);
		reqBody.setReciverName(name);
		reqBody.setReciverMobileNumber(phone);
		reqBody.setIsDefault("0");// 非默认
		// The type token tells getData which response class to parse. setData later casts resbody
		// to the matching ResponseTObject type.
		Type type = new AddReceiverResponseType(this).getType();
		// Row 24 of the flight table is the add-receiver endpoint. Its first element is the flag
		// that setData checks before toasting success and finishing.
		getData(AppConfig.flightApiTable[24], reqBody, type);
	}

	/**
	 * 根据省份ID获取城市列表
	 * 
	 */
	public void getCityListByProvinceId() {
		GetCityListByProvinceIdReqBody reqBody = new GetCityListByProvinceIdReqBody();
		// Sends the current provinceId. The answer arrives in setData under commonApiTable[12][0].
		reqBody.setProvinceId(provinceId);
		Type type = new CityListResponseType(this).getType();
		getData(AppConfig.commonApiTable[12], reqBody, type);
	}

	public void getCountyListByCityId() {
		GetCountyListByCityIdReqBody reqBody = new GetCountyListByCityIdReqBody();
		// Sends the current cityId. The answer arrives in setData under commonApiTable[13][0].
		reqBody.setCityId(cityId);
		Type type = new CountyListResponseType(this).getType();
		getData(AppConfig.commonApiTable[13], reqBody, type);
	}

	public void getProvinceList() {
		GetProvinceReqBody reqBody = new GetProvinceReqBody();
		Type type = new NewAddressProvinceResponseType(this).getType();
		// Takes no parameters and is sent once from onCreate.
		getData(AppConfig.commonApiTable[11], reqBody, type);
	}

	@Override
	public void onClick(View view) {
		if (view == provinceLayout) {
			// Builds parallel name and id arrays so that dialog position i matches id[i]. For
			// example, three provinces give three items, and tapping the second maps to id[1].
			// With an empty list, the dialog shows no items.
			int size = provinces.size();
			final ProvinceListObject[] ss = provinces
					.toArray(new ProvinceListObject[size]);
			String[] dataItems = new String[ss.length];
			final String[] id = new String[ss.length];
			for (int i = 0; i < ss.length; i++) {
				dataItems[i] = ss[i].getProvinceName();
				id[i] = ss[i].getProvinceId();
			}
			new AlertDialog.Builder(this).setTitle("请选择省份")
					.setItems(dataItems, new CitySelectListener(this, dataItems, id))
					.show();
		} else if (view == cityLayout) {
			int size = cities.size();
			// An empty city list means no city response has arrived yet, so the user is asked to
			// choose a province first and no dialog opens.
			if (size == 0) {
				ToastUtil.show("请先选择省份", this);
			} else {
				final CityObject[] ds = cities.toArray(new CityObject[size]);
				String[] dataItems = new String[ds.length];
				final String[] id = new String[ds.length];
				for (int i = 0; i < ds.length; i++) {
					dataItems[i] = ds[i].getCityName();
					id[i] = ds[i].getCityId();
				}
				if (cities != null) {
					new AlertDialog.Builder(this).setTitle("请选择城市")
							.setItems(dataItems, new CountySelectListener(this, dataItems, id))
							.show();
				}
			}
		} else if (view == countyLayout) {
			int size = counties.size();
			// Same guard for districts: without a county response there is nothing to choose.
			if (size == 0) {
				ToastUtil.show("请先选择省份和城市", this);
			} else {
				final CountryObject[] ds = counties.toArray(new CountryObject[size]);

				String[] dataItems = new String[ds.length];
				final String[] id = new String[ds.length];
				for (int i = 0; i < dataItems.length; i++) {
					dataItems[i] = ds[i].getCountyName();
					id[i] = ds[i].getCountyId();
				}
				if (counties != null) {
					new AlertDialog.Builder(this).setTitle("请选择区/县")
							.setItems(dataItems, new ItemSelectListener(this, dataItems, id))
							.show();
				}
			}
		} else if (view == submitButton) {
			// Labels and fields are read fresh on each tap, so edits made after an earlier failed
			// submit are picked up.
			String province = provinceText.getText().toString();
			String city = cityText.getText().toString();
			String county = countyText.getText().toString();
			String detail = detailEdit.getText().toString();
			String email = emailEdit.getText().toString();
			String phone = phoneEdit.getText().toString();
			String name = nameEdit.getText().toString();
			// Checks run in order and only the first failing one shows its toast. Order: region
			// labels, then street and name, then an empty phone, then the phone format checked by
			// Validator.isMobileNumber.
			if (province.length() == 0 || city.length() == 0
					|| county.length() == 0) {
				ToastUtil.show("请选择省份,城市,地区信息", this);
			} else if (detail.length() == 0 || name.length() == 0) {
				ToastUtil.show("详细地址，收件人姓名不能为空", this);
			} else if (phone.length() == 0) {
				ToastUtil.show("手机号码不能为空", this);
			} else if (!Validator.isMobileNumber(phone)) {
				ToastUtil.show("手机号码输入错误!", this);
			} else if (!TextUtils.isEmpty(tag)
					&& tag.equals("sceneryOrder")) {

				// Nothing is sent to the server in this branch. The address goes back to the
				// caller as a Serializable extra under "returnbody", with result code 4.
				receiverObject = new GetReciverListObject();
				receiverObject.setReciverProvinceId(provinceId);
				receiverObject.setReciverProvinceName(province);
				receiverObject.setReciverCityId(cityId);
				receiverObject.setReciverCityName(city);
				receiverObject.setReciverDistrictId(districtId);
				receiverObject.setReciverDistrictName(county);
				receiverObject.setReciverStreetAddress(detail);
				// The text of emailEdit is stored as zCode. The server path passes the same text
				// as the code argument of addReciver.
				receiverObject.setzCode(email);
				receiverObject.setReciverName(name);
				receiverObject.setReciverMobileNumber(phone);

				Intent reviceIntent = new Intent();
				Bundle reviceBundle = new Bundle();
				reviceBundle.putSerializable("returnbody", receiverObject);
				reviceIntent.putExtras(reviceBundle);
				setResult(4, reviceIntent);
				this.finish();
			} else {
				// The activity stays open here. It finishes only when the add-receiver response
				// reaches setData.
				addReciver(province, city, county, detail, email, phone, name);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newaddress);
		initialize();
		setActionBarTitle("新增常用邮寄地址");

		provinceLayout = (RelativeLayout) findViewById(R.id.new_address_sheng);
		cityLayout = (RelativeLayout) findViewById(R.id.new_address_shi);
		countyLayout = (RelativeLayout) findViewById(R.id.new_address_quxian);
		provinceLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		countyLayout.setOnClickListener(this);

		provinceText = (TextView) findViewById(R.id.new_addres_spprovince);
		cityText = (TextView) findViewById(R.id.new_addres_spcity);
		countyText = (TextView) findViewById(R.id.new_addres_sparea);

		detailEdit = (EditText) findViewById(R.id.new_address_detail);
		emailEdit = (EditText) findViewById(R.id.new_address_email);
		nameEdit = (EditText) findViewById(R.id.new_address_name);
		phoneEdit = (EditText) findViewById(R.id.new_address_phone);
		submitButton = (Button) findViewById(R.id.new_address_btn);
		submitButton.setOnClickListener(this);

		// The province list is requested only once. A tap on the province row before the response
		// arrives shows an empty dialog.
		getProvinceList();
	}

	@Override
	public void setData(Object resbody, String flag) {
		// The base class handles the response first, before this activity dispatches on the flag.
		super.setData(resbody, flag);
		// The flags are compared in separate if statements, so each response runs only the block
		// whose table row produced it.
		if (flag.equals(AppConfig.commonApiTable[11][0])) {
			ResponseTObject<GetProvinceResBody> rObj = (ResponseTObject<GetProvinceResBody>) resbody;
			GetProvinceResBody res = rObj.getResponse().getBody();
			for (ProvinceListObject p : res.getProvinceList()) {
				provinces.add(p);
			}
		}
		if (flag.equals(AppConfig.commonApiTable[12][0])) {
			ResponseTObject<GetCityListByProvinceIdResBody> rObj = (ResponseTObject<GetCityListByProvinceIdResBody>) resbody;
			GetCityListByProvinceIdResBody res = rObj.getResponse().getBody();
			for (CityObject c : res.getCityList()) {
				cities.add(c);
			}
			/**
			 * 创建，显示alter,显示待选中内容
			 */
			int size = cities.size();
			// Unlike the click path, the city dialog opens as soon as the response arrives, with
			// no empty-list check. A response with no cities opens an empty dialog.
			CityObject[] ds = cities.toArray(new CityObject[size]);
			String[] dataItems = new String[ds.length];
			final String[] id = new String[ds.length];
			for (int i = 0; i < ds.length; i++) {
				dataItems[i] = ds[i].getCityName();
				id[i] = ds[i].getCityId();
			}
			if (cities != null) {
				new AlertDialog.Builder(this).setTitle("请选择城市")
						.setItems(dataItems, new RegionChoiceListener(this, dataItems, id))
						.show();
			}
		}
		if (flag.equals(AppConfig.commonApiTable[13][0])) {
			ResponseTObject<GetCountyListByCityIdResBody> rObj = (ResponseTObject<GetCountyListByCityIdResBody>) resbody;
			GetCountyListByCityIdResBody res = rObj.getResponse().getBody();

			for (CountryObject c : res.getCountyList()) {
				counties.add(c);
			}
			/**
			 * 创建，显示alter,显示待选中条目
			 */
			int size = counties.size();
			// Same immediate dialog for districts, with names and ids kept in matching positions.
			CountryObject[] ds = counties.toArray(new CountryObject[size]);
			String[] dataItems = new String[ds.length];
			final String[] id = new String[ds.length];
			for (int i = 0; i < dataItems.length; i++) {
				dataItems[i] = ds[i].getCountyName();
				id[i] = ds[i].getCountyId();
			}
			if (counties != null) {
				new AlertDialog.Builder(this).setTitle("请选择区/县")
						.setItems(dataItems, new ProvinceSelectListener(this, dataItems, id))
						.show();
			}
		}
		if (flag.equals(AppConfig.flightApiTable[24][0])) {
			ResponseTObject<Object> rObj = (ResponseTObject<Object>) resbody;
			ToastUtil.show("添加成功", this);
			Intent reviceIntent = new Intent();
			// Result code 3 tells the caller the address was saved on the server, unlike code 4
			// from the direct-return path. The intent carries no extras.
			setResult(3, reviceIntent);
			finish();
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject resHeader, String flag) {
		// Only the three region lookups add a toast of the server's description. An add-receiver
		// error gets nothing beyond the base class handling, and the activity stays open.
		super.setErrData(resHeader, flag);
		if (flag.equals(AppConfig.commonApiTable[11][0])) {
			ToastUtil.show(resHeader.getRspDesc(), this);
		}
		if (flag.equals(AppConfig.commonApiTable[12][0])) {
			ToastUtil.show(resHeader.getRspDesc(), this);
		}
		if (flag.equals(AppConfig.commonApiTable[13][0])) {
			ToastUtil.show(resHeader.getRspDesc(), this);
		}
	}

}
