/*
 * Shows one vacation or visa order fetched from the server and starts its payment flows. onCreate
 * reads the order keys from the launching intent, binds the views and requests the detail. setData
 * routes each response by its request flag. For the detail response, bindOrderDetail fills the
 * screen and copies order fields into paymentBundle, which every payment request body reads and
 * which is passed to the payment screens. Payment results come back three ways: the Alipay secure
 * plugin through payHandler, WeChat through onNewIntent with the response held in AppConfig, and
 * the UnionPay plugin through onActivityResult. The expandable labels and the line link stay
 * disabled until the detail arrives.
 */
package com.qualerel.train.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.ReqBodyFlight.GetCommonCreditCardListReqBody;
import com.qualerel.entity.ResBodyFlight.FlightunionpayResBody;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.reqbodyvacation.GetHolidayOrderDetailReqBody;
import com.qualerel.entity.reqbodyvacation.HolidayAliSecurePayReqBody;
import com.qualerel.entity.reqbodyvacation.HolidayAlipayPaymentReqBody;
import com.qualerel.entity.reqbodyvacation.HolidayWeixinPaymentReqBody;
import com.qualerel.entity.reqbodyvacation.HolidaydepositcardpayReqBody;
import com.qualerel.entity.resbodyvacation.GetHolidayOrderDetailResBody;
import com.qualerel.entity.resbodyvacation.HolidayAliSecurePayResBody;
import com.qualerel.entity.resbodyvacation.HolidayAlipayPaymentResBody;
import com.qualerel.entity.resbodyvacation.HolidayWeixinPaymentResBody;
import com.qualerel.entity.resbodyvacation.VacationInsuranceObject;
import com.qualerel.entity.vacation.PaymentTimesObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.helper.AlipayServiceConnector;
import com.qualerel.train.helper.PaymentPluginInstaller;
import com.qualerel.train.model.OrderInfo;
import com.qualerel.train.myWidget.MyListView;
import com.qualerel.train.payment.AlipayPaymentActivity;
import com.qualerel.train.payment.PayResultHelpActivity;
import com.qualerel.train.vacation.VacationDetailActivity;
import com.qualerel.train.vacation.VacationSubmitCommentActivity;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;
import com.qualerel.train.vacation.payment.VacationChoosePaymentActivity;
import com.qualerel.train.vacation.payment.VacationCommonCreditCardActivity;
import com.qualerel.train.vacation.payment.VacationCreditCardActivity;
import com.qualerel.train.vacation.payment.VacationSubmitOrPaymentSuccessActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;
import com.unionpay.upomp.lthj.util.PluginHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Acts as its own click listener, so onClick tells the clicked views apart by comparing ids.
 */
public class OrderVacationDetail extends MyBaseActivity implements
		View.OnClickListener {
	/**
	 * Stays null until the detail request succeeds. bindOrderDetail and the load methods read it
	 * without checks, so they run only from setData after its null check.
	 */
	private GetHolidayOrderDetailResBody orderDetail;
	private LinearLayout contactInfoLayout, insuranceInfoLayout,
			vacationLineLayout, visaLayout, gradationPaymentLayout;
	private LayoutInflater layoutInflater;
	private TextView orderStatusText, orderIdText, orderDateText,
			totalPriceText, priceToPayText, tipsText, lineNameText,
			startCityText, startDateText, endDateText, lineTotalPriceText,
			memberCountText, visaNameText, visaCityText, visaInterviewText,
			visaDateText, visaValidText, visaCountText, gradationPaymentTips,
			totalAmountText, paymentTimesText, vacationDetailLink;
	private MyListView gradationPaymentList;
	private Button payButton, commentButton;
	/**
	 * The three expanded flags mirror what onClick last did to each section. gradationShown is set
	 * once an installment list is shown, and while it is false, clicks on a section post a scroll
	 * runnable.
	 */
	private boolean insuranceExpanded, contactExpanded, isOrderOver,
			gradationShown, isFromWaitComment, dealPeopleExpanded;
	private RelativeLayout contactLabel, insuranceLabel, dealPeopleLabel,
			contactRelLayout, dealPeopleLayout;
	private ArrayList<VacationInsuranceObject> insuranceList;
	private String orderId, orderSerialId;
	/**
	 * categoryType is 3 for a visa order and 0 otherwise. isRealTimeData is sent in the detail
	 * request as its decimal string, for example 1 becomes "1".
	 */
	private int commentAllowed, isRealTimeData = 0, categoryType = 0;
	private ImageView dealPeopleArrow, insuranceArrow, contactArrow;
	private LinearLayout dealPeopleInfoLayout;
	private IWXAPI wxApi;
	private ProgressDialog progressDialog = null;
	static String brandName = "ExampleCo";
	ScrollView scrollView;
	/**
	 * Created while the activity is built on the main thread, so posted runnables run on the UI
	 * thread.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * A single shared instance: fillPaymentBundle writes into it, and every payment request and
	 * payment screen intent reads it.
	 */
	OrderInfo paymentBundle = new OrderInfo();
	// receives the result of the Alipay secure payment
	Handler payHandler = new VacationPaymentHandler(this);

	/**
	 * Returns the text between the first opening and closing tag. For example, with tag "respCode"
	 * and xml "<respCode>0000</respCode>", start is 0 and the substring begins at 0 + 8 + 2 = 10,
	 * giving "0000". A tag that holds no text returns "".
	 */
	private String extractXmlTag(String xml, String tag) {
		// Tests only for the bare name. Text that lacks the name anywhere returns null before any
		// index is computed.
		if (!xml.contains(tag)) {
			return null;
		}
		int start = xml.indexOf("<" + tag + ">");
		int end = xml.indexOf("</" + tag + ">");
		// The extra 2 skips the '<' and '>' around the tag name in the opening tag.
		return xml.substring(start + tag.length() + 2, end);
	}

	/**
	 * Missing string extras are read as null. Missing int and boolean extras fall back to 0 and
	 * false, so by default the screen returns to the order list on back.
	 */
	private void initialize() {
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		orderSerialId = intent.getStringExtra("orderSerialId");
		isRealTimeData = intent.getIntExtra("isRealTimeData", 0);
		isOrderOver = intent.getBooleanExtra("isOrderOver", false);
		isFromWaitComment = intent.getBooleanExtra("isFromWaitComment", false);
	}

	/**
	 * Copies the server-signed fields unchanged into a PayReq and hands it to the WeChat client.
	 * The API object is kept in wxApi so that onDestroy can unregister it. The outcome later
	 * arrives through onNewIntent.
	 */
	private void startWeChatPay(HolidayWeixinPaymentResBody weixinPaymentRes) {
		String appId = weixinPaymentRes.getAppId();
		String packageValue = weixinPaymentRes.getPackageValue();
		String partnerId = weixinPaymentRes.getPartnerId();
		String prepayId = weixinPaymentRes.getPrepayId();
		String sign = weixinPaymentRes.getSign();
		String timeStamp = weixinPaymentRes.getTimeStamp();
		String nonceStr = weixinPaymentRes.getNonceStr();
		// Creates and registers the API with the app id taken from this response, before sendReq.
		wxApi = WXAPIFactory.createWXAPI(this, appId);
		wxApi.registerApp(appId);
		PayReq req = new PayReq();
		req.appId = appId;
		req.partnerId = partnerId;
		req.prepayId = prepayId;
		req.nonceStr = nonceStr;
		req.timeStamp = timeStamp;
		req.packageValue = packageValue;
		req.sign = sign;
		wxApi.sendReq(req);
	}

	private void launchUnionPay(String unionpayXml) {
		try {
			// Non-empty XML launches the payment plugin with the bytes under "xml". Null or empty
			// XML shows a message instead of launching.
			if (null != unionpayXml && !unionpayXml.equals("")) {
				byte[] bytes = unionpayXml.getBytes();
				Bundle bundle = new Bundle();
				bundle.putByteArray("xml", bytes);
				bundle.putString("action_cmd", "cmd_pay_plugin");
				// onActivityResult later parses a respCode from bytes stored under the same "xml"
				// key.
				PluginHelper.LaunchPlugin(OrderVacationDetail.this, bundle);
			} else {
				ToastUtil.show("支付信息获取失败，请稍后重试", this);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Needs orderDetail to be bound. With a list of 3 entries, the count line reads "分3次支付" (pay
	 * in 3 times). The adapter and the item click listener get the same list instance.
	 */
	private void showGradationPayment(
			ArrayList<PaymentTimesObject> timesDetailList) {
		totalAmountText.setText("订单总价：" + "\u00a5"
				+ orderDetail.getTotalAmount());
		paymentTimesText.setText("分" + timesDetailList.size() + "次支付");
		VacationPaymentTimesAdapter adapter = new VacationPaymentTimesAdapter(OrderVacationDetail.this,timesDetailList);
		gradationPaymentList.setAdapter(adapter);
		gradationPaymentList
				.setOnItemClickListener(new VacationPaymentItemClickListener(OrderVacationDetail.this,timesDetailList));
	}

	/**
	 * Must run after setContentView, because every lookup uses the inflated layout. It also sets
	 * the locked starting state: section labels and the line link are disabled and the installment
	 * block is hidden.
	 */
	private void initViews() {
		setActionBarTitle("订单详情");
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		scrollView = (ScrollView) findViewById(R.id.sv_order_vacation_detail);
		orderStatusText = (TextView) findViewById(R.id.tv_order_status);
		orderIdText = (TextView) findViewById(R.id.tv_orderId);
		orderDateText = (TextView) findViewById(R.id.tv_orderDate);
		totalPriceText = (TextView) findViewById(R.id.tv_total_price);
		priceToPayText = (TextView) findViewById(R.id.tv_price_to_pay);
		tipsText = (TextView) findViewById(R.id.tv_tips_information);
		vacationLineLayout = (LinearLayout) findViewById(R.id.ll_vacation_line_msg);
		lineNameText = (TextView) findViewById(R.id.tv_order_vacation_line_name);
		startCityText = (TextView) findViewById(R.id.tv_order_vacation_start_city);
		startDateText = (TextView) findViewById(R.id.tv_order_vacation_start_date);
		endDateText = (TextView) findViewById(R.id.tv_order_vacation_end_date);
		memberCountText = (TextView) findViewById(R.id.tv_order_vacation_member_count);
		lineTotalPriceText = (TextView) findViewById(R.id.tv_order_vacation_line_total_price);
		visaLayout = (LinearLayout) findViewById(R.id.ll_visa_main);
		visaNameText = (TextView) findViewById(R.id.tv_order_visa_name);
		visaCityText = (TextView) findViewById(R.id.tv_order_visa_city);
		visaInterviewText = (TextView) findViewById(R.id.tv_order_visa_interview);
		visaDateText = (TextView) findViewById(R.id.tv_order_visa_date);
		visaValidText = (TextView) findViewById(R.id.tv_order_visa_valid);
		visaCountText = (TextView) findViewById(R.id.tv_order_visa_count);
		payButton = (Button) findViewById(R.id.btn_pay);
		payButton.setOnClickListener(this);
		commentButton = (Button) findViewById(R.id.btn_comment);
		commentButton.setOnClickListener(this);
		insuranceInfoLayout = (LinearLayout) findViewById(R.id.ll_insurance_kind_info);
		contactInfoLayout = (LinearLayout) findViewById(R.id.ll_contact_person_info);
		dealPeopleLabel = (RelativeLayout) findViewById(R.id.rl_label_deal_people);
		dealPeopleLayout = (RelativeLayout) findViewById(R.id.rl_deal_people);
		dealPeopleInfoLayout = (LinearLayout) findViewById(R.id.ll_deal_people);
		dealPeopleArrow = (ImageView) findViewById(R.id.img_deal_people_info_arrow);
		dealPeopleLabel.setOnClickListener(this);
		// Stays disabled until bindOrderDetail has data to show.
		dealPeopleLabel.setEnabled(false);
		insuranceArrow = (ImageView) findViewById(R.id.img_insurance_info_arrow);
		contactArrow = (ImageView) findViewById(R.id.img_contact_into_arrow);
		contactRelLayout = (RelativeLayout) findViewById(R.id.rl_contact_person_info);
		contactLabel = (RelativeLayout) findViewById(R.id.rl_label_contact_person);
		insuranceLabel = (RelativeLayout) findViewById(R.id.rl_label_insurance_kind);
		insuranceLabel.setOnClickListener(this);
		contactLabel.setOnClickListener(this);
		// Both labels are enabled only at the end of bindOrderDetail, and setErrData disables them
		// again if the detail request fails.
		insuranceLabel.setEnabled(false);
		contactLabel.setEnabled(false);
		gradationPaymentLayout = (LinearLayout) findViewById(R.id.ll_gradation_payment);
		totalAmountText = (TextView) findViewById(R.id.tv_vacation_total_amount);
		paymentTimesText = (TextView) findViewById(R.id.tv_vacation_payment_times);
		gradationPaymentTips = (TextView) findViewById(R.id.tv_gradation_payment_tips);
		gradationPaymentList = (MyListView) findViewById(R.id.mlv_vacation_gradation_payment);
		gradationPaymentLayout.setVisibility(View.GONE);
		vacationDetailLink = (TextView) findViewById(R.id.tv_vacation_to_detail);
		vacationDetailLink.setOnClickListener(this);
		vacationDetailLink.setEnabled(false);
		gradationPaymentTips.setOnClickListener(this);
	}

	/**
	 * Fills every section from orderDetail, then rebuilds the insurance, deal-person and contact
	 * rows and refreshes paymentBundle. It picks the visa layout or the line layout from the
	 * category id.
	 */
	private void bindOrderDetail() {
		orderStatusText.setText(orderDetail.getOrderFlag());
		orderIdText.setText(orderDetail.getOrderId());
		orderDateText.setText(orderDetail.getCreateDate());
		totalPriceText.setText("\u00a5" + orderDetail.getTotalAmount());

		// An empty category id leaves categoryType unchanged, at 0 on the first bind. The one id
		// compared here selects the visa layout; any other id selects the line layout.
		if (!TextUtils.isEmpty(orderDetail.getCategoryPPId().trim())) {
			if ("2880".equals(orderDetail.getCategoryPPId().trim())) {
				categoryType = 3; // 签证
				AppUtils.logEventType2(activity, 6123, null);
			} else {
				categoryType = 0;
				AppUtils.logEventType1(activity, 6048, null);
			}
		}

		// The pay button shows only when the order has at least one payment entry.
		if (orderDetail.getPaymentList().size() != 0) {
			payButton.setVisibility(View.VISIBLE);
		} else {
			payButton.setVisibility(View.GONE);
		}
		ArrayList<PaymentTimesObject> gradationPaymentList = orderDetail
				.getPayTimesList();
		if (gradationPaymentList.size() > 0) {
			gradationShown = true;
			gradationPaymentLayout.setVisibility(View.VISIBLE);
			showGradationPayment(gradationPaymentList);
		} else {
			gradationPaymentLayout.setVisibility(View.GONE);
		}
		// A null flag counts as 0 and hides the comment button. Any other nonzero integer shows
		// it.
		if (orderDetail.getIfCanDP() != null) {
			commentAllowed = Integer.valueOf(orderDetail.getIfCanDP());
		} else {
			commentAllowed = 0;
		}
		if (commentAllowed == 0) {
			commentButton.setVisibility(View.GONE);
		} else {
			commentButton.setVisibility(View.VISIBLE);
		}
		// Both amounts are parsed as whole integers, and text with a decimal point makes
		// Integer.valueOf throw. Example: total "3000" and paid "1000" shows "¥2000" in orange.
		// Equal amounts show "支付完成" (payment complete) in the dark colour.
		int priceToPay = (Integer.valueOf(orderDetail.getTotalAmount()) - Integer
				.valueOf(orderDetail.getPayAmount()));
		if (priceToPay == 0) {
			priceToPayText.setText("支付完成");
			priceToPayText.setTextColor(getResources().getColor(
					R.color.c_tcolor_dark));
		} else {
			priceToPayText.setText("\u00a5" + priceToPay);
			priceToPayText.setTextColor(getResources().getColor(R.color.orange));
		}
		if (categoryType == 3) {
			tipsText.setText("将会发送至您的电子邮箱");
			visaNameText.setText(orderDetail.getMainTitle());
			// Only the first visa product entry is shown. With no entries, the visa text fields
			// keep their layout defaults.
			if (orderDetail.getVisaLineProductEntity().size() > 0) {
				visaCityText.setText(orderDetail.getVisaLineProductEntity()
						.get(0).getRegionName());
				visaInterviewText.setText(orderDetail
						.getVisaLineProductEntity().get(0).getIsInterview()
						.trim().equals("1") ? "是" : "否");
				String processTime = orderDetail.getVisaLineProductEntity()
						.get(0).getProcessTime();
				if (processTime != null && !TextUtils.isEmpty(processTime.trim())) {
					// A duration whose first character is 1-9 gets the "天" (days) suffix, so
					// "7-10" shows "7-10天". Text starting with anything else, including 0, is
					// shown as is.
					if (String.valueOf(processTime.trim().charAt(0)).matches("[1-9]")) {
						visaDateText.setText("" + processTime + "天");
					} else {
						visaDateText.setText(processTime);
					}
				}
				visaValidText.setText(orderDetail.getVisaLineProductEntity()
						.get(0).getValidityTimes());
				if (orderDetail.getPersonsCount() != null && !TextUtils.isEmpty(orderDetail.getPersonsCount().trim())) {
					// Only an all-digit count gets the "人" (persons) suffix, so "2" shows "2人". A
					// count like "2 adults" is shown unchanged.
					if (orderDetail.getPersonsCount().trim().matches("[0-9]+")) {
						visaCountText.setText(orderDetail.getPersonsCount()
								+ "人");
					} else {
						visaCountText.setText(orderDetail.getPersonsCount());
					}

				}

			}
			vacationLineLayout.setVisibility(View.GONE);
			visaLayout.setVisibility(View.VISIBLE);
			// Starts the deal-person section empty and collapsed. Its label shows only when there
			// are customers, and loadDealPersonsInfo refills the rows below.
			dealPeopleInfoLayout.removeAllViews();
			dealPeopleInfoLayout.setVisibility(View.GONE);
			dealPeopleArrow.setImageBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.icon_rightarrow));
			if (orderDetail.getCustomerList().size() > 0) {
				dealPeopleLabel.setVisibility(View.VISIBLE);
			} else {
				dealPeopleLabel.setVisibility(View.GONE);
			}
			dealPeopleLabel.setEnabled(true);
			// Visa orders hide the installment tip. Line orders fill it with a deadline built from
			// the go date.
			gradationPaymentTips.setVisibility(View.GONE);
		} else {
			tipsText.setText("出游通知书将在出游前1~3天内发送");
			lineNameText.setText(orderDetail.getMainTitle());
			startCityText.setText(orderDetail.getStartCity());
			startDateText.setText(orderDetail.getGoDate());
			endDateText.setText(orderDetail.getBackDate());
			memberCountText.setText(orderDetail.getPersonsCount());
			lineTotalPriceText.setText("\u00a5" + orderDetail.getLineAmount());
			vacationLineLayout.setVisibility(View.VISIBLE);
			visaLayout.setVisibility(View.GONE);
			gradationPaymentTips.setText("温馨提示：请您务必在" + orderDetail.getGoDate()
					+ "前将订单支付完成，逾时订单将会被取消。如有其它问题，请致电示例公司客服");
		}
		// Clears the rows and collapses both sections before the load methods add fresh rows, so
		// repeated binds do not stack rows.
		contactInfoLayout.removeAllViews();
		insuranceInfoLayout.removeAllViews();
		contactInfoLayout.setVisibility(View.GONE);
		insuranceInfoLayout.setVisibility(View.GONE);

		insuranceArrow.setImageBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.icon_rightarrow));
		contactArrow.setImageBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.icon_rightarrow));
		// The order matters. loadInsuranceKindInfo sets the insurance label's visibility, which
		// loadDealPersonsInfo and loadContactInfo then read to decide which cell gets the top
		// background.
		loadInsuranceKindInfo();
		loadDealPersonsInfo();
		// Leaves the contact section expanded with a down arrow, matching contactExpanded = true
		// from onCreate. The insurance section stays collapsed, matching insuranceExpanded =
		// false.
		loadContactInfo();
		vacationDetailLink.setEnabled(true);
		insuranceLabel.setEnabled(true);
		contactLabel.setEnabled(true);
		// Runs last, so paymentBundle reflects the order just bound before any later pay click
		// forwards it.
		fillPaymentBundle();
	}

	/**
	 * Reuses OrderInfo's fields for vacation data: fromStation holds the order id, toStation the
	 * serial id, trainNo the total amount, departTime the main title, paymentMethod the start
	 * city, arriveTime the go date and duration the person count. seatType marks this screen as
	 * the source.
	 */
	private void fillPaymentBundle() {
		paymentBundle.setStatus("0");
		paymentBundle.setFromStation(orderDetail.getOrderId());
		paymentBundle.setToStation(orderDetail.getOrderSerialId());
		paymentBundle.setTrainNo(orderDetail.getTotalAmount());
		paymentBundle.setDepartTime(orderDetail.getMainTitle());
		paymentBundle.setPaymentMethod(orderDetail.getStartCity());
		paymentBundle.setSeatType("OrderVacationDetail");
		// The same payment list whose emptiness decided the pay button's visibility in
		// bindOrderDetail.
		paymentBundle.setPayments(orderDetail.getPaymentList());
		paymentBundle.setPayOrderId(orderDetail.getPayOrderId());
		paymentBundle.setArriveTime(orderDetail.getGoDate());
		paymentBundle.setDuration(orderDetail.getPersonsCount());
	}

	// 选择支付方式
	final void choosePayMethod() {
		// Without the secure plugin, it requests the URL-based Alipay payment, whose response
		// opens AlipayPaymentActivity. With the plugin, it requests secure-pay data, which setData
		// passes to AlipayServiceConnector.
		PaymentPluginInstaller installer = new PaymentPluginInstaller(this);
		if (!installer.hasSecurePlugin()) {
			requestAlipayPayment();
		} else {
			requestAliSecurePay();
		}
	}

	/**
	 * Sets the field to null after dismissing, so the check in setData does not see a stale
	 * dialog. Any exception from dismiss is printed and swallowed.
	 */
	final void dismissProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 请求保存的信用卡列表
	final void requestCreditCardList() {
		GetCommonCreditCardListReqBody requestBody = new GetCommonCreditCardListReqBody();
		requestBody.setProductId("5");
		requestBody.setMemberId(AppConfig.userToken);
		// Each getData call takes a type token from a helper class. The token tells the base class
		// how to parse the response body.
		Type type = new VacationCreditCardToken(this).getType();
		// Runs without a dialog. setData opens the saved-card screen when the returned card type
		// list is not empty and the new-card screen otherwise. setErrData also falls back to the
		// new-card screen.
		getData(AppConfig.creditCardApiTable[1], requestBody, type, 0,
				RequestMode.WITHOUT_DIALOG);
	}

	// 请求支付宝安全支付
	private void requestAliSecurePay() {
		HolidayAliSecurePayReqBody reqBody = new HolidayAliSecurePayReqBody();
		// Batch id comes from the bundle's contactPhone, pay order id from contactName, amount
		// from price, and goods name and description from departTime, which holds the main title.
		// The other payment requests below use the same mapping.
		reqBody.setBatchId(paymentBundle.getContactPhone());
		reqBody.setOrderId(paymentBundle.getFromStation());
		reqBody.setPayOrderId(paymentBundle.getContactName());
		reqBody.setOrderSerialId(paymentBundle.getToStation());
		reqBody.setTotalAmount(paymentBundle.getPrice());
		reqBody.setAppoint("1");
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setGoodsDesc(paymentBundle.getDepartTime());
		reqBody.setGoodsName(paymentBundle.getDepartTime());
		Type type = new VacationAliSecurePayToken(this).getType();
		// Uses the shorter getData overload. setData answers this flag, and setErrData opens the
		// failure screen for it.
		getData(AppConfig.holidayApiTable[17], reqBody, type);
	}

	// 请求支付宝支付参数
	private void requestAlipayPayment() {
		HolidayAlipayPaymentReqBody reqBody = new HolidayAlipayPaymentReqBody();
		reqBody.setBatchId(paymentBundle.getContactPhone());
		reqBody.setOrderId(paymentBundle.getFromStation());
		reqBody.setPayOrderId(paymentBundle.getContactName());
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setOrderSerialId(paymentBundle.getToStation());
		reqBody.setAmount(paymentBundle.getPrice());
		reqBody.setGoodsDesc(paymentBundle.getDepartTime());
		reqBody.setGoodsName(paymentBundle.getDepartTime());
		reqBody.setTickets(paymentBundle.getTickets());
		// Sends AppConfig.dujiaAlipayCallbackUrl as the return URL. The response's payUrl is
		// opened in AlipayPaymentActivity.
		reqBody.setReturnUrl(AppConfig.dujiaAlipayCallbackUrl);
		Type type = new VacationAlipayToken(this).getType();
		getData(AppConfig.holidayApiTable[18], reqBody, type,
				R.string.loading_public_order_alipay, RequestMode.WITH_DIALOG);
	}

	// 请求银联缴纳预存款
	final void requestUnionpayDeposit() {
		HolidaydepositcardpayReqBody unionpayReqBody = new HolidaydepositcardpayReqBody();
		unionpayReqBody.setMemberId(AppConfig.userToken);
		unionpayReqBody.setOrderId(paymentBundle.getFromStation());
		unionpayReqBody.setBatchId(paymentBundle.getContactPhone());
		unionpayReqBody.setPayOrderId(paymentBundle.getContactName());
		unionpayReqBody.setOrderSerialId(paymentBundle.getToStation());
		unionpayReqBody.setTotalAmount(paymentBundle.getPrice());
		unionpayReqBody.setGoodsName(paymentBundle.getDepartTime());
		Type type = new VacationUnionpayToken(this).getType();
		// The response carries plugin XML, which setData passes to launchUnionPay.
		getData(AppConfig.holidayApiTable[23], unionpayReqBody, type,
				R.string.loading_flight_UpompPay_hint, RequestMode.WITH_DIALOG);
	}

	// 请求微信支付
	private void requestWeixinPayment() {
		HolidayWeixinPaymentReqBody reqBody = new HolidayWeixinPaymentReqBody();
		reqBody.setOrderId(paymentBundle.getFromStation());
		reqBody.setBatchId(paymentBundle.getContactPhone());
		reqBody.setPayOrderId(paymentBundle.getContactName());
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setOrderSerialId(paymentBundle.getToStation());
		reqBody.setTotalAmount(paymentBundle.getPrice());
		// Always uses a fixed goods name, not the order title used by the other payment requests.
		reqBody.setGoodsName("示例公司出境游支付");
		Type type = new VacationWeixinPayToken(this).getType();
		getData(AppConfig.holidayApiTable[22], reqBody, type,
				R.string.loading_public_order_weixin, RequestMode.WITH_DIALOG);
	}

	/**
	 * Handles the pending WeChat response only when its type is 5. Error code 0 opens the success
	 * screen with paymentBundle, -2 shows a dialog asking to pay again, and any other code opens
	 * the payment help screen.
	 */
	private void handleWeChatResult() {
		if (AppConfig.lastWxResp.getType() == 5) {
			switch (AppConfig.lastWxResp.errCode) {
			case 0:
				Intent activity = new Intent(mContext,
						VacationSubmitOrPaymentSuccessActivity.class);
				activity.putExtra("payType",
						VacationSubmitOrPaymentSuccessActivity.weChat);
				activity.putExtra("activity_tag", "vacationChoosePayment_weChat");
				activity.putExtra("vacationPaymentBundle", paymentBundle);
				startActivity(activity);
				break;
			case -2:
				MessageDialog dialog = new MessageDialog(mContext,
						new VacationOrderDialogCallback(this), View.VISIBLE,
						"支付取消,请您重新支付！", "取消", "确认", "2");
				dialog.showCenter();
				break;
			default:
				Intent activity2 = new Intent();
				activity2.setClass(mContext, PayResultHelpActivity.class);
				startActivity(activity2);
				break;
			}
		}
		// Cleared whatever the type, so the same response is never handled twice by a later
		// onNewIntent.
		AppConfig.lastWxResp = null;
	}

	private void postShowGradation() {
		// Queues the scroll runnable as a later main-thread message, so it runs after the
		// visibility change made in the same click.
		uiHandler.post(new VacationOrderScrollRunnable(this));
	}

	protected void checkWeChat() {
		IWXAPI wxapi2 = WXAPIFactory.createWXAPI(this,
				"YOUR_WECHAT_APP_ID");
		boolean isSupported;
		// Stops with a toast when WeChat is not installed, and with another when its supported API
		// level is below the fixed threshold. Only a supported client reaches the payment request.
		if (!wxapi2.isWXAppInstalled()) {
			ToastUtil.show("未安装微信客户端", this);
		} else {
			if (wxapi2.getWXAppSupportAPI() >= 570425345) {
				isSupported = true;
			} else {
				isSupported = false;
			}
			if (isSupported) {
				// Set before the request starts, and reset to "" by onDestroy once wxApi exists.
				AppConfig.pendingToken = "vacationGradation";
				requestWeixinPayment();
			} else {
				ToastUtil.show("您的微信版本不支持支付，请升级至最新版本", this);
			}
		}
	}

	/**
	 * getData is given the whole table row, and setData matches the response by that row's element
	 * 0. The same pattern holds for every request in this class.
	 */
	public void downloadData() {
		GetHolidayOrderDetailReqBody requestBody = new GetHolidayOrderDetailReqBody();
		requestBody.setMemberId(AppConfig.userToken);
		requestBody.setOrderId(orderId);
		requestBody.setOrderSerialId(orderSerialId);
		requestBody.setIsRealTimeData(String.valueOf(isRealTimeData));
		Type type = new VacationOrderDetailToken(this).getType();
		getData(AppConfig.holidayApiTable[10], requestBody, type);
	}

	/**
	 * Adds one row with the contact's mobile number and name. The row becomes the top cell only
	 * when both the insurance and deal-person labels are hidden, that is, when it is the first
	 * section shown.
	 */
	public void loadContactInfo() {
		LinearLayout contactInfoView = (LinearLayout) layoutInflater.inflate(
				R.layout.vacation_contact_info_detail, null);
		TextView mobileNoText = (TextView) contactInfoView
				.findViewById(R.id.tv_mobile_no);
		TextView contactPersonNameText = (TextView) contactInfoView
				.findViewById(R.id.tv_contact_person_name);
		if (insuranceLabel.getVisibility() == View.GONE
				&& dealPeopleLabel.getVisibility() == View.GONE) {
			contactRelLayout.setBackgroundResource(R.drawable.selector_cell_top);
		}
		mobileNoText.setText(orderDetail.getContactMobile());
		contactPersonNameText.setText(orderDetail.getContactName());
		contactInfoLayout.addView(contactInfoView);
		contactArrow.setImageBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.icon_arrow_new_down));
		contactInfoLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Adds one row per customer, showing only the customer name. The block becomes the top cell
	 * when the insurance label is hidden.
	 */
	public void loadDealPersonsInfo() {
		if (insuranceLabel.getVisibility() == View.GONE) {
			dealPeopleLayout
					.setBackgroundResource(R.drawable.selector_cell_top);
		}
		for (int i = 0; i < orderDetail.getCustomerList().size(); i++) {
			LinearLayout insuranceInfoView = (LinearLayout) layoutInflater
					.inflate(R.layout.visa_deal_person_info, null);
			TextView insuranceDeadlineText = (TextView) insuranceInfoView
					.findViewById(R.id.tv_deal_name);
			insuranceDeadlineText.setText(orderDetail.getCustomerList().get(i)
					.getCustomerName());
			dealPeopleInfoLayout.addView(insuranceInfoView);
		}
	}

	/**
	 * An empty list hides the label and adds no rows. Otherwise the list is kept in insuranceList,
	 * where onClick reads its size, and one row is built per policy.
	 */
	public void loadInsuranceKindInfo() {
		if (orderDetail.getInsuranceList().size() <= 0) {
			insuranceLabel.setVisibility(View.GONE);
		} else {
			insuranceLabel.setVisibility(View.VISIBLE);
			insuranceList = orderDetail.getInsuranceList();
			for (int i = 0; i < insuranceList.size(); i++) {
				VacationInsuranceObject insurance = insuranceList.get(i);
				LinearLayout insuranceInfoView = (LinearLayout) layoutInflater
						.inflate(R.layout.vacation_insurance_info, null);
				TextView insuranceDeadlineText = (TextView) insuranceInfoView
						.findViewById(R.id.tv_insurance_deadline);
				TextView insuranceNameText = (TextView) insuranceInfoView
						.findViewById(R.id.tv_insurance_name);
				TextView insuranceCardKindText = (TextView) insuranceInfoView
						.findViewById(R.id.tv_insurance_card_kind);
				TextView insuranceCardNoText = (TextView) insuranceInfoView
						.findViewById(R.id.tv_insurance_card_no);
				TextView insuranceKindText = (TextView) insuranceInfoView
						.findViewById(R.id.tv_insurance_kind);
				TextView insuranceCashText = (TextView) insuranceInfoView
						.findViewById(R.id.tv_insurance_price);
				TextView insuranceCodeText = (TextView) insuranceInfoView
						.findViewById(R.id.tv_insurance_no);
				TextView insuranceStatusText = (TextView) insuranceInfoView
						.findViewById(R.id.tv_insurance_status);
				// Only the last row loses its divider. With 3 policies, rows 0 and 1 keep it and
				// row 2 hides it.
				if (i == insuranceList.size() - 1) {
					View insuranceLineText = insuranceInfoView
							.findViewById(R.id.tv_cruiseship_insurance_line);
					insuranceLineText.setVisibility(View.GONE);
				}
				insuranceDeadlineText.setText(insurance.getBeginDate() + "至"
						+ insurance.getEndDate());
				insuranceNameText.setText(insurance.getName());
				insuranceCardKindText.setText(insurance.getCardType());
				insuranceCardNoText.setText(insurance.getCardNo());
				insuranceKindText.setText(insurance.getRiskType());
				insuranceCashText.setText("\u00a5" + insurance.getInsurancePrice());
				insuranceCodeText.setText(insurance.getInsuranceNo());
				insuranceStatusText.setText(insurance.getInsuranceFlag());
				insuranceInfoLayout.addView(insuranceInfoView);
			}
		}
	}

	/**
	 * Does nothing when no data comes back. Otherwise it decodes the returned "xml" bytes as UTF-8
	 * and branches on respCode. "0000" opens the success screen and finishes this one, an empty
	 * code offers a retry dialog, and any other code opens the help screen. Exceptions inside are
	 * swallowed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			Bundle bundle = data.getExtras();
			byte[] bytes = bundle.getByteArray("xml");
			try {
				String str = new String(bytes, "utf-8");
				if (extractXmlTag(str, "respCode").equals("0000")) {
					Intent activity = new Intent(OrderVacationDetail.this,
							VacationSubmitOrPaymentSuccessActivity.class);
					activity.putExtra("payType",
							VacationSubmitOrPaymentSuccessActivity.unionpay);
					activity.putExtra("activity_tag", "vacation_Payment_unionpay");
					activity.putExtra("vacationPaymentBundle", paymentBundle);
					startActivity(activity);
					finish();
				} else if (extractXmlTag(str, "respCode").length() == 0) {
					MessageDialog dialog = new MessageDialog(
							OrderVacationDetail.this, new VacationDialogCallback(this),
							View.VISIBLE, "支付取消,请您重新支付！", "取消", "确认", "2");
					dialog.showCenter();
				} else {
					Intent activity = new Intent(OrderVacationDetail.this,
							PayResultHelpActivity.class);
					startActivity(activity);
				}
			} catch (Exception e) {

			}
		}
	}

	@Override
	public void onBackPressed() {
		// Unless the screen came from the wait-comment list, it brings the order list back to the
		// top with CLEAR_TOP and SINGLE_TOP. isOrderOver is passed back to it, and this screen
		// then finishes.
		super.onBackPressed();
		if (!isFromWaitComment) {
			Intent activity = new Intent(OrderVacationDetail.this,
					OrderListVacation.class);
			activity.putExtra("isOrderOver", isOrderOver);
			activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(activity);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		// The pay branch logs a visa event or a line event, then hands paymentBundle to the
		// payment-choice screen.
		if (v.getId() == payButton.getId()) {// 支付
			if (3 == categoryType) {
				AppUtils.logEventType2(OrderVacationDetail.this, 6125, null);
			}else {
				AppUtils.logEventType0(OrderVacationDetail.this, 6051, null);
			}
			Intent intent = new Intent(this,
					VacationChoosePaymentActivity.class);
			intent.putExtra("vacationPaymentBundle", paymentBundle);
			OrderVacationDetail.this.activity.startActivity(intent);
		} else if (v.getId() == commentButton.getId()) {
			AppUtils.logEventType0(OrderVacationDetail.this, 6052, null);
			Intent intent = new Intent();
			intent.putExtra("fromWhere", "OrderVacation");
			// The comment screen receives the pay order id, not the plain order id, under the
			// "orderId" key.
			intent.putExtra("orderId", orderDetail.getPayOrderId());
			intent.putExtra("orderTitle", orderDetail.getMainTitle());
			intent.putExtra("coupon", orderDetail.getCoupon());
			intent.putExtra("tag", 0);
			intent.setClass(OrderVacationDetail.this.activity,
					VacationSubmitCommentActivity.class);
			OrderVacationDetail.this.activity.startActivity(intent);
		} else if (v.getId() == insuranceLabel.getId()) {// 保险信息
			if (insuranceExpanded == false) {
				insuranceInfoLayout.setVisibility(View.VISIBLE);
				insuranceArrow.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.icon_arrow_new_down));
				insuranceExpanded = true;
			} else {
				insuranceInfoLayout.setVisibility(View.GONE);
				insuranceArrow.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.icon_rightarrow));
				insuranceExpanded = false;
			}
			// The insurance section scrolls only when no installment list is shown and there are
			// more than two policies. The other sections scroll whenever no installment list is
			// shown.
			if (!gradationShown && insuranceList.size() > 2) {
				postShowGradation();
			}
		} else if (v.getId() == dealPeopleLabel.getId()) {// 办签人信息
			AppUtils.logEventType0(OrderVacationDetail.this, 6050, null);
			if (dealPeopleExpanded == false) {
				dealPeopleInfoLayout.setVisibility(View.VISIBLE);

				dealPeopleArrow.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.icon_arrow_new_down));
				dealPeopleExpanded = true;
			} else {
				dealPeopleInfoLayout.setVisibility(View.GONE);
				dealPeopleArrow.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.icon_rightarrow));
				dealPeopleExpanded = false;
			}
			if (!gradationShown) {
				postShowGradation();
			}
		} else if (v.getId() == contactLabel.getId()) {// 联系人信息
			if (3 == categoryType) {
				AppUtils.logEventType2(OrderVacationDetail.this, 6124, null);
			} else {
				AppUtils.logEventType1(OrderVacationDetail.this, 6050, null);
			}
			if (contactExpanded == false) {
				contactInfoLayout.setVisibility(View.VISIBLE);
				contactArrow.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.icon_arrow_new_down));
				contactExpanded = true;
			} else {
				contactInfoLayout.setVisibility(View.GONE);
				contactArrow.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.icon_rightarrow));
				contactExpanded = false;
			}
			if (!gradationShown) {
				postShowGradation();
			}

		} else if (v.getId() == vacationDetailLink.getId()) {
			// Opens the line's detail page with flags marking that it was reached from an order.
			Intent intent = new Intent(this, VacationDetailActivity.class);
			intent.putExtra("selectVacationLineId",
					orderDetail.getLineId());
			intent.putExtra("activity_tag", "order_vacation_activity");
			intent.putExtra("fromOrder", true);
			startActivity(intent);
		} else if (v.getId() == gradationPaymentTips.getId()) {
			AppUtils.showServiceDialog(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before initViews, and initialize before downloadData, because
		// the request needs orderId and orderSerialId.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_vacation_detail_layout);
		initialize();
		insuranceExpanded = false;
		// Starts as expanded because loadContactInfo opens the contact section, so the first click
		// collapses it.
		contactExpanded = true;
		initViews();
		downloadData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Acts only if a WeChat payment was started. It unregisters the API and clears the pending
		// token set by checkWeChat.
		if (wxApi != null) {
			wxApi.unregisterApp();
			wxApi = null;
			AppConfig.pendingToken = "";
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Both a stored WeChat response and the isWXpay extra are needed. Any other new intent
		// leaves AppConfig.lastWxResp in place.
		if (intent != null) {
			if (AppConfig.lastWxResp != null) {
				if (intent.getBooleanExtra("isWXpay", false)) {
					handleWeChatResult();
				}
			}
		}
	}

	@Override
	public void setData(Object resData, String rspFlag) {
		super.setData(resData, rspFlag);
		// Each branch matches rspFlag against element 0 of the table row used by its request, so
		// each flag maps to one response body type.
		if (rspFlag.equals(AppConfig.holidayApiTable[10][0])) {
			ResponseTObject<?> response = (ResponseTObject<?>) resData;
			orderDetail = (GetHolidayOrderDetailResBody) response
					.getResBodyTObject();
			// A null body skips binding, so the labels stay disabled as initViews left them.
			if (orderDetail != null) {
				bindOrderDetail();
			}
		} else if (rspFlag.equals(AppConfig.creditCardApiTable[1][0])) {
			ResponseTObject<?> response = (ResponseTObject<?>) resData;
			GetCommonCreditCardListResBody creditCardListRes = (GetCommonCreditCardListResBody) response
					.getResponse().getBody();
			if (creditCardListRes.getCreditCardTypeList().size() > 0) {
				Intent intent = new Intent(this,
						VacationCommonCreditCardActivity.class);
				intent.putExtra("vacationPaymentBundle", paymentBundle);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this,
						VacationCreditCardActivity.class);
				intent.putExtra("vacationPaymentBundle", paymentBundle);
				startActivity(intent);
			}
		} else if (rspFlag.equals(AppConfig.holidayApiTable[18][0])) {
			ResponseTObject<?> responseTObject = (ResponseTObject<?>) resData;
			if (responseTObject != null) {
				HolidayAlipayPaymentResBody resBody = (HolidayAlipayPaymentResBody) responseTObject
						.getResponse().getBody();
				Intent activity = new Intent(this,
						AlipayPaymentActivity.class);
				activity.putExtra("mode", 7);
				activity.putExtra("vacationPaymentBundle", paymentBundle);
				activity.putExtra("url", resBody.getPayUrl());
				startActivity(activity);
			}
		} else if (rspFlag.equals(AppConfig.holidayApiTable[17][0])) {
			ResponseTObject<?> responseTObject = (ResponseTObject<?>) resData;
			if (responseTObject != null) {
				HolidayAliSecurePayResBody aliSecurePayResBody = (HolidayAliSecurePayResBody) responseTObject
						.getResBodyTObject();
				// Builds the signed order string. For example, content "a=1" with sign "xyz" gives
				// a=1&sign="xyz"&sign_type="RSA".
				String payData = aliSecurePayResBody.getContent() + "&sign=\""
						+ aliSecurePayResBody.getSign() + "\"&" + getSignType();
				AlipayServiceConnector alipayServiceConnector = new AlipayServiceConnector();
				boolean isStarted = alipayServiceConnector.startPayment(payData,
						payHandler, 1, this);
				// A progress dialog is shown only if the payment started. Any dialog already
				// showing is dismissed first, so only one is held in progressDialog.
				if (isStarted) {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
						progressDialog = null;
					}
					progressDialog = AppUtils.showProgressDialog(this, null,
							"正在支付", false, true);
				}
			}
		} else if (rspFlag.equals(AppConfig.holidayApiTable[22][0])) {
			ResponseTObject<?> responseTObject = (ResponseTObject<?>) resData;
			if (responseTObject != null) {
				HolidayWeixinPaymentResBody resBody = (HolidayWeixinPaymentResBody) responseTObject
						.getResBodyTObject();
				startWeChatPay(resBody);
			}
		} else if (rspFlag.equals(AppConfig.holidayApiTable[23][0])) {
			ResponseTObject<?> response = (ResponseTObject<?>) resData;
			FlightunionpayResBody unionpayResBody = (FlightunionpayResBody) response
					.getResBodyTObject();
			// Null or empty XML leads to the toast in launchUnionPay instead of the plugin.
			launchUnionPay(unionpayResBody.getRequestUionXml());
		}
	}

	private String getSignType() {
		// Appended as the last key of the secure-pay string built in setData.
		String signType = "sign_type=\"RSA\"";
		return signType;
	}

	@Override
	public void setErrData(Object resData, String rspFlag, String errMsg) {
		// Flags not named here are handled only by the base class.
		super.setErrData(resData, rspFlag, errMsg);
		// When the detail request fails, the comment button is hidden and the link and labels are
		// disabled, leaving the screen read-only.
		if (rspFlag.equals(AppConfig.holidayApiTable[10][0])) {
			commentButton.setVisibility(View.GONE);
			vacationDetailLink.setEnabled(false);
			insuranceLabel.setEnabled(false);
			contactLabel.setEnabled(false);
		} else if (rspFlag.equals(AppConfig.creditCardApiTable[1][0])) {
			Intent intent = new Intent(this, VacationCreditCardActivity.class);
			intent.putExtra("vacationPaymentBundle", paymentBundle);
			startActivity(intent);
		} else if (rspFlag.equals(AppConfig.holidayApiTable[17][0])) {
			Intent intent = new Intent(this,
					VacationSumbitOrPaymentFailureActivity.class);
			intent.putExtra("type",
					VacationSumbitOrPaymentFailureActivity.submitOrder);
			intent.putExtra("productId", 5);
			startActivity(intent);
		}
	}

}
