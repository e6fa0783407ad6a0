/*
 * Shows one hotel order and lets the user act on it: book again, cancel, pay or guarantee, change
 * the latest arrival time, call, navigate, or comment. onCreate reads the order id, booking mobile
 * and mode flags from the intent, builds the views, then downloadData picks one endpoint from
 * login state, the lefthotel flag and the real-time flag. Every response comes back through
 * setData, setDataMore or setErrData, matched by action name, which fills newOrderDetail or
 * leftOrderDetail and renders it. Button handlers start further request chains that read those
 * loaded fields, so most actions only work after a detail response has arrived.
 */
package com.qualerel.train.common;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerel.database.GenericEntityDb;
import com.qualerel.database.HotelOrderDao;
import com.qualerel.dialog.LongPressPopup;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Hotel.HotelInfoObject;
import com.qualerel.entity.ReqBody.GetHotelOrderLevelPriceReqBody;
import com.qualerel.entity.ReqBodyHotel.GetCommonCreditCardListReqBody;
import com.qualerel.entity.ReqBodyHotel.GetHotelBookingPolicyReqBody;
import com.qualerel.entity.ReqBodyHotel.GetHotelInfoReqBody;
import com.qualerel.entity.ReqBodyHotel.HotelChangeOrderReqBody;
import com.qualerel.entity.ReqBodyHotel.NewCancelHotelOrderReqBody;
import com.qualerel.entity.ReqBodyHotel.NewGetHotelOrderDetailReqBody;
import com.qualerel.entity.ReqBodyHotel.NewNonMeberGetHotelOrderDetailReqBody;
import com.qualerel.entity.ReqBodyHotel.NewNonMemberCancelHotelOrderReqBody;
import com.qualerel.entity.ResBody.GetHotelOrderLevelPriceResBody;
import com.qualerel.entity.ResBodyHotel.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelBookingPolicyResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelInfoResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelOrderDetailResBody;
import com.qualerel.entity.ResBodyHotel.HotelLeftOrderDetailResBody;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.hotel.HotelCommentsActivity;
import com.qualerel.train.hotel.HotelDetailActivity;
import com.qualerel.train.hotel.HotelOrderPaymentCreditCardActivity;
import com.qualerel.train.hotel.HotelUseReserveCreditCardActivity;
import com.qualerel.train.hotel.NavigationMapActivity;
import com.qualerel.train.model.LocationInfo;
import com.qualerel.train.model.TicketDetail;
import com.qualerel.train.model.TrainOrderInfo;
import com.qualerel.train.model.TrainRoute;
import com.qualerel.train.myWidget.pull.PullToRefreshBase;
import com.qualerel.train.myWidget.pull.PullToRefreshScrollView;
import com.qualerel.entity.ReqBodyHotel.NonMemberSubmitHotelOrderReqBody;
import com.qualerel.entity.ReqBodyHotel.SubmitHotelOrderReqBody;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Requests go out through the base class's getData or getDataNoDialog with a row of an API table.
 * Replies are matched in the callbacks against element 0 of that same row, so a new request type
 * needs a matching branch in setData and usually setErrData.
 */
public class OrderHotelDetail extends MyBaseActivity<Object,Object> implements View.OnClickListener{
	private Button bookingButton; // 立即预订
	private Button cancelButton; // 取消订单
	private Button payButton; // 立即支付
	private Button commentButton; // 去点评
	private TextView stateText; // 订单状态
	private TextView orderIdText; // 订单号
	private TextView orderDateText; // 订单日期
	private TextView nameText; // 酒店名称
	private TextView addressText; // 酒店地址，点击打开地图
	private TextView checkInText; // 入住日期
	private TextView billUsernameText; // 账单姓名
	private TextView billPhoneText; // 账单联系电话
	private TextView gotoHotelDetailText;
	private TextView billAddressText; // 账单地点
	private TextView telephoneText; // 联系电话，点击拨打电话
	private TextView changeArriveTimeText;// 修改最晚到店时间
	private TextView checkOutText; // 退房日期
	private TextView roomsText; // 房间数
	private TextView roomTypeText; // 房间类型
	private TextView payTypeText; // 到店/担保到店
	private TextView contactText; // 联系人
	private TextView contactPhoneText; // 联系人手机号
	private TextView latestComeTimeText; // 最晚到店时间
	private TextView gotoMapText;//立即导航
	private TextView priceText; // 共计金额
	private TextView prizeText; // 点评奖励金额
	private TextView zsPrizeText; //置顶奖励金额
	private TextView payAmountTipText; //支付和担保的金额的tip
	private TextView payAmountText;//支付和担保的金额
  private  ImageView zhuanxiangImage;// 专享
	private LinearLayout zsPrizeLayout; // 置顶奖励容器
	private LinearLayout  payAmountLayout;//支付和担保的金额的容器
	private LinearLayout billLayout; //账单容器


	/**
	 * Order serial id from the "OrderID" extra; when it is null or empty, onCreate neither builds
	 * the views nor downloads anything.
	 */
	private String orderSerialId;

		/**
		 * Legacy-format copy of the order, built and stored in HotelOrderDao only for guests; the
		 * guest rebook path and markCancelled read it, so it stays null for members.
		 */
		private GetHotelOrderDetailResBody orderDetailCache;
		/**
		 * Null until a standard detail response arrives; showOrder, payment, commenting and
		 * arrival-time changes dereference it, so those paths assume it is loaded.
		 */
		private NewGetHotelOrderDetailResBody newOrderDetail;

		/**
		 * Filled by the lefthotel detail responses; the guest change-cancel success branch writes
		 * to it, so that path needs it already loaded.
		 */
		private HotelLeftOrderDetailResBody leftOrderDetail;
		/**
		 * Booker mobile from the "YudingMobile" extra; guests need it to query and cancel orders,
		 * and goToPayment forwards it.
		 */
		private String bookMobile;
		/**
		 * The value "chongfu" changes the cancel prompt text and sends a successful cancel to
		 * HotelDetailActivity instead of the order list.
		 */
		private String tag;
		private String changedArriveTime;// 用于记录修改到店时间成功后时间，以便返回后修改UI展示

		/**
		 * Starts as "0" and is replaced by the level price response; it is forwarded to the
		 * comment screen and shown only when it is neither empty nor "0".
		 */
		private String totalLevelPrice = "0";
		boolean isLeftHotel; // intent 中的 lefthotel 标记
		/**
		 * Raw "isRealTimeData" extra; "1" makes back press just finish and makes a failed detail
		 * load switch back to the real-time endpoints.
		 */
		private String realTimeFlag;
		/**
		 * Selects the real-time detail endpoints (13 and 14) over the normal ones (4 and 7); it is
		 * cleared after the first successful load, so later refreshes use the normal ones.
		 */
		private boolean useRealTimeApi = false;
		/**
		 * Loaded lazily on the first map or address tap; later taps open the map directly without
		 * a request.
		 */
		private HotelInfoObject hotelInfo;
		private LinearLayout jiangLayout;
		private TextView jiangText; // 点评奖励的文字
		private PullToRefreshScrollView pullScrollView;
		private ScrollView scrollView;

		/**
		 * "from" extra; when it equals "HotelOrderSuccessActivity", goOrderList returns a result
		 * instead of opening the order list.
		 */
		private String fromPage;
		/**
		 * Reused as a payment carrier whose fields are repurposed: startStation marks guarantee
		 * "1" or payment "2", seatCount holds the whole-unit amount, and date holds the serial id.
		 */
		private TrainOrderInfo paymentData = new TrainOrderInfo();

	/**
	 * Always returns a new legacy body. Some legacy fields are fed from the same source: orderFlag
	 * goes to both statusName and orderTypeDesc, creationTime to both createDate and creationTime,
	 * and comeTime is forced to an empty string.
	 */
	private GetHotelOrderDetailResBody convertToOrderDetail(NewGetHotelOrderDetailResBody result) {
		GetHotelOrderDetailResBody orderDetail = new GetHotelOrderDetailResBody();
		orderDetail.setAddress(result.getAddress());
		orderDetail.setBookType(result.getPaymentType());
		orderDetail.setComeDate(result.getComeDate());
		orderDetail.setOrderId(result.getSerialId());
		orderDetail.setStatusName(result.getOrderFlag());
		orderDetail.setCreateDate(result.getCreationTime());
		orderDetail.setHotelId(result.getHotelId());
		orderDetail.setHotelName(result.getHotelName());
		orderDetail.setHotelLinkPhone(result.getHotelLinkPhone());
		orderDetail.setRoomName(result.getRoomName());
		orderDetail.setPriceTotal(result.getTotalPrice());
		orderDetail.setLeaveDate(result.getLeaveDate());
		orderDetail.setCreationTime(result.getCreationTime());
		orderDetail.setRooms(result.getRooms());
		orderDetail.setComeTime("");
		orderDetail.setContactName(result.getContactName());
		orderDetail.setContactMobile(result.getContactMobile());
		orderDetail.setYudingName(result.getGuestName());
		orderDetail.setYudingMobile(result.getGuestMobile());
		orderDetail.setRemark(result.getRemark());
		orderDetail.setIsCommented(result.getIsAbleComment());
		orderDetail.setIsCancelable(result.getIsCancelable());
		orderDetail.setIsGuarantee(result.getIsGuarantee());
		orderDetail.setGuaranteeAmount(result.getGuaranteeAmount());
		orderDetail.setOrderTypeDesc(result.getOrderFlag());
		orderDetail.setCurrency(result.getCurrency());
		return orderDetail;
	}

	private void initViews() {
		setActionBarTitle("订单详情");
		pullScrollView = (PullToRefreshScrollView) findViewById(R.id.order_detail_hotel_scrollView);
		scrollView = pullScrollView.getRefreshableView();
		// The detail layout is attached to the scroll view before the lookups below, so widget ids
		// defined in it resolve through findViewById.
		View view = layoutInflater.inflate(R.layout.order_hotel_detail_layout, null);
		scrollView.addView(view);
		pullScrollView.setOnRefreshListener(new HotelOrderRefreshListener(this));

		bookingButton = (Button) findViewById(R.id.btn_hotel_order_booking);
		bookingButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.btn_hotel_order_quxiao);
		cancelButton.setOnClickListener(this);
		commentButton = (Button) findViewById(R.id.btn_hotel_order_dianping);
		commentButton.setOnClickListener(this);
		gotoHotelDetailText = (TextView) findViewById(R.id.order_goto_hotel_detail);
		gotoHotelDetailText.setOnClickListener(this);
		changeArriveTimeText = (TextView) findViewById(R.id.order_hotel_detail_change_arrivetime);
		changeArriveTimeText.setOnClickListener(this);

		payButton = (Button) findViewById(R.id.btn_hotel_order_pay);
		payButton.setOnClickListener(this);

		// A single popup instance serves as the long-press listener for every copyable text field
		// below.
		LongPressPopup longPressPopup = new LongPressPopup(OrderHotelDetail.this, "1");

		stateText = (TextView) findViewById(R.id.order_hotel_detail_orderstate);
		stateText.setOnLongClickListener(longPressPopup);
		orderIdText = (TextView) findViewById(R.id.order_hotel_detail_orderID);
		orderIdText.setOnLongClickListener(longPressPopup);
		orderDateText = (TextView) findViewById(R.id.order_hotel_detail_orderDate);
		orderDateText.setOnLongClickListener(longPressPopup);
		nameText = (TextView) findViewById(R.id.order_hotel_detail_name);
		nameText.setOnLongClickListener(longPressPopup);
		addressText = (TextView) findViewById(R.id.order_hotel_detail_address);
		addressText.setOnClickListener(this);
		addressText.setOnLongClickListener(longPressPopup);

		telephoneText = (TextView) findViewById(R.id.order_hotel_detail_telephone);
		// isLeftHotel must already be set here, which onCreate does before calling initViews;
		// these orders get a relabelled phone row, and pull-to-refresh is turned off for them.
		if (isLeftHotel==true) {
			telephoneText.setText("酒店电话");
			pullScrollView.setMode(PullToRefreshBase.MODE_NONE);
		}

		checkInText = (TextView) findViewById(R.id.order_hotel_detail_checkintime);
		checkInText.setOnLongClickListener(longPressPopup);
		checkOutText = (TextView) findViewById(R.id.order_hotel_detail_checkouttime);
		checkOutText.setOnLongClickListener(longPressPopup);
		roomsText = (TextView) findViewById(R.id.order_hotel_detail_rooms);
		roomTypeText = (TextView) findViewById(R.id.order_hotel_detail_roomtype);
		roomTypeText.setOnLongClickListener(longPressPopup);
		payTypeText = (TextView) findViewById(R.id.order_hotel_detail_paytype);
		contactText = (TextView) findViewById(R.id.order_hotel_detail_contact);
		contactText.setOnLongClickListener(longPressPopup);
		contactPhoneText = (TextView) findViewById(R.id.order_hotel_detail_contactPhone);

		telephoneText.setOnClickListener(this);
		jiangLayout = (LinearLayout) findViewById(R.id.order_hotel_detail_jiang_ll);

		priceText = (TextView) findViewById(R.id.order_hotel_detail_price);
		prizeText = (TextView) findViewById(R.id.order_hotel_detail_prize);
		latestComeTimeText = (TextView) findViewById(R.id.order_hotel_detail_latest_cometime);
		zsPrizeLayout = (LinearLayout) findViewById(R.id.ll_zs_prize);
		zsPrizeText = (TextView) findViewById(R.id.order_hotel_detail_zs_prize); // 置顶奖励金额
		gotoMapText = (TextView) findViewById(R.id.order_hotel_detail_goto_map); // 立即导航
		gotoMapText.setOnClickListener(this);
		payAmountLayout = (LinearLayout) findViewById(R.id.ll_pay_amount);
		payAmountTipText = (TextView) findViewById(R.id.tv_pay_amount_tip);
		payAmountText = (TextView) findViewById(R.id.tv_pay_amount);

		zhuanxiangImage=(ImageView)findViewById(R.id.iv_zhuanxiang);
		billAddressText = (TextView) findViewById(R.id.tv_bill_address);
		billUsernameText = (TextView) findViewById(R.id.tv_bill_username);
		billPhoneText = (TextView) findViewById(R.id.tv_bill_phonenumber);

		billLayout = (LinearLayout) findViewById(R.id.ll_bill);

		jiangText = (TextView) findViewById(R.id.order_hotel_detail_jiang);

	}
	/**
	 * Hands the prepared paymentData and the card list to the card screen, then finishes so back
	 * does not return to a detail page that may be out of date.
	 */
	private void goToCreditCard(GetCommonCreditCardListResBody commonCreditCardList) {
		Intent intent = new Intent(getApplicationContext(), HotelUseReserveCreditCardActivity.class);
		intent.putExtra("paymentData", paymentData);
		intent.putExtra("commonCreditCardList", commonCreditCardList);
		startActivity(intent);
		finish();
	}

	/**
	 * Renders the simpler lefthotel order format. A flag of "0" is the only state that offers
	 * cancelling, and the payment type, amount, reward and bill sections are hidden because this
	 * format does not fill them.
	 */
	private void showLeftOrder(HotelLeftOrderDetailResBody result) {
		bookingButton.setVisibility(View.VISIBLE);
		gotoHotelDetailText.setVisibility(View.VISIBLE);
		gotoMapText.setVisibility(View.VISIBLE);
		if ("0".equals(result.getFlag())) {
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			cancelButton.setVisibility(View.GONE);
		}
		stateText.setText(result.getFlagValue());
		orderIdText.setText(result.getSerialId());
		orderDateText.setText(result.getCreateTime());
		nameText.setText(result.getHotelName());
		addressText.setText(result.getAddress());
		// Keeps only the date part of a "date time" value, e.g. "2:00 PM" style suffixes or
		// "18:00:00" after the space are dropped.
		checkInText.setText(result.getArrivalTime().split(" ")[0]);
		checkOutText.setText(result.getCheckOutTime().split(" ")[0]);
		roomsText.setText(result.getRooms() + "间");
		roomTypeText.setText(result.getRoomTypeName());
		findViewById(R.id.order_hotel_detail_paytype_ll).setVisibility(View.GONE);

		payAmountLayout.setVisibility(View.GONE);
		// The amount is cut at the first '.', so "358.50" shows as "¥358"; an amount without a dot
		// is shown whole.
		int indexOf = result.getAmount().indexOf(".");
		if (indexOf!=-1)
		{
			priceText.setText("¥" + result.getAmount().substring(0,indexOf));
		}
		else
		{
		  priceText.setText("¥" + result.getAmount());
		}

		findViewById(R.id.order_hotel_detail_jiang_ll).setVisibility(View.GONE);

		try {
			// The latest arrival is the time token after the space; "18:00:00" loses its last
			// three characters and becomes "18:00". A value without a time part throws here and
			// the label keeps its old text.
			String latestcometime = result.getArrivalTime().split(" ")[1];
			if (latestcometime.length() > 5) {
				latestcometime = latestcometime.substring(0, latestcometime.length() - 3);
			}
			latestComeTimeText.setText(latestcometime);
		} catch (Exception e) {
		}

		contactText.setText(result.getMemberName());
		contactPhoneText.setText(ToastUtil.formatMobile(result.getMemberMobile()));

		billLayout.setVisibility(View.GONE);

	}
	/**
	 * Sends a change request that keeps the current dates, room count and rate ids, so only the
	 * arrival time differs. The chosen time is kept in changedArriveTime until the success branch
	 * in setData writes it to the screen and the model.
	 */
	void changeArriveTime(String arrivetime) {
		AppUtils.logEventType0(OrderHotelDetail.this, 2163, null);
		changedArriveTime = arrivetime;
		HotelChangeOrderReqBody body = new HotelChangeOrderReqBody();
		body.setSerialid(newOrderDetail.getSerialId());
		body.setChangeComeDate(newOrderDetail.getComeDate());
		body.setChangeLeaveDate(newOrderDetail.getLeaveDate());
		body.setChangeRoomCount(newOrderDetail.getRooms());
		// The server takes a full datetime: a "次日" choice such as "次日2:00" loses the marker and
		// gets the second fixed date prefix, giving "<second prefix> 2:00"; any other choice gets
		// the first prefix.
		if (arrivetime.contains("次日")){
			body.setArriveTime("1990-01-02 " + arrivetime.replace("次日", ""));
		} else
			body.setArriveTime("1990-01-01 " + arrivetime);
		body.setHotelId(newOrderDetail.getHotelId());
		body.setRoomTypeId(newOrderDetail.getRoomTypeId());
		body.setPolicyId(newOrderDetail.getPolicyId());
		body.setSupplierId(newOrderDetail.getSupplierId());
		// Members are identified by token and auth code; guests only by the order's guest mobile.
		if (!TextUtils.isEmpty(AppConfig.userToken)) {
			body.setMemberId(AppConfig.userToken);
			body.setMemberName(AppConfig.authCode);
		} else {
			body.setLinkMobile(newOrderDetail.getGuestMobile());
		}
		Type type = new HotelBookingPolicyTypeToken(this).getType();
		getData(AppConfig.hotelApiTable[20], body, type, R.string.hotel_order_arrivetime_submit, RequestMode.ACTION);

	}


	private void showArriveTimeChoices(String[] items, int defaultSelection) {
		// An empty list means there are no later slots to offer. A default selection of -1 opens
		// the single-choice dialog with nothing checked.
		if (items==null || items.length==0) {
			showToast("抱歉，当前最晚到店时间不可修改", false);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("修改最晚到店时间").setSingleChoiceItems(items, defaultSelection, new HotelSingleChoiceDialogListener(this, items));
			builder.show();
		}
	}
	/**
	 * Does nothing until newOrderDetail is loaded. The booking button is shown first and hidden
	 * again when the order is payable, so the pay button takes its place.
	 */
	private void showOrder() {
		if (newOrderDetail != null) {
			bookingButton.setVisibility(View.VISIBLE);
			gotoHotelDetailText.setVisibility(View.VISIBLE);
			gotoMapText.setVisibility(View.VISIBLE);
			if ("1".equals(newOrderDetail.getIsCancelable())) {
				cancelButton.setVisibility(View.VISIBLE);
			} else {
				cancelButton.setVisibility(View.GONE);
			}

			if ("1".equals(newOrderDetail.getIsAblePay())) {// 是否显示立即支付
				payButton.setVisibility(View.VISIBLE);
				bookingButton.setVisibility(View.GONE);
			} else {
				payButton.setVisibility(View.GONE);
			}

			stateText.setText(newOrderDetail.getOrderFlag());
			orderIdText.setText(newOrderDetail.getSerialId());
			try {
				orderDateText.setText(newOrderDetail.getCreationTime().split(" ")[0]);
			} catch (Exception e) {
				orderDateText.setText(newOrderDetail.getCreationTime());
			}
			if ("1".equals(newOrderDetail.getIsPromo())) {
				zhuanxiangImage.setVisibility(View.VISIBLE);
			}
			nameText.setText(newOrderDetail.getHotelName());
			addressText.setText(newOrderDetail.getAddress());
			checkInText.setText(newOrderDetail.getComeDate());
			checkOutText.setText(newOrderDetail.getLeaveDate());
			roomsText.setText(newOrderDetail.getRooms() + "间");
			roomTypeText.setText(newOrderDetail.getRoomName());

			payTypeText.setText(newOrderDetail.getPaymentType());

			payAmountLayout.setVisibility(View.VISIBLE);
			// isGuarantee "0" means nothing is due; "1" labels the amount as a guarantee, and
			// every other value as a prepayment. The amount keeps its integer part, e.g. "200.00"
			// becomes "¥200".
			if (!"0".equals(newOrderDetail.getIsGuarantee())){

				payAmountText.setText("¥" + newOrderDetail.getGuaranteeAmount().split("\\.")[0]);
				if ("1".equals(newOrderDetail.getIsGuarantee())){
					payAmountTipText.setText("担保金额:");
					payButton.setText("立即担保");
				}
				else {
					payAmountTipText.setText("预付金额:");
					payButton.setText("立即支付");
				}
			}
			else{
				payAmountLayout.setVisibility(View.GONE);
				// The arrival-time link appears only for changeable orders with nothing due, and
				// only when the current latest arrival is more than one hour (3,600,000 ms) away.
				// An arrival 40 minutes away keeps it hidden; a parse failure is logged and also
				// keeps it hidden.
				if ("1".equals(newOrderDetail.getIsAbleChange())) {
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
					try {
						String comeTime = newOrderDetail.getComeTime().replace("次日","");
						// A midnight arrival is read as 23:59 on the come date, so it is not
						// mistaken for the start of that day and wrongly judged to be in the past.
						if ("0:00".equals(comeTime)){ // 0:00 按 23:59 处理
							comeTime = "23:59";
						}
						long arrivetime = df.parse(newOrderDetail.getComeDate() + " " +comeTime).getTime();
						long current = new Date().getTime();
						if(arrivetime-current>3600 * 1000L ){// 比现在晚1小时以上的单可以修改
							changeArriveTimeText.setVisibility(View.VISIBLE);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
			// Commenting is offered only to logged-in users. When the comment button shows, the
			// booking button is restyled as a secondary button next to it.
			if ("1".equals(newOrderDetail.getIsAbleComment())) {
				if (AppConfig.loggedIn) {
					commentButton.setVisibility(View.VISIBLE);
					bookingButton.setBackgroundResource(R.drawable.selector_btn_corner);
					bookingButton.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
				} else {
					commentButton.setVisibility(View.GONE);
				}
			} else {
				commentButton.setVisibility(View.GONE);
			}

			// A currency of "0" or null is shown in yuan; any other value gets the HK$ prefix. The
			// total keeps only its integer part.
			if (newOrderDetail.getCurrency() != null) {
				if ("0".equals(newOrderDetail.getCurrency())) {
					priceText.setText("¥" + newOrderDetail.getTotalPrice().split("\\.")[0]); // 共计金额
				} else {
					priceText.setText("HK$" + newOrderDetail.getTotalPrice().split("\\.")[0]); // 共计金额
				}
			} else {
				priceText.setText("¥" + newOrderDetail.getTotalPrice().split("\\.")[0]); // 共计金额
			}

			if ("0".equals(newOrderDetail.getCommentPrice())) {
				jiangLayout.setVisibility(View.GONE);
			} else {
				String prizeLabel = "¥" + newOrderDetail.getCommentPrice();
				CharSequence prizeDisplay = prizeLabel;
				// The leave date is rewritten from "-" to "/" to match the parser in
				// distanceBetweenCurren. Past the 60-day limit, "(已过期)" is appended and colored
				// from the '(' up to, but not including, the ')'.
				if (distanceBetweenCurren(newOrderDetail.getLeaveDate().replaceAll("-", "/"))) {
					prizeLabel = prizeLabel + "(已过期)";
					SpannableStringBuilder vi = new SpannableStringBuilder(prizeLabel);
					int first = prizeLabel.indexOf('(');
					int last = prizeLabel.indexOf(')');
					vi.setSpan(new ForegroundColorSpan(Color.BLACK), first, last, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					prizeDisplay = vi;
				}
				prizeText.setText(prizeDisplay);
			}

			latestComeTimeText.setText(newOrderDetail.getComeTime());
			// When isProcess is "1", the introduction text is shown in parentheses under the
			// reward.
			if ("1".equals(newOrderDetail.getIsProcess())) {
				jiangText.setVisibility(View.VISIBLE);
				jiangText.setText("(" + newOrderDetail.getIntroduction() + ")");
			} else {
				jiangText.setVisibility(View.GONE);
			}

			contactText.setText(newOrderDetail.getGuestName());
			contactPhoneText.setText(ToastUtil.formatMobile(newOrderDetail.getGuestMobile()));
			// The bill section shows only for isGuarantee "3" with a non-empty invoice address;
			// the phone line is filled only when an invoice mobile exists.
			if ("3".equals(newOrderDetail.getIsGuarantee())) {
				if (newOrderDetail.getInvoiceAddress() != null && !newOrderDetail.getInvoiceAddress().equals("")) {
					billLayout.setVisibility(View.VISIBLE);
					billUsernameText.setText(newOrderDetail.getInvoiceName());
					if (newOrderDetail.getInvoiceMobile() != null && !newOrderDetail.getInvoiceMobile().equals("")) {
						billPhoneText.setText(ToastUtil.formatMobile(newOrderDetail.getInvoiceMobile()));
					}
					billAddressText.setText(newOrderDetail.getInvoiceAddress());
				} else {
					billLayout.setVisibility(View.GONE);
				}
			} else {
				billLayout.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Asks the user to confirm replacing the current latest arrival with items[selected]; the
	 * listener receives both the list and the index. newOrderDetail must be loaded.
	 */
	final void confirmArriveTime(String[] items, int selected) {
		MessageDialog2 dialog = new MessageDialog2(OrderHotelDetail.this,
				new HotelCancelConfirmListener(this, items, selected), View.VISIBLE, "确定将当前最晚到店时间" + newOrderDetail.getComeTime()+ "修改为"+items[selected]+"吗?", "取消", "确定");
		dialog.showWithGravity(Gravity.CENTER);
	}
	/**
	 * Fetches the booking policy for this rate, with the come time stripped of "次日" and the leave
	 * date fixed at "0:00". The reply decides in setData which arrival times can be offered.
	 */
	private void requestBookingPolicy(){
		GetHotelBookingPolicyReqBody body = new GetHotelBookingPolicyReqBody();
		body.setRoomTypeId(newOrderDetail.getRoomTypeId());
		body.setPolicyId(newOrderDetail.getPolicyId());
		body.setComeDate(newOrderDetail.getComeDate() + " " + newOrderDetail.getComeTime().replace("次日", ""));
		body.setLeaveDate(newOrderDetail.getLeaveDate() + " 0:00");
		body.setRoomNum(newOrderDetail.getRooms());

		Type type = new HotelBookingPolicyDetailTypeToken(this).getType();
		getData(AppConfig.hotelApiTable[2], body, type, R.string.hotel_order_arrivetime, RequestMode.ACTION);
	}

	/**
	 * Runs without a progress dialog, and its reply arrives in setDataMore, not setData; onCreate
	 * calls it only for logged-in users.
	 */
	private void requestLevelPrice(){
		GetHotelOrderLevelPriceReqBody body = new GetHotelOrderLevelPriceReqBody();
		body.setOrderSerialId(orderSerialId);
		Type type = new HotelOrderLevelPriceTypeToken(this).getType();
		getDataNoDialog(AppConfig.hotelApiTable[8], body, type);
	}

	// 酒店信息
	private void requestHotelInfo() {
		GetHotelInfoReqBody getHotelInfoRequestBody = new GetHotelInfoReqBody();
		if (isLeftHotel==true) {
			// Returns silently while the relevant detail is still missing, so a map tap before
			// loading does nothing.
			if (leftOrderDetail==null) {return;}
			getHotelInfoRequestBody.setHotelId(leftOrderDetail.getHotelId());
		}else{
			if (newOrderDetail==null) {return;}
			getHotelInfoRequestBody.setHotelId(newOrderDetail.getHotelId());
		}
		getHotelInfoRequestBody.setCs("2");
		Type type = new HotelInfoTypeToken(this).getType();
		getData(AppConfig.hotelApiTable[3], getHotelInfoRequestBody, type,R.string.loading_my_hotel_position, RequestMode.ACTION);
	}
	// 信用卡列表
	private void requestCreditCards() {
		GetCommonCreditCardListReqBody body = new GetCommonCreditCardListReqBody();
		body.setProductId("1");
		body.setMemberId(AppConfig.userToken);
		// Relies on the pay click having set startStation just before; "1" asks for cards usable
		// for a guarantee, anything else for payment. If this request fails, setErrData goes
		// straight to goToPayment.
		if (paymentData.getStartStation().equals("1")){ // 担保
			body.setHotelGuanranteeType("1");
		}
		else{ // 支付
			body.setHotelGuanranteeType("2");
		}
		Type type = new HotelCreditCardListTypeToken(this).getType();
		getData(AppConfig.creditCardApiTable[1], body, type, 0, RequestMode.ACTION);
	}

	/**
	 * Callers check that hotelInfo is non-null first. The coordinates travel in LocationInfo
	 * fields whose names differ from their contents: latitude in fromCity and longitude in toCity,
	 * the first coordinate with cs "3" in province and district, and the city name in date.
	 */
	private void openMap() {
		if (hotelInfo.getLatitude() == null || hotelInfo.getLongitude() == null) {
			ToastUtil.show("无法获取该酒店信息", getApplicationContext());
		} else {
			Intent intent = new Intent(activity, NavigationMapActivity.class);
			Bundle bundle = new Bundle();
			LocationInfo driveDataBundle = new LocationInfo();
			driveDataBundle.setFromCity(hotelInfo.getLatitude());
			driveDataBundle.setToCity(hotelInfo.getLongitude());
			if (hotelInfo.getCoorList() != null) {
				for (int k = 0; k < hotelInfo.getCoorList().size(); k++) {
					HotelInfoObject.Coordinate coor = (HotelInfoObject.Coordinate) hotelInfo.getCoorList().get(k);
					if ("3".equals(coor.getCs())) {
						driveDataBundle.setProvince(coor.getLatitude());
						driveDataBundle.setDistrict(coor.getLongitude());
						break;
					}
				}
			}
			driveDataBundle.setDate(hotelInfo.getCityName());
			driveDataBundle.setAddress(hotelInfo.getHotelName());
			bundle.putSerializable("DriveDataBundle", driveDataBundle);
			intent.putExtra("showStreet", true);
			intent.putExtra("zoom", 18f);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	private void confirmCancel() {
		String message = "确定取消该订单吗？";
		// With the "chongfu" tag the same dialog carries a different message, but it uses the same
		// confirm listener.
		if ("chongfu".equals(tag)) {
			message = "现在您可以去重新提交您未完成的订单了";
		}
		new MessageDialog2(OrderHotelDetail.this, new HotelDialogConfirmListener(OrderHotelDetail.this),
				View.VISIBLE, message, "点错了", "确定").showCentered();
	}

	/**
	 * Members cancel through endpoint 5 with their token. Guests use endpoint 8 and need both the
	 * booking mobile and the serial id, or the call stops with a toast. refId and clientIP are
	 * filled from AppConfig values as they stand.
	 */
	final void cancelOrder() {
		if (AppConfig.loggedIn) {
			NewCancelHotelOrderReqBody body = new NewCancelHotelOrderReqBody();
			body.setMemberId(AppConfig.userToken);
			body.setCancelType("1");
			body.setCancelDes("修改行程");
			body.setSerialId(orderSerialId);
			body.setRefId(AppConfig.getServerUrl());
			body.setClientIP(AppConfig.lastOrderNo);
			Type type = new HotelCancelOrderTypeToken(this).getType();
			getData(AppConfig.hotelOrderApiTable[5], body, type);
		} else {
			NewNonMemberCancelHotelOrderReqBody newNonMemberCancelHotelOrderRequestBody = new NewNonMemberCancelHotelOrderReqBody();
			newNonMemberCancelHotelOrderRequestBody.setCancelType("1");
			newNonMemberCancelHotelOrderRequestBody.setCancelDes("修改行程");
			if (bookMobile != null && !bookMobile.equals("")) {
				newNonMemberCancelHotelOrderRequestBody.setBookMobile(bookMobile);
				if (orderSerialId != null && !orderSerialId.equals("")) {
					newNonMemberCancelHotelOrderRequestBody.setSerialId(orderSerialId);
				} else {
					if (orderSerialId == null || orderSerialId.equals("")) {
						showToast("未获取订单号", false);
						return;
					}
				}
				newNonMemberCancelHotelOrderRequestBody.setRefId(AppConfig.getServerUrl());
				newNonMemberCancelHotelOrderRequestBody.setClientIP(AppConfig.lastOrderNo);
				Type type = new HotelCancelOrderResultTypeToken(this).getType();
				getData(AppConfig.hotelOrderApiTable[8], newNonMemberCancelHotelOrderRequestBody, type);
			} else {
				showToast("未获取订单取预订人手机号", false);
			}
		}
	}

	/**
	 * Uses cancel type "65" and cancels by member token on endpoint 19 or by booking mobile on
	 * endpoint 20. The endpoint 20 success branch marks leftOrderDetail as cancelled and stores
	 * it.
	 */
	final void cancelOrderChange() {
		NewCancelHotelOrderReqBody body = new NewCancelHotelOrderReqBody();
		body.setCancelType("65");
		body.setCancelDes("行程变更");
		body.setSerialId(orderSerialId);
		Type type = new HotelCancelOrderStatusTypeToken(this).getType();
		if (AppConfig.loggedIn) {
			body.setMemberId(AppConfig.userToken);
			getData(AppConfig.hotelOrderApiTable[19], body, type);
		} else {
			body.setBookMobile(bookMobile);
			getData(AppConfig.hotelOrderApiTable[20], body, type);
		}
	}

	private void showLateArrivalOptions() {
		// Takes the hour of the current latest arrival with any "次日" marker removed, e.g. "次日2:00"
		// gives 2.
		int comeTime = Integer.valueOf(newOrderDetail.getComeTime().split(":")[0].replace("次日",""));
		List<String> list = new ArrayList<String>();
		String[] items;
		// For hours 13 to 23, the choices are the later whole hours of the same day plus six fixed
		// next-day slots; "20:00" gives 21:00, 22:00, 23:00 and 次日0:00 to 次日5:00, nine items.
		if (comeTime > 12 && comeTime<24) {
			for (int i = comeTime + 1; i < 24; i++) {
				list.add(i + ":00");
			}
			String[] nextDayItems = { "次日" + "0:00", "次日" + "1:00", "次日" + "2:00", "次日" + "3:00", "次日" + "4:00", "次日" + "5:00" };
			items = new String[list.size() + nextDayItems.length];
			list.toArray(items);
			System.arraycopy(nextDayItems, 0, items, list.size(), nextDayItems.length);
		}
		else if(comeTime >= 0 && comeTime <= 12){
			for (int i = comeTime + 1; i < 6; i++) {
				list.add("次日" + i + ":00");
			}
			items = new String[list.size()];
			list.toArray(items);
		}
		else{
			showToast("最晚到店时间错误",false);
			return;
		}

		showArriveTimeChoices(items, -1);
	}
	private void goToPayment() {
		Intent intent = new Intent(getApplicationContext(), HotelOrderPaymentCreditCardActivity.class);
		// Guests have no token, so their booking mobile rides in the remark field for the payment
		// screen.
		if (!AppConfig.loggedIn) {
			paymentData.setRemark(bookMobile);
		}
		intent.putExtra("paymentData", paymentData);
		// The order exists ("xiangqing"): the card pays it, and the submit body only carries its hotel.
		intent.putExtra("tag", "xiangqing");
		// Both bodies are built, but only the one matching the login state is sent, under its own
		// extra key.
		SubmitHotelOrderReqBody memberOrder = new SubmitHotelOrderReqBody();
		NonMemberSubmitHotelOrderReqBody guestOrder = new NonMemberSubmitHotelOrderReqBody();
		memberOrder.setHotelId(newOrderDetail.getHotelId());
		guestOrder.setHotelId(newOrderDetail.getHotelId());
		intent.putExtra(AppConfig.loggedIn ? "SubmitHotelOrderReqBody" : "NonMemberSubmitHotelOrderReqBody",
				AppConfig.loggedIn ? memberOrder : guestOrder);
		startActivity(intent);
		finish();
	}

	/**
	 * Marks the guest's cached order as cancelled in the local store. Any exception, including a
	 * null cache, is swallowed so the navigation after cancelling still happens.
	 */
	private void markCancelled() {
		try {
			orderDetailCache.setOrderTypeDesc("已取消");
			orderDetailCache.setStatusName("已取消");
			HotelOrderDao.updateOrderDetail(getApplicationContext(), orderDetailCache, orderDetailCache.getOrderId());
		} catch (Exception e) {
		}
	}

	/**
	 * Stores the converted order under its order id; setData calls this only for guests and
	 * ignores any exception it throws.
	 */
	private void cacheOrderDetail() {
		orderDetailCache = convertToOrderDetail(newOrderDetail);
		if (orderDetailCache != null) {
				HotelOrderDao.updateOrderDetail(getApplicationContext(), orderDetailCache, orderDetailCache.getOrderId());
		}
	}


	/**
	 * Parses a yyyy/MM/dd date and returns true once it lies more than 60 days (5,184,000 seconds)
	 * before now. A leave date 61 days ago gives true; one 59 days ago gives false.
	 */
	public boolean distanceBetweenCurren(String leaveDete) {
		Date date = null;
		try {
			date = new SimpleDateFormat("yyyy/MM/dd").parse(leaveDete);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long time = date.getTime();
		long s = (System.currentTimeMillis() - time) / 1000;
		if (s > (60 * 60 * 24 * 60)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Endpoint choice: members use 4, or 13 in real-time mode, and 17 for lefthotel orders. Guests
	 * use 7, or 14 in real-time mode, which need the booking mobile, and 18 for lefthotel orders.
	 * All load in page mode.
	 */
	public void downloadData() {
		if (AppConfig.loggedIn) {
			NewGetHotelOrderDetailReqBody body = new NewGetHotelOrderDetailReqBody();// 已登陆
			body.setMemberId(AppConfig.userToken);
			body.setOrderSerialId(orderSerialId);
			if (!isLeftHotel) {
				Type type = new NewHotelOrderDetailTypeToken(this).getType();
				if (useRealTimeApi)
					getData(AppConfig.hotelOrderApiTable[13], body, type, R.string.d_c_hotel_load_order_detail,
							RequestMode.PAGE);
				else
					getData(AppConfig.hotelOrderApiTable[4], body, type, R.string.d_c_hotel_load_order_detail,
							RequestMode.PAGE);
			} else {
				Type type = new HotelLeftOrderDetailTypeToken(this).getType();
				getData(AppConfig.hotelOrderApiTable[17], body, type, R.string.d_c_hotel_load_order_detail, RequestMode.PAGE);
			}
		} else {
			if (!isLeftHotel) {
				NewNonMeberGetHotelOrderDetailReqBody body = new NewNonMeberGetHotelOrderDetailReqBody();// 未登录搜索订单
				if (bookMobile != null) {
					body.setBookMobile(bookMobile);
					body.setOrderSerialId(orderSerialId);
					Type type = new NewHotelOrderDetailTypeToken(this).getType();
					if (useRealTimeApi)
						getData(AppConfig.hotelOrderApiTable[14], body, type, R.string.d_c_hotel_load_order_detail,
								RequestMode.PAGE);
					else
						getData(AppConfig.hotelOrderApiTable[7], body, type, R.string.d_c_hotel_load_order_detail,
								RequestMode.PAGE);
				} else {
					showToast("未获取订单取预订人手机号", false);
				}
			} else {
				NewGetHotelOrderDetailReqBody body = new NewGetHotelOrderDetailReqBody();// 未登陆单页进入订单
				body.setOrderSerialId(orderSerialId);
				body.setBookMobile(bookMobile);
				Type type = new HotelLeftOrderDetailTypeToken(this).getType();
				getData(AppConfig.hotelOrderApiTable[18], body, type, R.string.d_c_hotel_load_order_detail, RequestMode.PAGE);
			}
		}
	}

	/**
	 * When opened from anywhere other than HotelOrderSuccessActivity, this opens the order list,
	 * reusing an existing instance on the stack. Otherwise it returns result code 33 with the same
	 * extras. In both cases this screen finishes.
	 */
	public void goOrderList(int index, int mode) {
		if (!"HotelOrderSuccessActivity".equals(fromPage)) {

			Intent intent = new Intent(getApplicationContext(), OrderListHotel.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("type", index);
			intent.putExtra("mode", mode);
			startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.putExtra("type", index);
			intent.putExtra("mode", mode);
			setResult(33, intent);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		// Every branch finishes; only guests outside real-time and "chongfu" mode set result 100
		// first.
		if ("1".equals(realTimeFlag)) {
			finish();
		} else {
			if (tag != null && tag.equals("chongfu")) {
				finish();
			} else {
				if (!AppConfig.loggedIn) {
					setResult(100);
				}
				finish();

			}
		}
	}

	@Override
	public void onClick(View v) {
		// Rebooking passes the hotel id in startStation and the name in startTime, with backupNote
		// "1". Guests with a normal order read the cache, because only guests fill it.
		if (bookingButton == v) { // 立即预订
			TrainRoute route = new TrainRoute();
			if (AppConfig.loggedIn) {
				if (isLeftHotel==true) {
					if (leftOrderDetail==null) {return;}
					route.setStartStation(leftOrderDetail.getHotelId());
					route.setStartTime(leftOrderDetail.getHotelName());
				}else{
					if (newOrderDetail==null) {return;}
					route.setStartStation(newOrderDetail.getHotelId());
					route.setStartTime(newOrderDetail.getHotelName());
				}
			} else {
				if (isLeftHotel==true) {
					if (leftOrderDetail==null) {return;}
					route.setStartStation(leftOrderDetail.getHotelId());
					route.setStartTime(leftOrderDetail.getHotelName());
				}else{
					if (orderDetailCache==null) {return;}
					route.setStartStation(orderDetailCache.getHotelId());
					route.setStartTime(orderDetailCache.getHotelName());
				}
			}
			route.setBackupNote("1");
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", route);
			Intent intent = new Intent(this, HotelDetailActivity.class);
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else if (v == gotoHotelDetailText) { // 进入酒店详情页
			TrainRoute route = new TrainRoute();
			if (AppConfig.loggedIn) {
				if (isLeftHotel==true) {
					if (leftOrderDetail==null) {return;}
					route.setStartStation(leftOrderDetail.getHotelId());
					route.setStartTime(leftOrderDetail.getHotelName());
				}else{
					if (newOrderDetail==null) {return;}
					route.setStartStation(newOrderDetail.getHotelId());
					route.setStartTime(newOrderDetail.getHotelName());
				}
			} else {
				if (isLeftHotel==true) {
					if (leftOrderDetail==null) {return;}
					route.setStartStation(leftOrderDetail.getHotelId());
					route.setStartTime(leftOrderDetail.getHotelName());
				}else{
					if (newOrderDetail==null) {return;}
					route.setStartStation(newOrderDetail.getHotelId());
					route.setStartTime(newOrderDetail.getHotelName());
				}
			}
			route.setBackupNote("2");
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", route);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setClass(getApplicationContext(), HotelDetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		} else if (addressText == v || gotoMapText== v) {
			// The first tap loads the hotel info, and the setData reply opens the map; later taps
			// open it from the stored info.
			if (hotelInfo == null) {
				requestHotelInfo();
			}else{
				openMap();
			}

		} else if (v == cancelButton) {// 取消订单
			confirmCancel();
		} else if (v == telephoneText) { // 联系酒店
			// Lefthotel orders dial the hotel's own phone when known; every other order dials one
			// fixed number.
			if (isLeftHotel) {
				if (leftOrderDetail != null) {
					if (leftOrderDetail.getLinkPhone() != null) {
						openDialActivity(leftOrderDetail.getLinkPhone());
					} else {
						showToast("抱歉,暂无酒店电话", false);
					}
				}
			} else {
				openDialActivity("4000000000");
			}
		} else if (commentButton == v) { // 点评
			// Order data is packed into TicketDetail fields by position, e.g. hotel name in
			// orderId, serial id in departTime and the level price in arriveTime, so the comment
			// screen must read them in the same layout.
			Intent intent = new Intent(this, HotelCommentsActivity.class);
			TicketDetail td = new TicketDetail();
			td.setFromStation(AppConfig.userToken);
			td.setOrderId(newOrderDetail.getHotelName());
			td.setToStation(newOrderDetail.getContactName());
			td.setDepartDate(newOrderDetail.getContactMobile());
			td.setDepartTime(newOrderDetail.getSerialId());
			td.setOrderStatus(newOrderDetail.getCommentPrice());
			td.setArriveTime(totalLevelPrice);
			td.setTrainNo(newOrderDetail.getCopywriter());
			td.setSeatType(newOrderDetail.getReturnCashMoneyAll());
			td.setSeatNo(newOrderDetail.getIsProcess());
			td.setPassengerName(newOrderDetail.getIsAbleSubmitCheckInfo());
			td.setIdNumber(newOrderDetail.getComeDate());
			td.setTicketPrice(newOrderDetail.getLeaveDate());
			td.setInsurance(newOrderDetail.getRoomName());
			td.setRefundFee(newOrderDetail.getRooms());
			td.setPhoneNumber(newOrderDetail.getCurrency());
			td.setPayStatus(newOrderDetail.getTotalPrice());
			intent.putExtra("hotelCommentBundle", td);
			startActivity(intent);
		} else if (payButton == v) { // 立即支付
			// A guarantee is marked "1", anything else "2"; requestCreditCards reads this marker.
			// The due amount keeps its integer part, so "150.00" gives 150; text that cannot be
			// parsed aborts with a "支付失败" toast.
			paymentData.setSelected(true);
			if (newOrderDetail.getIsGuarantee().equals("1")){
				paymentData.setStartStation("1");
			}
			else{
				paymentData.setStartStation("2");
			}
			paymentData.setTrainNo(newOrderDetail.getContactMobile());
			paymentData.setContactName(newOrderDetail.getContactName());
			paymentData.setDepartureTime(newOrderDetail.getHotelName());
			try {
				paymentData.setSeatCount(Integer.parseInt(newOrderDetail.getGuaranteeAmount().split("\\.")[0]));
			}
			catch (Exception e){
				paymentData.setSeatCount(0);
				ToastUtil.show("支付失败", getApplicationContext());
				return;
			}
			paymentData.setPassengerCount(0);

			if (AppConfig.loggedIn) {
				paymentData.setNote(AppConfig.userToken);
			}
			else {
				paymentData.setRemark(newOrderDetail.getContactMobile());
			}

			paymentData.setDate(newOrderDetail.getSerialId());
			paymentData.setArrivalTime(newOrderDetail.getTotalPrice().split("\\.")[0]);
			// Members first fetch saved cards, and the card screen follows from the reply. Guests
			// go straight to the payment screen.
			if (AppConfig.loggedIn) {
				requestCreditCards();
			} else {
				goToPayment();
			}
		} else if (v == changeArriveTimeText) { // 修改最晚到店时间
			requestBookingPolicy();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_hotel_detail);
		Intent data = getIntent();
		// The extras are read before initViews, because initViews already depends on isLeftHotel.
		isLeftHotel = data.getBooleanExtra("lefthotel", false);
		orderSerialId = data.getStringExtra("OrderID");
		tag = data.getStringExtra("tag");
		bookMobile = data.getStringExtra("YudingMobile");
		fromPage = data.getStringExtra("from");
		// The level price is requested whenever the user is logged in, even when the order id is
		// missing.
		if (AppConfig.loggedIn) {
			requestLevelPrice();
		}
		realTimeFlag = getIntent().getStringExtra("isRealTimeData");
		// Only the exact value "1" turns on the real-time endpoints for the first load.
		if ("1".equals(realTimeFlag)) {
			useRealTimeApi = true;
		}
		if (orderSerialId == null || "".equals(orderSerialId)) {
			showToast("没有相关订单信息", false);
		} else {
			initViews();
			downloadData();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Each branch handles the reply to one request, matched by its action name.
	 */
	@Override
	public void setData(Object result, String action) {
		super.setData(result, action);
		if (action.equals(AppConfig.hotelOrderApiTable[4][0]) || action.equals(AppConfig.hotelOrderApiTable[7][0])
				|| action.equals(AppConfig.hotelOrderApiTable[14][0]) || action.equals(AppConfig.hotelOrderApiTable[13][0])) {
			newOrderDetail = (NewGetHotelOrderDetailResBody) ((ResponseTObject) result).getResBodyTObject();
			// The legacy cache is written only for guests; a failure there must not stop the order
			// from being rendered.
			if (!AppConfig.loggedIn) {
				try{
					cacheOrderDetail();
				}catch (Exception e){
				}
			}
			// Real-time mode covers only the first successful load; later refreshes use the normal
			// endpoints.
			useRealTimeApi = false;

			showOrder();
			pullScrollView.onRefreshComplete();
		} else if (action.equals(AppConfig.hotelOrderApiTable[5][0])) {
			// realTimeFlag is cleared after a member cancel. With "chongfu" the user returns to
			// the hotel page; otherwise to order list type 1.
			realTimeFlag = null;
			Toast.makeText(getApplicationContext(), "取消订单成功", Toast.LENGTH_LONG).show();
			if ("chongfu".equals(tag)) {
				Intent intent = new Intent(getApplicationContext(), HotelDetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			} else {
				goOrderList(1, 1);
			}

		}else if(action.equals(AppConfig.hotelOrderApiTable[8][0])){
			// The guest cancel also marks the cached copy as cancelled before navigating.
			realTimeFlag = null;
			showToast("取消订单成功", false);
			markCancelled();

			if ("chongfu".equals(tag)) {
				Intent intent = new Intent(getApplicationContext(), HotelDetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			} else {
				goOrderList(1, 1);
			}

		}else if (AppConfig.hotelApiTable[3][0].equals(action)) {
			// The hotel info is stored for later taps and the map opens right away, completing the
			// tap that triggered the load.
			GetHotelInfoResBody res = (GetHotelInfoResBody) ((ResponseTObject) result).getResBodyTObject();
			hotelInfo = res.getHotelBaseInfo();
			openMap();
		} else if (AppConfig.creditCardApiTable[1][0].equals(action)) {
			GetCommonCreditCardListResBody res = (GetCommonCreditCardListResBody) ((ResponseTObject) result)
					.getResBodyTObject();
			res.getCreditCardTypeList();
			goToCreditCard(res);
		}else if (action.equals(AppConfig.hotelOrderApiTable[17][0])) {
			leftOrderDetail = (HotelLeftOrderDetailResBody) ((ResponseTObject) result).getResBodyTObject();
			showLeftOrder(leftOrderDetail);
		} else if (action.equals(AppConfig.hotelOrderApiTable[18][0])) { // 未登陆时根据订单号获得订单
			leftOrderDetail = (HotelLeftOrderDetailResBody) ((ResponseTObject) result).getResBodyTObject();
			showLeftOrder(leftOrderDetail);
			// Guest lefthotel orders are stored locally keyed by "serialId", so they can be found
			// again by that id.
			GenericEntityDb<HotelLeftOrderDetailResBody> entitydb = new GenericEntityDb<HotelLeftOrderDetailResBody>(this, leftOrderDetail, "serialId");
			entitydb.updateEntity(leftOrderDetail.getSerialId(), leftOrderDetail);
		} else if (action.equals(AppConfig.hotelOrderApiTable[19][0])) {
			showToast("取消订单成功", false);
			goOrderList(3, 1);
		} else if (action.equals(AppConfig.hotelOrderApiTable[20][0])) {
			showToast("取消订单成功", false);
			// Updates the loaded lefthotel order to flag "1" and "已取消" and stores it before going
			// to order list type 3.
			leftOrderDetail.setFlag("1");
			leftOrderDetail.setFlagValue("已取消");
			GenericEntityDb<HotelLeftOrderDetailResBody> entitydb = new GenericEntityDb<HotelLeftOrderDetailResBody>(this, leftOrderDetail, "serialId");
			entitydb.updateEntity(leftOrderDetail.getSerialId(), leftOrderDetail);
			goOrderList(3, 1);
		} else if (AppConfig.hotelApiTable[2][0].equals(action)) {
			GetHotelBookingPolicyResBody res = (GetHotelBookingPolicyResBody) ((ResponseTObject) result).getResBodyTObject();
			// For payType "1" with a room limit, a change is allowed only when the booked rooms
			// are below the limit; "2" rooms under a limit of "3" get options, "3" rooms do not.
			if ("1".equals(res.getPayType())) {
				if (!"0".equals(res.getOverRoomsFlag())) {
					if (Integer.valueOf(newOrderDetail.getRooms()) < Integer.valueOf(res.getOverRoomsFlag())) {
						showLateArrivalOptions();
					} else {
						showToast("抱歉，当前最晚到店时间不可修改", false);
					}

				} else {
					// Without a room limit, fullDayFlag "1" blocks the change; "0" with a cut-off
					// time builds options from it, and "0" with no cut-off time shows nothing.
					if ("1".equals(res.getFullDayFlag())) {
						showToast("抱歉，当前最晚到店时间不可修改", false);
					} else if ("0".equals(res.getFullDayFlag()) && !TextUtils.isEmpty(res.getOverTime())) {

						// The cut-off text is split at the space, and the hour comes from its
						// second part. When the first part contains '2', the window runs past
						// midnight: order 18:00 with cut-off hour 2 gives 19:00 to 23:00, then
						// 次日0:00 to 次日2:00.
						String[] bookTimes = res.getOverTime().split(" ");
						int overTime = Integer.valueOf(bookTimes[1].split(":")[0]);
						int orderTime = Integer.valueOf(newOrderDetail.getComeTime().split(":")[0].replace("次日",""));

						List<String> list = new ArrayList<String>();
						if (bookTimes[0].indexOf("2")!=-1){
							for (int i = orderTime + 1; i < 24; i++) {
								list.add(i + ":00");
							}
							for (int i = 0; i <= overTime; i++) {
								list.add("次日" + i + ":00");
							}
						}
						else{
							// Otherwise only same-day hours strictly between the order hour and
							// the cut-off hour are offered; order 18:00 with cut-off 21 gives
							// 19:00 and 20:00.
							for (int i = orderTime + 1; i < overTime; i++) {
								list.add(i + ":00");
							}
						}
						String[] items = new String[list.size()];
						list.toArray(items);

						if (!list.isEmpty()) {
							showArriveTimeChoices(items, -1);
						} else {
							showToast("抱歉，当前最晚到店时间不可修改", false);
						}
					}
				}

			} else if ("2".equals(res.getPayType()) || "3".equals(res.getPayType())) {
				showToast("抱歉，当前最晚到店时间不可修改", false);
			} else {
				showLateArrivalOptions();
			}
		} else if (action.equals(AppConfig.hotelApiTable[20][0])) {
			// The new time goes into the model as well as the label, so a later change dialog
			// shows it as the current time.
			showToast("修改申请提交成功", false);
			latestComeTimeText.setText(changedArriveTime);
			newOrderDetail.setComeTime(changedArriveTime);
		}
	}
	@Override
	public void setDataMore(Object result, String action) {
		super.setDataMore(result, action);
		// Only the level price reply arrives here. An empty or "0" value hides the top-reward row.
		if (action.equals(AppConfig.hotelApiTable[8][0])) { // 订单置顶金额
			GetHotelOrderLevelPriceResBody res = (GetHotelOrderLevelPriceResBody) ((ResponseTObject) result).getResBodyTObject();
			totalLevelPrice = res.getTotalLevelPrice();
			if (totalLevelPrice.equals("") || totalLevelPrice.equals("0")) {
				zsPrizeLayout.setVisibility(View.GONE);
			} else {
				zsPrizeLayout.setVisibility(View.VISIBLE);
				zsPrizeText.setText("¥" + totalLevelPrice);
			}
		}
	}
	@Override
	public void setErrData(ResponseHeaderObject headerObject, String action) {
		super.setErrData(headerObject, action);
		// A failed detail load stops the refresh spinner and, in real-time mode, turns the
		// real-time endpoints back on so a retry uses them again.
		if (action.equals(AppConfig.hotelOrderApiTable[4][0]) || action.equals(AppConfig.hotelOrderApiTable[7][0])
				|| action.equals(AppConfig.hotelOrderApiTable[14][0]) || action.equals(AppConfig.hotelOrderApiTable[13][0])) {
			pullScrollView.onRefreshComplete();
			if ("1".equals(realTimeFlag)) {
				useRealTimeApi = true;
			}
		} else if (AppConfig.hotelApiTable[3][0].equals(action)) {
			showToast("获取酒店信息失败，请稍后再试", false);
		} else if (AppConfig.creditCardApiTable[1][0].equals(action)) {
			// If the saved cards cannot be loaded, payment goes ahead on the plain payment screen.
			goToPayment();
		}else if (action.equals(AppConfig.hotelOrderApiTable[5][0])) {
			// Member and guest cancel failures close this screen after the toast; a change-cancel
			// failure on endpoint 19 only shows the toast.
			showToast("抱歉,取消订单失败", false);
			finish();

		} else if (action.equals(AppConfig.hotelOrderApiTable[8][0])) {
			showToast("抱歉,取消订单失败", false);
			finish();
		} else if (action.equals(AppConfig.hotelOrderApiTable[19][0])) {
			showToast("抱歉,取消订单失败", false);
		} else if (action.equals(AppConfig.hotelApiTable[20][0])) {
			showToast("修改申请提交失败，请重试", false);
		} else if (AppConfig.hotelApiTable[2][0].equals(action)) {
			showToast("获取房型信息失败", false);
		}

	}

}
