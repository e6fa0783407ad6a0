/*
 * Shows a city picker for travel searches, backed by a local city table that is filled from the
 * network only when it is empty. onCreate reads the launch extras, binds the views, then either
 * shows the cached cities or requests them; the network reply arrives in setData, which saves the
 * cities and then builds the lists. mCities is the shared source for the sectioned list, the
 * autocomplete arrays, the side index and findCityByName. A picked city ends in onCitySelected,
 * which either returns a result or opens another screen, depending on the "type" extra.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.qualerel.database.TravelCityDb;
import com.qualerel.entity.ReqBodyTravel.GetSelfTripCityInfoReqBody;
import com.qualerel.entity.ResBodyTravel.GetSelfTripCityNewInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.TravelCityObject;
import com.qualerel.entity.Travel.TravelNewCityInfoObject;
import com.qualerel.entity.Travel.TravelackwObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.CityListAdapter;
import com.qualerel.train.helper.FilterableArrayAdapter;
import com.qualerel.train.helper.SectionedListAdapter;
import com.qualerel.train.hotel.HotelTuanGouActivity;
import com.qualerel.train.model.DateRangeInfo;
import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class TravelCitySelectActivity extends MyBaseActivity<Object, Object>
		implements AbsListView.OnScrollListener {

	SectionedListAdapter mSectionAdapter;

	/**
	 * 城市列表
	 * */
	ListView listView_city;

	/**
	 * Placeholder search data; showCityLists replaces all three arrays with the loaded cities
	 * before the search adapter is built.
	 */
	private String[] cityNames = new String[] { "上海", "北京", "广州" };
	private String[] cityPinyins = new String[] { "shanghai", "beijing",
			"guangzhou" };
	private String[] cityCodes = new String[] { "sh", "bj", "gz" };
	/**
	 * Flat list of every city, each carrying its group title; it is replaced by the cache read or
	 * by saveCities.
	 */
	ArrayList<TravelCityObject> mCities = new ArrayList<TravelCityObject>();

	private int type;
	private boolean isReady = true;
	private ArrayList<TravelackwObject> TravelNames = new ArrayList<TravelackwObject>();

	/**
	 * The previous choice, whose end date holds a city name; showCityLists uses it to mark that
	 * city inside its section.
	 */
	private DateRangeInfo mOrderSubmitSearchParams = new DateRangeInfo();

	/**
	 * Must run before showCityLists, which reads mOrderSubmitSearchParams; type defaults to 0, the
	 * return-a-result mode, when the extra is missing.
	 */
	private void initialize() {
		Intent intent = getIntent();
		type = intent.getIntExtra("type", 0);
		// 接受信息
		Bundle bundle = intent.getExtras();
		// A missing extras bundle or a wrong type throws here and is caught, so the defaults stay
		// in place.
		try {
			DateRangeInfo searchParams = (DateRangeInfo) bundle
					.getSerializable("TravelSearchBundle");
			if (searchParams != null) {
				mOrderSubmitSearchParams = searchParams;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Linear scan that returns the first city whose name matches, or null; cityName must be
	 * non-null. When a name appears under several tags, the one earlier in mCities wins.
	 */
	TravelCityObject findCityByName(String cityName) {
		if (mCities != null) {
			for (int i = 0; i < mCities.size(); ++i) {
				TravelCityObject c = mCities.get(i);
				if (cityName.equals(c.getcName())) {
					return c;
				}
			}
		}
		return null;
	}

	/**
	 * Flattens the grouped reply into one list, stamping each city with its group title so
	 * showCityLists can regroup it. It then persists the list and makes it the in-memory source.
	 */
	private void saveCities(GetSelfTripCityNewInfoResBody resBody) {
		ArrayList<TravelNewCityInfoObject> TravelNames = resBody.getStList();
		ArrayList<TravelCityObject> aCities = new ArrayList<TravelCityObject>();
		for (int i = 0; i < TravelNames.size(); i++) {
			String Tag = TravelNames.get(i).getTitle();
			ArrayList<TravelCityObject> tagCities = TravelNames.get(i)
					.getScList();
			for (int j = 0; j < tagCities.size(); j++) {
				TravelCityObject city = tagCities.get(j);
				city.setTitle(Tag);
				aCities.add(city);
			}
		}
		TravelCityDb db = new TravelCityDb(getApplicationContext());
		db.saveCities(aCities);
		mCities = aCities;
		db.close();
	}

	/**
	 * A null city, such as an unmatched name, does nothing. Type 0 returns the choice with result
	 * code 110 and finishes, types 1 to 4 open another screen and keep this one, and any other
	 * type does nothing.
	 */
	void onCitySelected(TravelCityObject city) {
		if (city != null) {
			mOrderSubmitSearchParams = new DateRangeInfo();
			mOrderSubmitSearchParams.setEndTime(city.getcId());
			mOrderSubmitSearchParams.setEndDate(city.getcName());
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("TravelSearchBundle",
					mOrderSubmitSearchParams);
			switch (type) {
			case 0:
				intent.putExtras(bundle);
				TravelCitySelectActivity.this.setResult(110, intent);
				TravelCitySelectActivity.this.finish();
				break;
			case 1:
				intent.putExtras(bundle);
				intent.setClass(this, TravelListActivity.class);
				startActivity(intent);
				break;
			// Unlike types 0 and 1, this case sends only the city id and not the search bundle.
			case 2:
				intent.setClass(this, TravelMobileExclusiveListActivity.class);
				intent.putExtra("cityId", city.getcId());
				startActivity(intent);
				break;
			case 3:
				intent.setClass(this, TravelHotListActivity.class);
				intent.putExtra("cityId", city.getcId());
				intent.putExtra("cityName", city.getcName());
				startActivity(intent);
				break;
			case 4:
				intent.setClass(this, HotelTuanGouActivity.class);
				intent.putExtra("cityId", city.getcId());
				intent.putExtra("cityName", city.getcName());
				intent.putExtra("isFromTravel", true);
				startActivity(intent);
				break;
			}
		}
	}

	class CityListItemClickListener implements
			android.widget.AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// 选中后收起键盘
			imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
			// With two or more autocomplete matches, the text must hold an underscore-separated
			// pick; a text such as "A_B" looks up "A".
			if (searchAdapter.getCount() > 1) {
				/**
				 * 
				 * 1、利用下划线为参数分割 2、自动补全的列表有2条或2条以上 3、需要用户进行二次选择
				 * */
				if (searchText.getText().toString().split("_").length > 1) {
					onCitySelected(findCityByName(searchText.getText()
							.toString().split("_")[0]));
				} else { // 用户未进行二次选择
					showToast("请细化搜索", false);
					return;
				}
			} else {
				/**
				 * 在带有搜索文字的情况下用搜索结果的第1条
				 * */
				if (searchText.getText() != null
						&& !searchText.getText().toString().equals("")) {
					// With a single match, or none, the first adapter entry is used, but only when
					// the text is non-empty.
					onCitySelected(findCityByName((String) searchAdapter
							.getItem(0)));
				}
			}
		}
	}

	class CityNameItemClickListener implements
			android.widget.AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			onCitySelected(findCityByName((String) mSectionAdapter
					.getItem(position)));
		}
	}

	/**
	 * Before the first draw, sends the index list one synthetic tap at its top-left corner. It
	 * then unregisters itself so this happens only once, and returns true so drawing proceeds.
	 */
	class CityIndexPreDrawListener implements OnPreDrawListener {

		@Override
		public boolean onPreDraw() {
			listView_tag.dispatchTouchEvent(MotionEvent.obtain(
					SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
					MotionEvent.ACTION_DOWN, 0, 0, 0));
			listView_tag.dispatchTouchEvent(MotionEvent.obtain(
					SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
					MotionEvent.ACTION_UP, 0, 0, 0));
			listView_tag.getViewTreeObserver().removeOnPreDrawListener(
					this);
			return true;
		}
	}

	class CityIndexTouchListener implements OnTouchListener {

		private String[] tagNames;

		CityIndexTouchListener(String[] tagStrs) {
			this.tagNames = tagStrs;
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Maps the touch height to an index entry. For example, y=130 in a 500px view with
				// 20 tags gives 130/500*20=5.2, which becomes 5; touches outside the view are
				// ignored.
				int position = (int) (event.getY() / v.getMeasuredHeight() * tagNames.length);
				if (position < 0 || position >= tagNames.length) {
					break;
				}
				String tagName = tagNames[position];
				int index = 0;
				// Finds the header row whose title matches the tag; with no match, index stays 0
				// and the list jumps to the top.
				for (int i = 0; i < listView_city.getCount(); i++) {
					if (mSectionAdapter.getItem(i).getClass()
							.equals(TravelNewCityInfoObject.class)) {
						TravelNewCityInfoObject tagObject = (TravelNewCityInfoObject) mSectionAdapter
								.getItem(i);
						if (tagObject.getTitle().equals(tagName)) {
							index = i;
							break;
						}
					}
				}

				listView_city.setSelection(index);
				break;
			default:
				;
			}
			// Returning true consumes every touch on the index, including moves and ups.
			return true;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_city_select);
		// The order matters: initialize supplies the previous choice, and initViews must bind the
		// views before loadCachedCities may call showCityLists.
		initialize();
		initViews();
		loadCachedCities();
	}

	AutoCompleteTextView searchText;
	ListView listView_tag;
	private FilterableArrayAdapter searchAdapter;
	private InputMethodManager imm;

	private void initViews() {
		setActionBarTitle("城市选择");
		searchText = (AutoCompleteTextView) findViewById(R.id.atv_search);
		searchText.setOnItemClickListener(new com.qualerel.train.travel.CityListItemClickListener(this));
		listView_city = (ListView) findViewById(R.id.lv_city);
		listView_tag = (ListView) findViewById(R.id.lv_tag);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	private void loadCachedCities() {
		TravelCityDb db = new TravelCityDb(getApplicationContext());
		mCities = db.getCities();
		db.close();
		// An empty cache triggers a network request whose reply is shown later through setData.
		if (mCities.size() == 0) {
			requestCityList();
		} else {
			showCityLists();
		}
	}

	/**
	 * Groups cities by title in order of first appearance. The "热门" group is kept out of the
	 * search arrays and the side index, but it still gets a section in the list.
	 */
	private void showCityLists() {
		ArrayList<String> tags = new ArrayList<String>();
		ArrayList<String> cityNames = new ArrayList<String>();
		ArrayList<String> pinyins = new ArrayList<String>();
		ArrayList<String> concaats = new ArrayList<String>();
		HashMap<String, ArrayList<String>> cityLists = new HashMap<String, ArrayList<String>>();
		ArrayList<String> tagLists = new ArrayList<String>();

		for (int i = 0; i < mCities.size(); i++) {
			TravelCityObject city = mCities.get(i);
			String tag = city.getTitle();
			if (!tags.contains(tag)) {
				tags.add(tag);
				cityLists.put(tag, new ArrayList<String>());
			}
			cityLists.get(tag).add(city.getcName());
			if (!"热门".equals(tag)) {
				cityNames.add(city.getcName());
				pinyins.add(city.getPinyin());
				concaats.add(city.getPy());

			}
			if (!"热门".equals(tag)) {
				if (!tagLists.contains(tag)) {
					tagLists.add(tag);
				}
			}
		}
		this.cityNames = cityNames.toArray(new String[0]);
		this.cityPinyins = pinyins.toArray(new String[0]);
		this.cityCodes = concaats.toArray(new String[0]);
		searchAdapter = new FilterableArrayAdapter(this,
				R.layout.autocompletetextview_item, this.cityNames,
				this.cityPinyins, this.cityCodes);
		searchText.setAdapter(searchAdapter);

		mSectionAdapter = new SectionedListAdapter(this);
		for (int i = 0; i < tags.size(); i++) {
			String tag = tags.get(i);
			ArrayList<String> list = cityLists.get(tag);
			if (list.size() > 0) {
				// When a city was chosen before, its position in each section that contains it is
				// passed as the third adapter argument. A section whose title equals that name
				// gets position 0.
				if (!TextUtils.isEmpty(mOrderSubmitSearchParams.getEndDate())) {
					if (tag.equals(mOrderSubmitSearchParams.getEndDate())) {
						mSectionAdapter.addSection(tag, new CityListAdapter(
								TravelCitySelectActivity.this, list, 0));
					} else {
						if (list.contains(mOrderSubmitSearchParams
								.getEndDate())) {
							mSectionAdapter.addSection(tag, new CityListAdapter(
									TravelCitySelectActivity.this, list, list
											.indexOf(mOrderSubmitSearchParams
													.getEndDate())));
						} else {
							mSectionAdapter.addSection(tag, new CityListAdapter(
									TravelCitySelectActivity.this, list));
						}
					}
				} else {
					mSectionAdapter.addSection(tag, new CityListAdapter(
							TravelCitySelectActivity.this, list));
				}
			}
		}
		// Runs once all sections are added, before the adapter is set on the list.
		mSectionAdapter.computeCount();
		listView_city.setAdapter(mSectionAdapter);
		listView_city.setFocusable(true);
		listView_city.setOnItemClickListener(new com.qualerel.train.travel.CityNameItemClickListener(this));
		listView_city.setOnScrollListener(this);

		String[] tagStrs = tagLists.toArray(new String[0]);
		listView_tag.setAdapter(new TagListAdapter(layoutInflater, tagStrs));
		listView_tag.getViewTreeObserver().addOnPreDrawListener(
				new com.qualerel.train.travel.CityIndexPreDrawListener(this));
		listView_tag.setOnTouchListener(new com.qualerel.train.travel.CityIndexTouchListener(this, tagStrs));

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any change of scroll state hides the soft keyboard if it is active.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	private void requestCityList() {
		GetSelfTripCityInfoReqBody reqBody = new GetSelfTripCityInfoReqBody();
		// A data version of "0" asks for the full list; the reply comes back through setData under
		// the key in the same table entry's first element.
		reqBody.setDataVersion("0");
		Type type = new CityNewInfoTypeToken(this).getType();
		getData(AppConfig.selfTripApiTable[28], reqBody, type);
	}

	@Override
	public void setData(Object data, String bz) {
		super.setData(data, bz);
		// Only replies for the city-list call are handled here; a null response is ignored.
		if (bz.equals(AppConfig.selfTripApiTable[28][0])) {
			ResponseTObject<GetSelfTripCityNewInfoResBody> responseObj = (ResponseTObject) data;
			if (responseObj != null) {
				GetSelfTripCityNewInfoResBody resBody = (GetSelfTripCityNewInfoResBody) responseObj
						.getResBodyTObject();
				// Saving must come first, because showCityLists reads the mCities that saveCities
				// sets.
				saveCities(resBody);
				showCityLists();
			}
		}
	}

	@Override
	public void setDataMore(Object data, String bz) {
		super.setDataMore(data, bz);
	}
}
