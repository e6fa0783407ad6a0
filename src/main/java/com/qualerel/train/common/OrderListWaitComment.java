/*
 * Activity that lists the user's orders awaiting a review under three tabs (hotel, scenery ticket,
 * flight), each with its own cached list and page counters. The first visit to a tab requests page
 * 1 with a loading dialog; the answer arrives in setData, which replaces that tab's list and shows
 * either the list or a no-order tip. Pull-up requests go through the WaitCommentLoadMoreListener
 * and the loadXxxPage methods, and their answers arrive in setDataMore, which appends to the list.
 * The shared tabType decides the no-order text and where the search button leads, so a select
 * method must run before the matching fetch.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.Hotel.NewHotelOrder;
import com.qualerel.entity.PageInfo;
import com.qualerel.entity.ReqBodyFlight.GetFlightOrderListReqBody;
import com.qualerel.entity.ReqBodyHotel.NewGetHotelOrderListReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryOrderListReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderListResBody;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderListResBody;
import com.qualerel.entity.ResBodyScenery.GetSceneryOrderListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.OrderSceneryList;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.flight.FlightMainFragmentActivity;
import com.qualerel.train.hotel.HotelActivity;
import com.qualerel.train.myWidget.pull.PullToRefreshBase;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.scenery.ui.SceneryMainPageActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OrderListWaitComment extends MyBaseActivity implements View.OnClickListener {

	/**
	 * A single adapter serves all three tabs; it is created lazily by the first non-empty
	 * refreshList and only notified afterwards.
	 */
	private WaitCommentAdapter adapter;
	private TextView hotelTab, sceneryTab, flightTab, noOrderTip;
	private Button gotoSearchButton;
	private LinearLayout tipLayout;
	/**
	 * Page size sent, as a decimal string, with every first-page and load-more request.
	 */
	public static final int PAGE_SIZE = 15;
	/**
	 * One list per tab. setData replaces the reference with the server's list and setDataMore
	 * appends to it; onClick refetches only while a tab's list is empty.
	 */
	ArrayList<NewHotelOrder> hotelOrders = new ArrayList<NewHotelOrder>();
	ArrayList<OrderSceneryList> sceneryOrders = new ArrayList<OrderSceneryList>();
	ArrayList<NewOrderListObject> flightOrders = new ArrayList<NewOrderListObject>();
	PullToRefreshListView listView;

	/**
	 * Page counters parsed from each response's PageInfo. onClick compares current with total when
	 * a cached tab is shown again, e.g. page 2 of 2 disables pull-up and page 1 of 3 keeps it.
	 */
	int hotelCurrentPage = 0, hotelTotalPage = 0, sceneryCurrentPage = 0,
			sceneryTotalPage = 0, flightCurrentPage = 0, flightTotalPage = 0;
	// 标记选中的tab，0表示酒店，1表示门票，2表示机票
	int tabType = 0;

	/**
	 * Uses findViewById, so it must run after setContentView; the activity listens for clicks on
	 * the three tabs and on the search button.
	 */
	private void initialize() {
		hotelTab = (TextView) this.findViewById(R.id.tv_hotel);
		sceneryTab = (TextView) this.findViewById(R.id.tv_scenery);
		flightTab = (TextView) this.findViewById(R.id.tv_flight);
		hotelTab.setOnClickListener(this);
		sceneryTab.setOnClickListener(this);
		flightTab.setOnClickListener(this);
		tipLayout = (LinearLayout) this.findViewById(R.id.ll_tip);
		noOrderTip = (TextView) this.findViewById(R.id.tv_noorder_tip);
		gotoSearchButton = (Button) this.findViewById(R.id.btn_goto_seach);
		gotoSearchButton.setOnClickListener(this);
		listView = (PullToRefreshListView) this
				.findViewById(R.id.pullToRefreshListView);
		// Only pulling up at the bottom is enabled; updatePageMode later switches this off once
		// the last page is reached.
		listView.setMode(PullToRefreshBase.MODE_PULL_UP_TO_REFRESH);
		listView.setOnRefreshListener(new WaitCommentLoadMoreListener(this));
		listView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Same request as getHotelOrderList but for the given page and without a loading dialog, e.g.
	 * page 2 is sent as "2"; the answer is routed by the id AppConfig.hotelOrderApiTable[3][0].
	 */
	void loadHotelOrderPage(int page) {
		NewGetHotelOrderListReqBody reqBody = new NewGetHotelOrderListReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setPage(page + "");
		reqBody.setPageSize(PAGE_SIZE + "");
		reqBody.setOrderType("0");
		reqBody.setIsComment("1");
		Type resType = new HotelWaitCommentResponseType(this).getType();
        getDataNoDialog(AppConfig.hotelOrderApiTable[3],
                reqBody, resType);
	}

	private AdapterView.OnItemClickListener itemClickListener = new WaitCommentItemClickListener(
			this);

	/**
	 * Compares page and total page as strings: "1" against "3" keeps pull-up loading, "3" against
	 * "3" or a null PageInfo turns it off.
	 */
	private void updatePageMode(PageInfo pi) {
		// 还有下一页时保持上拉加载，否则关闭
		if (pi != null
				&& !pi.getPage().equals(pi.getTotalPage())) {
			listView.setMode(PullToRefreshBase.MODE_PULL_UP_TO_REFRESH);
		} else {
			listView.setMode(PullToRefreshBase.MODE_NONE);
		}
	}

	/**
	 * Toggles between the no-order tip and the list; the tip text is chosen by tabType, so the
	 * matching select method must have run first.
	 */
	private void refreshList(ArrayList<?> lists) {
		if (lists.size() == 0) {
			tipLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			switch (tabType) {
			case 0:
				noOrderTip.setText("您暂时没有待点评的酒店订单，不妨去看看那些便宜的酒店哦~");
				break;
			case 1:
				noOrderTip.setText("您暂时没有待点评的景点订单，不妨去看看那些好玩的景点哦~");
				break;
			case 2:
				noOrderTip.setText("您暂时没有待点评的机票订单，不妨去看看那些低价的机票哦~");
				break;
			default:
				break;
			}
		} else {
			listView.setVisibility(View.VISIBLE);
			tipLayout.setVisibility(View.GONE);
			// The adapter is built only once; later calls reattach it and notify it so the list
			// reflects the newly loaded data.
			if (adapter == null) {
				adapter = new WaitCommentAdapter(this);
			}
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Marks the hotel tab as selected (tabType 0) with white text and the left "down" background,
	 * greying the other two; the scenery and flight variants differ only in which tab is
	 * highlighted.
	 */
	private void selectHotelTab() {
		tabType = 0;
		hotelTab.setTextColor(getResources().getColor(R.color.white));
		sceneryTab.setTextColor(getResources().getColor(R.color.gray));
		flightTab.setTextColor(getResources().getColor(R.color.gray));
		hotelTab.setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
		sceneryTab.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
		flightTab.setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);
	}

	/**
	 * Scenery load-more request: order type "1" with isDianPing "1", page-size paging as for
	 * hotels.
	 */
	final void loadSceneryOrderPage(int page) {
		GetSceneryOrderListReqBody reqBody = new GetSceneryOrderListReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setPage(page + "");
		reqBody.setPageSize(PAGE_SIZE + "");
		reqBody.setOrderType("1");
		reqBody.setIsDianPing("1");
		Type resType = new SceneryWaitCommentResponseType(this).getType();
		getDataNoDialog(AppConfig.sceneryApiTable[14], reqBody, resType);
	}

	private void selectSceneryTab() {
		tabType = 1;
		hotelTab.setTextColor(getResources().getColor(R.color.gray));
		sceneryTab.setTextColor(getResources().getColor(R.color.white));
		flightTab.setTextColor(getResources().getColor(R.color.gray));
		hotelTab.setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
		sceneryTab
				.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_down);
		flightTab.setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);
	}

    /**
     * Flight load-more request: order type "3", sorted by create date "2"; unlike the other two it
     * sets no review flag.
     */
    final void loadFlightOrderPage(int page) {
        GetFlightOrderListReqBody reqBody = new GetFlightOrderListReqBody();
        reqBody.setMemberId(AppConfig.userToken);
        reqBody.setOrderType("3");
        reqBody.setSortByCreateDate("2");
        reqBody.setPage(page + "");
        reqBody.setPageSize(PAGE_SIZE + "");
        Type resType = new FlightWaitCommentResponseType(this).getType();
        getDataNoDialog(AppConfig.flightApiTable[50],
                reqBody, resType);
    }

	private void selectFlightTab() {
		tabType = 2;
		hotelTab.setTextColor(getResources().getColor(R.color.gray));
		sceneryTab.setTextColor(getResources().getColor(R.color.gray));
		flightTab.setTextColor(getResources().getColor(R.color.white));
		hotelTab.setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
		sceneryTab.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
		flightTab.setBackgroundResource(R.drawable.btn_threeqiehuan_right_down);
	}

	/**
	 * First-page hotel request, always page "1", shown with a loading dialog; its answer replaces
	 * hotelOrders in setData.
	 */
	private void getHotelOrderList() {
		NewGetHotelOrderListReqBody reqBody = new NewGetHotelOrderListReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setPage("1");
		reqBody.setPageSize(PAGE_SIZE + "");
		reqBody.setOrderType("0");
		reqBody.setIsComment("1");
		Type resType = new HotelWaitCommentResponseType(this).getType();
        getData(AppConfig.hotelOrderApiTable[3],
                reqBody, resType, R.string.loading_my_hotel_order, RequestMode.LOADING_DIALOG);
	}

	/**
	 * First-page flight request with the same parameters as loadFlightOrderPage fixed to page "1"
	 * and a loading dialog.
	 */
	public void getFlightOrderList() {
		GetFlightOrderListReqBody reqBody = new GetFlightOrderListReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setOrderType("3");
		reqBody.setSortByCreateDate("2");
		reqBody.setPage("1");
		reqBody.setPageSize(PAGE_SIZE + "");
		Type resType = new FlightWaitCommentResponseType(this).getType();
		getData(AppConfig.flightApiTable[50], reqBody,
                resType, R.string.loading_my_flight_order, RequestMode.LOADING_DIALOG);
	}

	/**
	 * First-page scenery request with the same parameters as loadSceneryOrderPage fixed to page
	 * "1" and a loading dialog.
	 */
	public void getSceneryOrderList() {
		GetSceneryOrderListReqBody reqBody = new GetSceneryOrderListReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setPage("1");
		reqBody.setPageSize(PAGE_SIZE + "");
		reqBody.setOrderType("1");
		reqBody.setIsDianPing("1");
		Type resType = new SceneryWaitCommentResponseType(this).getType();
		getData(AppConfig.sceneryApiTable[14], reqBody, resType,
                R.string.loading_my_scenery_order, RequestMode.LOADING_DIALOG);
	}

	/**
	 * A tab click always selects the tab first so tabType is set before any response or tip text
	 * uses it. A tab whose list is still empty, including one whose last fetch came back empty, is
	 * fetched again; otherwise the cached list is redisplayed.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == hotelTab.getId()) {
			selectHotelTab();
			if (hotelOrders.size() == 0) {
				getHotelOrderList();
			} else if (adapter != null) {
				adapter.notifyDataSetChanged();
				// Ends any pull-up footer still spinning from the tab that was showing before the
				// switch.
				listView.onRefreshComplete();
				// Restores the pull-up mode from the stored counters because no new PageInfo
				// arrives when cached data is reused.
				if (hotelCurrentPage == hotelTotalPage) {
					listView.setMode(PullToRefreshBase.MODE_NONE);
				} else {
					listView.setMode(PullToRefreshBase.MODE_PULL_UP_TO_REFRESH);
				}
				tipLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == sceneryTab.getId()) {
			selectSceneryTab();
			if (sceneryOrders.size() == 0) {
				getSceneryOrderList();
			} else if (adapter != null) {
				adapter.notifyDataSetChanged();
				listView.onRefreshComplete();
				if (sceneryCurrentPage == sceneryTotalPage) {
					listView.setMode(PullToRefreshBase.MODE_NONE);
				} else {
					listView.setMode(PullToRefreshBase.MODE_PULL_UP_TO_REFRESH);
				}
				tipLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == flightTab.getId()) {
			selectFlightTab();
			if (flightOrders.size() == 0) {
				getFlightOrderList();
			} else if (adapter != null) {
				adapter.notifyDataSetChanged();
				listView.onRefreshComplete();
				if (flightCurrentPage == flightTotalPage) {
					listView.setMode(PullToRefreshBase.MODE_NONE);
				} else {
					listView.setMode(PullToRefreshBase.MODE_PULL_UP_TO_REFRESH);
				}
				tipLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == gotoSearchButton.getId()) {
			// 进入当前tab对应的界面
			switch (tabType) {
			case 0:
				// Each case opens the tab's main screen with FLAG_ACTIVITY_CLEAR_TOP, removing
				// activities above an existing instance, then finishes this one.
				Intent hotelIntent = new Intent();
				hotelIntent.setClass(this, HotelActivity.class);
				hotelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(hotelIntent);
				finish();
				break;
			case 1:
				Intent sceneryIntent = new Intent();
				sceneryIntent.setClass(this, SceneryMainPageActivity.class);
				sceneryIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(sceneryIntent);
				finish();
				break;
			case 2:
				Intent flightIntent = new Intent();
				flightIntent.setClass(this, FlightMainFragmentActivity.class);
				flightIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// With CLEAR_TOP plus SINGLE_TOP an existing flight main screen receives
				// onNewIntent instead of being recreated.
				flightIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(flightIntent);
				finish();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Order matters: layout, then view lookup, then the hotel tab is selected and its first page
	 * requested, so hotel is the default tab.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_list_waitcomment);
		setActionBarTitle("待点评订单");
		initialize();
		selectHotelTab();
		getHotelOrderList();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	/**
	 * Routes the first-page answer by comparing id with the first element of each API table entry.
	 * Both PageInfo fields must be decimal strings, since Integer.parseInt throws
	 * NumberFormatException otherwise. Each branch replaces its own list regardless of the tab now
	 * visible, while refreshList picks the tip text from tabType.
	 */
	@Override
	public void setData(Object result, String id) {
		super.setData(result, id);
		if (id.equals(AppConfig.hotelOrderApiTable[3][0])) {
			NewGetHotelOrderListResBody resBody = (NewGetHotelOrderListResBody) ((ResponseTObject) result)
					.getResBodyTObject();
			hotelOrders = resBody.getOrderList();
			hotelCurrentPage = Integer.parseInt(resBody.getPageInfo()
					.getPage());
			hotelTotalPage = Integer.parseInt(resBody.getPageInfo()
					.getTotalPage());
			refreshList(hotelOrders);
			updatePageMode(resBody.getPageInfo());
		} else if (id.equals(AppConfig.sceneryApiTable[14][0])) {
			GetSceneryOrderListResBody resBody = (GetSceneryOrderListResBody) ((ResponseTObject) result)
					.getResBodyTObject();
			sceneryOrders = resBody.getOrderList();
			sceneryCurrentPage = Integer.parseInt(resBody.getPageInfo()
					.getPage());
			sceneryTotalPage = Integer.parseInt(resBody.getPageInfo()
					.getTotalPage());
			refreshList(sceneryOrders);
			updatePageMode(resBody.getPageInfo());
		} else if (id.equals(AppConfig.flightApiTable[50][0])) {
			GetFlightOrderListResBody resBody = (GetFlightOrderListResBody) ((ResponseTObject) result)
					.getResBodyTObject();
			flightOrders = resBody.getOrderList();
			flightCurrentPage = Integer.parseInt(resBody.getPageInfo()
					.getPage());
			flightTotalPage = Integer.parseInt(resBody.getPageInfo()
					.getTotalPage());
			refreshList(flightOrders);
			updatePageMode(resBody.getPageInfo());
		}
	}

    /**
     * Appends the next page to the tab's list. The adapter is used without a null check, so this
     * relies on an earlier non-empty first page having created it.
     */
    @Override
    public void setDataMore(Object result, String id) {
        super.setDataMore(result, id);
        if (id.equals(AppConfig.hotelOrderApiTable[3][0])) { // 加载更多酒店订单
            NewGetHotelOrderListResBody resBody = (NewGetHotelOrderListResBody) ((ResponseTObject) result)
                    .getResBodyTObject();
            ArrayList<NewHotelOrder> moreOrderList = resBody.getOrderList();
            hotelOrders.addAll(moreOrderList);
            hotelCurrentPage = Integer.parseInt(resBody.getPageInfo().getPage());
            hotelTotalPage = Integer.parseInt(resBody.getPageInfo().getTotalPage());
            adapter.notifyDataSetChanged();
            // Hides the load-more footer before updatePageMode decides whether pull-up stays
            // available.
            listView.onRefreshComplete();
            updatePageMode(resBody.getPageInfo());
        } else if (id.equals(AppConfig.sceneryApiTable[14][0])) {// 加载更多景点订单
            GetSceneryOrderListResBody resBody = (GetSceneryOrderListResBody) ((ResponseTObject) result)
                    .getResBodyTObject();
            ArrayList<OrderSceneryList> moreOrderList = resBody.getOrderList();
            sceneryOrders.addAll(moreOrderList);
            sceneryCurrentPage = Integer.parseInt(resBody.getPageInfo().getPage());
            sceneryTotalPage = Integer.parseInt(resBody.getPageInfo().getTotalPage());
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
            updatePageMode(resBody.getPageInfo());
        } else if (id.equals(AppConfig.flightApiTable[50][0])) {// 加载更多机票订单
            GetFlightOrderListResBody resBody = (GetFlightOrderListResBody) ((ResponseTObject) result)
                    .getResBodyTObject();
            ArrayList<NewOrderListObject> moreOrderList = resBody.getOrderList();
            flightOrders.addAll(moreOrderList);
            flightCurrentPage = Integer.parseInt(resBody.getPageInfo().getPage());
            flightTotalPage = Integer.parseInt(resBody.getPageInfo().getTotalPage());
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
            updatePageMode(resBody.getPageInfo());
        }
    }

	/**
	 * For a first-page request answered with RspType "0" and RspCode "0001", an empty cached list
	 * for that type shows the no-order tip, while a non-empty one keeps the list and shows a short
	 * toast. Other error codes are left to the superclass.
	 */
	@Override
	public void setErrData(ResponseHeaderObject hd, String id) {
		super.setErrData(hd, id);
		if (id.equals(AppConfig.hotelOrderApiTable[3][0])) {
			if (hd.getRspType().equals("0") && hd.getRspCode().equals("0001")) {
				if (hotelOrders.size() == 0) {
					tipLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					noOrderTip.setText("您暂时没有待点评的酒店订单，不妨去看看那些便宜的酒店哦~");
				} else {
					showToast("暂无此项的订单列表", false);
				}
			}
		} else if (id.equals(AppConfig.sceneryApiTable[14][0])) {
			if (hd.getRspType().equals("0") && hd.getRspCode().equals("0001")) {
				if (sceneryOrders.size() == 0) {
					tipLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					noOrderTip.setText("您暂时没有待点评的景点订单，不妨去看看那些好玩的景点哦~");
				} else {
					showToast("暂无此项的订单列表", false);
				}
			}
		} else if (id.equals(AppConfig.flightApiTable[50][0])) {
			if (hd.getRspType().equals("0") && hd.getRspCode().equals("0001")) {
				if (flightOrders.size() == 0) {
					tipLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					noOrderTip.setText("您暂时没有待点评的机票订单，不妨去看看那些低价的机票哦~");
				} else {
					showToast("暂无此项的订单列表", false);
				}
			}
		}
	}

	/**
	 * Unlike setErrData this does not check the id, so the same handling applies to load-more
	 * requests of all three tabs.
	 */
	@Override
	public void setErrDataMore(ResponseHeaderObject hd, String id) {
		super.setErrDataMore(hd, id);
		// A pull-up load-more answered with the empty-result code ends the loading footer and
		// turns pull-up off.
		if (hd.getRspType().equals("0") && hd.getRspCode().equals("0001")) {
			listView.onRefreshComplete();
			listView.setMode(PullToRefreshBase.MODE_NONE);
		}
	}

}
