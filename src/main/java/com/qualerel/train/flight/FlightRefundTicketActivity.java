/*
 * Shows the refund screen for a flight order and submits the refund. onCreate binds the views,
 * reads the order detail, the chosen passenger indexes and the order id from the launching Intent,
 * sorts the chosen passengers into adults and babies, and then requests the refund fees. The fee
 * reply reaches setData and is shown through showRefundFee. The confirm button opens a dialog, and
 * submitRefund sends the refund request. Both requests go through getData and come back through
 * setData or setErrData, which tell them apart by comparing the method name with entry [0] of
 * flight API table rows 62 and 63.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Flight.PassegerObject;
import com.qualerel.entity.ReqBodyFlight.GetRefundFeeReqBody;
import com.qualerel.entity.ReqBodyFlight.RefundFeePassengerObject;
import com.qualerel.entity.ReqBodyFlight.RefundItemsReqBody;
import com.qualerel.entity.ReqBodyFlight.RefundOrderReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.entity.ResBodyFlight.GetRefundFeeResBody;
import com.qualerel.entity.ResBodyFlight.PassFeeListObjectResBody;
import com.qualerel.entity.ResBodyFlight.RefundOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;

public class FlightRefundTicketActivity extends MyBaseActivity implements
		View.OnClickListener {
	/**
	 * Positions in the order's passenger list that were chosen on the previous screen; read once
	 * in loadIntentData.
	 */
	private HashSet<Integer> selectedPassengerIndexes;
	private String orderId;
	private Button refundConfirmButton;
	private TextView passengerNameView;
	private TextView adultRefundPriceView;
	private TextView adultTotalPriceView;
	private LinearLayout babyLayout;
	private TextView babyNameView;
	private TextView babyRefundPriceView;
	private TextView babyTotalPriceView;
	private LinearLayout adultLayout;
	/**
	 * Chosen passengers of type "1"; the adult list is placed before the baby list in both
	 * requests.
	 */
	private ArrayList<PassegerObject> adultPassengers;
	/**
	 * Chosen passengers of type "2"; passengers of any other type land in neither list, so they
	 * are neither shown nor sent.
	 */
	private ArrayList<PassegerObject> babyPassengers;
	/**
	 * Kept after submitRefund so the failure screen can be handed the same request body.
	 */
	private RefundOrderReqBody refundOrderReqBody;
	/**
	 * Order detail from the Intent, forwarded to the success and failure screens.
	 */
	private GetFlightOrderDetailResBody orderDetail;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// The confirm button is the only view that initialize registers with this listener.
		if (v.getId() == refundConfirmButton.getId()) {
			// passengerNames is filled during onCreate, so the dialog lists every chosen adult and
			// baby, joined by 、.
			showRefundConfirm(passengerNames.toString());
		}
	}

	private void initialize() {
		refundConfirmButton = (Button) findViewById(R.id.refund_ticket_confirmbt);
		refundConfirmButton.setOnClickListener(this);

		passengerNameView = (TextView) findViewById(R.id.tv_refund_passagename);
		adultTotalPriceView = (TextView) findViewById(R.id.tv_refund_adulttotalprice);
		adultRefundPriceView = (TextView) findViewById(R.id.tv_refund_adultrefundprice);

		babyNameView = (TextView) findViewById(R.id.tv_refund_passagebabyname);
		babyTotalPriceView = (TextView) findViewById(R.id.tv_refund_passagebabytotalprice);
		babyRefundPriceView = (TextView) findViewById(R.id.tv_refund_passagebabyrefundprice);

		babyLayout = (LinearLayout) findViewById(R.id.ll_baby_refundticket);
		babyLayout.setVisibility(View.GONE);
		adultLayout = (LinearLayout) findViewById(R.id.ll_adult_refundticket);

		totalPriceView = (TextView) findViewById(R.id.flight_refundticket_totalprice);
	}

	/**
	 * Turns a price string into whole units by dropping everything from the first dot, so "120.50"
	 * gives 120 and "-3.9" gives -3, with no rounding. Null or empty gives 0. Text that parseInt
	 * rejects, such as ".5" (a dot at index 0 is not cut) or "12a", also gives 0 after the stack
	 * trace is printed.
	 */
	private final int parsePrice(String priceStr) {
		int price = 0;
		try {
			if (!TextUtils.isEmpty(priceStr)) {
				if (priceStr.indexOf(".") > 0) {
					priceStr = priceStr
							.substring(0, priceStr.indexOf("."));
				}
				price = Integer.parseInt(priceStr);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return price;
	}

	/**
	 * Fills the fee views from the per-passenger fee list. Only the first adult's and the first
	 * baby's ids are looked up. Their figures are shown as a per-person amount times the head
	 * count, so a fee of "50.00" with two adults shows ¥50*2. The grand total instead sums the
	 * refund price of every entry in the list.
	 */
	private void showRefundFee(
			ArrayList<PassFeeListObjectResBody> passFeeListObjectList) {

		String adultId = "";
		if (adultPassengers.size() > 0) {
			adultId = adultPassengers.get(0).getPassengerId();
		}

		String babyId = "";
		if (babyPassengers.size() > 0) {
			babyId = babyPassengers.get(0).getPassengerId();
		}

		String adultChargeStr = "";
		// 单个成人累计,手续费+退票费
		int adultTotal = 0;
		String babyChargeStr = "";
		int babyTotal = 0;

		// 退票总金额
		int priceTotal = 0;
		// A null or empty list leaves every figure at 0, so all views show ¥0.
		if (passFeeListObjectList != null && passFeeListObjectList.size() > 0) {
			for (int i = 0; i < passFeeListObjectList.size(); i++) {
				String passId = passFeeListObjectList.get(i).getPassId();
				int refundPrice = parsePrice(passFeeListObjectList.get(i)
						.getRefundPrice());
				// Each price is truncated before it is summed, so "300.00" and "80.5" add up to
				// 380.
				priceTotal += refundPrice;

				// 成人退票费,只取单个
				if (TextUtils.isEmpty(adultChargeStr)
						&& !TextUtils.isEmpty(passId)
						&& !TextUtils.isEmpty(adultId) && adultId.equals(passId)) {
					// 手续费部分
					adultChargeStr = passFeeListObjectList.get(i).getRefundFee();
					// An empty adultChargeStr doubles as the not-yet-found flag. If the matched
					// entry's fee is empty, the flag stays unset and a later entry with the same
					// id can replace these values.
					int adultCharge = parsePrice(adultChargeStr);
					// A fee of "50" and a refund price of "300.00" give an adult total of 350.
					adultTotal = adultCharge + parsePrice(passFeeListObjectList.get(i).getRefundPrice());
				}

				// 婴儿退票费,只取单个
				if (TextUtils.isEmpty(babyChargeStr)
						&& !TextUtils.isEmpty(passId)
						&& !TextUtils.isEmpty(babyId) && babyId.equals(passId)) {
					// 手续费部分
					babyChargeStr = passFeeListObjectList.get(i).getRefundFee();
					int babyCharge = parsePrice(babyChargeStr);
					babyTotal = babyCharge + parsePrice(passFeeListObjectList.get(i).getRefundPrice());
				}
			}

		}

		// Parsed again from the kept strings; an id that matched no entry shows 0.
		int adultCharge = parsePrice(adultChargeStr);
		int babyCharge = parsePrice(babyChargeStr);

		adultRefundPriceView.setText("¥" + adultCharge + "*"
				+ adultPassengers.size());

		babyRefundPriceView.setText("¥" + babyCharge + "*"
				+ babyPassengers.size());

		adultTotalPriceView.setText("¥" + adultTotal + "*"
				+ adultPassengers.size());

		babyTotalPriceView.setText("¥" + babyTotal + "*" + babyPassengers.size());

		totalPriceView.setText("¥" + priceTotal);

	}

	/**
	 * Reads the three extras from the launching Intent and sorts the chosen passengers by type.
	 * Indexes outside the passenger list are skipped. A HashSet has no guaranteed iteration order,
	 * so the order within each list follows the set rather than the booking.
	 */
	private void loadIntentData() {
		Intent data = getIntent();
		orderDetail = (GetFlightOrderDetailResBody) data
				.getSerializableExtra("flightOrderDetail");
		selectedPassengerIndexes = (HashSet<Integer>) data
				.getSerializableExtra("selectCheckBoxSet");
		orderId = data.getStringExtra("strOrderId");
		ArrayList<PassegerObject> allPassengers = orderDetail
				.getFlightCnOrderPassengerList();

		adultPassengers = new ArrayList<PassegerObject>();
		babyPassengers = new ArrayList<PassegerObject>();
		for (int passengerIndex : selectedPassengerIndexes) {
			if (passengerIndex >= 0 && passengerIndex < allPassengers.size()) {
				PassegerObject passengerObject = allPassengers
						.get(passengerIndex);
				if (passengerObject.getPassengerType().equals("1")) {
					adultPassengers.add(passengerObject);
				}
				if (passengerObject.getPassengerType().equals("2")) {
					babyPassengers.add(passengerObject);
				}
			}
		}

		// Each section is shown only when it has at least one passenger.
		if (babyPassengers.size() > 0) {
			babyLayout.setVisibility(View.VISIBLE);
		} else {
			babyLayout.setVisibility(View.GONE);
		}

		if(adultPassengers.size() > 0){
			adultLayout.setVisibility(View.VISIBLE);
		}else{
			adultLayout.setVisibility(View.GONE);
		}
		
		// Runs once per activity, because fillPassengerNames appends to passengerNames without
		// clearing it.
		fillPassengerNames();
	}

	private void showRefundConfirm(String passagenames) {
		String messageStr = "确定要对" + passagenames + "进行退票申请吗？一旦退票成功，将不可恢复！";
		// The dialog's button listener receives this activity; the last two arguments are the
		// cancel and confirm labels.
		MessageDialog2 dialog = new MessageDialog2(this,
				new RefundTicketButtonListener(this), View.VISIBLE, messageStr, "取消",
				"确定");
		dialog.showCentered();

	}

	/**
	 * Builds and sends the refund request for every chosen passenger, adults first, with
	 * AppConfig's auth code as handler and its user token as member id. The body is stored in
	 * refundOrderReqBody before sending, so setData and setErrData can pass it on to the failure
	 * screen.
	 */
	final void submitRefund() {
		refundOrderReqBody = new RefundOrderReqBody();
		String authCode = AppConfig.authCode;
		String userToken = AppConfig.userToken;

		refundOrderReqBody.setHandler(authCode);
		refundOrderReqBody.setOrderId(orderId);
		refundOrderReqBody.setMemberId(userToken);

		ArrayList<RefundItemsReqBody> refundItemsReqBodyList = new ArrayList<RefundItemsReqBody>();

		for (int i = 0; i < adultPassengers.size(); i++) {
			RefundItemsReqBody refundItemsReqBody = new RefundItemsReqBody();
			refundItemsReqBody.setPassengerId(adultPassengers.get(i)
					.getPassengerId());
			refundItemsReqBodyList.add(refundItemsReqBody);
		}

		for (int i = 0; i < babyPassengers.size(); i++) {
			RefundItemsReqBody refundItemsReqBody = new RefundItemsReqBody();
			refundItemsReqBody.setPassengerId(babyPassengers.get(i)
					.getPassengerId());
			refundItemsReqBodyList.add(refundItemsReqBody);
		}

		refundOrderReqBody.setRefundItems(refundItemsReqBodyList);

		// The Type is passed to getData with the request; setData later casts the result to
		// ResponseTObject<RefundOrderResBody>.
		Type type = new RefundTicketTypeToken(this).getType();

		getData(AppConfig.flightApiTable[63], refundOrderReqBody, type,
				R.string.loading_flight_refundticket_hint, RequestMode.DEFAULT);

	}
	/**
	 * Asks for the refund fees of the same passengers, in the same adults-then-babies order,
	 * through row 62 of the flight API table; setData handles the reply.
	 */
	private void requestRefundFee(){
		GetRefundFeeReqBody ifReqBodyTObject = new GetRefundFeeReqBody();
		ifReqBodyTObject.setOrderId(orderId);
		ArrayList<RefundFeePassengerObject> passangerList = new ArrayList<RefundFeePassengerObject>();
		for (int i = 0; i < adultPassengers.size(); i++) {
			RefundFeePassengerObject refundFeePassengerObject = new RefundFeePassengerObject();
			refundFeePassengerObject.setPassengerId(adultPassengers.get(i)
					.getPassengerId());
			passangerList.add(refundFeePassengerObject);
		}

		for (int i = 0; i < babyPassengers.size(); i++) {
			RefundFeePassengerObject refundFeePassengerObject = new RefundFeePassengerObject();
			refundFeePassengerObject.setPassengerId(babyPassengers.get(i)
					.getPassengerId());
			passangerList.add(refundFeePassengerObject);
		}
		ifReqBodyTObject.setMemberId(AppConfig.userToken);		
		ifReqBodyTObject.setPassengerList(passangerList);
		Type type = new RefundFeeTypeToken(this).getType();
		getData(AppConfig.flightApiTable[62], ifReqBodyTObject,
				type, R.string.loading_flight_refundticketfee_hint, RequestMode.DEFAULT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.flight_refundticket_detail_layout);
		setActionBarTitle("退票申请");
		// initialize must run before loadIntentData, which uses the views it looks up.
		// loadIntentData must run before requestRefundFee, which reads the passenger lists.
		initialize();
		loadIntentData();
		requestRefundFee();
	}
	/**
	 * Chosen names joined by 、 for the confirm dialog.
	 */
	private StringBuffer passengerNames = new StringBuffer();
	private TextView totalPriceView;

	/**
	 * Writes each adult and baby name, followed by a space, into its own view while also building
	 * passengerNames. For example, adults A and B and baby C give "A B ", "C " and A、B、C.
	 */
	private void fillPassengerNames() {
		StringBuffer sBuffer = new StringBuffer();

		for (int i = 0; i < adultPassengers.size(); i++) {
			PassegerObject passegerObject = adultPassengers.get(i);
			sBuffer.append(passegerObject.getName()).append(" ");
			passengerNames.append(passegerObject.getName()).append("、");
		}
		passengerNameView.setText(sBuffer.toString());

		sBuffer = new StringBuffer();
		for (int i = 0; i < babyPassengers.size(); i++) {
			PassegerObject passegerObject = babyPassengers.get(i);
			sBuffer.append(passegerObject.getName()).append(" ");
			passengerNames.append(passegerObject.getName()).append("、");
		}
		babyNameView.setText(sBuffer.toString());
		
		// 去掉末尾多余的分隔符
		if (passengerNames.length()>0) {
			// Only a separator in the last position is deleted, which removes the one left after
			// the final name.
			int lastIndex = passengerNames.lastIndexOf("、");
			if (lastIndex == (passengerNames.length()-1)){					
				passengerNames.deleteCharAt(lastIndex);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.actionbar_home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId,
			MenuItem item) {
		switch (item.getItemId()) {
		case R.id.home:
			Intent i = new Intent(this, TongchengMainUIActivity.class);
			// CLEAR_TOP with SINGLE_TOP brings an existing main screen forward and closes the
			// activities above it, instead of stacking a new one.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
			break;
		default:
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
	@Override
	public void setData(Object result, String method) {
		super.setData(result, method);
		if (method.equals(AppConfig.flightApiTable[62][0])) {
			ResponseTObject<GetRefundFeeResBody> responseResult = (ResponseTObject<GetRefundFeeResBody>) result;
			if (responseResult != null) {
				GetRefundFeeResBody resBodyTObject = responseResult
						.getResBodyTObject();
				String isSuccess = resBodyTObject.getIsSuc();				
				if(!TextUtils.isEmpty(isSuccess)){
					// isSuc is read as a number, so "1" and "01" both count as success. Any other
					// number shows the failure toast, and an empty value shows nothing.
					if (Integer.parseInt(isSuccess) == 1) {					
						ArrayList<PassFeeListObjectResBody> passFeeList = resBodyTObject.getPassFeeList();					
						showRefundFee(passFeeList);
					}else{
						ToastUtil.show("加载退票信息失败，请重试！", getApplicationContext());
					}
				}
				
			}
		} else if (method.equals(AppConfig.flightApiTable[63][0])) {
			ResponseTObject<RefundOrderResBody> responseResult = (ResponseTObject<RefundOrderResBody>) result;
			if (responseResult != null) {
				RefundOrderResBody refundOrderResBody = responseResult
						.getResBodyTObject();
				String code = refundOrderResBody.getIsSuc();
				// "1" opens the success screen and finishes this one, so Back does not return
				// here. "0" opens the failure screen with the server's error fields and the sent
				// request, and this screen stays open. Any other code does nothing.
				if (code.equals("1")) {
					Intent i = new Intent(this,
							FlightRefundSuccessActivity.class);					
					i.putExtra("flightOrderDetail",orderDetail);
					startActivity(i);
					finish();
				} else if (code.equals("0")) {
					Intent i = new Intent(this,
							FlightRefundFailureActivity.class);					
					i.putExtra("errorCode", refundOrderResBody.getErrorCode());
					i.putExtra("flightOrderDetail", orderDetail);
					i.putExtra("errorMsg", refundOrderResBody.getErrorMsg());
					i.putExtra("reqBody", refundOrderReqBody);
					startActivity(i);
				}

			}
		}
	}
	

	@Override
	public void setErrData(ResponseHeaderObject response, String method) {
		super.setErrData(response, method);
		if (method.equals(AppConfig.flightApiTable[62][0])) {
			ToastUtil.show("加载退票信息失败，请重试！", getApplicationContext());			
		} else if (method.equals(AppConfig.flightApiTable[63][0])) {
			Intent i = new Intent(this, FlightRefundFailureActivity.class);			
			i.putExtra("errorCode", response.getRspCode());
			i.putExtra("errorMsg", response.getRspDesc());
			i.putExtra("reqBody", refundOrderReqBody);
			i.putExtra("flightOrderDetail", orderDetail);
			startActivity(i);
		}
	}
}
