/*
 * Shows a single self-trip travel order and lets the user act on it. onCreate reads the order id
 * and the isFromChoosePayment flag from the intent and binds the views. It then requests the
 * detail from the member or the non-member endpoint, depending on AppConfig.loggedIn. The reply
 * arrives in setData, which stores orderDetail, fills the screen and sets the bottom-button states
 * that onClick later uses to choose an action. Each reply is matched by comparing actionTag with
 * the first element of the selfTripApiTable row that sent it, and a separate modify-state reply
 * sets canModify for the modify row. For non-members, the order status shown is also written to
 * the local database under orderId.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerel.database.EntityDbUtil;
import com.qualerel.dialog.LongPressPopup;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyTravel.CancelTravelOrderReqBody;
import com.qualerel.entity.ReqBodyTravel.GetLonLatByLineIdReqBody;
import com.qualerel.entity.ReqBodyTravel.GetNonMemberSelfTripOrderDetailReqBody;
import com.qualerel.entity.ReqBodyTravel.GetSelfTripOrderDetailReqBody;
import com.qualerel.entity.ReqBodyTravel.GetTravelOrderModifyStateReqBody;
import com.qualerel.entity.ResBodyTravel.GetLonLatByLineIdResBody;
import com.qualerel.entity.ResBodyTravel.GetSelfTripOrderDetailResBody;
import com.qualerel.entity.ResBodyTravel.GetTravelOrderModifyStateResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.ResLonLanObject;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.entity.Travel.TravelOrderObject;
import com.qualerel.entity.Travel.TravelTrafficInfo;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.CustomerObject;
import com.qualerel.entity.common.RpDetailObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.PaymentInfo;
import com.qualerel.train.travel.TravelChoosePaymentActivity;
import com.qualerel.train.travel.TravelDetailActivity;
import com.qualerel.train.travel.TravelMainActivity;
import com.qualerel.train.travel.TravelModifyOrderActiviy;
import com.qualerel.train.travel.TravelModifyProgressActivity;
import com.qualerel.train.travel.TravelSubmitCommentActivity;
import com.qualerel.train.travel.TravelTrafficInfoActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener: initialize registers this on every tappable view, and onClick
 * tells the views apart.
 */
public class OrderTravelDetail extends MyBaseActivity implements
		View.OnClickListener {

	private TextView stayOverInfoText, dialText;
	private LinearLayout modifyOrderLayout;
	private TextView packageNameText, dpPriceText;
	private TextView orderStatusText, orderIdText, orderDateText, tourDateText, tourPeopleText,
			packageAmountText, contactNameText, contactMobileText, totalPriceText, trafficInfoText;
	private TextView leftButton, rightButton;
	private LinearLayout customerLayout, phoneLayout;
	private RelativeLayout rightLayout, trafficInfoLayout;
	private LinearLayout bottomLayout, orderDetailLayout;
	private LinearLayout hotelListLayout, sceneryListLayout;
	private LinearLayout hotelLayout, sceneryLayout;
	/**
	 * Body of the last detail reply from either endpoint. It is null until setData gets a non-null
	 * body, and the fill, navigation and request helpers all read it.
	 */
	private GetSelfTripOrderDetailResBody orderDetail;
	/**
	 * Taken from the launching intent. It is sent in both detail requests and is the key for the
	 * local non-member order updates.
	 */
	private String orderId;
	/**
	 * Set when the screen is opened from the payment-method screen. It makes detail requests ask
	 * for real-time data, and updateButtons then hides the phone row, the notice and the bottom
	 * bar.
	 */
	private Boolean fromChoosePayment;

	/**
	 * Compared against each RpDetailObject's rType in fillRpDetail: flagZero selects the hotel
	 * branch and flagOne the scenery branch.
	 */
	private final String flagZero = "0";
	private final String flagOne = "1";
	/**
	 * Starts as an empty body so it is never null. setDataMore replaces it with the modify-state
	 * reply, which startModifyProgress forwards.
	 */
	private GetTravelOrderModifyStateResBody modifyState = new GetTravelOrderModifyStateResBody();
	/**
	 * Becomes true only when a modify-state reply succeeds. It switches the modify row's click
	 * from opening the modify form to showing modify progress.
	 */
	private boolean canModify = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_travel_detail_layout);
		orderId = getIntent().getStringExtra("orderId");

		// getBooleanExtra falls back to false, so this boxed Boolean is never null when the later
		// if statements unbox it.
		fromChoosePayment = getIntent().getBooleanExtra("isFromChoosePayment",
				false);

		// Views must be bound before either request is sent, because the reply handler writes
		// straight into them.
		initialize();

		// Members are looked up by their user token; everyone else is looked up by order id plus
		// the contact mobile from the intent.
		if (AppConfig.loggedIn) {
			downloadData();
		}else{
			loadNonMemberOrderDetail();
		}
	}

	/**
	 * 初始化界面
	 */
	private void initialize() {
		setActionBarTitle("订单详情");
		orderStatusText = (TextView) findViewById(R.id.tv_order_travel_detail_orderstatus);
		orderIdText = (TextView) findViewById(R.id.tv_order_travel_detail_orderId);
		orderDateText = (TextView) findViewById(R.id.tv_order_travel_detail_orderDate);
		totalPriceText = (TextView) findViewById(R.id.tv_order_travel_detail_total_price);
		modifyOrderLayout = (LinearLayout) findViewById(R.id.ll_modify_order);
		modifyOrderLayout.setOnClickListener(this);
		packageNameText = (TextView) findViewById(R.id.tv_order_travel_detail_packageName);
		packageNameText.setOnClickListener(this);
		tourDateText = (TextView) findViewById(R.id.tv_order_travel_detail_tourdate);
		tourPeopleText = (TextView) findViewById(R.id.tv_order_travel_detail_tourpeople);
		packageAmountText = (TextView) findViewById(R.id.tv_order_travel_detail_packageAmount);
		contactNameText = (TextView) findViewById(R.id.tv_order_travel_detail_contactName);
		contactMobileText = (TextView) findViewById(R.id.tv_order_travel_detail_contactMobile);
		dialText = (TextView) findViewById(R.id.tv_order_travel_detail_dial);
		dialText.setOnClickListener(this);
		trafficInfoText = (TextView) findViewById(R.id.tv_jtxx);
		trafficInfoText.setOnClickListener(this);
		customerLayout = (LinearLayout) findViewById(R.id.ll_customer);
		phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
		stayOverInfoText = (TextView) findViewById(R.id.tv_stay_over_info);
		stayOverInfoText.setOnClickListener(this);
		hotelListLayout = (LinearLayout) findViewById(R.id.ll_hotel_list);
		sceneryListLayout = (LinearLayout) findViewById(R.id.ll_scenery_list);
		hotelLayout = (LinearLayout) findViewById(R.id.ll_hotel);
		sceneryLayout = (LinearLayout) findViewById(R.id.ll_scenery);
		dpPriceText = (TextView) findViewById(R.id.tv_dp);
		leftButton = (TextView) findViewById(R.id.tv_left);
		leftButton.setOnClickListener(this);
		rightButton = (TextView) findViewById(R.id.tv_right);
		rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
		rightLayout.setOnClickListener(this);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		// Kept hidden while the detail loads; updateButtons shows it once the button states are
		// known, unless the screen came from payment selection.
		bottomLayout.setVisibility(View.GONE);
		orderDetailLayout = (LinearLayout) findViewById(R.id.ll_travel_order_detail);
		orderDetailLayout.setOnClickListener(this);
		trafficInfoLayout = (RelativeLayout) findViewById(R.id.rl_travel_traffic_information);
		trafficInfoLayout.setOnClickListener(this);

		// One long-press handler instance is shared by all the read-only text fields below.
		LongPressPopup longPressPopup = new LongPressPopup(this, "5");
		orderStatusText.setOnLongClickListener(longPressPopup);
		orderIdText.setOnLongClickListener(longPressPopup);
		orderDateText.setOnLongClickListener(longPressPopup);
		tourDateText.setOnLongClickListener(longPressPopup);
		tourPeopleText.setOnLongClickListener(longPressPopup);
		packageAmountText.setOnLongClickListener(longPressPopup);
		contactNameText.setOnLongClickListener(longPressPopup);
		contactMobileText.setOnLongClickListener(longPressPopup);
		packageNameText.setOnLongClickListener(longPressPopup);
		totalPriceText.setOnLongClickListener(longPressPopup);
		dialText.setOnLongClickListener(longPressPopup);
		dpPriceText.setOnLongClickListener(longPressPopup);
		stayOverInfoText.setOnLongClickListener(longPressPopup);
		
	}

	/**
	 * 进入修改进度界面
	 * 
	 * @param getTravelOrderModifyStateResBody
	 *            获取订单的修改状态 Object
	 */
	private void startModifyProgress(
			GetTravelOrderModifyStateResBody getTravelOrderModifyStateResBody) {
		Intent intent = new Intent(this, TravelModifyProgressActivity.class);
		// Relies on orderDetail already being set. This holds because canModify, which guards the
		// only call, is set only after a modify-state request that setData sends once orderDetail
		// exists.
		intent.putExtra("lineName", orderDetail.getResourceDetailDesc());
		intent.putExtra("GetTravelOrderModifyStateResBody",
				getTravelOrderModifyStateResBody);
		startActivity(intent);
	}

	private void loadNonMemberOrderDetail() {
		GetNonMemberSelfTripOrderDetailReqBody reqBody = new GetNonMemberSelfTripOrderDetailReqBody();
		// Non-members are identified by the contact mobile passed in the intent instead of a
		// member token.
		reqBody.setLinkMobile(getIntent().getStringExtra("linkMobile"));
		reqBody.setOrderId(orderId);
		if (fromChoosePayment) {
			reqBody.setIsRealTimeData("1"); // 从选择支付手段界面进入时给接口传参数1
		}
		Type type = new TravelOrderDetailToken(this).getType();
		// Uses the same response type as downloadData, and setData treats replies from rows 6 and
		// 29 the same way.
		getData(AppConfig.selfTripApiTable[29], reqBody, type);
	}

	private void fillAllViews() {
		// Each step reads orderDetail, so this runs only after setData has stored a non-null body.
		// The three steps fill separate parts of the screen.
		fillOrderInfo();
		fillRpDetail();
		updateButtons();
	}

	private void fillOrderInfo() {
		dpPriceText.setText("¥" + orderDetail.getTotalDPPrice());
		orderStatusText.setText(orderDetail.getOrderFlagDesc());
		orderIdText.setText(orderDetail.getOrderId());
		orderDateText.setText(orderDetail.getCreateDate());
		totalPriceText.setText("¥" + orderDetail.getAllAmount());
		packageNameText.setText(orderDetail.getResourceDetailDesc());
		tourDateText.setText(orderDetail.getStartDate());

		String strAdults = orderDetail.getAllAdults() + "成人";
		// For example, allAdults "2" with allChilds "0" shows "2成人". With allChilds "1" it shows
		// "2成人+1儿童".
		String strChilds = "0".equals(orderDetail.getAllChilds()) ? strAdults
				: (strAdults + "+" + orderDetail.getAllChilds() + "儿童");
		tourPeopleText.setText(strChilds);

		packageAmountText.setText(orderDetail.getPriceFraction() + "份");
		contactNameText.setText(orderDetail.getContractPerson());
		String moblie = orderDetail.getContactMobile();
		// Only 11-character numbers are masked: the first three and last four characters are kept.
		// For example, "abcdefghijk" becomes "abc****hijk"; any other length is shown unchanged.
		if (moblie.length() == 11) {
			moblie = moblie.substring(0, 3) + "****" + moblie.substring(7);
		}
		contactMobileText.setText(moblie);

		// Cleared first so that filling the screen again does not duplicate the traveller rows.
		customerLayout.removeAllViews();
		for (int i = 0; i < orderDetail.getCustomerList().size(); i++) {
			LinearLayout customerItemLayout = (LinearLayout) layoutInflater
					.inflate(R.layout.travel_order_detail_item, null);
			TextView nameText = (TextView) customerItemLayout.findViewById(R.id.tv_name);
			TextView numberText = (TextView) customerItemLayout.findViewById(R.id.tv_mobile);
			CustomerObject co = (CustomerObject) orderDetail.getCustomerList().get(i);
			nameText.setText(co.getCusName());

			String phoneNum = co.getCusMobile();
			if (phoneNum.length() == 11) {
				phoneNum = phoneNum.substring(0, 3) + "****"
						+ phoneNum.substring(7);
			}
			numberText.setText(phoneNum);

			customerLayout.addView(customerItemLayout);
		}

		// Recolors characters 7 through 12 of the notice's current layout text, using the ARGB
		// color value below. The span end at 13 is exclusive.
		SpannableString builder = new SpannableString(stayOverInfoText.getText());
		int color = 0xff46d264;
		ForegroundColorSpan span = new ForegroundColorSpan(color);
		builder.setSpan(span, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		stayOverInfoText.setText(builder);
	}

	private void fillRpDetail() {
		// Both lists are cleared so that a refill replaces the items rather than appending to
		// them.
		hotelListLayout.removeAllViews();
		sceneryListLayout.removeAllViews();
		boolean hasHotel = false, hasScenery = false;
		for (int i = 0; i < orderDetail.getRpDetail().size(); i++) {
			LinearLayout detailItemLayout = (LinearLayout) layoutInflater
					.inflate(R.layout.travel_order_detail_info_item, null);
			TextView infoNameText = (TextView) detailItemLayout
					.findViewById(R.id.tv_info_name);
			TextView infoDateText = (TextView) detailItemLayout
					.findViewById(R.id.tv_info_date);
			TextView infoNumText = (TextView) detailItemLayout
					.findViewById(R.id.tv_info_num);
			TextView infoTicketText = (TextView) detailItemLayout
					.findViewById(R.id.tv_info_ticket);
			TextView infoStarText = (TextView) detailItemLayout
					.findViewById(R.id.tv_info_star);
			RpDetailObject rd = (RpDetailObject) orderDetail.getRpDetail().get(i);
			// Items whose type is neither "0" nor "1" are inflated but added to neither list.
			String itemType = rd.getrType(); // 0：酒店，1：景点
			Drawable drawable = getResources().getDrawable(
					R.drawable.icon_gl_jiudian);
			if (flagZero.equals(itemType)) {
				drawable = getResources().getDrawable(R.drawable.icon_gl_jiudian);
				infoNameText.setText("酒店名称：" + rd.getrName());
				String priceFraction = rd.getPriceFraction();
				infoNumText.setText("数量：" + priceFraction + "间");
				infoTicketText.setText("房型：" + rd.getRpName());
				String useDay = rd.getUseDay();
				// Only the part before the first space is shown, so "day time" shows "day". A
				// value with no space is shown whole.
				String[] useDayArray = useDay.split(" ");
				infoDateText.setText("入住日期：" + useDayArray[0]);
				hotelListLayout.addView(detailItemLayout);
				hasHotel = true;
			} else if (flagOne.equals(itemType)) {
				drawable = getResources().getDrawable(R.drawable.icon_gl_jingdian);
				infoNameText.setText("景区名称：" + rd.getrName());
				String useDay = rd.getUseDay();
				String[] useDayArray = useDay.split(" ");
				infoDateText.setText("出游时间：" + useDayArray[0]);
				String priceFraction = rd.getPriceFraction();
				infoNumText.setText("数量：" + priceFraction + "张");
				infoTicketText.setText("票型：" + rd.getRpName());
				sceneryListLayout.addView(detailItemLayout);
				hasScenery = true;
			}
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
		}

		// Each section header is shown only if at least one item of that kind was added in the
		// loop above.
		if (hasHotel) {
			hotelLayout.setVisibility(View.VISIBLE);
		} else {
			hotelLayout.setVisibility(View.GONE);
		}
		if (hasScenery) {
			sceneryLayout.setVisibility(View.VISIBLE);
		} else {
			sceneryLayout.setVisibility(View.GONE);
		}
	}

	private void updateButtons() {
		// After a payment-flow entry the button states stay at 0, so taps on the left button and
		// the right area match no case in onClick.
		if (fromChoosePayment) {
			phoneLayout.setVisibility(View.GONE);
			stayOverInfoText.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
		} else {
			// A payable order shows the service notice instead of the phone row.
			if ("1".equals(orderDetail.getIfCanPay())) {
				phoneLayout.setVisibility(View.GONE);
				stayOverInfoText.setVisibility(View.VISIBLE);
			} else {
				phoneLayout.setVisibility(View.VISIBLE);
				stayOverInfoText.setVisibility(View.GONE);
			}

			// 右边按钮：1：立即支付；2：我要点评；3：继续预订
			if ("1".equals(orderDetail.getIfCanPay())) {
				setRightBtn(1);
			} else if ("1".equals(orderDetail.getIfCanDP())) {
				setRightBtn(2);
			} else {
				setRightBtn(3);
			}

			// 左边按钮：1：取消订单；2：继续预订
			if ("1".equals(orderDetail.getIfCanCancel())) {
				setLeftBtn(1);
			} else {
				setLeftBtn(2);
			}
			// Both buttons would read "继续预订" here, so the left one is hidden and the right area
			// alone leads to booking.
			if (leftBtnState == 2 && rightBtnState == 3) {
				leftButton.setVisibility(View.GONE);
			}
			bottomLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 获取订单修改状态接口
	 */
	private void requestModifyState() {
		GetTravelOrderModifyStateReqBody body = new GetTravelOrderModifyStateReqBody();
		body.setCustomerSerialId(orderDetail.getOrderId());
		Type type = new TravelOrderModifyStateToken(this).getType();
		// Sent without a loading dialog. Success is handled in setDataMore and failure in
		// setErrDataMore, both keyed on row 34.
		getDataNoDialog(AppConfig.selfTripApiTable[34], body, type);
	}

	/**
	 * 进入可以修改订单界面
	 */
	private void openModifyOrder() {
		Intent intent = new Intent(this, TravelModifyOrderActiviy.class);
		intent.putExtra("orderId", orderDetail.getOrderId());
		intent.putExtra("linkMobile", getIntent().getStringExtra("linkMobile"));
		startActivity(intent);
	}

	/**
	 * 去支付
	 */
	private void goToPayment() {
		AppUtils.logEventType0(activity, 5067, null);
		// Checked before building PaymentInfo, because every field below reads orderDetail.
		if (null == orderDetail) {
			showToast("订单详情获取失败，不可操作！", false);
			return;
		}
		// Reuses this activity's own intent, so its existing extras, including orderId, linkMobile
		// and isFromChoosePayment, travel along with the payment bundle.
		Intent intent = getIntent();
		PaymentInfo paymentInfo = new PaymentInfo();
		paymentInfo.setTotalAmount(orderDetail.getAllAmount());
		paymentInfo.setOrderId(orderId);
		paymentInfo.setOrderSerialId(orderDetail.getOrderSerialId());
		paymentInfo.setFromActivity("OrderTravelDetailActivity");
		paymentInfo.setProductName(orderDetail.getResourceDetailDesc());
		paymentInfo.setTravelDate(orderDetail.getStartDate());
		paymentInfo.setAdultCount(orderDetail.getAllAdults());
		paymentInfo.setChildCount(orderDetail.getAllChilds());
		paymentInfo.setTicketCount(orderDetail.getPriceFraction());
		paymentInfo.setPayList(orderDetail.getPayList());
		paymentInfo.setContactPerson(orderDetail.getContractPerson());
		// Only non-members need the mobile for payment; members are identified elsewhere.
		if (!AppConfig.loggedIn) {
			paymentInfo.setLinkMobile(intent.getStringExtra("linkMobile"));
		}

		intent.putExtra("TravelPaymentBundle", paymentInfo);
		intent.setClass(getApplicationContext(), TravelChoosePaymentActivity.class);
		startActivity(intent);
	}

	/**
	 * 去点评
	 */
	private void goToComment() {
		AppUtils.logEventType0(activity, 5068, null);
		Intent mIntent = new Intent();
		mIntent.putExtra("orderDetail", orderDetail);
		mIntent.setClass(activity, TravelSubmitCommentActivity.class);
		// Launched with request code 12345 and the full orderDetail as an extra.
		activity.startActivityForResult(mIntent, 12345);
	}

	/**
	 * 去预订
	 */
	private void goToTravelMain() {
		AppUtils.logEventType0(activity, 5066, null);
		Intent intent = new Intent();
		intent.setClass(activity, TravelMainActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 取消订单确认
	 */
	private void onCancelClick() {
		AppUtils.logEventType0(activity, 5065, null);
		// Without a loaded order there is no serial id to cancel, so only a toast is shown.
		if (null == orderDetail) {
			showToast("订单详情获取失败，不可操作！", false);
			return;
		}
		showCancelDialog();
	}

	private void requestLonLatByLine() {
		GetLonLatByLineIdReqBody body = new GetLonLatByLineIdReqBody();
		// Callers must ensure orderDetail is set. The traffic click checks it before calling here.
		body.setLineId(orderDetail.getLineId());
		Type typeProductDetail = new TravelLonLatToken(this).getType();
		getData(AppConfig.selfTripApiTable[20], body, typeProductDetail);
	}

	private void showCancelDialog() {
		// The first button text, "点错了", and the confirm text, "确定", go to MessageDialog2 together
		// with a TravelOrderCancelCallback bound to this activity.
		MessageDialog2 dialog = new MessageDialog2(this,
				new TravelOrderCancelCallback(this), View.VISIBLE,
				"确定取消该订单吗?", "点错了", "确定");
		dialog.showCentered();
	}

	private boolean hasTourStarted() {
		boolean bResult = false;
		try {
			Date nowDate = new Date();
			String tourStartDate = orderDetail.getStartDate();
			// Parsing yields midnight at the start of the start day, so the result is true from
			// that midnight onward. A start date that fails to parse is treated as not started.
			Date tourStart = new SimpleDateFormat("yyyy-MM-dd")
					.parse(tourStartDate);
			if (!nowDate.before(tourStart)) {
				bResult = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return bResult;
	}

	private boolean isPaid() {
		// An order counts as paid when its status text is "已付款" or "付款中". Only then does setData
		// request the modify state.
		return ("已付款".equals(orderDetail.getOrderFlagDesc()) || "付款中"
				.equals(orderDetail.getOrderFlagDesc()));
	}

	/**
	 * Public, unlike the other request builders. It cancels by the order's serial id and contact
	 * name, and the reply is handled in setData under row 7.
	 */
	public void cancelOrder() {
		CancelTravelOrderReqBody cancelTravelOrderReqBody = new CancelTravelOrderReqBody();
		cancelTravelOrderReqBody.setOrderSerialId(orderDetail.getOrderSerialId());
		cancelTravelOrderReqBody.setLinkName(orderDetail.getContractPerson());
		Type typeString = new TravelOrderStringToken(this).getType();
		getData(AppConfig.selfTripApiTable[7], cancelTravelOrderReqBody, typeString);
	}

	/**
	 * 获取订单详情
	 */
	public void downloadData() {
		GetSelfTripOrderDetailReqBody reqBody = new GetSelfTripOrderDetailReqBody();
		// Identifies the member by AppConfig.userToken rather than by contact mobile.
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setOrderId(orderId);
		if (fromChoosePayment) {
			reqBody.setIsRealTimeData("1"); // 从选择支付手段界面进入时给接口传参数1
		}
		Type type = new TravelOrderDetailToken(this).getType();
		getData(AppConfig.selfTripApiTable[6], reqBody, type);
	}

	@Override
	public void onClick(View v) {
		// The dial text is matched by reference; the other views are matched by view id.
		if (v == dialText) {
			AppUtils.dialPhone(this, "4001234567");
		} else if (v.getId() == packageNameText.getId()) {
			// 详情
			AppUtils.logEventType0(activity, 5069, null);
			// Opening the line detail needs the line id from the loaded order.
			if (null == orderDetail) {
				showToast("订单详情获取失败，不可操作！", false);
				return;
			}
			TravelLineObject line = new TravelLineObject();
			line.setlId(orderDetail.getLineId());
			Intent i = new Intent(this, TravelDetailActivity.class);
			i.putExtra("TravelLineObject", line);
			startActivity(i);
		} else if (v.getId() == trafficInfoText.getId()) {
			// 交通信息
			AppUtils.logEventType0(activity, 5070, null);
			if (null == orderDetail) {
				showToast("订单详情获取失败，不可操作！", false);
				return;
			}
			requestLonLatByLine();
		} else if (v.getId() == stayOverInfoText.getId()) {
			// 拨打客服电话
			AppUtils.showServiceDialog(this);
		} else if (v.getId() == leftButton.getId()) {
			// State 0, the value before updateButtons has run or after a payment-flow entry,
			// matches no case, so the tap does nothing.
			switch (leftBtnState) {
			case 1:
				onCancelClick();
				break;
			case 2:
				goToTravelMain();
				break;
			}
		} else if (v.getId() == rightLayout.getId()) {
			// The listener sits on the surrounding layout rather than on rightButton, so the whole
			// area is tappable.
			switch (rightBtnState) {
			case 1:
				goToPayment();
				break;
			case 2:
				goToComment();
				break;
			case 3:
				goToTravelMain();
				break;
			}
		} else if (v.getId() == modifyOrderLayout.getId()) {
			// While no modify-state reply has succeeded, the row opens the modify form. After a
			// success, it shows the progress screen instead.
			if (canModify) {
				// 订单查看修改进度
				AppUtils.logEventType2(this, 5100, null);
				startModifyProgress(modifyState);
			} else {
				// 订单查看修改
				AppUtils.logEventType2(this, 5099, null);
				openModifyOrder(); // 进入可修改订单界面
			}
		}
	}

	/**
	 * Both are set only through setLeftBtn and setRightBtn, and stay 0 until updateButtons runs
	 * its normal branch.
	 */
	int leftBtnState = 0; // 1：取消订单；2：继续预定
	int rightBtnState = 0; // 1：立即支付；2：我要点评；3：继续预定

	/**
	 * A value outside 1 or 2 is still stored, but the label is left unchanged.
	 */
	public void setLeftBtn(int state) {
		leftBtnState = state;
		switch (leftBtnState) {
		case 1:
			leftButton.setText("取消订单");
			break;
		case 2:
			leftButton.setText("继续预订");
			break;
		}
	}

	/**
	 * A value outside 1 to 3 is stored without changing the label, and onClick then ignores taps
	 * on the right area.
	 */
	public void setRightBtn(int state) {
		rightBtnState = state;
		switch (rightBtnState) {
		case 1:
			rightButton.setText("立即支付");
			break;
		case 2:
			rightButton.setText("我要点评");
			break;
		case 3:
			rightButton.setText("继续预订");
			break;
		}
	}

	@Override
	public void setData(Object data, String actionTag) {
		super.setData(data, actionTag);
		// The member and non-member detail replies share one branch, because both carry the same
		// body type.
		if (actionTag.equals(AppConfig.selfTripApiTable[6][0])
				|| actionTag.equals(AppConfig.selfTripApiTable[29][0])) {
			// 订单详情
			orderDetail = (GetSelfTripOrderDetailResBody) ((ResponseTObject<?>) data)
					.getResBodyTObject();
			// A null body leaves the screen unfilled, and actions guarded by the null checks keep
			// showing the failure toast.
			if (orderDetail != null) {
				fillAllViews();
				// Only paid member orders ask whether they can be modified; for all other orders
				// the modify row is left untouched here.
				if (AppConfig.loggedIn && isPaid()) {
					requestModifyState(); // 获取订单修改状态接口
				}
				if (!AppConfig.loggedIn) {
					// For non-members, the local record keeps the latest status text plus a code:
					// "0" for cancelled or finished, "2" for awaiting payment, and "1" otherwise.
					EntityDbUtil.updateOrderField(mContext, 
							new TravelOrderObject(), orderId, "orderFlagDesc",
							orderDetail.getOrderFlagDesc());
					if ("已取消".equals(orderDetail.getOrderFlagDesc()) || "已结束".equals(orderDetail.getOrderFlagDesc())) {
						EntityDbUtil.updateOrderField(mContext, new TravelOrderObject(), orderId, "orderStatus", "0");
					} else if ("待付款".equals(orderDetail.getOrderFlagDesc())) {
						EntityDbUtil.updateOrderField(mContext, new TravelOrderObject(), orderId, "orderStatus", "2");
					} else {
						EntityDbUtil.updateOrderField(mContext, new TravelOrderObject(), orderId, "orderStatus", "1");
					}
				}
			}

		} else if (actionTag.equals(AppConfig.selfTripApiTable[7][0])) {
			// 取消订单
			if (((ResponseTObject<?>) data).getResHeaderObject().getRspType()
					.equals("0")) {
				// Reached only when the header's rspType is "0"; any other outcome leaves the
				// screen as it is.
				Toast.makeText(getApplicationContext(), "取消订单成功", Toast.LENGTH_LONG)
						.show();
				if (!AppConfig.loggedIn) {
					EntityDbUtil.updateOrderField(mContext, new TravelOrderObject(), orderId, "orderStatus", "0");
					EntityDbUtil.updateOrderField(mContext, new TravelOrderObject(), orderId, "orderFlagDesc", "已取消");
				}
				Intent intent = new Intent(this, OrderListTravel.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 清除目标Activity之上的Activity
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); // 目标Activity已在栈顶时不再新建
				// Returns to the order list with isShowOver set, and finish removes this detail
				// screen from the back stack.
				intent.putExtra("isShowOver", true);
				startActivity(intent);
				finish();
			}
		} else if (actionTag.equals(AppConfig.selfTripApiTable[20][0])) {
			// 获取当前旅游团的经纬度和类型
			ResponseTObject<?> responseTObject = (ResponseTObject<?>) data;
			// Each location with rType "1" gets the scenery icon; any other type gets the hotel
			// icon. The latitude and longitude strings are parsed into doubles.
			if (responseTObject != null) {
				GetLonLatByLineIdResBody getLonLatByLineIdResBody = (GetLonLatByLineIdResBody) responseTObject
						.getResBodyTObject();
				ArrayList<ResLonLanObject> list = getLonLatByLineIdResBody
						.getResLonLatList();
				Intent intent = new Intent(activity, TravelTrafficInfoActivity.class);
				List<TravelTrafficInfo> destinations = new ArrayList<TravelTrafficInfo>();
				for (int i = 0; i < list.size(); i++) {
					ResLonLanObject resLonLanObject = list.get(i);
					TravelTrafficInfo destination;
					if ("1".equals(resLonLanObject.getrType())) {
						destination = new TravelTrafficInfo(
								Double.valueOf(resLonLanObject.getLat())
										.doubleValue(),
								Double.valueOf(resLonLanObject.getLon())
										.doubleValue(), resLonLanObject
										.getrName(),
								R.drawable.icon_scenery_yellow, resLonLanObject
										.getrType(), resLonLanObject.getTcId());
						destinations.add(destination);
					} else {
						destination = new TravelTrafficInfo(
								Double.valueOf(resLonLanObject.getLat())
										.doubleValue(),
								Double.valueOf(resLonLanObject.getLon())
										.doubleValue(), resLonLanObject
										.getrName(), R.drawable.icon_hotel_blue,
								resLonLanObject.getrType(), resLonLanObject
										.getTcId());
						destinations.add(destination);
					}
				}
				// The declared type is List, so the cast is needed to pick the Serializable
				// putExtra overload; the ArrayList instance satisfies it.
				intent.putExtra("destinations", (Serializable) destinations);
				startActivity(intent);
			}
		}
	}

	@Override
	public void setDataMore(Object data, String actionTag) {
		super.setDataMore(data, actionTag);
		if (AppConfig.selfTripApiTable[34][0].equals(actionTag)) {
			ResponseTObject<?> responseTObject = (ResponseTObject<?>) data;
			if (responseTObject != null) {
				// Any non-null reply marks the order as modifiable, shows the row and stores the
				// state so that the next tap on the row opens the progress screen.
				canModify = true;
				modifyOrderLayout.setVisibility(View.VISIBLE);
				modifyState = (GetTravelOrderModifyStateResBody) responseTObject.getResBodyTObject();
			}
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject headObject, String actionTag) {
		super.setErrDataMore(headObject, actionTag);
		if (AppConfig.selfTripApiTable[34][0].equals(actionTag)) {
			canModify = false;
			// On failure, the modify row stays visible so the form can still be opened, but only
			// before the tour's start day.
			if (hasTourStarted()) {
				modifyOrderLayout.setVisibility(View.GONE);
			} else {
				modifyOrderLayout.setVisibility(View.VISIBLE);
			}
		}
	}

}
