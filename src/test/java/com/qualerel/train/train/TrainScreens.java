package com.qualerel.train.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.GridView;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ReqBodyTrain.GetTrainSeatsByNoReqBody;
import com.qualerel.entity.ReqBodyTrain.TrainOrderSubmitReqBody;
import com.qualerel.entity.ResBodyTrain.GetTrainSeatsByNoResBody;
import com.qualerel.entity.ResBodyTrain.TrainOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Train.TrainSeatInfo;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.Store;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.LoadingActivity;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.common.MyCitySelectTrainActivity;
import com.qualerel.train.helper.RequestHelper;
import com.qualerel.util.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * What the train and coach tests share: the stand-in, a signed-in member, and the device's part
 * between screens (starting what a screen started, handing a result back, letting requests answer).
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

	public static void signOut() {
		controllers.clear();
		AppConfig.userToken = null;
		AppConfig.loggedIn = false;
	}

	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		// not setup(): it would run the main looper to its end, which a flinging gallery of the main screen never reaches
		ActivityController<T> controller = HostDriver.show(Robolectric.buildActivity(type, intent));
		controllers.put(controller.get(), controller);
		settle(300);
		return controller.get();
	}

	private static final Map<Activity, ActivityController<?>> controllers = new HashMap<Activity, ActivityController<?>>();

	/** Hands an intent to a running screen (a start with CLEAR_TOP and SINGLE_TOP). */
	public static void newIntent(Activity activity, Intent intent) {
		controllers.get(activity).newIntent(intent);
		settle(300);
	}

	public static Intent intent(Class<? extends Activity> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	/** Lets the main looper, the app's threads and the stand-in run for a while. */
	public static void settle(long millis) {
		try {
			HostDriver.runMainLooper(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the app until the condition holds (at most 15 s of its clock). */
	public static void until(Callable<Boolean> condition) {
		try {
			for (int i = 0; i < 150; i++) {
				if (Boolean.TRUE.equals(condition.call())) {
					return;
				}
				HostDriver.runMainLooper(100);
			}
			fail("condition not reached");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The activity the screen started last (with its request), checked by its class. */
	public static ShadowActivity.IntentForResult started(Activity from, Class<? extends Activity> expected) {
		until(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(expected.getName(), next.intent.getComponent().getClassName());
		return next;
	}

	/** Starts the screen that from started, as the device does. */
	public static <T extends Activity> T follow(Activity from, Class<T> expected) {
		return open(expected, started(from, expected).intent);
	}

	/** Hands the result of a finished screen back to the screen that asked for it. */
	public static void giveBack(Activity caller, ShadowActivity.IntentForResult request, Activity finished) {
		ShadowActivity shadow = shadowOf(finished);
		shadowOf(caller).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
		settle(200);
	}

	/** Hands a result back to the screen that started request. */
	public static void giveBack(Activity caller, ShadowActivity.IntentForResult request, int resultCode, Intent data) {
		shadowOf(caller).receiveResult(request.intent, resultCode, data);
		settle(200);
	}

	public static void tap(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view);
		tap(view);
	}

	public static void tap(View view) {
		view.performClick();
		settle(200);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The views with this id under root, in order. */
	public static List<View> all(View root, int id) {
		List<View> out = new ArrayList<View>();
		collect(root, id, out);
		return out;
	}

	private static void collect(View view, int id, List<View> out) {
		if (view.getId() == id) {
			out.add(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), id, out);
			}
		}
	}

	/** The texts shown under root, one string. */
	public static String shown(View root) {
		StringBuilder out = new StringBuilder();
		texts(root, out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('|');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), out);
			}
		}
	}

	public static String shown(Activity activity) {
		return shown(activity.getWindow().getDecorView());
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
		giveBack(search, picker, Activity.RESULT_OK, data);
	}

	/** The latest toast's text. */
	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The latest dialog, once it is shown. */
	public static AlertDialog dialog() {
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
