/*
 * One passenger row in the seat chooser. It shows the name and seat of a SeatPassenger and links
 * that passenger to at most one SeatView. Choosing a new seat puts the previous SeatView back to
 * optional, marks the new one chosen, and writes its seat number into the passenger object in
 * place.
 */
package com.qualerel.train.assistant.flight;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.SeatPassenger;
import com.qualerel.train.R;

/**
 * 选座乘客信息栏
 */
class PassengerSeatView extends FrameLayout {

	SeatPassenger passenger;
	SeatView seatView;
	TextView nameView;
	TextView seatInfoView;
	Button chooseButton;

	public PassengerSeatView(Context context) {
		super(context);

		inflate(context, R.layout.list_item_flight_seat_passenger, this);
		nameView = (TextView) findViewById(R.id.name);
		seatInfoView = (TextView) findViewById(R.id.seatInfo);
		chooseButton = (Button) findViewById(R.id.chooseSeatButton);
	}

	public SeatPassenger getPassenger() {
		return passenger;
	}

	/**
	 * Must be called before setSeatView, hasSeatNo, isSuccess or getSuccessFlag, since passenger
	 * starts null and they all dereference it.
	 */
	public void setPassenger(SeatPassenger passenger) {
		this.passenger = passenger;
		nameView.setText(passenger.getPassengerName());
		setSeatInfo(passenger.getSeatNo());
	}

	public void setSeatView(SeatView seatView) {
		if (this.seatView != null) {
			this.seatView.setOptional();
		}
		this.seatView = seatView;
		this.seatView.setChoosed();
		passenger.setSeatNo(seatView.getSeatNo());
		setSeatInfo(seatView.getSeatNo());
	}

	/**
	 * An empty number shows "---". A single leading zero is dropped, so "05C" shows "5C"; only the
	 * first zero is removed.
	 */
	public void setSeatInfo(String seatNo) {
		if("".equals(seatNo)) {
			seatInfoView.setText("---");
		} else if(seatNo.startsWith("0")) {
			seatInfoView.setText(seatNo.subSequence(1, seatNo.length()));
		} else {
			seatInfoView.setText(seatNo);
		}
	}

	/**
	 * True shows the seat text in orange at 16sp and selects the button. False uses the dark
	 * colour at 15sp and labels the button 重新选座 or 选座, depending on whether the passenger's state
	 * is "1".
	 */
	public void updateButtonState(boolean hasSeat) {
		if (hasSeat) {
			chooseButton.setText("请选座号");
			seatInfoView.setTextColor(getResources().getColor(R.color.orange));
			seatInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		} else {
			seatInfoView.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			seatInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			if (isSuccess()) {
				chooseButton.setText("重新选座");
			} else {
				chooseButton.setText("选座");
			}
		}
		chooseButton.setSelected(hasSeat);
	}

	public boolean hasSeatNo() {
		return !TextUtils.isEmpty(passenger.getSeatNo());
	}

	public boolean isSuccess() {
		return "1".equals(passenger.getState());
	}

	public String getSuccessFlag() {
		return passenger.getSuccess();
	}

}
