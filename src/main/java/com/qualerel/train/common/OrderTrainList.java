/*
 * Shows the user's train orders split into an underway tab and an ended tab, each with its own
 * cached list, page counters and loaded flag. orderType selects which tab loadOrders requests and
 * which fields a reply fills. setData replaces the tab's list and rebinds a new adapter;
 * setDataMore merges a page into the existing list and only notifies the adapter. showUnderway and
 * showOver request page 1 the first time a tab is shown and otherwise redraw cached data. An
 * "operation" extra of "cancle" switches to the ended tab. Logged-out users see a tip and a login
 * button, and a successful login reloads the current tab.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.entity.ReqBodyTrain.GetTrainOrderListReqBody;
import com.qualerel.entity.ResBodyTrain.GetTrainOrderListResBody;
import com.qualerel.entity.ResBodyTrain.TrainOrder;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.pull.PullToRefreshBase;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.LoginMode;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OrderTrainList extends MyBaseActivity<Object, Object>
		implements
			View.OnClickListener {

	private TextView noOrderTipText;
	private Button gotoSearchButton;

	/**
	 * Per-tab caches of orders; each stays null until its tab's first successful reply.
	 */
	ArrayList<TrainOrder> underwayOrders, overOrders;
	/**
	 * Updated from the reply's page info on every list response, whether it is a first load or a
	 * merged page.
	 */
	int underwayPage, underwayTotalPage, overPage, overTotalPage;

	/** 是否已请求过该类型的订单数据 */
	private boolean underwayLoaded, overLoaded;
	private LinearLayout tipLayout;
	private ListView typeListView;
	PullToRefreshListView orderListView;
	private OrderTypeAdapter typeAdapter;
	Button doingButton;
	PopupWindow typePopup;

	private TrainOrderAdapter orderAdapter;

	private int popupWidth;
	/**
	 * Index 0 holds the underway label and index 1 the ended label, both filled in initialize.
	 */
	String[] statusNames = new String[2];
	private String underwayStatus, overStatus;

	/**
	 * 1 and 2 are also sent as the request's order type, and every request asks for 15 orders per
	 * page.
	 */
	private final int typeUnderway = 1, typeOver = 2, pageSize = 15;
	int orderType = typeUnderway;

	private void initialize() {

		((ImageView) findViewById(R.id.ib_back)).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_order_name)).setText("火车票订单");

		doingButton = (Button) findViewById(R.id.bt_doing);
		doingButton.setOnClickListener(this);

		tipLayout = (LinearLayout) findViewById(R.id.ll_tip_train);
		noOrderTipText = (TextView) findViewById(R.id.tv_noorder_tip);

		gotoSearchButton = (Button) findViewById(R.id.btn_goto_seach_train);
		gotoSearchButton.setOnClickListener(this);

		orderListView = (PullToRefreshListView) findViewById(R.id.order_train_list);

		orderAdapter = new TrainOrderAdapter(this);
		orderListView.setAdapter(orderAdapter);

		// Allows pulling from both the top and the bottom of the list.
		orderListView.setMode(PullToRefreshBase.MODE_BOTH);
		orderListView
				.setOnRefreshListener(new TrainOrderListRefreshListener(this));

		orderListView
				.setOnItemClickListener(new TrainOrderListItemClickListener(
						this));

		underwayStatus = getResources().getString(
				R.string.order_stutas_underway);// 进行中状态
		overStatus = getResources().getString(R.string.order_stutas_over);// 已结束状态

		statusNames[0] = underwayStatus;
		statusNames[1] = overStatus;
	}

	/**
	 * Only "cancle" has an effect. null or any other value does nothing. The tab button label is
	 * updated before showOver loads or redraws the ended tab.
	 */
	private void handleOperation(String operation) {
		if ("cancle".equals(operation)) {
			if (doingButton != null)
				doingButton.setText("已结束");
			showOver();
		}
	}

	/**
	 * 刷新列表
	 * 
	 * @param doNotify
	 *            true-更新数据通知，false-重新绑定
	 */
	private void refreshList(boolean doNotify) {

		// Redraws the current tab and marks it loaded even when its list is empty, so showUnderway
		// and showOver will not request it again. doNotify true keeps the adapter and notifies it;
		// false builds and sets a new adapter.
		switch (orderType) {
			case typeUnderway :
				underwayLoaded = true;
				if (underwayOrders == null || underwayOrders.isEmpty()) {
					tipLayout.setVisibility(View.VISIBLE);
					orderListView.setVisibility(View.GONE);
					// Logged-in users see the "no orders" text with the button hidden. Logged-out
					// users see a login prompt with the button shown.
					if (AppConfig.loggedIn) {
						noOrderTipText.setText("您暂时还没有进行中的订单");
						gotoSearchButton.setVisibility(View.INVISIBLE);
					} else {
						noOrderTipText.setText("请登录进行查看火车票订单");
						gotoSearchButton.setVisibility(View.VISIBLE);
					}
				} else {
					orderListView.setVisibility(View.VISIBLE);
					tipLayout.setVisibility(View.GONE);

					if (doNotify)
						orderAdapter.notifyDataSetChanged();
					else {
						orderAdapter = new TrainOrderAdapter(this);
						orderListView.setAdapter(orderAdapter);
					}
				}
				break;
			case typeOver :
				overLoaded = true;
				if (overOrders == null || overOrders.isEmpty()) {
					tipLayout.setVisibility(View.VISIBLE);
					orderListView.setVisibility(View.GONE);

					if (AppConfig.loggedIn) {
						noOrderTipText.setText("您暂时还没有已结束的订单");
						gotoSearchButton.setVisibility(View.GONE);
					} else {
						noOrderTipText.setText("请登录进行查看火车票订单");
						gotoSearchButton.setVisibility(View.VISIBLE);
					}
				} else {
					orderListView.setVisibility(View.VISIBLE);
					tipLayout.setVisibility(View.GONE);

					if (doNotify)
						orderAdapter.notifyDataSetChanged();
					else {
						orderAdapter = new TrainOrderAdapter(this);
						orderListView.setAdapter(orderAdapter);
					}
				}
				break;
		}
	}

	/**
	 * 网络请求方法：订单列表
	 */
	final void loadOrders(boolean needDialog, int pageNum) {

		GetTrainOrderListReqBody requestObject = new GetTrainOrderListReqBody();

		requestObject.setMemberId(AppConfig.userToken);
		// The order type filters the reply to the current tab. Callers here pass page 1, and later
		// pages arrive through setDataMore.
		requestObject.setOrderType(orderType);
		requestObject.setPageNum(pageNum);
		requestObject.setPageSize(pageSize);

		Type type = new TrainOrderListToken(this).getType();

		if (needDialog) {
			getData(AppConfig.trainApiTable[10], requestObject, type,
					R.string.loading_train_order_list, RequestMode.DEFAULT);
		} else {
			getDataNoDialog(AppConfig.trainApiTable[10], requestObject, type,
					RequestMode.DEFAULT);
		}

	}

	/**
	 * Built lazily on the first tab-button click. Setting a background drawable together with
	 * outside-touchable and focusable lets a touch outside the popup dismiss it.
	 */
	private void initTypePopup() {
		popupWidth = (int) getResources()
				.getDimension(R.dimen.popwindow_width);
		View v = layoutInflater.inflate(
				R.layout.member_waitcomment_type_list, null);

		typeListView = (ListView) v.findViewById(R.id.lv_types);

		typeAdapter = new OrderTypeAdapter(this);
		typeListView.setAdapter(typeAdapter);

		typeListView.setOnItemClickListener(typeItemClickListener);

		typePopup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		typePopup.setBackgroundDrawable(new BitmapDrawable());
		typePopup.setWidth(popupWidth);
		typePopup.setOutsideTouchable(true);
		typePopup.setFocusable(true);
	}

	private AdapterView.OnItemClickListener typeItemClickListener = new OrderTrainListTypeSelectListener(
			this);

	final void showUnderway() {
		// Switching tabs changes orderType before any request, so the reply fills this tab's
		// fields.
		orderType = typeUnderway;
		if (!underwayLoaded)
			loadOrders(true, 1);
		else {
			refreshList(false);
		}
	}

	final void showOver() {
		orderType = typeOver;
		if (!overLoaded)
			loadOrders(true, 1);
		else {
			refreshList(false);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 333 is the request code used when LoginActivity is started from the tip button. On
		// success both loaded flags are cleared so each tab fetches again when shown, and the
		// current tab is requested now.
		if (requestCode == 333 && resultCode == RESULT_OK) {
			underwayLoaded = false;
			overLoaded = false;
			loadOrders(true, 1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.order_list_top);
		setContentView(R.layout.order_list_train);

		initialize();

		// When logged in, the list loads page 1 unless an operation was passed. When logged out,
		// refreshList shows the login tip because both lists are still null.
		if (AppConfig.loggedIn) {
			String operation = getIntent().getStringExtra("operation");
			if (operation == null)
				loadOrders(true, 1);
			else
				handleOperation(operation);
		} else {
			refreshList(false);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null)
			handleOperation(intent.getStringExtra("operation"));
	}

	@Override
	public void setData(Object jsonObject, String rspActKey) {
		super.setData(jsonObject, rspActKey);

		// A first-load reply replaces the whole tab list and its page counters, then rebinds the
		// adapter.
		if (rspActKey.equals(AppConfig.trainApiTable[10][0])) {
			GetTrainOrderListResBody body = (GetTrainOrderListResBody) ((ResponseTObject) jsonObject)
					.getResponse().getBody();
			switch (orderType) {
				case typeUnderway :
					underwayPage = Integer.valueOf(body.getPageInfo().getPage());
					underwayTotalPage = Integer.valueOf(body.getPageInfo()
							.getTotalPage());
					underwayOrders = body.getOrders();
					break;
				case typeOver :
					overPage = Integer.valueOf(body.getPageInfo().getPage());
					overTotalPage = Integer.valueOf(body.getPageInfo()
							.getTotalPage());
					overOrders = body.getOrders();
					break;
			}

			refreshList(false);
			orderListView.onRefreshComplete();
		}
	}

	@Override
	public void setDataMore(Object jsonObject, String rspActKey) {
		// Merges a page into the existing list, so a prior setData must have created it. A page-1
		// reply clears the list first, so a top refresh replaces it; a later page appends, e.g.
		// page 2 of 3 grows 15 orders to 30.
		super.setDataMore(jsonObject, rspActKey);
		if (rspActKey.equals(AppConfig.trainApiTable[10][0])) {
			GetTrainOrderListResBody body = (GetTrainOrderListResBody) ((ResponseTObject) jsonObject)
					.getResponse().getBody();
			switch (orderType) {
				case typeUnderway :
					underwayPage = Integer.valueOf(body.getPageInfo().getPage());
					underwayTotalPage = Integer.valueOf(body.getPageInfo()
							.getTotalPage());
					if (underwayPage == 1)
						underwayOrders.clear();
					underwayOrders.addAll(body.getOrders());
					break;
				case typeOver :
					overPage = Integer.valueOf(body.getPageInfo().getPage());
					overTotalPage = Integer.valueOf(body.getPageInfo()
							.getTotalPage());
					if (overPage == 1)
						overOrders.clear();
					overOrders.addAll(body.getOrders());
					break;
			}

			refreshList(true);
			orderListView.onRefreshComplete();
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String rspActKey) {
		super.setErrData(header, rspActKey);
		// A failed list request still redraws the tab, which shows the empty tip and marks the tab
		// loaded.
		if (rspActKey.equals(AppConfig.trainApiTable[10][0])) {
			refreshList(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_back :
				onBackPressed();
				break;
			// This button opens LoginActivity for a result rather than a search screen, and
			// onActivityResult handles request code 333.
			case R.id.btn_goto_seach_train :
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("needLoginType", LoginMode.ERealLogin);
				startActivityForResult(intent,333);
				break;
			case R.id.bt_doing :
				// Each click toggles the popup, which drops down below the tab button.
				if (typePopup == null)
					initTypePopup();

				if (typePopup.isShowing()) {
					typePopup.dismiss();
				} else {
					typePopup.showAsDropDown(v);
				}
				break;
		}

	}

	@Override
	public void onBackPressed() {
		// The base handling runs first, then the main screen is brought to front with the "train"
		// tag.
		super.onBackPressed();
		Intent intent = new Intent(activity, TongchengMainUIActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("tag", "train");
		startActivity(intent);
	}

}
