/*
 * Shows the details of one international flight order and lets the user pay for it or cancel it.
 * onCreate reads the intent extras, builds the views and sends the detail request. The base
 * class's getData then delivers the response to setData, which matches it by API name. setData
 * stores orderDetail and calls fillOrderData to fill in the passengers, segments, contact, rules
 * and buttons. A confirmed cancel goes through cancelOrder, and a successful cancel response sends
 * the user back to the order list. orderDetail stays null until the detail response arrives, so
 * the pay and cancel handlers check it first.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Flight.PassengerObj;
import com.qualerel.entity.Flight.SegmentObject;
import com.qualerel.entity.ReqBodyFlight.GetCancelFlightOrderReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightOrderdetailReqBody;
import com.qualerel.entity.ResBodyFlight.QueryOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.flight.FlightInternationalChoosePaymentActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 国际机票订单详情页
 */
public class OrderInterFlightDetailActivity extends MyBaseActivity implements View.OnClickListener {

	private TextView goDepCityView, goArrCityView;

	private TextView orderStateView, orderIdView, orderTimeView, orderPriceView,
            commentBonusView, contactView;

	/**
	 * Both lists are replaced by the lists from the detail response inside fillOrderData; the
	 * empty initial lists only hold until then.
	 */
	private ArrayList<PassengerObj> passengerList = new ArrayList<>();
	private ArrayList<SegmentObject> segmentList = new ArrayList<>();
	/**
	 * The EE pattern adds the weekday name in the default locale, so the departure is shown as the
	 * date plus its weekday.
	 */
	private SimpleDateFormat dayDateFormat = new SimpleDateFormat("yyyy-MM-dd EE");
	/**
	 * The first segment's departure date string must match this pattern; when it doesn't, the
	 * unparsed string is shown instead.
	 */
	private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * orderSerialId is copied from the detail response in setData and forwarded to the payment
	 * screen; bFrom is read from the launching intent.
	 */
	private String orderSerialId, bFrom;
	private ImageView stopLeftIcon, changeIcon, detailIcon, arrowIcon, stopRightIcon;

	private LinearLayout operateLayout, popupBgLayout, segmentListLayout, segmentDetailsLayout,
			passengerListLayout;
	private Button cancelButton, payButton, commentButton;
	private RelativeLayout goFlightInfoLayout, refundLayout;
	private TextView goRouteView, goStartDateView, goStartTimeView, goArriveTimeView,
			goArriveAddDayView, goDepAirportView, goArrAirportView, goFlightInfoView,
			refundRuleView, sendMsgView;
	ScrollView scrollView;

	/**
	 * Stays null until the detail request succeeds; the cancel and pay click handlers test for
	 * null before using the order.
	 */
	private QueryOrderDetailResBody orderDetail;
	private View detailView;
	String orderId;
	/**
	 * showOver is forwarded to the order list screen. hideButton hides the whole operate bar and
	 * makes back simply finish this screen.
	 */
	private boolean showOver = false, hideButton = false;


	/**
	 * Must run before requestOrderDetail, because the request reads orderId from the launching
	 * intent.
	 */
	private void initialize() {
		orderId = getIntent().getStringExtra("orderId");
		showOver = getIntent().getBooleanExtra("isShowOver", false);
		hideButton = getIntent().getBooleanExtra("isHideButton", false);
		bFrom = getIntent().getStringExtra("bFrom");
	}

	/**
	 * The action buttons live in the activity layout, while the order body is inflated separately
	 * and added to the ScrollView. A ScrollView accepts only one direct child, so detailView must
	 * be the only view added to it.
	 */
	private void initViews() {
		scrollView = (ScrollView) findViewById(R.id.sv_flight_order_detail);

		operateLayout = (LinearLayout) findViewById(R.id.ll_detail_operate);
		cancelButton = (Button) findViewById(R.id.btn_cancle_order);
		cancelButton.setOnClickListener(this);
		payButton = (Button) findViewById(R.id.btn_pay);
		payButton.setOnClickListener(this);
		commentButton = (Button) findViewById(R.id.btn_comment);
		commentButton.setOnClickListener(this);

		popupBgLayout = (LinearLayout) findViewById(R.id.ll_popupbg);

		detailView = layoutInflater.inflate(R.layout.order_inter_flight_detail_layout, null);
		scrollView.addView(detailView);

		goStartDateView = (TextView) detailView.findViewById(R.id.tv_go_start_date);
		goRouteView = (TextView) detailView.findViewById(R.id.tv_go_route);
		goFlightInfoLayout = (RelativeLayout) detailView.findViewById(R.id.rl_go_flight_info);
		goFlightInfoLayout.setOnClickListener(this);
		goStartTimeView = (TextView) detailView.findViewById(R.id.tv_go_start_time);
		goArriveTimeView = (TextView) detailView.findViewById(R.id.tv_go_arrive_time);
		goArriveAddDayView = (TextView) detailView.findViewById(R.id.tv_go_arrive_addday);
		goDepAirportView = (TextView) detailView.findViewById(R.id.tv_go_dep_airport);
		goArrAirportView = (TextView) detailView.findViewById(R.id.tv_go_arr_airport);
		goFlightInfoView = (TextView) detailView.findViewById(R.id.tv_go_flight_info);
		stopLeftIcon = (ImageView) detailView.findViewById(R.id.iv_go_stop_left);
		changeIcon = (ImageView) detailView.findViewById(R.id.iv_go_change);
		stopRightIcon = (ImageView) detailView.findViewById(R.id.iv_go_stop_right);
		detailIcon = (ImageView) detailView.findViewById(R.id.iv_go_detail);
		segmentDetailsLayout = (LinearLayout) detailView.findViewById(R.id.ll_go_segment_details);
		segmentDetailsLayout.setOnClickListener(this);
		goDepCityView = (TextView) detailView.findViewById(R.id.tv_go_dep_city);
		goArrCityView = (TextView) detailView.findViewById(R.id.tv_go_arr_city);
		segmentListLayout = (LinearLayout) detailView.findViewById(R.id.ll_go_segment_list);

		passengerListLayout = (LinearLayout) detailView.findViewById(R.id.ll_passenger_list);
		orderStateView = (TextView) detailView.findViewById(R.id.tv_order_state);
		orderIdView = (TextView) detailView.findViewById(R.id.tv_orderId);
		orderTimeView = (TextView) detailView.findViewById(R.id.tv_order_time);
		orderPriceView = (TextView) detailView.findViewById(R.id.tv_order_price);
		commentBonusView = (TextView) detailView.findViewById(R.id.tv_comment_bonus);
		contactView = (TextView) detailView.findViewById(R.id.tv_contact);
		sendMsgView = (TextView) detailView.findViewById(R.id.tv_send_msg);

		refundLayout = (RelativeLayout) detailView.findViewById(R.id.rl_tuigaiqian);
		refundLayout.setOnClickListener(this);
		refundRuleView = (TextView) detailView.findViewById(R.id.tv_tuigaiqian);
		arrowIcon = (ImageView) detailView.findViewById(R.id.iv_arrow);
	}


	/**
	 * 填充数据
	 */
	private void fillOrderData() {

		// Renders the price, a non-breaking space and then the price description in grey through
		// HTML markup.
		String priceText = "¥" + orderDetail.getPrice() + "&nbsp;<font color=#9ea5ac>"
				+ orderDetail.getPriceDes() + "</font>";
		orderPriceView.setText(Html.fromHtml(priceText));
		orderTimeView.setText(orderDetail.getCreateDate());

		orderIdView.setText(orderDetail.getOrderSerialId());

		orderStateView.setText(orderDetail.getOrderFlagDesc());

		// 退改签规则文本
		String ruleText = orderDetail.gettGQRule();

		/* 乘机人信息列表 */
		passengerList = orderDetail.getPassengerList();
		// Holds the passenger count. It chooses each row's background: the first row gets top, the
		// last gets bottom and the others get middle. For example, 3 passengers give top, middle,
		// bottom.
		int journeyNum = passengerList.size();

		for (int i = 0; i < journeyNum; i++) {
			PassengerObj passengerObj = passengerList.get(i);
			View view = layoutInflater.inflate(R.layout.flight_inter_order_passenger_item, null);
			int resId = R.drawable.selector_cell_middle;
			if (i == 0)
				resId = R.drawable.selector_cell_top;
			else if (i == (journeyNum - 1))
				resId = R.drawable.selector_cell_bottom;
			// This check runs last so that a single passenger, which first matched the i == 0
			// case, gets the standalone cell background.
			if (journeyNum == 1)
				resId = R.drawable.selector_cell_dan;
			view.setBackgroundResource(resId);
			TextView passengerNameView = (TextView) view.findViewById(R.id.tv_passenger_name);
			TextView ticketNoView = (TextView) view.findViewById(R.id.tv_ticketNo);
			TextView ticketStateView = (TextView) view.findViewById(R.id.tv_ticket_state);
			TextView cardInfoView = (TextView) view.findViewById(R.id.tv_card_info);
			TextView nsuranceNoView = (TextView) view.findViewById(R.id.tv_insuranceNo);

			// 乘机人姓名
			String type = "";
			// Type "1" appends the adult marker and "2" the child marker; any other value adds
			// none. The whole name, marker included, is upper-cased.
			if ("1".equals(passengerObj.getType())) {
				type = "（成人）";
			} else if ("2".equals(passengerObj.getType())) {
				type = "（儿童）";
			}
			passengerNameView.setText((passengerObj.getFirstName() + "/"
					+ passengerObj.getLastName() + type).toUpperCase());

			// 电子票号
			String ticketNo = passengerObj.getTicketNo();
			// TextUtils.isEmpty treats both null and "" as empty, so the row hides the ticket
			// number until one is issued.
			if (!TextUtils.isEmpty(ticketNo)) {
				ticketNoView.setVisibility(View.VISIBLE);
				ticketNoView.setText("电子客票号：" + ticketNo);
			} else {
				ticketNoView.setVisibility(View.GONE);
			}
			// 保险单号
			nsuranceNoView.setText("");
			// 证件号
			StringBuffer cardInfo = new StringBuffer();
			cardInfo.append(passengerObj.getCardTypeName()).append("：")
					.append(passengerObj.getCardNO());
			cardInfoView.setText(cardInfo.toString());
			// 票状态
			ticketStateView.setText(passengerObj.getTicketDes());

			passengerListLayout.addView(view);
		}

		/* 航班行程列表 */
		segmentList = orderDetail.getSegmentList();
		int segmentListSize = segmentList.size();

		// Requires at least one segment: get(0) on an empty list throws. With one segment, the
		// first and last segment are the same object.
		SegmentObject firstSegment = segmentList.get(0);
		SegmentObject lastSegment = segmentList.get(segmentListSize - 1);
		/* 设置航程概述的数据 */
		// 日期
		String goStartDateStr = firstSegment.getDepartureDate();
		// Converts the full departure timestamp into the date-with-weekday form; on ParseException
		// the raw string is kept and still shown.
		try {
			Date parseDate = dateTimeFormat.parse(goStartDateStr);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(parseDate);
			goStartDateStr = dayDateFormat.format(calendar.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		goStartDateView.setText(goStartDateStr);
		// 航程
		goRouteView.setText(orderDetail.getShortSegment());
		// 起飞时间
		goStartTimeView.setText(DateUtils.toTimeOfDay(firstSegment.getDepartureDate()));
		// 到达时间
		goArriveTimeView.setText(DateUtils.toTimeOfDay(lastSegment.getArrivalDate()));
		// 出发、到达机场
		goDepAirportView.setText(firstSegment.getDepartAirport());
		goArrAirportView.setText(lastSegment.getArrivalAirport());
		// 跨天
		goArriveAddDayView.setText(orderDetail.getFlightDaySpan());

		// 获取有经停的航段
		ArrayList<Integer> stopList = new ArrayList<>();
		// Collects the indices of segments that have a stop airport. The indices come out in
		// ascending order, which the icon loop below depends on.
		for (int i = 0; i < segmentListSize; i++) {
			SegmentObject segmentObject = segmentList.get(i);
			if (!TextUtils.isEmpty(segmentObject.getStopAirport())) {
				stopList.add(i);
			}
		}
		// 经停标识
		stopRightIcon.setVisibility(View.GONE);
		stopLeftIcon.setVisibility(View.GONE);
		// A stop before the halfway index shows the left icon; a stop at or after it shows the
		// right icon and ends the loop. For example, with 3 segments the half is 1, so a stop on
		// segment 0 shows left and a stop on segment 1 shows right.
		if (segmentListSize > 1) {
			for (int i = 0; i < stopList.size(); i++) {
				if (stopList.get(i) >= segmentListSize / 2) {
					stopRightIcon.setVisibility(View.VISIBLE);
					break;
				} else {
					stopLeftIcon.setVisibility(View.VISIBLE);
				}
			}
		} else {
			if (stopList.size() > 0) {
				stopLeftIcon.setVisibility(View.VISIBLE);
			}
		}

		// 无经停的单程航班不可展开
		if (segmentListSize <= 1 && stopList.size() <= 0) {
			changeIcon.setVisibility(View.GONE);
			goFlightInfoLayout.setClickable(false);
			goFlightInfoView.setVisibility(View.VISIBLE);
			String info = firstSegment.getSimpleCompanyName() + " " + firstSegment.getAirCode()
					+ firstSegment.getFlightNo() + " " + firstSegment.getCabinTypeDesc()
					+ "  飞行时长" + firstSegment.getFlyTime();
			goFlightInfoView.setText(info);
			detailIcon.setVisibility(View.GONE);
		} else {
			// The change icon marks a transfer, so it appears only when there are several
			// segments. A single segment with a stop is still expandable but shows no change icon.
			if (segmentListSize > 1) {
				changeIcon.setVisibility(View.VISIBLE);
			} else {
				changeIcon.setVisibility(View.GONE);
			}

			goFlightInfoLayout.setClickable(true);
			goFlightInfoView.setVisibility(View.GONE);
			detailIcon.setVisibility(View.VISIBLE);

			/* 设置航程详情的数据 */
			segmentListLayout.removeAllViews();
			for (int i = 0; i < segmentListSize; i++) {
				SegmentObject segmentObj = segmentList.get(i);
				View goFlightView = layoutInflater.inflate(R.layout.flight_stop_info_layout, null);
				View stopView = goFlightView.findViewById(R.id.v_stop);
				TextView goFateTimeView = (TextView) goFlightView.findViewById(R.id.tv_start_time);
				TextView goFateAirportView = (TextView) goFlightView
						.findViewById(R.id.tv_start_airport);
				TextView goArriveTimeView = (TextView) goFlightView.findViewById(R.id.tv_arr_time);
				TextView goArriveAirportView = (TextView) goFlightView
						.findViewById(R.id.tv_arr_airport);
				TextView infoView = (TextView) goFlightView.findViewById(R.id.tv_flight_info);
				TextView totalTimeView = (TextView) goFlightView.findViewById(R.id.tv_total_time);
				LinearLayout transferInfoLayout = (LinearLayout) goFlightView
						.findViewById(R.id.ll_stop_info);
				TextView stopCityView = (TextView) goFlightView.findViewById(R.id.tv_stop_city);
				TextView stopText = (TextView) goFlightView.findViewById(R.id.tv_stop);
				// 设置数据
				goFateTimeView.setText(DateUtils.toTimeOfDay(segmentObj.getDepartureDate()));
				goFateAirportView.setText(segmentObj.getDepartAirport());

				goArriveTimeView.setText(DateUtils.toTimeOfDay(segmentObj.getArrivalDate()));
				goArriveAirportView.setText(segmentObj.getArrivalAirport());

				StringBuffer sb = new StringBuffer();
				sb.append(segmentObj.getAirCompanyName()).append(" ").append(segmentObj.getAirCode())
						.append(segmentObj.getFlightNo()).append(" ")
						.append(segmentObj.getCabinTypeDesc());
				infoView.setText(sb.toString());

				goArriveTimeView.setText(DateUtils.toTimeOfDay(segmentObj.getArrivalDate()));
				totalTimeView.setText("飞行时长" + segmentObj.getFlyTime());
				// 经停信息
				if (TextUtils.isEmpty(segmentObj.getStopAirport())) {
					stopText.setVisibility(View.GONE);
					stopView.setClickable(false);
				} else {
					stopText.setVisibility(View.VISIBLE);
					stopView.setClickable(true);
					String info = segmentObj.getStopAirportName() + "<br>经停时间："
							+ segmentObj.getStopTime();
					stopView.setOnClickListener(new StopoverInfoClickListener(this, info));
				}

				// 最后一程没有中转信息
				if (i == segmentListSize - 1) {
					transferInfoLayout.setVisibility(View.GONE);
				} else {
					stopCityView.setText("在" + segmentObj.getArrivalName() + "停留"
							+ segmentObj.getTransferStopTime());
					transferInfoLayout.setVisibility(View.VISIBLE);
				}
				segmentListLayout.addView(goFlightView);
			}
		}

		goDepCityView.setText("从" + firstSegment.getDepartureName() + "出发");
		goArrCityView.setText("到达" + lastSegment.getArrivalName());

		// contact
		contactView.setText(orderDetail.getLinkName() + "/" + orderDetail.getLinkMobile());

		// The change and refund rule text is rendered as HTML.
		refundRuleView.setText(Html.fromHtml(ruleText));

		// The string "0" hides the button and any other value shows it. Calling equals on the
		// getter's result means a null value would throw here.
		if (orderDetail.getIsCanPay().equals("0")) {
			payButton.setVisibility(View.GONE);
		} else {
			payButton.setVisibility(View.VISIBLE);
		}

		if (orderDetail.getIsCanCancel().equals("0")) {
			cancelButton.setVisibility(View.GONE);
		} else {
			cancelButton.setVisibility(View.VISIBLE);
		}

		// hideButton overrides the individual button states by hiding the entire bar.
		if (hideButton) {
			operateLayout.setVisibility(View.GONE);
		} else {
			operateLayout.setVisibility(View.VISIBLE);
		}
        // Must come after the visibility updates above, because it sizes the cancel button from
        // the current visibility of the other buttons.
        updateCancelButtonLayout();
	}

	/**
	 * 发送订单详情请求
	 */
	private void requestOrderDetail() {

		// Identifies the order by the member token and the order id taken from the intent.
		GetFlightOrderdetailReqBody orderDetailBody = new GetFlightOrderdetailReqBody();
        orderDetailBody.setMemberId(AppConfig.userToken);
        orderDetailBody.setOrderId(orderId);

		Type resType = new QueryOrderDetailTypeToken(this).getType();
		// The response returns through setData, which matches it against the first entry of the
		// same API table row.
		getData(AppConfig.flightApiTable[91], orderDetailBody, resType,
				R.string.loading_flight_orderdetail_hint, RequestMode.defaultMode);
	}

	private void showCancelDialog() {
		MessageDialog2 builder = new MessageDialog2(this, new InterFlightCancelOrderListener(this),
				View.VISIBLE, "确定取消该订单", "点错了", "确定");
		builder.showCentered();
	}

	/**
	 * 返回国际机票订单列表页
	 */
	private void goToOrderList() {
		// With CLEAR_TOP and SINGLE_TOP, an order list already in the back stack has the screens
		// above it finished and gets this intent. It is not recreated.
		Intent goToOrderListIntent = new Intent();
        goToOrderListIntent.setClass(this, OrderInterNationalListFlight.class);
        goToOrderListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        goToOrderListIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        goToOrderListIntent.putExtra("isShowOver", showOver);
        startActivity(goToOrderListIntent);
	}

	/**
	 * The Handler is created while the activity object is built, so posted tasks run on the main
	 * thread's queue.
	 */
	private Handler handler = new Handler();
	/**
	 * Posting delays the scroll until after the pending layout pass, so the newly shown rule text
	 * is measured before the view scrolls to it.
	 */
	private void scrollToBottom() {
		handler.post(new InterFlightScrollToBottomTask(this));
	}

	/**
	 * Counts as logged in only when the flag is set and the user token is non-empty.
	 */
	private boolean isLoggedIn(){
		return AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken);
	}

    /**
     * Gives the cancel button zero width and weight 1 so it shares the bar with its neighbours. It
     * adds a 10-pixel right margin when the pay or comment button is visible beside it, and none
     * when it stands alone.
     */
    private void updateCancelButtonLayout(){
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
        lp.weight=1;
        if(cancelButton.getVisibility() ==View.VISIBLE && payButton.getVisibility() ==View.GONE && commentButton.getVisibility()==View.GONE){
            lp.rightMargin=0;
        }else if(cancelButton.getVisibility() ==View.VISIBLE && payButton.getVisibility() ==View.VISIBLE){
            lp.rightMargin=10;
        }else if(cancelButton.getVisibility() ==View.VISIBLE && commentButton.getVisibility() ==View.VISIBLE){
            lp.rightMargin=10;
        }
        cancelButton.setLayoutParams(lp);
    }

	/**
	 * 取消订单
	 */
	public void cancelOrder(String orderId) {
		GetCancelFlightOrderReqBody cancelReqBody = new GetCancelFlightOrderReqBody();
        cancelReqBody.setOrderId(orderId);
        cancelReqBody.setMemberId(AppConfig.userToken);
        cancelReqBody.setHandler(AppConfig.authCode);

		Type resType = new OrderInterFlightDetailResponseType(this).getType();
		if (isLoggedIn()) {
			getData(AppConfig.flightApiTable[95], cancelReqBody, resType);
		}
	}

	/**
	 * super.onBackPressed already finishes this activity. Afterwards it either just finishes or
	 * reopens the order list, depending on hideButton.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (hideButton) {
			finish();
		} else {
			goToOrderList();
		}
	}

	/**
	 * Handles clicks by comparing the clicked view to the stored widgets. Each branch logs its
	 * event before doing anything else, and the comment button branch does nothing else.
	 */
	@Override
	public void onClick(View v) {
		if (v == cancelButton) {// 取消订单
			AppUtils.logEventType3(this, 3219, null);
			if (orderDetail == null) {
                showToast("订单详情获取失败，不可操作！", false);
            } else {
                showCancelDialog();
            }
		} else if(v ==payButton){// 支付
			AppUtils.logEventType3(this, 3220, null);
			if(orderDetail == null){
				showToast("订单详情获取失败，不可操作！", false);
			}else{
				Intent intent = new Intent(this, FlightInternationalChoosePaymentActivity.class);
    			Bundle bundle = new Bundle();
    			bundle.putString("orderId", orderId);
    			bundle.putString("orderSerialId", orderSerialId);
    			bundle.putString("bFrom", "OrderFlightDetail");
    			intent.putExtras(bundle);
    			startActivity(intent);
			}
		} else if(v == commentButton){
		} else if (v == refundLayout) {// 退改签、取票规则
			AppUtils.logEventType3(this, 3218, null);
			// Toggles the rule text and swaps the arrow icon. On expand it scrolls to the bottom
			// so the revealed rules can be seen.
			if (refundRuleView.getVisibility() == View.GONE) {
				refundRuleView.setVisibility(View.VISIBLE);
                arrowIcon.setImageResource(R.drawable.icon_arrow_new_down);
                scrollToBottom();
			} else {
				refundRuleView.setVisibility(View.GONE);
				arrowIcon.setImageResource(R.drawable.icon_rightarrow);
			}
		} else if (v == goFlightInfoLayout) {
			AppUtils.logEventType3(this, 3217, null);
			// Toggles the segment details. For direct flights the layout was made non-clickable in
			// fillOrderData, so in practice this branch handles expandable itineraries.
			if (segmentDetailsLayout.getVisibility() == View.GONE) {
				detailIcon.setImageResource(R.drawable.btn_flightlist_down);
				segmentDetailsLayout.setVisibility(View.VISIBLE);
			} else {
				detailIcon.setImageResource(R.drawable.btn_flightlist_up);
				segmentDetailsLayout.setVisibility(View.GONE);
			}
		} else if (v == segmentDetailsLayout) {
			detailIcon.setImageResource(R.drawable.btn_flightlist_up);
			segmentDetailsLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * initialize must come before the request, since the request reads orderId, and initViews must
	 * come before any response fills the views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_inter_flight_detail);
		setActionBarTitle("订单详情");

		initialize();
		initViews();

		requestOrderDetail();
		AppUtils.logEventType3(this, 3216, null);
	}

    /**
     * Routes responses by API name. A detail response fills the screen; a cancel response marks
     * the order finished through showOver and returns to the list.
     */
    @Override
    public void setData(Object result, String apiName) {
        super.setData(result, apiName);

        if (apiName.equals(AppConfig.flightApiTable[91][0])) {// 订单详情
            orderDetail = (QueryOrderDetailResBody) ((ResponseTObject<?>) result).getResBodyTObject();
            orderSerialId = orderDetail.getOrderSerialId();
            fillOrderData();
        } else if (apiName.equals(AppConfig.flightApiTable[95][0])) {// 取消
            showOver = true;
            goToOrderList();
        }
    };

    /**
     * Only a failed cancel gets a toast here; other failures are left to the base class handling.
     */
    @Override
    public void setErrData(Object jsonResponse, String apiName) {
        super.setErrData(jsonResponse, apiName);
        if (apiName.equals(AppConfig.flightApiTable[95][0])) {// 取消
            ToastUtil.show("取消订单失败！", OrderInterFlightDetailActivity.this);
        }
    }
}
