/*
 * Shows a payment web page in a WebView and, once payment is reported done, opens the success
 * screen that matches the order type held in mode. onCreate sets the layout, initialize copies the
 * URL, order details and per-mode bundles from the launching intent, and initViews wires the back,
 * forward, reload and stop buttons and then configures and loads the WebView. For the known modes
 * a back press asks for confirmation first, with a separate dialog listener per mode. The finish
 * menu item reads isOver: when true it retargets the launching intent to the mode's success
 * activity, adds that screen's extras, starts it and closes this page.
 */
package com.qualerel.train.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderPayInfoResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupBuyInfoResBody;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderListFlight;
import com.qualerel.train.flight.FlightQuickAlipaySuccessActivity;
import com.qualerel.train.helper.AlipayCallback;
import com.qualerel.train.hotel.HotelOrderSuccessActivity;
import com.qualerel.train.model.OrderInfo;
import com.qualerel.train.model.QueryCondition;
import com.qualerel.train.scenery.SceneryOrderSuccessActivity;
import com.qualerel.train.train.TrainOrderPaySuccessActivity;
import com.qualerel.train.travel.TravelOrderSuccessActivity;
import com.qualerel.train.vacation.payment.VacationSubmitOrPaymentSuccessActivity;
import com.qualerel.util.AppUtils;

/**
 * 支付宝支付页面
 * 
 */
public class AlipayPaymentActivity extends MyBaseActivity<Object, Object>
		implements View.OnClickListener {

	private WebView webView;
	private ImageButton leftButton;
	private ImageButton rightButton;
	ImageButton refreshButton;
	ImageButton stopButton;
	ProgressBar progressBar;

	/**
	 * Copied from the intent in initialize; url is the page loaded into the WebView, and the other
	 * three feed the mode 5 group-buy success data.
	 */
	private String url;
	private String orderSerialId;
	private String phoneNumber;
	private String totalPrice;
	/**
	 * Mode 1 only: non-null opens FlightQuickAlipaySuccessActivity, null falls back to
	 * OrderListFlight.
	 */
	private GetFlightOrderPayInfoResBody flightOrderPayInfo;

	// js 接口对象
	private AlipayCallback jsBridge;

	/**
	 * Public and starting false; the finish menu item goes to a success screen only while it is
	 * true, and otherwise shows a try-again dialog.
	 */
	public boolean isOver = false;// 默认标识为没有完成支付

	/**
	 * Runs before initViews because initViews loads the url read here.
	 */
	private void initialize() {
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		orderSerialId = getIntent().getStringExtra("orderSerialId");
		phoneNumber = getIntent().getStringExtra("phoneNumber");
		totalPrice = getIntent().getStringExtra("totalPrice");
		// mode falls back to 1 when the extra is absent, so a caller that passes no mode gets the
		// flight dialog and the flight success routing.
		try {
			flightOrderPayInfo = (GetFlightOrderPayInfoResBody) intent
					.getSerializableExtra("getFlightOrderPayInfoResBody");

			// 来源mode分析:
			// 1:机票
			// 2:风景门票
			// 3:度假
			// 5:特价团购
			// 7:度假内部下单后的支付页面
			// 8特惠火车票
			mode = intent.getIntExtra("mode", 1);

			// Passed on as orderdata to the mode 2 success screen.
			payOrderData = (QueryCondition) intent
					.getSerializableExtra("payOrderData");

			// Mode 5 only: supplies the hotel name, prices, coordinates and hotel id for the
			// success data.
			hotelGroupBuyInfo = (GetHotelGroupBuyInfoResBody) getIntent()
					.getSerializableExtra("HotelTuangouDetail");

			// The scenery values below are forwarded only in mode 2, and vacationPaymentBundle
			// only in mode 7.
			sceneryId = intent.getStringExtra("sceneryId");
			sceneryName = intent.getStringExtra("sceneryName");
			themeId = intent.getStringExtra("themeId");
			successTipId = intent.getStringExtra("successTipId");
			vacationPaymentBundle = (OrderInfo) intent
					.getSerializableExtra("vacationPaymentBundle");
		} catch (Exception e) {
		}

	}

	/**
	 * Button clicks go through onClick, which compares the clicked view with each of the four
	 * fields.
	 */
	private void initViews() {
		setActionBarTitle("支付宝支付");

		leftButton = (ImageButton) findViewById(R.id.btn_left);
		rightButton = (ImageButton) findViewById(R.id.btn_rihgt);
		refreshButton = (ImageButton) findViewById(R.id.btn_refresh);
		stopButton = (ImageButton) findViewById(R.id.btn_stop);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		webView = (WebView) findViewById(R.id.web);

		// 支持javascript
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setDownloadListener(new PaymentDownloadListener(this));// 远程文件下载
		webView.setWebViewClient(new AlipayUrlLoadClient(this));
		webView.setWebChromeClient(new AlipayProgressClient(this));
		// 加载
		webView.loadUrl(url);
		// jsbridge
		jsBridge = new AlipayCallback(this);
		jsBridge.getHTML("");
		jsBridge.getHTML2("");
		// Page scripts reach jsBridge as the global object Methods.
		webView.addJavascriptInterface(jsBridge, "Methods");

		AlipayPageFinishClient pageFinish = new AlipayPageFinishClient(this);
		webView.setWebViewClient(pageFinish);

		// Asks for the options menu to be rebuilt, which runs onCreateOptionsMenu again.
		invalidateOptionsMenu();

	}

	/**
	 * Reused holder filled with sceneryId and sceneryName just before the mode 2 success screen is
	 * opened.
	 */
	private Scenery scenery = new Scenery();

	/**
	 * Every intercepted mode shows the same prompt and differs only in the dialog listener; mode 6
	 * shares mode 2's scenery listener. Any other value, such as 4, takes the normal back
	 * behaviour.
	 */
	@Override
	public void onBackPressed() {
		if (mode == 1) {// 机票
			new MessageDialog(this, new AlipayExitListener(this), View.VISIBLE,
					"订单要支付完成了哦，您确定返回吗？", "继续支付", "确定", "0").showCenter();
		} else if (mode == 2 || mode == 6) {
			new MessageDialog(this, new AlipayOrderSceneryListener(this), View.VISIBLE,
					"订单要支付完成了哦，您确定返回吗？", "继续支付", "确定", "0").showCenter();
		} else if (mode == 3) {
			new MessageDialog(this, new AlipayOrderTravelListener(this), View.VISIBLE,
					"订单要支付完成了哦，您确定返回吗？", "继续支付", "确定", "0").showCenter();
		} else if (mode == 7) {
			new MessageDialog(this, new AlipayCloseListener(this), View.VISIBLE,
					"订单要支付完成了哦，您确定返回吗？", "继续支付", "确定", "0").showCenter();
		} else if (mode == 5) {
			new MessageDialog(this, new AlipayBackListener(this), View.VISIBLE,
					"订单要支付完成了哦，您确定返回吗？", "继续支付", "确定", "0").showCenter();
		} else if (mode == 8) {
			new MessageDialog(this, new AlipayFinishListener(this), View.VISIBLE,
					"订单要支付完成了哦，您确定返回吗？", "继续支付", "确定", "0").showCenter();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * 1:机票 2:风景门票 3:度假 5:特价团购 7:度假内部下单后的支付页面 8特惠火车票
	 */
	int mode = 0;
	/**
	 * Set once in initialize and read by the finish menu handler for the matching mode.
	 */
	private String sceneryId;
	private String sceneryName;
	private String themeId;
	private String successTipId;
	private QueryCondition payOrderData;
	private GetHotelGroupBuyInfoResBody hotelGroupBuyInfo;
	private OrderInfo vacationPaymentBundle;

	/**
	 * Refresh reloads by passing the WebView's current URL back to loadUrl.
	 */
	@Override
	public void onClick(View v) {
		if (v == leftButton) {
			webView.goBack();
		} else if (v == rightButton) {
			webView.goForward();
		} else if (v == refreshButton) {
			webView.loadUrl(webView.getUrl());
		} else if (v == stopButton) {
			webView.stopLoading();
		}
	}

	/**
	 * Order matters: setContentView must come before the findViewById calls in initViews, and
	 * initialize before initViews so url is set before loading.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipay_payment);
		initialize();
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.action_bar_alipay, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The launching intent itself is reused, so all its original extras travel on to the success
	 * activity along with the ones added for the mode; a mode with no branch here keeps the
	 * intent's class unchanged.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		int item_id = item.getItemId();
		switch (item_id) {
		case R.id.menu_finish:
			if (isOver) {
				Intent intent = getIntent();
				if (mode == 1) {
					if (flightOrderPayInfo != null) {
						intent.setClass(this,
								FlightQuickAlipaySuccessActivity.class);
					} else {
						intent.setClass(mContext, OrderListFlight.class);
					}
				} else if (mode == 2) {
					AppUtils.logEventType0(activity, 4144, null);
					intent.setClass(mContext, SceneryOrderSuccessActivity.class);
					intent.putExtra("orderdata", payOrderData);
					scenery.setSceneryId(sceneryId);
					scenery.setSceneryName(sceneryName);
					intent.putExtra("sceneryObject", scenery);
					intent.putExtra("themeId", themeId);
					intent.putExtra("successTipId", successTipId);
				} else if (mode == 3) {
					intent.putExtra("payType",
							TravelOrderSuccessActivity.zfb);
					intent.putExtra("activity_tag", "travel_zfb_wangye");
					intent.setClass(mContext, TravelOrderSuccessActivity.class);
				} else if (mode == 7) {// 度假
					intent.putExtra("vacationPaymentBundle",
							vacationPaymentBundle);
					intent.putExtra("payType",
							VacationSubmitOrPaymentSuccessActivity.zfb);
					intent.putExtra("activity_tag", "alipayPayment_zfb");
					intent.setClass(mContext,
							VacationSubmitOrPaymentSuccessActivity.class);

				} else if (mode == 5) {
					intent.setClass(mContext, HotelOrderSuccessActivity.class);
					intent.putExtra("type", 1);
					intent.putExtra("from", "tuangouPay");
					// A local QueryCondition, hiding the field, carries group-buy values through
					// general-purpose setters: origin code holds the order id, airline the hotel
					// name, min and max price the unit and total price, provider and stars the
					// latitude and longitude, and price level the phone number.
					QueryCondition payOrderData = new QueryCondition();
					payOrderData.setDate(QueryCondition.CODE_1);
					payOrderData.setOriginCode(orderSerialId);
					payOrderData.setAirline(hotelGroupBuyInfo.getHotelName());
					payOrderData.setMinPrice(hotelGroupBuyInfo.getPriceNew());
					payOrderData.setMaxPrice(totalPrice);
					payOrderData.setProvider(hotelGroupBuyInfo.getLatitude());
					payOrderData.setStars(hotelGroupBuyInfo.getLongitude());
					payOrderData.setPriceLevel(phoneNumber);
					payOrderData.setIncludeTransfers(true);
					// group-buy orders are pay type "2" (as HotelTuangouSelectPaymentActivity sets it)
					payOrderData.setPageIndex("2");
					intent.putExtra("hotelId", hotelGroupBuyInfo.getHotelId());
					intent.putExtra("orderdata", payOrderData);
				} else if (mode == 8) {
					intent.setClass(this, TrainOrderPaySuccessActivity.class);
					intent.putExtra("title", "支付成功");
					intent.putExtra("t1", "恭喜您，订单支付成功！");
					intent.putExtra("t2", "请您携带好购票时的有效证件原件尽快到火车站售票窗口或铁路代售点换取纸质车票后乘车");
					// Forwards the train order details received by this page unchanged.
					intent.putExtra("GetTrainOrderDetailsResBody", getIntent()
							.getSerializableExtra("GetTrainOrderDetailsResBody"));
				}
				startActivity(intent);
				// Closing this page means back from the success screen does not return to the
				// payment page.
				finish();
			} else {
				// Shown while isOver is false; the user stays on the payment page.
				new MessageDialog(this, new AlipayNoopListener(this), View.VISIBLE,
						"您还没有完成支付或支付宝没有及时更新支付状态，请稍后再试", "取消", "确定", "2")
						.showCenter();
			}
			break;
		default:
			break;
		}
		// Every path, including the finish item, still passes to the superclass.
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

}
