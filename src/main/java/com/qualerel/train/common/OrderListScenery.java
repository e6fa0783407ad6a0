/*
 * Shows the signed-in user's scenic-ticket orders in one of two tabs, ongoing or finished, using
 * the boolean showOver to pick the tab. Signed-in users get their orders from a paged network
 * request. Anyone else gets them from the local SceneryOrderDbHelper store, filtered on the order
 * description. Network results come back through setData, setDataMore, setErrData and
 * setErrDataMore. These keep a separate cached list and page counters for each tab, so switchTab
 * can restore a tab without asking the server again. refreshOrderView switches between the
 * pull-to-refresh list and an empty-state tip that depends on the tab.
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

import com.qualerel.database.SceneryOrderDbHelper;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyScenery.GetSceneryOrderListReqBody;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.entity.ResBodyScenery.GetSceneryOrderListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.OrderSceneryList;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.pull.PullToRefreshBase;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.scenery.ui.SceneryMainPageActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

/**
 * Handles its own clicks. The list's item, long-click and refresh handlers are helper objects
 * built with this activity, and they use its package-visible members.
 */
public class OrderListScenery extends MyBaseActivity implements View.OnClickListener {

	public static final int ORDER_MODE_GOING = 0;
	public static final int ORDER_MODE_FINISHED = 1;

	private SceneryStatusAdapter popupAdapter;

	private TextView titleText;

	private ImageView backButton7;

	Button tabButton;

	PopupWindow typePopup;
	private int popupWidth;

	private ListView typeListView;

	private LinearLayout emptyTipLayout;

	private TextView noOrderTipText;

	private Button gotoSearchButton;

	PullToRefreshListView orderListView;

	private SceneryOrderAdapter orderAdapter;

	/**
	 * Last list received for each tab, so a tab switch can show it again. orderList only ever
	 * holds copies of these caches, never the same list objects.
	 */
	private ArrayList<OrderSceneryList> cachedUnderwayOrders = new ArrayList<OrderSceneryList>();
	private ArrayList<OrderSceneryList> cachedOverOrders = new ArrayList<OrderSceneryList>();

	/**
	 * List currently shown. setData, switchTab and loadLocalOrders replace the reference, while
	 * setDataMore and the error handlers change it in place.
	 */
	ArrayList<OrderSceneryList> orderList = new ArrayList<OrderSceneryList>();

	private ArrayList<GetNewSceneryOrderDetailResBody> orderDetails = new ArrayList<GetNewSceneryOrderDetailResBody>();

	/**
	 * Page counters are kept as strings, exactly as the response's page info returns them. "0"
	 * means nothing has been loaded yet.
	 */
	String currentPage = "0";

	// 2: the next page is appended; 1: the first page is reloaded
	int loadMode;

	String currentTotalPage = "0";

	/**
	 * Saved counters for each tab. switchTab copies them into currentPage and currentTotalPage
	 * when it restores a cached tab.
	 */
	private String underwayPage = "0";
	private String underwayTotalPage = "0";

	private String overPage = "0";
	private String overTotalPage = "0";

	private boolean fromOrderSuccess = false;

	private String underwayStatus;

	private String overStatus;

	/**
	 * false selects the ongoing tab and true the finished tab. Every handler below checks it to
	 * decide which cache to fill or clear.
	 */
	boolean showOver = false;

	String[] statusArray = new String[2];

	/**
	 * Sent as the pageSize of every list request, as a string.
	 */
	private final int PAGE_SIZE = 15;

	/**
	 * Binds the views and wires the listeners. It must run after setContentView and before
	 * anything that touches tabButton or the list.
	 */
	private void initialize() {

		titleText = (TextView) findViewById(R.id.tv_order_name);
		titleText.setText("景点门票订单");
		titleText.setOnClickListener(this);

		backButton7 = (ImageView) findViewById(R.id.ib_back);
		backButton7.setOnClickListener(this);

		tabButton = (Button) findViewById(R.id.bt_doing);
		tabButton.setOnClickListener(this);

		emptyTipLayout = (LinearLayout) findViewById(R.id.ll_tip_scenerry);
		noOrderTipText = (TextView) findViewById(R.id.tv_noorder_tip);

		gotoSearchButton = (Button) findViewById(R.id.btn_goto_seach_scenery);
		gotoSearchButton.setOnClickListener(this);

		orderListView = (PullToRefreshListView) findViewById(R.id.order_scenery_list);
		// Both pull directions are turned on. SceneryRefreshListener handles each one, and the
		// pages it loads come back through setDataMore, where loadMode chooses between appending
		// and replacing.
		orderListView.setMode(PullToRefreshBase.MODE_BOTH);
		orderListView.setOnRefreshListener(new SceneryRefreshListener(this));
		orderListView.setOnItemClickListener(onItemClickListener);
		orderListView.setOnItemLongClickListener(new SceneryLongClickListener(
				this));

		underwayStatus = getResources().getString(
				R.string.order_stutas_underway);
		overStatus = getResources().getString(R.string.order_stutas_over);

		// Index 0 is the ongoing status and index 1 the finished status, the same order as
		// showOver false/true.
		statusArray[0] = underwayStatus;
		statusArray[1] = overStatus;

	}

	private AdapterView.OnItemClickListener onItemClickListener = new SceneryOrderItemClickListener(
			this);

	/**
	 * Asks for confirmation before deleting. The deletion itself happens in SceneryCancelCallback,
	 * which is given the chosen order.
	 */
	void deleteOrder(final OrderSceneryList order) {
		new MessageDialog2(OrderListScenery.this,
				new SceneryCancelCallback(this,
						order), View.VISIBLE, "您确认删除本条数据？", "取消", "确定")
				.showCenteredHideClose();
	}

	/**
	 * Offline path. It reads every stored order detail, turns each one into an OrderSceneryList,
	 * and keeps only those that match the tab.
	 */
	void loadLocalOrders(String type) {
		orderList = new ArrayList<OrderSceneryList>();

		SceneryOrderDbHelper sodb = new SceneryOrderDbHelper(
				getApplicationContext());
		orderDetails = sodb.queryAllOrders();
		// The helper is closed as soon as the query returns, because the results are already in
		// memory.
		sodb.close();

		if (orderDetails != null && orderDetails.size() > 0) {

			for (int i = 0; i < orderDetails.size(); i++) {

				GetNewSceneryOrderDetailResBody body = orderDetails.get(i);

				OrderSceneryList orders = new OrderSceneryList();

				orders.setSceneryId(body.getSceneryId());
				orders.setSceneryName(body.getSceneryName());
				orders.setOrderSerialId(body.getOrderSerialId());
				orders.setOrderTypeDesc(body.getOrderStatusDesc());
				orders.setCreateTime(body.getCreateTime());
				orders.setTotalAmount(body.getAmount());
				orders.setBookMobile(body.getBookMobile());
				orders.setTravelDate(body.getTravelDate());
				orders.setOrderType(body.getOrderStatus());

				// "60N" keeps every order whose description is not "已取消", and any other type keeps
				// only those whose description is. For example, stored descriptions ["已取消", "已付款"]
				// give ["已付款"] for "60N" and ["已取消"] for "60W".
				if (type.equals("60N")) {
					if (!orders.getOrderTypeDesc().equals("已取消")) {
						orderList.add(orders);
					}
				} else {
					if (orders.getOrderTypeDesc().equals("已取消")) {
						orderList.add(orders);
					}
				}

			}

		}

		refreshOrderView();

	}

	/**
	 * Asks for any page without a loading dialog. It calls the same endpoint as downloadData, so
	 * its response carries the tag that the setData handlers check.
	 */
	final void requestOrderList(String orderType, String page) {

		GetSceneryOrderListReqBody reqBody = new GetSceneryOrderListReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setPage(page);
		reqBody.setPageSize(String.valueOf(PAGE_SIZE));
		reqBody.setOrderType(orderType);

		com.google.gson.reflect.TypeToken<ResponseTObject<GetSceneryOrderListResBody>> reponseType = new SceneryOrderResponseType(
				this);
		java.lang.reflect.Type type = reponseType
				.getType();

		getDataNoDialog(AppConfig.sceneryApiTable[14], reqBody, type);

	}

	/**
	 * Built lazily on the first tab-button tap. The popup lists both statuses through
	 * SceneryStatusAdapter, and SceneryStatusItemClickListener handles the choice.
	 */
	private void initPopupWindow() {

		popupWidth = (int) getResources().getDimension(R.dimen.popwindow_width);

		View subTypeView = layoutInflater.inflate(
				R.layout.member_waitcomment_type_list, null);

		typeListView = (ListView) subTypeView.findViewById(R.id.lv_types);

		popupAdapter = new SceneryStatusAdapter(this);

		typeListView.setAdapter(popupAdapter);

		typeListView.setOnItemClickListener(popupItemClickListener);

		typePopup = new PopupWindow(subTypeView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, false);

		// On PopupWindow, a background drawable is what lets setOutsideTouchable dismiss the popup
		// when the user touches outside it.
		typePopup.setBackgroundDrawable(new BitmapDrawable());

		typePopup.setWidth(popupWidth);

		typePopup.setOutsideTouchable(true);

		typePopup.setFocusable(true);

	}

	/**
	 * An empty orderList shows the tip for the current tab instead of the list. Otherwise the
	 * adapter is created if needed and told to redraw.
	 */
	private void refreshOrderView() {
		if (orderList.size() == 0) {
			emptyTipLayout.setVisibility(View.VISIBLE);
			orderListView.setVisibility(View.GONE);
			if (showOver) {
				noOrderTipText.setText("您暂时还没有已结束的订单，不妨去看看有什么好玩的");
			} else {
				noOrderTipText.setText("您暂时还没有进行中的订单，不妨去看看有什么好玩的");
			}
		} else {
			orderListView.setVisibility(View.VISIBLE);
			emptyTipLayout.setVisibility(View.GONE);
			if (orderAdapter == null) {
				orderAdapter = new SceneryOrderAdapter(this);
			}
			orderListView.setAdapter(orderAdapter);
			orderAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Shows the tab chosen by showOver. A cached list is shown at once. Otherwise the tab is
	 * fetched from the network (type "1" or "2") if the user is signed in, or read from local
	 * storage if not.
	 */
	final void switchTab() {

		if (!showOver) {

			AppUtils.logEventType0(mContext, 4153, null);

			tabButton.setText("进行中");

			if (cachedUnderwayOrders != null
					&& cachedUnderwayOrders.size() > 0) {

				// Showing a clone keeps the cache separate. If both held the same list,
				// setDataMore's two addAll calls would add a 15-item page twice, giving 45 items
				// instead of 30.
				orderList = (ArrayList<OrderSceneryList>) cachedUnderwayOrders
						.clone();
				refreshOrderView();

				// The pager has to continue from where this tab stopped, not from the other tab's
				// page.
				currentPage = underwayPage;
				currentTotalPage = underwayTotalPage;
				return;

			} else {
				// 去访问数据
				if (AppConfig.loggedIn) {
					downloadData("1");
					if (orderAdapter != null) {
						orderAdapter.notifyDataSetChanged();
					}
				} else {
					loadLocalOrders("60N");
				}

			}

		} else {

			AppUtils.logEventType0(mContext, 4154, null);

			tabButton.setText("已结束");

			if (cachedOverOrders != null && cachedOverOrders.size() > 0) {

				orderList = (ArrayList<OrderSceneryList>) cachedOverOrders
						.clone();
				refreshOrderView();

				currentPage = overPage;
				currentTotalPage = overTotalPage;
				return;

			} else {
				// 去访问数据
				if (AppConfig.loggedIn) {
					downloadData("2");
					if (orderAdapter != null) {
						orderAdapter.notifyDataSetChanged();
					}
				} else {
					loadLocalOrders("60W");
				}
			}
		}

		// Only the paths that fetch or load data reach this point. The cached paths return before
		// it.
		if (typePopup.isShowing()) {
			typePopup.dismiss();
		}
	}

	/**
	 * Always asks for page 1 of the given type with a loading dialog, and lets the base class try
	 * the network first. The reply goes to the setData family.
	 */
	public void downloadData(String type) {

		GetSceneryOrderListReqBody reqBody = new GetSceneryOrderListReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		// 支持分页
		reqBody.setPage("1");
		reqBody.setPageSize(String.valueOf(PAGE_SIZE));
		reqBody.setOrderType(type);

		com.google.gson.reflect.TypeToken<ResponseTObject<GetSceneryOrderListResBody>> reponseType = new SceneryOrderResponseType(
				this);
		java.lang.reflect.Type type2 = reponseType.getType();

		getData(AppConfig.sceneryApiTable[14], reqBody, type2,
				R.string.loading_my_scenery_order, RequestMode.NET_FIRST);

	}

	private AdapterView.OnItemClickListener popupItemClickListener = new SceneryStatusItemClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.order_list_top);
		setContentView(R.layout.order_list_scenery);

		// Flags from the launching screen are stored here. onNewIntent also refreshes them when
		// the activity is reused.
		fromOrderSuccess = getIntent().getBooleanExtra("fromordersuccess",
				false);

		fromCommentSuccess = getIntent().getBooleanExtra(
				"isFromCommentSuccess", false);

		orderAdapter = new SceneryOrderAdapter(OrderListScenery.this);

		initialize();

		// isShowOver picks the first tab. The same four-way choice, signed in or not and ongoing
		// or finished, is repeated in onNewIntent.
		boolean isOver = getIntent().getBooleanExtra("isShowOver", false);

		if (AppConfig.loggedIn) {
			if (isOver) {
				showOver = true;
				tabButton.setText("已结束");
				downloadData("2");
			} else {
				downloadData("1");
			}
		} else {
			if (isOver) {
				showOver = true;
				tabButton.setText("已结束");
				loadLocalOrders("60W");
			} else {
				loadLocalOrders("60N");
			}
		}

	}

	@Override
	public void onBackPressed() {
		// Does not call super. Instead it brings the main activity forward with CLEAR_TOP and
		// SINGLE_TOP, which closes the screens above it, and passes a tag extra.
		Intent intent_orderSceneryListtoSenery = new Intent(mContext,
				TongchengMainUIActivity.class);
		intent_orderSceneryListtoSenery.putExtra("tag", "scenery");
		intent_orderSceneryListtoSenery.setFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent_orderSceneryListtoSenery.addFlags(
				Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent_orderSceneryListtoSenery);

	}

	@Override
	public void onClick(View v) {
		// The title and the back icon both act like the system back button.
		switch (v.getId()) {
		case R.id.btn_goto_seach_scenery:
			Intent intent = new Intent();
			intent.setClass(OrderListScenery.this, SceneryMainPageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;
		case R.id.ib_back:
		case R.id.tv_order_name:
			onBackPressed();
			break;

		case R.id.bt_doing:
			// initPopupWindow runs here because typePopup is null until this button is first
			// tapped.
			if (typePopup == null) {
				initPopupWindow();
			}
			if (typePopup.isShowing()) {
				typePopup.dismiss();
			} else {
				typePopup.showAsDropDown(v);
			}
		default:
			break;
		}
	}

	/**
	 * Runs when an already-open instance is brought forward. It rereads the flags and reloads the
	 * requested tab without going through switchTab's cache.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		boolean isOver = intent.getBooleanExtra("isShowOver", false);

		this.fromCommentSuccess = intent.getBooleanExtra(
				"isFromCommentSuccess", false);

		this.fromOrderSuccess = intent
				.getBooleanExtra("fromordersuccess", false);

		if (AppConfig.loggedIn) {
			if (isOver) {
				showOver = true;
				tabButton.setText("已结束");
				downloadData("2");
			} else {
				// The old list is cleared before the ongoing tab's first page is requested.
				orderList.clear();
				showOver = false;
				tabButton.setText("进行中");
				downloadData("1");
			}
		} else {
			if (isOver) {
				showOver = true;
				tabButton.setText("已结束");
				loadLocalOrders("60W");
			} else {
				showOver = false;
				tabButton.setText("进行中");
				loadLocalOrders("60N");
			}
		}

	}

	private boolean fromCommentSuccess = false;

	/**
	 * Result of downloadData. The response replaces orderList, and a copy is cached for the tab
	 * shown, together with its page counters.
	 */
	@Override
	public void setData(Object biz, String requestTag) {
		super.setData(biz, requestTag);

		// Only the order-list endpoint's tag is handled. The base class has already seen every
		// response.
		if (requestTag.equals(AppConfig.sceneryApiTable[14][0])) {

			@SuppressWarnings("unchecked")
			ResponseTObject<GetSceneryOrderListResBody> orderListResponseTObject = (ResponseTObject<GetSceneryOrderListResBody>) biz;
			GetSceneryOrderListResBody resBody = orderListResponseTObject
					.getResBodyTObject();

			orderList = resBody.getOrderList();

			if (showOver) {
				cachedOverOrders = (ArrayList<OrderSceneryList>) orderList
						.clone();

				overPage = resBody.getPageInfo().getPage();
				overTotalPage = resBody.getPageInfo().getTotalPage();

			} else {
				cachedUnderwayOrders = (ArrayList<OrderSceneryList>) orderList
						.clone();

				underwayPage = resBody.getPageInfo().getPage();
				underwayTotalPage = resBody.getPageInfo().getTotalPage();

			}

			currentPage = resBody.getPageInfo().getPage();
			currentTotalPage = resBody.getPageInfo().getTotalPage();

			refreshOrderView();

		}

	}

	/**
	 * Result of a pull refresh. When loadMode is 2, the page is added to both the tab cache and
	 * the visible list. Any other value replaces both with the page.
	 */
	@Override
	public void setDataMore(Object biz, String requestTag) {
		super.setDataMore(biz, requestTag);

		if (requestTag.equals(AppConfig.sceneryApiTable[14][0])) {

			@SuppressWarnings("unchecked")
			ResponseTObject<GetSceneryOrderListResBody> orderListResponseTObject = (ResponseTObject<GetSceneryOrderListResBody>) biz;
			GetSceneryOrderListResBody resBody = orderListResponseTObject
					.getResBodyTObject();

			ArrayList<OrderSceneryList> temp = resBody.getOrderList();

			if (loadMode == 2) {
				// Each addAll gets its own new items, so the cache and orderList grow in step
				// without sharing list objects.
				if (showOver) {
					cachedOverOrders.addAll((ArrayList<OrderSceneryList>) temp
							.clone());

					overPage = resBody.getPageInfo().getPage();
					overTotalPage = resBody.getPageInfo().getTotalPage();
				} else {
					cachedUnderwayOrders
							.addAll((ArrayList<OrderSceneryList>) temp.clone());

					underwayPage = resBody.getPageInfo().getPage();
					underwayTotalPage = resBody.getPageInfo().getTotalPage();
				}
				orderList.addAll(temp);

				currentPage = resBody.getPageInfo().getPage();
				currentTotalPage = resBody.getPageInfo().getTotalPage();

				// Only a redraw is needed, because the adapter is already attached and the list
				// was changed in place.
				orderAdapter.notifyDataSetChanged();
			} else {
				orderList.clear();
				orderList.addAll(temp);

				currentPage = resBody.getPageInfo().getPage();
				currentTotalPage = resBody.getPageInfo().getTotalPage();

				// 收藏数据
				if (showOver) {
					cachedOverOrders = (ArrayList<OrderSceneryList>) orderList
							.clone();

					overPage = currentPage;
					overTotalPage = currentTotalPage;
				} else {
					cachedUnderwayOrders = (ArrayList<OrderSceneryList>) orderList
							.clone();

					underwayPage = currentPage;
					underwayTotalPage = currentTotalPage;
				}

				refreshOrderView();

			}

			// Stops the pull indicator whether the page was appended or replaced.
			orderListView.onRefreshComplete();

		}

	}

	/**
	 * If the first-page request fails, the list is emptied so the empty tip appears. The tab
	 * caches are kept.
	 */
	@Override
	public void setErrData(ResponseHeaderObject header, String requestTag) {
		super.setErrData(header, requestTag);
		if (requestTag.equals(AppConfig.sceneryApiTable[14][0])) {
			orderList.clear();
			refreshOrderView();
		}
	}

	/**
	 * If a refresh fails, the cache and counters are cleared only when loadMode is 1. After a
	 * failed append, everything already loaded stays.
	 */
	@Override
	public void setErrDataMore(ResponseHeaderObject header, String requestTag) {
		super.setErrDataMore(header, requestTag);

		if (requestTag.equals(AppConfig.sceneryApiTable[14][0])) {
			if (loadMode == 1) {

				if (showOver) {
					cachedOverOrders.clear();

					overPage = "0";
					overTotalPage = "0";
				} else {
					cachedUnderwayOrders.clear();

					underwayPage = "0";
					underwayTotalPage = "0";
				}
				orderList.clear();
				refreshOrderView();
			}

			// Called on every failed order-list refresh, so the pull header never stays spinning.
			orderListView.onRefreshComplete();

		}

	}

}
