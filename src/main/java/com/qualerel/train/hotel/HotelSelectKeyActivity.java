/*
 * Lets the user pick a hotel search keyword. Typing in the action-bar field asks the server for
 * location or hotel-name suggestions, and tapping a keyword type loads its tags and opens one of
 * two detail screens. Confirming returns the typed text as the chosen keyword. Server replies come
 * back through setData, setDataMore and setErrDataMore, which dispatch on the action string of the
 * API table entry. Tag lists are kept in two maps keyed by keyword type id; on destroy, these maps
 * and the keyword list go into static soft references, and the next instance reuses them when the
 * city and small-city ids match. Up to five typed keywords are kept as history in a private file,
 * which is read in onCreate and rewritten on confirm and on back.
 */
package com.qualerel.train.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelSearchKeyword;
import com.qualerel.entity.ReqBodyHotel.GetHotelSearchKeywordReqBody;
import com.qualerel.entity.ReqBodyHotel.GetHotelSearchTypeReqBody;
import com.qualerel.entity.ReqBodyHotel.NewGetHotelLocationAutoCompleteReqBody;
import com.qualerel.entity.ReqBodyHotel.NewGetHotelNameAutoCompleteReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelSearchKeywordResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody;
import com.qualerel.entity.ResBodyHotel.NewGetHotelLocationAutoCompleteResBody;
import com.qualerel.entity.ResBodyHotel.NewGetHotelNameAutoCompleteResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.SoftReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class HotelSelectKeyActivity extends
        MyBaseActivity<Object, Object> implements TextWatcher,
        OnClickListener, OnItemClickListener {

    /**
     * 商圈的编号
     */
    public static final String BUSINESS_AREA_SEARCHKEYWORD_ID = "4";
    /**
     * 品牌搜索类型编号
     */
    public static final String BRAND_SEARCHKEYWORD_ID = "6";
    /**
     * Shows either the saved history or auto-complete results, depending on the mode set on
     * historyAdapter, and its footer view clears the history.
     */
    ListView keywordListView;
    private TagListAdapter historyAdapter;
    /**
     * Newest entry first: confirm inserts at index 0, and saveHistory drops entries from the end
     * until at most five remain.
     */
    ArrayList<GetHotelSearchTypeResBody.TagInfo> historyKeywords = new ArrayList<>();
    String cityId;
    private String ctype;
    private String smallCityId;
    ArrayList<HotelSearchKeyword> searchKeywords;
    HotelSearchOptions keyOptions;
    private EditText keywordEdit;
    private ImageButton deleteButton;
    RelativeLayout historyLayout;
    /**
     * Flat tag lists keyed by keyword type id, with the business-area list stored under "7". Every
     * put stores a non-null list, so a containsKey hit always yields a list.
     */
    HashMap<String, ArrayList<GetHotelSearchTypeResBody.TagInfo>> tagInfoMap = new HashMap<String, ArrayList<GetHotelSearchTypeResBody.TagInfo>>();
    /**
     * Grouped tag lists keyed by keyword type id, filled from replies that carry alltagsList
     * instead of tagInfoList.
     */
    private HashMap<String, ArrayList<GetHotelSearchTypeResBody.Tags>> tagsMap = new HashMap<String, ArrayList<GetHotelSearchTypeResBody.Tags>>();

    /**
     * Ids the static caches belong to. They are set only when initialize finds that they differ
     * from the intent's ids, so a cityId filled in later from a reply is not recorded here.
     */
    private static String cachedCityId;
    private static String cachedSmallCityId;
    /**
     * Written in onDestroy and read in initialize. As soft references they can be cleared by the
     * garbage collector, and initialize then falls back to a network request.
     */
    private static SoftReference<HashMap<String, ArrayList<GetHotelSearchTypeResBody.TagInfo>>> tagInfoCache;
    private static SoftReference<HashMap<String, ArrayList<GetHotelSearchTypeResBody.Tags>>> typeTagsCache;
    private static SoftReference<ArrayList<HotelSearchKeyword>> keywordCache;
    private ListView keySelectListView;
    private ListView businessAreaListView;
    private View historyFootView;
    private TextView locationTab;

    private TextView hotelNameTab;
    private final int locationSearchMode = 1;
    private final int hotelNameSearchMode = 0;
    /**
     * Starts in location mode. The tab clicks switch it, and onTextChanged picks the request from
     * it.
     */
    private int searchMode = 1;

    /**
     * Latest suggestions from either auto-complete request; set to null after an auto-complete
     * error.
     */
    ArrayList<GetHotelSearchTypeResBody.TagInfo> autoCompleteTags;
    /**
     * Name and id of the keyword type last tapped in the main list. onItemClick sets them before
     * any request, so the later reply and the detail screens both use them.
     */
    private String title;
    private String typeId;
    private Button confirmButton;

    /**
     * Reads the city, ctype, small-city id and current options from the intent, wires the views,
     * and decides for each data set whether the static caches can be reused.
     */
    private void initialize() {
        setActionBarTitle("关键字");
        Intent intent = getIntent();
        cityId = intent.getStringExtra("cityId");
        ctype = intent.getStringExtra("ctype");
        keyOptions = (HotelSearchOptions) intent.getSerializableExtra("keyOptions");
        smallCityId = intent.getStringExtra("smallcityid");

        confirmButton = (Button) findViewById(R.id.hotel_select_key_keyword_confirm);
        findViewById(R.id.hotel_actionbar).setOnClickListener(this);
        historyFootView = getLayoutInflater().inflate(R.layout.hotel_search_keyword_history_footview, null);
        LinearLayout linearLayout = (LinearLayout) historyFootView.findViewById(R.id.hotel_search_keyword_history_footview_parent);
        linearLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        keySelectListView = (ListView) findViewById(R.id.key_select_lv);
        keySelectListView.setOnItemClickListener(this);
        keywordListView = (ListView) findViewById(R.id.hotel_select_key_keyword_listview);
        keywordListView.setOnItemClickListener(new HotelTagClickListener(this));

        // Caches are reused only when both ids are non-null and equal to the cached ones;
        // otherwise everything is fetched again. For example, reopening with the same cityId but a
        // null smallCityId takes the else branch.
        if (cityId != null && cityId.equals(cachedCityId)
                && smallCityId != null && smallCityId.equals(cachedSmallCityId)) {
            if (tagInfoCache != null && tagInfoCache.get() != null) {
                tagInfoMap = tagInfoCache.get();
                ArrayList<GetHotelSearchTypeResBody.TagInfo> hotAreas = tagInfoMap
                        .get("7");
                // When ctype is "2" the business-area list is neither shown nor loaded.
                if (!"2".equals(ctype)) {
                    if (hotAreas != null) {
                        showBusinessAreas(hotAreas);
                    } else {
                        // The map survived but holds no business areas yet, so only that list is
                        // loaded, without a dialog.
                        loadSearchTypes("7", false);
                    }
                }

            } else if (!"2".equals(ctype)) {
                loadSearchTypes("7", false);
            }

            if (typeTagsCache != null && typeTagsCache.get() != null) {
                tagsMap = typeTagsCache.get();
            }

            if (keywordCache != null && keywordCache.get() != null) {
                searchKeywords = keywordCache.get();
                keySelectListView.setAdapter(new HotelKeywordAdapter(this, this));
                findViewById(R.id.key_select_key_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.hotel_select_key_allarea).setVisibility(
                        View.VISIBLE);
            } else {
                // The keyword types were collected, so they are requested again with a loading
                // dialog.
                requestSearchKeywords();
            }

        } else {
            requestSearchKeywords();
            if (!"2".equals(ctype)) {
                loadSearchTypes("7", false);
            }
            // Recorded now, before any reply arrives, so the caches written in onDestroy are
            // tagged with this instance's ids.
            cachedCityId = cityId;
            cachedSmallCityId = smallCityId;
        }

        View actionBarView = getmActionBar().getCustomView();
        keywordEdit = (EditText) actionBarView
                .findViewById(R.id.hotel_select_key_keyword);
        keywordEdit.setOnTouchListener(new ShowOverlayTouchListener(this));

        deleteButton = (ImageButton) actionBarView
                .findViewById(R.id.hotel_select_key_keyword_delete);
        deleteButton.setOnClickListener(this);
        // Prefills the previously chosen keyword, so keyOptions must be in the intent. This runs
        // before addTextChangedListener, so it fires no auto-complete request and never reaches
        // historyAdapter, which onCreate only creates after initialize returns.
        if (keyOptions.tagName != null) {
            keywordEdit.setText(keyOptions.tagName);
            keywordEdit.setSelection(keyOptions.tagName.length());
            deleteButton.setVisibility(View.VISIBLE);
        }
        keywordEdit.addTextChangedListener(this);
        historyLayout = (RelativeLayout) findViewById(R.id.hotel_select_key_history_layout);
        historyLayout.setOnTouchListener(new HideOverlayTouchListener(this));
        historyLayout.getChildAt(0).setOnTouchListener(
                new SelectKeyConsumeTouchListener(this));
        locationTab = (TextView) findViewById(R.id.hotel_select_key_loaction);
        locationTab.setOnClickListener(this);
        hotelNameTab = (TextView) findViewById(R.id.hotel_select_key_hotelname);
        hotelNameTab.setOnClickListener(this);

    }

    /**
     * Requests the tags of one keyword type from API table entry 12, parsing the reply with the
     * type from TagResponseType. showLoading selects getData with a dialog or getDataNoDialog
     * without one.
     */
    private void loadSearchTypes(String typeId, boolean showLoading) {
        GetHotelSearchTypeReqBody reqBody = new GetHotelSearchTypeReqBody();
        reqBody.setCityId(cityId);
        reqBody.setCtype(ctype);
        reqBody.setSmallcityid(smallCityId);
        reqBody.setHotelsearchKeywordTypeId(typeId);

        Type type = new TagResponseType(this).getType();
        if (showLoading) {
            getData(AppConfig.hotelOrderApiTable[12], reqBody, type);
        } else {
            getDataNoDialog(AppConfig.hotelOrderApiTable[12], reqBody, type);
        }
    }

    /**
     * Opens the flat tag screen with the list and the current title, typeId and cityId fields, or
     * shows a toast when the list is empty. Every caller passes a non-null list.
     */
    private void openTagDetail(ArrayList<GetHotelSearchTypeResBody.TagInfo> tagInfos) {
        if (!tagInfos.isEmpty()) {

            Intent intent = new Intent(this, HotelSelectKeyDetailActivity.class);
            intent.putExtra("data", tagInfos);
            intent.putExtra("title", title);
            intent.putExtra("typeId", typeId);
            intent.putExtra("cityId", cityId);
            startActivity(intent);
        } else {

            showToast("查无结果", false);
        }
    }

    /**
     * Fetches the keyword types for the city, sending the last known coordinates from ToastUtil as
     * strings. The reply fills searchKeywords in setData.
     */
    private void requestSearchKeywords() {
        GetHotelSearchKeywordReqBody reqBody = new GetHotelSearchKeywordReqBody();
        reqBody.setCityId(cityId);
        reqBody.setLat(ToastUtil.latitude + "");
        reqBody.setLon(ToastUtil.longitude + "");
        reqBody.setCtype(ctype);
        reqBody.setSmallcityid(smallCityId);

        Type type = new KeywordResponseType(this).getType();
        getData(AppConfig.hotelOrderApiTable[11], reqBody, type);
    }

    /**
     * Same as openTagDetail, but for grouped tags. The list screen reads group 0 at once, so only
     * non-empty lists are passed on.
     */
    private void openTagListDetail(ArrayList<GetHotelSearchTypeResBody.Tags> tagGroups) {
        if (!tagGroups.isEmpty()) {
            Intent intent = new Intent(this,
                    HotelSelectKeyListDetailActivity.class);
            intent.putExtra("data", tagGroups);
            intent.putExtra("title", title);
            intent.putExtra("typeId", typeId);
            intent.putExtra("cityId", cityId);
            startActivity(intent);
        } else {
            showToast("查无结果", false);
        }
    }

    /**
     * Writes the history, trimmed to the five newest entries, to the private file select_keyword,
     * replacing its earlier contents; errors are printed and ignored. Trimming removes from the
     * end, so with seven entries the two oldest, at indexes 6 and 5, are dropped.
     */
    final void saveHistory() {
        try {
            FileOutputStream fileOutput = openFileOutput("select_keyword",
                    Context.MODE_PRIVATE);
            ObjectOutputStream output = new ObjectOutputStream(fileOutput);
            while (historyKeywords.size() > 5) {
                historyKeywords.remove(historyKeywords.size() - 1);
            }
            output.writeObject(historyKeywords);
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the list under "7", so the cached map and clicks on that keyword type can reuse it.
     * Then reveals the business-area section with its own click listener over these same items.
     */
    private void showBusinessAreas(
            ArrayList<GetHotelSearchTypeResBody.TagInfo> hotAreas) {
        tagInfoMap.put("7", hotAreas);
        findViewById(R.id.hotel_select_key_hotarea).setVisibility(View.VISIBLE);
        findViewById(R.id.key_select_business_area_layout)
                .setVisibility(View.VISIBLE);
        businessAreaListView = (ListView) findViewById(R.id.key_select_business_area_listview);
        businessAreaListView.setVisibility(View.VISIBLE);
        businessAreaListView
                .setAdapter(new TopTagAdapter(this, this));
        businessAreaListView.setOnItemClickListener(new TagListClickListener(this, hotAreas));
    }

    /**
     * Restores the history written by saveHistory. On the first run or on any read error,
     * historyKeywords keeps its empty list.
     */
    private void loadHistory() {
        try {
            FileInputStream fileInput = openFileInput("select_keyword");
            ObjectInputStream input = new ObjectInputStream(fileInput);
            historyKeywords = (ArrayList<GetHotelSearchTypeResBody.TagInfo>) input.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the history file from getFilesDir, the directory openFileOutput writes to.
     */
    private void clearHistory() {
        File file = new File(getFilesDir() + File.separator
                + "select_keyword");
        file.delete();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * Asks API table entry 1 for hotel-name suggestions without a dialog; the reply is handled in
     * setDataMore.
     */
    public void getHotelNameByKeyword(String keyword) {
        NewGetHotelNameAutoCompleteReqBody reqBody = new NewGetHotelNameAutoCompleteReqBody();
        reqBody.setCityId(cityId);
        reqBody.setKeyword(keyword);
        reqBody.setSmallcityid(smallCityId);
        reqBody.setCtype(ctype);


        Type type = new NameAutoCompleteResponseType(this).getType();
        getDataNoDialog(AppConfig.hotelOrderApiTable[1], reqBody, type);
    }

    /**
     * Location counterpart of getHotelNameByKeyword, using entry 2.
     */
    public void getHotelPositionByKeyword(String keyword) {
        NewGetHotelLocationAutoCompleteReqBody reqBody = new NewGetHotelLocationAutoCompleteReqBody();
        reqBody.setCityId(cityId);
        reqBody.setKeyword(keyword);
        reqBody.setSmallcityid(smallCityId);
        reqBody.setCtype(ctype);


        Type type = new LocationAutoCompleteResponseType(this).getType();
        getDataNoDialog(AppConfig.hotelOrderApiTable[2], reqBody, type);
    }

    /**
     * History is saved on every back press. A visible history overlay is closed first, so leaving
     * the screen takes a second press, which also logs an event.
     */
    @Override
    public void onBackPressed() {
        saveHistory();
        if (historyLayout.getVisibility() == View.VISIBLE) {
            historyLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            com.qualerel.util.AppUtils.logEventType0(this,
                    2020, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotel_actionbar:
                onBackPressed();
                break;
            // Returns the typed text as the keyword with tagType "-1", even when it is empty. Only
            // non-empty text enters the history, at the front, and contains uses TagInfo.equals to
            // skip repeats.
            case R.id.hotel_select_key_keyword_confirm: {
                String keyword = keywordEdit.getText().toString().trim();
                Intent intent = new Intent();

                keyOptions.tagType = "-1";
                keyOptions.tagName = keyword;
                if (!"".equals(keyword)) {
                    GetHotelSearchTypeResBody.TagInfo tagInfo = new GetHotelSearchTypeResBody.TagInfo();
                    tagInfo.setTagName(keyOptions.tagName);
                    tagInfo.setTagType(keyOptions.tagType);
                    if (!historyKeywords.contains(tagInfo)) {
                        historyKeywords.add(0, tagInfo);
                    }
                    saveHistory();
                }

                intent.putExtra("keyOptions", keyOptions);
                setResult(111, intent);
                finish();
            }
            break;
            case R.id.hotel_select_key_keyword_delete:
                keywordEdit.setText(null);
                break;
            // Switching tabs recolors both tabs and, if text is present, requests suggestions for
            // the new mode at once instead of waiting for the next edit.
            case R.id.hotel_select_key_loaction: {
                com.qualerel.util.AppUtils.logEventType0(this,
                        2011, null);
                searchMode = locationSearchMode;
                locationTab.setBackgroundResource(R.color.green);
                hotelNameTab.setBackgroundResource(R.color.frame_gray);
                String keyword = keywordEdit.getText().toString().trim();
                if (keyword.length() > 0) {
                    getHotelPositionByKeyword(keyword);
                }
            }
            break;
            case R.id.hotel_select_key_hotelname: {
                com.qualerel.util.AppUtils.logEventType0(this,
                        2019, null);
                searchMode = hotelNameSearchMode;
                hotelNameTab.setBackgroundResource(R.color.green);
                locationTab.setBackgroundResource(R.color.frame_gray);
                String keyword = keywordEdit.getText().toString().trim();
                if (keyword.length() > 0) {
                    getHotelNameByKeyword(keyword);
                }
            }
            break;
            // Clears the history in memory, in the list and on disk.
            case R.id.hotel_search_keyword_history_footview_parent:
                historyKeywords.clear();
                // mode 0: show the search history
                historyAdapter.setMode(0);
                historyAdapter.notifyDataSetChanged();
                keywordListView.removeFooterView(historyFootView);
                clearHistory();
                break;
            default:
                break;
        }
    }

    /**
     * The layout passed to the base onCreate supplies the action bar's custom view, where
     * initialize finds the keyword field and the delete button. The footer is added only when
     * history exists, and before setAdapter, which ListView requires on older Android versions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.hotel_select_key_top_edittext);
        setContentView(R.layout.key_select_hotel);
        initialize();
        loadHistory();
        if (!historyKeywords.isEmpty()) {
            keywordListView.addFooterView(historyFootView);
        }
        keywordListView.setAdapter(historyAdapter = new TagListAdapter(this));
    }

    /**
     * Hands the current maps to the static caches for the next instance. keywordCache is replaced
     * only when this instance has a list, so an earlier one survives.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tagInfoCache = new SoftReference<HashMap<String, ArrayList<GetHotelSearchTypeResBody.TagInfo>>>(
                tagInfoMap);
        typeTagsCache = new SoftReference<HashMap<String, ArrayList<GetHotelSearchTypeResBody.Tags>>>(
                tagsMap);
        if (searchKeywords != null) {
            keywordCache = new SoftReference<ArrayList<HotelSearchKeyword>>(
                    searchKeywords);
        }
    }

    /**
     * Looks up tags for the tapped keyword type: tagInfoMap first, then tagsMap, else a request
     * with a dialog. title and typeId are set first, because setData keys the reply by typeId and
     * the detail screens receive both.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        com.qualerel.util.AppUtils.logEventType0(this,
                2012,
                searchKeywords.get(index).getHotelsearchKeywordTypeName());
        HotelSearchKeyword keyword = searchKeywords.get(index);
        this.title = keyword.getHotelsearchKeywordTypeName();
        this.typeId = keyword.getHotelsearchKeywordTypeId();

        if (tagInfoMap.containsKey(keyword.getHotelsearchKeywordTypeId())) {
            openTagDetail(tagInfoMap.get(keyword.getHotelsearchKeywordTypeId()));
        } else if (tagsMap.containsKey(keyword.getHotelsearchKeywordTypeId())) {
            openTagListDetail(tagsMap.get(keyword.getHotelsearchKeywordTypeId()));
        } else {
            loadSearchTypes(keyword.getHotelsearchKeywordTypeId(), true);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text requests suggestions for the current mode on every change. Empty text
        // returns the list to history mode and re-adds the footer only when history exists and no
        // footer is attached, which keeps it from being added twice.
        if (s.length() > 0) {
            switch (searchMode) {
                case hotelNameSearchMode:
                    getHotelNameByKeyword(s.toString());
                    break;
                case locationSearchMode:
                    getHotelPositionByKeyword(s.toString());
                    break;

            }
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
            historyAdapter.setMode(0);
            historyAdapter.notifyDataSetChanged();
            if (!historyKeywords.isEmpty()) {
                if (keywordListView.getFooterViewsCount() == 0) {
                    keywordListView.addFooterView(historyFootView);
                }
            }
        }
    }


    /**
     * Handles replies to dialog requests: the keyword types (entry 11) and the tags of a tapped
     * type (entry 12).
     */
    @Override
    public void setData(Object result, String action) {
        super.setData(result, action);

        if (AppConfig.hotelOrderApiTable[11][0].equals(action)) {
            ResponseTObject<GetHotelSearchKeywordResBody> responseObj = (ResponseTObject<GetHotelSearchKeywordResBody>) result;
            ResponseTBaseObject<GetHotelSearchKeywordResBody> baseObject = responseObj
                    .getResponse();
            searchKeywords = baseObject.getBody().getHotelSearchKeywordList();
            findViewById(R.id.key_select_key_layout)
                    .setVisibility(View.VISIBLE);
            findViewById(R.id.hotel_select_key_allarea).setVisibility(
                    View.VISIBLE);
            keySelectListView
                    .setAdapter(new HotelKeywordAdapter(this, this));

            // Fills cityId from the reply when the intent had none, so later requests and the
            // detail screens send it.
            if (cityId == null) {
                cityId = baseObject.getBody().getCityId();
            }

        } else if (AppConfig.hotelOrderApiTable[12][0].equals(action)) {
            ResponseTObject<GetHotelSearchTypeResBody> responseObj = (ResponseTObject<GetHotelSearchTypeResBody>) result;
            GetHotelSearchTypeResBody body = responseObj.getResponse().getBody();

            // A flat tagInfoList wins over a grouped alltagsList. The result is cached under the
            // tapped typeId and then opened.
            if (body.getTagInfoList() != null) {
                tagInfoMap.put(typeId, body.getTagInfoList());
                openTagDetail(body.getTagInfoList());
            } else if (body.getAlltagsList() != null) {
                tagsMap.put(typeId, body.getAlltagsList());
                openTagListDetail(body.getAlltagsList());
            } else {
                showToast("抱歉,查无结果", false);
            }
        }
    }

    /**
     * Handles replies to requests without a dialog. Suggestions (entries 1 and 2) switch the list
     * to mode 1 and drop the history footer. Entry 12 here carries the business areas, which are
     * shown only when tagInfoList is present.
     */
    @Override
    public void setDataMore(Object result, String action) {
        super.setData(result, action);
        if (action.equals(AppConfig.hotelOrderApiTable[1][0])) {
            ResponseTObject<NewGetHotelNameAutoCompleteResBody> responseObj = (ResponseTObject<NewGetHotelNameAutoCompleteResBody>) result;
            autoCompleteTags = responseObj.getResponse().getBody().getTagInfoList();
            // mode 1: show the auto-complete results
            historyAdapter.setMode(1);
            historyAdapter.notifyDataSetChanged();
            keywordListView.removeFooterView(historyFootView);
        } else if (action.equals(AppConfig.hotelOrderApiTable[2][0])) {
            ResponseTObject<NewGetHotelLocationAutoCompleteResBody> responseObj = (ResponseTObject<NewGetHotelLocationAutoCompleteResBody>) result;
            autoCompleteTags = responseObj.getResponse().getBody().getTagInfoList();
            historyAdapter.setMode(1);
            historyAdapter.notifyDataSetChanged();
            keywordListView.removeFooterView(historyFootView);
        } else if (AppConfig.hotelOrderApiTable[12][0].equals(action)) {
            ResponseTObject<GetHotelSearchTypeResBody> responseObj = (ResponseTObject<GetHotelSearchTypeResBody>) result;
            GetHotelSearchTypeResBody body = responseObj.getResponse().getBody();
            ArrayList<GetHotelSearchTypeResBody.TagInfo> tagInfos = body.getTagInfoList();
            if (tagInfos != null) {
                showBusinessAreas(tagInfos);
            }
        }

    }

    /**
     * An auto-complete error sets autoCompleteTags to null but still switches to mode 1 and
     * removes the footer, so the list stops showing history.
     */
    @Override
    public void setErrDataMore(ResponseHeaderObject headerObj, String action) {
        if (action.equals(AppConfig.hotelOrderApiTable[1][0]) || action.equals(AppConfig.hotelOrderApiTable[2][0])) {
            autoCompleteTags = null;
            historyAdapter.setMode(1);
            historyAdapter.notifyDataSetChanged();
            keywordListView.removeFooterView(historyFootView);
        }
    }

}
