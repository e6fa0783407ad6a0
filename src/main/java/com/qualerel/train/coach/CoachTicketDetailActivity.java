/*
 * Shows the details of one coach line whose id comes from the intent. onCreate finds the views,
 * reads lineId and requests the detail. setData stores the response body in lineDetail and fills
 * the text views; setErrData swaps in an error page whose refresh button can repeat the request. A
 * long press on the detail block opens a popup to copy or share a text summary built from
 * lineDetail.
 */
package com.qualerel.train.coach;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Coach.CoachGetLineDetailInfoReqBody;
import com.qualerel.entity.Coach.CoachGetLineDetailInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.share.ShareHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;

public class CoachTicketDetailActivity extends MyBaseActivity implements
		OnLongClickListener {
	Context context;
	private String lineId;

	private TextView startCityView, arriveCityView, stationNameView,
			addressView, startTimeView, telephoneView, vehicleTypeView,
			priceView;
	private LoadStateHelper errorHelper;
	private RelativeLayout errorLayout;
	private LinearLayout detailLayout;
	/**
	 * Set only by setData; the long press summary reads this object.
	 */
	private CoachGetLineDetailInfoResBody lineDetail;
	ShareHelper shareHelper;
	private final String bizCode = "7";

	/**
	 * Repeats requestDetail when the error page's refresh button is pressed.
	 */
	private OnClickListener retryClickListener = new TicketDetailRetryListener(this);

	private void initialize() {
		startCityView = (TextView) findViewById(R.id.tv_start_city_name);
		arriveCityView = (TextView) findViewById(R.id.tv_arrive_city_name);
		stationNameView = (TextView) findViewById(R.id.tv_station_name);
		priceView = (TextView) findViewById(R.id.tv_coach_ticket_detail_price);
		vehicleTypeView = (TextView) findViewById(R.id.tv_coach_ticket_detail_type);
		startTimeView = (TextView) findViewById(R.id.tv_coach_ticket_detail_start_time);
		telephoneView = (TextView) findViewById(R.id.tv_coach_ticket_detail_telephone);
		addressView = (TextView) findViewById(R.id.tv_coach_ticket_detail_addr);

		detailLayout = (LinearLayout) findViewById(R.id.ll_coach_ticket_detail);
		detailLayout.setOnLongClickListener(this);
		errorLayout = (RelativeLayout) findViewById(R.id.rl_err);
	}

	@Override
	public boolean onLongClick(View v) {
		// Only the detail block offers the popup; returning false does not consume the long click.
		if (v == detailLayout) {
			showCopyPopup(v, buildDetailText(lineDetail));
		}
		return false;
	}

	private void showCopyPopup(final View target, String content) {
		View v = LayoutInflater.from(this).inflate(
				R.layout.popuwindow_paste, null);
		TextView copyBtn = (TextView) v.findViewById(R.id.paste);
		TextView shareBtn = (TextView) v.findViewById(R.id.share);
		// Focusable and outside touchable with a background drawable, so touching outside the
		// popup dismisses it.
		final PopupWindow pw = new PopupWindow(v,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		copyBtn.setOnClickListener(new CopyTextClickListener(this, content, pw));
		shareBtn.setOnClickListener(new GuideClickListener(this, pw, content));
		pw.setFocusable(true);
		pw.setOutsideTouchable(true);
		pw.setOnDismissListener(new PopupDismissListener(this, target));
		pw.setBackgroundDrawable(new BitmapDrawable());
		// Example: a block whose top is at y 400 puts the popup at 340; at y 180 the result 120 is
		// raised to 150. X is the block's horizontal middle.
		int[] location = new int[2];
		target.getLocationOnScreen(location);
		int height = 60;
		int top = location[1] - height;
		if (top <= 150) {
			top = 150;
		}
		pw.showAtLocation(target, Gravity.NO_GRAVITY, location[0]
				+ target.getWidth() / 2, top);
	}

	private void showDetail(CoachGetLineDetailInfoResBody obj) {
		detailLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		// Each field is copied as text with no formatting, so any empty value leaves its view
		// blank.
		startCityView.setText(obj.getSrcCity());
		arriveCityView.setText(obj.getDestCity());
		stationNameView.setText(obj.getSrcStnName());
		addressView.setText(obj.getSrcStnAddress());
		startTimeView.setText(obj.getSrcTime());
		telephoneView.setText(obj.getSrcStnContact());
		vehicleTypeView.setText(obj.getVehicleType());
		priceView.setText(obj.getPrice());
	}

	private String buildDetailText(CoachGetLineDetailInfoResBody obj) {
		StringBuffer sb = new StringBuffer();
		// Lines: route, price, vehicle type, departure time, phone and address, in that order,
		// with no newline after the address.
		sb.append(obj.getSrcCity() + "->" + obj.getDestCity() + "\n");
		sb.append("票价" + obj.getPrice() + "\n");
		sb.append("车型" + obj.getVehicleType() + "\n");
		sb.append("发车" + obj.getSrcTime() + "\n");
		sb.append("电话" + obj.getSrcStnContact() + "\n");
		sb.append("地址" + obj.getSrcStnAddress());
		return sb.toString();
	}

	private void readLineId() {
		lineId = this.getIntent().getStringExtra("lineId");
	}

	final void requestDetail() {
		CoachGetLineDetailInfoReqBody body = new CoachGetLineDetailInfoReqBody();
		body.setLineId(lineId);
		Type type = new LineDetailTypeToken(this).getType();
		// Row 1 of coachApiTable; setData and setErrData match its first element.
		getData(AppConfig.coachApiTable[1], body, type, R.string.coach_loading_ticket_list,
				RequestMode.SHOW_DIALOG);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.logEventType0(this, 1054, null);
		setContentView(R.layout.coach_ticket_detail_layout);
		shareHelper = new ShareHelper(this);
		shareHelper.initShare();
		context = this;
		setActionBarTitle("汽车票详情");
		// Views are found before the request so the response can fill them, and lineId is read
		// before requestDetail sends it.
		initialize();
		readLineId();
		requestDetail();
	}

	@Override
	public void setData(Object json, String rspCode) {
		super.setData(json, rspCode);
		// A null response is ignored and the views keep their previous state.
		if (AppConfig.coachApiTable[1][0].equals(rspCode)) {
			ResponseTObject<CoachGetLineDetailInfoResBody> resObj = (ResponseTObject<CoachGetLineDetailInfoResBody>)json;
			if (resObj != null) {
				lineDetail = resObj.getResBodyTObject();
				showDetail(lineDetail);
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject headerObj, String url) {
		super.setErrData(headerObj, url);
		if (AppConfig.coachApiTable[1][0].equals(url)) {
			detailLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);

			if (errorHelper == null) {
				errorHelper = new LoadStateHelper(errorLayout, this);
			}
			errorHelper.showResult(headerObj, "抱歉,加载汽车票信息失败");
			// A null or non-numeric response type is caught and leaves 0.
			int codeType = 0;
			try {
				codeType = Integer.valueOf(headerObj.getRspType());
			} catch (Exception e) {

			}
			// Only type 55 wires the refresh button; the retry button is hidden for every type.
			if (codeType == 55) {
				this.errorHelper.refreshNetButton
						.setOnClickListener(retryClickListener);
			}
			errorHelper.retryButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the share helper started in onCreate.
		this.shareHelper.stopShare();
	}
}
