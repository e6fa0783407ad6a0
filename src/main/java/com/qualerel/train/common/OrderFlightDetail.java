/*
 * Shows the detail screen for one flight order and lets the user cancel, pay, review, add an
 * itinerary mailing, send the order text by SMS, request refund or date change, check flight
 * status and choose seats online. onCreate reads the order id from the intent, inflates the views
 * and calls downloadData; the order-detail response lands in setData, which stores orderDetail and
 * calls bindOrderData to fill every section. bindOrderData then sends per-leg seat requests whose
 * replies come back to setDataMore and fill the flight rows and passenger rows it just built. The
 * order-detail response must arrive after onCreateOptionsMenu has run, and the seat views must
 * exist before their seat results arrive, because the handlers write straight into them. When the
 * user is not logged in, a locally cached order list provides the contact mobile for requests and
 * is rewritten after each detail load or cancellation.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.database.FlightCityDatabase;
import com.qualerel.dialog.LongPressPopup;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Flight.FlightObj;
import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.Flight.OnlineSeatSelectionObject;
import com.qualerel.entity.Flight.PassegerObject;
import com.qualerel.entity.Flight.Passenger;
import com.qualerel.entity.Flight.SeatPassenger;
import com.qualerel.entity.Flight.dynamic.FlightDynamicAirDataBase;
import com.qualerel.entity.Flight.dynamic.FlightDynamicAirResult;
import com.qualerel.entity.ReqBodyFlight.FlightCommnetCheckReqBody;
import com.qualerel.entity.ReqBodyFlight.GetCancelFlightOrderReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightDynamicReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightOrderdetailReqBody;
import com.qualerel.entity.ReqBodyFlight.GetOnlineSeatReqBody;
import com.qualerel.entity.ReqBodyFlight.GetOnlineSeatSelectionReqBody;
import com.qualerel.entity.ReqBodyFlight.GetTGQOrderReqBody;
import com.qualerel.entity.ReqBodyFlight.JudgeOnlineSeatReqBody;
import com.qualerel.entity.ResBodyFlight.FlightInfoObject;
import com.qualerel.entity.ResBodyFlight.GetFlightDynamicResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.entity.ResBodyFlight.GetOnlineSeatResponseBody;
import com.qualerel.entity.ResBodyFlight.GetOnlineSeatSelectionResBody;
import com.qualerel.entity.ResBodyFlight.GetTGQOrderResBody;
import com.qualerel.entity.ResBodyFlight.JudgeOnlineSeatResponseBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.flight.FlightAddOrderMailActivity;
import com.qualerel.train.flight.FlightChangeTicketActivity;
import com.qualerel.train.flight.FlightChoosePaymentActivity;
import com.qualerel.train.flight.FlightCommentsActivity;
import com.qualerel.train.flight.FlightOrderWriteActivity;
import com.qualerel.train.flight.FlightRefundPassengerActivity;
import com.qualerel.train.flight.FlightRepeatActivity;
import com.qualerel.train.flight.dynamic.FlightDynamicDetailActivity;
import com.qualerel.train.myWidget.RefundPopupWindow;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 机票订单详情
 *
 */
public class OrderFlightDetail extends MyBaseActivity implements
        View.OnClickListener {
    ScrollView scrollView;
    private View detailView;
    private TextView totalPriceView,postStateView;   //总价、行程单配送状态
    LinearLayout passengerContainer;
    private Button cancelBtn, payBtn,commentBtn;
    private TextView orderStatusView, orderIdView, orderDateView,refundRuleView,passengerCountView,
            priceView, contactView, postAddressView,linkManView,linkPhoneView,itineraryBtn,smsBtn,refundActionView;
    private RelativeLayout refundRuleLayout,passengerCountLayout,postAddressLayout,linkManLayout,linkPhoneLayout;
    private ProgressBar loadingProgress;
    private ImageView arrowImage;
    private RefundPopupWindow refundPopup;
    FlightObj selectedFlight;
    private LinearLayout flightListContainer;
    private LinearLayout popupBg;
    private Menu optionsMenu;
    /**
     * Runs scrollToRefundRule's scroll task on the UI thread after the current layout pass, so the
     * scroll sees the refund rule text's new height.
     */
    private Handler handler = new Handler();
    /**
     * Stays empty until a refund rule response arrives; onClick only sends the rule request while
     * this is still empty and the rule view is hidden.
     */
    private String refundRule = "";
    private String[] credentialTypeIds, credentialTypeNames;
    private String tag;
    String orderId;
    private String isRealTimeData;
    /**
     * Set by getMailTypeDesc and read by bindOrderData right after it, so the address and contact
     * rows are only filled when the delivery type carries an address.
     */
    private boolean hasMailAddress = false;
    private boolean isShowOver;
    GetFlightOrderDetailResBody orderDetail;
    /**
     * Tracks which arrow icon the refund rule header shows; each tap on the header flips it,
     * whether or not a request is sent.
     */
    private boolean refundRuleCollapsed = true;
    private boolean isRealTimeFlag = false;
    private String localMobile;
    private String dpPriceHint;
    private boolean isRoundTrip;
    private RelativeLayout rootLayout;
    /**
     * Set only after a successful cancellation; gotoOrderList uses it to send a user who came from
     * FlightRepeatActivity on to FlightOrderWriteActivity.
     */
    private boolean refunded = false;
    private ArrayList<FlightDynamicAirResult> flightDynamicResults = new ArrayList<FlightDynamicAirResult>();
    private ArrayList<OnlineSeatSelectionObject> onlineSeatList = new ArrayList<OnlineSeatSelectionObject>();
    /**
     * Holds one of REFUNDTICKET, CHANGETICKET or REFUNDANDCHANGETICKET once bindOrderData has run;
     * -1 means none has been chosen and a tap on the refund action does nothing. Being static, the
     * value is shared by every instance of this activity.
     */
    private static int refundMode=-1;
    /**
     * Row 0 is used for the first flight leg and row 1 for the second; each row is passed whole to
     * getDataNoDialog and its first element is the name setDataMore compares against to tell the
     * two replies apart.
     */
    private String[][] judgeSeatRequests = { 
    		// 第一程、第二程用大小写不同的接口名区分回调
    		{ "JudgeOnlineSeat", "flight/orderhandler.ashx", "3" },
            { "jUdgeOnlineSeat", "flight/orderhandler.ashx", "3" },  };
    /**
     * Same layout as judgeSeatRequests: row 0 for the first leg, row 1 for the second, with names
     * that differ only in letter case so setDataMore can route each reply to its leg.
     */
    private String[][] onlineSeatRequests = { 
    		{ "GetOnlineSeat", "flight/orderhandler.ashx", "3" },
            { "GEtOnlineSeat", "flight/orderhandler.ashx", "3" }, };
    /**
     * Maps each passenger id to the seat number views of every passenger row bound for that id, in
     * the order the rows were built; setDataMore puts first-leg seats in index 0 and second-leg
     * seats in index 1. An id that appears in two rows therefore owns two views.
     */
    private HashMap<String, ArrayList<TextView>> passengerSeatViews = new HashMap<String, ArrayList<TextView>>();
    
    /**
     * Both flags are only ever turned on, inside bindOrderData's passenger loop, from order-level
     * flags and the login state; together they select refundMode and the label of the refund
     * action.
     */
    private boolean canRefund = false;
    private boolean canChangeTicket = false;
    /**
     * Only the first passenger row that shows a changed flight is expanded by default; this field
     * is not reset, so a later bind leaves every row collapsed.
     */
    private boolean firstFlightItem = true;
    

    /**
     * 证件类型编号转换为证件类型名称
     */
    private final String getCertTypeName(String certTypeId, String passegerType) {
        // Type "1" rows look the id up in two parallel resource arrays, so credentialTypeIds[i]
        // and credentialTypeNames[i] must describe the same document; an id with no match gives an
        // empty label.
        if (passegerType.equals("1")) {
            for (int i = 0; i < credentialTypeIds.length; i++) {
                if (certTypeId.equals(credentialTypeIds[i]))
                    return credentialTypeNames[i];
            }
            return "";
        } else {
            // Every other passenger type gets the birth-date label, matching bindOrderData, which
            // puts the birthday instead of a certificate number into child rows.
            return "出生日期";
        }
    }
    /**
     * 去掉小数点及之后的部分
     */
    private final String stripDecimal(String decimal) {
    	// Cuts at the first dot only when it is past position 0, so "128.50" becomes "128" while
    	// ".5" and "128" come back unchanged.
    	if (decimal.indexOf(".")>0) {
			return decimal.substring(0,decimal.indexOf("."));
		}
    	return decimal;
    }

    private void initialize() {
        // All four values come from the launching intent; orderId is required by every request
        // this screen sends.
        orderId = getIntent().getStringExtra("orderId");
        isRealTimeData = getIntent().getStringExtra("isRealTimeData");
        tag = getIntent().getStringExtra("tag");
        isShowOver = getIntent().getBooleanExtra("isShowOver", false);
        // Only the exact string "1" selects the real-time detail endpoints in downloadData; a
        // missing extra leaves the flag false.
        if (isRealTimeData!=null && isRealTimeData.equals("1")) {
            isRealTimeFlag = true;
        }
        // Guests have no member id, so the contact mobile saved in the local order cache stands in
        // for it in the detail and cancel requests.
        if (!isLoggedIn()) {
            localMobile = getLocalLinkMobile(orderId);
        }
    }

    /**
     * 请求该航程是否支持在线选座
     *
     * @param flight
     */
    private void requestJudgeOnlineSeat(FlightObj flight, int pos) {
    	// Only the first two legs are checked, because judgeSeatRequests has two rows and
    	// setDataMore only looks at flight rows 0 and 1.
    	if (pos<2) {
    		JudgeOnlineSeatReqBody judgeOnlineSeatReqBody = new JudgeOnlineSeatReqBody();
    		judgeOnlineSeatReqBody.setOrderId(orderId);
    		judgeOnlineSeatReqBody.setFlightNo(flight.getFlightNo());
    		judgeOnlineSeatReqBody.setOriginAirportCode(flight.getDep());
    		judgeOnlineSeatReqBody.setArriveAirportCode(flight.getArr());
    		// The type token tells the base request code which response body class to build for
    		// this reply.
    		Type type = (new JudgeOnlineSeatTypeToken(this)).getType();
    		getDataNoDialog(judgeSeatRequests[pos], judgeOnlineSeatReqBody,type);
        }
    }
    /**
     * 更新本地订单列表
     */
    @SuppressWarnings({"unchecked","rawtypes"})
	private void updateLocalOrder(boolean cancel){
    	// Reads the order list cached on the device, finds the entry with this order id and
    	// overwrites its number, date, amount, cities and status with the freshly loaded details.
    	ArrayList<NewOrderListObject> myList = new ArrayList<NewOrderListObject>();
    	Object obj =  AppUtils.loadObject("passenger", "orderflightlist.dat");
    	// Nothing is written when the cache is missing, is not a list, or the details have not
    	// loaded yet.
    	if (obj==null || !(obj instanceof ArrayList) || this.orderDetail==null) {
		}else {
			myList = (ArrayList<NewOrderListObject>) obj;
			for (int i = 0; i < myList.size(); i++) {
				NewOrderListObject orderItem = myList.get(i);
				// Stops at the first entry whose id matches; with no match the loop ends and the
				// unchanged list is still written back.
				if (orderItem.getTcOrderId().equals(orderId)) {
					// 根据订单列表中的订单id判断，是同一个就更新信息
					orderItem.setTcOrderSerialId(this.orderDetail.getFlightCnOrder().getTcOrderSerialId());
					orderItem.setCreateDate(this.orderDetail.getFlightCnOrder().getCreateDate());
					orderItem.setCustomerShouldPay(stripDecimal(this.orderDetail.getFinance().getAccount().getAccountShouldGet()));
					String dep=getCityName(this.orderDetail.getFlight().getDep());
					String arr=getCityName(this.orderDetail.getFlight().getArr());
					orderItem.setDepCityName(dep);
					orderItem.setArrCityName(arr);
					// A cancellation sets the fixed cancelled values; otherwise the server's type
					// and label are copied, and the status becomes "2" only when the order can
					// still be paid, so any other case keeps the cached status.
					if (cancel) {
						orderItem.setOrderType("2");
						orderItem.setOrderFlagDesc("已取消");
						orderItem.setOrderStatus("0");
					}else {
						orderItem.setOrderType(this.orderDetail.getFlightCnOrder().getOrderType());
						orderItem.setOrderFlagDesc(this.orderDetail.getFlightCnOrder().getOrderFlagDesc());
						// enablePay 订单是否可以支付，1：可支付
						String enablePay = this.orderDetail.getFlightCnOrder().getEnablePay();
						if(enablePay.equals("1")){
							orderItem.setOrderStatus("2");
						}
					}
					myList.set(i, orderItem);
					break;
				}
			}
			// The whole list is saved again even if only one entry changed; a failed save only
			// shows a toast and the screen carries on.
			boolean savesuccess = AppUtils.saveObject(myList, "passenger", "orderflightlist.dat");
			if(!savesuccess){
				ToastUtil.showToast("更新失败，请重试!",getApplicationContext());
			}
		}
    }
    /**
     * 是否同一航班且同一天
     * @param obj
     * @return
     */
	private boolean isSameFlightDate(FlightInfoObject obj) {
		// Compares a passenger's new flight with the order's main flight by flight number,
		// ignoring case, and by departure day.
		boolean same = false;
		if (orderDetail.getFlight().getFlightNo().equalsIgnoreCase(obj.getFlightNo())) {
			// 航班号相同
			String departureDate = orderDetail.getFlight().getDepDate();
			// formatDateTime yields "yyyy-MM-dd HH:mm", so the text before the first space is the
			// day, which is then compared with the order's depDate.
			String flyOffDate = formatDateTime(obj.getFlyOffDate());
			String flyOffDateDay=flyOffDate.substring(0,flyOffDate.indexOf(" "));
			if (departureDate.equalsIgnoreCase(flyOffDateDay)) {
				same = true;
			}
		}
		return same;
	}

    private void initViews() {
        setActionBarTitle("订单详情");
        rootLayout = (RelativeLayout) findViewById(R.id.rl_mian);
        scrollView = (ScrollView) findViewById(R.id.order_detail_flight_scrollView);
        // The detail layout is inflated separately and added to the scroll view, yet the lookups
        // below that use findViewById on the activity still find its views once it is attached.
        detailView = layoutInflater.inflate(R.layout.order_flight_detail_layout, null);
        passengerContainer = (LinearLayout) detailView.findViewById(R.id.ll_show_passenger);
        scrollView.addView(detailView);
        totalPriceView = (TextView) detailView
                .findViewById(R.id.order_detail_total_price);
        postStateView=(TextView) detailView.findViewById(R.id.order_flight_detail_post_state);
        passengerCountLayout = (RelativeLayout) detailView.findViewById(R.id.rl_passenger_count);
        passengerCountLayout.setOnClickListener(this);
        // Loaded together so getCertTypeName can match an id to a name by the same index.
        credentialTypeIds = getResources().getStringArray(R.array.contactCredentialTypeId);
        credentialTypeNames = getResources().getStringArray(R.array.contactCredentialType);

        // 按钮
        cancelBtn = (Button) findViewById(R.id.order_flight_cancelBtn);
        payBtn = (Button) findViewById(R.id.order_flight_detail_pay);
        cancelBtn.setOnClickListener(this);
        payBtn.setOnClickListener(this);

        // 订单信息
        orderStatusView = (TextView) findViewById(R.id.order_flight_detail_orderstatus);
        orderIdView = (TextView) findViewById(R.id.order_flight_detail_orderId);
        orderDateView = (TextView) findViewById(R.id.order_flight_detail_orderDate);
        passengerCountView=(TextView) findViewById(R.id.order_flight_detail_numberOfPeople);//出行人人数
        priceView = (TextView) findViewById(R.id.order_flight_detail_price);   //点评奖金
        contactView = (TextView) findViewById(R.id.tv_contact_detail);        //订单联系人
        postAddressView=(TextView) findViewById(R.id.order_flight_detail_post_address_content); //地址
        postAddressLayout=(RelativeLayout) findViewById(R.id.rl_post_address_info);  //地址布局

        commentBtn = (Button) findViewById(R.id.order_flight_detail_comment);
        commentBtn.setOnClickListener(this);

        // 退改签
        refundRuleLayout = (RelativeLayout) findViewById(R.id.flight_detail_tuigaiqian);
        arrowImage = (ImageView) findViewById(R.id.iv_arrow);
        refundRuleLayout.setOnClickListener(this);
        arrowImage.setOnClickListener(this);
        refundRuleView = (TextView) findViewById(R.id.tv_tuigaiqian);
        loadingProgress = (ProgressBar) findViewById(R.id.pb_loading);
        
        linkManLayout=(RelativeLayout) findViewById(R.id.rl_post_link_man);
		linkPhoneLayout=(RelativeLayout) findViewById(R.id.rl_post_link_phone);
		linkManView=(TextView) findViewById(R.id.tv_order_detail_link_man);	//联系人显示
		linkPhoneView=(TextView) findViewById(R.id.tv_order_detail_link_phone);	//联系人电话显示
        
        itineraryBtn=(TextView) findViewById(R.id.order_flight_detail_xingchengdan);
        itineraryBtn.setOnClickListener(this);              //添加行程单

        smsBtn=(TextView) findViewById(R.id.order_flight_detail_duanxin);
        smsBtn.setOnClickListener(this);
        
        refundActionView=(TextView) findViewById(R.id.order_flight_detail_tuipiao);
        refundActionView.setOnClickListener(this); //退改签按钮，包含有三个状态：退票、改期、退改期
        
        // One long-press handler is shared by all these text views; the string argument is passed
        // straight to LongPressPopup.
        LongPressPopup popup = new LongPressPopup(this,"3");
        orderStatusView.setOnLongClickListener(popup);
        orderIdView.setOnLongClickListener(popup);
        orderDateView.setOnLongClickListener(popup);
        refundRuleView.setOnLongClickListener(popup);
        passengerCountView.setOnLongClickListener(popup);
        priceView.setOnLongClickListener(popup);
        
        postAddressView.setOnLongClickListener(popup);
        totalPriceView.setOnLongClickListener(popup);
        postStateView.setOnLongClickListener(popup);
        contactView.setOnLongClickListener(popup);
        linkManView.setOnLongClickListener(popup);
        linkPhoneView.setOnLongClickListener(popup);
        
        flightListContainer = (LinearLayout) findViewById(R.id.ll_list);
        popupBg = (LinearLayout) findViewById(R.id.ll_popupbg);
    }

    /**
     * 请求该航程乘客的在线选座信息
     *
     * @param flight
     */
    private void requestOnlineSeat(FlightObj flight, int pos) {
    	// Only legs 0 and 1 are requested, matching the two rows of onlineSeatRequests and the two
    	// seat view slots per passenger.
    	if (pos<2) {
    		GetOnlineSeatReqBody onlineSeatReqBody = new GetOnlineSeatReqBody();
    		onlineSeatReqBody.setOrderId(orderId);
    		onlineSeatReqBody.setOriginAirportCode(flight.getDep());
    		onlineSeatReqBody.setArriveAirportCode(flight.getArr());
    		onlineSeatReqBody.setFlightNo(flight.getFlightNo());
    		// Keying by passenger id sends each id once even when it appears in several rows, and
    		// the last row with that id supplies the name; HashMap iteration order is not defined,
    		// so the request list order may differ from the order's.
    		HashMap<String, Passenger> paxHashMap = new HashMap<String, Passenger>();
    		ArrayList<Passenger> seatsInfoList = new ArrayList<Passenger>();
    		for (PassegerObject pax:orderDetail.getFlightCnOrderPassengerList()) {
    			Passenger p = new Passenger();
    			p.setPassengerId(pax.getPassengerId());
    			p.setPassengerName(pax.getName());
    			paxHashMap.put(p.getPassengerId(), p);
    		}
    		Iterator<Map.Entry<String, Passenger>> iter = paxHashMap.entrySet().iterator();		
    		while (iter.hasNext()) {			
    			Map.Entry<String, Passenger> entry = (Map.Entry<String, Passenger>) iter.next();
    			Passenger value = entry.getValue();
    			seatsInfoList.add(value);
    		}
    		onlineSeatReqBody.setSeatsInfoList(seatsInfoList);
    		Type type = (new GetOnlineSeatTypeToken(this)).getType();
    		getDataNoDialog(onlineSeatRequests[pos], onlineSeatReqBody, type);
        }
    }

    /**
     * Picks the next screen by where this one was opened from: the repeat-order flow goes back to
     * its own screen, or to order writing after a cancellation, while every other caller returns
     * to the order list.
     */
    private void gotoOrderList(boolean isShowOver) {
        Intent intent = new Intent();
        // The tag extra is compared with a fixed string, so a null tag simply takes the order list
        // branch.
        if ("FlightRepeatActivity".equals(tag)) { // 从对话框过来的请求的页面
            if (refunded) { // 取消订单之后，去填写订单
                intent.setClass(this, FlightOrderWriteActivity.class);
            } else {
                intent.setClass(this, FlightRepeatActivity.class);
            }
        } else {
            intent.setClass(this, OrderListFlight.class);
            intent.putExtra("isShowOver", isShowOver);
        }
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target to the front and
        // removes the screens above it instead of stacking a new copy; finish then closes this
        // screen too.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Routes through gotoOrderList so the list opens with the isShowOver value this screen
        // received.
        gotoOrderList(isShowOver);
    }

    /** 是否当前日期 */
    boolean isToday(String dateDescr) {
        // Formats both today and the given text in yyyy-MM-dd, so any time part in the input is
        // ignored; when parsing fails target stays empty and the method returns false.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String curData = format.format(date);
        String target = "";
        try {
            date = format.parse(dateDescr);
            target = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return target.equals(curData);
    }

    /** 根据机场编号查询机场名字 */
    private String getAirportName(String code) {
        // Opens and closes the city database on every call; an unknown code becomes an empty
        // string rather than null.
        FlightCityDatabase database = new FlightCityDatabase(getApplicationContext());
        String name = database.getAirportNameByCode(code);
        database.close();

        return name == null ? "" : name;
    }

    /** 获取航班是否可点评 */
    private void requestCommentCheck() {
        // Guests cannot review, so no check is sent for them and the review button stays in its
        // layout default state.
        if (isLoggedIn()) {
            FlightCommnetCheckReqBody reqBody = new FlightCommnetCheckReqBody();
            reqBody.setOrderId(orderId);
            reqBody.setMemberId(AppConfig.userToken);
            reqBody.setMemberName(AppConfig.memberName);

            Type type = (new FlightCommentCheckTypeToken(this)).getType();
            getDataNoDialog(AppConfig.flightRequests[37], reqBody, type);
        }
    }

    /**
     * 获取城市名称
     *
     * @param airportCode
     *            机场编号
     * @return
     */
    private String getCityName(String airportCode) {
        // Same database pattern as getAirportName: one open and close per lookup, with null mapped
        // to an empty string.
        FlightCityDatabase database = new FlightCityDatabase(getApplicationContext());
        String cityName = database.getCityNameByAirportCode(airportCode);
        database.close();

        return cityName == null ? "" : cityName;
    }


    private void bindOrderData() {
        // Fills every section from orderDetail and starts the per-leg seat requests. Price types
        // "40" to "42" have no reimbursement voucher, so the address row is hidden and the full
        // review bonus is shown. Other types describe the itinerary delivery and may take its fee
        // out of the bonus. Does nothing when orderDetail is null.
        if (orderDetail != null) {
        	/**
        	 * 固定价格的机票没有报销凭证
        	 */
        	if ("40".equals(orderDetail.getFlightCnOrder().getPriceType()) ||
				"41".equals(orderDetail.getFlightCnOrder().getPriceType()) ||
				"42".equals(orderDetail.getFlightCnOrder().getPriceType())) {
				this.postAddressLayout.setVisibility(View.GONE);
				priceView.setText("¥"+stripDecimal(orderDetail.getFinance().getCustCop().getCustShouldGetDpPrize()));
				postStateView.setText("特价机票不提供报销凭证");
			}else {
				// The mail review price is the itinerary delivery fee charged against the review
				// bonus; "0" means nothing is taken off.
				String mailType=orderDetail.getMail().getMailDPPrice();
				// getMailTypeDesc is called in both branches before hasMailAddress is read below,
				// because it is what sets that flag.
				if (!TextUtils.isEmpty(mailType) && "0".equals(mailType)) {
					priceView.setText("¥"+stripDecimal(orderDetail.getFinance().getCustCop().getCustShouldGetDpPrize()));
					postStateView.setText(getMailTypeDesc());
				}else {
					StringBuffer buffer = new StringBuffer();
					buffer.append(getMailTypeDesc()+"-<font size=5 color=#ff8400>¥"
							+mailType+"</font>点评奖金");
					postStateView.setText(Html.fromHtml(buffer.toString()));
					// 点评奖金扣除行程单配送费用
					int allPrice=Integer.parseInt(stripDecimal(orderDetail.getFinance().getCustCop().getCustShouldGetDpPrize()));
					int price=0;
					try {
						price=allPrice-Integer.parseInt(mailType);
					}catch (Exception e) {
					}
					if (price<=0) {
						dpPriceHint="(注：原点评奖金¥"+allPrice+"，因行程单配送费用消耗¥"
								+mailType+"，故您本次点评奖金为¥0)";
						priceView.setText(Html.fromHtml("¥0<font color=#9ea5ac>"+dpPriceHint+"</font>"));
					}else {
						dpPriceHint="(注：原点评奖金¥"+allPrice+"，因行程单配送费用消耗¥"
								+mailType+"，故您本次点评奖金为¥"+price+")";
						priceView.setText(Html.fromHtml("¥"+price+"<font color=#9ea5ac>"+dpPriceHint+"</font>"));
					}
				}
				// Both the address and the contact rows depend on the delivery type; the link man
				// and mobile rows show only for types "1" and "3".
				if (hasMailAddress) {
					if (orderDetail.getMail().getMailType().equals("1") || orderDetail.getMail().getMailType().equals("3")) {
						linkManLayout.setVisibility(View.VISIBLE);
						linkPhoneLayout.setVisibility(View.VISIBLE);
						linkManView.setText(orderDetail.getMail().getLinkMan());
						linkPhoneView.setText(ToastUtil.formatMobile(orderDetail.getMail().getLinkMobile()));
					}else {
						linkManLayout.setVisibility(View.GONE);
						linkPhoneLayout.setVisibility(View.GONE);
					}
					// The four address parts are joined with no separator.
					String mailAddress=orderDetail.getMail().getSendProvince()+orderDetail.getMail().getSendCity()
							+orderDetail.getMail().getSendCounty()+orderDetail.getMail().getSendAddress();
					postAddressView.setText(mailAddress);
				}
			}
            String addMail = orderDetail.getFlightCnOrder().getMailAdd();
            // This checks AppConfig.loggedIn alone, not isLoggedIn, so the member id is not
            // required here.
            if (!TextUtils.isEmpty(addMail) && "1".equals(addMail) && AppConfig.loggedIn) {
            	itineraryBtn.setVisibility(View.VISIBLE);   // 可添加行程单
			}else {
				itineraryBtn.setVisibility(View.GONE);
			}
            // The SMS button shows only when the order carries a message text to send.
            String messgae=orderDetail.getSms();
            if (!TextUtils.isEmpty(messgae)) {
            	smsBtn.setVisibility(View.VISIBLE);
			}else {
				smsBtn.setVisibility(View.GONE);
			}
            // enablePay 是否可以支付：1：可支付，0：不可支付；enableCancel 是否可取消：1：可取消，0：不可取消
            if (orderDetail.getFlightCnOrder().getEnableCancel().equals("0") 
            		&& orderDetail.getFlightCnOrder().getEnablePay().equals("0")) { //不可支付，不可取消
            	// When both flags are "0" only payBtn is hidden here, and cancelBtn keeps whatever
            	// visibility it already had.
            	payBtn.setVisibility(View.GONE);
			}else {
				if (orderDetail.getFlightCnOrder().getEnablePay().equals("1")) {//可支付
					payBtn.setVisibility(View.VISIBLE);
				}else {
					payBtn.setVisibility(View.GONE);
				}
				if (orderDetail.getFlightCnOrder().getEnableCancel().equals("1")) { //可取消
					cancelBtn.setVisibility(View.VISIBLE);
				}else {
					cancelBtn.setVisibility(View.GONE);
				}
			}
            // Runs after the pay and cancel visibility is settled, because the cancel button's
            // margin depends on which of its neighbours are showing.
            adjustCancelButtonLayout();

            // Requires optionsMenu to have been set by onCreateOptionsMenu. Once the item is
            // removed, it stays gone for the rest of this activity's life.
            String online=orderDetail.getFlight().getOnlineSeatSel(); //是否可在线选座 1可以
            if (!TextUtils.isEmpty(online) && "1".equals(online)) {
    	        optionsMenu.findItem(R.id.menu_online_option).setVisible(true);
    		}else {
    			optionsMenu.removeItem(R.id.menu_online_option);
    		}
            orderStatusView.setText(orderDetail.getFlightCnOrder().getOrderFlagDesc());
            orderIdView.setText(orderDetail.getFlightCnOrder().getTcOrderSerialId());
            String date = orderDetail.getFlightCnOrder().getCreateDate();
            // A creation date in yyyy-MM-dd HH:mm:ss form loses its last three characters, the
            // ":ss" seconds; a date with no colon is shown as is.
            if (!TextUtils.isEmpty(date) && date.contains(":")) {
                int len = date.length();
                date = date.substring(0, len - 3);
            }
            orderDateView.setText(date);
            // The count is the number of passenger rows, so a passenger listed once per leg is
            // counted once per leg.
            passengerCountView.setText(orderDetail.getFlightCnOrderPassengerList().size() + "人");  //出行人数量
            contactView.setText(orderDetail.getOrderLink().getLinkMan() + "/" + ToastUtil.formatMobile(orderDetail.getOrderLink().getLinkMobile()));
            // 添加乘客信息模块
            passengerContainer.removeAllViews();
            
            // Round-trip orders (shape type "8" or "9") never show a passenger's changed flight in
            // the row below.
            isRoundTrip = isRoundTripOrder();
            final int passengerSize = orderDetail.getFlightCnOrderPassengerList().size();
            
            for (int p = 0; p <passengerSize; p++) {
                LinearLayout passengerView = (LinearLayout) layoutInflater.inflate(R.layout.item_flight_order_passenger, null);
                
                // One row gets the single-cell background; otherwise the first row uses the top
                // background and the last row the bottom one, and middle rows keep the layout
                // default.
                if (p == 0) {
                    if (passengerSize == 1) {
                        passengerView.setBackgroundResource(R.drawable.selector_cell_dan);
                    } else {
                        passengerView.setBackgroundResource(R.drawable.selector_cell_top);
                    }
                } else if (p != 0 && p == (passengerSize - 1)) {
                    passengerView.setBackgroundResource(R.drawable.selector_cell_bottom);
                }
                PassegerObject passenger = orderDetail.getFlightCnOrderPassengerList().get(p);
                TextView nameView = (TextView) passengerView
                        .findViewById(R.id.flight_passenger_name);
                TextView seatView = (TextView) passengerView.findViewById(R.id.flight_passenger_seatNo); // 座位号
                // Adds this row's seat view to the passenger's list, so the Nth row for an id
                // becomes index N-1; setDataMore relies on that order to tell first-leg from
                // second-leg seats.
                if (!passengerSeatViews.containsKey(passenger.getPassengerId())) {
                	passengerSeatViews.put(passenger.getPassengerId(), new ArrayList<TextView>());
				}
                passengerSeatViews.get(passenger.getPassengerId()).add(seatView);
                
                TextView typeView = (TextView) passengerView
                        .findViewById(R.id.flight_passenger_id_type);
                TextView numberView = (TextView) passengerView
                        .findViewById(R.id.flight_passenger_id_number);
                TextView eTicketNumberView = (TextView) passengerView
                        .findViewById(R.id.flight_passenger_eticket_number); // 电子票号
                TextView eticketState = (TextView) passengerView.findViewById(R.id.flight_passenger_eticket_state); // 电子票号的状态
                TextView insuranceNumber = (TextView) passengerView
                        .findViewById(R.id.flight_passenger_insurance_ticket_number); // 保险号
                TextView insurancePrice = (TextView) passengerView
                        .findViewById(R.id.flight_passenger_insurance_price); // 保险
                TextView ticketStatusDesc = (TextView) passengerView
                        .findViewById(R.id.flight_ticket_status);
                
                LinearLayout flightInfoLayout = (LinearLayout) passengerView.findViewById(R.id.ll_new_flight_info);
                TextView airportInfoView = (TextView) passengerView
                        .findViewById(R.id.tv_new_airport_info);
                TextView flightNoView = (TextView) passengerView
                        .findViewById(R.id.tv_new_flightNo);
                TextView flightFlyDateView = (TextView) passengerView
                        .findViewById(R.id.tv_new_flight_fly_date);
                TextView flightArrDateView = (TextView) passengerView
                        .findViewById(R.id.tv_new_flight_arr_date);
                ImageView arrowView = (ImageView) passengerView
                        .findViewById(R.id.iv_arrow_new);
                FlightInfoObject newFlightInfo = passenger.getFlightInfo();
                // A changed flight is shown only when it differs from the order's main flight by
                // number or day, and only for orders that are not round trips; tapping the row
                // then toggles the extra block and its arrow.
                if (newFlightInfo != null && !isSameFlightDate(newFlightInfo) && !isRoundTrip) {  //可以改签单程
					// 显示改签新行程信息
                	if (firstFlightItem) {
                		arrowView.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow_new_down));
    					flightInfoLayout.setVisibility(View.VISIBLE);
                		firstFlightItem=false;
					}
                	airportInfoView.setText(newFlightInfo.getStartPortName()+"-"+newFlightInfo.getEndPortName());
                	flightNoView.setText("航班号："+newFlightInfo.getFlightNo());
                	flightFlyDateView.setText("起飞时间："+formatDateTime(newFlightInfo.getFlyOffDate()));
                	flightArrDateView.setText("到达时间："+formatDateTime(newFlightInfo.getArriveDate()));	
                	arrowView.setVisibility(View.VISIBLE);
                	passengerView.setClickable(true);
                	passengerView.setOnClickListener(new FlightInfoToggleListener(this,flightInfoLayout,arrowView));
                }else {
                	arrowView.setVisibility(View.GONE);
                	passengerView.setClickable(false);
				}
                
                // Type "1" rows show the certificate number and type "2" rows the birthday; any
                // other type leaves both name and number empty.
                String type = orderDetail.getFlightCnOrderPassengerList().get(p).getPassengerType();
                if (!"".equals(type) && "1".equals(type)) {
                    nameView.setText(passenger.getName() + "(成人)");
                    numberView.setText(orderDetail.getFlightCnOrderPassengerList()
                            .get(p).getCertNo());
                } else if (!"".equals(type) && "2".equals(type)) {
                    nameView.setText(passenger.getName() + "(儿童)");
                    numberView.setText(orderDetail.getFlightCnOrderPassengerList()
                            .get(p).getBirthDay());
                }

                // For adults the label is the certificate type name, and for others it is the
                // birth-date label, matching the number shown above.
                typeView.setText(getCertTypeName(passenger.getCertType(),passenger.getPassengerType()));
                
                // The e-ticket and insurance rows are only switched to visible; rows with no
                // number keep the visibility set in the layout.
                if (passenger.getEticketNum() != null && !passenger.getEticketNum().equals("")) {
                    passengerView.findViewById(R.id.rl_eticket).setVisibility(View.VISIBLE);
                    eTicketNumberView.setText(passenger.getEticketNum());
                }
                if (passenger.getInsuranceNo() != null && !passenger.getInsuranceNo().equals("")) {
                    passengerView.findViewById(R.id.rl_insurance).setVisibility(View.VISIBLE);
                    insuranceNumber.setText(passenger.getInsuranceNo());
                }
                
                ticketStatusDesc.setText(passenger.getTicketFlagDesc());
                
                passengerContainer.addView(passengerView);
                
                // 控制退改签按钮的显示
                String isRefund = orderDetail.getFlightCnOrder().getBounce();
                // These flags depend only on the order and login state, not on the passenger, so
                // every pass gives the same result; with no passengers they keep their earlier
                // values.
                if (!TextUtils.isEmpty(isRefund) && isRefund.trim().equals("1") && isLoggedIn()) {  //是否可以退票 1支持
					canRefund = true;
				}
                String isChangeDate = orderDetail.getFlightCnOrder().getEndorse();
				if (!TextUtils.isEmpty(isChangeDate) && "1".equals(isChangeDate.trim()) && isLoggedIn()) {  //是否可以改期 1支持
					canChangeTicket = true;
				}
			}
            // The action is hidden when neither refund nor date change is allowed, and the mode
            // and label below come from the same two flags.
            if (!canChangeTicket && !canRefund) {
            	refundActionView.setVisibility(View.GONE);
			}else {
				refundActionView.setVisibility(View.VISIBLE);
			}
            // With both allowed, a tap on the action opens RefundPopupWindow, which calls
            // choiceRefundMode with position 0 for refund and 1 for date change.
            if (canRefund  && !canChangeTicket) {   //只能退票
            	refundMode=REFUNDTICKET;
            	refundActionView.setText("申请退票");
            }else if(!canRefund  && canChangeTicket){     //只能改期
            	refundMode=CHANGETICKET;
            	refundActionView.setText("申请改期");
            }else if (canChangeTicket && canRefund) {
            	refundMode=REFUNDANDCHANGETICKET;
            	refundActionView.setText("申请退改期");
			}
            //订单详情底部显示的总金额
            
            String allprice="¥"+stripDecimal(orderDetail.getFinance().getAccount().getAccountShouldGet());
            // The amount drops its decimals; for example "¥128" has length 4, so characters 0 to 3
            // are orange and the server's description after them is grey.
            String allPriceDesc=allprice+orderDetail.getFinance().getAccount().getTotalPriceDesc();
            SpannableStringBuilder allPriceStyle= new SpannableStringBuilder(allPriceDesc);
            //ForegroundColorSpan 为文字前景色
            allPriceStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#ffff8400")), 
            		0, allprice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            allPriceStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9ea5ac")), 
            		allprice.length(), allPriceDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            totalPriceView.setText(allPriceStyle);
            
            passengerContainer.setVisibility(View.VISIBLE);

            // Flight rows are added to flightListContainer in list order, so child 0 is the first
            // leg and child 1 the second, which is what the seat-check handlers in setDataMore
            // look up.
            final int flightCount = orderDetail.getFlightList().size();
            for (int i = 0; i < flightCount; i++) {
                LinearLayout flightView = (LinearLayout) layoutInflater.inflate(
                        R.layout.flight_order_detail_flight_list_item, null);
                final FlightObj flight = orderDetail.getFlightList().get(i);
                // Backgrounds follow the same single, top and bottom scheme as the passenger rows.
                if (i == 0) {
                    if (flightCount == 1) {
                        flightView
                                .setBackgroundResource(R.drawable.selector_cell_dan);
                    } else {
                        flightView
                                .setBackgroundResource(R.drawable.selector_cell_top);
                    }
                } else if ((i == flightCount - 1) && i != 0) {
                    flightView
                            .setBackgroundResource(R.drawable.selector_cell_bottom);
                }

                TextView cityView = (TextView) flightView.findViewById(R.id.tv_city);
                TextView noView = (TextView) flightView.findViewById(R.id.tv_no);
                TextView startTimeView = (TextView) flightView.findViewById(R.id.tv_start_time);
                TextView startView = (TextView) flightView.findViewById(R.id.tv_start);
                TextView endView = (TextView) flightView.findViewById(R.id.tv_end);
                TextView detailView = (TextView) flightView.findViewById(R.id.order_flight_detail_flightDynamicDetail);
                TextView dTerminalView = (TextView) flightView.findViewById(R.id.tv_start_terminal);
                TextView aTerminalView = (TextView) flightView.findViewById(R.id.tv_end_terminal);
                TextView onlineBtn = (TextView) flightView.findViewById(R.id.tv_online_choose_seats);

                noView.setText("航班号：" + flight.getFlightNo()); // 航班号
                startTimeView.setText("起飞日期：" + flight.getDepDate());
                startView.setText(flight.getDepName());
                endView.setText(flight.getArrName());
                dTerminalView.setText(flight.getdTml() + "(" + flight.getDepTime() + ")"); // 出发航站楼
                aTerminalView.setText(flight.getaTml() + "(" + flight.getArrTime() + ")"); // 到达航站楼

                // The flight status link is only shown for flights leaving today, but its listener
                // is set on every row.
                if (isToday(flight.getDepDate())) {
                    detailView.setVisibility(View.VISIBLE);
                } else {
                    detailView.setVisibility(View.GONE);
                }
                detailView.setOnClickListener(new FlightDateClickListener(this, flight));

                // When the leg has a route label it prefixes the city pair, separated by a
                // full-width colon.
                if (!TextUtils.isEmpty(flight.getRouteNoDesc())) {
                    cityView
                            .setText(flight.getRouteNoDesc() + "：" + getCityName(flight.getDep())
                                    + "-" + getCityName(flight.getArr()));
                } else {
                    cityView.setText(getCityName(flight.getDep()) + "-" + getCityName(flight.getArr()));
                }

                // Sends both seat requests for each leg; only legs 0 and 1 actually send anything.
                requestJudgeOnlineSeat(flight, i);
                requestOnlineSeat(flight, i);
                
                flightListContainer.addView(flightView);
            }
        }
    }
    /**
     * Looks up the first cached order with this id and returns its contact mobile; returns "" when
     * the cache is missing, not a list, or has no match.
     */
    private String getLocalLinkMobile(String orderId) {
        Object obj = AppUtils.loadObject("passenger", "orderflightlist.dat");
        if (obj != null && obj instanceof ArrayList) {
            ArrayList<NewOrderListObject> list = (ArrayList<NewOrderListObject>) obj;
            for (int i = 0; i < list.size(); i++) {
                NewOrderListObject order = list.get(i);
                if (order.getTcOrderId().equals(orderId)) {
                    return order.getLinkMobile();
                }
            }
        }
        return "";
    }
    /**
     * 根据支付、取消、点评按钮的显示情况调整取消按钮的布局
     */
    private void adjustCancelButtonLayout() {
        // Width 0 with weight 1 lets the visible buttons share the row equally; only the right
        // margin changes below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.FILL_PARENT);
        params.weight = 1;

        // The margin is 0 when cancel is the only visible button and 10 when pay or review sits
        // beside it; when cancel is hidden the margin stays 0.
        if (cancelBtn.getVisibility() == View.VISIBLE
                && payBtn.getVisibility() == View.GONE
                && commentBtn.getVisibility() == View.GONE) {
            params.rightMargin = 0;
        } else if (cancelBtn.getVisibility() == View.VISIBLE
                && payBtn.getVisibility() == View.VISIBLE) {
            params.rightMargin = 10;
        } else if (cancelBtn.getVisibility() == View.VISIBLE
                && commentBtn.getVisibility() == View.VISIBLE) {
            params.rightMargin = 10;
        }
        cancelBtn.setLayoutParams(params);
    }

    /*
     * 行程单配送方式描述，同时设置是否显示邮寄地址
     */
    private final String getMailTypeDesc() {
    	
        // Maps the delivery type "0" to "6" to its label and, as a side effect, sets
        // hasMailAddress and may hide or fill the address row; an unknown type gives "" and leaves
        // both untouched.
        String result = "";
        String mailType = orderDetail.getMail().getMailType(); //机票行程单
        
        // Type "0" hides the address row here, before bindOrderData reads hasMailAddress.
        if ("0".equals(mailType)) {
        	hasMailAddress = false;
        	postAddressLayout.setVisibility(View.GONE);
            result = "我不需要行程单";
        } else if ("1".equals(mailType)) {
        	hasMailAddress = true;
            result = "平邮";
        } else if ("2".equals(mailType)) {
        	hasMailAddress = true;
            result = "快递";
        } else if ("3".equals(mailType)) {
        	hasMailAddress = true;
            result = "EMS";
        } else if ("4".equals(mailType)) {
        	hasMailAddress = true;
            result = "联合邮寄";
        } else if ("5".equals(mailType)) {
        	hasMailAddress = true;
            result = "快递到付";
        } else if ("6".equals(mailType)) {
        	// Airport printing has no mailing address, so the address row shows the print location
        	// when one is given and is hidden otherwise.
        	hasMailAddress = false;
            result = "机场打印";
            
        	String airPortPrintMailPrice = orderDetail.getMail().getAirPortPrintAddr();
            if (airPortPrintMailPrice != null && airPortPrintMailPrice.length() > 0) {
            	postAddressView.setText(airPortPrintMailPrice);
            } else {
                postAddressLayout.setVisibility(View.GONE);
            }
        }
        return result;
    }

    private String formatDateTime(String dateString) {
        // Turns "yyyy-MM-dd HH:mm:ss" text into "yyyy-MM-dd HH:mm" by dropping the seconds.
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        try {
            // When parsing fails, date keeps the current time, so the result is the present time
            // rather than an error.
            date = oldFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // New format objects are made per call because SimpleDateFormat is not thread-safe.
        return newFormat.format(date);
    }
    private void requestOnlineSeatSelection() {
        GetOnlineSeatSelectionReqBody bodyObj = new GetOnlineSeatSelectionReqBody();
        Type clazz = (new GetOnlineSeatSelectionTypeToken(this)).getType();
        getData(AppConfig.flightRequests[54], bodyObj, clazz);
    }
    private void requestRefundRule() {
        GetTGQOrderReqBody bodyObj = new GetTGQOrderReqBody();
        // Only the first passenger's cabin is sent, so the rule reflects that passenger's fare
        // class.
        bodyObj.setCabinCode(orderDetail.getFlightCnOrderPassengerList().get(0).getCabin()); // 舱位
        bodyObj.setOrderId(orderId);
        Type clazz = (new GetTGQOrderTypeToken(this)).getType();       
        // Sent without a progress dialog; onClick shows the small progress bar instead, and the
        // response or error handler hides it again.
        getDataNoDialog(AppConfig.flightRequests[27], bodyObj, clazz, RequestMode.TYPE_FIRST);
    }
    final void requestFlightDynamic() {
        final String depCode = orderDetail.getFlight().getFlightNo();
        // The flight number of selectedFlight is used when one is set, and otherwise the order's
        // main flight number.
        String no = selectedFlight != null ? selectedFlight.getFlightNo() : depCode;

        GetFlightDynamicReqBody bodyObj = new GetFlightDynamicReqBody();
        bodyObj.setFlightNo(no);
        Type clazz = (new GetFlightDynamicTypeToken(this)).getType();
        // The response is matched in setData, which reads selectedFlight's codes and date, so
        // selectedFlight must be set before this request's reply arrives.
        getData(AppConfig.dynamicRequests[0], bodyObj, clazz, R.string.loading_flight_dynamic_search, RequestMode.TYPE_SECOND);
    }

    private void showCancelDialog() {
    	String shapeType=orderDetail.getFlightCnOrder().getShapeType(); //8、9为往返特价
    	String dialogMessage;
    	// Shape types "8" and "9" warn that cancelling removes both legs, while the pay dialog
    	// below only warns for "9".
    	if (shapeType.equals("8") || shapeType.equals("9")) {
			dialogMessage="您预订的为往返特价机票，会同时取消两程订单";
		}else {
			dialogMessage="确定取消该订单";
		}
    	new MessageDialog2(this,new FlightCancelOrderDialogListener(this), View.VISIBLE,dialogMessage, 
    			"点错了", "确定").showCentered();
    }
    private void showPayDialog(){
    	// Only shape type "9" asks for confirmation before payment; every other order goes
    	// straight to the payment screen.
    	if (orderDetail.getFlightCnOrder().getShapeType().equals("9")) {
			new MessageDialog2(this,
					new FlightConfirmDialogListener(this), View.VISIBLE,
					"您预订的为往返特价机票，需要同时支付两程订单",
					"取消",
					"确定支付").showCentered();
		}else {
			gotoPayment();
		}
    }
    final void gotoPayment() {
        Intent intent = new Intent(this, FlightChoosePaymentActivity.class);
        // Reuses every extra this screen was started with and adds the order id, serial id and
        // origin, so the payment screen receives what was passed in here as well.
        Bundle bundle = getIntent().getExtras();
        bundle.putString("orderId", orderId);
        bundle.putString("orderSerialId", orderDetail.getFlightCnOrder().getTcOrderSerialId());
        bundle.putString("bFrom", "OrderFlightDetail");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** 是否登录 */
    private boolean isLoggedIn() {
        // Both the login flag and a non-empty member token are required; a logged-in flag with an
        // empty token counts as a guest everywhere this is used.
        return AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken);
    }

    /** 滚动到退改签规则处 */
    private void scrollToRefundRule() {
        // Posting defers the scroll until the rule view's new visibility and text have been laid
        // out.
        handler.post(new FlightScrollToBottomTask(this));
    }

    private void gotoRefundPassenger() {
        Intent intent = new Intent(this, FlightRefundPassengerActivity.class);
        // The whole order detail is passed as an extra, so refund and date change screens need no
        // second detail request.
        intent.putExtra("flightOrderDetail", orderDetail);
        intent.putExtra("strOrderId", orderId);
        startActivity(intent);
    }

    private void gotoChangeTicket() {
        Intent intent = new Intent(mContext, FlightChangeTicketActivity.class);
        intent.putExtra("flightOrderDetail", orderDetail);
        intent.putExtra("strOrderId", orderId);
        startActivity(intent);
    }

    private boolean isRoundTripOrder() {
        String shapeType = orderDetail.getFlightCnOrder().getShapeType();
        // Both shape types are treated as round trips here and in showCancelDialog.
        return shapeType.equals("8") || shapeType.equals("9");
    }

    public void cancelOrder() {
        GetCancelFlightOrderReqBody reqBody = new GetCancelFlightOrderReqBody();
        reqBody.setOrderId(orderId);
        // A fixed cancel reason code and the server URL as ref id are sent with every
        // cancellation.
        reqBody.setCancelReason("4");
        reqBody.setRefId(AppConfig.getServerUrl());
        Type type = new FlightStringTypeToken(this).getType();
        // Members cancel with their token and name; guests use a different endpoint with the
        // cached contact mobile. Both replies are handled by the same branch in setData.
        if (isLoggedIn()) {
        	reqBody.setMemberId(AppConfig.userToken);
            reqBody.setMemberName(AppConfig.memberName);
            getData(AppConfig.flightRequests[10], reqBody,type, R.string.loading_flight_cancelorder_hint,RequestMode.TYPE_FIRST);
        } else {
        	reqBody.setLinkMobile(localMobile);
            getData(AppConfig.flightRequests[61], reqBody, type,R.string.loading_flight_cancelorder_hint,RequestMode.TYPE_FIRST);
        }
    }
    /**
     * Values of refundMode, set in bindOrderData and read in onClick.
     */
    private static final int REFUNDTICKET=1;  //申请退票
    private static final int CHANGETICKET=2;  //申请改期
    private static final int REFUNDANDCHANGETICKET=3; //申请退改期
    /**
     * Called with the popup's choice; position 0 opens refund and 1 opens date change, and any
     * other value does nothing.
     */
    public void choiceRefundMode(int position) {
		switch (position) {
		case 0:AppUtils.logEventType0(OrderFlightDetail.this, 3107, null);
			gotoRefundPassenger();
			break;
		case 1:AppUtils.logEventType2(OrderFlightDetail.this, 3189, null);
			gotoChangeTicket();
			break;
		default:break;
		}
	}

    public void dismissPopupbg(){
        ToastUtil.hidePopupBackground(popupBg);
    }
    public void downloadData() {
        final String[] _strArrOfAPI = AppConfig.flightRequests[53];

        GetFlightOrderdetailReqBody bodyObj = new GetFlightOrderdetailReqBody();
        bodyObj.setOrderId(orderId);
        bodyObj.setRequestType("1");
        String[] strArrOfAPI;

        // Members send their token plus fixed change type codes; guests send the cached contact
        // mobile. In both cases isRealTimeFlag picks the endpoint, and setData handles each pair
        // of endpoints in its own branch.
        if (isLoggedIn()) {
            bodyObj.setMemberId(AppConfig.userToken);
            bodyObj.setEndorseType("1");
            bodyObj.setEndorseSubType("23");
            strArrOfAPI = isRealTimeFlag ? AppConfig.flightRequests[53] : AppConfig.flightRequests[17];
        } else {
            bodyObj.setLinkMobile(localMobile);
            strArrOfAPI = isRealTimeFlag ? AppConfig.flightRequests[60] : AppConfig.flightRequests[59];
        }

        Type clazz = (new FlightOrderDetailTypeToken(this)).getType();
        getData(strArrOfAPI, bodyObj, clazz, R.string.loading_flight_orderdetail_hint, RequestMode.TYPE_FIRST);
    }

    @Override
    public void onClick(View v) {
        // Cancel, pay and refund rule all need orderDetail, so a tap before the details load only
        // shows a toast.
        if (v == cancelBtn) {
        	AppUtils.logEventType0(this, 3109, null);
            if (orderDetail == null) {
                showToast("订单详情获取失败，不可操作！", false);
            } else {
                showCancelDialog();
            }
        } else if (v == payBtn) {
        	AppUtils.logEventType0(this, 3110, null); 
            if (orderDetail == null) {
                showToast("订单详情获取失败，不可操作！", false);
            } else {
            	showPayDialog();
            }
        } else if (v == refundRuleLayout || v == arrowImage) { // 退改期
        	AppUtils.logEventType0(this, 3112, null);
            if (orderDetail == null) {
                showToast("订单详情获取失败，不可操作！", false);
            } else {
                // The first expand sends the rule request, shows the rule view and swaps the arrow
                // for a progress bar until the reply arrives. Later taps just toggle the view and
                // scroll to it.
                if (refundRule.equals("") && refundRuleView.getVisibility() == View.GONE) {
                    requestRefundRule();
                    refundRuleView.setVisibility(refundRuleView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    arrowImage.setVisibility(View.GONE);
                    loadingProgress.setVisibility(View.VISIBLE);
                } else {
                    refundRuleView.setVisibility(refundRuleView.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                    scrollToRefundRule();
                }
                // The arrow icon flips on every tap, including the one that sends the request.
                if (refundRuleCollapsed) {
                    arrowImage.setImageResource(R.drawable.icon_arrow_new_down);
                    refundRuleCollapsed = false;
                } else {
                    arrowImage.setImageResource(R.drawable.icon_rightarrow);
                    refundRuleCollapsed = true;
                }
            }
        } else if (v == commentBtn) { // 跳转到点评页面
        	AppUtils.logEventType0(this, 3111, null);
            Intent intent = new Intent(this, FlightCommentsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putSerializable("flightDetail", orderDetail);
            // The review screen gets the bonus deduction hint and fee only when bindOrderData
            // built a hint, which happens only when a delivery fee applies.
            if(!TextUtils.isEmpty(dpPriceHint)){
            	bundle.putString("dPPriceHint", dpPriceHint);
                bundle.putString("mailDPPrice", orderDetail.getMail().getMailDPPrice());
            } 
            intent.putExtras(bundle);

            startActivity(intent);
        } else if (v == itineraryBtn) { // 跳转到行程单服务页面
        	AppUtils.logEventType0(this, 3108, null);
            Intent intent = new Intent(this, FlightAddOrderMailActivity.class);

            intent.putExtra("date", orderDetail.getFlight().getDepDate());
            intent.putExtra("orderId", orderId);
            intent.putExtra("orderSerialid", orderDetail.getFlightCnOrder().getTcOrderSerialId());
            intent.putExtra("dep", orderDetail.getFlight().getDep());
            intent.putExtra("arr", orderDetail.getFlight().getArr());
            intent.putExtra("mailTime", orderDetail.getFlightCnOrder().getMailDate());
            intent.putExtra("airCompanyCode", orderDetail.getFlight().getAirCompany());
            
            startActivity(intent);
        } else if (v == smsBtn) { // 发送短信
        	// Opens the SMS app with the order text prefilled; if no app can handle the intent the
        	// exception is caught and a toast is shown.
        	try {
            	String message=orderDetail.getSms();
        		Intent uri = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
        		uri.putExtra("sms_body", message);
                startActivity(uri);
     		} catch (Exception e) {
     		    ToastUtil.showToast("不支持该功能！", activity);
     		}
		}else if(v.getId() == R.id.order_flight_detail_tuipiao){
			// A single allowed action opens its screen directly; when both are allowed a bottom
			// popup lets the user choose, dimming the background first and only if it is not
			// already showing.
			if (refundMode==REFUNDTICKET) {
				AppUtils.logEventType0(this, 3107, null);
				gotoRefundPassenger();
			}else if (refundMode==CHANGETICKET) {
				AppUtils.logEventType2(this, 3189, null);
				gotoChangeTicket();
			}else if(refundMode==REFUNDANDCHANGETICKET){
				if (refundPopup == null) {
                    refundPopup = new RefundPopupWindow(activity);
                }
                if (!refundPopup.isShowing()) {
                	ToastUtil.showPopupBackground(popupBg);
                	refundPopup.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
			}
		}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_flight_detail);

        // initialize must come first, because initViews reads nothing from the intent while
        // downloadData needs orderId, the real-time flag and the local mobile.
        initialize();
        initViews();
        downloadData();
        requestCommentCheck();
    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        // Kept so bindOrderData can later show or remove the online seat item once the order
        // detail tells whether seat selection is allowed.
        optionsMenu = menu;
        getSupportMenuInflater().inflate(R.menu.action_bar_flight_main, menu);
        // Hidden until bindOrderData sees seat selection is allowed.
        menu.findItem(R.id.menu_online_option).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle bundle = intent.getExtras();
        // A relaunch that carries type "flight" hides the review button; other relaunches leave it
        // unchanged.
        String filterStr = bundle.getString("type");
        if (filterStr != null && "flight".equals(filterStr)) {
            commentBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Asks for the list of third-party seat selection services; the reply in setData opens
            // the one for this order's airline.
            case R.id.menu_online_option:
            	AppUtils.logEventType0(this, 3106, null);
                requestOnlineSeatSelection();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
	@Override
	protected void onResume() {
		super.onResume();
		// On the first resume orderDetail is still null, so nothing is sent; on later resumes only
		// the first leg's seats are refreshed.
		if (this.orderDetail!=null) {
			requestOnlineSeat(this.orderDetail.getFlightList().get(0),0);
		}
	}
    @Override
    public void setData(Object object, String type) {
        super.setData(object, type);
        // Handles replies to every request sent with getData, each matched by its request name:
        // order detail, cancellation, refund rule, flight status, real-time order detail and
        // third-party seat list.
        if (type.equals(AppConfig.flightRequests[17][0]) || type.equals(AppConfig.flightRequests[59][0])) {// 获取订单详情
        	ResponseTObject objectwithobjectdata=(ResponseTObject) object;
        	ResponseHeaderObject headerobject=objectwithobjectdata.getResHeaderObject();
        	headerobject.getMessage();
            this.orderDetail=(GetFlightOrderDetailResBody) objectwithobjectdata.getResBodyTObject();
            // Guests have the cached list entry refreshed before the screen is bound; the
            // real-time branch below does the same two steps in reverse order.
            if (!isLoggedIn() && this.orderDetail!=null) { // 未登录时更新本地订单列表
                updateLocalOrder(false); //更新订单列表
            }
            bindOrderData();
        } else if((type.equals(AppConfig.flightRequests[10][0])) || (type.equals(AppConfig.flightRequests[61][0]))) { // 取消订单
        	ResponseTObject objectwithobjectdata=(ResponseTObject) object;
        	// Only a success code "0" shows the toast, marks the order refunded and leaves the
        	// screen; any other code leaves the screen as it is.
        	if (objectwithobjectdata.getResHeaderObject().getRspType().equals("0")) { //成功
        		Toast.makeText(getApplicationContext(), "取消订单成功", Toast.LENGTH_LONG).show();
                refunded = true;
                if (!isLoggedIn()) { // 未登录时更新本地订单列表
                    updateLocalOrder(true);
                }
                // Passing true opens the order list with isShowOver set, whatever this screen was
                // given.
                gotoOrderList(true);
			}
        } else if(type.equals(AppConfig.flightRequests[27][0])) { // 退改签
            ResponseTObject objectwithobjectdata=(ResponseTObject) object;
            GetTGQOrderResBody body=(GetTGQOrderResBody) objectwithobjectdata.getResBodyTObject();
            // The same rule handling also sits in setDataMore, which additionally hides the
            // progress bar and scrolls to the rule.
            this.refundRule=body.getRefundRule();
            refundRuleView.setText(this.refundRule);
        } else if (AppConfig.dynamicRequests[0][0].equals(type)) { // 获取航班动态
            ResponseTObject objectwithobjectdata=(ResponseTObject) object;
            GetFlightDynamicResBody resBody=(GetFlightDynamicResBody) objectwithobjectdata.getResBodyTObject();
            // A single result is taken as the selected flight; with several, only results whose
            // departure and arrival codes match selectedFlight are used, and each match opens its
            // own detail screen.
            flightDynamicResults =resBody.getAirResultList();

            FlightDynamicAirDataBase result = new FlightDynamicAirDataBase();
            // Only the two airport names are looked up locally; the other fields are copied
            // straight from the result, while the flight number and search date come from
            // selectedFlight.
            if (flightDynamicResults.size() == 1) {
                FlightDynamicAirResult item = flightDynamicResults.get(0);

                result.setFlightNo(selectedFlight.getFlightNo());
                result.setStartAirport(getAirportName(item.getbCode()));
                result.setEndAirport(getAirportName(item.geteCode()));
                result.setFlight_status(item.getZt());
                result.setAirNo(item.getAirNo());
                result.setAir(item.getAir());
                result.setbCity(item.getbCity());
                result.setbCode(item.getbCode());
                result.setHzl(item.getHzl());
                result.seteCity(item.geteCity());
                result.seteCode(item.geteCode());
                result.setJjl(item.getJjl());
                result.setJhqf(item.getJhqf());
                result.setSjqf(item.getSjqf());
                result.setJhdd(item.getJhdd());
                result.setSjdd(item.getSjdd());
                result.setZt(item.getZt());
                result.setSearchDate(selectedFlight.getDepDate());

                Intent intent = new Intent();
                intent.putExtra("flightData", result);
                intent.setClass(this, FlightDynamicDetailActivity.class);
                startActivity(intent);
            } else if (flightDynamicResults.size() > 1) {
                int size = flightDynamicResults.size();
                String selectedDep = selectedFlight.getDep();
                String selectedArr = selectedFlight.getArr();
                for (int i = 0; i < size; i++) {
                    // Matching uses the exact departure and arrival airport codes of the selected
                    // leg.
                    if (flightDynamicResults.get(i).getbCode().equals(selectedDep)
                            && flightDynamicResults.get(i).geteCode().equals(selectedArr)) {
                        FlightDynamicAirResult item = flightDynamicResults.get(i);

                        result.setFlightNo(selectedFlight.getFlightNo());
                        result.setStartAirport(getAirportName(item.getbCode()));
                        result.setEndAirport(getAirportName(item.geteCode()));
                        result.setFlight_status(item.getZt());
                        result.setAirNo(item.getAirNo());
                        result.setAir(item.getAir());
                        result.setbCity(item.getbCity());
                        result.setbCode(item.getbCode());
                        result.setHzl(item.getHzl());
                        result.seteCity(item.geteCity());
                        result.seteCode(item.geteCode());
                        result.setJjl(item.getJjl());
                        result.setJhqf(item.getJhqf());
                        result.setSjqf(item.getSjqf());
                        result.setJhdd(item.getJhdd());
                        result.setSjdd(item.getSjdd());
                        result.setZt(item.getZt());
                        result.setSearchDate(selectedFlight.getDepDate());

                        Intent intent = new Intent();
                        intent.putExtra("flightData", result);
                        intent.setClass(this, FlightDynamicDetailActivity.class);
                        startActivity(intent);
                    }
                }
            }
        } else if (type.equals(AppConfig.flightRequests[53][0]) || type.equals(AppConfig.flightRequests[60][0])) {
            // Handles the real-time detail endpoints; the screen is bound first and the guest
            // cache updated after.
            ResponseTObject objectwithobjectdata=(ResponseTObject) object;
            ResponseHeaderObject headerobject =objectwithobjectdata.getResHeaderObject();
            String responsevalue1=headerobject.getMessage();
            orderDetail= (GetFlightOrderDetailResBody) objectwithobjectdata.getResBodyTObject();
            bindOrderData();
            if (!isLoggedIn() && orderDetail!=null) { // 未登录时更新本地订单列表
                updateLocalOrder(false);
            }
        } else if (type.equals(AppConfig.flightRequests[54][0])) { // 第三方选座
            ResponseTObject responseT=(ResponseTObject) object;
            // This body comes from getResponse().getBody() rather than getResBodyTObject() as in
            // the other branches.
            GetOnlineSeatSelectionResBody body=(GetOnlineSeatSelectionResBody) responseT.getResponse().getBody();
            onlineSeatList=body.getOnlineSeatList();
            String innerAirCompanyCode = "";
            String onlienSeatAirCompanyCode = "";
            innerAirCompanyCode = orderDetail.getFlight().getAirCompany();

            for (int i = 0; i < onlineSeatList.size(); i++) {
                onlienSeatAirCompanyCode = onlineSeatList.get(i).getAirCompanyCode();
                // Opens a web view for every service whose airline code is non-empty and equals
                // the order's; with no match nothing happens and no message is shown.
                if (onlienSeatAirCompanyCode != null && !"".equals(onlienSeatAirCompanyCode)
                        && innerAirCompanyCode != null && !"".equals(innerAirCompanyCode)
                        && onlienSeatAirCompanyCode.equals(innerAirCompanyCode)) {

                    Intent seatIntent = new Intent(this, WebViewActivity.class);

                    seatIntent.putExtra("title", onlineSeatList.get(i).getAirCompany());
                    seatIntent.putExtra("url", onlineSeatList.get(i).getRedirectUrl());
                    startActivity(seatIntent);
                }
            }
        }
    }

    @Override
    public void setDataMore(Object object, String type) {
        super.setDataMore(object, type);
        // Any successful review check reply shows the review button, and the cancel button margin
        // is adjusted for it; an error reply in setErrDataMore hides it.
        if (type.equals(AppConfig.flightRequests[37][0])) { // 点评请求
            ResponseTObject objectwithobjectdata=(ResponseTObject) object;
            commentBtn.setVisibility(View.VISIBLE);
            
            adjustCancelButtonLayout();
        } else if (type.equals(judgeSeatRequests[0][0])) { // 判断第一程是否可在线选座
        	// The first leg's button shows only when the order flag is "3", the shape type is
        	// neither "8" nor "7", and adult or child seat selection is "1".
        	JudgeOnlineSeatResponseBody judgeOnlineSeatResBody=(JudgeOnlineSeatResponseBody) ((ResponseTObject) object).getResBodyTObject();
    		String orderFlag=orderDetail.getFlightCnOrder().getOrderFlag(); // 订单状态
    		if ("3".equals(orderFlag) && !"8".equals(orderDetail.getFlightCnOrder().getShapeType()) && !"7".equals(orderDetail.getFlightCnOrder().getShapeType())	
    				&& ("1".equals(judgeOnlineSeatResBody.getaDTState()) || "1".equals(judgeOnlineSeatResBody.getcHDState()))) {
		        // Flight row 0 holds the first leg; the row may not exist yet if the list is
		        // empty, so it is checked before use.
		        View firstLegRow = flightListContainer.getChildAt(0);
		        if (firstLegRow != null) {
		            TextView onlineButton = (TextView) firstLegRow.findViewById(R.id.tv_online_choose_seats);
		            onlineButton.setVisibility(View.VISIBLE);
		            onlineButton.setOnClickListener(new FlightSeatGuideClickListener(this,judgeOnlineSeatResBody));
		        }
			}
        } else if (type.equals(judgeSeatRequests[1][0])) { // 判断第二程是否可在线选座
        	JudgeOnlineSeatResponseBody judgeOnlineSeatResBody=(JudgeOnlineSeatResponseBody) ((ResponseTObject) object).getResBodyTObject();
    		String orderFlag=orderDetail.getFlightCnOrder().getOrderFlag(); // 订单状态
    		if ("3".equals(orderFlag) && !"8".equals(orderDetail.getFlightCnOrder().getShapeType()) && !"7".equals(orderDetail.getFlightCnOrder().getShapeType())	
    				&& ("1".equals(judgeOnlineSeatResBody.getaDTState()) || "1".equals(judgeOnlineSeatResBody.getcHDState()))) {
		        // Same rules as the first leg, applied to flight row 1 with a different click
		        // listener.
		        View secondLegRow = flightListContainer.getChildAt(1);
		        if (secondLegRow != null) {
		            TextView onlineButton = (TextView) secondLegRow.findViewById(R.id.tv_online_choose_seats);
		            onlineButton.setVisibility(View.VISIBLE);
		            onlineButton.setOnClickListener(new  FlightSeatChooseClickListener(this,judgeOnlineSeatResBody));
		        }
    		}
        } else if (type.equals(AppConfig.flightRequests[27][0])) {
            ResponseTObject objectwithobjectdata=(ResponseTObject) object;
            GetTGQOrderResBody bodyObj=(GetTGQOrderResBody) objectwithobjectdata.getResBodyTObject();
            // Restores the arrow and hides the progress bar that onClick showed, then scrolls so
            // the loaded rule can be seen.
            refundRule=bodyObj.getRefundRule();
            refundRuleView.setText(refundRule);
            loadingProgress.setVisibility(View.GONE);
            arrowImage.setVisibility(View.VISIBLE);
            scrollToRefundRule();
        } else if (type.equals(onlineSeatRequests[0][0])) {
        	// First-leg seat results go into slot 0 of each passenger's view list; state "1" shows
        	// the seat number and any other state hides the view.
        	GetOnlineSeatResponseBody onlineSeatResBody=(GetOnlineSeatResponseBody) ((ResponseTObject) object).getResBodyTObject();
        	ArrayList<SeatPassenger> seatList = onlineSeatResBody.getSeatsInfoList(); 
        	for (SeatPassenger seatPassenger : seatList) {
				if ("1".equals(seatPassenger.getState())) {
					// Looks the view up by passenger id with no null check, so each id in the
					// reply must have been bound as a passenger row.
					TextView seatTextView = passengerSeatViews.get(seatPassenger.getPassengerId()).get(0);
					seatTextView.setVisibility(View.VISIBLE);
					seatTextView.setText("座位号:"+seatPassenger.getSeatNo());
				}else {
					TextView seatTextView = passengerSeatViews.get(seatPassenger.getPassengerId()).get(0);
					seatTextView.setVisibility(View.GONE);
				}
			}
        } else if (type.equals(onlineSeatRequests[1][0])) {
        	GetOnlineSeatResponseBody onlineSeatResBody=(GetOnlineSeatResponseBody) ((ResponseTObject) object).getResBodyTObject();
        	ArrayList<SeatPassenger> seatList = onlineSeatResBody.getSeatsInfoList(); 
        	for (SeatPassenger seatPassenger : seatList) {
				if ("1".equals(seatPassenger.getState())) {
					// Second-leg results use slot 1 and are skipped for passengers with only one
					// row.
					ArrayList<TextView> textviews = passengerSeatViews.get(seatPassenger.getPassengerId());
					if (textviews.size() > 1) {
						TextView seatTextView = textviews.get(1);
						seatTextView.setVisibility(View.VISIBLE);
						seatTextView.setText("座位号:"+seatPassenger.getSeatNo());
					}
					
				}else {
					ArrayList<TextView> textviews = passengerSeatViews.get(seatPassenger.getPassengerId());
					if (textviews.size() > 1) {
						TextView seatTextView = textviews.get(1);
						seatTextView.setVisibility(View.GONE);
					}
				}
			}
        }
    }

    @Override
    public void setErrData(ResponseHeaderObject responseHeader, String type) {
        super.setErrData(responseHeader, type);
        // An order detail failure changes nothing on screen; the base class reply handling is all
        // that runs.
        if (type.equals(AppConfig.flightRequests[17][0]) || type.equals(AppConfig.flightRequests[59][0])) {
            // 获取订单详情失败时不做处理
        } else if (AppConfig.dynamicRequests[0][0].equals(type)) {
            ToastUtil.showToast("获取航班动态失败，请稍后再试",this);
        } else if ((type.equals(AppConfig.flightRequests[10][0])) || (type.equals(AppConfig.flightRequests[61][0]))) {
            ToastUtil.showToast("取消订单失败，请稍后再试",this);
        } else if ((type.equals(AppConfig.flightRequests[53][0]))||(type.equals(AppConfig.flightRequests[60][0]))) { // 获取订单详情最新接口
            // Sets the real-time flag again from the intent value after a real-time detail
            // failure.
            if (isRealTimeData != null && isRealTimeData.equals("1")) {
                isRealTimeFlag = true;
            }
        }
    }

    @Override
    public void setErrDataMore(ResponseHeaderObject responseHeader, String type) {
        super.setErrDataMore(responseHeader, type);
        // A failed review check hides the review button and moves the cancel button back into its
        // single-button layout.
        if (type.equals(AppConfig.flightRequests[37][0])) {
        	commentBtn.setVisibility(View.GONE);
            adjustCancelButtonLayout();
        } else if (type.equals(AppConfig.flightRequests[27][0])) {
        	 // Clears the loading state that the refund rule tap showed so the header can be
        	 // tapped again.
        	 loadingProgress.setVisibility(View.GONE);
             arrowImage.setVisibility(View.VISIBLE);
        }
    }
}
