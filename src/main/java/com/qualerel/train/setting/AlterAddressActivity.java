/*
 * Shows an address form pre-filled from intent extras and starts a silent province fetch so the
 * province picker is ready. Province, city and county are chosen through AlertDialog lists. Each
 * area tap shows the cached list if there is one, otherwise it requests that list. The reply
 * handlers store the province list, but show the city and county pickers right away. Every picker
 * receives parallel name and id arrays. provinceId, cityId and countyId start from the extras and
 * go into the city lookup, the county lookup and the saved address. Submit checks the form and
 * then calls addReciver.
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

import com.qualerel.entity.Flight.RecieverObject;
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
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits a saved mailing address. A logged-in user updates it on the server; otherwise the entry at
 * selectIndex in the local file is replaced. Both paths finish with result code 1.
 */
public class AlterAddressActivity extends MyBaseActivity implements
		View.OnClickListener {

	private RelativeLayout provinceLayout, cityLayout, countyLayout;
	private ArrayList<ProvinceListObject> provinceList = new ArrayList<ProvinceListObject>();
	private Button submitButton;
	TextView provinceText, cityText, countyText;
	/**
	 * Appended to by the city reply in setData. onClick only requests cities while this list is
	 * empty.
	 */
	ArrayList<CityObject> cityList = new ArrayList<CityObject>();
	ArrayList<CountryObject> countyList = new ArrayList<CountryObject>();
	/**
	 * Taken from extras. The county values arrive under the "countryId" and "countryName" keys.
	 */
	String provinceId, cityId, countyId;
	private EditText detailInput, emailInput, phoneInput, nameInput;
	private String receiverId;
	/**
	 * Stays -1 when the "selectIndex" extra is absent.
	 */
	private int selectIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newaddress);
		setActionBarTitle("修改常用邮寄地址");
		Intent intent = getIntent();
		provinceId = intent.getExtras().getString("provinceId");
		cityId = intent.getExtras().getString("cityId");
		countyId = intent.getExtras().getString("countryId");
		receiverId = intent.getExtras().getString("reciverId");
		String provinceName = intent.getExtras().getString("provinceName");
		String cityName = intent.getExtras().getString("cityName");
		String countyName = intent.getExtras().getString("countryName");
		String detail = intent.getExtras().getString("detail");
		String code = intent.getExtras().getString("code");
		String phone = intent.getExtras().getString("phone");
		String name = intent.getExtras().getString("name");
		selectIndex = intent.getIntExtra("selectIndex", -1);

		provinceLayout = (RelativeLayout) findViewById(R.id.new_address_sheng);
		cityLayout = (RelativeLayout) findViewById(R.id.new_address_shi);
		countyLayout = (RelativeLayout) findViewById(R.id.new_address_quxian);

		provinceLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		countyLayout.setOnClickListener(this);

		provinceText = (TextView) findViewById(R.id.new_addres_spprovince);
		cityText = (TextView) findViewById(R.id.new_addres_spcity);
		countyText = (TextView) findViewById(R.id.new_addres_sparea);

		detailInput = (EditText) findViewById(R.id.new_address_detail);
		emailInput = (EditText) findViewById(R.id.new_address_email);
		nameInput = (EditText) findViewById(R.id.new_address_name);
		phoneInput = (EditText) findViewById(R.id.new_address_phone);

		submitButton = (Button) findViewById(R.id.new_address_btn);
		submitButton.setText("提交修改");
		submitButton.setOnClickListener(this);

		provinceText.setText(provinceName);
		cityText.setText(cityName);
		countyText.setText(countyName);
		detailInput.setText(detail);
		// The postal code is shown in the field named emailInput and is read back from it on
		// submit.
		emailInput.setText(code);
		nameInput.setText(name);
		phoneInput.setText(phone);

		// The reply is handled in setDataMore, which only fills provinceList and shows no dialog.
		getProvinceListNoDialog();

	}

	/**
	 * Takes the server path only when the user is logged in and the token is non-empty. That
	 * request always sends isDefault "0" and the existing receiverId. Its reply is handled in
	 * setData under the flightApiTable[25] entry.
	 */
	public void addReciver(String province, String city, String county,
			String detail, String code, String phone, String name) {
		if (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {// 登陆
			UpdateReciverReqBody rs = new UpdateReciverReqBody();
			rs.setMemberId(AppConfig.userToken);
			rs.setReciverProvinceId(provinceId);
			rs.setReciverProvinceName(province);
			rs.setReciverCityId(cityId);
			rs.setReciverCityName(city);
			rs.setReciverDistrictId(countyId);
			rs.setReciverDistrictName(county);
			rs.setReciverStreetAddress(detail);
			rs.setReciverPostCode(code);
			rs.setReciverName(name);
			rs.setReciverMobileNumber(phone);
			rs.setReciverId(receiverId);
			rs.setIsDefault("0");
			Type type = new AddReceiverTypeToken(this).getType();
			getData(AppConfig.flightApiTable[25], rs, type);
		} else {
			List<RecieverObject> receiverList = new ArrayList<RecieverObject>();
			Object listObj = AppUtils.loadObject("passenger", "addresslist.dat");
			// The instanceof test also rejects null. If the file is missing or holds something
			// other than an ArrayList, nothing happens and the screen stays open.
			if (listObj != null && listObj instanceof ArrayList){
				List<RecieverObject> list = (ArrayList<RecieverObject>) listObj;
				receiverList = list;
				RecieverObject recieverObject = new RecieverObject();
				recieverObject.setReciverProvinceId(provinceId);
				recieverObject.setReciverProvinceName(province);
				recieverObject.setReciverCityId(cityId);
				recieverObject.setReciverCityName(city);
				recieverObject.setReciverDistrictId(countyId);
				recieverObject.setReciverDistrictName(county);
				recieverObject.setReciverStreetAddress(detail);
				recieverObject.setzCode(code);
				recieverObject.setReciverName(name);
				recieverObject.setReciverMobileNumber(phone);
				recieverObject.setIsDefault("0");
				// With three saved entries and selectIndex 2, the third entry is replaced. An
				// index of -1 or 3 or more saves nothing and shows no message.
				if (selectIndex != -1 && selectIndex < receiverList.size()) {
					receiverList.set(selectIndex, recieverObject);
					// The toast and finish happen only when the save succeeds.
					if (AppUtils.saveObject(receiverList, "passenger", "addresslist.dat")) {
						ToastUtil.showToast("更新成功",AlterAddressActivity.this);
						Intent intent = getIntent();
						setResult(1, intent);
						finish();
					}
				}
			}
		}
	}

	/**
	 * Uses whatever provinceId is set at the time of the call.
	 */
	public void getCityListByProvinceId() {
		GetCityListByProvinceIdReqBody rs = new GetCityListByProvinceIdReqBody();
		rs.setProvinceId(provinceId);
		Type type = new CityListTypeToken(this).getType();
		getData(AppConfig.commonApiTable[12], rs, type);
	}

	public void getCountyListByCityId() {
		GetCountyListByCityIdReqBody rs = new GetCountyListByCityIdReqBody();
		rs.setCityId(cityId);
		Type type = new GetCountyListTypeToken(this).getType();
		getData(AppConfig.commonApiTable[13], rs, type);
	}

	/**
	 * Same request as getProvinceListNoDialog but with a dialog. setData and setDataMore both
	 * handle this entry, so the list is rebuilt whichever callback delivers the reply.
	 */
	public void getProvinceList() {
		GetProvinceReqBody rs = new GetProvinceReqBody();
		Type type = new ProvinceResponseType(this).getType();
		getData(AppConfig.commonApiTable[11], rs, type);
	}

	public void getProvinceListNoDialog() {
		GetProvinceReqBody rs = new GetProvinceReqBody();
		Type type = new ProvinceResponseType(this).getType();
		getDataNoDialog(AppConfig.commonApiTable[11], rs, type);
	}

	@Override
	public void setData(Object obj, String methodName) {
		super.setData(obj, methodName);
		if (methodName.equals(AppConfig.commonApiTable[11][0])) {
			GetProvinceResBody rs = (GetProvinceResBody) ((ResponseTObject) obj).getResponse().getBody();
			// Clearing first keeps a repeated fetch from doubling the list.
			provinceList.clear();
			ArrayList<ProvinceListObject> provinces = rs.getProvinceList();
			for (ProvinceListObject p : provinces) {
				provinceList.add(p);
			}
		}
		if (methodName.equals(AppConfig.commonApiTable[12][0])) {
			GetCityListByProvinceIdResBody rs = (GetCityListByProvinceIdResBody) ((ResponseTObject) obj).getResponse()
					.getBody();
			ArrayList<CityObject> cities = rs.getCityList();
			for (CityObject p : cities) {
				cityList.add(p);
			}
			int size = cityList.size();
			CityObject temp[] = this.cityList
					.toArray(new CityObject[size]);
			// names[i] is the label shown at row i and values[i] is its id, so picking row 1 pairs
			// names[1] with values[1].
			String names[] = new String[temp.length];
			final String values[] = new String[temp.length];

			for (int i = 0; i < temp.length; i++) {
				names[i] = temp[i].getCityName();
				values[i] = temp[i].getCityId();
			}
			if (cityList != null) {
				new AlertDialog.Builder(AlterAddressActivity.this)
						.setTitle("请选择城市")
						.setItems(names,
								new CityPickListener(AlterAddressActivity.this,
										names, values)).show();
			}
		}
		if (methodName.equals(AppConfig.commonApiTable[13][0])) {
			GetCountyListByCityIdResBody rs = (GetCountyListByCityIdResBody) ((ResponseTObject) obj).getResponse().getBody();
			ArrayList<CountryObject> counties = rs.getCountyList();
			for (CountryObject p : counties) {
				countyList.add(p);
			}
			int size = countyList.size();
			CountryObject temp[] = this.countyList
					.toArray(new CountryObject[size]);
			String names[] = new String[temp.length];
			final String values[] = new String[temp.length];

			for (int i = 0; i < names.length; i++) {
				names[i] = temp[i].getCountyName();
				values[i] = temp[i].getCountyId();
			}

			if (countyList != null) {
				new AlertDialog.Builder(AlterAddressActivity.this)
						.setTitle("请选择区/县")
						.setItems(names,
								new AreaPickListener(AlterAddressActivity.this, names, values))
						.show();
			}
		}
		// Any reply to the update is treated as success. The result Intent carries no extras.
		if (methodName.equals(AppConfig.flightApiTable[25][0])) {
			ResponseTObject response = (ResponseTObject) obj;
			ToastUtil.showToast("更新成功",AlterAddressActivity.this);
			Intent intent = new Intent();
			setResult(1, intent);
			finish();
		}
	}

	@Override
	public void setDataMore(Object obj, String methodName) {
		super.setDataMore(obj, methodName);
		if (methodName.equals(AppConfig.commonApiTable[11][0])) {
			GetProvinceResBody rs = (GetProvinceResBody) ((ResponseTObject) obj).getResponse().getBody();
			provinceList.clear();
			ArrayList<ProvinceListObject> provinces = rs.getProvinceList();
			for (ProvinceListObject p : provinces) {
				provinceList.add(p);
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject responseHeaderObject,
			String methodName) {
		super.setErrData(responseHeaderObject, methodName);
		// Only the three area lookups show the server message. Errors from the address update get
		// no toast here.
		if (methodName.equals(AppConfig.commonApiTable[11][0])) {
			ToastUtil.showToast(responseHeaderObject.getRspDesc(),AlterAddressActivity.this);
		}
		if (methodName.equals(AppConfig.commonApiTable[12][0])) {
			ToastUtil.showToast(responseHeaderObject.getRspDesc(),AlterAddressActivity.this);
		}
		if (methodName.equals(AppConfig.commonApiTable[13][0])) {
			ToastUtil.showToast(responseHeaderObject.getRspDesc(),AlterAddressActivity.this);
		}
	}

	@Override
	public void onClick(View v) {
		// Compares view identity against the stored layouts and button.
		if (v == this.provinceLayout) {
			// If the silent fetch has not returned or has failed, this starts a fetch with a
			// dialog. The picker only appears on the next tap, because the province reply just
			// stores the list.
			if (provinceList.size() == 0) {
				getProvinceList();
			} else {
				int size = provinceList.size();
				ProvinceListObject temp[] = this.provinceList
						.toArray(new ProvinceListObject[size]);
				String names[] = new String[temp.length];
				final String value[] = new String[temp.length];
				for (int i = 0; i < temp.length; i++) {
					names[i] = temp[i].getProvinceName();
					value[i] = temp[i].getProvinceId();
				}

				new AlertDialog.Builder(AlterAddressActivity.this)
						.setTitle("请选择省份")
						.setItems(names,
								new ProvincePickListener(
										AlterAddressActivity.this, names, value))
						.show();
			}

		} else if (v == this.cityLayout) {
			// The first tap fetches cities, and the reply opens the picker directly.
			int size = cityList.size();
			if (size == 0) {
				cityList.clear();
				getCityListByProvinceId();
			} else {
				CityObject temp[] = this.cityList
						.toArray(new CityObject[size]);
				String names[] = new String[temp.length];
				final String values[] = new String[temp.length];
				for (int i = 0; i < temp.length; i++) {
					names[i] = temp[i].getCityName();
					values[i] = temp[i].getCityId();
				}
				if (cityList != null) {
					new AlertDialog.Builder(AlterAddressActivity.this)
							.setTitle("请选择城市")
							.setItems(names,
									new CityPickListener(
											AlterAddressActivity.this, names,
											values)).show();
				}
			}

		} else if (v == this.countyLayout) {
			// Counties are fetched for the current cityId. The reply opens the picker, and later
			// taps reuse the cached list.
			int size = countyList.size();
			if (size == 0) {
				countyList.clear();
				getCountyListByCityId();
			} else {
				CountryObject temp[] = this.countyList
						.toArray(new CountryObject[size]);
				String names[] = new String[temp.length];
				final String values[] = new String[temp.length];
				for (int i = 0; i < names.length; i++) {
					names[i] = temp[i].getCountyName();
					values[i] = temp[i].getCountyId();
				}
				if (countyList != null) {
					new AlertDialog.Builder(AlterAddressActivity.this)
							.setTitle("请选择区/县")
							.setItems(
									names,
									new AreaPickListener(
											AlterAddressActivity.this, names,
											values)).show();
				}
			}
		} else if (v == this.submitButton) {
			String province = provinceText.getText().toString();
			String city = cityText.getText().toString();
			String county = countyText.getText().toString();
			String detail = detailInput.getText().toString();
			String code = emailInput.getText().toString();
			String phone = phoneInput.getText().toString();
			String name = nameInput.getText().toString();

			// Checks stop at the first failure: the three area labels, then the detail and name,
			// then the phone. The phone must be exactly 11 characters, so a 10-digit number is
			// rejected. The postal code is not checked and may be empty.
			if (province.length() == 0 || city.length() == 0
					|| county.length() == 0) {
				ToastUtil.showToast("请选择省份,城市,地区信息", AlterAddressActivity.this);
			} else if (detail.length() == 0 || name.length() == 0) {
				ToastUtil.showToast("详细地址，收件人姓名",AlterAddressActivity.this);
			} else if (phone.length() == 0) {
				ToastUtil.showToast("手机号码不能为空", AlterAddressActivity.this);
			} else if (phone.length() != 0 && phone.length() != 11) {
				ToastUtil.showToast("手机号码输入错误!",AlterAddressActivity.this);
			} else {
				this.addReciver(province, city, county, detail, code, phone, name);
			}
		}
	}
}
