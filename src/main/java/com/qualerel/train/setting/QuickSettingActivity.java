/*
 * Shows the account settings screen: a masked phone number and rows that each open another screen.
 * onCreate sets the layout and title, initialize makes this activity the click listener of every
 * row, and showPhone fills the phone label from saved preferences. onClick picks the target screen
 * by comparing the clicked view with each stored row.
 */
package com.qualerel.train.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.strategy.StrategyCollectionFragmentActivity;

public class QuickSettingActivity extends MyBaseActivity implements
		View.OnClickListener {
	private RelativeLayout infoLayout, passwordLayout, passengerLayout,
			addressLayout, sceneryLayout, hotelLayout, guideLayout,
			travelLayout, vacationLayout, cruiseLayout, thirdLoginLayout;
	private TextView phoneText;


	private void initialize() {
		infoLayout = (RelativeLayout) findViewById(R.id.quick_info);
		passwordLayout = (RelativeLayout) findViewById(R.id.quick_password);
		passengerLayout = (RelativeLayout) findViewById(R.id.quick_passenger);
		addressLayout = (RelativeLayout) findViewById(R.id.quick_address);
		sceneryLayout = (RelativeLayout) findViewById(R.id.quick_collection_scenery);
		hotelLayout = (RelativeLayout) findViewById(R.id.quick_collection_hotel);
		guideLayout = (RelativeLayout) findViewById(R.id.quick_collection_guide);
		travelLayout = (RelativeLayout) findViewById(R.id.rl_collection_travel);
		vacationLayout = (RelativeLayout) findViewById(R.id.rl_collection_vacation);
		cruiseLayout = (RelativeLayout) findViewById(R.id.rl_collection_cruiseship);
		thirdLoginLayout = (RelativeLayout) findViewById(R.id.quick_third_login);

		phoneText = (TextView) findViewById(R.id.tv_info_phone);
		// 设置监听
		infoLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		passengerLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		sceneryLayout.setOnClickListener(this);
		hotelLayout.setOnClickListener(this);
		guideLayout.setOnClickListener(this);
		travelLayout.setOnClickListener(this);
		vacationLayout.setOnClickListener(this);
		cruiseLayout.setOnClickListener(this);
		thirdLoginLayout.setOnClickListener(this);
	}

	/**
	 * Reads "mobile" from the private "myPreferences_pro" preferences. A missing or empty value
	 * sets the label to an empty string.
	 */
	private void showPhone() {
		SharedPreferences preferences = getSharedPreferences("myPreferences_pro",
				Context.MODE_PRIVATE);
		String phone = preferences.getString("mobile", "");
		if (phone != null && !"".equals(phone)) {
			phoneText.setText(getEncrypt(phone));
		}else{
		    phoneText.setText("");
		}
	}

	/**
	 * 获取手机号码加密
	 */
	public String getEncrypt(String phone) {
		StringBuilder stringBuilder = new StringBuilder();
		if (phone.length() == 11) {
			stringBuilder.append(phone.substring(0, 3));
			String endCode = phone.substring(phone.length() - 4, phone.length());
			String strSign = "";
			for (int i = 0; i < phone.length() - 7; i++) {
				strSign = strSign + "*";
			}
			stringBuilder.append(strSign).append(endCode);
			phone = stringBuilder.toString();
		}
		return phone.toString();
	}

	@Override
	public void onClick(View view) {
		if (view == passengerLayout) {
			startActivity(new Intent(this, CommonPassengerListActivity.class));
		} else if (view == addressLayout) {
			startActivity(new Intent(this, CommonAddressActivity.class));
		} else if (view == passwordLayout) {
			startActivity(new Intent(getApplicationContext(), UpdatePasswordActivity.class));
		} else if (view == infoLayout) {
			Intent quickIntent = new Intent(this, MyAccountActivity.class);
			quickIntent.putExtra("tag", "quick_info");
			startActivity(quickIntent);
		} else if (view == sceneryLayout) { // 景点收藏
			// Hotel and scenery favourites share one screen: productType "3" selects scenery and
			// "1" selects hotels.
			Intent scenerIntent = new Intent(this, HotelAndSceneryCollectionActivity.class);
			scenerIntent.putExtra("productType", "3"); // 景点
			startActivity(scenerIntent);

		} else if (view == hotelLayout) { // 酒店收藏
			Intent scenerIntent = new Intent(this, HotelAndSceneryCollectionActivity.class);
			scenerIntent.putExtra("productType", "1"); // 酒店
			startActivity(scenerIntent);
		} else if (view == guideLayout) { // 攻略收藏
			Intent getBond = new Intent(this, StrategyCollectionFragmentActivity.class);
			startActivity(getBond);
		} else if (view == travelLayout) {
			Intent travelIntent = new Intent(this, TravelCollectionActivity.class);
			startActivity(travelIntent);
		} else if (view == vacationLayout) { // 出境游收藏
			// Outbound-travel and cruise favourites share one screen, told apart by the int extra
			// tag 0 or 1.
			Intent vacationIntent = new Intent(this, VacationCollectionFragmentActivity.class);
			vacationIntent.putExtra("tag", 0);
			startActivity(vacationIntent);
		} else if (view == cruiseLayout) { // 邮轮收藏
			Intent cruiseIntent = new Intent(this, VacationCollectionFragmentActivity.class);
			cruiseIntent.putExtra("tag", 1);
			startActivity(cruiseIntent);
		} else if (view == thirdLoginLayout) {
			Intent thirdLogin = new Intent(this, ThirdAccountActivity.class);
			startActivity(thirdLogin);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quicksetting);
		setActionBarTitle(getResources().getString(R.string.quicksetting));
		initialize();
		// Runs after initialize, because it writes into phoneText.
		showPhone();
	}

}
