/*
 * Keyword search screen for trips, with a text box and a two-tab pager of search history and hot
 * keywords. Typing is handled by a TextWatcher that calls requestAutoComplete. The response
 * returns through setDataMore and replaces the tab pager with a suggestion list while there are
 * suggestions. Hot keywords are requested for the city id passed in the Intent. History is read
 * from TravelKeywordDb in refreshHistory and written by saveHistory. Every way of choosing a
 * keyword ends in startSearch or searchFromHistory. Both fill a fresh DateRangeInfo and open
 * TravelListActivity with it.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.database.TravelKeywordDb;
import com.qualerel.entity.ReqBodyTravel.GetSelfTripKeywordRecommendReqBody;
import com.qualerel.entity.ReqBodyTravel.KeywordAutoCompleteReqBody;
import com.qualerel.entity.ResBodyTravel.GetSelfTripKeywordRecommendResBody;
import com.qualerel.entity.ResBodyTravel.KeywordAutoCompleteResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.TravelSearchKeyWordObjecct;
import com.qualerel.entity.Travel.TravelackwObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.model.DateRangeInfo;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TravelKeyWordSearchActivity extends MyBaseActivity implements
		OnPageChangeListener, OnClickListener, OnScrollListener {

	EditText searchInput;
	ListView historyList;
	private ListView hotKeywordList;
	ListView searchResultList;
	TextView clearHistoryText;
	private TextView historyTab;
	private TextView hotTab;
	private View historyFooterView;
	Button okButton;
	InputMethodManager inputMethodManager;
	private ViewPager tabPager;
	private View historyPage;
	private View hotPage;
	private LinearLayout errorLayout;
	private LinearLayout progressLayout;
	LinearLayout contentLayout;
	private String cityId;
	private String cityName;

	/**
	 * Display strings for the history list: the getAcSw value of each item in historyItems,
	 * rebuilt in refreshHistory.
	 */
	ArrayList<String> historyKeywords = new ArrayList<>();
	/**
	 * Display strings that run parallel to autoCompleteItems. Both are rebuilt when a suggestion
	 * response arrives.
	 */
	ArrayList<String> autoCompleteKeywords = new ArrayList<>();
	/**
	 * Set back to true after each successful suggestion response has been applied.
	 */
	boolean autoCompleteReady = true;

	ArrayList<TravelackwObject> historyItems = new ArrayList<>();
	ArrayList<TravelackwObject> autoCompleteItems = new ArrayList<>();

	/**
	 * Rebuilt fresh by each search entry point and then passed whole as the TravelSearchBundle
	 * extra.
	 */
	private DateRangeInfo searchBundle = new DateRangeInfo();
	ArrayList<View> pageViews = new ArrayList<>();
	/**
	 * Hot keyword objects and their display names. hotKeywordNames backs the hot list's
	 * ArrayAdapter.
	 */
	ArrayList<TravelSearchKeyWordObjecct> hotKeywordObjects = new ArrayList<>();
	ArrayList<String> hotKeywordNames = new ArrayList<>();

	TravelKeyWordSuggestionAdapter autoCompleteAdapter = new TravelKeyWordSuggestionAdapter(
			this);
	TextWatcher textWatcher = new TravelKeyWordSearchTextWatcher(this);

	// 初始化基本数据
	private void initialize() {
		Intent intent = getIntent();
		cityId = intent.getStringExtra("cityId");
		cityName = intent.getStringExtra("cityName");
	}

	/**
	 * 保存搜索历史记录
	 * 
	 * @param object 要保存的关键字
	 */
	private void saveHistory(TravelackwObject object) {

		// Opens the database for this one write and closes it straight after. refreshHistory uses
		// the same pattern.
		TravelKeywordDb db = new TravelKeywordDb(getApplicationContext());
		db.addKeyword(object);
		db.close();
	}

	/**
	 * 根据选中的关键字发起搜索
	 * 
	 * @param object 选中的关键字
	 * @param isShowCity 结果列表是否显示城市
	 */
	@SuppressWarnings("deprecation")
	final void searchFromHistory(TravelackwObject object, boolean isShowCity) {
		// Logs event 5010 when the history list has a footer and 5011 otherwise.
		if (historyList.getFooterViewsCount() > 0) {
			// 如果 listVIew 中显示的是搜索历史记录
			AppUtils.logEventType0(activity, 5010, null);
		} else {
			// 如果listView中显示的是提示框的内容
			AppUtils.logEventType0(activity, 5011, null);
		}

		// The fields are mapped as follows: city id to endTime, acLbId to weekday, acKw to
		// startTime and acSw to startDate. When the city id is non-empty, startTime and endDate
		// are both overwritten with acSw and the city column is turned off. For example, with city
		// id "12", acKw "a" and acSw "b", the result is startTime "b", startDate "b", endDate "b"
		// and endTime "12".
		searchBundle = new DateRangeInfo();
		if (object != null) {
			searchBundle.setEndTime(object.getAcCId());
			searchBundle.setWeekday(object.getAcLbId());
			searchBundle.setStartTime(object.getAcKw());
			searchBundle.setStartDate(object.getAcSw());

			if (!TextUtils.isEmpty(object.getAcCId())) {
				searchBundle.setStartTime(object.getAcSw());
				searchBundle.setEndDate(object.getAcSw());
				isShowCity = false;
			}
		}

		// The chosen keyword is written again through addKeyword, even when it came from the
		// history list.
		saveHistory(object);

		openResultList(isShowCity);

	}

	/**
	 * 请求联想信息
	 * 
	 * @param text 输入的关键字
	 */
	void requestAutoComplete(String text) {
		KeywordAutoCompleteReqBody mReqBody = new KeywordAutoCompleteReqBody();
		mReqBody.setKeyword(text);
		// The type token describes how the response is parsed. The result arrives in setDataMore
		// under the method name selfTripApiTable[11][0].
		Type mType = new TravelKeyWordAutoCompleteTypeToken(this).getType();
		getDataNoDialog(AppConfig.selfTripApiTable[11], mReqBody,
				mType);
	}

	final void startSearch(String keyword, boolean showCity,
			boolean isFromRecommend) {
		// The typed keyword becomes both startDate and startTime. Only searches from
		// recommendations also carry this screen's city id and name.
		searchBundle = new DateRangeInfo();
		searchBundle.setStartDate(keyword);
		searchBundle.setStartTime(keyword);
		if (isFromRecommend) {
			searchBundle.setEndTime(cityId);
			searchBundle.setEndDate(cityName);
		}

		openResultList(showCity);

	}

	private void openResultList(boolean isShowCity) {

		Intent intent = new Intent(activity, TravelListActivity.class);
		intent.putExtra("TravelSearchBundle", searchBundle);
		intent.putExtra("isShowCity", isShowCity);
		// The exclusive flag is added only when the city column is hidden. TravelListActivity
		// reads isShowCity with a default of false.
		if (!isShowCity) {
			intent.putExtra("isShowMobileExclusive", true);
		}
		startActivity(intent);
	}

	/**
	 * "1" and "2" each get their own drawable. Any other value, null included, falls through to
	 * the last one.
	 */
	final int getSearchIconForType(String acTypeId) {
		if ("1".equals(acTypeId)) {
			return R.drawable.icon_selltrip_shangjia_scenery;
		} else if ("2".equals(acTypeId)) {
			return R.drawable.icon_personal_dizhi;
		} else {
			return R.drawable.icon_scenery_search_jiudian;
		}
	}

	private void initViews() {
		setActionBarTitle("周边游搜索");
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		okButton = (Button) findViewById(R.id.btn_ok);

		historyTab = (TextView) findViewById(R.id.tv_search_history);
		hotTab = (TextView) findViewById(R.id.tv_hot_keyword);
		historyTab.setOnClickListener(this);
		hotTab.setOnClickListener(this);

		okButton.setOnClickListener(this);
		searchInput = (EditText) findViewById(R.id.et_search);
		searchInput.addTextChangedListener(textWatcher);

		searchResultList = (ListView) findViewById(R.id.lv_search_result);
		searchResultList.setAdapter(autoCompleteAdapter);
		searchResultList
				.setOnItemClickListener(new TravelKeyWordSuggestionClickListener(
						this));

		contentLayout = (LinearLayout) findViewById(R.id.ll_content);

		tabPager = (ViewPager) findViewById(R.id.view_pager);
		tabPager.setAdapter(new TravelKeyWordPagerAdapter(this));
		tabPager.setOnPageChangeListener(this);
	}

	private void initPages() {
		historyPage = layoutInflater.inflate(
				R.layout.travel_search_history_layout, null);
		hotPage = layoutInflater.inflate(R.layout.travel_hot_keyword_layout,
				null);
		pageViews.add(historyPage);
		pageViews.add(hotPage);

		historyList = (ListView) historyPage.findViewById(R.id.lv_old);
		historyList.setOnItemClickListener(new TravelKeyWordHistoryClickListener(this));
		historyList.setOnScrollListener(this);
		hotKeywordList = (ListView) hotPage.findViewById(R.id.lv_hot_keyword);
		hotKeywordList.setOnItemClickListener(new TravelKeyWordResultClickListener(this));
		hotKeywordList.setOnScrollListener(this);
		// The adapter starts over the empty name list, and the hot keyword response replaces it.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.list_item_travel_hot_keyword, R.id.tv_travel_keyword,
				hotKeywordNames);
		hotKeywordList.setAdapter(adapter);
		// The error and progress views live inside the hot keyword page, so the response handlers
		// switch them together with the hot list.
		errorLayout = (LinearLayout) hotPage.findViewById(R.id.ll_err);
		progressLayout = (LinearLayout) hotPage
				.findViewById(R.id.ll_progress_bar);
	}

	final void refreshHistory() {
		TravelKeywordDb db = new TravelKeywordDb(getApplicationContext());
		historyItems = db.getKeywords();
		db.close();

		// The old footer is removed first so the list never holds more than one footer.
		if (historyList.getFooterViewsCount() > 0) {
			historyList.removeFooterView(historyFooterView);
		}
		
		historyFooterView = layoutInflater.inflate(
				R.layout.travel_historylist_footer, null);
		
		clearHistoryText = (TextView) historyFooterView
				.findViewById(R.id.tv_history);
		
		// An empty history shows plain text with no icon and no click listener. A non-empty
		// history gets the rubbish icon and a listener that clears the history.
		if (historyItems.size() == 0) {
			clearHistoryText.setText("无搜索历史");
			clearHistoryText.setCompoundDrawables(null, null, null, null);
		} else {
			clearHistoryText.setText("清除搜索历史");

			Drawable drawable = getResources().getDrawable(
					R.drawable.icon_rubbish);
			// setCompoundDrawables draws with the drawable's own bounds, so they are set here to
			// its minimum size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			clearHistoryText.setCompoundDrawables(drawable, null, null, null);
			historyFooterView.setOnClickListener(new TravelKeyWordClearListener(this));
		}

		clearHistoryText.setTextSize(18);
		clearHistoryText.setTextColor(getResources().getColor(
				R.color.c_tcolor_dark_grey));
		clearHistoryText.setGravity(Gravity.CENTER);
		// The footer is added before setAdapter, because older Android versions reject
		// addFooterView after an adapter is set.
		historyList.addFooterView(historyFooterView);

		historyKeywords.clear();
		for (int i = 0; i < historyItems.size(); i++) {
			historyKeywords.add(historyItems.get(i).getAcSw());
		}

		// A new adapter is built on every refresh, after historyKeywords has been refilled.
		historyList.setAdapter(new TravelHotKeywordAdapter(this));

	}

	private void requestHotKeywords() {
		GetSelfTripKeywordRecommendReqBody mReqBody = new GetSelfTripKeywordRecommendReqBody();
		mReqBody.setCityId(cityId);
		Type mType = new TravelKeyWordRecommendTypeToken(this).getType();
		// The response is matched by selfTripApiTable[33][0] in both setDataMore and
		// setErrDataMore.
		getDataNoDialog(AppConfig.selfTripApiTable[33],
				mReqBody, mType, RequestMode.NO_DIALOG);
	}

	@Override
	public void onClick(View v) {
		// A non-empty input is saved as a keyword with acKw and acSw both set to the text. It is
		// then searched with the city column shown and no recommended city. The tab clicks only
		// move the pager, and onPageSelected does the styling.
		if (v == okButton) {
			if (!TextUtils.isEmpty(searchInput.getText().toString())) {
				TravelackwObject obj = new TravelackwObject();
				obj.setAcKw(searchInput.getText().toString());
				obj.setAcSw(searchInput.getText().toString());
				saveHistory(obj);
				startSearch(searchInput.getText().toString(), true, false);
			}
		} else if (v == hotTab) {
			AppUtils.logEventType2(this, 5093, null);
			tabPager.setCurrentItem(1);
		} else if (v == historyTab) {
			AppUtils.logEventType2(this, 5092, null);
			tabPager.setCurrentItem(0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_keyword_search_layout);
		setCanFlip(false);
		// 取传递数据
		initialize();
		// The pages are made before initViews hands the pager its adapter, which counts them then.
		initPages();
		initViews();
		requestHotKeywords();
		// The hot keyword request goes out asynchronously, so history is filled while it is still
		// pending.
		refreshHistory();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@SuppressWarnings("deprecation")
	@Override
	public void onPageSelected(int position) {

		// Both tabs use the same left pressed drawable when selected. The unselected tab loses its
		// background and gets grey text.
		if (position == 0) {
			// 历史
			historyTab.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.btn_threeqiehuan_left_down));
			hotTab.setBackgroundDrawable(null);
			historyTab.setTextColor(getResources().getColor(R.color.white));
			hotTab.setTextColor(getResources().getColor(
					R.color.c_tcolor_dark_grey));

		} else {
			// 热词
			hotTab.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.btn_threeqiehuan_left_down));
			historyTab.setBackgroundDrawable(null);
			hotTab.setTextColor(getResources().getColor(R.color.white));
			historyTab.setTextColor(getResources().getColor(
					R.color.c_tcolor_dark_grey));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sets the shared city mode to 1 every time this screen returns to the front.
		AppConfig.cityMode = 1;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Scrolling the history or hot list hides the soft keyboard if the input method is active.
		if (inputMethodManager.isActive())
			inputMethodManager.hideSoftInputFromWindow(
					searchInput.getWindowToken(), 0);

	}

	@SuppressWarnings("deprecation")
	@Override
	public void setDataMore(Object response, String methodType) {
		super.setDataMore(response, methodType);
		if (methodType.equals(AppConfig.selfTripApiTable[11][0])) {

			KeywordAutoCompleteResBody res = (KeywordAutoCompleteResBody) ((ResponseTObject<?>) response)
					.getResBodyTObject();

			// The suggestions are stored before the empty-input check. If the box was cleared
			// meanwhile, the visible list and layout stay as they are.
			autoCompleteItems = res.getAckwList();
			if ("".equals(searchInput.getText().toString())) {
				return;
			}
			if (autoCompleteKeywords != null) {
				autoCompleteKeywords.clear();
			}
			for (int i = 0; i < autoCompleteItems.size(); i++) {
				autoCompleteKeywords
						.add(autoCompleteItems.get(i).getAcSw());
			}

			// The suggestion list takes the place of the tab content only while it has entries.
			// Otherwise the tabs show again.
			if (autoCompleteKeywords != null && !autoCompleteKeywords.isEmpty()) {
				searchResultList.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
			} else {
				searchResultList.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}

			autoCompleteAdapter.notifyDataSetChanged();
			autoCompleteReady = true;

		} else if (AppConfig.selfTripApiTable[33][0]
				.equals(methodType)) {
			// A null response leaves the progress view showing.
			ResponseTObject<?> resData = (ResponseTObject<?>) response;
			if (resData != null) {
				GetSelfTripKeywordRecommendResBody resBody = (GetSelfTripKeywordRecommendResBody) resData
						.getResBodyTObject();
				hotKeywordObjects = resBody.getKeywordRecommendList();
				
				for (int i = 0; i < hotKeywordObjects.size(); i++) {
					hotKeywordNames.add(hotKeywordObjects.get(i)
							.getMenuConciseContent());
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						R.layout.list_item_travel_hot_keyword,
						R.id.tv_travel_keyword, hotKeywordNames);
				hotKeywordList.setAdapter(adapter);
				// A successful response shows the hot list and hides both the error and progress
				// views.
				hotKeywordList.setVisibility(View.VISIBLE);
				errorLayout.setVisibility(View.GONE);
				progressLayout.setVisibility(View.GONE);
			}

		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject rspHeader, String methodType) {
		super.setErrDataMore(rspHeader, methodType);

		if (AppConfig.selfTripApiTable[33][0]
				.equals(methodType)) {
			// A failed hot keyword request swaps the progress view and the list for the error
			// layout.
			progressLayout.setVisibility(View.GONE);
			hotKeywordList.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		} else if (methodType
				.equals(AppConfig.selfTripApiTable[11][0])) {
			// A failed suggestion request empties both suggestion lists and brings the tab content
			// back.
			autoCompleteItems.clear();
			autoCompleteKeywords.clear();
			autoCompleteAdapter.notifyDataSetChanged();
			searchResultList.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
		}
	}
}
