/*
 * Lets the user pick a province, city and district from a local database, then opens the agent
 * list for that district. Each level is loaded by a getItem method that queries TrainPCityDbHelper
 * and fills a name list, sorted by Chinese collation, plus a name-to-id map. Cities are loaded by
 * province id and districts by city id. initialize restores the last query from SharedPreferences
 * and reloads the dependent levels, and onCreate then loads the provinces. onClick opens the
 * selection dialogs and, once all three levels are set, saves the choice and starts
 * TrainSPDListActivity.
 */
package com.qualerel.train.train;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.database.TrainPCityDbHelper;
import com.qualerel.entity.Train.TrainPCityObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.NamedItem;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Locale;

/**
 * 查找代售点页面</br> 
 * 在该页面中设定查询条件为火车票代售点的查询指定区域
 * */
public class TrainSPDSearchActivity extends MyBaseActivity<Object, Object> implements
		View.OnClickListener {
	private LinearLayout provinceLayout;
	LinearLayout cityLayout;
	LinearLayout districtLayout;
	private RelativeLayout queryLayout;
	TextView provinceText;
	TextView cityText;
	TextView districtText;
	String provinceId;
	String cityId;
	String districtId;
	/**
	 * The preferences file "myPreferences_pro" holds the last successful query: the three names
	 * plus the province, city and district ids.
	 */
	private SharedPreferences preferences;
	// 查询第一级的条目
	private ArrayList<String> provinceNames = new ArrayList<String>();
	// 查询第二级的条目
	private ArrayList<String> cityNames = new ArrayList<String>();
	// 查询第三级的条目
	ArrayList<String> districtNames = new ArrayList<String>();

	ArrayList<TrainPCityObject> provinces;
	ArrayList<TrainPCityObject> cities;
	ArrayList<TrainPCityObject> districts;

	/**
	 * These maps are keyed by display name, because the name lists are re-sorted; if two entries
	 * at one level share a name, only the last id is kept.
	 */
	Hashtable<String, String> provinceIdMap = new Hashtable<String, String>();
	Hashtable<String, String> cityIdMap = new Hashtable<String, String>();
	Hashtable<String, String> districtIdMap = new Hashtable<String, String>();

	private void initialize() {
		queryLayout = (RelativeLayout) findViewById(R.id.ll_query);
		queryLayout.setOnClickListener(this);
		
		provinceLayout = (LinearLayout) findViewById(R.id.ll_sheng);
		provinceLayout.setOnClickListener(this);
		cityLayout = (LinearLayout) findViewById(R.id.ll_shi);
		cityLayout.setOnClickListener(this);
		districtLayout = (LinearLayout) findViewById(R.id.ll_qu);
		districtLayout.setOnClickListener(this);
		provinceText = (TextView) findViewById(R.id.tv_sheng);
		cityText = (TextView) findViewById(R.id.tv_shi);
		districtText = (TextView) findViewById(R.id.tv_qu);
		preferences = getSharedPreferences("myPreferences_pro",
				Context.MODE_PRIVATE);
		String added_trainsheng = preferences.getString("trainsheng", "");
		String added_trainshi = preferences.getString("trainshi", "");
		String added_trainqu = preferences.getString("trainqu", "");
		// districtId defaults to null rather than "", because onClick treats null as meaning no
		// district has been chosen.
		String added_trainDistrictId = preferences.getString("trainDistrictId",
				null);
		provinceId = preferences.getString("trainshengId", "");
		cityId = preferences.getString("trainshiId", "");
		provinceText.setText(added_trainsheng);
		cityText.setText(added_trainshi);
		districtText.setText(added_trainqu);
		districtId = added_trainDistrictId;
		// Preloads the city and district lists for the saved selection, so those dialogs work
		// without picking the province again. On first launch both ids are "" and the lists stay
		// empty.
		if (provinceId != null && !"".equals(provinceId)) {
			getItemShi(provinceId);
		}
		if (cityId != null && !"".equals(cityId)) {
			getItemQu(cityId);
		}
	}

	/**
	 * Queries level "3" with the city id as parent and closes the helper right after. The map is
	 * not cleared, so ids from earlier cities stay in it beside the new ones.
	 */
	public void getItemQu(String cid) {
		TrainPCityDbHelper dbHelper = new TrainPCityDbHelper(
				getApplicationContext());
		districts = dbHelper.queryCitiesByLevelAndCid("3", cid);
		dbHelper.close();
		districtNames.clear();
		for (int i = 0; i < districts.size(); i++) {
			String districetCityNames = districts.get(i).getCity();
			districtNames.add(districetCityNames);
			districtIdMap.put(districetCityNames, districts.get(i).getId());
		}

		// The names are sorted after the ids are mapped, so list positions no longer match the
		// districts rows; ids must be looked up by name through districtIdMap.
		Collator cmp = Collator.getInstance(Locale.CHINESE);
		Collections.sort(districtNames, cmp);
	}

	public void getItemSheng() {
		TrainPCityDbHelper dbHelper = new TrainPCityDbHelper(
				getApplicationContext());
		// Queries level "1" with no parent filter, so every province is listed.
		provinces = dbHelper.queryCitiesByLevel("1");
		dbHelper.close();
		provinceNames.clear();
		for (int i = 0; i < provinces.size(); i++) {
			String province = provinces.get(i).getCity();
			provinceNames.add(province);
			provinceIdMap.put(province, provinces.get(i).getId());
		}
		Collator cmp = Collator.getInstance(Locale.CHINESE);
		Collections.sort(provinceNames, cmp);
	}

	public void getItemShi(String cid) {
		TrainPCityDbHelper dbHelper = new TrainPCityDbHelper(
				getApplicationContext());
		// Queries level "2" filtered by the given province id.
		cities = dbHelper.queryCitiesByLevelAndCid("2", cid);
		dbHelper.close();
		cityNames.clear();
		for (int i = 0; i < cities.size(); i++) {
			String city = cities.get(i).getCity();
			cityNames.add(city);

			cityIdMap.put(city, cities.get(i).getId());
		}
		Collator cmp = Collator.getInstance(Locale.CHINESE);
		Collections.sort(cityNames, cmp);
	}

	@Override
	public void onClick(View v) {
		if (v == queryLayout) {
			AppUtils.logEventType0(this, 3155, null);
			// A level counts as unset when its text is empty or still the "请选择" placeholder. The
			// district is checked by its id instead of its text.
			if ("请选择".equals(provinceText.getText())
					|| "".equals(provinceText.getText())) {
				ToastUtil.show("请选择省/直辖市", getApplication());
			} else if ("请选择".equals(cityText.getText())
					|| "".equals(cityText.getText())) {
				ToastUtil.show("请选择市/自治州", getApplication());
			} else if (districtId == null) {
				ToastUtil.show("请选择县区", getApplication());
			} else {
				// Saving happens before the launch, so the next visit restores this selection;
				// commit writes synchronously.
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("trainsheng", provinceText.getText()
						.toString());
				editor.putString("trainshi", cityText.getText().toString());
				editor.putString("trainqu", districtText.getText().toString());
				editor.putString("trainDistrictId", districtId);
				editor.putString("trainshengId", provinceId);
				editor.putString("trainshiId", cityId);
				editor.commit();
				Intent intent = new Intent(this, TrainSPDListActivity.class);
				// The district id goes in as key, the district name as detail and the city name as
				// label. TrainSPDListActivity reads this object from the extra "data" and queries
				// by its key.
				NamedItem districtInfo = new NamedItem();
				districtInfo.setKey(districtId);
				districtInfo.setDetail(districtText.getText().toString());
				districtInfo.setLabel(cityText.getText().toString());
				Bundle mbundle = new Bundle();
				mbundle.putSerializable("data", districtInfo);
				intent.putExtras(mbundle);
				startActivity(intent);
			}

		} else if (v == provinceLayout) {
			AppUtils.logEventType0(this, 3152, null);
			// The same array is passed to the dialog and to its listener, so a clicked index maps
			// back to the name that was shown.
			final String[] provinceArray = provinceNames.toArray(new String[0]);
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setTitle("省/直辖市").setItems(provinceArray,
							new ProvinceSelectListener(this, provinceArray));
			builder.show();

		} else if (v == cityLayout) {
			AppUtils.logEventType0(this, 3153, null);
			// The city dialog needs a province first, because cityNames is only filled by
			// getItemShi from a province id.
			if ("请选择".equals(provinceText.getText())
					|| "".equals(provinceText.getText())) {
				ToastUtil.show("请选择省/直辖市！", getApplication());
			} else {
				final String[] cityItemArray = cityNames.toArray(new String[0]);
				AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("市/自治州")
						.setItems(cityItemArray,
								new CitySelectListener(this, cityItemArray));
				builder.show();

			}
		} else if (v == districtLayout) {
			AppUtils.logEventType0(this, 3154, null);
			if ("请选择".equals(provinceText.getText())
					|| "".equals(provinceText.getText())) {
				ToastUtil.show("请选择省/直辖市！", getApplication());
			} else if ("请选择".equals(cityText.getText())
					|| "".equals(cityText.getText())) {
				ToastUtil.show("请选择市/自治州！", getApplication());
			} else {
				final String[] districetItemArray = districtNames
						.toArray(new String[0]);
				AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("县区")
						.setItems(districetItemArray,
								new DistrictSelectListener(this, districetItemArray));
				builder.show();

			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train_spd_search);
		setActionBarTitle("售票点查询");
		initialize();
		getItemSheng();
	}

}
