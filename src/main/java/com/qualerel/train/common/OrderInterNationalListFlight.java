/*
 * Shows the member's international flight orders as a pull-to-refresh list with two tabs, in
 * progress (order type "1") and finished ("2"), chosen from a drop-down popup. Each tab keeps its
 * own cached list and page counters. Switching to a tab with a non-empty cache shows a copy of it;
 * otherwise the tab's first page is requested. Replies come back through setData and setDataMore,
 * which refill displayOrders and the matching tab cache. updateEmptyView then swaps the list for a
 * no-order hint when nothing is shown. initialize must run before any tab switch, because
 * switching uses the popup and adapter it creates.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.ReqBodyFlight.GetInterNationalFlightOrderListReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.flight.FlightMainFragmentActivity;
import com.qualerel.train.myWidget.pull.PullAbsListScrollListener;
import com.qualerel.train.myWidget.pull.PullToRefreshBase;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 国际机票订单列表
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class OrderInterNationalListFlight extends MyBaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, PullAbsListScrollListener{
    // 订单类型：进行中
    public static final int ORDER_MODE_GOING = 0;
    // 订单类型：已结束
    public static final int ORDER_MODE_FINISHED = 1;

    private TextView titleView; // 标题
    private ImageView backView; // 返回箭头按钮
    private ListView typeListView;// 订单类型列表
    private LinearLayout popupContent; // 订单类型弹出窗口
    Button doingButton;// 主页显示进行中还是已结束订单
    private TextView noDataHint; // 无订单hint
    private Button noDataButton;// 无订单button
    PullToRefreshListView pullListView;
    // Holds the current tab as "1" (in progress) or "2" (finished). It is the order type sent with
    // requests and the key each callback uses to pick which cache to update.
    String orderType;
    // Cache for the in-progress tab. It is always a separate list object from displayOrders, so
    // clearing displayOrders never empties it.
    private ArrayList<NewOrderListObject> underwayOrders = new ArrayList<NewOrderListObject>();// 订单类型：进行中
    private int underwayCurrentPage;// 进行中第几页
    private int underwayTotalPages;// 进行中总页数
    private ArrayList<NewOrderListObject> overOrders = new ArrayList<NewOrderListObject>();// 订单类型：已结束
    private int overCurrentPage;// 已结束第几页
    private int overTotalPages;// 已结束总页数
    private int popupWidth;
    // Page counters of the tab on screen, copied from the tab's own counters or from each reply's
    // page info.
    int currentPage;
    int totalPages;

    PopupWindow typePopup;
    private OrderInterNationalFlightAdapter orderAdapter;
    /**
     * 打开本页面的来源
     */
    private String fromSource;
    /**
     * 请求体
     */
    private GetInterNationalFlightOrderListReqBody requestBody = new GetInterNationalFlightOrderListReqBody();
    OrderInterNationalTypeAdapter typeAdapter;
    // The orders currently on screen. onItemClick indexes it by row position.
    ArrayList<NewOrderListObject> displayOrders = new ArrayList<NewOrderListObject>();
    // True while the first row or the last row of the list is visible. It is set in onScroll and
    // read when a fling starts.
    private boolean isScrolledToEnd = false;
    private String underwayText, overText;
    String[] statusTexts = new String[2];
    // Chooses how setDataMore and setErrDataMore treat a reply: 1 replaces the current tab's list,
    // 2 appends a page to it.
    int loadType;
    private final int pageSize = 20;

    /**
     * 选择订单类型列表的监听器
     */
    private AdapterView.OnItemClickListener typeItemClickListener = new OrderInterNationalListTypeSelectListener(this);

    /**
     * 初始化参数
     */
    private void initialize() {
        // The popup content is inflated without a parent because the popup window hosts it.
        popupContent = (LinearLayout) layoutInflater.inflate(R.layout.member_waitcomment_type_list, null);
        typeListView = (ListView) popupContent.findViewById(R.id.lv_types);
        popupWidth = (int) getResources().getDimension(R.dimen.popwindow_width);
        typeAdapter = new OrderInterNationalTypeAdapter(this);
        typeListView.setAdapter(typeAdapter);
        typeListView.setOnItemClickListener(typeItemClickListener);

        titleView = (TextView) findViewById(R.id.tv_order_name);
        titleView.setOnClickListener(this);

        backView = (ImageView) findViewById(R.id.ib_back);
        backView.setOnClickListener(this);

        doingButton = (Button) findViewById(R.id.bt_doing);
        doingButton.setOnClickListener(this);

        // 订单列表
        pullListView = (PullToRefreshListView) findViewById(R.id.order_flight_list);
        pullListView.setOnScrollListener(this);
        pullListView.setMode(PullToRefreshBase.MODE_BOTH);
        // 无订单提示
        noDataButton = (Button) findViewById(R.id.btn_flight_nodata_hint);
        noDataButton.setOnClickListener(this);
        noDataHint = (TextView) findViewById(R.id.tv_flight_nodata_hint);
        // Listeners and the popup are set up only while no adapter exists. On the call from
        // onCreate this is always the case, so typePopup exists before switchOrderType runs.
        if (orderAdapter == null) {
            orderAdapter = new OrderInterNationalFlightAdapter(this);
            pullListView.setAdapter(orderAdapter);
            pullListView.setOnItemClickListener(this);
            pullListView.setOnRefreshListener(new OrderInterNationalListRefreshListener(this));
            initPopupWindow();
        }
    }

    /**
     * 切换订单类型
     * 
     * @param index
     *            切换类型（进行中或已结束）
     */
    void switchOrderType(int index) {
        // The tab is recorded before the login check, so the button label and later callbacks
        // follow the chosen tab even when nothing is loaded.
        orderType = String.valueOf(index);
        // Without a valid login nothing is shown or requested, but the popup is still closed and
        // the button label still changes.
        if (isLoginValid()) {
            if (index == 1) {
                if (underwayOrders != null && underwayOrders.size() > 0) {
                    // clone makes a shallow copy, so later clearing of or appending to
                    // displayOrders leaves the cache intact. An empty cache counts as not loaded,
                    // so a tab with zero orders is downloaded again each time it is chosen.
                    displayOrders = (ArrayList<NewOrderListObject>) underwayOrders.clone();
                    orderAdapter.notifyDataSetChanged();
                    currentPage = underwayCurrentPage;
                    totalPages = underwayTotalPages;
                    updateEmptyView();
                } else {
                    downloadData(orderType);
                }
            } else if (index == 2) {
                if (overOrders != null && overOrders.size() > 0) {
                    displayOrders = (ArrayList<NewOrderListObject>) overOrders.clone();
                    orderAdapter.notifyDataSetChanged();
                    currentPage = overCurrentPage;
                    totalPages = overTotalPages;
                    updateEmptyView();
                } else {
                    downloadData(orderType);
                }
            }
        }
        if (typePopup.isShowing()) {
            typePopup.dismiss();
        }
        if (index == 2) {
            doingButton.setText(overText);
        } else if (index == 1) {
            doingButton.setText(underwayText);
        }
    }

    /**
     * 订单列表页
     * 
     * @param mOrderListResBody
     *            机票订单列表后台返回值对象
     */
    private void saveOrderList(GetFlightOrderListResBody mOrderListResBody) {
        // displayOrders is emptied in place and refilled, then the current tab's cache gets its
        // own copy. Example: a reply for tab "2" with page 1 of 3 leaves overOrders equal to the
        // shown orders, overCurrentPage 1 and overTotalPages 3. Any other orderType leaves both
        // caches untouched.
        displayOrders.clear();
        displayOrders.addAll(mOrderListResBody.getOrderList());
        if (orderType.equals("1")) {
            underwayOrders = (ArrayList<NewOrderListObject>) displayOrders.clone();
            // Integer.parseInt throws NumberFormatException if the page text is not a whole
            // number.
            underwayCurrentPage = Integer.parseInt(mOrderListResBody.getPageInfo().getPage());
            underwayTotalPages = Integer.parseInt(mOrderListResBody.getPageInfo().getTotalPage());
        } else if (orderType.equals("2")) {
            overOrders = (ArrayList<NewOrderListObject>) displayOrders.clone();
            overCurrentPage = Integer.parseInt(mOrderListResBody.getPageInfo().getPage());
            overTotalPages = Integer.parseInt(mOrderListResBody.getPageInfo().getTotalPage());
        }
    }

    /**
     * 初始化标题和机票状态的中文说明
     */
    private void initTitleAndStatus() {
        titleView.setText("国际机票订单");
        underwayText = getResources().getString(R.string.order_stutas_underway);
        overText = getResources().getString(R.string.order_stutas_over);
        statusTexts[0] = underwayText;
        statusTexts[1] = overText;
    }

    /**
     * 订单列表无数据提示
     */
    private void updateEmptyView() {
        // With no orders, the list is hidden and the hint text is picked by tab. The button stays
        // visible so the user can go to the flight home.
        if (displayOrders.size() == 0) {
            noDataHint.setVisibility(View.VISIBLE);
            noDataButton.setVisibility(View.VISIBLE);
            if ("1".equals(orderType)) {
                noDataHint.setText(R.string.now_flight_nodata_hint);
            } else if ("2".equals(orderType)) {
                noDataHint.setText(R.string.old_flight_nodata_hint);
            }
            pullListView.setVisibility(View.GONE);
        } else {
            noDataHint.setVisibility(View.GONE);
            noDataButton.setVisibility(View.GONE);
            pullListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断用户是否已登录
     * 
     * @return 是否已登录
     */
    final boolean isLoginValid() {
        // Both the login flag and a non-empty member token are required, since the token is sent
        // as memberId in every request.
        return AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken);
    }

    /**
     * 初始化弹出窗口
     */
    private void initPopupWindow() {
        // The popup is made focusable further down. The empty BitmapDrawable background, together
        // with outside touch, lets a tap outside close it.
        typePopup = new PopupWindow(popupContent, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
        typePopup.setBackgroundDrawable(new BitmapDrawable());
        typePopup.setOutsideTouchable(true);
        typePopup.setWidth(popupWidth);
        typePopup.setHeight(LayoutParams.WRAP_CONTENT);
        typePopup.setFocusable(true);
    }

    /**
     * 显示订单弹出窗口
     */
    private void showTypePopup() {
        // Covers the case where initialize skipped popup creation because an adapter already
        // existed.
        if (typePopup == null) {
            initPopupWindow();
        }

        if (!typePopup.isShowing()) {
            // The isShowing check keeps a second tap from showing the popup again while it is
            // open.
            typePopup.showAsDropDown(doingButton);
        }
    }

    public void downloadData(String mOrderType) {
        // requestBody is one shared instance, so each request overwrites the same fields. Fields
        // set only by downloadMoreData, such as sortByCreateDate, stay set for later first-page
        // requests.
        requestBody.setMemberId(AppConfig.userToken);
        requestBody.setOrderType(mOrderType);
        requestBody.setPage("1");
        requestBody.setPageSize("20");
        requestBody.setRequestType("1");
        // The Type tells the base request code what to parse the reply into; setData casts the
        // result to GetFlightOrderListResBody.
        Type mType = new OrderInterNationalListFlightResponseType(this).getType();
        // All three requests use row 90 of the flight API table. The callbacks recognise the reply
        // by comparing the method with that row's first entry.
        getData(AppConfig.flightApiTable[90], requestBody, mType, R.string.loading_my_flight_order,
                RequestMode.DEFAULT_DIALOG);
    }

    // Sends the same first-page request as downloadData, but without a loading dialog.
    public void downloadDataNodialog(String mOrderType) {
        requestBody.setMemberId(AppConfig.userToken);
        requestBody.setOrderType(mOrderType);
        requestBody.setPage("1");
        requestBody.setPageSize("20");
        requestBody.setRequestType("1");
        Type mType = new OrderInterNationalListFlightResponseType(this).getType();
        getDataNoDialog(AppConfig.flightApiTable[90], requestBody, mType);
    }
    /**
     * 下载更多列表项
     */

    protected void downloadMoreData(String mOrderType, String page) {
        requestBody.setMemberId(AppConfig.userToken);
        requestBody.setOrderType(mOrderType);
        // page is sent exactly as given. The page counters do not change until the reply arrives.
        requestBody.setPage(page);
        requestBody.setPageSize("20");
        requestBody.setSortByCreateDate("2");
        requestBody.setOrderType(mOrderType);
        requestBody.setRequestType("1");
        Type mType = new OrderInterNationalListFlightResponseType(this).getType();
        getDataNoDialog(AppConfig.flightApiTable[90], requestBody, mType);
    }

    /**
     * 返回上个页面
     */
    @Override
    public void onBackPressed() {
        // Coming from the order centre ("SampleTrip"), go back to the main screen's travel tab
        // without finishing. Otherwise open the flight home and finish. CLEAR_TOP with SINGLE_TOP
        // reuses an existing instance instead of stacking a new one.
        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("SampleTrip")) {
            Intent intent = new Intent(activity, TongchengMainUIActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("tag", "travel");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, FlightMainFragmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 主页订单按钮点击事件用户切换状态
     */
    @Override
    public void onClick(View v) {
        // The no-order button leaves for the flight home in the same way as the non-order-centre
        // back path: it clears activities above that screen and finishes this one.
        if (v == this.noDataButton) {
            Intent intent = new Intent(this, FlightMainFragmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else if (v == this.backView || v == this.titleView) {
            onBackPressed();
        } else if (v == this.doingButton) {
            showTypePopup();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class gets the top-bar layout, then this activity's own content layout is set.
        super.onCreate(savedInstanceState,R.layout.order_list_top);
        setContentView(R.layout.order_list_flight);
        // Order matters: initialize creates the views, adapter and popup, and initTitleAndStatus
        // fills the button labels; switchOrderType uses both.
        this.initialize();
        this.initTitleAndStatus();

        boolean isOver = getIntent().getBooleanExtra("isShowOver", false);
        // fromSource is stored here because onBackPressed chooses its target from it.
        fromSource = getIntent().getStringExtra("bFrom");
        // The isShowOver extra picks the first tab. If the extra is missing or false, in-progress
        // orders (tab 1) open.
        if (isOver) {
            this.switchOrderType(2);
        } else {
            this.switchOrderType(1);
        }
    }

    /**
     * 用户点击进入机票订单详细列表
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes displayOrders directly, so list rows must map one to one onto that
        // list.
        String orderId = displayOrders.get(position).getTcOrderId();
        if (!orderId.equals("")) {
            Intent intent = new Intent(this, OrderInterFlightDetailActivity.class);
            intent.putExtra("orderId", orderId);
            // The detail screen is told which tab the order came from through the same isShowOver
            // extra that this screen reads.
            if (this.orderType.equals("1")) {
                intent.putExtra("isShowOver", false);
            } else if (this.orderType.equals("2")) {
                intent.putExtra("isShowOver", true);
            }
            startActivity(intent);
        } else {
            showToast("数据获取失败", false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-selects the tab from isShowOver. A tab with a cached list is shown at once, without a
        // request.
        boolean isShowOver = intent.getBooleanExtra("isShowOver", false);
        if (isShowOver) {
            switchOrderType(2);
        } else {
            switchOrderType(1);
        }
    }

    /**
     * 监听是否滑动到顶部或底部
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with 40 rows, a first visible row of 30 and 10 rows visible gives 40, so the
        // flag is true. A first visible row of 10 with 10 visible gives 20, so it is false.
        if (firstVisibleItem == 0 || firstVisibleItem + visibleItemCount == totalItemCount) {
            isScrolledToEnd = true;
        } else {
            isScrolledToEnd = false;
        }
    }

    /**
     * 监听停止滑动情况
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The adapter is refreshed when scrolling stops, and during a fling only while at an end
        // of the list. Nothing happens unless the user is logged in.
        if (isLoginValid()) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    if (isScrolledToEnd && orderAdapter != null) {
                        orderAdapter.notifyDataSetChanged();
                    }
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    if (orderAdapter != null) {
                        orderAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void setData(Object resultObj, String method) {
        super.setData(resultObj, method);
        // Only replies for the order-list method are handled here; other methods reach only the
        // base class.
        if (method.equals(AppConfig.flightApiTable[90][0])) {
            GetFlightOrderListResBody mOrderListResBody = (GetFlightOrderListResBody) ((ResponseTObject) resultObj)
                    .getResBodyTObject();
            // The shared counters are set first. saveOrderList then sets the current tab's own
            // counters from the same page info.
            currentPage = Integer.parseInt(mOrderListResBody.getPageInfo().getPage());
            totalPages = Integer.parseInt(mOrderListResBody.getPageInfo().getTotalPage());
            saveOrderList(mOrderListResBody);
            updateEmptyView();
            if (orderAdapter == null) {
                orderAdapter = new OrderInterNationalFlightAdapter(this);
            }
            pullListView.setAdapter(orderAdapter);
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setDataMore(Object resultObj, String method) {
        super.setDataMore(resultObj, method);
        if (method.equals(AppConfig.flightApiTable[90][0])) {
            GetFlightOrderListResBody mOrderListResBody = (GetFlightOrderListResBody) ((ResponseTObject) resultObj)
                    .getResBodyTObject();
            ArrayList<NewOrderListObject> tempOrderList = mOrderListResBody.getOrderList();
            currentPage = Integer.parseInt(mOrderListResBody.getPageInfo().getPage());
            totalPages = Integer.parseInt(mOrderListResBody.getPageInfo().getTotalPage());
            // loadType 1 replaces the tab's list and cache with this page, as setData does, and
            // loadType 2 appends it. Example: with 20 orders shown and a 20-order page 2 arriving,
            // displayOrders and the tab cache both grow to 40, and the tab counters move to page
            // 2.
            if (loadType == 1) {
                saveOrderList(mOrderListResBody);
            } else if (loadType == 2) {
                displayOrders.addAll(tempOrderList);
                if (orderType.equals("1")) {
                    // A copy of the page is appended, so the cache and displayOrders never share a
                    // list object.
                    underwayOrders.addAll((Collection<? extends NewOrderListObject>) tempOrderList.clone());
                    underwayCurrentPage = Integer.parseInt(mOrderListResBody.getPageInfo().getPage());
                    underwayTotalPages = Integer.parseInt(mOrderListResBody.getPageInfo().getTotalPage());
                } else if (orderType.equals("2")) {
                    overOrders.addAll((Collection<? extends NewOrderListObject>) tempOrderList.clone());
                    overCurrentPage = Integer.parseInt(mOrderListResBody.getPageInfo().getPage());
                    overTotalPages = Integer.parseInt(mOrderListResBody.getPageInfo().getTotalPage());
                }
            }

            updateEmptyView();
            orderAdapter.notifyDataSetChanged();
            // Ends the pull indicator whatever the load type.
            pullListView.onRefreshComplete();
        }
    }

    @Override
    public void setErrData(ResponseHeaderObject header, String method) {
        super.setErrData(header, method);
        if (method.equals(AppConfig.flightApiTable[90][0])) {
            // A failed first-page reply empties the screen but leaves the tab caches, so a later
            // tab switch can still show cached orders.
            displayOrders.clear();
            orderAdapter.notifyDataSetChanged();
            updateEmptyView();
        }
    }

    @Override
    public void setErrDataMore(ResponseHeaderObject header, String method) {
        super.setErrDataMore(header, method);
        if (method.equals(AppConfig.flightApiTable[90][0])) {
            // A failed replace resets the current tab's cache and counters to zero, so the next
            // switch to that tab downloads again. A failed append keeps everything that is shown.
            if (loadType == 1) {
                if (orderType.equals("1")) {
                    underwayOrders.clear();
                    underwayCurrentPage = 0;
                    underwayTotalPages = 0;
                } else if (orderType.equals("2")) {
                    overOrders.clear();
                    overCurrentPage = 0;
                    overTotalPages = 0;
                }

                displayOrders.clear();
                orderAdapter.notifyDataSetChanged();
            } else if (loadType == 2) {
            }
            updateEmptyView();

            pullListView.onRefreshComplete();
        }
    }

}
