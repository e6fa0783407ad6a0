/*
 * Collects the contact, passengers, insurance, invoice or delivery choice and red packet for a
 * one-way or round-trip flight booking, keeps a running total on screen, checks the input and
 * submits the order. onCreate reads the outbound flight, cabin and optional return flight from the
 * intent extras, builds the views, then starts background requests for insurance, product
 * configuration and, for a logged-in user whose cabin flag is "1", red packets. Replies arrive in
 * setData/setDataMore and failures in setErrData/setErrDataMore, each choosing its branch by
 * comparing the API method name. Sub-screens report back through onActivityResult by request code
 * and update shared fields such as contacts, insurancePrice, emsFee and createOrderBody, after
 * which updateTotalPrice recomputes the total. A successful submit either moves to payment or
 * shows a price-change dialog.
 */
package com.qualerel.train.flight;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerel.database.ContactHistoryDatabase;
import com.qualerel.entity.Flight.CabinObject;
import com.qualerel.entity.Flight.FlightObject;
import com.qualerel.entity.Flight.FlightPassengerObject;
import com.qualerel.entity.Flight.GoRepriceResultObject;
import com.qualerel.entity.Flight.InsuranceObject;
import com.qualerel.entity.Flight.MailOptionObject;
import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.ReqBodyFlight.FlightProductInfoReqBody;
import com.qualerel.entity.ReqBodyFlight.FlightRedPacketQueryReqBody;
import com.qualerel.entity.ReqBodyFlight.GetCancelFlightOrderReqBody;
import com.qualerel.entity.ReqBodyFlight.GetCreateFlightOrderReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightInsuranceListReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightRefundRuleReqBody;
import com.qualerel.entity.ReqBodyFlight.GetProductConfigBoxReqBody;
import com.qualerel.entity.ResBodyFlight.FightRedPacketInfoObject;
import com.qualerel.entity.ResBodyFlight.FightRedPacketInfoResBody;
import com.qualerel.entity.ResBodyFlight.FlightProductInfoResBody;
import com.qualerel.entity.ResBodyFlight.GetCreateFlightOrderResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightInsuranceListResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightRefundRuleResBody;
import com.qualerel.entity.ResBodyFlight.GetProductConfigBoxResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.entity.setting.CredentialListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.flight.view.OrderPassengerItemView;
import com.qualerel.train.setting.LoginHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DateUtils;
import com.qualerel.util.IdCardValidator;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * onClick picks its branch by comparing the clicked view against stored fields. A view must be
 * assigned to its field before it can reach its branch.
 */
public class FlightOrderWriteActivity extends MyBaseActivity implements
		View.OnClickListener {
	private TextView companyNameView;
	private TextView flyDateView;
	private TextView startTimeView;
	private TextView startAirportView;
	private TextView startStationView;
	private TextView endTimeView;
	private TextView endAirportView;
	private TextView endStationView;
	private LinearLayout ticketLayout;
	private TextView adultOilView;
	private TextView adultTicketView;
	private TextView adultSumView;
	private TextView childOilView;
	private TextView childTicketView;
	private TextView childSumView;
	private RelativeLayout refundRuleLayout;
	private ImageView arrowIcon;
	private LinearLayout passengerContainer;
	private RelativeLayout insureLayout;
	private RelativeLayout reimbursementLayout;
	private TextView insureNameView;
	private TextView reimbursementNameView;
	private EditText contactNameEdit;
	private EditText contactPhoneEdit;
	private ImageView contactIcon;
	private LinearLayout centerLayout;
	private LinearLayout contactLayout;
	private TextView cashHintView;
	private Button nextButton;
	private TextView orderPriceView;
	private TextView insureView;
	/**
	 * Tapping either flight icon forwards to performClick on the matching detail layout,
	 * centerLayout or backLogoLayout.
	 */
	ImageView flightIconView;
	ImageView backFlightIconView;

	
	/**
	 * Delivery fee text returned by the reimbursement screen. While isNeedSend is "0", any value
	 * other than "0" makes buildCreateOrderBody request express ticket delivery.
	 */
	private String emsPrice = "0"; // 配送费用
	/**
	 * Delivery code returned under "emsCode". It is "-1" until the reimbursement screen answers,
	 * and only "4" or "0" let emsFee count toward the total.
	 */
	private String sendMethod = "-1";
	/**
	 * Comes from the "isNeedAddress" extra. Together with emsPrice it picks the ticket send type
	 * E, N or P.
	 */
	private String isNeedSend = "0";
	/**
	 * Label shown in the reimbursement row. Anything longer than 13 characters is cut and "..." is
	 * appended.
	 */
	private String reimbursementData;
	/**
	 * selectId and xtSelect are passed back into the reimbursement screen on each visit so it can
	 * restore the previous choice.
	 */
	private String selectId;
	private int xtSelect;
	/**
	 * Shared order request that buildCreateOrderBody creates on first use and then refills.
	 * Request code 224 can replace it with the copy returned by the reimbursement screen, so
	 * fields set there carry over into the submit.
	 */
	private GetCreateFlightOrderReqBody createOrderBody;
	/**
	 * Set only when the create-order call succeeds. saveNewOrderList returns without saving while
	 * this is null.
	 */
	private GetCreateFlightOrderResBody createOrderResBody;

	/**
	 * The "EE" pattern adds the short weekday name in the default locale after the date.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd EE");
	private Calendar flyDate = Calendar.getInstance();
	private FlightObject flight;
	private CabinObject cabin;
	/**
	 * Remaining seat count as text. Empty or "A" in any case means no limit is checked; any other
	 * value must parse as an int.
	 */
	private String ticketsNum;
	/**
	 * orderId is overwritten by the server reply on submit and by a cabin change (request code
	 * 250).
	 */
	private String orderSerialId;
	private String guid;
	private String orderId;
	/**
	 * Stays null until the product-config reply arrives. Order submit is blocked while it is null,
	 * and buildCreateOrderBody reads its mail send type.
	 */
	private GetProductConfigBoxResBody productConfigBox;
	/**
	 * Buy-notice text for the refund dialog. If it is empty when the dialog is reopened, it is
	 * requested again.
	 */
	private String productInfo;
	private com.qualerel.dialog.FlightInfoDialog flightInfoDialog;
	private com.qualerel.dialog.FlightNoticeDialog refundRuleDialog;
	/**
	 * Cleared by showTicketPrices, so a cabin change makes the next refund-dialog open fetch the
	 * rules again.
	 */
	private String refundRuleText;
	private LinearLayout popupBackground;
	private RelativeLayout redPacketLayout;
	/**
	 * Once the reply is non-empty, index 0 holds an inserted blank entry meaning no red packet, so
	 * real packets start at index 1.
	 */
	ArrayList<FightRedPacketInfoObject> redPackets = new ArrayList<FightRedPacketInfoObject>();
	/**
	 * Index into redPackets. A value of 0 selects the blank entry and sends no packet number.
	 */
	int selectedRedPacket = 0;
	/**
	 * Subtracted once from the total, and only from the outbound leg when local order records are
	 * saved.
	 */
	int redPacketDeduction = 0;
	TextView redPacketNameView;
	private ProgressBar redPacketProgress;
	private ImageView redPacketIcon;
	com.qualerel.train.myWidget.RedPacketPopupWindow redPacketPopup;
	/**
	 * Chosen passengers. contactType "0" is an adult and "1" is a child; any other type is counted
	 * as neither.
	 */
	ArrayList<ContactListObject> contacts = new ArrayList<ContactListObject>();
	/**
	 * Positions of the chosen passengers in the passenger-list screen. They label item views for
	 * guests and map edit results from request code 24.
	 */
	private ArrayList<Integer> selectIndexes = new ArrayList<Integer>();
	private int adultCount = 0;
	private int childCount = 0;

	/**
	 * Delay in milliseconds; nothing in this class reads it.
	 */
	private final int priceRefreshDelay = 250;
	private ArrayList<InsuranceObject> insuranceList = new ArrayList<InsuranceObject>();
	/**
	 * Index of the chosen option in insuranceList. It is reset to 0 after every insurance reply.
	 */
	private int insureIndex = 0;
	/**
	 * Integer part of the chosen option's price text, for example "20.00" becomes "20".
	 */
	private String delayInsurancePrice;
	/**
	 * True when delay cover is chosen. insurancePrice then already includes an extra 20 per
	 * passenger.
	 */
	private boolean delayInsured = false;
	private String delayContent;
	/**
	 * Receives a message after every insurance reply, with arg1 set to insureMessageWhat.
	 */
	private Handler messageHandler;
	/**
	 * The value 120 is sent in Message.arg1, not Message.what.
	 */
	private final int insureMessageWhat = 120;
	/**
	 * Integer delivery fee, added once per order rather than once per passenger.
	 */
	private int emsFee;
	/**
	 * New total payable taken from the server's reprice result when the price has changed.
	 */
	String newCustomerShouldPay;
	Handler handler;
	private Button passengerButton;
	private SharedPreferences prefs;
	/**
	 * Per-passenger insurance charge in whole yuan, including the 20 for delay cover.
	 * updateTotalPrice charges it once for the outbound leg and again for the return leg.
	 */
	private int insurancePrice = 0;
	/**
	 * The fare fields below stay 0 until calculatePrices runs. An adult fare is airport tax plus
	 * oil tax plus ticket price; a child fare is child oil tax plus child price.
	 */
	private int adultFare;
	private int childFare;
	private int adultTax;
	private int childTax;
	private int adultTicketPrice;
	private int childTicketPrice;
	/**
	 * Last computed total. It can be negative when the red packet deduction exceeds the fares,
	 * although the screen then shows ¥0.
	 */
	int totalPrice;
	/**
	 * Mail options from the product configuration. The reimbursement screen only opens when this
	 * list is non-empty.
	 */
	private ArrayList<MailOptionObject> mailOptions = new ArrayList<MailOptionObject>();
	/**
	 * 0 builds the invoice title from a passenger name plus that passenger's credential number; 1
	 * uses invoiceTitle as typed.
	 */
	private int invoiceType;
	private String invoiceTitle;

	// 返程相关字段
	private String backOrderSerialId;
	/**
	 * backOrderId and backOrderSerialId identify the return-leg order. They are copied into the
	 * request and into the local return record.
	 */
	private String backOrderId;
	private String backGuid;
	/**
	 * "9" marks the order as a round-trip order: it sets isBackOrderInt "1" and makes
	 * saveNewOrderList store a separate return record.
	 */
	private String shapeType;
	private FlightObject backFlight;
	/**
	 * The first cabin of the return flight. It stays null when that flight has no cabins, and then
	 * all return pricing and refund parameters are skipped.
	 */
	private CabinObject backCabin;
	private Calendar backDate;
	/**
	 * Return fares are computed like the outbound ones and are added to the total only when
	 * backFlight is set.
	 */
	private int backAdultFare;
	private int backChildFare;

	/**
	 * Both runnables are built around this activity.
	 */
	Runnable priceRefreshTask = new PriceRefreshRunnable(this);

	Runnable insureRefreshTask = new InsureRefreshRunnable(this);

	/**
	 * Handed to RedPacketPopupWindow as the item click handler for red packet rows.
	 */
	private AdapterView.OnItemClickListener passengerItemListener = new RedPacketItemClickListener(this);

	/**
	 * 根据机场三字码获取城市名称
	 */
	private String getCityNameByAirportCode(String airportCode) {
		// Opens the city database on each call and closes it before returning. An unknown code
		// gives "" instead of null.
		com.qualerel.database.FlightCityDatabase database = new com.qualerel.database.FlightCityDatabase(
				getApplicationContext());
		String cityName = database.getCityNameByAirportCode(airportCode);
		database.close();
		return cityName == null ? "" : cityName;
	}

	/**
	 * Returns the text from the first occurrence of key onward, key included: "yyyy-MM-dd 08:30"
	 * with " " gives " 08:30". If key is absent, indexOf gives -1 and substring throws.
	 */
	private String substringFrom(String src, String key) {
		return src.substring(src.indexOf(key));
	}

	/**
	 * Must run before initViews, since view setup and pricing read flight and cabin. The outbound
	 * flight, cabin and date are required; the return fields may be absent and stay null.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		flight = (FlightObject) intent.getExtras().getSerializable(
				"flightObject");
		cabin = (CabinObject) intent.getExtras().getSerializable("CabinObject");
		flyDate = (Calendar) intent.getExtras().getSerializable("flyDayCalendar");
		guid = intent.getExtras().getString("guid");
		orderSerialId = intent.getExtras().getString("orderSerialId");
		orderId = intent.getExtras().getString("orderId");
		ticketsNum = cabin.getTicketsNum();
		// 返程航班信息
		backFlight = (FlightObject) intent.getExtras().getSerializable("backFlightObject");
		backDate = (Calendar) intent.getExtras().getSerializable("backCalendar");
		// The first cabin of the return flight is used as its booked cabin, the same rule
		// bindBackFlightInfo uses.
		if(backFlight!= null && backFlight.getCabins()!=null && backFlight.getCabins().size()>0){
			backCabin = backFlight.getCabins().get(0);
		}
		backOrderId = intent.getExtras().getString("backOrderId");
		backOrderSerialId = intent.getExtras().getString("backSerialId");
		shapeType = intent.getExtras().getString("shapeType");
		backGuid = intent.getExtras().getString("backguid");
	}

	/**
	 * A null body gives "", and an empty rule gives the default refund string resource.
	 */
	private String getRefundRuleText(GetFlightRefundRuleResBody refundRuleBody) {
		StringBuffer sb = new StringBuffer();
		if (refundRuleBody != null) {
			String rule = refundRuleBody.getRule();
			sb.append(TextUtils.isEmpty(rule) ? getResources().getString(
					R.string.flight_refund_empty)
					: rule);
		}
		return sb.toString();
	}

	/**
	 * Same rule as getRefundRuleText, applied to the return-leg rule.
	 */
	private String getBackRuleText(GetFlightRefundRuleResBody refundRuleBody) {
		StringBuffer sb = new StringBuffer();
		if (refundRuleBody != null) {
			String rule = refundRuleBody.getBackRule();
			sb.append(TextUtils.isEmpty(rule) ? getResources().getString(
					R.string.flight_refund_empty)
					: rule);
		}
		return sb.toString();
	}

	/**
	 * Builds the disclaimer text, or the default text when it is empty, then a newline, then the
	 * optional second notice. A null body, as passed on failure, gives only the default text.
	 */
	private String getRefundNoticeText(GetFlightRefundRuleResBody refundRuleBody) {
		StringBuffer sb = new StringBuffer();
		if (refundRuleBody != null) {
			String mzsm = refundRuleBody.getMzsm();
			if (TextUtils.isEmpty(mzsm)) {
				sb.append(
						getResources().getString(R.string.flight_refund_default))
						.append("\n");
			} else {
				sb.append(mzsm).append("\n");
			}
			if (!TextUtils.isEmpty(refundRuleBody.getJjtz())) {
				sb.append(refundRuleBody.getJjtz());
			}
		} else {
			sb.append(getResources().getString(R.string.flight_refund_default));
		}
		return sb.toString();
	}

	/**
	 * Call order matters here. ticketLayout and reimbursementLayout must be found before
	 * initBackViews and the red packet branch restyle them, reimbursementNameView must exist
	 * before showTicketPrices, and messageHandler is created last but still before onCreate asks
	 * for insurance data.
	 */
	private void initViews() {
		companyNameView = (TextView) findViewById(R.id.new_detail_tv_flight_company_name);
		flyDateView = (TextView) findViewById(R.id.new_detail_tv_fly_date);
		companyNameView
				.setText(flight.getAirCompanyName() + flight.getFlightNo());
		// For a round trip the outbound date is prefixed with the outbound label so it can be told
		// apart from the return date.
		if(backFlight != null){
			flyDateView.setText("去程 "
					+ dateFormat.format(flyDate.getTime()));
		}else {
			flyDateView.setText(dateFormat.format(flyDate.getTime()));
		}
		startTimeView = (TextView) findViewById(R.id.flight_start_time);
		startAirportView = (TextView) findViewById(R.id.flight_start_airport_name);
		startStationView = (TextView) findViewById(R.id.flight_start_station);
		endAirportView = (TextView) findViewById(R.id.flight_end_airport_name);
		endStationView = (TextView) findViewById(R.id.flight_end_station);
		endTimeView = (TextView) findViewById(R.id.flight_end_time);

		startAirportView.setText(flight.getOriginAirportShortName());
		// An empty terminal hides the terminal view; otherwise the text is shown with the terminal
		// suffix.
		if (flight.getBoardPoint().length() == 0) {
			startStationView.setVisibility(View.GONE);
		} else {
			startStationView.setText(flight.getBoardPoint() + "航站楼");
		}
		if (flight.getOffPoint().length() == 0) {
			endStationView.setVisibility(View.GONE);
		} else {
			endStationView.setText(flight.getOffPoint() + "航站楼");
		}

		// Shows the time part by keeping everything from the first space of the departure and
		// arrival date-time strings.
		startTimeView.setText(substringFrom(flight.getFlyOffTime(), " "));
		endAirportView.setText(flight.getArriveAirportShortName());
		endTimeView.setText(substringFrom(flight.getArrivalTime(), " "));

		ticketLayout = (LinearLayout) findViewById(R.id.flight_ticket);

		adultOilView = (TextView) findViewById(R.id.tv_flight_adult_oil);
		adultTicketView = (TextView) findViewById(R.id.tv_flight_adult_ticket);
		adultSumView = (TextView) findViewById(R.id.tv_flight_adult_sum);
		childOilView = (TextView) findViewById(R.id.tv_flight_child_oil);
		childTicketView = (TextView) findViewById(R.id.tv_flight_child_ticket);
		childSumView = (TextView) findViewById(R.id.tv_flight_child_sum);
		refundRuleLayout = (RelativeLayout) findViewById(R.id.flight_tuigaiqian);
		refundRuleLayout.setOnClickListener(this);

		arrowIcon = (ImageView) findViewById(R.id.iv_arrow);
		passengerContainer = (LinearLayout) findViewById(R.id.flight_passenger);

		insureLayout = (RelativeLayout) findViewById(R.id.flight_insure);
		reimbursementLayout = (RelativeLayout) findViewById(R.id.flight_reimbursement);
		insureLayout.setOnClickListener(this);
		reimbursementLayout.setOnClickListener(this);

		insureNameView = (TextView) findViewById(R.id.tv_insure_name);
		reimbursementNameView = (TextView) findViewById(R.id.tv_reimbursement_name);

		contactNameEdit = (EditText) findViewById(R.id.tv_contact_name);
		contactNameEdit.setOnClickListener(this);
		contactPhoneEdit = (EditText) findViewById(R.id.tv_contact_name_phone);
		contactPhoneEdit.setOnClickListener(this);
		contactIcon = (ImageView) findViewById(R.id.iv_contact);
		contactIcon.setOnClickListener(this);
		centerLayout = (LinearLayout) findViewById(R.id.flight_center);
		centerLayout.setOnClickListener(this);
		contactLayout = (LinearLayout) findViewById(R.id.flight_contact);

		cashHintView = (TextView) findViewById(R.id.tv_cash_hint);
		nextButton = (Button) findViewById(R.id.btn_order_fill_next);
		nextButton.setOnClickListener(this);
		orderPriceView = (TextView) findViewById(R.id.order_fill_price);
		insureView = (TextView) findViewById(R.id.tv_insure);
		redPacketLayout = (RelativeLayout) findViewById(R.id.flight_redpacket);
		redPacketLayout.setOnClickListener(this);

		// 初始状态下不可选择红包
		redPacketLayout.setClickable(false);
		String cabinRedPacket = cabin.getRedPacket();
		//红包字段为1才显示
		if (AppConfig.loggedIn
				&& !TextUtils.isEmpty(AppConfig.userToken)
				&& !TextUtils.isEmpty(cabinRedPacket)
				&& cabinRedPacket.equals("1")) {
			redPacketLayout.setVisibility(View.VISIBLE);
			requestRedPacketInfo();
		} else {
			redPacketLayout.setVisibility(View.GONE);
			reimbursementLayout
					.setBackgroundResource(R.drawable.selector_cell_bottom);
		}
		// Loading state: the name is hidden and the spinner shown until setRedPacketState swaps
		// them.
		redPacketNameView = (TextView) findViewById(R.id.tv_redpacket_name);
		redPacketNameView.setVisibility(View.GONE);
		redPacketProgress = (ProgressBar) findViewById(R.id.progress_redpacket);
		redPacketProgress.setVisibility(View.VISIBLE);
		redPacketIcon = (ImageView) findViewById(R.id.img_redpacket);
		redPacketIcon.setVisibility(View.INVISIBLE);

		popupBackground = (LinearLayout) findViewById(R.id.ll_popupbg);
		popupBackground.setVisibility(View.GONE);

		flightIconView = (ImageView) findViewById(R.id.new_detail_iv_flight_icon);
		flightIconView.setOnClickListener(this);
		backFlightIconView = (ImageView) findViewById(R.id.new_detail_back_iv_flight_icon);
		backFlightIconView.setOnClickListener(this);
		handler = new Handler();

		initBackViews();

		// Restores the contact name and phone from the last submit. Only when both are empty does
		// a logged-in user get the member phone prefilled.
		prefs = getSharedPreferences("myPreferences_pro", Activity.MODE_PRIVATE);
		String name = prefs.getString("orderName", "");
		String phone = prefs.getString("orderPhone", "");
		if ("".equals(name) && "".equals(phone)) {
			if (AppConfig.loggedIn) {
				contactPhoneEdit.setText(AppConfig.memberPhone);
			}
		} else {
			contactNameEdit.setText(name);
			contactPhoneEdit.setText(phone);
		}

		passengerButton = (Button) findViewById(R.id.bt_select_passenger);
		passengerButton.setOnClickListener(this);

		showTicketPrices();

		messageHandler = new OrderWriteHandler(this);
	}

	/**
	 * Parses the price strings as ints, so a decimal or empty value throws NumberFormatException.
	 * Example: airport tax 50, oil tax 0, ticket 800 shows tax ¥50 and sum ¥850; children pay only
	 * child oil tax plus child price. The method also resets the reimbursement label, refund text
	 * and insurance label, which is why a cabin change calls it again.
	 */
	private void showTicketPrices() {
		int airPortTax = Integer.parseInt(flight.getAirPortTax());
		int oilTax = Integer.parseInt(flight.getAirOilTax());
		int adultPrice = Integer.parseInt(cabin.getClientTicketPrice());
		adultTicketView.setText("¥" + adultPrice);// 成人的机票价格
		adultOilView.setText("¥" + (airPortTax + oilTax));// 成人的机场和燃油税
		adultSumView.setText("¥" + (airPortTax + adultPrice + oilTax));// 成人+机场+燃油税
		int childPrice = Integer.parseInt(cabin.getClientChildPrice());
		int childOilTax = Integer.parseInt(flight.getChildAirOilTax());
		childTicketView.setText("¥" + childPrice);// 儿童的机票价格
		childOilView.setText("¥" + childOilTax);// 儿童的燃油税
		childSumView.setText("¥" + (childPrice + childOilTax));// 儿童票价+燃油税

				if ("40".equals(cabin.getProcessType())
						|| "41".equals(cabin.getProcessType())
						|| "42".equals(cabin.getProcessType())) {
					reimbursementNameView.setText("不提供报销凭证");
				} else {
					reimbursementNameView.setText("我不需要报销凭证");
				}

		refundRuleText = null;
		insureView.setText("保险");
		// Clears the delay flag, but insurancePrice keeps any earlier +20 until the next insurance
		// reply or choice.
		delayInsured = false;
	}

	/**
	 * Sends the outbound flight and cabin parameters and, for a round trip, the return ones. The
	 * reply goes to setDataMore, which writes the rule, return rule and notice into
	 * refundRuleDialog; a failure goes to setErrDataMore.
	 */
	private void requestRefundRule() {
		GetFlightRefundRuleReqBody getFlightRefundRuleReqBody = new GetFlightRefundRuleReqBody();
		getFlightRefundRuleReqBody.setFlightNo(flight.getFlightNo());// 航班号
		getFlightRefundRuleReqBody.setCabinCode(cabin.getRealRoomCode());// 仓位代码
		getFlightRefundRuleReqBody.setBaseCabinCode(cabin.getBaseRoomCode());// 基础仓位
		getFlightRefundRuleReqBody.setMerchantId(cabin.getMerchantID());// 商家编号
		getFlightRefundRuleReqBody.setAgreementId(cabin.getAgreementId());
		getFlightRefundRuleReqBody.setPricetype(cabin.getProcessType());// 处理类型
		getFlightRefundRuleReqBody.setShapeType(cabin.getShapeType());
		getFlightRefundRuleReqBody.setSysPrice(cabin.getSysManTicketPrice());// 系统舱位结算价
		getFlightRefundRuleReqBody.setBaseSysPrice(cabin
				.getSystemBaseTicketPrice());// 基础舱位结算价
		getFlightRefundRuleReqBody.setFdPrice(cabin.getnKSystemTicketPrice());// FD经济舱价格
		getFlightRefundRuleReqBody.setCustomTicketPrice(cabin
				.getClientManPrice());// 自定义成人价格
		getFlightRefundRuleReqBody.setAirCompanyCode(flight
				.getAirCompanyCode());// 航空公司
		getFlightRefundRuleReqBody.setOriginAirportCode(flight
				.getOriginAirportCode());// 起飞机场
		getFlightRefundRuleReqBody
				.setArriveAirportCode(flight.getArriveAirportCode());// 降落机场
		getFlightRefundRuleReqBody.setFlightRate(cabin.getDiscountRate());// 舱位折扣率
		getFlightRefundRuleReqBody.setFlyOffDate(flight.getFlyOffTime());// 起飞时间
		getFlightRefundRuleReqBody.setSubPriceType(cabin.getSubPriceType());// 舱位pricetype
		getFlightRefundRuleReqBody.setShapeCode(cabin.getSpareCode());
		getFlightRefundRuleReqBody.setGuid(guid);// guid
		getFlightRefundRuleReqBody.setRoomRuleId(cabin.getRoomRuleId());
		getFlightRefundRuleReqBody.setpID(cabin.getpID());
		// 返程航班的退改签参数
		if(backFlight != null && backCabin != null){
			getFlightRefundRuleReqBody.setBackflightNo(backFlight.getFlightNo());// 航班号
			getFlightRefundRuleReqBody.setBackcabinCode(backCabin.getRealRoomCode());// 仓位代码
			getFlightRefundRuleReqBody.setBackbaseCabinCode(backCabin.getBaseRoomCode());// 基础仓位
			getFlightRefundRuleReqBody.setBackmerchantId(backCabin.getMerchantID());// 商家编号
			getFlightRefundRuleReqBody.setBackagreementId(backCabin.getAgreementId());
			getFlightRefundRuleReqBody.setBackpricetype(backCabin.getProcessType());// 处理类型
			getFlightRefundRuleReqBody.setBackshapeType(backCabin.getShapeType());
			getFlightRefundRuleReqBody.setBackSysPrice(backCabin.getSysManTicketPrice());// 系统舱位结算价
			getFlightRefundRuleReqBody.setBackBaseSysPrice(backCabin
					.getSystemBaseTicketPrice());// 基础舱位结算价
			getFlightRefundRuleReqBody.setBackFdPrice(backCabin.getnKSystemTicketPrice());// FD经济舱价格
			getFlightRefundRuleReqBody.setBackCustomTicketPrice(backCabin.getClientManPrice());// 自定义成人价格
			getFlightRefundRuleReqBody.setBackAirCompanyCode(backFlight.getAirCompanyCode());// 航空公司
			getFlightRefundRuleReqBody.setBackOriginAirportCode(backFlight.getOriginAirportCode());// 起飞机场
			getFlightRefundRuleReqBody.setBackArriveAirportCode(backFlight.getArriveAirportCode());// 降落机场
			getFlightRefundRuleReqBody.setBackFlightRate(backCabin.getDiscountRate());// 舱位折扣率
			getFlightRefundRuleReqBody.setBackFlyOffDate(backFlight.getFlyOffTime());// 起飞时间
			getFlightRefundRuleReqBody.setBackSubPriceType(backCabin.getSubPriceType());// 舱位pricetype
			getFlightRefundRuleReqBody.setBackShapeCode(backCabin.getSpareCode());
			getFlightRefundRuleReqBody.setBackGuid(backGuid);// guid
			getFlightRefundRuleReqBody.setBackroomRuleId(backCabin.getRoomRuleId());
			getFlightRefundRuleReqBody.setBackpID(backCabin.getpID());
		}
		// The anonymous type token tells the request layer which generic response type to parse
		// the reply into.
		Type jsonType = new RefundRuleTypeToken(this).getType();
		getDataNoDialog(AppConfig.flightApiTable[79], getFlightRefundRuleReqBody, jsonType);
	}

	/**
	 * Requests the buy-notice text for the outbound product, adding the return product id for a
	 * round trip. setDataMore passes the text to refundRuleDialog.
	 */
	private void requestProductInfo() {
		FlightProductInfoReqBody flightProductInfoReqBody = new FlightProductInfoReqBody();
		flightProductInfoReqBody.setFzId(cabin.getfProductID());
		flightProductInfoReqBody.setInfoType("2");
		if(backCabin != null){
			flightProductInfoReqBody.setBackFZId(backCabin.getfProductID());
		}
		Type jsonType = new ProductInfoTypeToken(this).getType();
		getDataNoDialog(AppConfig.flightApiTable[67], flightProductInfoReqBody,
				jsonType);

	}

	/**
	 * Called only from initViews after its login and cabin-flag check. The reply enables or
	 * disables the red packet row.
	 */
	private void requestRedPacketInfo() {
		FlightRedPacketQueryReqBody reqBody = new FlightRedPacketQueryReqBody();
		reqBody.setGoProductID(cabin.getfProductID());
			reqBody.setFzrPUserLogin(AppConfig.userToken);
		Type jsonType = new RedPacketTypeToken(this).getType();
			getDataNoDialog(AppConfig.flightApiTable[73], reqBody, jsonType);
	}

	/**
	 * Example: airport tax 50 plus oil tax 0 plus ticket 800 gives adultFare 850; child oil tax 0
	 * plus child price 400 gives childFare 400. Both labels are reset to ¥0 until updateTotalPrice
	 * runs with a passenger count. The method must run after initViews because it writes to
	 * orderPriceView and cashHintView.
	 */
	final void calculatePrices() {
		adultTax = Integer.parseInt(flight.getAirPortTax())
				+ Integer.parseInt(flight.getAirOilTax());
		adultTicketPrice = Integer.parseInt(cabin.getClientTicketPrice());
		adultFare = adultTax + adultTicketPrice;
		childTax = Integer.parseInt(flight.getChildAirOilTax());
		childTicketPrice = Integer.parseInt(cabin.getClientChildPrice());
		childFare = childTax + childTicketPrice;

		// 返程票价
		if(backFlight != null && backCabin != null){
			backAdultFare = Integer.parseInt(backFlight.getAirPortTax())
					+ Integer.parseInt(backFlight.getAirOilTax())
					+ Integer.parseInt(backCabin.getClientTicketPrice());
			backChildFare = Integer.parseInt(backFlight.getChildAirOilTax())
					+ Integer.parseInt(backCabin.getClientChildPrice());
		}
		orderPriceView.setText("订单总价:¥0 ");
		cashHintView
				.setText(Html.fromHtml("乘机后点评返奖金<font color=#ff8400>¥0</font>"));
	}

	private boolean isLoggedIn() {
		return AppConfig.loggedIn
				&& !TextUtils.isEmpty(AppConfig.userToken);
	}

	/**
	 * buildCreateOrderBody must have filled createOrderBody first. Logged-in users and guests use
	 * different endpoints, and setData and setErrData accept either method name.
	 */
	private void submitOrder() {
		Type jsonType = new CreateOrderTypeToken(this).getType();
		if (isLoggedIn()) {
			getData(AppConfig.flightApiTable[9],
					createOrderBody, jsonType, R.string.loading_flight_submit_order, RequestMode.DEFAULT);
		} else {
			getData(AppConfig.flightApiTable[58],
					createOrderBody, jsonType, R.string.loading_flight_submit_order, RequestMode.DEFAULT);
		}
	}

	/**
	 * Fills createOrderBody from the current screen state. productConfigBox must be non-null,
	 * which onClick checks before both of its calls here.
	 */
	private void buildCreateOrderBody() {
		if (createOrderBody == null) {
			createOrderBody = new GetCreateFlightOrderReqBody();
		}
		createOrderBody
				.setTcAllianceId(AppConfig.getServerUrl());
		createOrderBody.setOrderId(orderId);// 订单号
		createOrderBody.setOrderSerialId(orderSerialId);// 订单流水号
		createOrderBody.setGuid(guid);
		createOrderBody.setFlightNo(flight.getFlightNo());
		createOrderBody.setCabinCode(cabin.getRealRoomCode());
		// Only shapeType "9" marks the order as a round-trip order.
		if(!TextUtils.isEmpty(shapeType) && shapeType.equals("9")){
			createOrderBody.setIsBackOrderInt("1");
		}else {
			createOrderBody.setIsBackOrderInt("0");
		}

		// A guest order is sent with creator name " " and creator id "0".
		if (AppConfig.loggedIn
				&& !TextUtils.isEmpty(AppConfig.userToken)) {
			createOrderBody.setCreatorName(AppConfig.authCode);
			createOrderBody.setCreatorId(AppConfig.userToken);
		} else {
			createOrderBody.setCreatorName(" ");
			createOrderBody.setCreatorId("0");
		}

		createOrderBody
				.setLinkMan(contactNameEdit.getText().toString());
		createOrderBody.setLinkMobile(contactPhoneEdit
				.getText().toString());
		// Example: emsPrice "10" with isNeedSend "0" sends isNeedSend "1", type "E" and flag "2".
		// emsPrice "0" sends type "N" when isNeedSend is "0" and type "P" otherwise, and passes
		// isNeedSend through as it is.
		if (isNeedSend.equals("0") && !emsPrice.equals("0")) {
			createOrderBody.setIsNeedSend("1");
			createOrderBody.setTicketSendType("E");
			createOrderBody.setTicketSendFlag("2");
		} else {
			if (isNeedSend.equals("0")) {
				createOrderBody.setTicketSendType("N");
			} else {
				createOrderBody.setTicketSendType("P");
			}
			createOrderBody.setIsNeedSend(isNeedSend);
		}
		createOrderBody.setSendMethod(sendMethod);
		// A receipt title is sent only when the mail send type is "1" and a title was entered. For
		// invoiceType 0, a title that matches no passenger name leaves whatever receipt title the
		// body already held.
		if (productConfigBox.getMailSendType().equals("1")
				&& !TextUtils.isEmpty(invoiceTitle)) {
			// 选择的是 发票抬头或邮寄地址则提交
			if (invoiceType == 0 &&!TextUtils.isEmpty(invoiceTitle)) {
				// 选中的联系人抬头，获取抬头+证件号
				for (int i = 0; i < contacts.size(); i++) {
					if (contacts.get(i).getName().equals(invoiceTitle)) {
						createOrderBody.setReceiptTitle(invoiceTitle
								+ contacts.get(i).getCredentialNo());
						break;
					}
				}
			}
			if (invoiceType == 1&&!TextUtils.isEmpty(invoiceTitle)) {
				// 自定义抬头
				createOrderBody.setReceiptTitle(invoiceTitle);
			}
		}
	createOrderBody
			.setIsNeedReceipt(productConfigBox.getMailSendType());
	// The unit fee sent excludes the delay cover. Example: a 30 option with delay gives
	// insurancePrice 50, unit fee 30 and delay flag "1".
	if (insurancePrice != 0) {
		createOrderBody
				.setInsuranceCode(insuranceList.get(insureIndex)
						.getDatakey());
		if (delayInsured) {
			int price = insurancePrice - 20;
			createOrderBody.setUnitInsuranceFee(price + "");// 保险单价
			createOrderBody.setDelayInsurance("1");// 是否含延误险
		} else {
			createOrderBody.setUnitInsuranceFee(insurancePrice + "");
			createOrderBody.setDelayInsurance("0");
		}
	} else {
		// The request body is reused across submissions, so insurance set by an earlier one is
		// cleared.
		createOrderBody.setInsuranceCode(null);
		createOrderBody.setUnitInsuranceFee(null);
		createOrderBody.setDelayInsurance(null);
	}
		int adultCouponValue;// 成人优惠券金额
		int backAdultCouponValue = 0;// 返程成人优惠券金额
		// Only the integer part of the coupon text counts, so "15.00" gives 15. The total coupon
		// sent is 15 times adultCount, because children get no coupon.
		String canUseCoupon = cabin.getCanUseCoupon();
		adultCouponValue = Integer.parseInt((canUseCoupon.contains(".")) ?
				canUseCoupon.substring(0, canUseCoupon.indexOf(".")) : canUseCoupon);
		if (adultCouponValue > 0) {
			createOrderBody.setIsUsedCoupon("1");
		} else {
			createOrderBody.setIsUsedCoupon("0");
		}
		createOrderBody.setUseCouponAmount(String.valueOf(adultCouponValue
				* adultCount));// 使用优惠券总金额
		if(backFlight != null && backCabin != null){
			String backCanUseCoupon = backCabin.getCanUseCoupon();
			backAdultCouponValue = Integer.parseInt((backCanUseCoupon.contains(".")) ?
			backCanUseCoupon.substring(0, backCanUseCoupon.indexOf(".")) : backCanUseCoupon);
		}

		// Passenger types are mapped as contactType "0" to "1" and "1" to "2". Adults carry their
		// credential and coupon amounts; children get cert type "8" and their birthday digits as
		// the cert number. Any other contactType is sent unchanged without cert fields.
		ArrayList<FlightPassengerObject> passengers = new ArrayList<FlightPassengerObject>();
		for (int i = 0; i < contacts.size(); i++) {
			FlightPassengerObject passenger = new FlightPassengerObject();
			passenger.setPassengerName(contacts.get(i).getName());
			String contactType = contacts.get(i).getContactType();
			/**
			 * 旅客类型 成人=1 儿童=2
			 */
			if ("0".equals(contactType)) {
				contactType = "1";
				passenger.setCertType(contacts.get(i).getCredentialType()); // 证件类型
				passenger.setCertNo(contacts.get(i).getCredentialNo()); // 证件号码
				passenger.setUsedCouponAmount(adultCouponValue+""); //使用机票优惠券
				if(backFlight != null && backCabin != null){
					passenger.setBackUsedCouponAmount(backAdultCouponValue+""); //返程使用机票优惠券
				}
			} else if ("1".equals(contactType)) {
				contactType = "2";
				passenger.setCertType("8");
				String date = contacts.get(i).getBirthday();
				// If the birthday cannot be converted, the raw value is used after the hyphens are
				// removed.
				try {
					date = DateUtils.toDateOnly(date);
				} catch (Exception e) {
					e.printStackTrace();
				}
				date = date.replace("-", "");
				passenger.setCertNo(date); // 证件号码
			}
			passenger.setPassengerType(contactType);
			passenger.setBirthDay(contacts.get(i).getBirthday());
			// Passengers are marked as not insured only when there is no delay cover and
			// insurancePrice is 0. Otherwise each passenger gets one policy.
			if (!delayInsured && insurancePrice == 0) {
				passenger.setIsBuyInsurance("0");// 是否购买保险
				passenger.setInsuranceNum("0");// 购买保险份数
			} else {
				passenger.setInsuranceNum("1");
				passenger.setIsBuyInsurance("1");
			}
			passengers.add(passenger);
		}
		createOrderBody.setPassengerNum(passengers.size() + "");
		createOrderBody.setFlightPassengerList(passengers);

		// A red packet number is sent only when a real entry, index 1 or higher within the list,
		// is selected and its deduction is positive.
		if (redPackets.size() > 0 && selectedRedPacket > 0
				&& redPacketDeduction > 0 && selectedRedPacket < redPackets
				.size()) {
			createOrderBody.setGoRedPacketNo(redPackets.get(
					selectedRedPacket).getFzrPSerialNumber());
		}
		// 返程订单信息
		if(backFlight != null){
			createOrderBody.setShapeType(shapeType);
			createOrderBody.setBackOrderId(backOrderId);
			createOrderBody.setBackOrderSerialid(backOrderSerialId);
		}
	}

	/**
	 * Recounts adults ("0") and children ("1") from contacts, then redraws the list. Other contact
	 * types are counted in neither, so adultCount + childCount can be less than contacts.size().
	 */
	final void countPassengerTypes() {
		adultCount = 0;
		childCount = 0;
		for (int i = 0; i < contacts.size(); i++) {
			String contactType = contacts.get(i).getContactType();
			if ("0".equals(contactType)) {
				adultCount++;
			} else if ("1".equals(contactType)) {
				childCount++;
			}
		}
		refreshPassengerViews();
	}

	/**
	 * Keeps the container's first child and rebuilds the rest. The local childCount is the number
	 * of views, not the child passenger field. Item labels use the list position when logged in,
	 * and the selectIndexes entry for guests when one exists.
	 */
	void refreshPassengerViews() {
		// 先清空乘机人列表，再设置乘机人列表
		int childCount = passengerContainer.getChildCount();
		if (childCount > 1) {
			passengerContainer.removeViews(1, childCount - 1);
		}
		for (int i = 0; i < contacts.size(); i++) {
			int index;
			if (isLoggedIn()) {
				index = i;
			} else {
				if (i < selectIndexes.size()) {
					index = selectIndexes.get(i);
				} else {
					index = i;
				}
			}
			OrderPassengerItemView passengerItemView = new OrderPassengerItemView(
					this, contacts.get(i),index);
			passengerContainer.addView(passengerItemView);
		}
	}

	/**
	 * Adds this order to the locally saved order list, starting from the stored list if it loads
	 * as an ArrayList. Only guests call this, from goToPayment.
	 */
	private void saveNewOrderList() {
		if(createOrderResBody != null){
			ArrayList<NewOrderListObject> orderArr = new ArrayList<NewOrderListObject>();
			Object obj = com.qualerel.util.AppUtils.loadObject("passenger",
					"orderflightlist.dat");
			if (obj != null && obj instanceof ArrayList<?>) {
				orderArr = (ArrayList<NewOrderListObject>) obj;
			}

			NewOrderListObject orderObject = new NewOrderListObject();
			orderObject.setTcOrderId(createOrderResBody.getOrderId());
			orderObject.setTcOrderSerialId(createOrderResBody.getSerialId());
			orderObject.setCreateDate(createOrderResBody.getGoCreateDate());
			orderObject.setCustomerShouldPay(String.valueOf(totalPrice));
			String depCity = getCityNameByAirportCode(flight.getOriginAirportCode());
			String arrCity = getCityNameByAirportCode(flight.getArriveAirportCode());
			orderObject.setDepCityName(depCity);
			orderObject.setArrCityName(arrCity);
			orderObject.setOrderFlagDesc("待付款");
			orderObject.setOrderStatus("2");
			orderObject.setOrderType("1");
			orderObject.setStartDateTime(flight.getFlyOffTime());
			orderObject.setLinkMobile(contactPhoneEdit.getText().toString());
			// 往返订单分别保存去程和返程记录
			if(backFlight != null){
				if(shapeType.equals("9")){
					NewOrderListObject orderObject1 = new NewOrderListObject();
					orderObject1.setTcOrderId(backOrderId);
					orderObject1.setTcOrderSerialId(backOrderSerialId);
					orderObject1.setCreateDate(createOrderResBody.getGoCreateDate());
					int goFilghtShouldPay = adultFare * adultCount + childFare * childCount + (adultCount + childCount) * insurancePrice - redPacketDeduction;
					int backFlightShouldPay = backAdultFare * adultCount + backChildFare * childCount + (adultCount + childCount) * insurancePrice;
					orderObject.setCustomerShouldPay(String.valueOf(goFilghtShouldPay));
					orderObject1.setCustomerShouldPay(String.valueOf(backFlightShouldPay));
					orderObject1.setDepCityName(arrCity);
					orderObject1.setArrCityName(depCity);
					orderObject1.setOrderFlagDesc("待付款");
					orderObject1.setOrderStatus("2");
					orderObject1.setOrderType("1");
					orderObject1.setStartDateTime(backFlight.getFlyOffTime());
					orderObject1.setLinkMobile(contactPhoneEdit.getText().toString());
					orderArr.add(orderObject1);
				}
			}
			// The outbound record is appended after the return record, so the return record comes
			// first in the saved list.
			orderArr.add(orderObject);
			com.qualerel.util.AppUtils.saveObject(orderArr,
					"passenger", "orderflightlist.dat");
		}

	}

	/**
	 * 刷新订单总价和乘机后点评返奖金（只计算成人的优惠券）
	 */
	final void updateTotalPrice() {
		totalPrice = adultFare * adultCount + childFare * childCount
				+ (adultCount + childCount) * insurancePrice
				- redPacketDeduction + emsFee;
		// 加上返程价格
		if (backFlight != null) {
			totalPrice += backAdultFare * adultCount + backChildFare * childCount + (adultCount + childCount) * insurancePrice;
		}
		// A negative total is shown as ¥0, but totalPrice keeps the negative value.
		if (totalPrice < 0) {
			orderPriceView.setText("订单总价：¥0");
		} else {
			orderPriceView.setText("订单总价：¥" + totalPrice);
		}
		String canUseCoupon = cabin.getCanUseCoupon();
		int adultCouponValue = Integer.parseInt((canUseCoupon.contains(".")) ?
				canUseCoupon.substring(0, canUseCoupon.indexOf(".")) : canUseCoupon);
		int couponValue = adultCount * adultCouponValue;
		// 加上返程优惠券
		if(backFlight != null && backCabin != null){
			String backCanUseCoupon = backCabin.getCanUseCoupon();
			int backCouponValue = Integer.parseInt((backCanUseCoupon.contains(".")) ?
			backCanUseCoupon.substring(0, backCanUseCoupon.indexOf(".")) : backCanUseCoupon);
			couponValue = couponValue + adultCount * backCouponValue;
		}
		String hintStr = "乘机后点评返奖金<font color=#ff8400>¥" + couponValue + "</font>";
		cashHintView.setText(Html.fromHtml(hintStr));
	}

	/**
	 * Guests get a local order record first, because only logged-in orders are identified through
	 * the member token. The launching extras plus the current order ids are passed to payment, and
	 * finish removes this screen from the back stack.
	 */
	final void goToPayment() {
		// 未登录状态下在本地保存订单记录
		if (!isLoggedIn()) {
			saveNewOrderList();
		}

		// 跳转支付
		Intent intent = new Intent(this, FlightChoosePaymentActivity.class);
		Bundle bundle = getIntent().getExtras();
		bundle.putString("orderId", orderId);
		bundle.putString("orderSerialId", orderSerialId);
		bundle.putString("trackTag", "flightOrderWriteActivity");
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that return no Intent are ignored in every case, including cancellations that
		// return none.
		if (data != null) {
			switch (requestCode) {
			// Passenger edit result. With 501, editIndex is a position in the list screen and is
			// mapped through selectIndexes (for example [4,7] with 7 gives 1); with 502 it is used
			// directly; any other code ignores the edit. An index not found stays -1 and nothing
			// is replaced.
			case 24:
				int index = data.getIntExtra("editIndex", -1);
				ContactListObject contactCache = (ContactListObject) data
						.getSerializableExtra("contactListObject");
				switch (resultCode) {
				case 501:
					index = selectIndexes.indexOf(index);
					break;
				case 502:
					break;
				default:
					index = -1;
					break;
				}
				if (index != -1 && contactCache != null) {
					ArrayList<CredentialListObject> credentialList = contactCache
							.getCredentialList();
					if (credentialList != null) {
						for (int i = 0; i < credentialList.size(); i++) {
							CredentialListObject credentialObject = credentialList
									.get(i);
							// For the credential whose type matches the contact's, the name is
							// copied. With 502 the edited number is written into the list entry;
							// with 501 the list's number is copied into the contact. Only the
							// first match is used.
							if (!TextUtils.isEmpty(credentialObject
									.getCredentialType())
									&& !TextUtils.isEmpty(contactCache
											.getCredentialType())
									&& credentialObject.getCredentialType()
											.equals(

					contactCache.getCredentialType())) {
								contactCache
										.setCredentialName(credentialObject
												.getCredentialName());
								if (resultCode == 502) {
									credentialObject.setCredentialNo(contactCache
											.getCredentialNo());
								} else if (resultCode == 501) {
									contactCache
											.setCredentialName(credentialObject
													.getCredentialName());
									contactCache
											.setCredentialNo(credentialObject
													.getCredentialNo());
								}
								break;
							}
						}
					}
					contacts.set(index, contactCache);
				}
				// Redraws in every case, even when no contact was replaced.
				refreshPassengerViews();
				break;

			case 221:
				switch (resultCode) {
				// Only result code 21 is handled: it replaces the whole passenger list and
				// indexes, then recounts and reprices.
				case 21:
					contacts = (ArrayList<ContactListObject>) data.getExtras()
							.getSerializable("contactList");
					selectIndexes = (ArrayList<Integer>) data.getExtras()
							.getSerializable("selectIndexList");
					countPassengerTypes();
					updateTotalPrice();
					break;
				}

				break;
			// Fills the contact fields from the system contact picker. When several phone numbers
			// exist, the last one read wins; a leading "+86" and all whitespace are removed. Any
			// exception shows a toast asking for manual entry.
			case 222:
				// 联系人通讯录返回
				Cursor cursor = null;
				try {
					Uri result = data.getData();
					cursor = managedQuery(result, null, null, null, null);
					if (cursor.moveToFirst()) {
						String contactName = cursor // 获取联系人姓名
								.getString(cursor
										.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
						String contactId = cursor // 获取联系人ID
								.getString(cursor
										.getColumnIndex(ContactsContract.Contacts._ID));
						String hasPhone = cursor // 获取联系人是否有号码
								.getString(cursor
										.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
						contactNameEdit.setText(contactName);
						// The string round trip gives the same result as the equalsIgnoreCase("1")
						// test itself.
						if ((Boolean.parseBoolean(hasPhone
								.equalsIgnoreCase("1") ? "true" : "false"))) {
							Cursor phones = getContentResolver()
									.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
											null,
											ContactsContract.CommonDataKinds.Phone.CONTACT_ID
													+ "=" + contactId, null,
											null);
							String tel = null;
							while (phones.moveToNext()) {
								tel = phones
										.getString(phones
												.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							}
							phones.close();
							if (tel != null && tel.startsWith("+86")) {
								tel = tel.substring(3);
							}
							if (tel != null) {
								tel = tel.replaceAll("\\s*", "");
							}
							contactPhoneEdit.setText(tel);
						} else {
							contactPhoneEdit.setText("");
						}
					}
				} catch (Exception e) {
					ToastUtil.show("获取姓名和手机号码失败，请手动输入",
							this);
				} finally {
					// The cursor comes from managedQuery, which ties it to the activity. It is
					// closed here only when the platform SDK level is below 14.
					if (cursor != null && Integer.parseInt(Build.VERSION.SDK) < 14) {
						cursor.close();
					}
				}
				break;
			// Insurance choice. Example: an option priced "30.00" becomes 30, or 50 with delay
			// cover, shown as "50元/份". With an empty list the price is "0", and a final price of 0
			// shows the no-insurance label.
			case 223:
				insureIndex = data.getExtras().getInt("index");
				String price = "0";
				if (insuranceList.size() != 0)
					price = insuranceList.get(insureIndex).getPrice();
				if (price.contains(".")) {
					price = price.substring(0, price.indexOf("."));
				}
				delayInsured = data.getExtras().getBoolean("delayResult");
				if (delayInsured) {
					insurancePrice = Integer.parseInt(price);
					insurancePrice += 20;
					insureView.setText("保险(含延误险)");
				} else {
					insurancePrice = Integer.parseInt(price);
					insureView.setText("保险");
				}
				if (insurancePrice == 0) {
					insureNameView.setText("我不需要购买保险");
				} else {
					insureNameView.setText(insurancePrice + "元/份");
				}
				updateTotalPrice();
				break;
			// Reimbursement result. createOrderBody is replaced by the returned body. The fee
			// counts only for send codes "4" and "0", and unparsable or empty fee text counts as
			// 0.
			case 224:
				emsPrice = data.getExtras().getString("emsPrice");
				reimbursementData = data.getExtras()
						.getString("reimbusementData");
				sendMethod = data.getExtras().getString("emsCode");

				selectId = data.getExtras().getString("selectId");

				xtSelect = data.getExtras().getInt("xtselect");
				// 发票相关字段
				createOrderBody = (GetCreateFlightOrderReqBody) data.getExtras()
						.getSerializable("reqBody");
				invoiceType = data.getExtras().getInt("invoiceType");
				invoiceTitle = data.getExtras().getString("invoiceTitle");
				isNeedSend = data.getExtras().getString("isNeedAddress");
				if (sendMethod.equals("4") || sendMethod.equals("0")   ) {
					try {
						if (!TextUtils.isEmpty(emsPrice)) {
							emsFee = Integer.parseInt(emsPrice);
						} else {
							emsFee = 0;
						}
					} catch (Exception e) {
						emsFee = 0;
					}

				} else {
					emsFee = 0;
				}
				// Example: a 20-character label becomes its first 13 characters followed by "...".
				if (reimbursementData.length() > 13) {
					reimbursementData = reimbursementData.substring(0, 13)
							+ "...";
				}
				reimbursementNameView.setText(reimbursementData);
				// The total is refreshed only once passengers exist. Otherwise the next passenger
				// change picks up the new emsFee.
				if (contacts != null && contacts.size() > 0) {
					updateTotalPrice();
				}

				break;
			// Cabin change. The new cabin and order ids replace the old ones, prices are redrawn
			// and recomputed, and insurance is cleared and fetched again. Until that reply
			// arrives, submit stops at the insurance-list check.
			case 250:
				cabin = (CabinObject)data.getSerializableExtra("selectCabinObject");
				orderId = data.getStringExtra("orderId");
				orderSerialId = data.getStringExtra("orderSerialId");
				ticketsNum = cabin.getTicketsNum();
				showTicketPrices();
				calculatePrices();
				updateTotalPrice();
				insuranceList.clear();
				getInsureDataNoDialog();
				break;
			}
		}

	}

	/**
	 * Back asks for confirmation through showLeaveDialog instead of closing the screen right away.
	 */
	@Override
	public void onBackPressed() {
		showLeaveDialog();
	}

	@Override
	public void onClick(View view) {
		if (view == nextButton) {
			com.qualerel.util.AppUtils.logEventType0(this, 3040, null);
			
			// Checks run in this order and stop at the first failure: contact name, phone,
			// insurance loaded, product config loaded, passenger count 1 to 9, at least one adult, at most two children
			// per adult (1 adult with 3 children fails because 2 < 3), child tickets sold, then
			// remaining seats.
			if ("".equals(replaceBlank(contactNameEdit.getText().toString()))) {
				ToastUtil.show("请填写联系人姓名",
						this);
			} else if ("".equals(contactPhoneEdit.getText().toString())) {
				ToastUtil.show("请填写联系人手机号码",
						this);
			} else if (!Validator.isMobileNumber(contactPhoneEdit
					.getText().toString())) {
				ToastUtil.show("请填写正确的联系人手机号码",
						getApplicationContext());
			} else if (insuranceList.size() == 0) {
				ToastUtil.show("保险信息错误", this);
				getInsureData();
			} else if (productConfigBox == null) {
				ToastUtil.show("正在获取产品信息，请稍等", this);
				requestProductConfigBox();
			} else if (adultCount + childCount == 0) {
				ToastUtil.show("请添加乘机人", this);
			} else if (adultCount + childCount > 9) {
				ToastUtil.show("一张订单乘机人数不能大于9",
						this);
			} else if (adultCount == 0) {
				ToastUtil.show("友情提醒您，儿童乘坐飞机需成人全程陪同",
						this);
			} else if (adultCount * 2 < childCount) {
				ToastUtil.show("一个大人最多携带两名儿童", this);
			} else if ("2".equals(cabin.getIsSellBabyTiecket())
					&& childCount > 0) {
				ToastUtil.show("该舱位暂无儿童票",
						this);
			} else if (ticketsNum != null && !"".equals(ticketsNum)
					&& !"A".equals(ticketsNum.toUpperCase())
					&& contacts.size() > Integer.parseInt(ticketsNum)) {
				ToastUtil.show(
						"对不起，该航班仅剩" + ticketsNum + "张票，请减少乘机人数。",
						this);
			} else {
				// Each adult whose credential type is "1" must pass IdCardValidator; the first
				// failure stops the submit.
				for (int i = 0; i < contacts.size(); i++) {
					String contactType = contacts.get(i).getContactType();
					if ("0".equals(contactType)
							&& "1".equals(contacts.get(i)
									.getCredentialType())) {
						String idCard = contacts.get(i).getCredentialNo();
						IdCardValidator idCardValidator = new IdCardValidator();
						if (!idCardValidator.isValid(idCard)) {
							ToastUtil.show("身份证号码无效!",
									this);
							return;
						}
					}
				}
				// The trimmed name and the phone are saved so initViews can prefill them next
				// time. Logged-in users also get their passenger list stored for getContactList.
				String orderName = replaceBlank(contactNameEdit.getText().toString());
				String orderPhone = contactPhoneEdit.getText().toString();

				prefs = getSharedPreferences("myPreferences_pro", Activity.MODE_PRIVATE);
				SharedPreferences.Editor e = prefs.edit();
				e.putString("orderName", orderName);
				e.putString("orderPhone", orderPhone);
				e.putString("orderIdCard", "");
				e.commit();

				if (isLoggedIn()) {
					saveContactList();
				}
				// 提交订单
				buildCreateOrderBody();
				submitOrder();

			}
		} else if (view == refundRuleLayout) {
			com.qualerel.util.AppUtils.logEventType0(this, 3004, null);
			
			if (refundRuleDialog != null) {
				if (TextUtils.isEmpty(refundRuleText)) {
					requestRefundRule();
				}
				if (TextUtils.isEmpty(productInfo)) {
					requestProductInfo();
				}
				refundRuleDialog.show();
			} else {
				requestRefundRule();
				requestProductInfo();
				refundRuleDialog = new com.qualerel.dialog.FlightNoticeDialog(
						this,backFlight != null);
				refundRuleDialog.setGoTitle("退改签规则");
				refundRuleDialog.show();
			}
		} else if (view == centerLayout) {
			com.qualerel.util.AppUtils.logEventType0(this, 3003, null);
			
			if (flightInfoDialog == null) {
				flightInfoDialog = new com.qualerel.dialog.FlightInfoDialog(this, flight);
			}
			flightInfoDialog.show();
		} else if(view == backLogoLayout){
			if (backFlightInfoDialog == null) {
				backFlightInfoDialog = new com.qualerel.dialog.FlightInfoDialog(this, backFlight);
			}
			backFlightInfoDialog.show();
		}
		else if (view == passengerButton) {
			com.qualerel.util.AppUtils.logEventType0(this, 3035, null);
			
			// The seat limit is passed only when it is a real number. The boolean tells the list
			// screen whether the cabin has no child tickets ("2").
			Intent intent = new Intent(this, FlightPassengerListActivity.class);
			intent.putExtra("contactList", contacts);
			intent.putExtra("selectIndexList", selectIndexes);
			if (ticketsNum != null && !"".equals(ticketsNum)
					&& !"A".equals(ticketsNum.toUpperCase())) {
				intent.putExtra("ticketNum", ticketsNum);
			}
			intent.putExtra("isSellBabyTiecket", "2".equals(cabin
					.getIsSellBabyTiecket()));
			startActivityForResult(intent, 221);
		} else if (view == contactIcon) {
			// 从通讯录导入
			com.qualerel.util.AppUtils.logEventType0(this, 3037, null);
			
			try {
				Intent intentContact = new Intent(Intent.ACTION_PICK,
						ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(intentContact, 222);
			} catch (Exception e) {
				ToastUtil.show("获取通讯录失败，请手动输入",
						getApplicationContext());
			}
		} else if (view == insureLayout) {
			com.qualerel.util.AppUtils.logEventType0(this, 3038, null);

			// Starts from the launching extras and adds the current insurance state and a
			// round-trip flag. The result returns as request code 223.
			Intent intent = new Intent(this, FlightInsureActivity.class);
			Bundle bundle = getIntent().getExtras();
			bundle.putSerializable("Insure_interList", insuranceList);
			bundle.putInt("Insure_index", insureIndex);
			bundle.putString("delayContent", delayContent);
			bundle.putBoolean("delayResult", delayInsured);
			bundle.putBoolean("isBack",backFlight==null?false:true);
			intent.putExtras(bundle);
			startActivityForResult(intent, 223);

		} else if (view == reimbursementLayout) {
			com.qualerel.util.AppUtils.logEventType0(this, 3039, null);
			
			// Needs both the insurance list and the mail options loaded. When mailing is allowed
			// ("1"), the body is built first so the screen gets the current contact and passenger
			// data; otherwise the product configuration's no-mail comment is shown.
			if (insuranceList.size() > 0 && mailOptions.size() > 0) {
				if (productConfigBox != null
						&& "1".equals(productConfigBox.getCanMail())) {
					buildCreateOrderBody();
					Intent intent = new Intent(this,
							FlightReimbursementActivity.class);
					Bundle bundle = getIntent().getExtras();
					bundle.putSerializable("flightObj", flight);
					bundle.putSerializable("CabinObject", cabin);
					bundle.putSerializable("productConfigBoxResBody",
							productConfigBox);
					bundle.putSerializable("reqBody", createOrderBody);
					bundle.putString("emsCode", sendMethod);
					bundle.putString("selectId", selectId);
					bundle.putInt("xtselect", xtSelect);
					bundle.putSerializable("contactList", contacts);
					bundle.putInt("invoiceType", invoiceType);
					bundle.putString("invoiceTitle", invoiceTitle);
					intent.putExtras(bundle);
					startActivityForResult(intent, 224);
				} else {
					ToastUtil.show(productConfigBox.getNoMailComments(),
							mContext);
				}
			} else {
				ToastUtil.show("正在获取保险信息，请稍等", this);
			}

		} else if (view == redPacketLayout) {
			com.qualerel.util.AppUtils.logEventType0(this, 3041, null);
			
			// The popup is normally built when red packets arrive. This creates it on first tap if
			// no reply built one.
			if (redPacketPopup == null) {
				redPacketPopup = new com.qualerel.train.myWidget.RedPacketPopupWindow(this,
						redPackets, selectedRedPacket, passengerItemListener,
						popupBackground);
			}
			redPacketPopup.showAtLocation(findViewById(R.id.rl_main),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		} else if(view == flightIconView){
			centerLayout.performClick();
		}else if(view == backFlightIconView){
			backLogoLayout.performClick();
		}
	}

	/**
	 * Order matters: readIntentExtras before initViews; initViews before the insurance request so
	 * messageHandler exists; calculatePrices before getContactList so updateTotalPrice has fares
	 * to use.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_order_write);
		setActionBarTitle("订单填写");
		readIntentExtras();
		initViews();
		getInsureDataNoDialog();
		calculatePrices();
		requestProductConfigBox();
		com.qualerel.util.AppUtils.logEventType0(this, 3045, null);
		if (isLoggedIn()) {
			getContactList();
		}
	}

	/**
	 * Asks for confirmation. ContactDeleteCallback receives the contact and does the removal.
	 */
	public void removePassenger(ContactListObject contactListObject) {
		com.qualerel.dialog.MessageDialog2 dialog = new com.qualerel.dialog.MessageDialog2(
				FlightOrderWriteActivity.this,
				new ContactDeleteCallback(FlightOrderWriteActivity.this,
						contactListObject), 0,
				"确定要删除乘机人"
						+ contactListObject.getName() + "吗？",
				"取消", "确认");
		dialog.showCenteredHideClose();
	}

	/** 能够去除空格、回车、换行符、制表符 */
	public String replaceBlank(String str) {
		String dest = "";
		if (str != null) {
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest;
	}

	/**
	 * Same request as getInsureDataNoDialog but with a progress dialog. setData and setDataMore
	 * both route index 21 to handleInsuranceData.
	 */
	public void getInsureData() {
		GetFlightInsuranceListReqBody insuranceListReqBody = new GetFlightInsuranceListReqBody();
		insuranceListReqBody.setOrderId(orderId);
		insuranceListReqBody.setInsuranceTax(cabin.getInsuranceTax());
		Type jsonType = new InsuranceListTypeToken(this).getType();
		getData(AppConfig.flightApiTable[21],
				insuranceListReqBody, jsonType, R.string.loading_flight_insure_hint, RequestMode.DEFAULT);
	}
	public void getInsureDataNoDialog() {
		GetFlightInsuranceListReqBody insuranceListReqBody = new GetFlightInsuranceListReqBody();
		insuranceListReqBody.setOrderId(orderId);
		insuranceListReqBody.setInsuranceTax(cabin.getInsuranceTax());
		Type jsonType = new InsuranceListTypeToken(this).getType();
		getDataNoDialog(AppConfig.flightApiTable[21],insuranceListReqBody, jsonType);
	}

	/**
	 * OrderCancelDialogCallback handles the choice between continuing and leaving.
	 */
	private void showLeaveDialog() {
		com.qualerel.dialog.MessageDialog2 dialog = new com.qualerel.dialog.MessageDialog2(
				FlightOrderWriteActivity.this,
				new OrderCancelDialogCallback(FlightOrderWriteActivity.this), 0,
				"订单就要完成了，你确定要离开吗？",
				"继续填写", "离开");
		dialog.showCenteredHideClose();
	}

	/**
	 * The reply fills productConfigBox and mailOptions in setDataMore. Submit and the
	 * reimbursement screen depend on both.
	 */
	private void requestProductConfigBox() {
		GetProductConfigBoxReqBody productConfigBoxReqBody = new GetProductConfigBoxReqBody();
		productConfigBoxReqBody.setOrderId(orderId);
		productConfigBoxReqBody.setfZId(cabin.getfProductID());
		Type jsonType = new ProductConfigTypeToken(this).getType();
		getDataNoDialog(AppConfig.flightApiTable[83], productConfigBoxReqBody, jsonType, RequestMode.DEFAULT);
	}
	//=================================机票退单=============================
	public void cancelOrder(String orderId) {
		GetCancelFlightOrderReqBody getCancelFlightOrderReqBody = new GetCancelFlightOrderReqBody();
		getCancelFlightOrderReqBody.setOrderId(orderId);// 订单号
		getCancelFlightOrderReqBody.setCancelReason("其它原因");
		getCancelFlightOrderReqBody.setRefId(AppConfig
				.getServerUrl());

		Type jsonType = new StringTypeToken(this).getType();
		int flightApiPositon = 0;
		if (isLoggedIn()) {
			getCancelFlightOrderReqBody.setMemberId(AppConfig.userToken);
			getCancelFlightOrderReqBody.setMemberName(AppConfig.authCode);
			flightApiPositon = 10;
			getData(AppConfig.flightApiTable[flightApiPositon],
					getCancelFlightOrderReqBody, jsonType);
		} else {
			getCancelFlightOrderReqBody.setLinkMobile(contactPhoneEdit
					.getText().toString());
			flightApiPositon = 61;
			getData(AppConfig.flightApiTable[flightApiPositon],
					getCancelFlightOrderReqBody, jsonType);
		}
	}

	// ===========================机票退单=====================================

	public void getContactList() {
		ContactHistoryDatabase db = new ContactHistoryDatabase(
				getApplicationContext());
		contacts = db.getContacts();
		db.close();
		countPassengerTypes();
		updateTotalPrice();
	}

	/**
	 * The table is reset before saving, so the stored list ends up as exactly the current
	 * contacts.
	 */
	public void saveContactList() {
		ContactHistoryDatabase db = new ContactHistoryDatabase(
				getApplicationContext());
		db.resetTable();
		db = new ContactHistoryDatabase(getApplicationContext());
		db.saveContacts(contacts);
		db.close();
	}

	/**
	 * Handles replies that use the dialog-style request path.
	 */
	@Override
	public void setData(Object result, String apiMethod) {

		super.setData(result, apiMethod);
		// 保险列表
		if (apiMethod.equals(AppConfig.flightApiTable[21][0])) {
			handleInsuranceData(result);
		} else if (apiMethod.equals(AppConfig.flightApiTable[9][0])
				|| apiMethod.equals(AppConfig.flightApiTable[58][0])) {// 提交订单:判断是否改价
			ResponseTObject<?> resBodyObject = (ResponseTObject<?>) result;
			if (resBodyObject != null) {
				GetCreateFlightOrderResBody body = (GetCreateFlightOrderResBody) resBodyObject.getResponse().getBody();
				AppConfig.defaultCityCode = "0";
				AppConfig.defaultCityCode = body.getSerialId();
				createOrderResBody = body;
				orderId = body.getOrderId();
				LoginHelper.autoLogin(body.getBindType(),
						createOrderBody.getLinkMobile(), body.getMemberId(), this);
				if (body.getGoIsChangePrice().equals("1")) {
					goToPayment();
				} else if (body.getGoIsChangePrice().equals("2")) {
					showPriceChangeDialog(body);
				}
			}
		} else if (apiMethod.equals(AppConfig.flightApiTable[10][0])
				|| apiMethod.equals(AppConfig.flightApiTable[61][0])) { // 取消订单
			ResponseTObject<?> resBodyObject = (ResponseTObject<?>) result;
			if (resBodyObject.getResHeaderObject().getRspType()
					.equals("0")) {
				Toast.makeText(getApplicationContext(), "取消订单成功",
						Toast.LENGTH_LONG).show();
				finish();
			}
		}
	}

	/**
	 * Handles replies from the no-dialog requests: refund rules, insurance, red packets, product
	 * info and product configuration.
	 */
	@Override
	public void setDataMore(Object result, String apiMethod) {
		super.setDataMore(result, apiMethod);

		if (apiMethod.equals(AppConfig.flightApiTable[4][0])) {
		} else if (apiMethod.equals(AppConfig.flightApiTable[79][0])) {
			// The outbound rule is always set; the return rule only when a return flight exists.
			// The notice text is rebuilt from the same body.
			GetFlightRefundRuleResBody resBodyObject = ((ResponseTObject<GetFlightRefundRuleResBody>)result).getResBodyTObject();
			refundRuleText = getRefundRuleText(resBodyObject);
			if(backFlight == null){
				refundRuleDialog.setTgqNotice(refundRuleText);
			}else{
				refundRuleDialog.setTgqNotice(refundRuleText);
				refundRuleDialog.setBackTgqNotice(getBackRuleText(resBodyObject));
			}
			refundRuleDialog.setIntro(getRefundNoticeText(resBodyObject));
		} else if (apiMethod.equals(AppConfig.flightApiTable[21][0])) {
			handleInsuranceData(result);
		} else if (apiMethod.equals(AppConfig.flightApiTable[73][0])) {
			FightRedPacketInfoResBody resBodyObject =
					((ResponseTObject<FightRedPacketInfoResBody>)result).getResBodyTObject();
			// A null list becomes empty. A non-empty list gets the blank no-packet entry at index
			// 0 and a fresh popup, and then the row is enabled.
			redPackets = resBodyObject.getRedPacketList();
			if (redPackets == null) {
				redPackets = new ArrayList<FightRedPacketInfoObject>();
			}
			if (redPackets != null && redPackets.size() > 0) {
				FightRedPacketInfoObject noRedpacket = new FightRedPacketInfoObject();
				redPackets.add(0, noRedpacket);
				redPacketPopup = new com.qualerel.train.myWidget.RedPacketPopupWindow(this,
						redPackets, selectedRedPacket, passengerItemListener,
						popupBackground);
				setRedPacketState(true);
				return;
			} else {
				setRedPacketState(false);
			}
		} else if (apiMethod.equals(AppConfig.flightApiTable[67][0])) {
			ResponseTObject<?> resposeBodyObject = (ResponseTObject<?>) result;
			if (resposeBodyObject != null) {
				FlightProductInfoResBody body = (FlightProductInfoResBody) resposeBodyObject
						.getResponse().getBody();
				productInfo = body.getProductinfo();
				refundRuleDialog.setBuyNotice(productInfo);
			}
		} else if (apiMethod.equals(AppConfig.flightApiTable[83][0])) {
			ResponseTObject<?> resBodyObject = (ResponseTObject<?>) result;
			if (resBodyObject != null) {
				productConfigBox = (GetProductConfigBoxResBody) resBodyObject
						.getResponse().getBody();
				mailOptions = productConfigBox.getMailOptionList();
			}
		}
	}

	/**
	 * Ends the loading state. The row is clickable only when isEnabled is true, and its text
	 * switches between the select and no-red-packet strings.
	 */
	private void setRedPacketState(boolean isEnabled) {
		redPacketNameView.setVisibility(View.VISIBLE);
		redPacketProgress.setVisibility(View.GONE);
		redPacketIcon.setVisibility(View.VISIBLE);
		redPacketLayout.setClickable(isEnabled);
		if (!isEnabled) {
			redPacketNameView.setText(R.string.no_red_packet);
		} else {
			redPacketNameView.setText(R.string.red_packet_select);
		}
	}

	/**
	 * Handles failed replies that use the dialog-style request path.
	 */
	@Override
	public void setErrData(Object result, String apiMethod, String errMessage) {
		super.setErrData(result, apiMethod, errMessage);
		if (apiMethod.equals(AppConfig.flightApiTable[67][0])) {
			if (refundRuleDialog != null) {
				refundRuleDialog.setBuyNotice("加载失败");
			}
		}else if (apiMethod.equals(AppConfig.flightApiTable[9][0])
				|| apiMethod.equals(AppConfig.flightApiTable[58][0])) {
			ResponseTObject<?> resBodyObject = (ResponseTObject<?>) result;
			if (resBodyObject != null) {
				ResponseTBaseObject resObject = resBodyObject.getResponse();
				ResponseHeaderObject resHeader = resObject.getHeader();

				GetCreateFlightOrderResBody body = (GetCreateFlightOrderResBody) resObject.getBody();

				if (resHeader.getRspCode().equals("1000")
						|| resHeader.getRspCode().equals("2000")) {

					ToastUtil.show(resHeader.getRspDesc(),
							this);
				} else if (resHeader.getRspCode().equals("1100")) {
					String repeatMsg = body.getRepeatResult().getRepeatMsg();
					if (repeatMsg != null && !"".equals(repeatMsg)) {
						Intent intent = new Intent(this,
								FlightRepeatActivity.class);
						intent.putExtra("RepeatResultObject",
								body.getRepeatResult());
						startActivity(intent);
					}
				} else {
					Intent intent = new Intent(this,
							FlightOrderFailureActivity.class);
					intent.putExtra("errorDesc", resHeader.getRspDesc());
					intent.putExtra("errorCode", resHeader.getRspCode());
					startActivity(intent);
				}
			}
		}
	}

	/**
	 * Failure handling for no-dialog requests. A failed red packet query disables the row, and
	 * failed rules or product info show the load-failed text.
	 */
	@Override
	public void setErrDataMore(ResponseHeaderObject responseHeaderObject,
			String apiMethod) {
		super.setErrDataMore(responseHeaderObject, apiMethod);
		if (apiMethod.equals(AppConfig.flightApiTable[73][0])) {
			setRedPacketState(false);
		} else if (apiMethod.equals(AppConfig.flightApiTable[79][0])) {

			if(backFlight == null){
				refundRuleDialog.setTgqNotice("加载失败");
			}else{
				refundRuleDialog.setTgqNotice("加载失败");
				refundRuleDialog.setBackTgqNotice("加载失败");
			}
			// Passing null gives the default notice text.
			refundRuleDialog.setIntro(getRefundNoticeText(null));
		} else if (apiMethod.equals(AppConfig.flightApiTable[67][0])) {
			if (refundRuleDialog != null) {
				refundRuleDialog.setBuyNotice("加载失败");
			}
		}
	}

	// 返程航班视图
	private LinearLayout backCenterLayout;
	/**
	 * backLogoLayout has its listener set even for one-way trips, when its parent block is hidden.
	 */
	private LinearLayout backLogoLayout;
	private TextView backFlyDateView;//日期
	private TextView backCompanyNameView;//航空公司+航班号
	private TextView backStartTimeView;//起飞时间
	private TextView backStartAirportView;//起飞飞机场
	private TextView backStartStationView;//航站楼
	private TextView backEndTimeView;//降落时间
	private TextView backEndAirportView;//降落机场
	private TextView backEndStationView;//降落航站楼
	private com.qualerel.dialog.FlightInfoDialog backFlightInfoDialog;
	private TextView backAdultTicketView;
	private TextView backChildTicketView;
	private TextView backAdultOilView;
	private TextView backChildOilView;
	private TextView backAdultSumView;
	private TextView backChildSumView;
	/**
	 * For a one-way trip the return block is hidden and the ticket panel switches to the rounded
	 * background because it becomes the last block.
	 */
	private void initBackViews(){
		backCenterLayout = (LinearLayout) findViewById(R.id.flight_back_order_center);
		if(backFlight == null){
			backCenterLayout.setVisibility(View.GONE);
			ticketLayout.setBackgroundResource(R.drawable.bg_flightorder_roundmiddle);
		}else{
			backCenterLayout.setVisibility(View.VISIBLE);
			ticketLayout.setBackgroundResource(R.drawable.bg_flightorder_middle);
		}

		backLogoLayout = (LinearLayout) findViewById(R.id.ll_flightback_logo);
		backLogoLayout.setOnClickListener(this);
		backFlyDateView = (TextView) findViewById(R.id.tv_flightback_fly_date);
		backCompanyNameView = (TextView) findViewById(R.id.tv_flightback_company_name);
		backStartTimeView = (TextView) findViewById(R.id.flightback_start_time);
		backStartAirportView = (TextView) findViewById(R.id.flightback_start_airport_name);
		backStartStationView = (TextView) findViewById(R.id.flightback_start_station);
		backEndTimeView = (TextView) findViewById(R.id.flightback_end_time);
		backEndAirportView = (TextView) findViewById(R.id.flightback_end_airport_name);
		backEndStationView = (TextView) findViewById(R.id.flightback_end_station);
		backAdultTicketView = (TextView) findViewById(R.id.tv_flightback_adult_ticket);
		backChildTicketView = (TextView) findViewById(R.id.tv_flightback_child_ticket);
		backAdultOilView = (TextView) findViewById(R.id.tv_flightback_adult_oil);
		backChildOilView = (TextView) findViewById(R.id.tv_flightback_child_oil);
		backAdultSumView = (TextView) findViewById(R.id.tv_flightback_adult_sum);
		backChildSumView = (TextView) findViewById(R.id.tv_flightback_child_sum);

		bindBackFlightInfo();
	}

	/**
	 * Does nothing without a return flight or cabins. It uses the first cabin, as readIntentExtras
	 * does, and the same price formulas as showTicketPrices.
	 */
	private void bindBackFlightInfo(){
		if(backFlight == null){
			return;
		}
		ArrayList<CabinObject> cabins = backFlight.getCabins();
		if(cabins == null || cabins.size() == 0){
			return;
		}
		CabinObject backSelectCabin = cabins.get(0);
		backCompanyNameView.setText(backFlight.getAirCompanyName() + backFlight.getFlightNo());
		backFlyDateView.setText("返程 " + dateFormat.format(backDate.getTime()));
		backStartAirportView.setText(backFlight.getOriginAirportShortName());
		if (backFlight.getBoardPoint().length() == 0) {
			backStartStationView.setVisibility(View.GONE);
		} else {
			backStartStationView.setText(backFlight.getBoardPoint() + "航站楼");
		}
		if (backFlight.getOffPoint().length() == 0) {
			backEndStationView.setVisibility(View.GONE);
		} else {
			backEndStationView.setText(backFlight.getOffPoint() + "航站楼");
		}

		backStartTimeView.setText(substringFrom(backFlight.getFlyOffTime(), " "));
		backEndAirportView.setText(backFlight.getArriveAirportShortName());
		backEndTimeView.setText(substringFrom(backFlight.getArrivalTime(), " "));
		int airPortTax = Integer.parseInt(backFlight.getAirPortTax());
		int oilTax = Integer.parseInt(backFlight.getAirOilTax());
		int adultPrice = Integer.parseInt(backSelectCabin.getClientTicketPrice());
		backAdultTicketView.setText("¥" + adultPrice);// 成人的机票价格
		backAdultOilView.setText("¥" + (airPortTax + oilTax));// 成人的机场和燃油税
		backAdultSumView.setText("¥" + (airPortTax + adultPrice + oilTax));// 成人+机场+燃油税
		int childPrice = Integer.parseInt(backSelectCabin.getClientChildPrice());
		int childOilTax = Integer.parseInt(backFlight.getChildAirOilTax());
		backChildTicketView.setText("¥" + childPrice);// 儿童的机票价格
		backChildOilView.setText("¥" + childOilTax);// 儿童的燃油税
		backChildSumView.setText("¥" + (childPrice + childOilTax));// 儿童票价+燃油税
	}

	// 航班价格变动提示
	private void showPriceChangeDialog(GetCreateFlightOrderResBody OrderObject) {
		// Shows the old and new totals from the reprice result in a persistent dialog.
		// OrderConfirmCallback receives the order reply and handles the choice between cancelling
		// and continuing.
		GoRepriceResultObject repriceObject = OrderObject.getGoRepriceResult();
		String oldPrice = repriceObject.getOldCustomerShouldPay();
		newCustomerShouldPay = repriceObject.getNewCustomerShouldPay();
		new com.qualerel.dialog.MessageDialog(FlightOrderWriteActivity.this, new OrderConfirmCallback(FlightOrderWriteActivity.this,
				OrderObject), 0,
				"非常抱歉，由于航空公司政策调整，当前航班价格发生变动，请以最新价格为准\n原价:"
				+ oldPrice +"元  现价:" + newCustomerShouldPay+"元"
				, "取消下单", "继续下单",
				"0").showPersistent();
	}

	/**
	 * Rebuilds insuranceList from the reply. When the cabin's insurance tax is "0", a no-insurance
	 * option with key "0" and price "0" is appended. The first option becomes selected and its
	 * integer price, for example "20.00" giving 20, replaces insurancePrice.
	 */
	private void handleInsuranceData(Object obj) {
		insuranceList.clear();
		ResponseTObject<?> response = (ResponseTObject<?>) obj;
		GetFlightInsuranceListResBody insList = (GetFlightInsuranceListResBody) response
				.getResponse().getBody();
		ArrayList<InsuranceObject> lst = insList.getInsuranceList();
		for (InsuranceObject insureObj : lst) {
			insuranceList.add(insureObj);
		}
		if ("0".equals(cabin.getInsuranceTax())) {
			// 添加不购买保险的选项
			InsuranceObject insObj = new InsuranceObject();
			insObj.setDatakey("0");
			insObj.setDatatext("我不需要购买保险");
			insObj.setPrice("0");
			insObj.setInsClause("");
			insuranceList.add(insObj);
		}
		if (insuranceList.size() != 0) {
			// 第一次获取保险数据索引设为零
			if ("0".equals(cabin.getInsuranceTax())&&insuranceList.size()>1) {
				insureIndex = 0;
			} else {
				insureIndex = 0;
			}
			String price = insuranceList.get(insureIndex).getPrice();
			String demo = insuranceList.get(insureIndex).getDatatext();
			delayContent = insList.getDelayInsuranceContent();

			if (price.contains(".")) {
				delayInsurancePrice = price.substring(0, price
						.indexOf("."));
			} else {
				delayInsurancePrice = price;
			}
			insurancePrice = Integer.parseInt(delayInsurancePrice);
			if (demo.startsWith("保险:")) {
				demo.replace("保险:", "");
			}
			insureNameView.setText(insurancePrice+"元/份");
		}
		// The message is sent after every reply, even when the list stays empty.
		Message message = Message.obtain();
		message.arg1 = insureMessageWhat;
		messageHandler.sendMessage(message);
	}
}
