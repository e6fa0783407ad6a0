/*
 * Handles the confirm button of a seat-booking dialog. It builds a booking request from the order,
 * flight and chosen seats held by FlightSeatChooseActivity and passes it to that activity's
 * getData.
 */
package com.qualerel.train.assistant.flight;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.ReqBodyFlight.BookOnlineSeatReqBody;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

class BookSeatListener implements ButtonClickListener {

	final FlightSeatChooseActivity activity;
	final ArrayList seats;

	BookSeatListener(FlightSeatChooseActivity activity,
			ArrayList seats) {
		this.activity = activity;
		this.seats = seats;
	}

	@Override
	public void onButtonClick(String tag) {
		// Only the BTN_RIGHT tag sends the request; BTN_LEFT and any other tag do nothing.
		if (!tag.equals("BTN_LEFT") && tag.equals("BTN_RIGHT")) {
			BookOnlineSeatReqBody requestBody = new BookOnlineSeatReqBody();
			requestBody.setOrderId(activity.orderId);
			requestBody.setFlightNo(activity.flightObj.getFlightNo());
			requestBody.setAirCompanyCode(activity.flightObj.getAirCompany());
			requestBody.setArriveAirportCode(activity.flightObj.getArr());
			requestBody.setOriginAirportCode(activity.flightObj.getDep());
			final String seatCode = activity.selectSeatCode(seats,
					activity.judgeResponse.getPnr());
			requestBody.setPnr(seatCode);
			requestBody.setSeatsInfoList(seats);
			// The token describes ResponseTObject<BookOnlineSeatResponseBody> and goes to getData
			// with entry 3 of onlineSeatApiTable.
			Type type = new BookSeatResponseType(this).getType();
			activity.getData(AppConfig.onlineSeatApiTable[3], requestBody, type);
		}
	}

}
