package com.qualerel.train.train;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.intent;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import android.widget.GridView;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ReqBodyTrain.GetTrainSeatsByNoReqBody;
import com.qualerel.entity.ReqBodyTrain.TrainOrderSubmitReqBody;
import com.qualerel.entity.ResBodyTrain.GetTrainSeatsByNoResBody;
import com.qualerel.entity.ResBodyTrain.TrainOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Train.TrainSeatInfo;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.Store;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.LoadingActivity;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.common.MyCitySelectTrainActivity;
import com.qualerel.train.helper.RequestHelper;
import com.qualerel.util.AppConfig;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * What the train and coach tests share: the stand-in, a signed-in member, placed orders, the train
 * tile and the station picker (the generic screen steps are AppScreens').
 */
public final class TrainScreens {
	private TrainScreens() {
	}

	public static Store store() {
		return TravelServiceStub.running().store();
	}

	/** A member of the stand-in, signed in as the login screen leaves the app. */
	public static String signIn() {
		String memberId = store().addMember("13900002222", "abc123").get("memberId").getAsString();
		AppConfig.userToken = memberId;
		AppConfig.memberName = "13900002222";
		AppConfig.loggedIn = true;
		return memberId;
	}

	/**
	 * An order of the member's, placed as the order form places it: the pre-book check of a seat
	 * class, then the submit with one passenger; its id.
	 */
	public static String placeOrder(String memberId, String trainNo, String from, String to, String date,
			String seatName) throws Exception {
		GetTrainSeatsByNoReqBody check = new GetTrainSeatsByNoReqBody();
		check.setTrainNo(trainNo);
		check.setSrcCity(from);
		check.setDestCity(to);
		check.setQueryDate(date);
		ResponseTObject<GetTrainSeatsByNoResBody> checked = RequestHelper.request(AppConfig.trainApiTable[9], check,
				new TypeToken<ResponseTObject<GetTrainSeatsByNoResBody>>() {
				}.getType());
		GetTrainSeatsByNoResBody seats = checked.getResBodyTObject();
		String price = null;
		for (TrainSeatInfo seat : seats.getSeatInfo()) {
			if (seat.getSeatName().equals(seatName)) {
				price = seat.getSeatPrice();
			}
		}
		TrainOrderSubmitReqBody order = new TrainOrderSubmitReqBody();
		order.setMemberId(memberId);
		order.settQueryKey(seats.gettQueryKey());
		order.setTrainNo(trainNo);
		TrainOrderSubmitReqBody.Passenger passenger = order.new Passenger();
		passenger.setPassengerId("C1");
		passenger.setPassenType("0");
		passenger.setName("王五");
		passenger.setIdType("1");
		passenger.setIdCard("110101198001011234");
		passenger.setTicketPrice(price);
		passenger.setSeatClass(seatName);
		order.getPassengers().add(passenger);
		TrainOrderSubmitReqBody.ContactInfo contact = order.new ContactInfo();
		contact.setName("王五");
		contact.setPhone("13900004444");
		order.setContactInfo(contact);
		ResponseTObject<TrainOrderResBody> placed = RequestHelper.request(AppConfig.trainApiTable[12], order,
				new TypeToken<ResponseTObject<TrainOrderResBody>>() {
				}.getType());
		return placed.getResBodyTObject().getOrderId();
	}

	/** Signs the member out and closes the screens the test left open (a test's end). */
	public static void signOut() {
		AppScreens.closeAll();
		AppConfig.userToken = null;
		AppConfig.loggedIn = false;
	}

	/**
	 * The start (the loading screen, which installs the bundled tables), the main screen, its home
	 * tab and the train tile: the train search as the tile opens it.
	 */
	public static TrainSearchActivity fromTheTrainTile() {
		LoadingActivity loading = open(LoadingActivity.class, intent(LoadingActivity.class));
		// it moves on after its delay (to the intro on a first run); the main screen is opened here
		until(() -> shadowOf(loading).peekNextStartedActivity() != null);
		shadowOf(loading).getNextStartedActivity();
		Activity main = open(TongchengMainUIActivity.class, intent(TongchengMainUIActivity.class));
		tap(main, R.id.btn_home_main);
		GridView modules = (GridView) main.findViewById(R.id.gv_home_module);
		until(() -> modules.getChildCount() > 6);
		tap(modules.getChildAt(6));
		return follow(main, TrainSearchActivity.class);
	}

	public static String day(int fromToday) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, fromToday);
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
	}

	/** Picks a station in the station picker, as the picker hands it back. */
	public static void pick(TrainSearchActivity search, int row, String station) {
		tap(search, row);
		ShadowActivity.IntentForResult picker = started(search, MyCitySelectTrainActivity.class);
		Intent data = new Intent();
		data.putExtra("name", station);
		giveBack(search, picker.intent, Activity.RESULT_OK, data);
	}

	/**
	 * The latest dialog, once it is shown, as the AlertDialog the tests read (AppScreens.dialog()
	 * neither waits for it nor gives its buttons and message).
	 */
	public static AlertDialog dialog() {
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
