/*
 * Reads the push log entries passed as the infoList extra, titles the screen from the first
 * entry's departure and arrival airports, and turns a tapped list item into an action. Each
 * entry's hide value is a '#'-separated list of key=value pairs, and its mType picks the action:
 * weather, scenery, flight dynamic, order detail, the mail form or seat selection. Seat selection
 * is a chain in which requestOnlineSeat's reply, if open, triggers requestOrderDetail, whose reply
 * setData routes by pendingType. The map and pendingType fields set by the tap must therefore stay
 * valid until those replies arrive.
 */
package com.qualerel.train.assistant.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qualerel.database.FlightCityDatabase;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.Flight.FlightObj;
import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.ReqBodyFlight.GetFlightOrderdetailReqBody;
import com.qualerel.entity.ReqBodyFlight.JudgeOnlineSeatReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.entity.ResBodyFlight.JudgeOnlineSeatResponseBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.assistant.flight.SendLog;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderFlightDetail;
import com.qualerel.train.flight.FlightAddOrderMailActivity;
import com.qualerel.train.flight.dynamic.FlightDynamicListActivity;
import com.qualerel.train.model.TravelInfo;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;
import com.qualerel.train.scenery.ui.SceneryListActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class AssistantPushLogDetailActivity extends MyBaseActivity<Object, Object> implements AdapterView.OnItemClickListener {

	ArrayList<SendLog> sendLogs;
	private ListView listView;
	private PushLogDetailAdapter adapter= new PushLogDetailAdapter(this);
	/**
	 * Pairs parsed from the most recently tapped entry; every open and request helper reads it,
	 * and it stays null until the first tap.
	 */
	HashMap<String, String> map;
	/**
	 * Seat-check reply kept so openSeatChoose can pass it on as the jos extra once the order
	 * detail arrives.
	 */
	private JudgeOnlineSeatResponseBody seatResponse;
	// 0: order detail opens the mail form, 1: order detail opens seat selection
	private int pendingType = 0;
	/**
	 * Looks up an order's contact mobile in the locally saved order list; returns an empty string
	 * when nothing is saved, the object is not a list, or no order id matches.
	 */
	private String getPassengerMobile(String orderId){
		Object obj = AppUtils.loadObject("passenger", "orderflightlist.dat");
		if(obj!=null && obj instanceof ArrayList<?>){
			ArrayList<?> orders = (ArrayList<?>) obj;
			for (int i=0;i<orders.size();i++) {
				NewOrderListObject order = (NewOrderListObject) orders.get(i);
				if(order.getTcOrderId().equals(orderId)){
					return order.getLinkMobile();
				}
			}
		}
		return "";
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assistant_push_log_detail);
		Intent intent = getIntent();
		
		sendLogs = (ArrayList<SendLog>) intent.getSerializableExtra("infoList");
		// Only the first entry is parsed here, so infoList must hold at least one entry.
		String[] items = sendLogs.get(0).getHideValue().split("#");
		// This local map shadows the field, so the field stays null after onCreate and is filled
		// only in onItemClick.
		HashMap<String, String> map = new HashMap<String, String>();
		for (String string : items) {
			String[] s1 = string.split("=");
			// Pairs without '=' or with nothing after it are skipped; for example "sp=AAA#ep=BBB"
			// gives sp→AAA and ep→BBB, and "a=b=c" keeps only a→b.
			if(s1.length>1){
				map.put(s1[0], s1[1]);
			}
		}
		String originCity = map.get("sp");
		String arrCity = map.get("ep");
		
		// The title is the departure airport name, "--", then the arrival airport name, both
		// looked up from the sp and ep codes.
		setActionBarTitle(new FlightCityDatabase(mContext).getAirportNameByCode(originCity)+"--"+new FlightCityDatabase(mContext).getAirportNameByCode(arrCity));
		listView = (ListView) getView(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		SendLog sl = (SendLog) parent.getItemAtPosition(position);
		String[] items = sl.getHideValue().split("#");
		// Each tap replaces the map, so a reply still pending from an earlier tap reads this tap's
		// values.
		map = new HashMap<String, String>();
		for (String string : items) {
			String[] s1 = string.split("=");
			if(s1.length>1){
				map.put(s1[0], s1[1]);
			}
		}
		
		// Integer.parseInt throws if mType is missing or not numeric.
		int mtype = Integer.parseInt(map.get("mType"));
		switch (mtype) {
		// Type 1 fetches the order detail and opens the mail form only if the reply allows it.
		case 1:
			EmptyUtil.ignore("AssistantPushLogDetailActivity", "1");
			pendingType = 0;
			requestOrderDetail();
		
			break;
		// Type 2 checks online seat availability first; the order detail is fetched only after
		// that check passes.
		case 2:
			pendingType = 1;
			requestOnlineSeat();

			break;
		// Types 4 and 13 both open the weather for the arrival city.
		case 4:
			openWeather();

			break;
		// Opens the scenery list by the name of the first city for the arrival airport code;
		// nothing happens when no city matches.
		case 10:
			ArrayList<FlightCityObject> arrCities = new FlightCityDatabase(mContext).getCitiesByAirportCode(map.get("ep"));
			if (arrCities.size() > 0) {
				String city = arrCities.get(0).getCityName();
				Intent intent = new Intent(mContext,SceneryListActivity.class);
				intent.putExtra("mSceneryName", city);
				startActivity(intent);
			}
			break;	
		case 13:
			EmptyUtil.ignore("AssistantPushLogDetailActivity", "13");
			openWeather();
			break;	
		case 14:
			EmptyUtil.ignore("AssistantPushLogDetailActivity", "14");
			openFlightDynamic();
			
			break;	
		case 15:
			EmptyUtil.ignore("AssistantPushLogDetailActivity", "15");
			openSceneryList();

			break;	
		// Type 16 only logs and opens nothing.
		case 16:
			EmptyUtil.ignore("AssistantPushLogDetailActivity", "16");
			
			
			break;	
		// Types 17 and 18 open the order detail screen directly, without a request.
		case 17:
			EmptyUtil.ignore("AssistantPushLogDetailActivity", "17");
			openOrderDetail();

			break;	
		case 18:
			EmptyUtil.ignore("AssistantPushLogDetailActivity", "18");
			openOrderDetail();
			break;	

		// Unlisted types do nothing.
		default:
			break;
		}
	}

	private void openOrderDetail() {
		String orderId;
		Intent intent;
		orderId = map.get("orderId");
		intent = new Intent(mContext,OrderFlightDetail.class);
		intent.putExtra("orderId", orderId);
		startActivity(intent);
	}

	private void openSceneryList() {
		String ac;
		Intent intent;
		ac = map.get("ac");
		intent = new Intent(mContext,SceneryListActivity.class);
		intent.putExtra("mCityId", ac);
		startActivity(intent);
	}

	private void openFlightDynamic() {
		// The TravelInfo carries only the flight number, stored as its remark, and the current
		// date; station, train number and seat fields are empty strings.
		TravelInfo gjTravel=new TravelInfo();
		gjTravel.setFromStation("");
		gjTravel.setToStation("");
		gjTravel.setRemark(map.get("fNo"));
		gjTravel.setTrainNo("");
		gjTravel.setSeatClass("");
		gjTravel.setDate(Calendar.getInstance());
		Intent intent = new Intent(activity,FlightDynamicListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", gjTravel);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Opens weather for the first city matching the arrival code ep, and does nothing when none
	 * matches.
	 */
	private void openWeather() {
		ArrayList<FlightCityObject> arrToCity;
		String city;
		arrToCity = new FlightCityDatabase (mContext).getCitiesByAirportCode(map.get("ep")) ;	
		if (arrToCity.size() > 0) {
			city=arrToCity.get(0).getCityName();
			startActivity(new Intent(mContext,AssistantWeatherActivity.class) .putExtra("city", city));
		}
	}

	/**
	 * Combines the order detail reply's date, serial id, route, mail date and carrier code with
	 * the tapped entry's order id.
	 */
	private void openAddOrderMail(GetFlightOrderDetailResBody body) {
		Intent intent = new Intent(this,FlightAddOrderMailActivity.class);
		intent.putExtra("date", body.getFlight().getDepDate());
		intent.putExtra("orderId", map.get("orderId"));
		intent.putExtra("orderSerialid", body.getFlightCnOrder().getTcOrderSerialId());
		intent.putExtra("dep", body.getFlight().getDep());
		intent.putExtra("arr", body.getFlight().getArr());
		intent.putExtra("mailTime", body.getFlightCnOrder().getMailDate());
		intent.putExtra("airCompanyCode", body.getFlight().getAirCompany());
		startActivity(intent);
	}
	
	private void openSeatChoose(GetFlightOrderDetailResBody body) {
		Intent intent=new Intent(mContext, FlightSeatChooseGuideActivity.class);
		
		intent.putExtra("orderId", map.get("orderId"));
		ArrayList<FlightObj> flightList=body.getFlightList();
		// If several flights match fNo the last one wins; if none matches, no flightObj extra is
		// set.
		for (FlightObj flightObj : flightList) {
			if(map.get("fNo").equals(flightObj.getFlightNo()))
			{
				intent.putExtra("flightObj", flightObj);
			}
		}
		intent.putExtra("passengers", body.getFlightCnOrderPassengerList());// 乘客信息
		intent.putExtra("jos",seatResponse);
		startActivity(intent);
	}
	
	/**
	 * The reply comes back through setData or setErrData under the first entry of
	 * onlineSeatApiTable row 5.
	 */
	private void requestOnlineSeat(){
		JudgeOnlineSeatReqBody onlineSeatReqBody = new JudgeOnlineSeatReqBody();
		onlineSeatReqBody.setOrderId(map.get("orderId"));
		onlineSeatReqBody.setFlightNo(map.get("fNo"));
		onlineSeatReqBody.setOriginAirportCode(map.get("sp"));
		onlineSeatReqBody.setArriveAirportCode(map.get("ep"));
		Type reponseType = new JudgeSeatResponseType(this)
				.getType();
		getData(AppConfig.onlineSeatApiTable[5], onlineSeatReqBody, reponseType);
	}
	
	private void requestOrderDetail(){
		String[] orderDetailTable = AppConfig.flightApiTable[17];
		GetFlightOrderdetailReqBody orderDetailReqBody = new GetFlightOrderdetailReqBody();
		
		orderDetailReqBody.setOrderId(map.get("orderId"));
		orderDetailReqBody.setRequestType("1");
		// Logged-in users are identified by their token plus fixed endorse fields; guests by the
		// saved contact mobile, which may be empty.
		if (AppConfig.loggedIn) {
			orderDetailReqBody.setMemberId(AppConfig.userToken);
			orderDetailReqBody.setEndorseType("1");
			orderDetailReqBody.setEndorseSubType("23");
		}else{
			orderDetailReqBody.setLinkMobile(getPassengerMobile(map.get("orderId")));
		}
		
		
		Type reponseType = new OrderDetailResponseType(this)
				.getType();
		getData(orderDetailTable, orderDetailReqBody, reponseType);
	}
	
	@Override
	public void setData(Object result, String action) {
		super.setData(result, action);
		if(action.equals(AppConfig.flightApiTable[17][0])){
			ResponseTObject response = (ResponseTObject) result;
			GetFlightOrderDetailResBody body = (GetFlightOrderDetailResBody) response.getResBodyTObject();
			// With pendingType 0 the mail form opens only when mailAdd is "1"; otherwise nothing
			// is shown.
			if(pendingType==0){
				if("1".equals(body.getFlightCnOrder().getMailAdd())){
					openAddOrderMail(body);
				}
			}else if(pendingType==1){
				// Seat choice needs orderFlag "3" and a shapeType other than "7" or "8"; for
				// example, orderFlag "3" with shapeType "7" shows the toast instead.
				if("3".equals(body.getFlightCnOrder().getOrderFlag()) && !"8".equals(body.getFlightCnOrder().getShapeType()) && !"7".equals(body.getFlightCnOrder().getShapeType())){
					openSeatChoose(body);
				}else{
					showToast("该航班暂时无法选座", false);
				}
				
			}

		}else if(action.equals(AppConfig.onlineSeatApiTable[5][0])){
			ResponseTObject response= (ResponseTObject) result;
			seatResponse = (JudgeOnlineSeatResponseBody) response.getResBodyTObject();
			// Either the aDT or the cHD state being "1" is enough to go on to the order detail
			// request, which then runs with pendingType 1 still set.
			if("1".equals(seatResponse.getaDTState()) ||"1".equals(seatResponse.getcHDState())){
				requestOrderDetail();
			}else{
				showToast("该航班暂时无法选座", false);
			}
		
		}
	}
	@Override
	public void setErrData(ResponseHeaderObject errObject, String action) {
		super.setErrData(errObject, action);
		// Both request types show the server's description text as a toast on error.
		if(action.equals(AppConfig.flightApiTable[17][0])){
			showToast(errObject.getRspDesc(), false);

		}else if(action.equals(AppConfig.onlineSeatApiTable[5][0])){
			showToast(errObject.getRspDesc(), false);
		}
	}
	

	

}
