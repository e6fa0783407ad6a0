/*
 * Shows the member's nearby-trip orders in a pull-to-refresh list with two views, underway and
 * ended, chosen through a type popup under the status button. onCreate builds the views, then
 * initialize either requests orders from the server or, when not logged in, filters orders stored
 * in the local database by status. Server replies come back through setData for the dialog-backed
 * load and setDataMore for paging and pull requests. Both replace or extend the shared orders
 * list, then showOrderList or the adapter's notify updates the screen. Each reply also saves a
 * copy per view so restoreOrders can switch back without a new request. Listeners and adapters are
 * built with this activity passed in.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.database.EntityDbUtil;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyTravel.GetTravelOrderListReqBody;
import com.qualerel.entity.ResBodyTravel.GetTravelOrderListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.TravelOrderObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.pull.PullToRefreshBase;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.travel.TravelMainActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 周边游订单列表
 */
public class OrderListTravel extends MyBaseActivity implements View.OnClickListener,
		AdapterView.OnItemLongClickListener {

	private ImageView backButton;

	private TextView titleView;

	Button statusButton;

	private LinearLayout tipLayout;

	private TextView noOrderTip;

	private Button gotoSearchButton;

	PullToRefreshListView orderListView;

	/**
	 * Orders on screen now, replaced from server replies or appended from local storage;
	 * showOrderList checks it to choose between the list and the empty tip.
	 */
	ArrayList<TravelOrderObject> orders = new ArrayList<TravelOrderObject>();

	/**
	 * Page of the last paging request; setDataMore and setErrDataMore treat 1 as a refresh that
	 * replaces the list, and any other value as an append.
	 */
	int requestPage;

	/**
	 * Page index and total page count parsed from the latest reply's page info.
	 */
	int pageNum;

	int totalPage;

	/**
	 * False for underway orders, true for ended ones; it picks the order flag sent ("1" or "2"),
	 * the local status filter, the empty tip text and which cache a reply fills.
	 */
	boolean showOver = false;

	private TravelOrderAdapter orderAdapter;

	PopupWindow typePopup;

	private ListView typeListView;

	private TravelTypeAdapter typeAdapter;

	/**
	 * Saved paging state of the underway view, copied back into pageNum and totalPage by
	 * restoreOrders; the over fields do the same for the ended view.
	 */
	private int normalPage;

	private int normalTotalPage;

	private int overPage;

	private int overTotalPage;

	/**
	 * Per-view snapshots of loaded orders, kept apart from orders so switching views can show them
	 * again without a request.
	 */
	private ArrayList<TravelOrderObject> normalOrders = new ArrayList<TravelOrderObject>();

	private ArrayList<TravelOrderObject> overOrders = new ArrayList<TravelOrderObject>();

	String underwayText;

	String overText;

	/**
	 * Filled by initialize from the resource strings: index 0 underway, index 1 ended.
	 */
	String[] statusTexts = new String[2];

	/**
	 * 列表点击监听
	 */
	private AdapterView.OnItemClickListener orderClickListener = new TravelOrderItemClickListener(this);

	/**
	 * 菜单点击监听
	 */
	private AdapterView.OnItemClickListener typeClickListener = new TravelFilterItemClickListener(this);

	/** 点击菜单的宽度 */
	private int popupWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.order_list_top);
		setContentView(R.layout.order_list_travel);
		// Status strings must be loaded before initialize copies them and sets the button text,
		// and the views must exist before initialize can show a list.
		initStatusText();
		initView();
		initialize();
	};

	/**
	 * 初始化状态文字
	 */
	private void initStatusText() {
		underwayText = getResources().getString(R.string.order_stutas_underway);
		overText = getResources().getString(R.string.order_stutas_over);
	}

	private void initView() {
		titleView = (TextView) findViewById(R.id.tv_order_name);
		titleView.setText("周边游订单");
		titleView.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.ib_back);
		backButton.setOnClickListener(this);
		statusButton = (Button) findViewById(R.id.bt_doing);
		statusButton.setOnClickListener(this);
		tipLayout = (LinearLayout) findViewById(R.id.ll_tip_travel);
		noOrderTip = (TextView) findViewById(R.id.tv_noorder_tip);
		gotoSearchButton = (Button) findViewById(R.id.btn_goto_seach_travel);
		gotoSearchButton.setOnClickListener(this);
		orderListView = (PullToRefreshListView) findViewById(R.id.lv_travel_order_list);
		// Pulling works from both ends of the list; the refresh listener is given this activity.
		orderListView.setMode(PullToRefreshBase.MODE_BOTH);
		orderListView.setOnRefreshListener(new TravelRefreshListener(this));
		orderListView.setOnItemClickListener(orderClickListener);
		orderListView.setOnItemLongClickListener(this);
	}

	/**
	 * Built on the first status-button tap through togglePopup, not in onCreate.
	 */
	private void initPopup() {
		View layout = layoutInflater.inflate(R.layout.member_waitcomment_type_list, null);
		typePopup = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		typeListView = (ListView) layout.findViewById(R.id.lv_types);
		popupWidth = (int) (getResources().getDimension(R.dimen.popwindow_width));
		typeAdapter = new TravelTypeAdapter(this);
		typeListView.setAdapter(typeAdapter);
		typeListView.setOnItemClickListener(typeClickListener);
		typePopup.setWidth(popupWidth);
		// A background drawable is needed so that outside touches and the back key dismiss a
		// focusable popup.
		typePopup.setBackgroundDrawable(new BitmapDrawable());
		typePopup.setOutsideTouchable(true);
		typePopup.setFocusable(true);

	}

	/** 展示列表或者为空时的提示 */
	final void showOrderList() {
		// A null or empty list shows the tip panel with text that depends on the current view.
		if (orders == null || (orders != null && orders.size() == 0)) {
			tipLayout.setVisibility(View.VISIBLE);
			orderListView.setVisibility(View.GONE);
			if (showOver) {
				noOrderTip.setText("您暂时没有已结束的周边游订单，不妨去看看那些好玩的周边游套餐哦~");
			} else {
				noOrderTip.setText("您暂时没有进行中的周边游订单，不妨去看看那些好玩的周边游套餐哦~");
			}
		} else {
			orderListView.setVisibility(View.VISIBLE);
			tipLayout.setVisibility(View.GONE);
			if (orderAdapter == null) {
				orderAdapter = new TravelOrderAdapter(this);
			}
			orderListView.setAdapter(orderAdapter);
			// Ends any running pull indicator once the new data is shown.
			orderListView.onRefreshComplete();
			orderAdapter.notifyDataSetChanged();
		}

	}

	/** 显示菜单 */
	private void togglePopup() {
		if (typePopup == null) {
			initPopup();
		}
		// Redraws the type rows so they reflect the current view before the popup opens.
		if (typeAdapter != null) {
			typeAdapter.notifyDataSetChanged();
		}
		// Only opens the popup; it closes through outside touch or focus loss.
		if (!typePopup.isShowing()) {
			typePopup.showAsDropDown(statusButton);
		}
	}

	/** 初始化时View初始化相关方法 */
	private void initialize() {
		statusTexts[0] = underwayText;
		statusTexts[1] = overText;
		// The isShowOver extra opens the activity straight on the ended view.
		if (getIntent().getBooleanExtra("isShowOver", false)) {
			showOver = true;
			statusButton.setText(overText);
			orders.clear();
		}
		// A logged-in member gets server data with a loading dialog; otherwise orders come from
		// the local database.
		if (AppConfig.loggedIn) {
			downloadData(false);
		} else {
			loadLocalOrders();
		}
	}

	/**
	 * 请求指定页的订单数据
	 * 
	 * @param orderFlag
	 *            订单类型，传1为进行中，传2为已结束
	 * @param page
	 *            请求页数
	 */
	final void requestOrderList(String orderFlag, String page) {
		GetTravelOrderListReqBody travelOrderListBody = new GetTravelOrderListReqBody();
		travelOrderListBody.setMemberId(AppConfig.userToken);
		travelOrderListBody.setOrderFlag(orderFlag);
		travelOrderListBody.setPage(page);
		// Sends one page of 20 orders for the given flag and page without a loading dialog.
		travelOrderListBody.setPageSize(String.valueOf(20));
		Type responseType = new TravelOrderResponseType(this).getType();
		getDataNoDialog(AppConfig.selfTripApiTable[5], travelOrderListBody, responseType);
	}

	/** 从本地加载订单列表 */
	final void loadLocalOrders() {
		// Reads every stored order and appends the ones that match the current view to orders,
		// without clearing it first.
		ArrayList<TravelOrderObject> localOrders = (ArrayList<TravelOrderObject>) EntityDbUtil.queryList(mContext,
				new TravelOrderObject(), "orderId");
		if (localOrders != null && localOrders.size() > 0) {
			for (int i = 0; i < localOrders.size(); i++) {
				TravelOrderObject order = localOrders.get(i);
				// Status "0" counts as ended; every other status, null included, counts as
				// underway. Stored statuses 0, 1 and 3 give one ended and two underway orders.
				if (!showOver) {
					if (!"0".equals(order.getOrderStatus())) {
						orders.add(order);
					}
				} else {
					if ("0".equals(order.getOrderStatus())) {
						orders.add(order);
					}
				}
			}
		}
		showOrderList();
		// No network reply follows a local load, so the pull indicator is ended here.
		orderListView.onRefreshComplete();
	}

	/** 当显示订单的页面改变了时，原来已经取回订单的状态需要恢复过来 */
	final void restoreOrders() {
		// Cached orders are copied into orders so that later clear or addAll calls on orders leave
		// the cache intact; an empty cache causes a fresh download.
		if (AppConfig.loggedIn) {
			if (showOver) {
				if (overOrders != null && overOrders.size() > 0) {
					orders = (ArrayList<TravelOrderObject>) overOrders.clone();
					showOrderList();
					pageNum = overPage;
					totalPage = overTotalPage;
				} else {
					downloadData(false);
				}
			} else {
				if (normalOrders != null && normalOrders.size() > 0) {
					orders = (ArrayList<TravelOrderObject>) normalOrders.clone();
					showOrderList();
					pageNum = normalPage;
					totalPage = normalTotalPage;
				} else {
					downloadData(false);
				}
			}
		} else {
			loadLocalOrders();
		}
	}

	/**
	 * 请求周边游订单列表
	 * 
	 * @param noDialog
	 *            为true时不显示加载对话框
	 */
	public void downloadData(boolean noDialog) {
		GetTravelOrderListReqBody travelOrderListBody = new GetTravelOrderListReqBody();
		travelOrderListBody.setMemberId(AppConfig.userToken);
		// No page number is set here; setData takes pageNum from the reply's page info instead.
		travelOrderListBody.setPageSize(String.valueOf(20));
		if (showOver) {
			travelOrderListBody.setOrderFlag("2");
		} else {
			travelOrderListBody.setOrderFlag("1");
		}
		Type responseType = new TravelOrderResponseType(this).getType();
		if (!noDialog) {
			getData(AppConfig.selfTripApiTable[5], travelOrderListBody, responseType,
					R.string.loading_travel_order_list, RequestMode.NORMAL);
		} else {
			getDataNoDialog(AppConfig.selfTripApiTable[5], travelOrderListBody, responseType);
		}
	}

	/** 重写返回按钮的逻辑 */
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
		// The search button opens the nearby-trip search screen and closes this list; the title
		// acts as a back button.
		if (view == gotoSearchButton) {
			Intent intent = new Intent();
			intent.setClass(this, TravelMainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} else if (view == backButton || view == titleView) {
			onBackPressed();
		} else if (view == statusButton) {
			togglePopup();
		}
	}

	/***
	 * 获取数据结束
	 */
	@Override
	public void setData(Object data, String msgCode) {
		super.setData(data, msgCode);
		// Only replies whose code matches the first entry of selfTripApiTable[5] are handled here.
		if (msgCode.equals(AppConfig.selfTripApiTable[5][0])) {
			GetTravelOrderListResBody selfTrip = (GetTravelOrderListResBody) ((ResponseTObject) data).getResBodyTObject();
			orders.clear();
			orders.addAll(selfTrip.getOrderList());
			// The page strings go through Integer.parseInt, so a non-numeric value throws
			// NumberFormatException.
			pageNum = Integer.parseInt(selfTrip.getPageInfo().getPage());
			totalPage = Integer.parseInt(selfTrip.getPageInfo().getTotalPage());
			if (showOver) {
				overOrders = (ArrayList<TravelOrderObject>) orders.clone();
				overPage = pageNum;
				overTotalPage = totalPage;
			} else {
				normalOrders = (ArrayList<TravelOrderObject>) orders.clone();
				normalPage = pageNum;
				normalTotalPage = totalPage;
			}
			showOrderList();
		}
	}

	/***
	 * 获取加载更多数据接口结束
	 */
	@Override
	public void setDataMore(Object data, String msgCode) {
		super.setDataMore(data, msgCode);
		if (msgCode.equals(AppConfig.selfTripApiTable[5][0])) {
			GetTravelOrderListResBody selfTrip = (GetTravelOrderListResBody) ((ResponseTObject) data).getResBodyTObject();
			ArrayList<TravelOrderObject> orderList = selfTrip.getOrderList();
			// Page 1 means a refresh that replaces the list and both caches for the current view;
			// any other page adds to them. Page 2 of 3 adds its 20 orders to the first 20, giving
			// 40.
			if (requestPage == 1) {
				orders.clear();
				orders.addAll(selfTrip.getOrderList());
				pageNum = Integer.parseInt(selfTrip.getPageInfo().getPage());
				totalPage = Integer.parseInt(selfTrip.getPageInfo().getTotalPage());
				if (showOver) {
					overOrders = (ArrayList<TravelOrderObject>) orders.clone();
					overPage = pageNum;
					overTotalPage = totalPage;
				} else {
					normalOrders = (ArrayList<TravelOrderObject>) orders.clone();
					normalPage = pageNum;
					normalTotalPage = totalPage;
				}
				showOrderList();
			} else {
				orders.addAll(orderList);
				pageNum = Integer.parseInt(selfTrip.getPageInfo().getPage());
				totalPage = Integer.parseInt(selfTrip.getPageInfo().getTotalPage());
				if (showOver) {
					// The cache of the current view is extended too, so restoreOrders brings back
					// every page already loaded.
					overOrders.addAll((ArrayList<TravelOrderObject>) orderList.clone());
					overPage = pageNum;
					overTotalPage = totalPage;
				} else {
					normalOrders.addAll((ArrayList<TravelOrderObject>) orderList.clone());
					normalPage = pageNum;
					normalTotalPage = totalPage;
				}
				orderAdapter.notifyDataSetChanged();
			}
			orderListView.onRefreshComplete();
		}
	}

	/***
	 * 获取数据失败
	 */
	@Override
	public void setErrData(ResponseHeaderObject responseHeader, String msgCode) {
		super.setErrData(responseHeader, msgCode);
		if (msgCode.equals(AppConfig.selfTripApiTable[5][0])) {
			// Clears only orders, so the empty tip appears; the per-view caches keep their
			// contents.
			orders.clear();
			showOrderList();
		}
	}

	/***
	 * 获取加载更多数据失败
	 */
	@Override
	public void setErrDataMore(ResponseHeaderObject responseHeader, String msgCode) {
		super.setErrDataMore(responseHeader, msgCode);
		if (msgCode.equals(AppConfig.selfTripApiTable[5][0])) {
			// A failed refresh empties the current view's cache and paging, so the next
			// restoreOrders downloads again; a failed later page keeps what is already loaded.
			if (requestPage == 1) {
				if (showOver) {
					overOrders.clear();
					overPage = 0;
					overTotalPage = 0;
				} else {
					normalOrders.clear();
					normalPage = 0;
					normalTotalPage = 0;
				}
				orders.clear();
				showOrderList();
			}
			orderListView.onRefreshComplete();
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// 未登录状态下已结束的本地订单才可以删除
		if (!AppConfig.loggedIn) {
			if (showOver) {
				MessageDialog2 dialog = new MessageDialog2(this, new TravelDeleteCallback(this, position),
						View.VISIBLE, "是否删除已结束的本地订单？", "取消", "确定");
				dialog.showCentered();
				return true;
			}
		}
		return false;
	}

	/**
	 * 根据传入的状态切换订单列表，按钮状态随之更改
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Switches view from the isShowOver extra and always clears and reloads, unlike
		// restoreOrders, which reuses the caches.
		if (intent.getBooleanExtra("isShowOver", false)) {
			showOver = true;
			statusButton.setText("已结束");
			orders.clear();
			if (AppConfig.loggedIn) {
				downloadData(false);
			} else {
				loadLocalOrders();
			}
		} else {
			showOver = false;
			statusButton.setText("进行中");
			orders.clear();
			if (AppConfig.loggedIn) {
				downloadData(false);
			} else {
				loadLocalOrders();
			}
		}
	}
}
