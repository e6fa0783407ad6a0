/*
 * Lets the user pick a vacation destination, either from hot-destination groups or by keyword
 * search. onCreate builds the main-page intent, reads the departure city from the extras, binds
 * the views, requests the city groups, and loads the search history from the local keyword
 * database. The group reply becomes a CitySelectLayout that carries the main-page intent. Typing
 * drives auto-complete requests through helper listeners, and their results replace the items of
 * the history list. The list, its footer and suggestionNames are shared between history and search
 * results.
 */
package com.qualerel.train.vacation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.database.HolidayKeywordDb;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.reqbodyvacation.GetHolidayCityTagReqBody;
import com.qualerel.entity.reqbodyvacation.GetHolidayNameAutoCompleteReqBody;
import com.qualerel.entity.resbodyvacation.GetHolidayCityObject;
import com.qualerel.entity.resbodyvacation.GetHolidayCityTagObject;
import com.qualerel.entity.resbodyvacation.GetHolidayCityTagResBody;
import com.qualerel.entity.resbodyvacation.GetHolidayNameAutoCompleteResBody;
import com.qualerel.entity.resbodyvacation.HolidayKeywordObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 假期选择目的地页面
 */
public class VacationCitySelectActivity extends MyBaseActivity implements View.OnClickListener, AbsListView.OnScrollListener{

	private LinearLayout cityContainer;// 热门目的地信息，包括定位
	AutoCompleteTextView searchInput;// 搜索输入框
	/**
	 * Set back to true each time search results are shown.
	 */
	boolean searchReady = true;
	ListView historyList;// 搜索历史
	private ArrayList<String> suggestionNames = new ArrayList<String>();// 搜索结果
	InputMethodManager inputMethodManager;
	TextView footerView;// 查询无结果或清除历史
	ArrayList<HolidayKeywordObject> keywordList = new ArrayList<HolidayKeywordObject>();

	Intent mainIntent;
	/**
	 * These defaults are overwritten in initialize by the intent extras, which are null when
	 * absent.
	 */
	private String leaveCity = "上海";// 默认上海
	private String leaveCityId = "321";// 默认上海
	private TextWatcher textWatcher = new CitySearchTextWatcher(this);

	private void initialize() {
		Intent intent = this.getIntent();
		leaveCity = intent.getStringExtra("leaveCity");
		leaveCityId = intent.getStringExtra("leaveCityId");
	};

	/**
	 * 显示城市列表
	 * 
	 * @param body
	 */
	private void showCityTags(GetHolidayCityTagResBody body) {
		// Each tag name becomes both a side-list entry and a map key, in response order. Two tags
		// with the same name share one map entry that keeps the later city list, while both names
		// stay in the tag array.
		ArrayList<GetHolidayCityTagObject> list = body.getCtl();
		// 包含的城市集合与对应的tag的标签集合
		LinkedHashMap<String, ArrayList<String>> cityGroups = new LinkedHashMap<String, ArrayList<String>>();
		// 每个tag对应的标签
		String[] tagNames = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			GetHolidayCityTagObject tag = list.get(i);
			tagNames[i] = tag.getCtName();
			ArrayList<GetHolidayCityObject> cl = tag.getCil();
			// 某个tag对应的cityList
			ArrayList<String> cityNames = new ArrayList<String>();
			for (GetHolidayCityObject city : cl) {
				cityNames.add(city.getsName());
			}
			cityGroups.put(tagNames[i], cityNames);
		}
		// Marks the main-page intent before the layout receives it. The empty selected city means
		// no group preselects a city.
		mainIntent.putExtra("activity_tag", "citySelect_vacation");
		CitySelectLayout vGroup = new CitySelectLayout(this, tagNames,
				cityGroups, "", mainIntent);
		// Each successful reply adds another layout, and the container is not cleared first.
		cityContainer.addView(vGroup);
	}

	/**
	 * 根据关键字，获取自动补全的信息
	 * 
	 * @param wordsToAutoComplete
	 *            关键字
	 */
	void requestAutoComplete(String wordsToAutoComplete) {
		GetHolidayNameAutoCompleteReqBody reqBody = new GetHolidayNameAutoCompleteReqBody();
		reqBody.setDest(wordsToAutoComplete);// 关键字
		reqBody.setFirstSel("0");
		reqBody.setSrcCityId(leaveCityId);// 出发地id
		Type type = new SuggestTypeToken(this).getType();
		// Sent without a loading dialog. Replies for row 12 are handled in setDataMore and
		// setErrDataMore.
		getDataNoDialog(AppConfig.holidayApiTable[12], reqBody, type);
	}

	/**
	 * 获取热门目的地
	 */
	private void requestCityTags() {
		GetHolidayCityTagReqBody reqBody = new GetHolidayCityTagReqBody();
		reqBody.setCityId(leaveCityId);
		Type type = new GetHolidayCityTagTypeToken(this).getType();
		// Shows a loading message. The reply is matched against row 7's first entry in setData or
		// setErrData.
		getData(AppConfig.holidayApiTable[7], reqBody, type,
				R.string.loading_vacation_city, RequestMode.DEFAULT);
	}

	private void initViews() {
		/*******************************Header*******************************/
		setActionBarTitle("选择目的地");
		/*******************************Header*******************************/
		// 添加热门城市tag
		cityContainer = (LinearLayout) findViewById(R.id.ll_city);

		searchInput = (AutoCompleteTextView) findViewById(R.id.atv_search);
		searchInput.setOnClickListener(this);
		// Sets the dropdown threshold to one typed character.
		searchInput.setThreshold(1);
		searchInput.addTextChangedListener(textWatcher);
		historyList = (ListView) findViewById(R.id.lv_old);
		historyList.setOnItemClickListener(new HistoryItemClickListener(this));
		historyList.setOnScrollListener(this);

		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		footerView = (TextView) layoutInflater.inflate(
				R.layout.list_footer_text, null);
		// The footer is added once here and reused for history messages and search-result
		// messages.
		historyList.addFooterView(footerView);
		searchInput
				.setOnEditorActionListener(new CitySearchEditorActionListener(
						this));
	}

	/**
	 * 刷新历史记录
	 */
	final void refreshHistory() {
		// Reads the keywords and closes the database before touching any view.
		HolidayKeywordDb db = new HolidayKeywordDb(getApplicationContext());
		keywordList = db.getKeywords();
		db.close();

		// Whichever branch runs here, the footer is made visible again further down.
		if (historyList.getFooterViewsCount() > 0) {
			footerView.setVisibility(View.GONE);
		} else {
			footerView.setVisibility(View.VISIBLE);
		}
		// With no history the footer is a plain label. Otherwise it becomes a clickable entry that
		// clears the history.
		if (keywordList.size() == 0) {
			footerView.setText("无搜索历史");
			footerView.setClickable(false);
		} else {
			footerView.setText("清除搜索历史");
			footerView.setTextColor(getResources().getColor(R.color.lightgray2));
			footerView.setClickable(true);
			footerView
					.setOnClickListener(new ClearHistoryClickListener(this));
		}
		footerView.setTextSize(18);
		footerView.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		footerView.setVisibility(View.VISIBLE);

		// suggestionNames is shared with search results, so loading history replaces any results
		// on screen.
		suggestionNames.clear();
		for (int i = 0; i < keywordList.size(); i++) {
			suggestionNames.add(keywordList.get(i).getShowName());
		}
		historyList.setAdapter(new ArrayAdapter<String>(
				VacationCitySelectActivity.this,
				R.layout.list_scenery_search_item, R.id.list_search_item,
				suggestionNames));
	}

	@Override
	public void onBackPressed() {
		// Back first hides the history or result list. It leaves the page only when the list is
		// already hidden.
		if (historyList.getVisibility() == View.VISIBLE) {
			historyList.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
    public void onClick(View view) {
		 if (view.getId() == searchInput.getId()) {// 搜索输入框
			 AppUtils.logEventType0(this, 6010, null);
	            historyList.setVisibility(View.VISIBLE);
	        } 
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_city_select);
		mainIntent = new Intent(this, VacationMainFragmentActivity.class);

		initialize();
		initViews();
		requestCityTags();
		refreshHistory();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any change in scroll state hides the keyboard from the search field.
		if (inputMethodManager.isActive()) {
			inputMethodManager.hideSoftInputFromWindow(
					searchInput.getWindowToken(), 0);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setData(Object result, String method) {
		super.setData(result, method);
		// 热门目的地
		if (method.equals(AppConfig.holidayApiTable[7][0])) {
			// 服务端接口
			GetHolidayCityTagResBody body = ((ResponseTObject<GetHolidayCityTagResBody>) result).getResponse()
					.getBody();
			showCityTags(body);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
    public void setDataMore(Object result, String method) {
		super.setDataMore(result, method);
		//搜索城市
		if(method.equals(AppConfig.holidayApiTable[12][0])){
			GetHolidayNameAutoCompleteResBody responseBody = ((ResponseTObject<GetHolidayNameAutoCompleteResBody>)result)
            .getResBodyTObject();
            keywordList = responseBody.getHolidayKeywordList();
            // Results are shown only while the field has text. When it is empty, the list and
            // searchReady stay unchanged, though keywordList has already been replaced.
            if (!"".equals(searchInput.getText().toString())) {  
                suggestionNames.clear();      
                for (int i = 0; i < keywordList.size(); i++){
                    suggestionNames.add(keywordList.get(i).getShowName());
                }
                // Matches hide the footer. No matches turn it into a non-clickable "no result"
                // label.
                if (suggestionNames.size() > 0) {
                	footerView.setVisibility(View.GONE);
                } else {
                	footerView.setText("查无结果");
                	footerView.setClickable(false);
                	footerView.setVisibility(View.VISIBLE);
                }
                historyList.setAdapter(new ArrayAdapter<String>(VacationCitySelectActivity.this,
                        R.layout.list_scenery_search_item, R.id.list_search_item,
                        suggestionNames));
                searchReady = true;
            }
        }
	}

	@Override
    public void setErrData(ResponseHeaderObject errHeader, String method) {
		super.setErrData(errHeader, method);
		//热门目的地
		if (method.equals(AppConfig.holidayApiTable[7][0])) {
			ToastUtil.show("获取热门目的地信息失败，请稍后再试",
					VacationCitySelectActivity.this);
		}		
	}
	
	@Override
    public void setErrDataMore(ResponseHeaderObject errHeader, String method) {
		super.setErrDataMore(errHeader, method);
		//搜索城市
		if (method.equals(AppConfig.holidayApiTable[12][0])) {
			// A failed search shows the same no-result footer and leaves the list as it was.
			footerView.setText("查无结果");
        	footerView.setClickable(false);
        	footerView.setVisibility(View.VISIBLE);
		}				
	}	
}
