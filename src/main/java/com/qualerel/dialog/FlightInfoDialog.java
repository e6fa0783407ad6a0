/*
 * Builds a flight-details card from a FlightObject as soon as the dialog is constructed. The
 * constructor sets the layout, sizes the root to 90% of the activity's screen width, finds the
 * text views and fills them. bindData turns raw flight fields into labelled lines: meal and stop
 * flags map to fixed text, and 暂无 appears when the rate or seat count is missing. formatDuration
 * derives the flight time from the departure and arrival strings. A tap on the card or outside it
 * closes the dialog.
 */
package com.qualerel.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.FlightObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>
 * 航班详细信息
 */
public class FlightInfoDialog extends Dialog implements View.OnClickListener {
	// 根布局
	private LinearLayout rootLayout;
	// 机型
	private TextView typeView;
	// 餐食
	private TextView mealsView;
	// 时长
	private TextView durationView;
	// 座位数
	private TextView seatingView;
	// 经停/直达
	private TextView modeView;
	// 准点率
	private TextView performanceView;

	private MyBaseActivity activity;

	private FlightObject flight;

	/**
	 * All setup happens here rather than in onCreate. The flight must be non-null and the
	 * activity's dm metrics filled before construction.
	 */
	public FlightInfoDialog(MyBaseActivity context, FlightObject flight) {
		super(context, R.style.flightHintDialogStyle);
		this.activity = context;
		this.flight = flight;
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		this.getWindow().setAttributes(lp);
		setContentView(R.layout.flight_info_dialog);
		this.setCanceledOnTouchOutside(true);
		initViews();
		bindData();
	}

	private void initViews() {
		rootLayout = (LinearLayout) this.findViewById(R.id.ll_bg);
		// 设置宽度
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(activity.dm.widthPixels) * 9 / 10,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Width is 90% of the screen: on a 1080-pixel-wide screen, 1080 * 9 / 10 = 972 pixels.
		// Height wraps the content.
		rootLayout.setLayoutParams(params);
		rootLayout.setOnClickListener(this);
		this.typeView = (TextView) this.findViewById(R.id.tv_flight_type);
		this.mealsView = (TextView) this.findViewById(R.id.tv_flight_meals);
		this.durationView = (TextView) this
				.findViewById(R.id.tv_flight_duration);
		this.seatingView = (TextView) this.findViewById(R.id.tv_seating_capacity);
		this.modeView = (TextView) this
				.findViewById(R.id.tv_flight_mode);
		this.performanceView = (TextView) this
				.findViewById(R.id.tv_on_time_performance);
	}

	private void bindData() {
		typeView.setText("机型：" + flight.getEquipmentCode() + "  "
				+ flight.getEquipmentName());
		durationView.setText("时长：" + formatDuration());
		String meals = "";
		// Meal flags "无" and "有" map to fixed phrases, and any other value is shown as given.
		// getMeatFlag must be non-null because equals is called on it.
		if (flight.getMeatFlag().equals("无")) {
			meals = "不提供餐食";
		} else if (flight.getMeatFlag().equals("有")) {
			meals = "提供餐食";
		} else {
			meals = flight.getMeatFlag();
		}
		mealsView.setText("餐食：" + meals);
		// 经停/直达
		if (flight.getStopNum().equals("0") || flight.getStopNum().length() == 0) {
			// A stop count of "0" or an empty string counts as direct; any other text shows as a
			// stopover.
			modeView.setText("转机直达：直达");
		} else {
			modeView.setText("转机直达：经停");
		}
		StringBuffer per = new StringBuffer("准点率：");
		// The rate is parsed with AppUtils.parseIntSafe, and only a positive parsed value is
		// shown, for example "85%". Empty text, or a parsed value of zero or less, shows 暂无.
		if (TextUtils.isEmpty(flight.getFlightRate())) {
			per.append("暂无");
		} else {
			int rate = AppUtils.parseIntSafe(flight.getFlightRate());
			if (rate > 0) {
				per.append(rate).append("%");
			} else {
				per.append("暂无");
			}
		}
		performanceView.setText(per.toString());
		//座位数
		if(TextUtils.isEmpty(flight.getSeatCount())){
		    seatingView.setText("座位数：暂无数据");
		}else{
		    seatingView.setText("座位数："+flight.getSeatCount());
		}
	}

	/**
	 * Parses both times with the pattern yyyy-MM-dd HH:mm and splits the difference into days,
	 * hours within the day and minutes within the hour, leaving out zero parts. A 26 h 5 min gap
	 * is 93900 s: minutes 1565 % 60 = 5, hours 26 % 24 = 2, days 1, giving 1天2小时5分. A gap of zero
	 * or less gives an empty string, because Java's division and remainder keep the sign, so every
	 * part is at most 0.
	 */
	private String formatDuration() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date beginDate = new Date();
		Date endDate = new Date();
		// On a ParseException the stack trace is printed, and any date not yet parsed keeps the
		// current time set above; the difference is then computed from that value.
		try {
			beginDate = format.parse(flight.getFlyOffTime());
			endDate = format.parse(flight.getArrivalTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long diff = endDate.getTime() - beginDate.getTime();
		long sec = diff / 1000;
		int min = (int) (sec / 60) % 60;
		int hour = (int) sec / 3600 % 24;
		int day = (int) sec / 3600 / 24;
		String value = "";
		if (day > 0) {
			value = value + day + "天";
		}
		if (hour > 0) {
			value = value + hour + "小时";
		}
		if (min > 0) {
			value = value + min + "分";
		}
		return value;
	}

	@Override
	public void onClick(View v) {
		this.dismiss();
	}

}
