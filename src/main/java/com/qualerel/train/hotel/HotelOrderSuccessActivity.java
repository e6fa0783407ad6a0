/*
 * Shows the confirmation screen after a hotel order. It reads the order summary and flags from the
 * launching intent, picks the success text and analytics events, and requests recommended scenery
 * for the hotel. The scenery response reaches setDataMore, which inflates one clickable row per
 * item, tagged with its index. Tapping the order row opens its detail for a result; a result of 33
 * from there, or Back when the order's date equals QueryCondition.CODE_1, replaces this screen
 * with the order list. hasSent is saved and restored across recreation so that EventTracker
 * records the order once.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.ReqBody.GetRecommendSceneryByHotelReqBody;
import com.qualerel.entity.ResBody.GetRecommendSceneryByHotelResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.RecScenery;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderHotelDetail;
import com.qualerel.train.common.OrderListHotel;
import com.qualerel.train.model.QueryCondition;
import com.qualerel.train.scenery.SceneryDetailActivity;
import com.qualerel.train.setting.LoginHelper;
import com.qualerel.train.tracking.EventTracker;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 酒店下单成功页面
 * 
 */
public class HotelOrderSuccessActivity extends MyBaseActivity<Object, Object>
		implements View.OnClickListener {

	private LinearLayout orderViewLayout, recommendLayout, recommendAllLayout;
	private TextView orderIdText, hotelNameText, orderPriceText,
			successTipText, guessLikeText;

	/**
	 * Order summary from the intent, read through its getters as follows: getOriginCode as order
	 * id, getAirline as hotel name, getPriceLevel as booking phone, getMinPrice and getMaxPrice as
	 * prices.
	 */
	private QueryCondition orderData;
	private String linkPhone, fromPage;
	/**
	 * -1 when the intent carries no type; only the value 1 changes the payment wording.
	 */
	private int orderType;
	/**
	 * hasSent guards the EventTracker call so each order is tracked once, including after the
	 * activity is recreated.
	 */
	private boolean leftHotel, hasSent;

	private ArrayList<RecScenery> recSceneryList;
	/**
	 * Compared with the from extra to recognize a group-purchase payment.
	 */
	private final String groupPayMarker = "tuangouPay";
	
	private String hotelId;
	/**
	 * Stays empty when there is no orderData; otherwise it comes from getPriceLevel or the
	 * YudingMobile extra.
	 */
	private String mobile = "";

	private void initialize() {
		setActionBarTitle("下单成功");
		orderViewLayout = (LinearLayout) findViewById(R.id.ll_hotel_order_view);

		orderIdText = (TextView) findViewById(R.id.tv_orderid);
		hotelNameText = (TextView) findViewById(R.id.tv_hotelname);
		orderPriceText = (TextView) findViewById(R.id.tv_order_price);
		recommendLayout = (LinearLayout) findViewById(R.id.ll_tuijian);
		recommendAllLayout = (LinearLayout) findViewById(R.id.ll_tuijian_all);
		successTipText = (TextView) findViewById(R.id.tv_order_success_ti);
		guessLikeText = (TextView) findViewById(R.id.tv_cainixihuan);

		orderViewLayout.setOnClickListener(this);
	}

	/**
	 * CLEAR_TOP together with SINGLE_TOP brings an existing order list to the front and drops the
	 * screens above it instead of stacking a new one; this screen then finishes. The category goes
	 * out as type and the status as mode.
	 */
	private void openOrderList(int orderCategory, int orderStatusType) {
		Intent orderList = new Intent(this, OrderListHotel.class);
		orderList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		orderList.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		orderList.putExtra("type", orderCategory);
		orderList.putExtra("mode", orderStatusType);
		orderList.putExtra("from", HotelOrderSuccessActivity.class.getSimpleName());
		startActivity(orderList);
		finish();
	}

	private void loadOrderInfo() {
		Intent intent = getIntent();
		hotelId = intent.getStringExtra("hotelId");
		orderType = intent.getIntExtra("type", -1);// -1表示未返回订单类型
		fromPage = intent.getStringExtra("from");// 是否是团购入口
		linkPhone = intent.getStringExtra("linkphone");

		leftHotel = getIntent().getBooleanExtra("lefthotel", false);

		// The phone row is shown only when a linkphone extra exists; the row's second child must
		// be its TextView.
		if (linkPhone != null) {
			LinearLayout phoneLayout = (LinearLayout) findViewById(R.id.ll_order_phone);
			phoneLayout.setVisibility(View.VISIBLE);
			TextView phoneText = (TextView) phoneLayout.getChildAt(1);
			phoneText.setText(linkPhone);
		}

		orderData = (QueryCondition) intent.getSerializableExtra("orderdata");
		if (orderData != null) {
			//获取输入的手机号信息用于后面跳转订单详情页
			mobile =  orderData.getPriceLevel();
			// Falls back to the YudingMobile extra when the summary has no phone.
			if(mobile == null){
				mobile = intent.getStringExtra("YudingMobile");
			}
			
			orderIdText.setText(orderData.getOriginCode());
			hotelNameText.setText(orderData.getAirline());

			// The minimum price is shown by default; a paid order whose page index is not 1
			// replaces it with the maximum price.
			orderPriceText.setText("¥" + orderData.getMinPrice());

			// 是否跳转了支付
			if (orderData.isIncludeTransfers()) {
				String method = "信用卡";
				// Type 1 means 支付宝; every other value, including -1, keeps 信用卡.
				if (orderType == 1) {// 页面传入订单类型确定支付类型
					method = "支付宝";
				}
				// A page index other than 1 shows the maximum price and adds the
				// charge-in-progress phrase; page index 1 keeps the minimum price and omits that
				// phrase.
				if (!orderData.getPageIndex().equals("1")) {
					orderPriceText.setText("¥" + orderData.getMaxPrice());
					successTipText
							.setText("恭喜您，"
									+ method
									+ "信息提交成功，扣款中。我们会尽快确认您的预订，稍后您将收到确认短信。");
				} else {
					successTipText.setText("恭喜您，" + method
							+ "信息提交成功。我们会尽快确认您的预订，稍后您将收到确认短信。");
				}
				
				// Group payments log 2159 and skip EventTracker; other paid orders are tracked
				// once and log 2148.
				if(groupPayMarker.equals(fromPage)) {
					AppUtils.logEventType1(HotelOrderSuccessActivity.this, 2159, null);
				}else {					
					if (!hasSent) { // 支付成功发统计
						hasSent = true;
						EventTracker.track(this, "7", "1", "orderId",
								orderData.getOriginCode());
					}
					AppUtils.logEventType1(HotelOrderSuccessActivity.this, 2148, null);
				}

				// from hotel, not left over
			} else if (!leftHotel
					&& !groupPayMarker.equals(fromPage)) {
				// An unpaid order that is neither left-over nor group logs 2146 and is tracked
				// once.
				AppUtils.logEventType1(HotelOrderSuccessActivity.this,
						2146, null);
				if (!hasSent) { // 此字段保证下单发送一次统计
					hasSent = true;
					EventTracker.track(this, "7", "1", "orderId",
							orderData.getOriginCode());
				}

			} else {
				// Remaining cases: left-over orders are tracked once and log 2151, while group
				// orders log 2159 without tracking.
				if (leftHotel) {
					if (!hasSent) { // 支付成功发统计
						hasSent = true;
						EventTracker.track(this, "7", "1", "orderId",
								orderData.getOriginCode());
					}
					AppUtils.logEventType1(HotelOrderSuccessActivity.this, 2151, null);
				}else if(groupPayMarker.equals(fromPage)) {
					AppUtils.logEventType1(HotelOrderSuccessActivity.this, 2159, null);
				}
			}

		}

	}

	// 加载推荐的景点信息
	private void loadRecommendScenery() {
		// Without a hotelId extra no request is made and the recommendation section is never
		// filled.
		if (hotelId!=null) {
			GetRecommendSceneryByHotelReqBody reqBody = new GetRecommendSceneryByHotelReqBody();
			reqBody.setHotelId(hotelId);
			Type type = new SceneryTypeToken(this).getType();
			// Sent without a progress dialog; the response arrives in setDataMore.
			getDataNoDialog(AppConfig.hotelApiTable[9], reqBody, type);
		}
	}

	@Override
	public void setDataMore(Object resObj, String methodName) {
		super.setDataMore(resObj, methodName);

		// Only the scenery response is handled here. A null or empty list leaves the
		// recommendation section untouched.
		if (methodName.equals(AppConfig.hotelApiTable[9][0])) {
			GetRecommendSceneryByHotelResBody resBody = (GetRecommendSceneryByHotelResBody) ((ResponseTObject<?>) resObj)
					.getResBodyTObject();
			recSceneryList = resBody.getRecSceneryList();
			if (recSceneryList != null && recSceneryList.size() > 0)
				showRecommendScenery();
		}
	}

	private void showRecommendScenery() {
		recommendAllLayout.setVisibility(View.VISIBLE);
		guessLikeText.setText("猜你喜欢的景点");
		// Rows are appended to recommendLayout, so each response adds to any existing rows. Each
		// tag holds the position as a string, which onClick parses back.
		for (int i = 0; i < recSceneryList.size(); i++) {
			RecScenery recScenery = recSceneryList.get(i);
			View item = layoutInflater.inflate(R.layout.item_tuijian_jingdian,
					null);
			TextView nameText = (TextView) item.findViewById(R.id.tv_name);
			ImageView iconImg = (ImageView) item.findViewById(R.id.iv_pic);
			TextView priceText = (TextView) item.findViewById(R.id.tv_price);

			nameText.setText(recScenery.getSceneryName());

			iconImg.setTag(false);
			imageLoaderForList.displayImage(recScenery.getImagePath(), activity,
					iconImg);

			priceText.setText("¥" + recScenery.getTcPrice());
			item.setTag(i + "");
			item.setOnClickListener(this);

			recommendLayout.addView(item);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result of 33 with data comes from the order detail and opens the order list with its
		// returned type (default 1) and mode (default 0).
		if (resultCode == 33 && data != null) {
			openOrderList(data.getIntExtra("type", 1), data.getIntExtra(
					"mode", 0));
		}
	}

	@Override
	public void onBackPressed() {
		AppUtils.logEventType0(HotelOrderSuccessActivity.this, 2114, null);
		// With a matching date, Back opens the order list with category 3 for left-over orders, 2
		// for group payments and 1 otherwise, always in mode 0.
		if (orderData != null && QueryCondition.CODE_1.equals(orderData.getDate())) {
			openOrderList(leftHotel ? 3 : (groupPayMarker.equals(fromPage) ? 2 : 1), 0);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if (orderViewLayout == v) {
			AppUtils.logEventType0(HotelOrderSuccessActivity.this, 2112, null);
			// Group orders show a toast instead of opening the detail page.
			if(groupPayMarker.equals(fromPage)) {
				showToast("请返回列表查看团购订单",false);
			}else {				
				Intent intent = new Intent(getApplicationContext(),
						OrderHotelDetail.class);
				intent.putExtra("OrderID", orderData.getOriginCode());
				//增加手机号字段
				intent.putExtra("YudingMobile", mobile);
				intent.putExtra("isRealTimeData", "1");
				intent.putExtra("lefthotel", leftHotel);
				intent.putExtra("from",
						HotelOrderSuccessActivity.class.getSimpleName());
				// Request code 33 lets the detail page send its result back to onActivityResult.
				startActivityForResult(intent, 33);
			}
		} else {
			// recommend item clicked
			try {
				// Any other clicked view is treated as a recommended row. A missing or non-numeric
				// tag or an index outside recSceneryList throws, and the empty catch makes the
				// click do nothing.
				AppUtils.logEventType0(HotelOrderSuccessActivity.this, 2113, null);
				int i = Integer.parseInt((String) v.getTag());

				Intent intent = new Intent(getApplicationContext(), SceneryDetailActivity.class);
				intent.putExtra("cityName", "");
				Scenery scenery = new Scenery();
				scenery.setSceneryId(recSceneryList.get(i).getSceneryId());
				scenery.setSceneryName(recSceneryList.get(i).getSceneryName());
				intent.putExtra("sceneryObject", scenery);
				startActivity(intent);
			} catch (Exception e) {
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.page_hotel_order_success);
		// hasSent is restored before loadOrderInfo runs so that a recreated screen does not send
		// the tracking event again.
		if (savedInstanceState!=null) {
			hasSent = savedInstanceState.getBoolean("hasSent", false);
		}
		initialize();
		loadOrderInfo();
		loadRecommendScenery();
		LoginHelper.showBindPhoneDialog(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("hasSent", hasSent);
	}

}
