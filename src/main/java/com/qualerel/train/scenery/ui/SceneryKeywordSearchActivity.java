/*
 * Runs a scenic-spot keyword search screen: typing in the search box drives autocomplete requests,
 * and a two-page pager switches between saved search history and server-supplied hot keywords. A
 * search-button tap trims the text, saves it to the persistent history, then opens the scenery
 * list, adding city extras when the keyword matches a city in the local database. Helper
 * listeners, adapters, type tokens and callbacks are all built with this activity, and several
 * fields are package-visible so those helpers can reach them. onCreate must locate the views
 * before listeners and adapters are attached to them.
 */
package com.qualerel.train.scenery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.database.SceneryCityDatabase;
import com.qualerel.entity.ReqBodyScenery.GetSceneryNameAutocompleteReqBody;
import com.qualerel.entity.ReqBodyScenery.SceneryHotKeyReqBody;
import com.qualerel.entity.Scenery.AutoSceneryNameObject;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.SceneryCityObject;
import com.qualerel.entity.Scenery.SceneryCorrectObject;
import com.qualerel.entity.Scenery.SceneryHotKey;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.FixedViewPager;
import com.qualerel.train.scenery.SceneryDetailActivity;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.SearchHistory;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Acts as its own page-change and click listener, so the pager tab headers and the search button
 * all end up in onPageSelected and onClick.
 */
public class SceneryKeywordSearchActivity extends MyBaseActivity<Object, Object> implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private TextView hotKeyNavigation, historyNavigation;
    /**
     * Built during field initialisation, before onCreate, so it holds only the activity reference
     * until searchEditText exists and registers it in bindListeners.
     */
    TextWatcher searchTextWatcher = new KeywordSearchTextWatcher(this);
    LinearLayout contentLayout;
    EditText searchEditText;
    Button searchButton;
    ListView searchResultListView;
    SearchHistoryAdapter historyAdapter;
    SuggestionAdapter searchResultAdapter = new SuggestionAdapter(this);
    private FixedViewPager viewPager;
    /**
     * Page order matters: index 0 is the history list and index 1 the hot-key list, the same
     * indices onClick and updateTabStyle use.
     */
    ArrayList<View> pageViews = new ArrayList<View>();
    protected ArrayList<SceneryHotKey> hotKeyList = new ArrayList<SceneryHotKey>();
    HotKeyAdapter hotKeyAdapter = new HotKeyAdapter(this);
    ArrayList<String> historyKeys;
    /**
     * History is read and written under the name "oldSearchKeys"; each read in this class passes
     * the activity as context.
     */
    SearchHistory searchHistoryStore = new SearchHistory("oldSearchKeys");
    private InputMethodManager inputMethodManager;
    private AdapterView.OnItemClickListener searchResultClickListener = new AutocompleteItemClickListener(this);
    private AdapterView.OnItemClickListener historyItemClickListener = new SearchHistoryItemClickListener(this);
    private AdapterView.OnItemClickListener hotKeyItemClickListener = new HotKeyClickListener(this);
    private ListView historyListView;
    private ListView hotKeyListView;
    private RelativeLayout historyFooterView;
    /**
     * Package-visible so the autocomplete helpers built with this activity can reach these lists.
     */
    ArrayList<AutoSceneryNameObject> autoNameList = new ArrayList<AutoSceneryNameObject>();
    ArrayList<SceneryCorrectObject> correctList = new ArrayList<SceneryCorrectObject>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order below is required: initialize finds every view, bindListeners and setupLists
        // then dereference them, and setupLists also needs the footer inflated in initialize.
        setContentView(R.layout.activity_scenery_keyword_search);
        setCanFlip(false);
        setActionBarTitle("景点搜索");
        initialize();
        bindListeners();
        setupLists();
        requestHotKeys();
        // Fetched last; onClick relies on it, and clicks cannot arrive until onCreate returns.
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void initialize() {
        viewPager = (FixedViewPager) getView(R.id.viewPager);
        historyNavigation = (TextView) getView(R.id.historyNavigationTV);
        hotKeyNavigation = (TextView) getView(R.id.hotkeyNavigationTV);
        contentLayout = (LinearLayout) getView(R.id.contentLL);
        searchEditText = (EditText) getView(R.id.searchEditText);
        searchButton = (Button) getView(R.id.searchButton);
        searchResultListView = (ListView) getView(R.id.searchResultListView);
        searchResultListView.setAdapter(searchResultAdapter);
        // Both pager pages are plain ListViews created in code rather than inflated from a layout.
        historyListView = new ListView(mContext);
        // A zero cache colour hint keeps the list background transparent while it scrolls instead
        // of drawing a solid colour.
        historyListView.setCacheColorHint(0);
        historyListView.setOnItemClickListener(historyItemClickListener);
        pageViews.add(historyListView);
        hotKeyListView = new ListView(mContext);
        hotKeyListView.setOnItemClickListener(hotKeyItemClickListener);
        hotKeyListView.setCacheColorHint(0);
        pageViews.add(hotKeyListView);
        // Inflated without a parent; it holds the clear TextView whose text setClearButtonText
        // changes.
        historyFooterView = (RelativeLayout) layoutInflater.inflate(R.layout.footer_scenery_search_history, null);
    }

    private void bindListeners() {
        searchButton.setOnClickListener(this);
        searchEditText.addTextChangedListener(searchTextWatcher);
        searchResultListView.setOnItemClickListener(searchResultClickListener);
        historyNavigation.setOnClickListener(this);
        hotKeyNavigation.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
    }

    private void setupLists() {
        // The footer label depends on whether stored history exists, e.g. an empty store shows the
        // "no history" text.
        historyKeys = searchHistoryStore.getHistoryList(activity);
        if (historyKeys.size() > 0) {
            setClearButtonText("清除搜索历史");
        } else {
            setClearButtonText("暂无搜索历史");
        }
        historyAdapter = new SearchHistoryAdapter(this);
        // The footer is added before setAdapter, which older Android list views require.
        historyListView.addFooterView(historyFooterView);
        historyListView.setAdapter(historyAdapter);
        hotKeyListView.setAdapter(hotKeyAdapter);
        viewPager.setAdapter(new SearchPagerAdapter(this));
    }

    private void requestHotKeys() {
        final SceneryHotKeyReqBody args = new SceneryHotKeyReqBody();
        Type type = new HotKeyTypeToken(this).getType();
        // The reply is parsed into the type described by the token and handed to HotKeyCallback;
        // table entry 36 selects the endpoint.
        TCRequest(AppConfig.sceneryApiTable[36], args, type, new HotKeyCallback(this));
    }

    /**
     * Only 0 highlights the history tab; any other index, such as 1, highlights hot keys and
     * resets the history tab.
     */
    private void updateTabStyle(int tabIndex) {
        if (tabIndex == 0) {
            historyNavigation.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_threeqiehuan_left_down));
            historyNavigation.setTextColor(getResources().getColor(R.color.white));
            hotKeyNavigation.setBackgroundDrawable(null);
            hotKeyNavigation.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
        } else {
            hotKeyNavigation.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_threeqiehuan_right_down));
            hotKeyNavigation.setTextColor(getResources().getColor(R.color.white));
            historyNavigation.setBackgroundDrawable(null);
            historyNavigation.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int id) {
        // Keeps the tab headers in step when the user swipes pages instead of tapping them.
        updateTabStyle(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.historyNavigationTV:
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                AppUtils.logEventType0(activity, 4012, null);
                // Selecting the page alone does not restyle the tabs reliably, so the style is
                // also set directly here.
                viewPager.setCurrentItem(0);
                updateTabStyle(0);
                break;
            case R.id.hotkeyNavigationTV:
                AppUtils.logEventType0(activity, 4014, null);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                viewPager.setCurrentItem(1);
                updateTabStyle(1);
                break;
            case R.id.searchButton:
                AppUtils.logEventType0(activity, 4013, null);
                // Whitespace-only input such as "   " trims to length 0 and does nothing;
                // otherwise the same trimmed text is saved before the list opens.
                if (searchEditText.getText().toString().trim().length() > 0) {
                    EmptyUtil.ignore("SceneryKeywordSearchActivity", "search");
                    saveSearchKey(searchEditText.getText().toString().trim());
                    openSceneryList(searchEditText.getText().toString().trim());
                }
                break;
        }
    }

    final void openSceneryDetail(String sceneryName, String sceneryId) {
        // Only id and name are filled, with an empty image path, so the detail screen receives a
        // minimal Scenery under "sceneryObject".
        final Intent intent = new Intent(mContext, SceneryDetailActivity.class);
        final Scenery scenery = new Scenery();
        scenery.setSceneryId(sceneryId);
        scenery.setSceneryName(sceneryName);
        scenery.setImgPath("");
        intent.putExtra("sceneryObject", scenery);
        startActivity(intent);
    }
    
    final void openSceneryList(String sceneryName) {
        // The keyword is tried as a city name; if "Hangzhou" matches a city row, the list opens
        // with that city's name and id plus the keyword.
        final SceneryCityObject city = findCityByName(sceneryName);
        final Intent intent = new Intent(mContext, SceneryListActivity.class);
        // mSceneryName is sent in both branches; only the city extras depend on the lookup.
        if (city!=null){
        	intent.putExtra("mCityName", city.getCityName());
        	intent.putExtra("mCityId", city.getCityId());
            intent.putExtra("mSceneryName",sceneryName);
        }else{
            intent.putExtra("mSceneryName",sceneryName);
        }
        startActivity(intent);
    }


    private SceneryCityObject findCityByName(String cityName){
    	// A new database helper is opened for each lookup and closed before returning, so no
    	// connection outlives the call.
    	SceneryCityDatabase mSCDatabase = new SceneryCityDatabase(activity);
        SceneryCityObject city = mSCDatabase.findCityByName(cityName);
        mSCDatabase.close();
        return city;
    }

    final void saveSearchKey(String key) {
        // After adding, the list is reloaded from the store so historyKeys reflects whatever order
        // or de-duplication the store applies.
        searchHistoryStore.addHistory(activity, key);
        historyKeys = searchHistoryStore.getHistoryList(activity);
        historyAdapter.notifyDataSetChanged();
        // History is now non-empty, so the footer switches to the clear label.
        setClearButtonText("清除搜索历史");
    }

    void requestAutoComplete(CharSequence keyword) {
        final GetSceneryNameAutocompleteReqBody args = new GetSceneryNameAutocompleteReqBody();
        // The keyword is copied to a String, so later edits to the text buffer do not change the
        // request.
        args.setKeyWord(keyword.toString());
        Type type = new AutocompleteTypeToken(this).getType();
        // Table entry 16 selects the autocomplete endpoint; AutocompleteCallback receives the
        // response parsed with the token's type.
        TCRequest(AppConfig.sceneryApiTable[16], args, type, new AutocompleteCallback(this));
    }

    /**
     * Looks the clear view up inside the footer on every call rather than caching it.
     */
    void setClearButtonText(String s) {
        ((TextView) historyFooterView.findViewById(R.id.clear)).setText(s);
    }

    @Override
    public void onBackPressed() {
        // The event is logged before the default back handling, which may finish the activity.
        AppUtils.logEventType0(activity, 4021, null);
        super.onBackPressed();
    }

}
