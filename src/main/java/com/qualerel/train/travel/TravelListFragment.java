/*
 * Travel line list screen. It builds one GetLineListReqBody from the activity's search bundle,
 * reloads page 1 when a sort tab, filter, city or keyword changes, and appends further pages when
 * the user pulls up. setDataMore handles line-list responses and setData handles filter-info
 * responses, told apart by the method name in column 0 of AppConfig.selfTripApiTable rows 0 and 9;
 * onErrorCode and onRequestError split failures the same way. onActivityCreated must run
 * loadSearchBundle before applySearchParams, and initViews before selectTab(0), because the first
 * tab selection sends the first request through views that initViews looks up. The search panel,
 * history list and start-city picker share keyword, cityId and the request body with the list.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.ReqBodyTravel.GetLineFilterInfoReqBody;
import com.qualerel.entity.ReqBodyTravel.GetLineListReqBody;
import com.qualerel.entity.ResBodyTravel.GetLineFilterInfoResBody;
import com.qualerel.entity.ResBodyTravel.GetLineListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.FilterCityObject;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.model.DateRangeInfo;
import com.qualerel.train.model.HotelFilterOptions;
import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.NetworkUtils;
import com.qualerel.util.SearchHistory;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 旅游线路列表页
 */
public class TravelListFragment extends BaseFragment implements OnClickListener,
        OnScrollListener, OnRefreshListener {

    /**
     * 分页信息
     */
    private int totalPage;
    /**
     * Both page fields are parsed from each response's PageInfo. onRefresh asks for currentPage +
     * 1 only while currentPage is below totalPage, so before any response both are 0 and a pull-up
     * loads nothing.
     */
    private int currentPage;
    /**
     * 列表tab
     */
    private TextView[] tabTexts = new TextView[4];
    /**
     * Index 3 keeps an up/down tag that picks sort type 1 or 2. Index 2 calls activity.toggle
     * instead of reloading.
     */
    private LinearLayout[] tabLayouts = new LinearLayout[4];
    private LinearLayout progressLayout;//加载进度布局
    private PullToRefreshListView lineListView;//线路列表
    private TravelLineListAdapter lineAdapter;//线路列表适配器
    private LoadStateHelper errorView;
    private View headerView;//列表头部标题
    private TextView lineCountText; //线路数量

    /**
     * 为各个tab附上索引
     */
    private int[] tabLayoutIds = new int[]{R.id.ll_tab_01, R.id.ll_tab_02, R.id.ll_tab_03, R.id.ll_tab_04};
    /**
     * Parallel to tabLayoutIds. initViews pairs the two arrays by index, so both id arrays and
     * both view arrays must keep four entries in the same order.
     */
    private int[] tabTextIds = new int[]{R.id.tv_tab_01, R.id.tv_tab_02, R.id.tv_tab_03, R.id.tv_tab_04};
    private ImageView backImage;
    private ImageView sortArrowImage;
    protected boolean loading;

    /**
     * 搜索框
     */
    ImageButton searchDeleteButton;// 取消搜索按钮
    /**
     * Footer of the history list. refreshHistory removes the previous footer and inflates a new
     * one on each call, so this field holds the footer it last added.
     */
    private View addFootView;
    EditText searchEdit;// 搜索框
    ListView oldSearchList;
    LinearLayout oldSearchLayout; // 旧搜索列表
    Button okButton; // 确认搜索按钮
    InputMethodManager inputMethodManager;
    TextView historyText;
    ArrayList<String> historyKeys = new ArrayList<String>(); // 搜索历史
    /**
     * Last confirmed keyword. It is put back into the search box when the panel opens or is
     * dismissed, so text typed but not confirmed is dropped.
     */
    String keyword = ""; // 搜索关键字
    /**
     * 搜索历史列表
     */
    SearchHistory historyStore = new SearchHistory("TravelOldSearchKeys");

    private TextWatcher searchWatcher = new SearchTextWatcher(this);
    private LinearLayout startCityLayout; //开始城市布局
    private TextView startCityText; // 开始城市

    /**
     * 线路列表
     */
    ArrayList<TravelLineObject> lineList = new ArrayList<TravelLineObject>();
    /**
     * Shared by every line-list request. Sort, filter, keyword and city setters accumulate on it,
     * and each reload resets only page and page size, so earlier criteria stay in effect until
     * they are overwritten.
     */
    private GetLineListReqBody requestBody = new GetLineListReqBody();
    /**
     * Formats booking dates as zero-padded year-month-day strings for both request bodies.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    TravelListActivity activity; // 关联activity
    /**
     * Set from the search bundle's start date in applySearchParams, which runs before
     * initOldSearch applies it as the search box hint.
     */
    private String hintText = ""; // 默认搜索文本提示
    /**
     * Set true by applyFilter and not reset anywhere in this class. It selects the error screen's
     * retry label and what the retry button does.
     */
    private boolean filterApplied = false; //是否参与筛选
    /**
     * Seeded by loadSearchBundle and replaced by onCityPicked. The fixed 全国 entry in the city
     * filter list carries an empty id.
     */
    protected String cityId = ""; // 出发城市Id
    boolean distanceFilterEnabled;
    protected String cityName = ""; //出发城市名称

    /**
     * 筛选城市列表
     */
    private ArrayList<FilterCityObject> filterCityList = new ArrayList<FilterCityObject>();
    /**
     * filterCities keeps the server list as returned. filterCityList is a clone with fixed entries
     * prepended by addCityFilters, and onCityPicked indexes into that clone.
     */
    private ArrayList<FilterCityObject> filterCities = new ArrayList<FilterCityObject>();

    /**
     * Sampled once in onActivityCreated.
     */
    boolean networkAvailable;

    /**
     * Caches the host activity, cast to TravelListActivity. Later methods reach its search bundle,
     * filter bundle and filter fragment through this field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (TravelListActivity) getActivity();
        return inflater.inflate(R.layout.travel_list, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        networkAvailable = NetworkUtils.isNetworkAvailable((Context) activity);
        // All setup reads the activity's search bundle, so it is skipped when the fragment has no
        // activity.
        if (activity != null) {
            // Order matters. loadSearchBundle sets cityId and cityName; applySearchParams copies
            // cityId and the hint into the request; initViews uses the hint and city name;
            // selectTab(0) then sends the first list request.
            loadSearchBundle();
            applySearchParams(activity.travelSearchBundle);
            initViews();
            selectTab(0);
            refreshHistory();
        }
    }

    /**
     * 载入筛选信息
     */
    @Override
    public void setData(Object o, String method) {
        super.setData(o, method);
        // Only filter-info responses (table row 9) are handled here. Each of the three lists is
        // passed on only when present and non-empty, so a missing list leaves earlier data in
        // place.
        if (method.equals(AppConfig.selfTripApiTable[9][0])) {
            ResponseTObject<GetLineFilterInfoResBody> body = (ResponseTObject<GetLineFilterInfoResBody>) o;
            if (body != null) {
                GetLineFilterInfoResBody fiRes = body.getResBodyTObject();
                if (fiRes.getFilterSceneryList() != null && fiRes.getFilterSceneryList().size() > 0) {
                    activity.filterFrag.setSceneryObjects(fiRes.getFilterSceneryList());
                }
                // A non-empty city list replaces both cached lists and opens the city picker at
                // once. This is how a start-city tap with no cached cities reaches the picker
                // after loadFilterInfo(0).
                if (fiRes.getFilterCityList() != null && fiRes.getFilterCityList().size() > 0) {
                    filterCities = fiRes.getFilterCityList();
                    // Cloned so the fixed 全国 and 当前城市 entries added next do not change
                    // filterCities.
                    filterCityList = (ArrayList<FilterCityObject>) filterCities.clone();
                    addCityFilters();
                    openFilterCity();
                }
                if (fiRes.getFilterDosList() != null && fiRes.getFilterDosList().size() > 0) {
                    activity.filterFrag.setDayObjects(fiRes.getFilterDosList());
                }
            }
        }
    }

    /**
     * 加载更多数据
     */
    @Override
    public void setDataMore(Object o, String method) {
        super.setDataMore(o, method);
        // Only line-list responses (table row 0) are handled here.
        if (method.equals(AppConfig.selfTripApiTable[0][0])) {
            ResponseTObject<GetLineListResBody> body = (ResponseTObject<GetLineListResBody>) o;
            if (body != null) {
                GetLineListResBody lineBody = body.getResBodyTObject();
                PageInfo pi = lineBody.getPageInfo();
                ArrayList<TravelLineObject> tempList = lineBody.getLineList();
                // Both page values arrive as strings and are parsed here. onRefresh compares them
                // to decide whether another page exists.
                currentPage = Integer.parseInt(pi.getPage());
                totalPage = Integer.parseInt(pi.getTotalPage());

                //判断是否能按照距离排序
                if ("1".equals(lineBody.getRangEnable()) && activity.isNearby) {
                    activity.filterFrag.setContentVisible(2, true);
                } else {
                    activity.filterFrag.setContentVisible(2, false);
                }

                // A non-empty list means a following page, so rows are appended and the adapter
                // notified. An empty list means a fresh load after resetListState: the adapter is
                // created once, the header count is updated, and the list replaces the progress
                // layout.
                if (lineList != null && !lineList.isEmpty()) {
                    lineList.addAll(tempList);
                    lineAdapter.notifyDataSetChanged();
                    lineListView.onRefreshComplete();
                } else {
                    lineList.addAll(tempList);
                    if (lineAdapter == null) {
                        lineAdapter = new TravelLineListAdapter(this);
                    }

                    updateLineCount(lineBody);
                    // Set after updateLineCount, which may have detached the adapter to attach the
                    // header.
                    lineListView.setAdapter(lineAdapter);
                    progressLayout.setVisibility(View.GONE);
                    lineListView.setVisibility(View.VISIBLE);
                    lineListView.onRefreshComplete();
                    updateSortTabEnabled();
                }
            }
        }
    }

    /**
     * 线路条数统计
     */
    private void updateLineCount(GetLineListResBody lineBody) {
        // Shows the count with the 条 suffix, so a count of 35 becomes "35条". A missing or "0"
        // count removes the header instead.
        lineCountText.setText(lineBody.getPeCount() + "条");

        if (TextUtils.isEmpty(lineBody.getPeCount()) || "0".equals(lineBody.getPeCount())) {
            lineListView.removeHeader(headerView);
        } else {
            // The header is attached only once. The adapter is detached before the header is
            // added, and setDataMore sets it again right after this returns.
            if (lineListView.getHeaderViewsCount() == 0) {
                try {
                    lineListView.setAdapter(null);
                    // Replaces the fragment's own listener from initHeader with one bound to this
                    // response's city id.
                    headerView.setOnClickListener(new CityHeaderClickListener(this, lineBody));
                    lineListView.addHeader(headerView);
                } catch (Exception e) {
                }
            }

        }

    }

    /**
     * 启动移动端专享列表
     */
    private void openMobileExclusive() {
        // Does nothing while cityId is empty, for example after picking the 全国 entry, whose id is
        // empty.
        if (!TextUtils.isEmpty(cityId)) {
            Intent intent = new Intent();
            intent.setClass(activity, TravelMobileExclusiveListActivity.class);
            intent.putExtra("cityId", cityId);
            startActivity(intent);
        }
    }

    /**
     * 启动筛选城市页面
     */
    private void openFilterCity() {
        // Passes the list with its fixed entries plus the current city id. The activity starts the
        // picker with request code 2401, so the result goes to the activity's onActivityResult;
        // onCityPicked reads a cityPosition index from such a result.
        Intent cityIntent = new Intent(activity, TravelFilterCityActivity.class);
        cityIntent.putExtra("filterCityList", filterCityList);
        cityIntent.putExtra("curListCityId", cityId);
        activity.startActivityForResult(cityIntent, 2401);
    }

    /**
     * 添加固定的默认城市到筛选列表中
     */
    private void addCityFilters() {
        //默认添加全国
        FilterCityObject city = new FilterCityObject();
        // Both fixed entries are inserted at index 0. When a current city is known, the list
        // starts 当前城市, 全国, then the server cities; otherwise 全国 comes first.
        city.setcName("全国");
        city.setcId("");
        filterCityList.add(0, city);

        //添加当前城市
        if (AppConfig.hotelCity != null && !TextUtils.isEmpty(AppConfig.hotelCity.getcName())) {
            FilterCityObject c = new FilterCityObject();
            c.setcName("当前城市");
            // Takes the id of AppConfig.hotelCity, while the displayed name stays 当前城市 until
            // onCityPicked swaps in the real name.
            c.setcId(AppConfig.hotelCity.getcId());
            filterCityList.add(0, c);
        }
    }

    /**
     * 加载筛选信息
     *
     * @param filterType 筛选类型，1或2时设置对应类型，其他值不设置
     */
    protected void loadFilterInfo(int filterType) {

        // Filled from the search bundle with the same getter-to-field mapping applySearchParams
        // uses, for example getStartTime to keyword and getWeekday to labelId. Empty values are
        // left unset.
        GetLineFilterInfoReqBody requestBody = new GetLineFilterInfoReqBody();
        if (!TextUtils.isEmpty(activity.travelSearchBundle.getStartTime())) {
            requestBody.setKeyword(activity.travelSearchBundle.getStartTime());
        }
        if (!TextUtils.isEmpty(activity.travelSearchBundle.getWeekday())) {
            requestBody.setLabelId(activity.travelSearchBundle.getWeekday());
        }
        if (activity.travelSearchBundle.getCalendar() != null) {
            requestBody.setBookingDate(dateFormat.format(activity.travelSearchBundle.getCalendar().getTime()));
        }
        if (!TextUtils.isEmpty(activity.travelSearchBundle.getNote())) {
            requestBody.setResTcRid(activity.travelSearchBundle.getNote());
        }
        // A day offset of -1 is skipped. Any other value is sent as its decimal string, so 1
        // becomes "1".
        if (activity.travelSearchBundle.getDayOffset() != -1) {
            requestBody.setResTp(activity.travelSearchBundle.getDayOffset() + "");
        }

        //同城
        if (activity.isNearby && TravelDateUtils.isSameCityId(activity.travelSearchBundle.getEndTime())) {
            if (ToastUtil.latitude != 0 && ToastUtil.longitude != 0) {
                requestBody.setLat(ToastUtil.latitude + "");
                requestBody.setLon(ToastUtil.longitude + "");
            }
        }

        // Type 1 sends filterType "1" and records cityId as the filter fragment's sceneryKey. Type
        // 2 also sends the filter bundle's sort key as resId and records it as dayKey. Any other
        // value, such as the 0 from a start-city tap, sends neither filterType nor cityId.
        if (filterType == 1) {
            requestBody.setFilterType("1");
            if (cityId != null) {
                requestBody.setCityId(cityId);
            }
            activity.filterFrag.sceneryKey = cityId;
        } else if (filterType == 2) {
            if (cityId != null) {
                requestBody.setCityId(cityId);
            }
            requestBody.setFilterType("2");
            requestBody.setResId(activity.filterBundle.getSortKey());
            activity.filterFrag.dayKey = activity.filterBundle.getSortKey();
        }

        // Uses table row 9, the same method name that setData and onRequestError match on.
        Type type = new LineFilterInfoResponseType(this).getType();
        loadDataWithDialog(AppConfig.selfTripApiTable[9], requestBody, type, R.string.travel_loading_filter_info, RequestMode.DEFAULT);
    }

    /**
     * 请求返回错误码时的处理
     */
    @Override
    public void onErrorCode(ResponseHeaderObject header, String method) {
        super.onErrorCode(header, method);
        // With rows already shown, a failed next page just ends the pull and keeps pull-up enabled
        // for another try. With no rows, the error layout replaces both the list and the progress
        // view.
        if (method.equals(AppConfig.selfTripApiTable[0][0])) {
            if (lineList != null && !lineList.isEmpty()) {
                lineListView.setCurrentBottomAutoRefreshAble(true);
                lineListView.onRefreshComplete();
            } else {
                progressLayout.setVisibility(View.GONE);
                lineListView.setVisibility(View.GONE);


                if (lineList != null) {
                    lineList.clear();
                    if (errorView == null) {
                        View view = activity.findViewById(R.id.rl_err);
                        errorView = new LoadStateHelper(view, activity);
                    }
                    // retCode stays 0 when the header code is missing or not numeric. Only code 1
                    // wires the retry button to this fragment's onClick.
                    int retCode = 0;
                    try {
                        retCode = Integer.parseInt(header.getRspCode());
                    } catch (Exception e) {
                    }
                    errorView.showResult(header, "抱歉，没有符合条件的线路，换个条件试试吧");

                    // After a filter has been applied, the button reads 重新筛选 and onClick reopens
                    // tab 2. Otherwise it reads 重新搜索 and onClick goes back.
                    if (filterApplied) {
                        errorView.retryButton.setText("重新筛选");
                    } else {
                        errorView.retryButton.setText("重新搜索");
                    }
                    errorView.retryButton.setVisibility(View.VISIBLE);
                    if (retCode == 1) {
                        errorView.retryButton.setOnClickListener(this);
                    }
                }
                if (lineAdapter != null) {
                    lineAdapter.notifyDataSetChanged();
                }
                lineListView.onRefreshComplete();
            }
        }
    }

    @Override
    public void onRequestError(ResponseHeaderObject header, String method) {
        super.onRequestError(header, method);
        // Only filter-info failures get a toast here; line-list failures get nothing beyond the
        // base class handling.
        if (method.equals(AppConfig.selfTripApiTable[9][0])) {
            ToastUtil.showToast("抱歉,筛选数据加载失败", activity);
        }
    }

    /**
     * 应用列表排序规则
     */
    private void sortBy(int i) {
        // Tab 0 sends sort type 6 in nearby mode and 5 otherwise, tab 1 sends 3, and tab 3 sends 1
        // for tag up and 2 for down; each then reloads page 1. Tab 2 only calls activity.toggle
        // and leaves the request and list untouched.
        switch (i) {
            case 0:
                if (activity.isNearby) {
                    requestBody.setSortType("6");
                } else {
                    requestBody.setSortType("5");
                }
                reloadLines();
                break;
            case 1:
                requestBody.setSortType("3");
                reloadLines();
                break;
            case 2:
                activity.toggle();
                break;
            case 3:
                // selectTab flips the tag before calling here, so the tag already holds the new
                // direction.
                if ("up".equals(tabLayouts[3].getTag())) {
                    requestBody.setSortType("1");
                } else {
                    requestBody.setSortType("2");
                }
                reloadLines();
                break;
        }
    }

    /**
     * 选择筛选Tab
     */
    private void selectTab(int idx) {
        // Pull-up loading is re-enabled on every tab tap, including tab 2.
        lineListView.setCurrentBottomAutoRefreshAble(true);
        // Tab 2 leaves the selection and arrow alone, so the active sort still looks active.
        if (idx != 2) {
            for (int i = 0; i < tabLayouts.length; i++) {
                if (idx == i) {
                    tabLayouts[i].setSelected(true);
                } else {
                    tabLayouts[i].setSelected(false);
                }
            }
            // Each tab-3 tap flips direction: down becomes up with the down arrow, and anything
            // else becomes down with the up arrow. From the initial up, the first tap sets down
            // and sort type 2, and the second sets up and sort type 1. Any other tab resets the
            // tag to up.
            if (idx == 3) {
                if ("down".equals(tabLayouts[3].getTag())) {
                    tabLayouts[3].setTag("up");
                    sortArrowImage.setImageResource(R.drawable.icon_listdownarrow);
                } else {
                    tabLayouts[3].setTag("down");
                    sortArrowImage.setImageResource(R.drawable.icon_listuparrow);
                }
            } else {
                tabLayouts[3].setTag("up");
                sortArrowImage.setImageResource(R.drawable.icon_listuparrow);
            }
        }
        sortBy(idx);
    }

    /**
     * 更新出发城市可见状态
     */
    final void updateStartCityVisibility() {
        // Called again whenever the search panel closes, because opening the panel hides the start
        // city regardless of isShowCity.
        if (activity.isShowCity) {
            startCityLayout.setVisibility(View.VISIBLE);
        } else {
            startCityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化 列表头部view
     */
    private void initHeader() {
        // Created once here, but attached to the list only by updateLineCount when a response has
        // a positive count.
        headerView = activity.layoutInflater.inflate(R.layout.travel_list_header, null);
        headerView.setOnClickListener(this);
        lineCountText = (TextView) headerView.findViewById(R.id.tv_num);
        headerView.setOnClickListener(this);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        initActionBar();
        initOldSearch();
        initHeader();
        progressLayout = (LinearLayout) activity.findViewById(R.id.ll_progress_bar);
        lineListView = (PullToRefreshListView) activity.findViewById(R.id.lv_travel_list);
        // Stays hidden until the first page arrives in setDataMore.
        lineListView.setVisibility(View.GONE);
        lineListView.setMode(4);
        lineListView.setOnRefreshListener(this);
        lineListView.setOnItemClickListener(new TravelLineClickListener(this));
        for (int i = 0; i < tabLayoutIds.length; i++) {
            tabLayouts[i] = (LinearLayout) activity.findViewById(tabLayoutIds[i]);
            tabTexts[i] = (TextView) activity.findViewById(tabTextIds[i]);
            tabLayouts[i].setOnClickListener(this);
        }
        sortArrowImage = (ImageView) activity.findViewById(R.id.img_tab_04);
        // Starts at up, so the first tab-3 tap sorts with type 2.
        tabLayouts[3].setTag("up");
        if (activity.isNearby) {
            // In nearby mode tab 0 reads 距离, matching the sort type 6 sent for it.
            tabTexts[0].setText("距离");
        }
    }

    /**
     * Looks views up in the activity's action bar title view. Must run before initOldSearch, which
     * sets the hint on the searchEdit found here.
     */
    private void initActionBar() {
        View actionView = activity.getActionBarTitleView();
        okButton = (Button) actionView.findViewById(R.id.iv_ok);
        okButton.setOnClickListener(this);
        backImage = (ImageView) actionView.findViewById(R.id.actionbar_back);
        backImage.setOnClickListener(new TravelListBackClickListener(this));
        searchDeleteButton = (ImageButton) actionView.findViewById(R.id.ib_search_top_delete);
        searchDeleteButton.setOnClickListener(new SearchClearClickListener(this));
        searchEdit = (EditText) actionView.findViewById(R.id.et_search_top_edit);
        searchEdit.setOnClickListener(this);
        searchEdit.addTextChangedListener(searchWatcher);
        startCityLayout = (LinearLayout) actionView.findViewById(R.id.ll_start_city);
        startCityLayout.setOnClickListener(this);
        startCityText = (TextView) actionView.findViewById(R.id.tv_start_city);
        // cityName comes from loadSearchBundle, which runs earlier in onActivityCreated.
        startCityText.setText(cityName);
        updateStartCityVisibility();
    }


    /**
     * 初始化搜索列表
     */
    private void initOldSearch() {
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        oldSearchList = (ListView) activity.findViewById(R.id.lv_old);
        oldSearchList.setOnItemClickListener(new SearchSuggestionClickListener(this));
        // Scrolling the history list fires onScrollStateChanged, which hides the keyboard.
        oldSearchList.setOnScrollListener(this);
        searchEdit.setHint(hintText);
        oldSearchLayout = (LinearLayout) activity.findViewById(R.id.ll_old);
        oldSearchLayout.setOnTouchListener(new SearchTouchListener(this));
    }

    /**
     * 加载搜索条件包
     */
    private void loadSearchBundle() {
        // The bundle's getEndTime value becomes the city id and getEndDate the city name. Only
        // when isShowCity is set are they defaulted, to 全国 and an empty id, matching the fixed 全国
        // filter entry.
        this.cityId = activity.travelSearchBundle.getEndTime();
        this.cityName = activity.travelSearchBundle.getEndDate();
        if (activity.isShowCity) {
            if (TextUtils.isEmpty(cityName)) {
                cityName = "全国";
            }
            if (cityId == null) {
                cityId = "";
            }
        }
    }

    /**
     * 根据筛选参数重新加载线路列表
     */
    private void reloadLines() {
        // Rows are cleared first, so setDataMore treats the response as a fresh first page rather
        // than appending it.
        resetListState();
        //查询条件参数
        requestBody.setPage("1");
        // Page size is 20, the same as in searchLines and loadPage.
        requestBody.setPageSize(String.valueOf(20));
        Type type = new LineListResponseType(this).getType();
        loadDataPage(AppConfig.selfTripApiTable[0], requestBody, type, RequestMode.DEFAULT);
    }

    /**
     * 重置列表状态
     */
    private void resetListState() {
        // Empties the rows, hides any error state, and shows the progress view instead of the list
        // until a response or error arrives.
        if (lineList != null) {
            lineList.clear();
        }
        if (errorView != null) {
            errorView.hideStates();
        }
        progressLayout.setVisibility(View.VISIBLE);
        lineListView.setVisibility(View.GONE);
    }

    /**
     * 上拉加载下一页
     */
    @Override
    public boolean onRefresh(int mode) {
        boolean handled;
        // Returns true only when a next page was requested. On page 3 of 3, for example, nothing
        // is loaded and the pull indicator stops at once.
        if (currentPage < totalPage) {
            loadPage(currentPage + 1);
            handled = true;
        } else {
            lineListView.onRefreshComplete();
            handled = false;
        }
        return handled;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    /**
     * 滚动列表时隐藏键盘
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        hideKeyboard();
    }

    /**
     * 隐藏键盘
     */
    final void hideKeyboard() {
        // Uses the search box's window token and does nothing when the input method is not active.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Branches compare view ids in order and the first match wins. The retry check tests
        // errorView for null, since that helper is created only after a first-page error.
        if (v.getId() == tabLayouts[0].getId()) {
            AppUtils.logEventType0(activity, 5012, null);
            selectTab(0);
        } else if (v.getId() == tabLayouts[1].getId()) {
            AppUtils.logEventType0(activity, 5014, null);
            selectTab(1);
        } else if (v.getId() == tabLayouts[2].getId()) {
            AppUtils.logEventType0(activity, 5018, null);
            selectTab(2);
        } else if (v.getId() == tabLayouts[3].getId()) {
            AppUtils.logEventType0(activity, 5013, null);
            selectTab(3);
        } else if (errorView != null && v.getId() == errorView.retryButton.getId()) {
            if (filterApplied) {
                selectTab(2);
            } else {
                activity.onBackPressed();
            }
        } else if (v.getId() == searchEdit.getId()) {
            AppUtils.logEventType0(activity, 5015, null);
            // Acts only while the panel is hidden: it reloads history, hides the start city, and
            // restores the last confirmed keyword into the box.
            if (oldSearchLayout.getVisibility() == View.GONE) {
                refreshHistory();
                oldSearchLayout.setVisibility(View.VISIBLE);
                startCityLayout.setVisibility(View.GONE);
                searchEdit.setText(keyword);
            }
        } else if (v.getId() == okButton.getId()) {
            AppUtils.logEventType0(activity, 5017, null);
            // An empty box is ignored. A non-empty one closes the panel, stores the keyword in
            // history, and starts a fresh page-1 search.
            if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                oldSearchLayout.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);
                updateStartCityVisibility();
                hideKeyboard();
                keyword = searchEdit.getText().toString();
                historyStore.addHistory(activity, keyword);
                searchLines(keyword);
            }
        } else if (v.getId() == startCityLayout.getId()) {
            // With no cached city list, filter info is fetched first with type 0, and setData
            // opens the picker when cities arrive.
            if (filterCities == null || filterCities.isEmpty()) {
                loadFilterInfo(0);
            } else {
                openFilterCity();
            }
        } else if (v.getId() == headerView.getId()) {
            openMobileExclusive();
        }
    }

    /**
     * 刷新历史
     */
    final void refreshHistory() {
        // Rebuilds the footer on each call. An empty history shows 无搜索历史 with no icon; otherwise
        // it shows 清除搜索历史 with a clear icon and a click handler.
        historyKeys = historyStore.getHistoryList(activity);
        // Checks the footer count rather than addFootView, so the first call, with no footer yet,
        // skips the removal.
        if (oldSearchList.getFooterViewsCount() > 0) {
            oldSearchList.removeFooterView(addFootView);
        }
        addFootView = activity.layoutInflater.inflate(R.layout.travel_historylist_footer, null);
        historyText = (TextView) addFootView.findViewById(R.id.tv_history);
        if (historyKeys.size() == 0) {
            historyText.setText("无搜索历史");
            historyText.setCompoundDrawables(null, null, null, null);
        } else {
            historyText.setText("清除搜索历史");
            historyText.setTextColor(getResources().getColor(R.color.lightgray2));

            Drawable clearDraw = getResources().getDrawable(R.drawable.icon_rubbish);
            // setCompoundDrawables needs explicit bounds, so the icon is sized to its minimum
            // width and height.
            clearDraw.setBounds(0, 0, clearDraw.getMinimumWidth(), clearDraw.getMinimumHeight());
            historyText.setCompoundDrawables(clearDraw, null, null, null);
            addFootView.setOnClickListener(new ClearHistoryClickListener(this));
        }
        historyText.setTextSize(18);
        historyText.setGravity(Gravity.CENTER);
        oldSearchList.addFooterView(addFootView);
        oldSearchList.setAdapter(new ArrayAdapter<String>(activity, R.layout.list_scenery_search_item, R.id.list_search_item, historyKeys));

    }

    /**
     * 启动搜索
     */
    void searchLines(String keyWord) {
        resetListState();
        //查询条件参数
        requestBody.setPage("1");
        requestBody.setPageSize("20");
        // Sort, filter and city fields already on requestBody still apply together with the new
        // keyword.
        requestBody.setKeyword(keyWord);
        //url与解析类型
        Type type = new LineListRefreshType(this).getType();
        //启动数据请求
        loadDataSilently(AppConfig.selfTripApiTable[0], requestBody, type);


    }

    /**
     * 根据排序类型更新tab可用状态
     */
    private void updateSortTabEnabled() {
        // Tab 1 is disabled while its own sort type 3 is active and re-enabled after another sort.
        // This runs after each fresh first page.
        if ("3".equals(requestBody.getSortType())) {
            tabLayouts[1].setEnabled(false);
        } else {
            tabLayouts[1].setEnabled(true);
        }
    }


    /**
     * 应用筛选条件
     */
    protected void applyFilter(HotelFilterOptions options) {
        // getStarLevel indexes getScoreCodes for priceRegion, and getPriceLevel indexes
        // getStarCodes for hotelStarList. A level of 0 in either sends the field empty.
        if (options.getStarLevel() != 0) {
            requestBody.setPriceRegion("" + options.getScoreCodes()[options.getStarLevel()]);
        } else {
            requestBody.setPriceRegion("");
        }

        if (cityId != null) {
            requestBody.setCityId(cityId);
        }

        if (!TextUtils.isEmpty(options.getSortKey())) {
            requestBody.setResId(options.getSortKey());
        } else {
            requestBody.setResId("");
        }

        if (options.getPriceLevel() != 0) {
            requestBody.setHotelStarList(options.getStarCodes()[options.getPriceLevel()]);
        } else {
            requestBody.setHotelStarList("");
        }

        // bookToday is "1" only when getKeyword returns exactly "1", and "0" otherwise.
        if ("1".equals(options.getKeyword())) {
            requestBody.setBookToday("1");
        } else {
            requestBody.setBookToday("0");
        }

        // getPageSize and getSortType are used as indexes into the min and max code arrays for
        // lradius and radius, so they must be valid positions in those arrays.
        requestBody.setLradius(options.getPriceMinCodes()[options.getPageSize()]);
        requestBody.setRadius(options.getPriceMaxCodes()[options.getSortType()]);
        requestBody.setDurationOfStay(options.getSortField());
        // Marking a filter as applied changes the error screen's retry label and action.
        // reloadLines then fetches page 1 with the updated criteria.
        filterApplied = true;
        reloadLines();
    }

    /**
     * 应用搜索条件
     */
    protected void applySearchParams(DateRangeInfo dateRangeInfo) {
        // A null bundle leaves the request unchanged.
        if (dateRangeInfo != null) {
            switch (dateRangeInfo.getDayOffset()) {
                // Day offset 1 sets resTp "1" and sends the note as resTcRid. An empty note shows
                // a toast and finishes the activity.
                case 1:
                    requestBody.setResTp("1"); // 周边游
                    String weekDayId = dateRangeInfo.getNote();
                    if (TextUtils.isEmpty(weekDayId)) {
                        ToastUtil.showToast("无法获取周边游详情。", activity);
                        activity.finish();
                    }
                    requestBody.setResTcRid(weekDayId);
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(dateRangeInfo.getStartTime())) {
                requestBody.setKeyword(dateRangeInfo.getStartTime());
            }
            // cityId must already be set, which loadSearchBundle does first.
            if (!TextUtils.isEmpty(cityId)) {
                requestBody.setCityId(cityId);
            }
            if (!TextUtils.isEmpty(dateRangeInfo.getWeekday())) {
                requestBody.setLabelId(dateRangeInfo.getWeekday());
            }
            if (dateRangeInfo.getCalendar() != null) {
                requestBody.setBookingDate(dateFormat.format(dateRangeInfo.getCalendar().getTime()));
            }
            if (!TextUtils.isEmpty(dateRangeInfo.getStartDate())) {
                hintText = dateRangeInfo.getStartDate();
            }

            //同城参数
            if (activity.isNearby && ToastUtil.latitude != 0 && ToastUtil.longitude != 0) {
                requestBody.setLat(ToastUtil.latitude + "");
                requestBody.setLon(ToastUtil.longitude + "");
            }

        }
    }

    /**
     * 隐藏搜索窗口面板
     *
     * @return true=有弹出窗口被隐藏
     */
    protected boolean hideSearchPanel() {
        // Returns true only if the panel was open and has now been closed. The box reverts to the
        // last confirmed keyword.
        boolean handled = false;
        if (oldSearchLayout.getVisibility() == View.VISIBLE) {
            hideKeyboard();
            updateStartCityVisibility();
            oldSearchLayout.setVisibility(View.GONE);
            searchEdit.setText(keyword);
            okButton.setVisibility(View.GONE);
            handled = true;
        }
        return handled;
    }

    /**
     * 加载指定页的线路数据
     */
    public void loadPage(int pageIndex) {
        // onRefresh calls this with currentPage + 1. Rows are not cleared, so setDataMore appends
        // this page.
        requestBody.setPage("" + pageIndex);
        requestBody.setPageSize(String.valueOf(20));
        //解析类型
        Type type = new LineListPageType(this).getType();
        loadDataSilently(AppConfig.selfTripApiTable[0], requestBody, type);
    }

    /**
     * 选择筛选城市
     */
    public void onCityPicked(Intent data) {
        if (data != null) {
            // cityPosition indexes filterCityList, the list given to the picker with the fixed
            // entries first. A missing extra defaults to 0, the first entry.
            int cityPosition = data.getIntExtra("cityPosition", 0);
            FilterCityObject cityInfo = filterCityList.get(cityPosition);
            String city = cityInfo.getcName();
            // Choosing 当前城市 shows the real city name when AppConfig.hotelCity has one; otherwise
            // the label stays 当前城市 and cityName is emptied. For any other entry cityName is left
            // as it was, while the label shows the entry's name.
            if (city.equals("当前城市")) {
                if (AppConfig.hotelCity != null && !TextUtils.isEmpty(AppConfig.hotelCity.getcName())) {
                    cityName = AppConfig.hotelCity.getcName();
                    city = cityName;
                } else {
                    city = "当前城市";
                    cityName = "";
                }
            }
            cityId = cityInfo.getcId();
            activity.filterBundle.setCityName(cityName);
            activity.filterBundle.setCityId(cityInfo.getcId());
            startCityText.setText(city);

            //重置筛选条件
            activity.filterFrag.resetFilters();
            activity.filterFrag.resetSelection();
            applyFilter(activity.filterBundle);
        }
    }

}
