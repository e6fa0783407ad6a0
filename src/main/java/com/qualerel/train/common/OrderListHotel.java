/*
 * Shows the signed-in or local user's hotel orders in one pull-to-refresh list, split by a tab
 * type (hotel, group-buy, or the third "left" type) and by a mode (going or finished) picked from
 * a drop-down popup. The two fields orderType and orderMode are the shared state: they choose
 * which request is sent, which list field a response fills, and which list updateEmptyState
 * counts. When logged in, orders come from server requests whose responses come back through the
 * setData family of callbacks, keyed by request tag. When logged out, hotel and left orders are
 * read from local database tables instead, and the group tab only shows a login prompt.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.database.GenericEntityDb;
import com.qualerel.database.HotelOrderDao;
import com.qualerel.entity.Hotel.HotelgbOrderObject;
import com.qualerel.entity.Hotel.NewHotelOrder;
import com.qualerel.entity.ReqBodyHotel.GetHotelGroupByOrderListReqBody;
import com.qualerel.entity.ReqBodyHotel.NewGetHotelOrderListReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupByOrderListResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelLeftOrderListResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelOrderDetailResBody;
import com.qualerel.entity.ResBodyHotel.HotelLeftOrderDetailResBody;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.OldHotelOrder;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.hotel.HotelActivity;
import com.qualerel.train.hotel.HotelDetailActivity;
import com.qualerel.train.hotel.HotelTuanGouActivity;
import com.qualerel.train.myWidget.pull.PullToRefreshBase;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Serves as the click listener for every tab, popup option and footer button, and overrides the
 * base activity's setData, setDataMore, setErrData and setErrDataMore callbacks, each of which
 * dispatches on the tag string of the request that produced it.
 */
public class OrderListHotel extends MyBaseActivity<Object, Object> implements
		OnClickListener {

	private ImageView backButton;
	/* ordermode值 */
	public static final int ORDER_MODE_GOING = 0;
	/**
	 * Besides selecting the list, the mode is also sent to the server as state "1" for going and
	 * "2" for finished, or as group-buy status "1" or "2".
	 */
	public static final int ORDER_MODE_FINISHED = 1;

	/* ordertype值 */
	public static final int ORDER_TYPE_HOTEL = 1;
	/**
	 * onCreate and onNewIntent read these values from the "type" intent extra; when it is absent,
	 * onCreate defaults to 1, the hotel tab.
	 */
	public static final int ORDER_TYPE_HOTEL_TUANGOU = 2;
	public static final int ORDER_TYPE_HOTEL_LEFT = 3;

	private Button doingButton;
	/**
	 * Both buttons belong to the popup's inflated layout, not the activity's, so initialize looks
	 * them up through menuView.
	 */
	private Button finishedPopupButton, goingPopupButton;
	/* mode表示 进行中标签 还是已完成标签 */
	int orderMode = ORDER_MODE_GOING;
	/* type表示 酒店标签、团购标签 还是 午夜/小时房标签 */
	int orderType = ORDER_TYPE_HOTEL;

	private PopupWindow popupWindow;
	/**
	 * Each flag becomes true once a first-page response or error arrives for its tab and mode, so
	 * a later click on that tab rebinds the existing list instead of refetching, even when the
	 * result was empty.
	 */
	private boolean goingOrdersLoaded, finishedOrdersLoaded,
			leftGoingOrdersLoaded, leftFinishedOrdersLoaded,
			groupGoingOrdersLoaded, groupFinishedOrdersLoaded;
	private String fromPage;
	private boolean fromCommentSuccess;

	/**
	 * Row index that a successful delete response removes from hotelFinishedOrders or
	 * leftFinishedOrders; it must still point at the deleted row when that response arrives.
	 */
	int deletePosition;
	/**
	 * When 1, setDataMore clears the current list before appending the response, turning a page
	 * load into a full reload; any other value appends.
	 */
	int loadMode;// 为1时先清空列表再加载

	PullToRefreshListView list;

	/**
	 * Only requestHotelOrders uses this; the other request builders hard-code "15" as a string.
	 */
	private final int pageSize = 15;

	/**
	 * Page counters parsed from each response's pageInfo in setData and setDataMore, one
	 * current/total pair per tab and mode.
	 */
	int goingCurrentPage, finishedCurrentPage, leftGoingCurrentPage,
			leftFinishedCurrentPage, groupGoingCurrentPage,
			groupFinishedCurrentPage, goingTotalPage, finishedTotalPage,
			leftGoingTotalPage, leftFinishedTotalPage, groupGoingTotalPage,
			groupFinishedTotalPage;
	private TextView goingTab;
	private TextView finishedTab;
	private TextView groupTab;
	private TextView emptyTipText;
	private LinearLayout emptyLayout;

	private Button gotoSearchButton;

	/**
	 * Replaced by a new instance every time the list is rebound, so notifyDataSetChanged in
	 * setDataMore always reaches the adapter currently on screen.
	 */
	private HotelOrderAdapter adapter = new HotelOrderAdapter(this);

	/**
	 * Filled only by loadLocalHotelOrders while logged out, and counted by updateEmptyState for
	 * the hotel tab in that state.
	 */
	ArrayList<OldHotelOrder> localHotelOrders = new ArrayList<OldHotelOrder>();
	/**
	 * setData replaces these with the list objects from the response, while setDataMore appends to
	 * them, so their identity changes after each first-page load.
	 */
	ArrayList<NewHotelOrder> hotelGoingOrders = new ArrayList<NewHotelOrder>();
	ArrayList<NewHotelOrder> hotelFinishedOrders = new ArrayList<NewHotelOrder>();
	ArrayList<HotelLeftOrderDetailResBody> leftGoingOrders = new ArrayList<HotelLeftOrderDetailResBody>();
	ArrayList<HotelLeftOrderDetailResBody> leftFinishedOrders = new ArrayList<HotelLeftOrderDetailResBody>();
	/**
	 * Filled by loadLeftOrders from the local table while logged out.
	 */
	ArrayList<HotelLeftOrderDetailResBody> localLeftOrders = new ArrayList<HotelLeftOrderDetailResBody>();
	ArrayList<HotelgbOrderObject> groupGoingOrders = new ArrayList<HotelgbOrderObject>();
	ArrayList<HotelgbOrderObject> groupFinishedOrders = new ArrayList<HotelgbOrderObject>();
	DecimalFormat decimalFormat = new DecimalFormat("0");

	/**
	 * Must run after setContentView, because every findViewById here resolves against the activity
	 * layout, apart from the two popup buttons.
	 */
	private void initialize() {

		View menuView = LayoutInflater.from(this).inflate(
				R.layout.order_list_finished, null);
		popupWindow = new PopupWindow(menuView,
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		// A PopupWindow needs a background drawable so that the outside touches allowed on the
		// next line dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		backButton = (ImageView) findViewById(R.id.ib_back);
		backButton.setOnClickListener(this);
		doingButton = (Button) findViewById(R.id.bt_doing);
		doingButton.setOnClickListener(this);
		finishedPopupButton = (Button) menuView
				.findViewById(R.id.bt_finished_pop);
		finishedPopupButton.setOnClickListener(this);
		goingPopupButton = (Button) menuView.findViewById(R.id.bt_going_pop);
		goingPopupButton.setOnClickListener(this);

		goingTab = (TextView) findViewById(R.id.tv_order_going);
		finishedTab = (TextView) findViewById(R.id.tv_order_finish);
		groupTab = (TextView) findViewById(R.id.tv_order_tuangou);

		goingTab.setOnClickListener(this);
		finishedTab.setOnClickListener(this);
		groupTab.setOnClickListener(this);
		emptyTipText = (TextView) findViewById(R.id.tv_noorder_tip);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_tip);
		gotoSearchButton = (Button) findViewById(R.id.btn_goto_seach_hotel);
		gotoSearchButton.setOnClickListener(this);

		list = (PullToRefreshListView) findViewById(R.id.order_hotel_list);
		// MODE_BOTH enables pulling from both the top and the bottom of the list.
		list.setMode(PullToRefreshBase.MODE_BOTH);
		list.setOnItemClickListener(new HotelOrderItemClickListener(this));
		list.setOnItemLongClickListener(new HotelOrderItemLongClickListener(
				this));
		list.setOnRefreshListener(new OrderListHotelRefreshListener(this));

	}

	/**
	 * Rebuilds localHotelOrders from every stored order-detail row, copying each into an
	 * OldHotelOrder and keeping only those that belong to the given mode, then refreshes the empty
	 * state.
	 */
	void loadLocalHotelOrders(int orderMode) {

		localHotelOrders.clear();
		// Reads all rows of the local order table, using "orderId" as the key column; a null
		// result leaves the list empty.
		ArrayList<GetHotelOrderDetailResBody> orders = HotelOrderDao.loadAll(
				getApplicationContext(), new GetHotelOrderDetailResBody(),
				"orderId");
		if (orders != null)
			for (int i = 0; i < orders.size(); i++) {
				GetHotelOrderDetailResBody order = orders.get(i);
				OldHotelOrder hotelOrder = new OldHotelOrder();
				hotelOrder.setOrderSerialId(order.getOrderId());
				hotelOrder.setComeDate(order.getComeDate());
				hotelOrder.setLeaveDate(order.getLeaveDate());
				hotelOrder.setOrderName(order.getHotelName());
				hotelOrder.setPriceTotal(order.getPriceTotal());
				hotelOrder.setOrderTypeDesc(order.getStatusName());
				hotelOrder.setOrderType(order.getOrderType());
				hotelOrder.setCreateTime(order.getCreationTime());
				// A null currency is not copied, so the OldHotelOrder keeps whatever default it
				// already has.
				if (order.getCurrency() != null) {
					hotelOrder.setCurrency(order.getCurrency());
				}
				hotelOrder.setYudingMobile(order.getYudingMobile());

				// The two branches are exact complements: an order whose status is one of the
				// three listed names shows only under finished, and any other status, null
				// included, shows only under going.
				String statusName = hotelOrder.getOrderTypeDesc();
				if (orderMode == ORDER_MODE_GOING) {
					if (!"已取消".equals(statusName) && !"未入住".equals(statusName)
							&& !"已点评".equals(statusName)) {
						localHotelOrders.add(hotelOrder);
					}
				} else {
					if ("已取消".equals(statusName) || "未入住".equals(statusName)
							|| "已点评".equals(statusName)) {
						localHotelOrders.add(hotelOrder);
					}
				}
			}
		updateEmptyState();
	}

	/** 请求午夜、小时房订单 */
	final void requestHotelOrders(int orderType, int page, int pageSize,
			boolean loadDialog) {

		// Hiding the empty tip first keeps an earlier "no orders" message from showing while the
		// request runs; loadDialog chooses between getData with a loading message and the silent
		// getDataNoDialog, both in PAGED mode.
		emptyLayout.setVisibility(View.GONE);
		NewGetHotelOrderListReqBody reqBody = new NewGetHotelOrderListReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setPage("" + page);
		reqBody.setPageSize("" + pageSize);
		reqBody.setOrderType("" + orderType);
		// This reads the field orderMode, not the orderType parameter, so the state sent always
		// follows the current popup selection.
		if (orderMode == ORDER_MODE_GOING)
			reqBody.setState("1");
		else
			reqBody.setState("2");
		// The token supplies the generic response type the base class uses to parse the reply into
		// a ResponseTObject.
		Type type = new HotelLeftOrderListTypeToken(OrderListHotel.this)
				.getType();
		if (loadDialog) {
			getData(AppConfig.hotelOrderApiTable[21], reqBody, type,
					R.string.loading_my_hotel_order, RequestMode.PAGED);
		} else {
			getDataNoDialog(AppConfig.hotelOrderApiTable[21], reqBody, type,
					RequestMode.PAGED);
		}
	}

	/**
	 * Requests one more page of hotel orders with no loading dialog and no state filter; the page
	 * number is passed through as the caller's string and the size is fixed at 15.
	 */
	void requestHotelOrderPage(int orderType, String page) {

        NewGetHotelOrderListReqBody reqBody = new NewGetHotelOrderListReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setPage(page);
		reqBody.setPageSize("15");
		reqBody.setOrderType("" + orderType);
		Type type = new HotelOrderListRefreshTypeToken(this).getType();
        getDataNoDialog(AppConfig.hotelOrderApiTable[3], reqBody, type);
	}

	/** 请求团购订单 */
	private void requestGroupOrders(String status) {

		// Always asks for page 1 with 15 rows; status "1" means going and "2" means finished, as
		// chosen by its callers.
		emptyLayout.setVisibility(View.GONE);
		GetHotelGroupByOrderListReqBody reqBody = new GetHotelGroupByOrderListReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setPage("1");
		reqBody.setPageSize("15");
		reqBody.setGroupBuyOrderStatus(status);
		Type type = new HotelGroupOrderTypeToken(OrderListHotel.this).getType();
		getData(AppConfig.hotelApiTable[16], reqBody, type,
				R.string.loading_hotel_group_order, RequestMode.PAGED);
	}

	/**
	 * Page variant of the group request: same endpoint and body fields, but no dialog, a
	 * caller-given page, and a different type token.
	 */
	void requestGroupOrderPage(String status, String page) {

		GetHotelGroupByOrderListReqBody reqBody = new GetHotelGroupByOrderListReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setPage(page);
		reqBody.setPageSize("15");
		reqBody.setGroupBuyOrderStatus(status);
		Type type = new HotelGroupOrderRefreshTypeToken(OrderListHotel.this)
				.getType();
		getDataNoDialog(AppConfig.hotelApiTable[16], reqBody, type);
	}

	/**
	 * Dispatches on login state and orderType: logged-in users get a first-page server request for
	 * the current tab, logged-out users get a local load, and the group tab does nothing when
	 * logged out.
	 */
	private void refreshOrders() {
		updateTabs();
		if (AppConfig.loggedIn) {
			if (orderType == ORDER_TYPE_HOTEL) {
				requestHotelOrderFirstPage(orderMode);
			} else if (orderType == ORDER_TYPE_HOTEL_LEFT) {
				requestHotelOrders(orderMode, 1, pageSize, true);
			} else if (orderType == ORDER_TYPE_HOTEL_TUANGOU) {
				if (orderMode == ORDER_MODE_GOING) {
					requestGroupOrders("1");
				} else {
					requestGroupOrders("2");
				}
			}
		} else {
			if (orderType == ORDER_TYPE_HOTEL) {
				loadLocalHotelOrders(orderMode);
			} else if (orderType == ORDER_TYPE_HOTEL_LEFT) {
				loadLeftOrders(orderMode);
			}
		}
	}

	/**
	 * Rebuilds localLeftOrders from the local table keyed by "serialId", splitting rows by flag:
	 * for example, flag "3" goes to going, and flag "1" or a null flag goes to finished, because
	 * equals is called on the literal.
	 */
	final void loadLeftOrders(int orderMode) {

		localLeftOrders.clear();
		ArrayList<HotelLeftOrderDetailResBody> orders = new GenericEntityDb<HotelLeftOrderDetailResBody>(
				getApplicationContext(), new HotelLeftOrderDetailResBody(),
				"serialId").queryAll();
		if (orderMode == ORDER_MODE_GOING) {
			if (orders != null && orders.size() > 0) {
				for (HotelLeftOrderDetailResBody order : orders) {
					if ("0".equals(order.getFlag())
							|| "3".equals(order.getFlag())) {
						localLeftOrders.add(order);
					}
				}
			}
		} else {
			if (orders != null && orders.size() > 0) {
				for (HotelLeftOrderDetailResBody order : orders) {
					// The empty if-body lets the else branch keep exactly the rows that the going
					// branch leaves out.
					if ("0".equals(order.getFlag())
							|| "3".equals(order.getFlag())) {
					} else {
						localLeftOrders.add(order);
					}
				}
			}
		}

		updateEmptyState();
	}

	/**
	 * Highlights the selected tab with white text and a pressed background, gives the other two
	 * tabs the shared hex colour with no background, and then labels the mode button to match
	 * orderMode.
	 */
	private void updateTabs() {

		switch (orderType) {
		case ORDER_TYPE_HOTEL:
			goingTab.setTextColor(Color.WHITE);
			goingTab.setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
			groupTab.setTextColor(0xff434e5a);
			groupTab.setBackgroundResource(0);
			finishedTab.setTextColor(0xff434e5a);
			finishedTab.setBackgroundResource(0);

			break;
		case ORDER_TYPE_HOTEL_TUANGOU:
			goingTab.setTextColor(0xff434e5a);
			goingTab.setBackgroundResource(0);
			groupTab.setTextColor(Color.WHITE);
			groupTab.setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
			finishedTab.setTextColor(0xff434e5a);
			finishedTab.setBackgroundResource(0);
			break;
		case ORDER_TYPE_HOTEL_LEFT:
			goingTab.setTextColor(0xff434e5a);
			goingTab.setBackgroundResource(0);
			groupTab.setTextColor(0xff434e5a);
			groupTab.setBackgroundResource(0);
			finishedTab.setTextColor(Color.WHITE);
			finishedTab.setBackgroundResource(R.drawable.btn_threeqiehuan_right_down);
			break;
		}

		switch (orderMode) {
		case ORDER_MODE_GOING:
			doingButton.setText("进行中");
			break;
		case ORDER_MODE_FINISHED:
			doingButton.setText("已结束");
			break;
		}

	}

	/**
	 * 获取酒店订单列表第一页
	 */
	private void requestHotelOrderFirstPage(int orderType) {

		// Sends its argument as the order type, always for page 1 with 15 rows, showing a loading
		// message.
		emptyLayout.setVisibility(View.GONE);
		NewGetHotelOrderListReqBody reqBody = new NewGetHotelOrderListReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setPage("1");
		reqBody.setPageSize("15");
		reqBody.setOrderType("" + orderType);
		Type type = new HotelOrderListRefreshTypeToken(OrderListHotel.this)
				.getType();
		getData(AppConfig.hotelOrderApiTable[3], reqBody, type,
				R.string.loading_my_hotel_order, RequestMode.PAGED);
	}

	/**
	 * Counts the list that matches the current type, mode and login state, and shows the empty tip
	 * instead of the list when that count is 0; for example, when logged in on the left tab in
	 * finished mode with an empty leftFinishedOrders, the tip shows and the list is hidden.
	 */
	final void updateEmptyState() {

		int size = 0;
		switch (orderType) {
		case ORDER_TYPE_HOTEL:
			if (AppConfig.loggedIn) {
				size = orderMode == ORDER_MODE_GOING ? hotelGoingOrders.size()
						: hotelFinishedOrders.size();
			} else {
				size = localHotelOrders.size();
			}
			break;
		case ORDER_TYPE_HOTEL_TUANGOU:
			// The group tab has no local store, so when logged out size stays 0 and the empty
			// state always shows.
			if (AppConfig.loggedIn) {
				size = orderMode == ORDER_MODE_GOING ? groupGoingOrders.size()
						: groupFinishedOrders.size();
			}
			break;
		case ORDER_TYPE_HOTEL_LEFT:
			if (AppConfig.loggedIn) {
				size = orderMode == ORDER_MODE_GOING ? leftGoingOrders.size()
						: leftFinishedOrders.size();
			} else {
				size = localLeftOrders.size();
			}
			break;
		}

		if (size == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			if (orderType == ORDER_TYPE_HOTEL) {
				emptyTipText.setText("暂无酒店订单信息");
			} else {
				emptyTipText.setText("暂无午夜、小时房订单信息");
			}
			// The search button is hidden on every empty result here; the group-tab login prompt
			// in onClick is the only place that makes it visible again.
			gotoSearchButton.setVisibility(View.GONE);
			list.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			list.setVisibility(View.VISIBLE);
		}
		list.setAdapter(adapter = new HotelOrderAdapter(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The checks run in order: a return from the login screen (request 200) while logged in
		// refetches group orders; otherwise any result code of 0, which equals RESULT_CANCELED,
		// shows the login prompt text; only after that is request 100 considered.
		if (requestCode == 200 && AppConfig.loggedIn) {
			requestGroupOrders(orderMode == ORDER_MODE_GOING ? "1" : "2");
		} else if (resultCode == 0) {
			emptyTipText.setText("要查看您的团购订单，请先登录哦~");
			gotoSearchButton.setText("登录");
		} else if (requestCode == 100) {
			refreshOrders();
		}
	}

	@Override
	public void onBackPressed() {

		// When opened from the order-success screen, back brings the existing detail activity to
		// the front, clearing anything above it, and closes this list.
		if ("HotelOrderSuccessActivity".equals(fromPage)) {
			Intent intent = new Intent(this, HotelDetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (fromCommentSuccess) {
			Intent intent = new Intent(this, TongchengMainUIActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("tag", "travel");
			startActivity(intent);
		} else {
			super.onBackPressed();
		}

	}

	@Override
	public void onClick(View v) {

		// Each tab click switches orderType, unbinds the list, and then either requests the first
		// page or rebinds the data already held, depending on whether that tab and mode was ever
		// loaded.
		if (v == goingTab) {
			orderType = ORDER_TYPE_HOTEL;
			list.setAdapter(null);
			updateTabs();
			if (AppConfig.loggedIn) {
				if (orderMode == ORDER_MODE_GOING) {

					// A refetch happens only when the list is empty and no response or error has
					// ever arrived, so a tab that legitimately has no orders is not requested
					// again on every click.
					if (hotelGoingOrders.isEmpty() && !goingOrdersLoaded) {
						requestHotelOrderFirstPage(orderMode);
					} else {
						list.setAdapter(adapter = new HotelOrderAdapter(this));
						emptyLayout.setVisibility(View.GONE);
					}
				} else {
					if (hotelFinishedOrders.isEmpty()
							&& !finishedOrdersLoaded) {
						requestHotelOrderFirstPage(orderMode);
					} else {
						list.setAdapter(adapter = new HotelOrderAdapter(this));
						emptyLayout.setVisibility(View.GONE);
					}
				}
				updateEmptyState();
			} else {
				// When logged out the local loader both fills the list and updates the empty
				// state, so no separate updateEmptyState call is needed here.
				loadLocalHotelOrders(orderMode);
			}
		} else if (v == finishedTab) {
			orderType = ORDER_TYPE_HOTEL_LEFT;
			list.setAdapter(null);
			updateTabs();
			if (AppConfig.loggedIn) {
				if (orderMode == ORDER_MODE_GOING) {
					if (leftGoingOrders.isEmpty() && !leftGoingOrdersLoaded) {
						requestHotelOrders(orderMode, 1, pageSize, true);
					} else {
						list.setAdapter(adapter = new HotelOrderAdapter(this));
						emptyLayout.setVisibility(View.GONE);
					}
				} else {
					if (leftFinishedOrders.isEmpty()
							&& !leftFinishedOrdersLoaded) {
						requestHotelOrders(orderMode, 1, pageSize, true);
					} else {
						list.setAdapter(adapter = new HotelOrderAdapter(this));
						emptyLayout.setVisibility(View.GONE);
					}
				}
				updateEmptyState();
			} else {
				loadLeftOrders(orderMode);
			}

		} else if (v == groupTab) {

			orderType = ORDER_TYPE_HOTEL_TUANGOU;
			list.setAdapter(null);
			updateTabs();
			if (AppConfig.loggedIn) {
				if (orderMode == ORDER_MODE_GOING) {

					if (groupGoingOrders.isEmpty() && !groupGoingOrdersLoaded) {
						requestGroupOrders("1");
					} else {
						list.setAdapter(adapter = new HotelOrderAdapter(this));
						emptyLayout.setVisibility(View.GONE);
					}
				} else {
					if (groupFinishedOrders.isEmpty()
							&& !groupFinishedOrdersLoaded) {
						requestGroupOrders("2");
					} else {
						list.setAdapter(adapter = new HotelOrderAdapter(this));
						emptyLayout.setVisibility(View.GONE);
					}
				}
				updateEmptyState();
			} else {
				// The button label is set to the login text, which is exactly what the
				// gotoSearchButton branch below checks to decide between opening the login screen
				// and going to search.
				emptyTipText.setText("要查看您的团购订单，请先登录哦~");
				gotoSearchButton.setVisibility(View.VISIBLE);
				gotoSearchButton.setText("登录");
				emptyLayout.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
			}
		} else if (gotoSearchButton == v) {
			// The label doubles as state: any label other than the login text opens the hotel
			// search or group-buy screen for the current tab and closes this list, while the login
			// label starts login expecting result 200.
			if (!"登录".equals(gotoSearchButton.getText().toString())) {
				Intent intent = new Intent();
				if (orderType == ORDER_TYPE_HOTEL
						|| orderType == ORDER_TYPE_HOTEL_LEFT)
					intent.setClass(OrderListHotel.this, HotelActivity.class);
				else if (orderType == ORDER_TYPE_HOTEL_TUANGOU) {
					intent.setClass(OrderListHotel.this,
							HotelTuanGouActivity.class);
				}
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("fromMode", 104);
				intent.putExtra("TAG", "login");
				startActivityForResult(intent, 200);
			}
		} else if (backButton == v) {
			onBackPressed();
		} else if (v == doingButton) {

			if (popupWindow.isShowing())
				popupWindow.dismiss();
			else {

				// Compares labels to decide which popup option to show in green as the current
				// choice.
				if (doingButton.getText().equals(goingPopupButton.getText())) {
					goingPopupButton.setTextColor(getResources().getColor(
							R.color.green));
					finishedPopupButton.setTextColor(getResources().getColor(
							R.color.c_tcolor_dark_grey));
				} else {
					finishedPopupButton.setTextColor(getResources().getColor(
							R.color.green));
					goingPopupButton.setTextColor(getResources().getColor(
							R.color.c_tcolor_dark_grey));
				}

				popupWindow.showAsDropDown(doingButton);
			}

		} else if (v == finishedPopupButton) {
			// orderMode must change before performClick, because the tab handler it triggers reads
			// orderMode to choose which list to show or fetch; the label is also reset so a
			// leftover login label no longer opens the login screen.
			popupWindow.dismiss();
			doingButton.setText("已结束");
			gotoSearchButton.setText("去看看");
			orderMode = ORDER_MODE_FINISHED;
			switch (orderType) {
			case ORDER_TYPE_HOTEL:
				goingTab.performClick();
				break;
			case ORDER_TYPE_HOTEL_TUANGOU:
				groupTab.performClick();
				break;
			case ORDER_TYPE_HOTEL_LEFT:
				finishedTab.performClick();
				break;
			}
		} else if (v == goingPopupButton) {
			popupWindow.dismiss();
			doingButton.setText("进行中");
			gotoSearchButton.setText("去看看");
			orderMode = ORDER_MODE_GOING;
			switch (orderType) {
			case ORDER_TYPE_HOTEL:
				goingTab.performClick();
				break;
			case ORDER_TYPE_HOTEL_TUANGOU:
				groupTab.performClick();
				break;
			case ORDER_TYPE_HOTEL_LEFT:
				finishedTab.performClick();
				break;
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The layout is set before initialize so its view lookups succeed; the intent extras then
		// override the field defaults before the first refresh.
		super.onCreate(savedInstanceState, R.layout.order_list_top);
		setContentView(R.layout.order_list_hotel);

		initialize();
		// A missing "mode" extra yields 0 (going), and a missing "type" extra yields 1 (hotel).
		orderMode = getIntent().getIntExtra("mode", 0);
		orderType = getIntent().getIntExtra("type", 1);
		fromCommentSuccess = getIntent().getBooleanExtra(
				"isFromCommentSuccess", false);
		fromPage = getIntent().getStringExtra("from");
		refreshOrders();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// -1 marks a missing extra; the mode and type change only when both are present, but
			// the list is refreshed in either case.
			int mode = intent.getIntExtra("mode", -1);
			int type = intent.getIntExtra("type", -1);
			if (mode != -1 && type != -1) {
				orderMode = mode;
				orderType = type;
			}
			refreshOrders();
		}

	}

	/**
	 * Handles first-page responses: each branch replaces the list for the current mode with the
	 * response list, parses page and total page with Integer.valueOf (for example, "1" and "3"
	 * give 1 and 3, and a non-numeric string throws), marks that tab as loaded, and then rebinds
	 * through updateEmptyState.
	 */
	@Override
	public void setData(Object responseInfo, String tag) {

		super.setData(responseInfo, tag);
		if (tag.equals(AppConfig.hotelOrderApiTable[3][0])) {

			NewGetHotelOrderListResBody resBody = (NewGetHotelOrderListResBody) ((ResponseTObject<?>) responseInfo)
					.getResBodyTObject();
			switch (orderMode) {
			case ORDER_MODE_GOING:
				hotelGoingOrders = resBody.getOrderList();
				goingCurrentPage = Integer.valueOf(resBody.getPageInfo()
						.getPage());
				goingTotalPage = Integer.valueOf(resBody.getPageInfo()
						.getTotalPage());
				goingOrdersLoaded = true;
				break;
			case ORDER_MODE_FINISHED:
				hotelFinishedOrders = resBody.getOrderList();
				finishedCurrentPage = Integer.valueOf(resBody.getPageInfo()
						.getPage());
				finishedTotalPage = Integer.valueOf(resBody.getPageInfo()
						.getTotalPage());
				finishedOrdersLoaded = true;
				break;
			}
			updateEmptyState();
		} else if (tag.equals(AppConfig.hotelApiTable[16][0])) {
			GetHotelGroupByOrderListResBody resBody = (GetHotelGroupByOrderListResBody) ((ResponseTObject<?>) responseInfo)
					.getResBodyTObject();
			switch (orderMode) {
			case ORDER_MODE_GOING:
				groupGoingOrders = resBody.getHotelgbOrderList();
				groupGoingCurrentPage = Integer.valueOf(resBody.getPageInfo()
						.getPage());
				groupGoingTotalPage = Integer.valueOf(resBody.getPageInfo()
						.getTotalPage());
				groupGoingOrdersLoaded = true;
				break;
			case ORDER_MODE_FINISHED:
				groupFinishedOrders = resBody.getHotelgbOrderList();
				groupFinishedCurrentPage = Integer.valueOf(resBody
						.getPageInfo().getPage());
				groupFinishedTotalPage = Integer.valueOf(resBody.getPageInfo()
						.getTotalPage());
				groupFinishedOrdersLoaded = true;
				break;
			}
			updateEmptyState();
		} else if (AppConfig.hotelOrderApiTable[21][0].equals(tag)) {
			ResponseTObject<?> res = (ResponseTObject<?>) responseInfo;
			switch (orderMode) {
			case ORDER_MODE_GOING:
				leftGoingOrders = ((GetHotelLeftOrderListResBody) res
						.getResBodyTObject()).getOrderList();
				leftGoingCurrentPage = Integer
						.valueOf(((GetHotelLeftOrderListResBody) res
								.getResBodyTObject()).getPageInfo().getPage());
				leftGoingTotalPage = Integer
						.valueOf(((GetHotelLeftOrderListResBody) res
								.getResBodyTObject()).getPageInfo()
								.getTotalPage());
				leftGoingOrdersLoaded = true;
				break;
			case ORDER_MODE_FINISHED:
				leftFinishedOrders = ((GetHotelLeftOrderListResBody) res
						.getResBodyTObject()).getOrderList();
				leftFinishedCurrentPage = Integer
						.valueOf(((GetHotelLeftOrderListResBody) res
								.getResBodyTObject()).getPageInfo().getPage());
				leftFinishedTotalPage = Integer
						.valueOf(((GetHotelLeftOrderListResBody) res
								.getResBodyTObject()).getPageInfo()
								.getTotalPage());
				leftFinishedOrdersLoaded = true;
				break;
			}
			updateEmptyState();
		} else if (AppConfig.hotelOrderApiTable[22][0].equals(tag)) {
			// Delete success removes the row at deletePosition from the finished list, shows a
			// toast, and rebinds so the removal appears on screen.
			hotelFinishedOrders.remove(deletePosition);
			showToast("删除成功", false);
			updateEmptyState();
		} else if (AppConfig.hotelOrderApiTable[24][0].equals(tag)) {
			leftFinishedOrders.remove(deletePosition);
			showToast("删除成功", false);
			updateEmptyState();
		} else if (AppConfig.hotelOrderApiTable[23][0].equals(tag)) {

		} else if (AppConfig.hotelOrderApiTable[25][0].equals(tag)) {

		}

	}

	/**
	 * Handles paged responses by appending to the current list; with loadMode 1 the list is
	 * cleared first, so 15 rows held plus 15 received gives 15 instead of 30. The existing adapter
	 * is notified rather than rebuilt.
	 */
	@Override
	public void setDataMore(Object responseInfo, String tag) {
		super.setDataMore(responseInfo, tag);
		if (tag.equals(AppConfig.hotelOrderApiTable[3][0])) {

			NewGetHotelOrderListResBody resBody = (NewGetHotelOrderListResBody) ((ResponseTObject<?>) responseInfo)
					.getResBodyTObject();
			switch (orderMode) {
			case ORDER_MODE_GOING:
				if (loadMode == 1) {
					hotelGoingOrders.clear();
					list.onRefreshComplete();
				}
				hotelGoingOrders.addAll(resBody.getOrderList());
				goingCurrentPage = Integer.valueOf(resBody.getPageInfo()
						.getPage());
				goingTotalPage = Integer.valueOf(resBody.getPageInfo()
						.getTotalPage());
				break;
			case ORDER_MODE_FINISHED:
				if (loadMode == 1) {
					hotelFinishedOrders.clear();
					list.onRefreshComplete();
				}
				hotelFinishedOrders.addAll(resBody.getOrderList());
				finishedCurrentPage = Integer.valueOf(resBody.getPageInfo()
						.getPage());
				finishedTotalPage = Integer.valueOf(resBody.getPageInfo()
						.getTotalPage());
				break;
			}
			adapter.notifyDataSetChanged();
			// The refresh indicator is stopped after every append, whether or not the clearing
			// branch already stopped it.
			list.onRefreshComplete();

		} else if (tag.equals(AppConfig.hotelApiTable[16][0])) {
			GetHotelGroupByOrderListResBody resBody = (GetHotelGroupByOrderListResBody) ((ResponseTObject<?>) responseInfo)
					.getResBodyTObject();
			switch (orderMode) {
			case ORDER_MODE_GOING:
				if (loadMode == 1) {
					groupGoingOrders.clear();
					list.onRefreshComplete();
				}
				groupGoingOrders.addAll(resBody.getHotelgbOrderList());
				groupGoingCurrentPage = Integer.valueOf(resBody.getPageInfo()
						.getPage());
				groupGoingTotalPage = Integer.valueOf(resBody.getPageInfo()
						.getTotalPage());
				break;
			case ORDER_MODE_FINISHED:
				if (loadMode == 1) {
					groupFinishedOrders.clear();
					list.onRefreshComplete();
				}
				groupFinishedOrders.addAll(resBody.getHotelgbOrderList());
				groupFinishedCurrentPage = Integer.valueOf(resBody
						.getPageInfo().getPage());
				groupFinishedTotalPage = Integer.valueOf(resBody.getPageInfo()
						.getTotalPage());
				break;
			}
			adapter.notifyDataSetChanged();
			list.onRefreshComplete();
		} else if (AppConfig.hotelOrderApiTable[21][0].equals(tag)) {

			ResponseTObject<?> res = (ResponseTObject<?>) responseInfo;
			switch (orderMode) {
			case ORDER_MODE_GOING:
				if (loadMode == 1) {
					leftGoingOrders.clear();
					list.onRefreshComplete();
				}
				leftGoingOrders.addAll(((GetHotelLeftOrderListResBody) res
						.getResBodyTObject()).getOrderList());
				leftGoingCurrentPage = Integer
						.valueOf(((GetHotelLeftOrderListResBody) res
								.getResBodyTObject()).getPageInfo().getPage());
				leftGoingTotalPage = Integer
						.valueOf(((GetHotelLeftOrderListResBody) res
								.getResBodyTObject()).getPageInfo()
								.getTotalPage());
				break;
			case ORDER_MODE_FINISHED:
				if (loadMode == 1) {
					leftFinishedOrders.clear();
					list.onRefreshComplete();
				}
				leftFinishedOrders.addAll(((GetHotelLeftOrderListResBody) res
						.getResBodyTObject()).getOrderList());
				leftFinishedCurrentPage = Integer
						.valueOf(((GetHotelLeftOrderListResBody) res
								.getResBodyTObject()).getPageInfo().getPage());
				leftFinishedTotalPage = Integer
						.valueOf(((GetHotelLeftOrderListResBody) res
								.getResBodyTObject()).getPageInfo()
								.getTotalPage());
				break;
			}
			adapter.notifyDataSetChanged();
			list.onRefreshComplete();
		}
	}

	/**
	 * Even a failed first-page request sets the loaded flag, so switching back to the tab will not
	 * retry automatically. rspType "0" with rspCode "0001" is treated as "no orders": the list is
	 * cleared and the empty state shown. Any other error only shows a toast.
	 */
	@Override
	public void setErrData(ResponseHeaderObject header, String tag) {
		super.setErrData(header, tag);
		if (tag.equals(AppConfig.hotelOrderApiTable[3][0])) {
			if (orderMode == ORDER_MODE_GOING)
				goingOrdersLoaded = true;
			else
				finishedOrdersLoaded = true;
			if ((header.getRspType().equals("0") && header.getRspCode().equals(
					"0001"))) {
				if (orderMode == ORDER_MODE_GOING)
					hotelGoingOrders.clear();
				else
					hotelFinishedOrders.clear();
				updateEmptyState();
			} else {
				showToast("获取订单失败，请稍后再试", false);
			}
		} else if (tag.equals(AppConfig.hotelApiTable[16][0])) {
			// This branch and the one at the next tag set only the going flag and clear only the
			// going list.
			groupGoingOrdersLoaded = true;
			if ((header.getRspType().equals("0") && header.getRspCode().equals(
					"0001"))) {
				groupGoingOrders.clear();
				updateEmptyState();
			} else {
				showToast("获取订单失败，请稍后再试", false);
			}
		} else if (AppConfig.hotelOrderApiTable[21][0].equals(tag)) {
			leftGoingOrdersLoaded = true;
			if ((header.getRspType().equals("0") && header.getRspCode().equals(
					"0001"))) {
				leftGoingOrders.clear();
				updateEmptyState();
			} else {
				showToast("获取订单失败，请稍后再试", false);
			}
		} else if (AppConfig.hotelOrderApiTable[22][0].equals(tag)) {
			// A failed delete leaves the list untouched and only reports the failure.
			showToast("抱歉,删除失败", false);
		} else if (AppConfig.hotelOrderApiTable[24][0].equals(tag)) {
			showToast("抱歉,删除失败", false);
		}
	}

	/**
	 * Stops the pull-to-refresh animation before anything else so the indicator never stays stuck
	 * on an error, and then uses the same "0"/"0001" empty-result rule as setErrData but without
	 * setting any loaded flags.
	 */
	@Override
	public void setErrDataMore(ResponseHeaderObject header, String tag) {
		super.setErrDataMore(header, tag);
		list.onRefreshComplete();
		if (tag.equals(AppConfig.hotelOrderApiTable[3][0])) {
			if ((header.getRspType().equals("0") && header.getRspCode().equals(
					"0001"))) {
				if (orderMode == ORDER_MODE_GOING)
					hotelGoingOrders.clear();
				else
					hotelFinishedOrders.clear();
				updateEmptyState();
			} else {
				showToast("获取订单失败，请稍后再试", false);
			}
		} else if (tag.equals(AppConfig.hotelApiTable[16][0])) {
			if ((header.getRspType().equals("0") && header.getRspCode().equals(
					"0001"))) {
				groupGoingOrders.clear();
				updateEmptyState();
			} else {
				showToast("获取订单失败，请稍后再试", false);
			}
		} else if (AppConfig.hotelOrderApiTable[21][0].equals(tag)) {
			if ((header.getRspType().equals("0") && header.getRspCode().equals(
					"0001"))) {
				leftGoingOrders.clear();
				updateEmptyState();
			} else {
				showToast("获取订单失败，请稍后再试", false);
			}
		}

	}

}
