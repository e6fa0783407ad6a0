/*
 * Shows the member's outbound-trip visa orders in a pull-to-refresh list with an underway or ended
 * filter popup on the status button. onCreate builds the views and popup, then downloadData asks
 * for page 1 with a loading dialog. setData replaces orders and the current page strings, and
 * showOrderListOrEmpty swaps between the list and an empty tip. Paging and pull requests go
 * through requestOrderList without a dialog, and setDataMore clears or appends depending on
 * isRefreshing. switchOrderList takes orders from the per-mode lists goingOrders and
 * finishedOrders, or downloads when the chosen list is empty.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.reqbodyvacation.GetVacationOrderListReqBody;
import com.qualerel.entity.resbodyvacation.GetVacationOrderListResBody;
import com.qualerel.entity.vacation.VacationOrderObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.pull.PullToRefreshBase;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.vacation.VacationMainFragmentActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OrderListVacation extends MyBaseActivity implements View.OnClickListener {

	/**
	 * Public mode values; switchOrderList matches goingMode and finishedMode instead.
	 */
	public static final int ORDER_MODE_GOING = 0;
	public static final int ORDER_MODE_FINISHED = 1;
	/**
	 * Sent as the page size string "15" by both request methods.
	 */
	public static final int PAGE_SIZE = 15;

	/** 进行中 */
	private final String goingCode = "0";
	private final String goingOrderType = "1";
	private final String defaultOrderType = "1";
	/**
	 * Case values for switchOrderList; because they are final with constant initializers, Java
	 * accepts them as case labels.
	 */
	private final int goingMode = 1;

	/** 已结束 */
	private final String finishedOrderType = "2";
	private final int finishedMode = 2;

	private ImageView backButton;

	private TextView titleView;

	Button statusButton;

	private LinearLayout tipLayout;

	private TextView noOrderTip;

	private Button gotoSearchButton;

	PullToRefreshListView orderListView;

	ArrayList<VacationOrderObject> orders = new ArrayList<VacationOrderObject>();

	/**
	 * Page strings kept exactly as the server returns them, "0" before the first reply.
	 */
	String currentPage = "0";

	String currentTotalPage = "0";

	boolean showOver = false;

	/**
	 * Read by setDataMore: true clears orders before the new page is added.
	 */
	boolean isRefreshing;

	private VacationOrderAdapter orderAdapter;

	PopupWindow typePopup;

	VacationTypeAdapter typeAdapter;

	private int popupWidth;

	private LinearLayout popupView;

	private ListView typeListView;

	String[] statusTexts = new String[] { "进行中", "已结束" };

	/**
	 * Per-mode lists and paging strings that switchOrderList copies into orders and the current
	 * paging fields.
	 */
	ArrayList<VacationOrderObject> goingOrders = new ArrayList<VacationOrderObject>();
	ArrayList<VacationOrderObject> finishedOrders = new ArrayList<VacationOrderObject>();
	String goingPage = "0";
	String goingTotalPage = "0";
	String finishedPage = "0";
	String finishedTotalPage = "0";

	/**
	 * True while the list, rather than the tip panel, is visible; switchOrderList uses it to bring
	 * the list back.
	 */
	private boolean showingList = true;

	private AdapterView.OnItemClickListener orderClickListener = new VacationOrderItemClickListener(this);
	private AdapterView.OnItemClickListener typeClickListener = new VacationTypeSelectListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.order_list_top);
		setContentView(R.layout.order_list_vacation);
		// initialize must run first so the views exist; showOver starts false, so the first load
		// is the underway view.
		initialize();
		downloadData();
	}

	private void initialize() {
		/** 初始化列表中的View */
		popupView = (LinearLayout) layoutInflater.inflate(R.layout.member_waitcomment_type_list, null);
		// The popup's row list is set up here and the popup is built at the end of initialize, so
		// showPopup's null check normally finds it already there.
		typeListView = (ListView) popupView.findViewById(R.id.lv_types);
		popupWidth = (int) (getResources().getDimension(R.dimen.popwindow_width));
		typeAdapter = new VacationTypeAdapter(this);
		typeListView.setAdapter(typeAdapter);
		typeListView.setOnItemClickListener(typeClickListener);
		titleView = (TextView) findViewById(R.id.tv_order_name);
		titleView.setText("出境游订单(签证)");
		titleView.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.ib_back);
		backButton.setOnClickListener(this);
		statusButton = (Button) findViewById(R.id.bt_doing);
		statusButton.setOnClickListener(this);
		tipLayout = (LinearLayout) findViewById(R.id.ll_tip_vacation);
		noOrderTip = (TextView) findViewById(R.id.tv_noorder_tip);
		gotoSearchButton = (Button) findViewById(R.id.btn_goto_seach_vacation);
		gotoSearchButton.setOnClickListener(this);
		orderListView = (PullToRefreshListView) findViewById(R.id.lv_vacation_order_list);
		orderListView.setMode(PullToRefreshBase.MODE_BOTH);
		orderListView.setOnRefreshListener(new VacationLoadMoreListener(this));
		orderListView.setOnItemClickListener(orderClickListener);
		initPopup();
	}

	/**
	 * 切换订单列表，此方法不会对已经进入的订单进行重新请求，
	 * 
	 * @param mode
	 *            订单状态分为进行中和已结束
	 */
	final void switchOrderList(int mode) {
		// orders is cleared first. With a non-empty list for the mode, it is refilled at once;
		// otherwise it stays empty until downloadData's reply arrives.
		orders.clear();
		switch (mode) {
		case goingMode:
			if (goingOrders != null && goingOrders.size() > 0) {
				orders.addAll(goingOrders);
				currentPage = goingPage;
				currentTotalPage = goingTotalPage;
			} else {
				downloadData();
			}
			break;
		case finishedMode:
			if (finishedOrders != null && finishedOrders.size() > 0) {
				orders.addAll(finishedOrders);
				currentPage = finishedPage;
				currentTotalPage = finishedTotalPage;
			} else {
				downloadData();
			}
			break;
		default:
			break;
		}
		// Views are touched only once the adapter exists, that is, after a non-empty list has been
		// shown at least once.
		if (null != orderAdapter) {
			if (!showingList) {
				tipLayout.setVisibility(View.GONE);
				orderListView.setVisibility(View.VISIBLE);
				showingList = true;
			}
			orderAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 请求订单数据
	 * 
	 * @param orderType
	 *            订单类型，传1为进行中，传2为已结束
	 * @param page
	 *            请求页数
	 */
	final void requestOrderList(String orderType, String page) {
		GetVacationOrderListReqBody orderListReq = new GetVacationOrderListReqBody();
		orderListReq.setMemberId(AppConfig.userToken);
		orderListReq.setOrderType(orderType);
		orderListReq.setPage(page);
		// Category "0" matches downloadData, so paged replies come from the same category as the
		// first page.
		orderListReq.setCategoryType("0");
		orderListReq.setPageSize(String.valueOf(PAGE_SIZE));
		Type responseType = new VacationOrderListResponseType(this).getType();
		getDataNoDialog(AppConfig.holidayApiTable[9], orderListReq, responseType);
	}

	/**
	 * 根据数据数量交换显示界面
	 */
	private void showOrderListOrEmpty() {
		// Empty orders hide the list and show the tip text for the current view, and showingList
		// records the swap.
		if (orders.size() == 0) {
			showingList = false;
			tipLayout.setVisibility(View.VISIBLE);
			orderListView.setVisibility(View.GONE);
			if (showOver) {
				noOrderTip.setText("您暂时没有已结束的出境游订单，不妨去看看那些好玩的出境游哦~");
			} else {
				noOrderTip.setText("您暂时没有进行中的出境游订单，不妨去看看那些好玩的出境游哦~");
			}
		} else {
			orderListView.setVisibility(View.VISIBLE);
			tipLayout.setVisibility(View.GONE);
			if (OrderListVacation.this.orderAdapter == null) {
				OrderListVacation.this.orderAdapter = new VacationOrderAdapter(OrderListVacation.this);
			}
			orderListView.setAdapter(OrderListVacation.this.orderAdapter);
			orderAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 显示筛选菜单
	 */
	private void showPopup() {
		if (typePopup == null) {
			initPopup();
		}
		if (!typePopup.isShowing()) {
			typePopup.showAsDropDown(statusButton);
		}
	}

	/**
	 * 初始化popupwindow
	 */
	private void initPopup() {
		// Wraps the popupView inflated in initialize, so initialize must have run first; a
		// background drawable lets outside touches dismiss it.
		typePopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		typePopup.setBackgroundDrawable(new BitmapDrawable());
		typePopup.setOutsideTouchable(true);
		typePopup.setWidth(popupWidth);
		typePopup.setHeight(LayoutParams.WRAP_CONTENT);
		typePopup.setFocusable(true);
	}

	/**
	 * 判断是否已登录
	 */
	final boolean isLoggedIn() {
		// Requires both the login flag and a token; TextUtils.isEmpty treats null and "" alike.
		return AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken);
	}

	/***
	 * 请求出境游订单列表
	 */
	public void downloadData() {
		GetVacationOrderListReqBody orderListRequestBody = new GetVacationOrderListReqBody();
		orderListRequestBody.setMemberId(AppConfig.userToken);
		if (showOver) {
			orderListRequestBody.setOrderType("2");
		} else {
			orderListRequestBody.setOrderType("1");
		}
		orderListRequestBody.setCategoryType("0");
		// Always page 1 with PAGE_SIZE; later pages are requested through requestOrderList.
		orderListRequestBody.setPage("1");
		orderListRequestBody.setPageSize(String.valueOf(PAGE_SIZE));
		Type responseType = new VacationOrderListResponseType(this).getType();
		getData(AppConfig.holidayApiTable[9], orderListRequestBody, responseType, R.string.loading_vacation_order_list,
				RequestMode.NORMAL);
	}

	/** 重写返回按钮的逻辑 使其跳转到主页 */
	@Override
	public void onBackPressed() {
		// Returns to the main screen with CLEAR_TOP and SINGLE_TOP so an existing instance is
		// reused, passing tag "travel", and super then finishes this activity.
		Intent intent = new Intent(activity, TongchengMainUIActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("tag", "travel");
		startActivity(intent);
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		if (view == gotoSearchButton) {
			// Opens the outbound-trip search screen with its own tag extras and closes this list.
			Intent searchIntent = new Intent(this, VacationMainFragmentActivity.class);
			searchIntent.putExtra("activity_tag", "orderlist_goto_search_vacation");
			searchIntent.putExtra("tag", 0);
			searchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(searchIntent);
			finish();
		} else if (view == backButton || view == titleView) {
			onBackPressed();
		} else if (view == statusButton) {
			showPopup();
		}
	}

	@Override
	public void setData(Object data, String msgCode) {
		super.setData(data, msgCode);
		if (msgCode.equals(AppConfig.holidayApiTable[9][0])) {
			GetVacationOrderListResBody orderListRes = (GetVacationOrderListResBody) ((ResponseTObject) data).getResBodyTObject();
			// Replaces the orders reference with the reply's list rather than copying it in.
			orders = orderListRes.getOrderList();
			currentPage = orderListRes.getPageInfo().getPage();
			currentTotalPage = orderListRes.getPageInfo().getTotalPage();
			showOrderListOrEmpty();
		}
	}

	@Override
	public void setDataMore(Object data, String msgCode) {
		super.setDataMore(data, msgCode);
		if (msgCode.equals(AppConfig.holidayApiTable[9][0])) {
			GetVacationOrderListResBody orderListRes = (GetVacationOrderListResBody) ((ResponseTObject) data).getResBodyTObject();
			ArrayList<VacationOrderObject> newOrders = orderListRes.getOrderList();
			// On a refresh the old rows are dropped; otherwise 15 existing orders plus a 15-order
			// page give 30.
			if (isRefreshing) {
				orders.clear();
			}
			orders.addAll(newOrders);
			currentPage = orderListRes.getPageInfo().getPage();
			currentTotalPage = orderListRes.getPageInfo().getTotalPage();
			// Assumes the adapter already exists from an earlier showOrderListOrEmpty.
			orderAdapter.notifyDataSetChanged();
			orderListView.onRefreshComplete();
		}
	}

	/**
	 * 数据请求失败时显示无订单的提示界面
	 */
	@Override
	public void setErrData(ResponseHeaderObject responseHeader, String msgCode) {
		super.setErrData(responseHeader, msgCode);
		if (msgCode.equals(AppConfig.holidayApiTable[9][0])) {
			// Marked as hidden so a later switchOrderList makes the list visible again.
			showingList = false;
			// For this one header pair, the tip text is set only when no orders are held; any
			// other error shows the tip panel with whatever text it already has.
			if (responseHeader.getRspType().equals("0") && responseHeader.getRspCode().equals("0001")) {
				if (orders.size() == 0) {
					tipLayout.setVisibility(View.VISIBLE);
					orderListView.setVisibility(View.GONE);
					if (showOver) {
						noOrderTip.setText("您暂时没有已结束的出境游订单，不妨去看看那些好玩的出境游哦~");
					} else {
						noOrderTip.setText("您暂时没有进行中的出境游订单，不妨去看看那些好玩的出境游哦~");
					}
				}
			} else {
				tipLayout.setVisibility(View.VISIBLE);
				orderListView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 根据传入的状态切换订单列表
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Uses the extra isOrderOver, unlike the travel list's isShowOver. showOver is set from it,
		// but the button text is not changed here.
		showOver = intent.getBooleanExtra("isOrderOver", false);
		// Goes through switchOrderList, which reuses a saved list for the mode when one exists
		// instead of always downloading.
		if (showOver) {
			switchOrderList(finishedMode);
		} else {
			switchOrderList(goingMode);
		}
	}
}
