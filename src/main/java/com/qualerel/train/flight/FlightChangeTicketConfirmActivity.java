/*
 * Shows the original flight beside the chosen replacement flight and the selected passengers, then
 * submits the ticket change request. Everything it displays comes from intent extras read by
 * initialize in onCreate, so bindViews and fillViews must run after it. Tapping submit builds a
 * request from the order detail and the chosen flight and sends it through getData. setData and
 * setErrData then open the success or failure screen by matching the response tag. A second
 * response kind, matched in setDataMore and setErrDataMore, fills in the refund rule and swaps the
 * loading bar for the arrow icon.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualerel.entity.Flight.FlightObj;
import com.qualerel.entity.Flight.PassegerObject;
import com.qualerel.entity.ReqBodyFlight.EndorseFlightPassengerObject;
import com.qualerel.entity.ReqBodyFlight.FlightGaiQianReqBody;
import com.qualerel.entity.ResBodyFlight.EndorseFlightObjectResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.entity.ResBodyFlight.GetTGQOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

/**
 * 改期确认页面
 * @ClassName: FlightChangeTicketConfirmActivity
 */
public class FlightChangeTicketConfirmActivity extends MyBaseActivity implements View.OnClickListener{
	private GetFlightOrderDetailResBody orderDetail;
	private FlightObj flight;
	
	//乘机人列表展示
	private TextView passengerNameView;
	private TextView cardNumView;
	private LinearLayout passengerListLayout;
	private View passengerItemView;
	private ArrayList<PassegerObject> passengers = new ArrayList<PassegerObject>();
	/**
	 * Indexes into passengers of the passengers picked on the previous screen; fillViews shows
	 * only these.
	 */
	private HashSet<Integer> checkedPassengers = new HashSet<Integer>();
	
	//证件类型
	private String[] certTypeIds;
	private String[] certTypeNames;
	
	private Button submitButton;
	
	private TextView originalAirLine;
	private TextView originalFlightNum;
	private TextView originalStartTime;
	private TextView originalEndTime;
	
	private TextView newAirLine;
	private TextView newFlightNum;
	private TextView newStartTime;
	private TextView newEndTime;
	
	private TextView refundRuleView;
	private String refundRule;
	private ImageView arrowIcon;
	private ProgressBar loadingBar;
	
	/**
	 * Replacement flight picked on the list screen; supplies the new leg's display fields and most
	 * of the request fields.
	 */
	private EndorseFlightObjectResBody endorseFlight;
	/**
	 * Passenger entries passed as-is as the passenger list of the change request.
	 */
	private ArrayList<EndorseFlightPassengerObject> endorsePassengers = new ArrayList<EndorseFlightPassengerObject>();
	
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v == submitButton){
			submitChange();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_change_ticket_confirm);
		setActionBarTitle("改期确认");
		initialize();
		bindViews();
		fillViews();
	}

	private void initialize() {
		// Keys must match the extras put by the launching screen; orderDetail must be present
		// because getFlight is called on it straight away.
		orderDetail = (GetFlightOrderDetailResBody) getIntent().getSerializableExtra("orderDetail");
		flight = orderDetail.getFlight();
		passengers = (ArrayList<PassegerObject>) getIntent().getSerializableExtra("passengerList");
		checkedPassengers = (HashSet<Integer>) getIntent().getSerializableExtra("checkSet");
		endorseFlight = (EndorseFlightObjectResBody) getIntent().getSerializableExtra("endorseFlight");
		endorsePassengers = (ArrayList<EndorseFlightPassengerObject>) getIntent().getSerializableExtra("endorsePassengerList");
	}
	
	private void bindViews() {
		originalAirLine = (TextView) findViewById(R.id.tv_original_air_line);
		originalFlightNum = (TextView) findViewById(R.id.tv_original_flight_num);
		originalStartTime = (TextView) findViewById(R.id.tv_original_start_time);
		originalEndTime = (TextView) findViewById(R.id.tv_original_end_time);
		
		newAirLine = (TextView) findViewById(R.id.tv_new_air_line);
		newFlightNum = (TextView) findViewById(R.id.tv_new_flight_num);
		newStartTime = (TextView) findViewById(R.id.tv_new_start_time);
		newEndTime = (TextView) findViewById(R.id.tv_new_end_time);
		
		arrowIcon = (ImageView) findViewById(R.id.iv_arrow);
		
		refundRuleView = (TextView) findViewById(R.id.tv_refund_rule);
		
		submitButton = (Button)findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
		loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
		passengerListLayout = (LinearLayout) findViewById(R.id.ll_passenger_list);
	}
	
	/**
	 * Drops the seconds by parsing yyyy-MM-dd HH:mm:ss and reformatting as yyyy-MM-dd HH:mm, so a
	 * value ending 08:30:00 shows as 08:30. If parsing fails, the stack trace is printed and the
	 * current time is shown, because rawDate starts as new Date().
	 */
	private String formatDateTime(String rawDateTimeStr){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date rawDate = new Date();
		try {
			rawDate = sdf.parse(rawDateTimeStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String formatedDateStr = formater.format(rawDate);
		return formatedDateStr;
	}

	private void fillViews() {
		// The original leg uses separate date and time fields from the order's flight, while the
		// new leg below formats one date-time string per endpoint.
		originalAirLine.setText(orderDetail.getFlight().getDepName() + "-" + flight.getArrName());
		originalFlightNum.setText("航班号：" + flight.getFlightNo());
		originalStartTime.setText("起飞时间：" + flight.getDepDate() + " " + flight.getDepTime());
		originalEndTime.setText("到达时间：" + flight.getArrDate() + " " + flight.getArrTime());
		
		newAirLine.setText(endorseFlight.getOaName() + "-" + endorseFlight.getAaName());
		
		newFlightNum.setText("航班号：" + endorseFlight.getFlightNO());
		newStartTime.setText("起飞时间：" + formatDateTime(endorseFlight.getFlyOffDate()));
		newEndTime.setText("到达时间：" + formatDateTime(endorseFlight.getArrivalDate()));
		
		// Parallel arrays: the id at position j names the credential type at position j. They must
		// be loaded before the loop because getCertTypeName reads them.
		certTypeIds = getResources().getStringArray(R.array.contactCredentialTypeId);
		certTypeNames = getResources().getStringArray(R.array.contactCredentialType);

		
		int numOfPassengers = checkedPassengers.size();
		// Each pass inflates a fresh row, so after the loop the row view fields point at the last
		// row only.
		for(int i = 0; i < numOfPassengers; i++){
			PassegerObject passenger = new PassegerObject();
			passengerItemView = layoutInflater.inflate(R.layout.flight_passenger_list_item, null);
			passengerNameView = (TextView)passengerItemView.findViewById(R.id.tv_passenger_name);
			cardNumView = (TextView)passengerItemView.findViewById(R.id.tv_card_num);
			// Position i of the set's array gives the passenger index, so rows follow HashSet
			// iteration order, not passenger list order.
			passenger = passengers.get((Integer)checkedPassengers.toArray()[i]);
			passengerNameView.setText(passenger.getName());
			cardNumView.setText(getCertTypeName(passenger.getCertType(),passenger.getPassengerType())+"/"+passenger.getCertNo());
			passengerListLayout.addView(passengerItemView);
		}
	}
	
	/**
	 * For passenger type "1", returns the credential name whose id equals certType, or an empty
	 * string if none matches. Any other type gets the birth-date label, so its row reads that
	 * label, a slash, then the stored certificate number.
	 */
	private final String getCertTypeName(String certType, String passengerType){
		if(passengerType.equals("1")){
			for(int j=0; j < certTypeIds.length; j++){
				if(certType.equals(certTypeIds[j]))
					return certTypeNames[j];
			}
		}else{
			return "出生日期";
		}
		return "";
	}
	
	/**
	 * 提交改期订单
	 */
	private void submitChange() {
		// Order number, handler and port codes come from the original order; flight number, cabin,
		// dates and pricing fields come from the chosen replacement flight.
		FlightGaiQianReqBody reqBody = new FlightGaiQianReqBody();
		reqBody.setOrderId(orderDetail.getFlightCnOrder().getOrderNo());
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setHandler(orderDetail.getOrderLink().getLinkMan());
		reqBody.setFlyOffDate(endorseFlight.getFlyOffDate());
		reqBody.setArrivalDate(endorseFlight.getArrivalDate());
		reqBody.setFlightNo(endorseFlight.getFlightNO());
		reqBody.setCabinCode(endorseFlight.getCabinCode());
		reqBody.setBaseCabinCode(endorseFlight.getBaseCabinCode());
		reqBody.setChangedEquipment(endorseFlight.getChangedEquipment());
		reqBody.setDisRate(endorseFlight.getDisRate());
		reqBody.setOrgPortCode(orderDetail.getFlight().getDep());
		reqBody.setArrivePortCode(orderDetail.getFlight().getArr());
		reqBody.setTicketsNum(endorseFlight.getTicketsNum());
		// These two fixed codes are the same endorse type and subtype that the list screen sends
		// in its flight query.
		reqBody.setChangeType("1");
		reqBody.setChangeSubType("23");
		reqBody.setAgreementId(endorseFlight.getAgreementId());
		reqBody.setNumStop(endorseFlight.getNumStop());		
		reqBody.setMerchantId(endorseFlight.getMerchantId());
		reqBody.setPassengerList(endorsePassengers);
		// The response is parsed with the type from EndorseFlightRequestToken. The tag that comes
		// back is compared with element 0 of the same table row in setData and setErrData.
		Type type = new EndorseFlightRequestToken(this).getType();
		getData(AppConfig.flightApiTable[80], reqBody, type, R.string.loading_public_order_submit,RequestMode.DEFAULT);
	}
	
	//提交改期成功
	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);
		// On success only the order detail is forwarded, and this screen stays on the back stack
		// beneath the success screen.
		if(tag.equals(AppConfig.flightApiTable[80][0])){
			Intent intent = new Intent(mContext,FlightChangeTicketSuccessActivity.class);
			intent.putExtra("orderDetail", orderDetail);
			startActivity(intent);
		}
	}
	
	@Override
	public void setDataMore(Object result, String tag) {
		super.setDataMore(result, tag);
		if(AppConfig.flightApiTable[27][0].equals(tag)){
			ResponseTObject data = (ResponseTObject) result;
			// The response body is assumed to be a GetTGQOrderResBody for this tag; the refund
			// rule text becomes visible only once it arrives.
			GetTGQOrderResBody rb = (GetTGQOrderResBody)data.getResBodyTObject();
			refundRule = rb.getRefundRule();
			refundRuleView.setText(refundRule);
			refundRuleView.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.GONE);
			arrowIcon.setVisibility(View.VISIBLE);
		}
	}
	
	//提交改期失败
	@Override
	public void setErrData(ResponseHeaderObject mResHeaderObject, String tag) {
		super.setErrData(mResHeaderObject, tag);
		if(tag.equals(AppConfig.flightApiTable[80][0])){
			Intent intent = new Intent(mContext,FlightChangeTicketFaliureActivity.class);
			// The server's response description is passed under failureStr, the key the failure
			// screen reads.
			intent.putExtra("failureStr", mResHeaderObject.getRspDesc());
			startActivity(intent);
		}
	}
	
	@Override
	public void setErrDataMore(ResponseHeaderObject mResHeaderObject, String tag) {
		super.setErrDataMore(mResHeaderObject, tag);
		if(AppConfig.flightApiTable[27][0].equals(tag)){
			// On error only the spinner is swapped for the arrow; the refund rule view keeps its
			// previous visibility.
			arrowIcon.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.GONE);
		}
	}

}
