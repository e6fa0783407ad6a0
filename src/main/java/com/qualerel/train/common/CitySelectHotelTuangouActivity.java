/*
 * Lets the user pick a city for hotel group-buy filtering and hands the chosen HotelTuangouFilter
 * back to the caller. The city list comes from a static soft-reference cache when it survives;
 * otherwise downloadData requests it and setData receives it, stores it in cityFilters and fills
 * the cache. initialize needs cityFilters to be set first, because initCityList builds the search
 * arrays and the per-letter sections from it. Those arrays feed the autocomplete box and the
 * sections feed the sectioned list, and both paths end in returnSelectedCity.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.entity.Hotel.HotelOrderKeyWordObject;
import com.qualerel.entity.Hotel.HotelTuangouFilter;
import com.qualerel.entity.ReqBodyHotel.GetFilterConditionReqBody;
import com.qualerel.entity.ResBodyHotel.GetFilterConditionResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.ref.SoftReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 城市选择(酒店团购)
 */
public class CitySelectHotelTuangouActivity extends MyBaseActivity<Object, Object> implements OnItemClickListener {

	/**
	 * Static, so the list is shared by later instances of this screen; once the garbage collector
	 * clears it, onCreate downloads the list again.
	 */
	private static SoftReference<ArrayList<HotelTuangouFilter>> cachedCities;
	com.qualerel.train.helper.SectionedListAdapter sectionAdapter;
	AutoCompleteTextView searchTextView;

	/**
	 * These defaults are overwritten by initCityList before citySuggestAdapter is built from them.
	 */
	private String[] cityNames = new String[] { "上海", "北京", "广州" };
	private String[] cityPinyins = new String[] { "shanghai", "beijing", "guangzhou" };
	private String[] cityPinyinShorts = new String[] { "sh", "bj", "gz" };
	private String[] cityTags;
	private HashMap<String, ArrayList<String>> citiesByTag;
	String[] tagNames;
	ArrayList<HotelOrderKeyWordObject> keyWordObjects;
	private com.qualerel.train.helper.FilterableArrayAdapter<String> citySuggestAdapter;
	ListView cityListView;
	ListView tagListView;

	private ArrayList<HotelTuangouFilter> cityFilters;

	/**
	 * Callers must set cityFilters to a non-null list first; onCreate does this on a cache hit and
	 * setData does it after a download.
	 */
	private void initialize() {
		
		tagNames = getResources().getStringArray(R.array.tag_list);

		// Must run before the adapter below and the section loop, because it rebuilds the three
		// arrays and citiesByTag.
		initCityList();

		citySuggestAdapter = new com.qualerel.train.helper.FilterableArrayAdapter<String>(this, R.layout.autocompletetextview_item,
				cityNames, cityPinyins, cityPinyinShorts);

		// 城市输入搜索框
		searchTextView = (AutoCompleteTextView) findViewById(R.id.autoTextView);
		searchTextView.setAdapter(citySuggestAdapter);
		// Suggestions appear from the first typed character.
		searchTextView.setThreshold(1);
		searchTextView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// A tapped suggestion goes through the same name lookup as a tap in the city list.
				returnSelectedCity(citySuggestAdapter.getItem(position));
			}

		});

		// 城市列表
		sectionAdapter = new com.qualerel.train.helper.SectionedListAdapter(this);
		// Sections follow the order of the cityTag resource, and tags with no cities get no
		// header; initCityList put a list under every tag, so get does not return null here.
		for (int i = 0; i < cityTags.length; i++) {
			String tag = cityTags[i];
			ArrayList<String> lst = citiesByTag.get(tag);
			if (lst.size() > 0) {
				sectionAdapter.addSection(tag, new com.qualerel.train.helper.CityListAdapter(this, lst));
			}
		}
		sectionAdapter.computeCount();

		cityListView = (ListView) findViewById(R.id.cityList);
		cityListView.setAdapter(sectionAdapter);
		cityListView.setFocusable(true);
		cityListView.setOnItemClickListener(new TuangouKeywordItemClickListener(this));
		
		// 索引
		tagListView = (ListView) findViewById(R.id.tagList);
		tagListView.getViewTreeObserver().addOnPreDrawListener(new TuangouPreDrawListener(this));

		TagListAdapter tagAdapter = new TagListAdapter(layoutInflater, tagNames);
		tagListView.setAdapter(tagAdapter);
		tagListView.setOnTouchListener(new TuangouTouchListener(this));
	}

	/** 点击某个城市（从列表中选择或者在搜索框中输入）时 */
	final void returnSelectedCity(String keyword) {
		// Drops everything from the first "(" on, so "Suzhou(Jiangsu)" is matched as "Suzhou".
		if (keyword.contains("(")) {
			keyword = keyword.substring(0, keyword.indexOf("(")).toString();
		} else {
			keyword = keyword.toString();
		}
		HotelTuangouFilter selectedCity = null;
		// Exact match on fName; if two filters share a name, the first one is chosen.
		for (int i = 0; i < cityFilters.size(); i++) {
			String cName = cityFilters.get(i).getfName();
			if (keyword.equals(cName)) {
				selectedCity = cityFilters.get(i);
				break;
			}
		}

		// On a match the caller gets result code 110 with the filter under "KeyWordObject"; with
		// no match a toast is shown and the screen stays open.
		if (selectedCity != null) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("KeyWordObject", selectedCity);
			intent.putExtras(bundle);
			setResult(110, intent);
			finish();
		} else {
			Toast.makeText(getApplicationContext(), "没有相关数据", Toast.LENGTH_LONG).show();
		}

	}

	public void downloadData() {
		GetFilterConditionReqBody getFilterConditionReqBody = new GetFilterConditionReqBody();
		getFilterConditionReqBody.setAreaTypeList("1,1");

		Type ReturnType = new TypeToken<ResponseTObject<GetFilterConditionResBody>>() {
		}.getType();

		// The reply arrives in setData with an id equal to the first element of this table entry;
		// the TypeToken tells the base class which generic type to parse.
		getData(AppConfig.hotelApiTable[11], getFilterConditionReqBody, ReturnType);
	}

	public void initCityList() {
		// Every tag in the resource gets an empty list first, so adds under a resource tag always
		// find a list.
		cityTags = getResources().getStringArray(R.array.cityTag);
		citiesByTag = new HashMap<String, ArrayList<String>>();
		for (int i = 0; i < cityTags.length; i++) {
			String tag = cityTags[i];
			ArrayList<String> al = new ArrayList<String>();
			citiesByTag.put(tag, al);
		}

		ArrayList<String> cityNameList = new ArrayList<String>();// 名称
		ArrayList<String> pinyinList = new ArrayList<String>();// 拼音
		ArrayList<String> pinyinShortList = new ArrayList<String>();// 拼音缩写
		// If anything in this block throws, the trace is printed and the remaining entries are
		// skipped; the arrays below still take whatever was collected.
		try {
			for (int i = 0; i < cityFilters.size(); i++) {
				HotelTuangouFilter hotCity = cityFilters.get(i);
				cityNameList.add(hotCity.getfName());
				pinyinList.add(hotCity.getfPY());
				pinyinShortList.add(hotCity.getfPYS());

				// Every city goes into the search arrays, but only cities with a non-empty pCount
				// get a letter section, keyed by the upper-cased first pinyin letter, e.g.
				// "beijing" goes under "B".
				if (!TextUtils.isEmpty(hotCity.getpCount()))
					//获取拼音第一个字符全部并转成大写字母
					citiesByTag.get(hotCity.getfPY().substring(0, 1).toUpperCase()).add(hotCity.getfName());
			}

			com.qualerel.database.HotelCityDatabase mydataconn = new com.qualerel.database.HotelCityDatabase(getApplicationContext());
			ArrayList<HotelCityObject> lst = mydataconn.getHotCities();
			mydataconn.close();

			for (int i = 0; i < lst.size(); i++) {
				HotelCityObject hotCity = lst.get(i);
				for (int j = 0; j < cityFilters.size(); j++) {
					// A hot city from the local database is listed only if the server list has it;
					// the inner loop does not break, so a name that appears twice in cityFilters
					// is added twice.
					if (hotCity.getcName().equals(cityFilters.get(j).getfName()))
						citiesByTag.get("热门城市").add(hotCity.getcName());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		cityNames = cityNameList.toArray(new String[0]);
		cityPinyins = pinyinList.toArray(new String[0]);
		cityPinyinShorts = pinyinShortList.toArray(new String[0]);

		// The current city from AppConfig is shown under "当前城市" only when the server list contains
		// it.
		if (AppConfig.hotelCity != null && !TextUtils.isEmpty(AppConfig.hotelCity.getcName())) {
			for (int j = 0; j < cityFilters.size(); j++) {
				if (AppConfig.hotelCity.getcName().equals(cityFilters.get(j).getfName())) {
					citiesByTag.get("当前城市").add(AppConfig.hotelCity.getcName());
				}
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_select_hotel);
		setActionBarTitle("城市选择");
		// A cache hit skips the network request entirely.
		if (cachedCities != null && cachedCities.get() != null) {
			cityFilters = cachedCities.get();
			initialize();
		} else {
			downloadData();
		}
		AppUtils.logEventType1(CitySelectHotelTuangouActivity.this, 2160, null);
	}

	/** 向服务器请求数据成功后回调 */
	@Override
	public void setData(Object res, String id) {
		super.setData(res, id);

		// Only the filter-condition reply is handled; other ids fall through after the base class.
		if (id.equals(AppConfig.hotelApiTable[11][0])) {
			cityFilters = ((GetFilterConditionResBody) ((ResponseTObject<GetFilterConditionResBody>) res).getResBodyTObject()).getCityInfos();
			if (cityFilters != null) {
				initialize();
				// The cache is filled only after initialize has returned.
				cachedCities = new SoftReference<ArrayList<HotelTuangouFilter>>(cityFilters);
			} else
				showToast("未查询到城市信息", false);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped view's text is treated as a tag name and converted to a header index, then to
		// a flat list position; either lookup returning -1 leaves the list where it is.
		String key = ((TextView) view).getText().toString();
		int pos = sectionAdapter.headerAdapter.getPosition(key);
		if (pos != -1) {
			int pp = sectionAdapter.getPositionForSection(pos);
			if (pp != -1) {
				cityListView.setSelection(pp);
			}
		}
	}
}
