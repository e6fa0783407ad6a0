package com.qualerel.train.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qualerel.train.common.OrderCruiseShipDetail;
import com.qualerel.train.common.OrderVacationDetail;
import com.qualerel.train.flight.FlightChoosePaymentActivity;
import com.qualerel.train.flight.FlightInternationalChoosePaymentActivity;
import com.qualerel.train.scenery.SceneryChoosePaymentActivity;
import com.qualerel.train.travel.TravelChoosePaymentActivity;
import com.qualerel.train.vacation.payment.VacationChoosePaymentActivity;
import com.qualerel.util.AppConfig;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：WeChat starts it with its answer to a pay request. The answer is kept in
 * AppConfig.lastWxResp and the paying screen named by AppConfig.pendingToken is brought back to
 * the top with isWXpay=true, where its onNewIntent shows the result.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		if (!wxApi.handleIntent(getIntent(), this)) {
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (!wxApi.handleIntent(intent, this)) {
			finish();
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		AppConfig.lastWxResp = resp;
		Class<?> payingScreen = getPayingScreen(AppConfig.pendingToken);
		if (payingScreen != null) {
			Intent intent = new Intent(this, payingScreen);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("isWXpay", true);
			startActivity(intent);
		}
		finish();
	}

	/**
	 * The screen that set the token before its pay request: the choose-payment screens, and the
	 * holiday and cruise order details for an instalment.
	 */
	private Class<?> getPayingScreen(String token) {
		if ("flight".equals(token)) {
			return FlightChoosePaymentActivity.class;
		} else if ("flightInter".equals(token)) {
			return FlightInternationalChoosePaymentActivity.class;
		} else if ("scenery".equals(token)) {
			return SceneryChoosePaymentActivity.class;
		} else if ("travel".equals(token)) {
			return TravelChoosePaymentActivity.class;
		} else if ("vacation".equals(token)) {
			return VacationChoosePaymentActivity.class;
		} else if ("vacationGradation".equals(token)) {
			return OrderVacationDetail.class;
		} else if ("cruiseGradation".equals(token)) {
			return OrderCruiseShipDetail.class;
		}
		return null;
	}
}
