/*
 * Lists the user's domestic flight orders in two groups, ongoing (type "1") and finished (type
 * "2"), and lets the user switch groups from a drop-down popup under the status button. For a
 * logged-in user, each group is fetched from the flight API in pages of 20. The orders and page
 * counters are cached per group, so switching back to a group with cached orders reuses them
 * without a new request. Without a login, orders come from a locally saved list filtered by type.
 * Response handlers write into the shared orders list, copy it into or out of the group caches,
 * and then refresh the adapter and the empty-state hint.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.ReqBodyFlight.GetFlightOrderListReqBody;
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
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Acts as its own click, item, long-press and scroll listener; pull refresh, type selection,
 * response type and delete confirmation are handled by helper classes constructed with this
 * activity.
 */
public class OrderListFlight
        extends MyBaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, PullAbsListScrollListener
{
    public static final int ORDER_MODE_FINISHED = 1;
    public static final int ORDER_MODE_GOING    = 0;
    /**
     * Page number and total page count last received for the finished group; the going* fields
     * hold the same for the ongoing group, and currentPage/totalPage hold them for whichever group
     * is shown.
     */
    private int overPage;
    private int overTotalPage;
    /**
     * Read by setDataMore and setErrDataMore: 1 replaces the shown list and group cache with the
     * received page, 2 appends to both, and any other value leaves the lists untouched.
     */
    int                  loadMode;
    PullToRefreshListView orderListView;
    int                   currentPage;
    int                   totalPage;
    private OrderFlightAdapter orderAdapter;
    private Button             noDataButton;
    private TextView           noDataText;
    private TextView           titleText;
    /**
     * Current group as a string, "1" ongoing or "2" finished; several handlers call equals on it,
     * so switchOrderType must have set it before any response or click arrives.
     */
    String orderType;
    PopupWindow  typePopup;
    private ImageView backButton;
    Button modeButton;
    private String fromSource;//从何处进入
    private String goingStatusText;
    private String finishedStatusText;
    private LinearLayout typePopupView;
    private ListView typeListView;
    private int popupWidth;
    FlightTypeAdapter typeAdapter;
    private int             goingPage;
    private int             goingTotalPage;
    /**
     * Shared by downloadData and downloadMoreData, which overwrite every field they send;
     * downloadDataNodialog swaps in a fresh instance instead.
     */
    private GetFlightOrderListReqBody requestBody = new GetFlightOrderListReqBody();
    /**
     * The list on screen; it is cloned to and from goingOrders/finishedOrders rather than shared,
     * so clearing it never empties a cache.
     */
    ArrayList<NewOrderListObject> orders = new ArrayList();
    /**
     * Set by onScroll when the first or last row is visible, and read by onScrollStateChanged
     * during a fling.
     */
    private boolean scrolledToEnd = false;
    String[]                                statusTexts    = new String[2];
    private ArrayList<NewOrderListObject>   goingOrders    = new ArrayList();
    private ArrayList<NewOrderListObject>   finishedOrders = new ArrayList();
    private final int pageSize = 20;
    private AdapterView.OnItemClickListener typeItemClickListener = new OrderListFlightTypeSelectListener(this);

    private void initialize()
    {
        typePopupView = ((LinearLayout)this.layoutInflater.inflate(R.layout.member_waitcomment_type_list, null));
        typeListView = ((ListView)this.typePopupView.findViewById(R.id.lv_types));
        // getDimension returns pixels as a float, truncated here to an int width.
        popupWidth = ((int)getResources().getDimension(R.dimen.popwindow_width));
        typeAdapter = new FlightTypeAdapter(this);
        typeListView.setAdapter(typeAdapter);
        typeListView.setOnItemClickListener(typeItemClickListener);
        titleText = ((TextView)findViewById(R.id.tv_order_name));
        titleText.setOnClickListener(this);
        backButton = ((ImageView)findViewById(R.id.ib_back));
        backButton.setOnClickListener(this);
        modeButton = ((Button)findViewById(R.id.bt_doing));
        modeButton.setOnClickListener(this);
        orderListView = ((PullToRefreshListView)findViewById(R.id.order_flight_list));
        orderListView.setOnScrollListener(this);
        // MODE_BOTH allows pulling from the top and from the bottom of the list.
        orderListView.setMode(PullToRefreshBase.MODE_BOTH);
        noDataButton = ((Button)findViewById(R.id.btn_flight_nodata_hint));
        noDataButton.setOnClickListener(this);
        noDataText = ((TextView)findViewById(R.id.tv_flight_nodata_hint));
        // True on the first call, so the list listeners and the type popup are set up only once.
        if (orderAdapter == null)
        {
            orderAdapter = new OrderFlightAdapter(this);
            orderListView.setAdapter(orderAdapter);
            orderListView.setOnItemClickListener(this);
            orderListView.setOnItemLongClickListener(this);
            orderListView.setOnRefreshListener(new OrderListFlightRefreshListener(this));
            initTypePopup();
        }
    }

    /**
     * For type 1 or 2, a logged-in user sees the cached group with its saved page counters if it
     * has orders, otherwise page 1 is requested; without a login local orders load. Any other type
     * value still becomes orderType but changes neither list nor button text.
     */
    void switchOrderType(int type)
    {
        orderType = String.valueOf(type);
        if (isLoggedIn()) {
            if (type == 1)
            {
                if ((goingOrders != null) && (goingOrders.size() > 0))
                {
                    // The clone keeps orders and goingOrders separate, since saveOrderList clears
                    // orders before refilling it.
                    orders = ((ArrayList)goingOrders.clone());
                    orderAdapter.notifyDataSetChanged();
                    currentPage = goingPage;
                    totalPage = goingTotalPage;
                    updateEmptyView();
                }
                else
                {
                    // An empty cache, including one emptied by a failed refresh, triggers a
                    // download with the loading dialog.
                    downloadData(orderType);
                }
            }
            else if (type == 2)
            {
                if ((finishedOrders != null) && (finishedOrders.size() > 0))
                {
                    orders = ((ArrayList)finishedOrders.clone());
                    orderAdapter.notifyDataSetChanged();
                    currentPage = overPage;
                    totalPage = overTotalPage;
                    updateEmptyView();
                }
                else
                {
                    downloadData(orderType);
                }
            }
        }else{
            loadLocalOrders(orderType);
        }
        // typePopup is created in initialize, so initialize must run before the first switch.
        if (typePopup.isShowing()) {
            typePopup.dismiss();
        }
        if (type == 2) {
            modeButton.setText(finishedStatusText);
        }
        else if (type == 1) {
            modeButton.setText(goingStatusText);
        }
    }

    /**
     * Replaces the shown orders with the received page and copies them, with the parsed counters,
     * into the cache of the current group. A page field that is not a decimal integer makes
     * parseInt throw NumberFormatException.
     */
    private void saveOrderList(GetFlightOrderListResBody body)
    {
        orders.clear();
        orders.addAll(body.getOrderList());
        if (orderType.equals("1"))
        {
            goingOrders = ((ArrayList)orders.clone());
            goingPage = Integer.parseInt(body.getPageInfo().getPage());
            goingTotalPage = Integer.parseInt(body.getPageInfo().getTotalPage());
        }
        else if (orderType.equals("2"))
        {
            finishedOrders = ((ArrayList)orders.clone());
            overPage = Integer.parseInt(body.getPageInfo().getPage());
            overTotalPage = Integer.parseInt(body.getPageInfo().getTotalPage());
        }
    }

    // Shows the locally stored orders of the given type, newest first
    void loadLocalOrders(String typeFilter)
    {
        orders.clear();
        // Anything other than a non-null ArrayList counts as no saved orders; each element is cast
        // to NewOrderListObject.
        Object savedObject = AppUtils.loadObject("passenger", "orderflightlist.dat");
        ArrayList matchedOrders = new ArrayList();
        if ((savedObject != null) && ((savedObject instanceof ArrayList)))
        {
            ArrayList savedOrders = (ArrayList)savedObject;
            for (int i = 0; i < savedOrders.size(); i++)
            {
                NewOrderListObject order = (NewOrderListObject)savedOrders.get(i);
                // A filter other than "1" or "2" matches nothing, so the list ends up empty.
                if ((typeFilter.equals("1")) && (order.getOrderType().equals("1"))) {
                    matchedOrders.add(order);
                }
                if ((typeFilter.equals("2")) && (order.getOrderType().equals("2"))) {
                    matchedOrders.add(order);
                }
            }
        }
        if (matchedOrders.size() > 0)
        {
            // Walking backwards reverses the stored order: saved [A(1), B(2), C(1)] with filter
            // "1" gives matched [A, C] and shown [C, A].
            for (int j = matchedOrders.size() - 1; j >= 0; j -= 1) {
                ((ArrayList)orders).add(matchedOrders.get(j));
            }
        }
        if (orderAdapter == null) {
            orderAdapter = new OrderFlightAdapter(this);
        }
        // The adapter is attached again on every local load, not only when first created.
        orderListView.setAdapter(orderAdapter);
        orderAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Must run after initialize, which finds titleText, and before switchOrderType, which puts
     * these strings on modeButton.
     */
    private void initTexts()
    {
        titleText.setText("国内机票订单");
        goingStatusText = getResources().getString(R.string.order_stutas_underway);
        finishedStatusText = getResources().getString(R.string.order_stutas_over);
        statusTexts[0] = goingStatusText;
        statusTexts[1] = finishedStatusText;
    }

    /**
     * The list and the empty hint are never shown at the same time.
     */
    private void updateEmptyView()
    {
        if (orders.size() == 0)
        {
            noDataText.setVisibility(View.VISIBLE);
            noDataButton.setVisibility(View.VISIBLE);
            // For an orderType other than "1" or "2" the hint keeps whatever text it had.
            if ("1".equals(orderType)) {
                noDataText.setText(R.string.now_flight_nodata_hint);
            } else if ("2".equals(orderType)) {
                noDataText.setText(R.string.old_flight_nodata_hint);
            }
            orderListView.setVisibility(View.GONE);
            return;
        }
        noDataText.setVisibility(View.GONE);
        noDataButton.setVisibility(View.GONE);
        orderListView.setVisibility(View.VISIBLE);
    }

    /**
     * Needs both the login flag and a non-empty token; the same token is sent as the member id in
     * every request.
     */
    final boolean isLoggedIn()
    {
        return (AppConfig.loggedIn) && (!TextUtils.isEmpty(AppConfig.userToken));
    }

    private void initTypePopup()
    {
        // -2 is WRAP_CONTENT; the width is then fixed to the dimension resource while the height
        // stays wrap-content.
        typePopup = new PopupWindow(typePopupView, -2, -2, false);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // platform versions.
        typePopup.setBackgroundDrawable(new BitmapDrawable());
        typePopup.setOutsideTouchable(true);
        typePopup.setWidth(popupWidth);
        typePopup.setHeight(-2);
        // Being focusable lets the popup receive key events, so Back closes it before reaching the
        // activity.
        typePopup.setFocusable(true);
    }

    private void showTypePopup()
    {
        // Recreates the popup if missing; the isShowing check keeps a second tap from showing it
        // twice, anchored below modeButton.
        if (typePopup == null) {
            initTypePopup();
        }
        if (!typePopup.isShowing()) {
            typePopup.showAsDropDown(modeButton);
        }
    }

    /**
     * Always requests page 1 with 20 orders for the given group and shows a loading dialog; the
     * reply is recognised in the handlers by the key flightApiTable[50][0].
     */
    public void downloadData(String ordertype)
    {
        this.requestBody.setMemberId(AppConfig.userToken);
        this.requestBody.setOrderType(ordertype);
        this.requestBody.setSortByCreateDate("2");
        this.requestBody.setRequestType("1");
        this.requestBody.setPage("1");
        this.requestBody.setPageSize("20");
        Type type = new OrderListFlightResponseType(this).getType();
        getData(AppConfig.flightApiTable[50], this.requestBody, type,
                R.string.loading_my_flight_order, RequestMode.LOADING_DIALOG);
    }
    public void downloadDataNodialog(String ordertype)
    {
        // A fresh body drops every field left over from earlier requests.
        this.requestBody = new GetFlightOrderListReqBody();
        this.requestBody.setMemberId(AppConfig.userToken);
        this.requestBody.setOrderType(ordertype);
        this.requestBody.setSortByCreateDate("2");
        this.requestBody.setRequestType("1");
        this.requestBody.setPage("1");
        this.requestBody.setPageSize("20");
        Type type= new OrderListFlightResponseType(this).getType();
        getDataNoDialog(AppConfig.flightApiTable[50], this.requestBody, type);
    }

    /**
     * Same request as downloadData, but for the given page string and without a dialog.
     */
    protected void downloadMoreData(String ordertype, String page)
    {
        this.requestBody.setMemberId(AppConfig.userToken);
        this.requestBody.setOrderType(ordertype);
        this.requestBody.setSortByCreateDate("2");
        this.requestBody.setRequestType("1");
        this.requestBody.setPage(page);
        this.requestBody.setPageSize("20");
        Type type = new OrderListFlightResponseType(this).getType();
        getDataNoDialog(AppConfig.flightApiTable[50], this.requestBody, type);
    }

    @Override
    public void onBackPressed()
    {
        // TextUtils.isEmpty guards the equals call against a missing bFrom extra. On this path the
        // main screen opens with extra "tag" = "travel", and this activity is not finished.
        if(!TextUtils.isEmpty(fromSource)&&fromSource.equals("SampleTrip")){
            Intent mainIntent = new Intent(this.activity, TongchengMainUIActivity.class);
            // Together the two flags reuse an existing instance and drop the activities above it.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mainIntent.putExtra("tag", "travel");
            startActivity(mainIntent);
        }else{
            // Otherwise the flight home screen is brought forward and this activity finishes.
            Intent intent = new Intent(this,FlightMainFragmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onClick(View view)
    {
        // The empty-state button leads to the flight home screen just like the non-SampleTrip back
        // path, whatever fromSource is.
        if (view == this.noDataButton)
        {
            Intent intent = new Intent(this,FlightMainFragmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();


        }else if(view == backButton || view == titleText){
            // Tapping the title acts as a second back button.
            onBackPressed();
        }
        else if (view == modeButton)
        {

            showTypePopup();
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle, R.layout.order_list_top);
        setContentView(R.layout.order_list_flight);
        initialize();
        initTexts();
        // isShowOver true opens the finished group, otherwise the ongoing one; bFrom is read
        // afterwards, since only onBackPressed uses it.
        boolean showOver = this.getIntent().getBooleanExtra("isShowOver", false);
        fromSource = getIntent().getStringExtra("bFrom");
        if (showOver) {
            switchOrderType(2);
        }else{
            switchOrderType(1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes orders directly; an empty order id shows an error toast instead of
        // opening the detail screen.
        String sendorderno = this.orders.get(position).getTcOrderId();
        if(!sendorderno.equals("")){
            Intent intent = new Intent(this, OrderFlightDetail.class);
            intent.putExtra("orderId", sendorderno);
            // The detail screen gets an isShowOver value matching the current group.
            if(orderType.equals("1")){
                intent.putExtra("isShowOver", false);
            }else if(orderType.equals("2")){
                intent.putExtra("isShowOver", true);
            }
            startActivity(intent);
        }else{
            showToast("数据获取失败",false);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Deletion is offered only for finished orders while not logged in, checking the login
        // flag alone, unlike isLoggedIn. Returning true consumes the long press, so no item click
        // follows it.
        if ((!AppConfig.loggedIn) && (orderType.equals("2"))) {
            new MessageDialog2(this, new OrderListFlightDeleteCallback(this, position), View.VISIBLE, "是否删除已结束的本地订单？", "取消", "确定").showCentered();
            return true;
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A new intent reselects the group from isShowOver, defaulting to ongoing; fromSource is
        // not read again.
        if (intent.getBooleanExtra("isShowOver", false)) {
            switchOrderType(2);
        }else{
            switchOrderType(1);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Example: first visible 10, visible 5, total 15 gives 10 + 5 == 15, so the last row shows
        // and the flag is set; an empty list (0, 0, 0) sets it too.
        if ((firstVisibleItem == 0) || (firstVisibleItem + visibleItemCount == totalItemCount)) {
            scrolledToEnd = true;
        }else{
            this.scrolledToEnd = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Only a logged-in user's list is refreshed on scroll state changes.
        if (isLoggedIn()) {
            // The adapter is refreshed when scrolling stops, or during a fling that is at either
            // end.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (this.orderAdapter != null) {
                    this.orderAdapter.notifyDataSetChanged();
                }
            }else if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) || (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING)) {

            } else if ((this.scrolledToEnd) && (this.orderAdapter != null)) {
                this.orderAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setData(Object response, String requestKey)
    {
        super.setData(response, requestKey);
        // Only the order-list reply is handled here; other keys get the base class handling alone.
        if (requestKey.equals(AppConfig.flightApiTable[50][0]))
        {
            GetFlightOrderListResBody resBodyTObject = (GetFlightOrderListResBody)((ResponseTObject)response).getResBodyTObject();
            // currentPage and totalPage come from the reply, and saveOrderList then parses the
            // same fields again for the group cache.
            this.currentPage = Integer.parseInt(resBodyTObject.getPageInfo().getPage());
            this.totalPage = Integer.parseInt(resBodyTObject.getPageInfo().getTotalPage());
            saveOrderList(resBodyTObject);
            updateEmptyView();
            if (this.orderAdapter == null) {
                this.orderAdapter = new OrderFlightAdapter(this);
            }
            this.orderListView.setAdapter(this.orderAdapter);
            this.orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setDataMore(Object response, String requestKey)
    {
        super.setDataMore(response, requestKey);
        if (requestKey.equals(AppConfig.flightApiTable[50][0]))
        {
            GetFlightOrderListResBody body = (GetFlightOrderListResBody)((ResponseTObject)response).getResBodyTObject();
            ArrayList<NewOrderListObject> orderList = body.getOrderList();
            this.currentPage = Integer.parseInt(body.getPageInfo().getPage());
            this.totalPage = Integer.parseInt(body.getPageInfo().getTotalPage());
            // Example: with 20 orders shown and loadMode 2, a second page of 20 leaves 40 in
            // orders and in the group cache, with the counters taken from page 2.
            if (this.loadMode == 1) {
                saveOrderList(body);
            }
            else if (this.loadMode == 2) {
                orders.addAll(orderList);
                if (this.orderType.equals("1"))
                {
                    goingOrders.addAll((Collection)orderList.clone());
                    goingPage = Integer.parseInt(body.getPageInfo().getPage());
                    goingTotalPage = Integer.parseInt(body.getPageInfo().getTotalPage());
                }
                else if (this.orderType.equals("2"))
                {
                    finishedOrders.addAll((Collection)orderList.clone());
                    overPage = Integer.parseInt(body.getPageInfo().getPage());
                    overTotalPage = Integer.parseInt(body.getPageInfo().getTotalPage());
                }
            }
            updateEmptyView();
            orderAdapter.notifyDataSetChanged();
            // Ends the pull indicator once the list has been updated.
            orderListView.onRefreshComplete();

        }
    }

    @Override
    public void setErrData(ResponseHeaderObject header, String requestKey)
    {
        super.setErrData(header, requestKey);
        if (requestKey.equals(AppConfig.flightApiTable[50][0]))
        {
            // Only the shown list is cleared; the group caches stay, so switching back to a group
            // later can still show its cached orders.
            orders.clear();
            orderAdapter.notifyDataSetChanged();
            updateEmptyView();
        }
    }

    @Override
    public void setErrDataMore(ResponseHeaderObject header, String requestKey)
    {
        super.setErrDataMore(header, requestKey);
        if (requestKey.equals(AppConfig.flightApiTable[50][0]))
        {
            // A failed replace also resets the current group's cache and counters, so the next
            // switchOrderType to that group downloads again; a failed append keeps everything
            // already shown.
            if (this.loadMode == 1)
            {
                if (this.orderType.equals("1"))
                {
                    goingOrders.clear();
                    goingPage = 0;
                    goingTotalPage = 0;
                }
                else if (this.orderType.equals("2"))
                {
                    finishedOrders.clear();
                    overPage = 0;
                    overTotalPage = 0;
                }
                orders.clear();
                orderAdapter.notifyDataSetChanged();
            }
            else if (loadMode == 2) {}
            updateEmptyView();
            // The pull indicator is ended for every load mode, so the list does not stay in its
            // refreshing state.
            orderListView.onRefreshComplete();
        }
    }
}
