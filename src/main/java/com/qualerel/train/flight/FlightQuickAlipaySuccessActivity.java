/*
 * Shows the result screen after a flight order is paid. It picks a status message from intent
 * extras, prints the order total and adds one order view per flight brief. It then asks the server
 * for recommended hotels near the first flight's arrival airport. The hotel reply arrives in
 * setDataMore, which stores hotelList and builds tappable rows; onClick maps a row's tag back into
 * that list, so the list must be set before any row exists. Back leads to the domestic or
 * international flight order list, and the home menu item leads to the main screen.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.Flight.HotelListObject;
import com.qualerel.entity.ReqBodyFlight.GetRecommendHotelByFlightReqBody;
import com.qualerel.entity.ResBodyFlight.FlightBrifeObject;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderPayInfoResBody;
import com.qualerel.entity.ResBodyFlight.GetRecommendHotelByFlightResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderInterNationalListFlight;
import com.qualerel.train.common.OrderListFlight;
import com.qualerel.train.flight.view.FlightPaySuccOrderView;
import com.qualerel.train.hotel.HotelDetailActivity;
import com.qualerel.train.model.TrainRoute;
import com.qualerel.train.setting.LoginHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FlightQuickAlipaySuccessActivity extends MyBaseActivity implements View.OnClickListener {

	private TextView priceText;
	private TextView successTitleText;
	
	private LinearLayout totalLayout;
	private GetFlightOrderPayInfoResBody payInfo;
	private ArrayList<FlightBrifeObject> flightBriefList;
	
	/**
	 * Set from the "isInter" extra in onCreate. It chooses which order list back opens and which
	 * analytics event is logged.
	 */
	boolean isInternational = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quickalipay_success);

		setActionBarTitle("提交成功");
		
		setCanFlip(false);
		
		priceText = (TextView) findViewById(R.id.tv_order_price);
		successTitleText = (TextView) findViewById(R.id.tv_order_success_ti);
		totalLayout = (LinearLayout) findViewById(R.id.ll_total);
		String yilianCode = null;
		boolean isCreditCard = false;
		// If the extras bundle is missing, the catch leaves the defaults in place: no code, not a
		// credit card, and domestic. Those defaults give the generic success text.
		try {
			yilianCode = getIntent().getExtras().getString("yilianCode");
			isCreditCard = getIntent().getExtras().getBoolean("isCreditCard", false);
			isInternational = getIntent().getExtras().getBoolean("isInter", false);
		} catch (Exception e) {
		}
		// The "0003" code wins over the credit-card flag and shows the message that the payment is
		// still being confirmed.
		if (!TextUtils.isEmpty(yilianCode) && "0003".equals(yilianCode)) {
			successTitleText.setText("您的支付信息已提交，正在确认，请您耐心等待，在此期间请不要重复支付。");
		} else if (isCreditCard) {
			successTitleText.setText(R.string.flight_creditCard_paysuccess);
		} else {
			successTitleText.setText("恭喜您，订单支付成功，正在出票，30分钟内您将收到星途出行的确认短信。若未收到，请及时致电4000-123-456。");
		}
		
		// The pay-info extra has to be present, because its total and its flight brief list drive
		// the rest of onCreate.
		payInfo = (GetFlightOrderPayInfoResBody) getIntent().getSerializableExtra("getFlightOrderPayInfoResBody");
		String price = payInfo.getTotalAmount();// 订单总价
		priceText.setText("¥" + price);
		
		flightBriefList = payInfo.getFlightBrifeList();
		for (int i = 0; i < flightBriefList.size(); i++) {
			FlightBrifeObject flightBrifeObject = flightBriefList.get(i);
			QuickAlipayOrderClickListener orderClickListener = new QuickAlipayOrderClickListener(this, flightBrifeObject);
			FlightPaySuccOrderView orderView = new FlightPaySuccOrderView(this, orderClickListener);
			// Only the last order view gets the check-in button. With two briefs, index 1 of size
			// 2 shows it and index 0 does not.
			boolean showCheckInBtn = i == flightBriefList.size() - 1;
			orderView.bindOrder(flightBrifeObject, showCheckInBtn);
			totalLayout.addView(orderView);
		}
		
		// These views have to be found before getRecommendHotel is called, since the reply
		// handlers use them.
		hotelContainer = (LinearLayout) findViewById(R.id.ll_tuijian);
		recommendAllLayout = (LinearLayout) findViewById(R.id.ll_tuijian_all);
		guessLikeTitleText = (TextView) findViewById(R.id.tv_cainixihuan);
		getRecommendHotel();
		
		LoginHelper.showBindPhoneDialog(this);
		
		if (isInternational) {
			AppUtils.logEventType3(this, 3215, null);
		} else {
			AppUtils.logEventType0(this, 3077, null);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.actionbar_home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.home:
			Intent intent = new Intent(this, TongchengMainUIActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
	@Override
	public void onBackPressed() {
		goToOrderList();
	}

	private void goToOrderList() {
		Intent intent = new Intent();
		if (isInternational) {
			intent.setClass(getApplicationContext(), OrderInterNationalListFlight.class);
		} else {
			intent.setClass(getApplicationContext(), OrderListFlight.class);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	private LinearLayout hotelContainer;
	private LinearLayout recommendAllLayout;
	private TextView guessLikeTitleText;
	
	private ArrayList<HotelListObject> hotelList;
	
	/**
	 * Sends a request only when at least one flight brief exists. It asks for page 1 with up to
	 * three hotels, keyed on the first brief's arrival airport code. It uses getDataNoDialog, so
	 * no loading dialog appears, and the reply comes back through setDataMore or setErrDataMore.
	 */
	public void getRecommendHotel() {
		if (payInfo != null && flightBriefList != null && flightBriefList.size() > 0) {
			GetRecommendHotelByFlightReqBody req = new GetRecommendHotelByFlightReqBody();
			req.setcCode("2");
			req.setCs("1");
			req.setAirportCode(flightBriefList.get(0).getArrCode());
			req.setPage("1");
			req.setPageSize("3");

			// RecommendHotelTypeToken supplies the generic type, so the base class can parse the
			// reply into ResponseTObject<GetRecommendHotelByFlightResBody>.
			Type type = new RecommendHotelTypeToken(this).getType();
			getDataNoDialog(AppConfig.flightApiTable[66], req, type);
		}
	}
	
	/**
	 * Makes the recommendation block visible and inflates one row per hotel into hotelContainer.
	 * It appends rows and never clears earlier ones.
	 */
	private void initialize() {
		
		recommendAllLayout.setVisibility(View.VISIBLE);
		
		guessLikeTitleText.setText("猜你喜欢的酒店");
		
		for (int i = 0; i < hotelList.size(); i++) {
			HotelListObject hotelListObject = hotelList.get(i);
			View view = layoutInflater.inflate(R.layout.item_tuijian_jingdian,  null);
			
			TextView hotelNameText = (TextView) view.findViewById(R.id.tv_name);
			ImageView hotelImage = (ImageView) view.findViewById(R.id.iv_pic);
			TextView priceText = (TextView) view.findViewById(R.id.tv_price);
			
			hotelNameText.setText(hotelListObject.getHotelName());
			imageLoaderForList.displayImage(hotelListObject.getImagePath(), activity, hotelImage);
			String price = hotelListObject.getLowestPrice();
			// Drops the fractional part without rounding: "358.90" shows as "¥358", while "358"
			// stays unchanged.
			if(price.contains(".")){
				price = price.substring(0, price.indexOf("."));
			}
			priceText.setText("¥" + price);
			
			// The row index, stored as a string, is what onClick parses back into a position in
			// hotelList.
			view.setTag("" + i);
			view.setOnClickListener(this);
			
			hotelContainer.addView(view);
		}
		
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject resHeader, String mark) {
		super.setErrDataMore(resHeader, mark);
		if (mark.equals(AppConfig.sceneryApiTable[24][0])) {
			recommendAllLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void setDataMore(Object resObj, String mark) {
		super.setDataMore(resObj, mark);
		// Only the hotel recommendation reply is handled here. Other marks get just the base class
		// handling.
		if (mark.equals(AppConfig.flightApiTable[66][0])) {//加载酒店
			ResponseTObject<GetRecommendHotelByFlightResBody> resObject = (ResponseTObject<GetRecommendHotelByFlightResBody>) resObj;
			GetRecommendHotelByFlightResBody recommendHotelRes = resObject.getResBodyTObject();
			hotelList = recommendHotelRes.getHotelList();
			initialize();
		}
	}

	@Override
	public void onClick(View v) {
		// The tag is the index string set in initialize(). The detail page gets the hotel id in
		// startStation and the name in startTime of a TrainRoute under "data".
		int pos = Integer.parseInt((String)v.getTag());
		HotelListObject hotel = hotelList.get(pos);
		
		Intent intent = new Intent();
		intent.setClass(mContext, HotelDetailActivity.class);
		Bundle bundle = new Bundle();
		TrainRoute trainRoute = new TrainRoute();
		trainRoute.setStartStation(hotel.getHotelId());
		trainRoute.setStartTime(hotel.getHotelName());
		bundle.putSerializable("data", trainRoute);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
