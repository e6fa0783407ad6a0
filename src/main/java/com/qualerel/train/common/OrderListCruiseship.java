/*
 * Shows the member's cruise orders as a pull-to-refresh list, with an in-progress state and a
 * finished state chosen from a drop-down popup. isOverMode holds the state and picks the order
 * type ("1" or "2") that downloadData sends. onCreate requests the first in-progress page, and
 * onNewIntent switches state through switchOrderMode. Replies arrive through setData, which
 * replaces displayOrders and shows either the list or an empty hint, and through setDataMore,
 * which clears or appends depending on shouldReset. Page counters are kept as strings copied from
 * each reply's page info.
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

import com.qualerel.entity.ReqBodyCruiseShip.GetCruiseShipOrderListReqBody;
import com.qualerel.entity.ResBodyCruiseShip.GetCruiseShipOrderListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.cruiseship.CruiseShipOrderObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.pull.PullToRefreshBase;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.vacation.cruise.CruiseMainActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 邮轮订单列表
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class OrderListCruiseship extends MyBaseActivity implements View.OnClickListener {
	// 订单类型：进行中
	public static final int ORDER_MODE_GOING = 0;

	// 订单类型：已结束
	public static final int ORDER_MODE_FINISHED = 1;

	private TextView titleView; // 标题

	private LinearLayout emptyLayout; // 无订单提示

	private ImageView backView; // 返回箭头按钮

	private ListView typeListView;// 订单类型列表

	private TextView emptyText;// 无订单hint

	private Button gotoSearchButton; // 去搜索按钮

	private LinearLayout popupContent; // 订单类型弹出窗口

	Button doingButton;// 主页显示进行中还是已结束订单

	PullToRefreshListView orderListView;

	PopupWindow typePopup;
	// 进行中订单类型值
	private final String underwayOrderTypeValue = "1";
	// 已结束订单类型值
	private final String finishedOrderTypeValue = "1";
	private OrderListCruiseshipAdapter orderAdapter;
	// 列表当前页数
	String currentPage = "0";
	// 列表总页数
	String totalPages = "0";

	/**
	 * 订单列表项点击监听器
	 */
	private AdapterView.OnItemClickListener itemClickListener = new OrderListCruiseshipItemClickListener(this);

	/**
	 * 选择订单类型列表的监听器
	 */
	private AdapterView.OnItemClickListener typeItemClickListener = new OrderListCruiseshipTypeSelectListener(this);
	/**
	 * 当前页面是否显示已完成的列表
	 */
	boolean isOverMode = false;
	/**
	 * 订单状态描述
	 */
	String[] statusTexts = { "进行中", "已结束" };

	OrderListCruiseshipTypeAdapter typeAdapter;
	private int popupWidth;

	/**
	 * 初始化参数
	 */
	private void initialize() {
		// The popup content is inflated without a parent because the popup window hosts it.
		popupContent = (LinearLayout) layoutInflater.inflate(R.layout.member_waitcomment_type_list, null);
		typeListView = (ListView) popupContent.findViewById(R.id.lv_types);
		popupWidth = (int) getResources().getDimension(R.dimen.popwindow_width);
		typeAdapter = new OrderListCruiseshipTypeAdapter(this);
		typeListView.setAdapter(typeAdapter);
		typeListView.setOnItemClickListener(typeItemClickListener);

		titleView = (TextView) findViewById(R.id.tv_order_name);
		titleView.setText("邮轮订单");
		titleView.setOnClickListener(this);

		backView = (ImageView) findViewById(R.id.ib_back);
		backView.setOnClickListener(this);
		doingButton = (Button) findViewById(R.id.bt_doing);
		doingButton.setOnClickListener(this);
		// 无订单提示
		emptyLayout = (LinearLayout) findViewById(R.id.ll_tip_cruiseship);
		emptyText = (TextView) findViewById(R.id.tv_noorder_tip);
		gotoSearchButton = (Button) findViewById(R.id.btn_goto_seach_cruiseship);
		gotoSearchButton.setOnClickListener(this);

		// 订单列表
		orderListView = (PullToRefreshListView) findViewById(R.id.lv_cruiseship_order_list);
		orderListView.setMode(PullToRefreshBase.MODE_BOTH);
		orderListView.setOnRefreshListener(new OrderListCruiseshipRefreshListener(this));
		orderListView.setOnItemClickListener(itemClickListener);
		// The popup is built here, so showTypePopup normally finds it ready; its own null check
		// covers a missing popup.
		initPopupWindow();
	}

	// 订单列表
	ArrayList<CruiseShipOrderObject> displayOrders = new ArrayList<CruiseShipOrderObject>();
	private final int underwayMode = 1;
	private final int overMode = 2;
	/**
	 * 正在进行中的邮轮订单缓存
	 */
	ArrayList<CruiseShipOrderObject> underwayOrders = new ArrayList<CruiseShipOrderObject>();

	/**
	 * 已结束的邮轮订单缓存
	 */
	ArrayList<CruiseShipOrderObject> overOrders = new ArrayList<CruiseShipOrderObject>();
	private final String underwayTypeValue = "1";
	private final String overTypeValue = "2";
	String underwayCurrentPage = "0";
	String underwayTotalPages = "0";
	String overCurrentPage = "0";
	String overTotalPages = "0";
	/**
	 * 当前页面是否重置，第一页数据设为true
	 */
	boolean shouldReset;
	private final int pageSize = 15;

	// Always clears what is shown first. On a cache miss, downloadData picks the request type from
	// isOverMode, which this method sets from orderMode.
	final void switchOrderMode(int orderMode) {
		// 清理缓存订单
		displayOrders.clear();
		// Only underwayMode (1) and overMode (2) are handled; any other value leaves displayOrders
		// empty.
		switch (orderMode) {
		case underwayMode:
			isOverMode = false;
			// An empty cache counts as not loaded, so a state with no cached orders triggers a
			// first-page download.
			if (underwayOrders != null && underwayOrders.size() > 0) {
				displayOrders.addAll(underwayOrders);
				currentPage = underwayCurrentPage;
				totalPages = underwayTotalPages;
			} else {
				downloadData();
			}
			break;
		case overMode:
			isOverMode = true;
			if (overOrders != null && overOrders.size() > 0) {
				displayOrders.addAll(overOrders);
				currentPage = overCurrentPage;
				totalPages = overTotalPages;
			} else {
				downloadData();
			}
			break;
		default:
			break;
		}
		// Before an adapter exists, nothing is refreshed here.
		if (orderAdapter != null) {
			// 原本状态为空记录的，就显示为正常的可用的，应该隐藏错误布局
			if (!hasLoadedList) {
				emptyLayout.setVisibility(View.GONE);
				orderListView.setVisibility(View.VISIBLE);
				hasLoadedList = true;
			}
			orderAdapter.notifyDataSetChanged();

		}
	}

	// Starts true and drops to false whenever the empty layout is shown.
	private boolean hasLoadedList = true;

	/**
	 * 去服务器请求新的订单列表
	 * 
	 * @param orderType
	 * @param page
	 */
	final void requestOrderList(String orderType, String page) {
		// Unlike downloadData, the caller supplies the order type and page, and no dialog is
		// shown. pageSize 15 is sent as the text "15".
		GetCruiseShipOrderListReqBody requestBody = new GetCruiseShipOrderListReqBody();
		requestBody.setMemberId(AppConfig.userToken);
		requestBody.setOrderType(orderType);
		requestBody.setPage(page);
		requestBody.setPageSize(String.valueOf(pageSize));
		requestBody.setCategoryType("1");
		Type mType = new OrderListCruiseshipResponseType(this).getType();
		getDataNoDialog(AppConfig.holidayApiTable[9], requestBody, mType);
	}

	/**
	 * 显示邮轮订单列表
	 */
	private void showOrderList() {
		// An empty result shows the empty layout, with text chosen by isOverMode, and marks the
		// list as not loaded.
		if (displayOrders.size() == 0) {
			hasLoadedList = false;
			emptyLayout.setVisibility(View.VISIBLE);
			orderListView.setVisibility(View.GONE);
			if (isOverMode) {
				emptyText.setText("您暂时没有已结束的邮轮订单，不妨去看看那些好玩的邮轮套餐哦~");
			} else {
				emptyText.setText("您暂时没有进行中的邮轮订单，不妨去看看那些好玩的邮轮套餐哦~");
			}
		} else {
			orderListView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			// The adapter is created on the first non-empty result, so it can still be null after
			// an empty one.
			if (orderAdapter == null) {
				orderAdapter = new OrderListCruiseshipAdapter(this);
			}
			orderListView.setAdapter(orderAdapter);
			orderAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 显示更多筛选条件
	 */
	private void showTypePopup() {
		if (typePopup == null) {
			initPopupWindow();
		}
		if (!typePopup.isShowing()) {
			typePopup.showAsDropDown(doingButton);
		}
	}

	/**
	 * 初始化弹出层
	 */
	private void initPopupWindow() {
		typePopup = new PopupWindow(popupContent, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		typePopup.setBackgroundDrawable(new BitmapDrawable());
		typePopup.setOutsideTouchable(true);
		typePopup.setWidth(popupWidth);
		typePopup.setHeight(LayoutParams.WRAP_CONTENT);
		typePopup.setFocusable(true);
	}

	/**
	 * 判断用户是否已登录
	 * 
	 * @return 是否已登录
	 */
	final boolean isLoginValid() {
		return AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken);
	}

	/**
	 * 获取当前状态（进行中或已结束）的邮轮订单第一页
	 */
	public void downloadData() {
		// 设置邮轮订单列表请求参数
		GetCruiseShipOrderListReqBody requestBody = new GetCruiseShipOrderListReqBody();
		requestBody.setMemberId(AppConfig.userToken);
		if (isOverMode) {
			requestBody.setOrderType(overTypeValue);
		} else {
			requestBody.setOrderType(underwayTypeValue);
		}
		requestBody.setCategoryType("1");
		requestBody.setPage("1");
		requestBody.setPageSize(String.valueOf(pageSize));
		// 请求数据
		Type mType = new OrderListCruiseshipResponseType(this).getType();
		getData(AppConfig.holidayApiTable[9], requestBody, mType, R.string.loading_cruiseship_order_list,
				RequestMode.DEFAULT_DIALOG);

	}

	@Override
	public void onBackPressed() {
		// Opens the main screen on its travel tab, reusing an existing instance, before the
		// default back handling runs.
		Intent intent = new Intent(activity, TongchengMainUIActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("tag", "travel");
		startActivity(intent);
		super.onBackPressed();
	}

	/**
	 * 主页订单按钮点击事件用户切换状态
	 */
	@Override
	public void onClick(View v) {
		if (v == this.gotoSearchButton) {
			// Goes to the cruise home with a tag that marks where it came from, then finishes this
			// screen.
			Intent intent = new Intent(this, CruiseMainActivity.class);
			intent.putExtra("activity_tag", "orderlist_goto_search_cruise");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
		super.onCreate(savedInstanceState, R.layout.order_list_top);
		setContentView(R.layout.order_list_cruiseship);
		this.initialize();
		// isOverMode is still false here, so the first request is for in-progress orders.
		downloadData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// This screen reads the isOrderOver extra; if it is missing or false, in-progress orders
		// are selected.
		boolean isShowOver = intent.getBooleanExtra("isOrderOver", false);
		if (isShowOver) {
			switchOrderMode(overMode);
		} else {
			switchOrderMode(underwayMode);
		}
	}

	@Override
	public void setData(Object resultObj, String method) {
		super.setData(resultObj, method);
		if (method.equals(AppConfig.holidayApiTable[9][0])) {
			GetCruiseShipOrderListResBody orderListResBody = (GetCruiseShipOrderListResBody) ((ResponseTObject) resultObj)
					.getResBodyTObject();
			// displayOrders now refers to the reply's own list, not a copy. The state caches are
			// not changed here.
			displayOrders = orderListResBody.getOrderList();
			currentPage = orderListResBody.getPageInfo().getPage();
			totalPages = orderListResBody.getPageInfo().getTotalPage();
			showOrderList();
		}

	}

	@Override
	public void setDataMore(Object resultObj, String method) {
		super.setDataMore(resultObj, method);
		if (method.equals(AppConfig.holidayApiTable[9][0])) {
			GetCruiseShipOrderListResBody orderListResBody = (GetCruiseShipOrderListResBody) ((ResponseTObject) resultObj)
					.getResBodyTObject();
			ArrayList<CruiseShipOrderObject> tempOrderList = orderListResBody.getOrderList();
			if (shouldReset) {
				displayOrders.clear();
			}
			// Example: with 15 orders shown and shouldReset false, a 15-order page 2 makes 30;
			// with shouldReset true, the same page leaves 15.
			displayOrders.addAll(tempOrderList);
			currentPage = orderListResBody.getPageInfo().getPage();
			totalPages = orderListResBody.getPageInfo().getTotalPage();

			// orderAdapter is created by showOrderList, so this relies on an earlier non-empty
			// first page.
			orderAdapter.notifyDataSetChanged();
			orderListView.onRefreshComplete();
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String method) {
		super.setErrData(header, method);
		if (method.equals(AppConfig.holidayApiTable[9][0])) {
			// Any failure marks the list as not loaded, so the next switchOrderMode restores the
			// list view.
			hasLoadedList = false;
			// For this one response type and code pair, the hint text is set, but only when
			// nothing is displayed. Any other error shows the empty layout with whatever text it
			// already had.
			if (header.getRspType().equals("0") && header.getRspCode().equals("0001")) {
				if (displayOrders.size() == 0) {
					emptyLayout.setVisibility(View.VISIBLE);
					orderListView.setVisibility(View.GONE);
					if (isOverMode) {
						emptyText.setText("您暂时没有已结束的邮轮订单，不妨去看看那些好玩的邮轮套餐哦~");
					} else {
						emptyText.setText("您暂时没有进行中的邮轮订单，不妨去看看那些好玩的邮轮套餐哦~");
					}
				}
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				orderListView.setVisibility(View.GONE);

			}
		}
	}
}
