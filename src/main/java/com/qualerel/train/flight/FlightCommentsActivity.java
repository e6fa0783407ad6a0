/*
 * Collects a rating and text for one flight order and submits them. onCreate reads the extras,
 * binds the views with all seven bars at 5, then either shows the flight or, when no detail came
 * along, requests the order detail first. Submitting builds the request from the bars, the travel
 * purpose and the two texts. setData routes both answers by tag and opens CommentSuccessActivity
 * after a submit; setErrData shows the service's message only for a failed submit.
 */
package com.qualerel.train.flight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.qualerel.entity.Flight.FlightObj;
import com.qualerel.entity.ReqBodyFlight.FlightOrderCommentReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightOrderdetailReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.CommentSuccessActivity;
import com.qualerel.train.common.ItemInfo;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;

/**
 * 机票点评: rates a flown order (FlightOrderComment). The order comes as "orderId" with its detail
 * as "flightDetail"; a link gives the id only, and the detail is loaded (GetFlightOrderdetail).
 * "dPPriceHint" tells that the delivery fee is taken from the bonus. The overall bar sets
 * commentLevel (RatingChangeListener); the other bars rate punctuality, check-in speed, service,
 * meals, cabin and convenience.
 */
public class FlightCommentsActivity extends MyBaseActivity implements View.OnClickListener {

	/**
	 * The order of this array is the order sent: index 0 goes out as travel purpose "1", index 3
	 * as "4".
	 */
	private static final String[] TRAVEL_PURPOSES = { "商务出行", "旅游度假", "探亲访友", "其他" };

	private String orderId;
	private GetFlightOrderDetailResBody orderDetail;
	private String dpPriceHint;

	RatingBar ratingBar;
	/** "0" good (4 stars and up), "1" medium (3 stars). */
	String commentLevel = "0";
	private RatingBar punctualityBar;
	private RatingBar speedBar;
	private RatingBar serviceBar;
	private RatingBar mealBar;
	private RatingBar cabinBar;
	private RatingBar convenienceBar;
	private TextView flightInfoText;
	private TextView purposeText;
	private EditText airContentEdit;
	private EditText serviceContentEdit;
	private TextView hintText;
	private Button submitButton;
	/**
	 * Index into TRAVEL_PURPOSES; only the purpose dialog changes it.
	 */
	private int purposeIndex = 0;

	private void initialize() {
		// Must run before initViews, which reads dpPriceHint to show or hide the hint line.
		Bundle bundle = getIntent().getExtras();
		orderId = bundle.getString("orderId");
		orderDetail = (GetFlightOrderDetailResBody) bundle.getSerializable("flightDetail");
		dpPriceHint = bundle.getString("dPPriceHint");
	}

	private void initViews() {
		flightInfoText = (TextView) findViewById(R.id.tv_flight_info);
		ratingBar = (RatingBar) findViewById(R.id.rb_total);
		punctualityBar = (RatingBar) findViewById(R.id.rb_zhundian);
		speedBar = (RatingBar) findViewById(R.id.rb_sudu);
		serviceBar = (RatingBar) findViewById(R.id.rb_kefu);
		mealBar = (RatingBar) findViewById(R.id.rb_canshi);
		cabinBar = (RatingBar) findViewById(R.id.rb_cangnei);
		convenienceBar = (RatingBar) findViewById(R.id.rb_bianjie);
		// One listener serves all seven bars. Because each bar starts at 5, a bar the user never
		// touches sends "5".
		RatingChangeListener listener = new RatingChangeListener(this);
		for (RatingBar bar : new RatingBar[] { ratingBar, punctualityBar, speedBar, serviceBar, mealBar,
				cabinBar, convenienceBar }) {
			bar.setRating(5);
			bar.setOnRatingBarChangeListener(listener);
		}
		purposeText = (TextView) findViewById(R.id.tv_travel_purpose);
		purposeText.setText(TRAVEL_PURPOSES[purposeIndex]);
		purposeText.setOnClickListener(this);
		airContentEdit = (EditText) findViewById(R.id.et_air_content);
		serviceContentEdit = (EditText) findViewById(R.id.et_tc_content);
		hintText = (TextView) findViewById(R.id.tv_comment_hint);
		// An empty or missing hint hides the line; otherwise the hint is rendered as HTML.
		if (TextUtils.isEmpty(dpPriceHint)) {
			hintText.setVisibility(View.GONE);
		} else {
			hintText.setText(Html.fromHtml(dpPriceHint));
		}
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
	}

	private void showFlight() {
		// The flight line stays empty until a detail with a flight is present. This method runs
		// again when the loaded detail arrives in setData.
		if (orderDetail == null || orderDetail.getFlight() == null) {
			return;
		}
		FlightObj flight = orderDetail.getFlight();
		flightInfoText.setText(flight.getDepName() + " - " + flight.getArrName() + "  " + flight.getFlightNo() + "  "
				+ flight.getDepDate());
	}

	private void requestOrderDetail() {
		GetFlightOrderdetailReqBody reqBody = new GetFlightOrderdetailReqBody();
		reqBody.setOrderId(orderId);
		reqBody.setRequestType("1");
		reqBody.setMemberId(AppConfig.userToken);
		Type type = new OrderDetailResponseType(this).getType();
		getData(AppConfig.flightApiTable[17], reqBody, type, R.string.loading_flight_orderdetail_hint, RequestMode.DEFAULT);
	}

	private String stars(RatingBar bar) {
		// A fractional rating is cut down, so 3.5 stars sends "3".
		return String.valueOf((int) bar.getRating());
	}

	private void submitComment() {
		String airContent = airContentEdit.getText().toString().trim();
		// Text under 5 characters after trimming stops the submit with a toast. The second text,
		// for the service, may be empty.
		if (airContent.length() < 5) {
			ToastUtil.show("点评内容不能少于5个字", this);
			return;
		}
		FlightOrderCommentReqBody reqBody = new FlightOrderCommentReqBody();
		reqBody.setOrderId(orderId);
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setMemberName(AppConfig.memberName);
		reqBody.setUserName(AppConfig.memberName);
		reqBody.setRefId(AppConfig.getServerUrl());
		reqBody.setUserJudge(commentLevel);
		reqBody.setZhunDian(stars(punctualityBar));
		reqBody.setSuDu(stars(speedBar));
		reqBody.setKeFu(stars(serviceBar));
		reqBody.setCanShi(stars(mealBar));
		reqBody.setCangNei(stars(cabinBar));
		reqBody.setBianJie(stars(convenienceBar));
		reqBody.setTravelPurpose(String.valueOf(purposeIndex + 1));
		reqBody.setAirContent(airContent);
		reqBody.setTcContent(serviceContentEdit.getText().toString().trim());
		// The airports are sent only when the flight is known, so they stay unset when the detail
		// never loaded.
		if (orderDetail != null && orderDetail.getFlight() != null) {
			reqBody.setOrgAirport(orderDetail.getFlight().getDep());
			reqBody.setDesAirport(orderDetail.getFlight().getArr());
		}
		Type type = new OrderCommentResponseType(this).getType();
		getData(AppConfig.flightApiTable[38], reqBody, type, R.string.loading_public_order_submit, RequestMode.DEFAULT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_comments);
		setActionBarTitle("机票点评");
		initialize();
		initViews();
		if (orderDetail == null) {
			requestOrderDetail();
		} else {
			showFlight();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == submitButton) {
			submitComment();
		} else if (v == purposeText) {
			new AlertDialog.Builder(this).setTitle("出行目的")
					.setSingleChoiceItems(TRAVEL_PURPOSES, purposeIndex, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							purposeIndex = which;
							purposeText.setText(TRAVEL_PURPOSES[which]);
							dialog.dismiss();
						}
					}).show();
		}
	}

	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);
		// Answers are told apart by the first entry of each API table row. The detail answer
		// replaces orderDetail and fills the flight line.
		if (AppConfig.flightApiTable[17][0].equals(tag)) {
			orderDetail = (GetFlightOrderDetailResBody) ((ResponseTObject) result).getResBodyTObject();
			showFlight();
		} else if (AppConfig.flightApiTable[38][0].equals(tag)) {
			// A successful submit opens the thank-you screen and closes this one, so going back
			// does not return to the filled form.
			ItemInfo info = new ItemInfo();
			info.setTitle("点评成功，感谢您的点评~");
			info.setPosition(2);
			Intent intent = new Intent(this, CommentSuccessActivity.class);
			intent.putExtra("bundle", info);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String tag) {
		super.setErrData(header, tag);
		// Only a failed submit is reported here; a failed detail request leaves the flight line
		// blank.
		if (AppConfig.flightApiTable[38][0].equals(tag)) {
			ToastUtil.show(header.getRspDesc(), this);
		}
	}
}
