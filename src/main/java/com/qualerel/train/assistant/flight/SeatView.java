/*
 * A single seat cell: a code looked up in STATE_MAP selects the button background, and the caller
 * sets the seat number. PassengerSeatView switches cells between chosen and optional through
 * setChoosed and setOptional. Only state 0 counts as selectable.
 */
package com.qualerel.train.assistant.flight;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

import com.qualerel.train.R;

import java.util.HashMap;

/**
 * 显示具体座位的座位图
 */
class SeatView extends FrameLayout {

	/**
	 * Static, so every cell shares one map.
	 */
	static HashMap<String, Integer> STATE_MAP = new HashMap<String, Integer>();

	static {
		STATE_MAP.put("=", 3); // 无座
		STATE_MAP.put("*", 0); // 可选
		STATE_MAP.put("X", 2); // 不可选
		STATE_MAP.put("!", 1); // 已选
		STATE_MAP.put("E", 4); // 紧急出口
	}

	/**
	 * Stays -1 until setState runs, so a cell never given a code is not optional and has no
	 * background change.
	 */
	int state = -1;
	String seatNo = "";
	Button seatButton;

	public SeatView(Context context) {
		super(context);

		inflate(context, R.layout.item_flight_seat, this);
		seatButton = (Button) findViewById(R.id.seatButton);
	}

	public void setState(String code) {

		// An unknown or null code makes get return null. Unboxing it into int throws, and the
		// catch sets state 3, the blank no-seat look.
		try {
			state = STATE_MAP.get(code);
		} catch (Exception e) {
			state = 3;
		}

		switch (state) {
		case 0:
			seatButton.setBackgroundResource(R.drawable.icon_flightseatbig_optional);
			break;
		case 1:
			seatButton.setBackgroundResource(R.drawable.icon_flightseatbig_choosed);
			break;
		case 2:
			seatButton.setBackgroundResource(R.drawable.icon_flightseatbig_notchoose);
			break;
		case 3:
			seatButton.setBackgroundDrawable(null);
			break;
		case 4:
			seatButton.setBackgroundResource(R.drawable.icon_flightseatbig_exit);
			break;
		default:
			break;
		}
	}

	public boolean isOptional() {
		return this.state == 0;
	}

	public String getSeatNo() {
		return seatNo;
	}

	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}

	public void setChoosed() {
		setState("!");
	}

	public void setOptional() {
		setState("*");
	}
}
