/*
 * Shows one flight order's details. On create it reads the order id and a real-time flag from the
 * intent, finds the views, and requests the order from one of four flight API entries chosen by
 * login state and that flag. The base class passes the response to setData, which stores it in
 * orderDetail and binds it to the views with bindOrderDetail. For users who are not logged in,
 * setData also rewrites the matching entry in a locally saved order list. The hasMail flag, set
 * while the mail text is built, decides whether the mail contact and address rows are filled.
 */
package com.qualerel.train.common;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualerel.database.FlightCityDatabase;
import com.qualerel.entity.Flight.FlightObj;
import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.Flight.PassegerObject;
import com.qualerel.entity.ReqBodyFlight.GetFlightOrderdetailReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderFlightDetailDisPlayActivity extends MyBaseActivity {
	/**
	 * True only when the intent extra isRealTimeData equals "1"; downloadData uses it to pick the
	 * real-time endpoints.
	 */
	private boolean isRealTimeData =false;
	private String isRealTimeFlag;
	/**
	 * contactMobile is filled only for users who are not logged in, from the cached order list,
	 * and is sent as the link mobile in place of a member token.
	 */
	private String orderId, contactMobile;
	/**
	 * Holds the note appended in grey to the bonus price when a mail fee is deducted from it.
	 */
	private String priceNote;
	private ScrollView scrollView;
	private View contentView;
	private LinearLayout llPassenger;
	private LinearLayout llRefund, llFlightList;
	private TextView tvTotalPrice, tvPostState, tvOrderStatus, tvOrderId, tvOrderDate,
			tvPeopleCount, tvPrice, tvContact, tvPostAddress;
	private TextView tvLinkMan, tvLinkPhone;
	private Button payButton;
	/**
	 * Parallel arrays loaded from resources: the name at index i labels the credential id at the
	 * same index.
	 */
	private String[] credentialTypeIds, credentialTypeNames;
	private GetFlightOrderDetailResBody orderDetail;
	private RelativeLayout rlPostAddressInfo, rlPostLinkMan, rlPostLinkPhone;
	/**
	 * Set by getMailTypeText, so it only reflects the current order after that method has run; it
	 * gates filling the mail contact and address rows.
	 */
	private boolean hasMail=false;

	/**
	 * Cuts a decimal string at its first dot, e.g. "12.50" gives "12". A dot at index 0 is not
	 * cut, so ".5" stays ".5", and a string without a dot is returned as is.
	 */
	private final String getIntegerPart(String str) {
		if (str.indexOf(".")>0) {
			return str.substring(0, str.indexOf("."));
		}

		return str;
	}

	/**
	 * For adults (type "1") returns the credential name whose id matches CertType, or an empty
	 * string if none matches. Every other passenger type gets the fixed birth date label, matching
	 * the birthday shown for children in place of a certificate number.
	 */
	private final String getCertTypeName(String CertType, String passegerType) {
		if (passegerType.equals("1")) {
			for (int i = 0; i < credentialTypeIds.length; i++) {
				if (CertType.equals(credentialTypeIds[i])) {
					return credentialTypeNames[i];
				}
			}
		} else {
			return "出生日期";
		}

		return "";
	}

	/**
	 * Must run before downloadData, which reads orderId, isRealTimeData and contactMobile.
	 */
	private void initialize() {
		orderId = getIntent().getStringExtra("orderId");
		isRealTimeFlag = getIntent().getStringExtra("isRealTimeData");
		if(isRealTimeFlag != null){
			if(isRealTimeFlag.equals("1")){
				isRealTimeData =true;
			}
		}
		// Guests have no member token, so the order is looked up by the mobile number saved with
		// it; this is an empty string if the cached list lacks the order.
		if (!isLoggedIn()) {
			contactMobile = getLinkMobileByOrderId(orderId);
		}
	}

	/**
	 * Copies serial id, creation date, amount due, city names and status from orderDetail into the
	 * cached order whose id equals orderId, then writes the whole list back. Both callers in this
	 * class pass false, so the status comes from the server; true forces type "2" with the
	 * cancelled label. Nothing happens if the file is missing, holds another type, or orderDetail
	 * is null.
	 */
	private void updateOrderInCache(boolean isCancel) {
		List<NewOrderListObject> list = new ArrayList<NewOrderListObject>();
		Object obj = AppUtils.loadObject("passenger", "orderflightlist.dat");
		if (obj == null) {
			return;
		}
		if (obj instanceof ArrayList && orderDetail != null) {
			list = (List<NewOrderListObject>) obj;
			NewOrderListObject orderListObj = null;
			for (int i = 0; i < list.size(); i++) {
				orderListObj = list.get(i);
				String tcOrderId = orderListObj.getTcOrderId();
				if (tcOrderId.equals(orderId)) {
					orderListObj.setTcOrderSerialId(orderDetail.getFlightCnOrder().getTcOrderSerialId());
					orderListObj.setCreateDate(orderDetail.getFlightCnOrder().getCreateDate());
					// Only the integer part of the amount is kept, e.g. "580.00" becomes "580".
					orderListObj.setCustomerShouldPay(getIntegerPart(orderDetail.getFinance().getAccount()
							.getAccountShouldGet()));

					String depCityName = getCityName(orderDetail.getFlight().getDep());
					String arrCityName = getCityName(orderDetail.getFlight().getArr());
					orderListObj.setDepCityName(depCityName);
					orderListObj.setArrCityName(arrCityName);

					if (isCancel) {
						orderListObj.setOrderType("2");
						orderListObj.setOrderFlagDesc("已取消");
					} else {
						orderListObj.setOrderType(orderDetail.getFlightCnOrder().getOrderType());
						orderListObj.setOrderFlagDesc(orderDetail.getFlightCnOrder().getOrderFlagDesc());
					}

					list.set(i, orderListObj);
					break;
				}
			}
			// The save runs whether or not an entry matched; a false result is reported with a
			// toast asking the user to retry.
			boolean result = AppUtils.saveObject(list, "passenger", "orderflightlist.dat");
			if (!result) {
				ToastUtil.showToast("更新失败，请重试!", getApplicationContext());
			}
		}
	}

	/**
	 * Opens a new FlightCityDatabase for each lookup and closes it before returning; an unknown
	 * airport code yields an empty string rather than null.
	 */
	private String getCityName(String airportShortName) {
		FlightCityDatabase helper = new FlightCityDatabase(getApplicationContext());
		String startCityName = helper.getCityNameByAirportCode(airportShortName);
		helper.close();
		return startCityName == null ? "" : startCityName;
	}

	private void initViews() {
		setActionBarTitle("订单详情");
		scrollView = (ScrollView) findViewById(R.id.order_detail_flight_scrollView);
		// The detail layout is inflated separately and added to the scroll view; once it is added,
		// the activity-level findViewById calls below can also reach views inside it.
		contentView = layoutInflater.inflate(R.layout.order_flight_detail_layout, null);
		llPassenger = (LinearLayout) contentView.findViewById(R.id.ll_show_passenger);
		scrollView.addView(contentView);
		tvTotalPrice = (TextView) findViewById(R.id.order_detail_total_price);// 总价
		tvPostState = (TextView) findViewById(R.id.order_flight_detail_post_state);// 行程单状态
		payButton = (Button) findViewById(R.id.order_flight_detail_pay);// 支付按钮
		// The pay button and the refund section are hidden here, and this class never makes them
		// visible again.
		payButton.setVisibility(View.GONE);
		llRefund = (LinearLayout) findViewById(R.id.ll_flight_detail_tuigaiqian);// 退改签
		llRefund.setVisibility(View.GONE);
		credentialTypeIds = getResources().getStringArray(R.array.contactCredentialTypeId);
		credentialTypeNames = getResources().getStringArray(R.array.contactCredentialType);
		tvOrderStatus = (TextView) findViewById(R.id.order_flight_detail_orderstatus);
		tvOrderId = (TextView) findViewById(R.id.order_flight_detail_orderId);
		tvOrderDate = (TextView) findViewById(R.id.order_flight_detail_orderDate);
		tvPeopleCount = (TextView) findViewById(R.id.order_flight_detail_numberOfPeople);
		tvPrice = (TextView) findViewById(R.id.order_flight_detail_price);
		tvContact = (TextView) findViewById(R.id.tv_contact_detail);
		tvPostAddress = (TextView) findViewById(R.id.order_flight_detail_post_address_content);
		rlPostAddressInfo = (RelativeLayout) findViewById(R.id.rl_post_address_info);
		rlPostLinkMan = (RelativeLayout) findViewById(R.id.rl_post_link_man);
		rlPostLinkPhone = (RelativeLayout) findViewById(R.id.rl_post_link_phone);
		tvLinkMan = (TextView) findViewById(R.id.tv_order_detail_link_man);
		tvLinkPhone = (TextView) findViewById(R.id.tv_order_detail_link_phone);
		llFlightList = (LinearLayout) findViewById(R.id.ll_list);
	}

	/**
	 * Fills every view from orderDetail and does nothing when it is null. Price types 40, 41 and
	 * 42 get no itinerary, so the address row is hidden and the full bonus is shown. Other types
	 * show the mail method and subtract any mail fee from the bonus. After that come the order
	 * fields, one row per passenger, the coloured total and one row per flight.
	 */
	private void bindOrderDetail() {
		if (orderDetail == null) {
			return;
		}

		if ("40".equals(orderDetail.getFlightCnOrder().getPriceType())
				|| "41".equals(orderDetail.getFlightCnOrder().getPriceType())
				|| "42".equals(orderDetail.getFlightCnOrder().getPriceType())) {
			rlPostAddressInfo.setVisibility(View.GONE);
			tvPrice.setText("¥" + getIntegerPart(orderDetail.getFinance().getCustCop().getCustShouldGetDpPrize()));
			tvPostState.setText("特价机票不提供行程单");
		} else {
			String price = orderDetail.getMail().getMailDPPrice();
			// An empty mail price or "0" means delivery costs nothing, so the bonus is shown whole. Any
			// other value goes to the else branch, where its integer part is parsed.
			if (TextUtils.isEmpty(price) || "0".equals(price)) {
				tvPrice.setText("¥"
						+ getIntegerPart(orderDetail.getFinance().getCustCop().getCustShouldGetDpPrize()));
				tvPostState.setText(getMailTypeText());
			} else {
				// The mail text is built here by calling getMailTypeText a second time, with the
				// same side effects on hasMail and the address row.
				StringBuffer sb = new StringBuffer();
				sb.append(getMailTypeText() + "-<font size=5 color=#ff8400>¥" + price
						+ "</font>点评奖金");
				tvPostState.setText(Html.fromHtml(sb.toString()));

				int mKickBackPrice = Integer.parseInt(getIntegerPart(orderDetail.getFinance().getCustCop()
						.getCustShouldGetDpPrize()));
				int interMailPrice = Integer.parseInt(getIntegerPart(price));

				// Worked case: a bonus of "30.00" and a mail price of "10" give 30 - 10 = 20,
				// shown as ¥20 with a grey note. A mail price of "40" gives -10, which falls into
				// the first branch and is shown as ¥0.
				int realMailPrice = mKickBackPrice - interMailPrice;
				if (realMailPrice <= 0) {
					priceNote = "(注：原点评奖金¥" + mKickBackPrice + "，因行程单配送费用消耗¥" + price
							+ "，故您本次点评奖金为¥0)";
					tvPrice.setText(Html.fromHtml("¥0" + "<font color=#9ea5ac>" + priceNote + "</font>"));
				} else {
					priceNote = "(注：原点评奖金¥" + mKickBackPrice + "，因行程单配送费用消耗¥" + price
							+ "，故您本次点评奖金为¥" + realMailPrice + ")";
					tvPrice.setText(Html.fromHtml("¥" + realMailPrice + "<font color=#9ea5ac>" + priceNote
							+ "</font>"));
				}
			}

			// hasMail was just set by getMailTypeText above; types 0 and 6 leave it false, so
			// those orders skip the contact and address rows.
			if(hasMail){
				// Only mail types 1 and 3 show the mail contact person and phone; the phone is
				// masked before display.
				if (orderDetail.getMail().getMailType().equals("1")||orderDetail.getMail().getMailType().equals("3")) {
					rlPostLinkMan.setVisibility(View.VISIBLE);
					rlPostLinkPhone.setVisibility(View.VISIBLE);
					tvLinkMan.setText(orderDetail.getMail().getLinkMan());
	
					String phone = ToastUtil.maskMobile(orderDetail.getMail().getLinkMobile());
					tvLinkPhone.setText(phone);
				} else {
					rlPostLinkMan.setVisibility(View.GONE);
					rlPostLinkPhone.setVisibility(View.GONE);
				}
				// The address is a plain concatenation of province, city, county and street, with
				// no separators.
				String postAddress = orderDetail.getMail().getSendProvince() + orderDetail.getMail().getSendCity()
						+ orderDetail.getMail().getSendCounty() + orderDetail.getMail().getSendAddress();
				tvPostAddress.setText(postAddress);
			}
		}

		tvOrderStatus.setText(orderDetail.getFlightCnOrder().getOrderFlagDesc());
		tvOrderId.setText(orderDetail.getFlightCnOrder().getTcOrderSerialId());
		String createDate = orderDetail.getFlightCnOrder().getCreateDate();
		// Drops the last three characters when the date contains a colon, e.g. "10:20:30" becomes
		// "10:20".
		if (!TextUtils.isEmpty(createDate) && createDate.contains(":")) {
			createDate = createDate.substring(0, createDate.length() - 3);
		}

		tvOrderDate.setText(createDate);
		tvPeopleCount.setText(orderDetail.getFlightCnOrderPassengerList().size() + "人");// 乘机人数
		tvContact.setText(orderDetail.getOrderLink().getLinkMan() + "/" + ToastUtil.maskMobile(orderDetail.getOrderLink().getLinkMobile()));

		// 填写旅客信息
		llPassenger.removeAllViews();
		// Passenger rows are rebuilt from scratch each time the order is bound, because
		// llPassenger is cleared just before.
		int size = orderDetail.getFlightCnOrderPassengerList().size();
		for (int i = 0; i < size; i++) {
			LinearLayout llReturn = (LinearLayout) layoutInflater
					.inflate(R.layout.item_flight_order_passenger, null);
			// A single row uses the standalone cell background. With several rows the first gets
			// the top background, the last gets the bottom one, and middle rows keep the layout's
			// own.
			if (i == 0) {
				if (size == 1) {
					llReturn.setBackgroundResource(R.drawable.selector_cell_dan);
				} else {
					llReturn.setBackgroundResource(R.drawable.selector_cell_top);
				}
			} else if (i != 0 && i == size - 1) {
				llReturn.setBackgroundResource(R.drawable.selector_cell_bottom);
			}
			PassegerObject passenger = (PassegerObject) orderDetail.getFlightCnOrderPassengerList().get(i);
			final TextView tvPassengerName = (TextView) llReturn.findViewById(R.id.flight_passenger_name);
			final TextView tvIdType = (TextView) llReturn.findViewById(R.id.flight_passenger_id_type);
			final TextView tvIdNumber = (TextView) llReturn.findViewById(R.id.flight_passenger_id_number);
			final TextView tvETicketNumber = (TextView) llReturn
					.findViewById(R.id.flight_passenger_eticket_number);
			final TextView querenhao = (TextView) llReturn
					.findViewById(R.id.flight_passenger_eticket_state);
			TextView tvInsureNumber = (TextView) llReturn
					.findViewById(R.id.flight_passenger_insurance_ticket_number);
			TextView insurancePrice = (TextView) llReturn.findViewById(R.id.flight_passenger_insurance_price);
			TextView tvTicketState = (TextView) llReturn.findViewById(R.id.flight_ticket_status);

			String ageType = ((PassegerObject) orderDetail.getFlightCnOrderPassengerList().get(i)).getPassengerType();

			// Type "1" is shown as an adult with the certificate number, and type "2" as a child
			// with the birthday; any other type leaves the name and number unset.
			if (!"".equals(ageType) && "1".equals(ageType)) {
				tvPassengerName.setText(passenger.getName() + "(成人)");
				tvIdNumber.setText(((PassegerObject) orderDetail.getFlightCnOrderPassengerList().get(i)).getCertNo());
			} else if (!"".equals(ageType) && "2".equals(ageType)) {
				tvPassengerName.setText(passenger.getName() + "(儿童)");
				tvIdNumber.setText(((PassegerObject) orderDetail.getFlightCnOrderPassengerList().get(i)).getBirthDay());
			}

			tvIdType.setText(getCertTypeName(passenger.getCertType(), (passenger.getPassengerType())) + "："); // 证件类型
			// The e-ticket row and the insurance row become visible only when their numbers are
			// non-null and non-empty.
			if (passenger.getEticketNum() != null && !passenger.getEticketNum().equals("")) {
				llReturn.findViewById(R.id.rl_eticket).setVisibility(View.VISIBLE);
				tvETicketNumber.setText(passenger.getEticketNum());
			}

			if (passenger.getInsuranceNo() != null && !passenger.getInsuranceNo().equals("")) {
				llReturn.findViewById(R.id.rl_insurance).setVisibility(View.VISIBLE);
				tvInsureNumber.setText(passenger.getInsuranceNo());
			}

			tvTicketState.setText(passenger.getTicketFlagDesc());
			llPassenger.addView(llReturn);
		}

		// The total reads as the integer amount due followed by the price description. The spans
		// split at the amount's length, so the amount is orange and the description grey.
		String ticketPriceStr = "¥"
				+ getIntegerPart(orderDetail.getFinance().getAccount().getAccountShouldGet());
		String totalPriceStr = ticketPriceStr + orderDetail.getFinance().getAccount().getTotalPriceDesc();

		SpannableStringBuilder stylePrice = new SpannableStringBuilder(totalPriceStr);
		stylePrice.setSpan(new ForegroundColorSpan(Color.parseColor("#ffff8400")), 0, ticketPriceStr.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		stylePrice.setSpan(
				new ForegroundColorSpan(Color.parseColor("#ff9ea5ac")),
				ticketPriceStr.length(),
				totalPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		tvTotalPrice.setText(stylePrice);
		llPassenger.setVisibility(View.VISIBLE);

		// With more than one flight, each row's city pair is prefixed by that flight's route
		// description.
		boolean isRoundTiketDesc = orderDetail.getFlightList().size() > 1 ? true : false;

		int size2 = orderDetail.getFlightList().size();
		for (int i = 0; i < size2; i++) {
			LinearLayout flightItem = (LinearLayout) layoutInflater.inflate(
					R.layout.flight_order_detail_flight_list_item, null);
			FlightObj flight = (FlightObj) orderDetail.getFlightList().get(i);

			// Uses the same single, top and bottom background scheme as the passenger rows.
			if (i == 0) {
				if (size2 == 1) {
					flightItem.setBackgroundResource(R.drawable.selector_cell_dan);
				} else {
					flightItem.setBackgroundResource(R.drawable.selector_cell_top);
				}
			} else if (i != 0 && i == size2 - 1) {
				flightItem.setBackgroundResource(R.drawable.selector_cell_bottom);
			}

			TextView tvFlightCity = (TextView) flightItem.findViewById(R.id.tv_city);
			TextView tvFlightNumber = (TextView) flightItem.findViewById(R.id.tv_no);
			TextView tvFlightStartTime = (TextView) flightItem.findViewById(R.id.tv_start_time);
			TextView tvFlightStart = (TextView) flightItem.findViewById(R.id.tv_start);
			TextView tvFlightStop = (TextView) flightItem.findViewById(R.id.tv_end);// 终点
			TextView tvFlightStartTerminal = (TextView) flightItem.findViewById(R.id.tv_start_terminal);// 起飞航站楼
			TextView tvFlightStopTerminal = (TextView) flightItem.findViewById(R.id.tv_end_terminal);// 终点航站楼

			tvFlightNumber.setText("航班号：" + flight.getFlightNo());
			tvFlightStartTime.setText("起飞日期：" + flight.getDepDate());
			// Each flight row opens the database four separate times: twice for airport names and
			// twice for city names.
			tvFlightStart.setText(getStationName(flight.getDep())); // 起站
			tvFlightStop.setText(getStationName(flight.getArr()));
			tvFlightStartTerminal.setText(flight.getdTml() + "(" + flight.getDepTime() + ")");
			tvFlightStopTerminal.setText(flight.getaTml() + "(" + flight.getArrTime() + ")");
			if (isRoundTiketDesc) {
				tvFlightCity.setText(flight.getRouteNoDesc() + "："
						+ getCityName(flight.getDep()) + "-" + getCityName(flight.getArr()));
			} else {
				tvFlightCity.setText(getCityName(flight.getDep()) + "-" + getCityName(flight.getArr()));
			}
			llFlightList.addView(flightItem);
		}

	}

	/**
	 * Like getCityName, opens and closes its own database for a single lookup and turns a null
	 * name into an empty string.
	 */
	private String getStationName(String stationShortName) {
		FlightCityDatabase mFlightStationDatabase = new FlightCityDatabase(getApplicationContext());
		String startCityName = mFlightStationDatabase.getAirportNameByCode(stationShortName);
		mFlightStationDatabase.close();
		return startCityName == null ? "" : startCityName;
	}

	/**
	 * Maps the mail type code to its label. As side effects it sets hasMail, and it may hide the
	 * address row or, for type 6, fill it with the airport print address. An unrecognised type
	 * returns an empty string and leaves hasMail and the rows unchanged. Callers must set
	 * orderDetail first.
	 */
	private final String getMailTypeText() {
		String result = "";
		// 0—不需要 1—平邮 2—快递
		if (orderDetail.getMail().getMailType().equals("0")) {
			hasMail=false;
			rlPostAddressInfo.setVisibility(View.GONE);
			result = "我不需要行程单";
		} else if (orderDetail.getMail().getMailType().equals("1")) {
			hasMail=true;
			result = "平邮";
		} else if (orderDetail.getMail().getMailType().equals("2")) {
			hasMail=true;
			result = "快递";
		}else if(orderDetail.getMail().getMailType().equals("3")){
			hasMail=true;
			result="EMS";
		}else if(orderDetail.getMail().getMailType().equals("4")){
			hasMail=true;
			result="联合邮寄";
		}else if(orderDetail.getMail().getMailType().equals("5")){
			hasMail=true;
			result="快递到付";
		}else if(orderDetail.getMail().getMailType().equals("6")){
			hasMail=false;
			result="机场打印";
			String aPAddr = orderDetail.getMail().getAirPortPrintAddr();
			if(aPAddr != null && aPAddr.length()>0){
				tvPostAddress.setText(aPAddr);
			}else{
				rlPostAddressInfo.setVisibility(View.GONE);
			}
		}

		return result;
	}

	/**
	 * Returns the link mobile of the cached order whose id equals TcOrderId. It returns an empty
	 * string when the file is missing, does not hold an ArrayList, or has no match.
	 */
	private String getLinkMobileByOrderId(String TcOrderId) {
		Object obj = AppUtils.loadObject("passenger", "orderflightlist.dat");
		if (obj == null) {
			return "";
		}

		if (obj instanceof ArrayList) {
			List<NewOrderListObject> list = (List<NewOrderListObject>) obj;
			for (int i = 0; i < list.size(); i++) {
				NewOrderListObject orderListObj = list.get(i);
				if (orderListObj.getTcOrderId().equals(TcOrderId)) {
					return orderListObj.getLinkMobile();
				}
			}
		}

		return "";
	}

	/**
	 * A user counts as logged in when the global flag is set and a non-empty user token exists.
	 */
	private boolean isLoggedIn() {
		return AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken);
	}

	/**
	 * Logged-in users get entry 53 for real-time data or 17 otherwise, and send their token as
	 * member id. Guests get 60 or 59 and send contactMobile. The initial url is always replaced by
	 * one of these branches. The response is parsed with the type from
	 * FlightOrderDetailDisplayTypeToken and delivered to setData.
	 */
	public void downloadData() {
		String[] url = AppConfig.flightApiTable[53];
		GetFlightOrderdetailReqBody reqBody = new GetFlightOrderdetailReqBody();
		reqBody.setOrderId(orderId);
		reqBody.setRequestType("1");
		if (isLoggedIn()) {
			reqBody.setMemberId(AppConfig.userToken);
			reqBody.setEndorseType("1");
			reqBody.setEndorseSubType("23");
			if(isRealTimeData){
				url = AppConfig.flightApiTable[53];
			}else{
				url = AppConfig.flightApiTable[17];
			}
		} else {
			reqBody.setLinkMobile(contactMobile);
			if(isRealTimeData){
				url = AppConfig.flightApiTable[60];
			}else{
				url = AppConfig.flightApiTable[59];
			}
		}
		getData(url, reqBody,  new FlightOrderDetailDisplayTypeToken(this)
				.getType(), R.string.loading_flight_orderdetail_hint, RequestMode.DEFAULT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: initialize supplies the request fields, and initViews must find the
		// views before a response can be bound.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_flight_detail);
		initialize();// 初始化数据
		initViews();
		downloadData();// 下载数据
	}

	@Override
	public void setData(Object obj, String marked) {
		super.setData(obj, marked);
		if (marked.equals(AppConfig.flightApiTable[17][0])
				|| marked.equals(AppConfig.flightApiTable[59][0])) {
			ResponseTObject responseObj = (ResponseTObject) obj;
			String hint = responseObj.getResHeaderObject().getMessage();
			orderDetail = (GetFlightOrderDetailResBody) responseObj.getResBodyTObject();

			if (!isLoggedIn() && orderDetail != null) {
				updateOrderInCache(false);
			}
			bindOrderDetail();
		}else if (marked.equals(AppConfig.flightApiTable[53][0])
				|| marked.equals(AppConfig.flightApiTable[60][0])) {
			ResponseTObject responseObj = (ResponseTObject) obj;
			String hint = responseObj.getResHeaderObject().getMessage();
			orderDetail = (GetFlightOrderDetailResBody) responseObj.getResBodyTObject();
			//实时点评调接口返回为准的数据
			bindOrderDetail();
			if (!isLoggedIn() && orderDetail != null) {
				updateOrderInCache(false);
			}
		}
	}
}
