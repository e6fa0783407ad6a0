package com.qualerel.train.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.database.FlightCityDatabase;
import com.qualerel.database.FlightInterCityDatabase;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.host.HostDriver;
import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.TicketOrderParams;
import com.qualerel.stub.service.Store;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.util.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * What the flight tests share: the stand-in, a signed-in member, and the device's part between
 * screens (starting what a screen started, handing a result back, letting requests answer).
 */
final class FlightScreens {
	private FlightScreens() {
	}

	static Store store() {
		return TravelServiceStub.running().store();
	}

	/** A member of the stand-in, signed in as the login screen leaves the app. */
	static String signIn() {
		memberId = store().addMember("13900001111", "abc123").get("memberId").getAsString();
		AppConfig.userToken = memberId;
		AppConfig.memberName = "13900001111";
		AppConfig.memberPhone = "13900001111";
		AppConfig.loggedIn = true;
		RuntimeEnvironment.getApplication().getSharedPreferences("myPreferences_pro", 0).edit()
				.putString("memberId", memberId).putString("mobile", "13900001111").commit();
		return memberId;
	}

	private static String memberId;

	static String signedIn() {
		return memberId;
	}

	/** The cities of the home's airport tables (domestic or international). */
	static List<FlightCityObject> cities(boolean international) {
		if (international) {
			FlightInterCityDatabase db = new FlightInterCityDatabase(RuntimeEnvironment.getApplication());
			try {
				return db.getAllCities();
			} finally {
				db.close();
			}
		}
		FlightCityDatabase db = new FlightCityDatabase(RuntimeEnvironment.getApplication());
		try {
			return db.getAllCities();
		} finally {
			db.close();
		}
	}

	static FlightCityObject city(String name, boolean international) {
		for (FlightCityObject c : cities(international)) {
			if (c.getCityName().equals(name)) {
				return c;
			}
		}
		throw new AssertionError("no city " + name);
	}

	/** Signs out and forgets the screens of a test. */
	static void done() {
		controllers.clear();
		stopped.clear();
		requests.clear();
		AppConfig.userToken = null;
		AppConfig.loggedIn = false;
	}

	private static final Map<Activity, ActivityController<?>> controllers = new HashMap<Activity, ActivityController<?>>();
	private static final Set<Activity> stopped = new HashSet<Activity>();
	private static final Map<Activity, Intent> requests = new HashMap<Activity, Intent>();

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		// On a device a screen is up (its first frame builds the options menu) before an answer
		// comes back over the network; holding the stand-in's store keeps its answers back meanwhile.
		synchronized (store()) {
			controller.setup();
		}
		controllers.put(controller.get(), controller);
		settle(300);
		return controller.get();
	}

	/** Hands an intent to a running screen (a start with CLEAR_TOP and SINGLE_TOP). */
	static void newIntent(Activity activity, Intent intent) {
		controllers.get(activity).newIntent(intent);
		settle(300);
	}

	/** Lets the main looper, the app's threads and the stand-in run for a while. */
	static void settle(long millis) {
		try {
			HostDriver.runMainLooper(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the app until the condition holds (at most 15 s of its clock). */
	static void until(Callable<Boolean> condition) {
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
	static ShadowActivity.IntentForResult started(Activity from, Class<? extends Activity> expected) {
		for (int i = 0; i < 150 && shadowOf(from).peekNextStartedActivityForResult() == null; i++) {
			settle(100);
		}
		if (shadowOf(from).peekNextStartedActivityForResult() == null) {
			fail(expected.getSimpleName() + " not started; last toast: " + lastToast());
		}
		ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(expected.getName(), next.intent.getComponent().getClassName());
		return next;
	}

	/** Starts the screen that from started, as the device does (from goes to the background). */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent intent = started(from, expected).intent;
		ActivityController<?> below = controllers.get(from);
		if (below != null && !from.isFinishing() && stopped.add(from)) {
			below.pause().stop();
		}
		T child = open(expected, intent);
		requests.put(child, intent);
		return child;
	}

	/** Hands the result of a finished screen back to the screen that asked for it, which comes back. */
	static void giveBack(Activity caller, Activity finished) {
		ShadowActivity shadow = shadowOf(finished);
		giveBack(caller, requests.get(finished), shadow.getResultCode(), shadow.getResultIntent());
	}

	/** Hands a result back to the screen that started request, which comes back to the front. */
	static void giveBack(Activity caller, Intent request, int resultCode, Intent data) {
		shadowOf(caller).receiveResult(request, resultCode, data);
		if (stopped.remove(caller)) {
			controllers.get(caller).restart().resume();
		}
		settle(300);
	}

	static void tap(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view);
		view.performClick();
		settle(200);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The views with this id under root, in order. */
	static List<View> all(View root, int id) {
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
	static String shown(View root) {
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

	static String shown(Activity activity) {
		return shown(activity.getWindow().getDecorView());
	}

	/** Taps a day of a calendar (a list of months whose weeks hold one text cell per day). */
	static void pickDay(ListView calendar, Calendar day) {
		for (int i = 0; i < calendar.getAdapter().getCount(); i++) {
			Calendar month = (Calendar) calendar.getAdapter().getItem(i);
			if (month.get(Calendar.YEAR) == day.get(Calendar.YEAR) && month.get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
				calendar.setSelection(i);
				settle(200);
				ViewGroup monthView = (ViewGroup) calendar.getChildAt(0);
				int n = 0;
				for (int w = 2; w < monthView.getChildCount(); w++) {
					ViewGroup week = (ViewGroup) monthView.getChildAt(w);
					for (int c = 0; c < week.getChildCount(); c++) {
						if (week.getChildAt(c) instanceof TextView && ++n == day.get(Calendar.DAY_OF_MONTH)) {
							week.getChildAt(c).performClick();
							settle(300);
							return;
						}
					}
				}
			}
		}
		throw new AssertionError("no day " + day.getTime() + " in the calendar");
	}

	/** The domestic list as the search opens it: Beijing to Shanghai, tomorrow, with the time slots picked. */
	static FlightListActivity domesticList(ArrayList<Integer> timeSlots) {
		TicketOrderParams params = new TicketOrderParams();
		params.setFromStation("PEK");
		params.setToStation("SHA");
		params.setTrainNo("北京");
		params.setSeatClass("上海");
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		params.setDate(tomorrow);
		params.setTicketIds(timeSlots);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightListActivity.class);
		intent.putExtra("data", params);
		FlightListActivity list = open(FlightListActivity.class, intent);
		until(() -> list.findViewById(R.id.lv_flight_list).getVisibility() == View.VISIBLE
				|| shown(list.findViewById(R.id.rl_err)).contains("抱歉"));
		return list;
	}

	/** Opens the flight in row and taps the book button of the cabin with that product name. */
	static void bookCabin(FlightListActivity list, int row, String product) {
		ListView flights = (ListView) list.findViewById(R.id.lv_flight_list);
		flights.getChildAt(row).findViewById(R.id.item_first).performClick();
		settle(300);
		View cabins = flights.getChildAt(row).findViewById(R.id.ll_list);
		for (View name : all(cabins, R.id.tv_product)) {
			if (product.equals(((TextView) name).getText().toString())) {
				((View) name.getParent()).findViewById(R.id.item_order).performClick();
				settle(300);
				return;
			}
		}
		throw new AssertionError("no cabin " + product + " in " + shown(cabins));
	}

	/** The order form of a member for the first Beijing-Shanghai flight of tomorrow in that cabin. */
	static FlightOrderWriteActivity orderForm(String product) {
		FlightListActivity list = domesticList(new ArrayList<Integer>());
		bookCabin(list, 0, product);
		return follow(list, FlightOrderWriteActivity.class);
	}

	static void confirm(MyBaseActivity screen) {
		screen.onMenuItemSelected(0, new ActionMenuItem(screen, 0, R.id.menu_confirm, 0, 0, "确定"));
		settle(300);
	}

	/** Adds a passenger on the passenger list (a member's contact) and picks the passengers shown. */
	static void addAndPickPassenger(FlightOrderWriteActivity order, String name, String idCard) {
		tap(order, R.id.bt_select_passenger);
		FlightPassengerListActivity passengers = follow(order, FlightPassengerListActivity.class);
		tap(passengers, R.id.passenger_btn_add);
		FlightPassengerAddActivity add = follow(passengers, FlightPassengerAddActivity.class);
		((EditText) add.findViewById(R.id.passenger_name)).setText(name);
		((EditText) add.findViewById(R.id.passenger_cardnumber)).setText(idCard);
		tap(add, R.id.btn_add_passenger);
		until(add::isFinishing);
		giveBack(passengers, add);
		ListView list = (ListView) passengers.findViewById(R.id.passenger_common_address_lv);
		until(() -> list.getChildCount() > 0);
		for (int i = 0; i < list.getChildCount(); i++) {
			list.performItemClick(list.getChildAt(i), i, i);
		}
		confirm(passengers);
		giveBack(order, passengers);
	}

	/** The payment page of a member's new order (Beijing-Shanghai tomorrow, full economy, one adult). */
	static FlightChoosePaymentActivity payment() {
		FlightOrderWriteActivity order = orderForm("经济舱全价");
		addAndPickPassenger(order, "张三", "110101199003070011");
		((EditText) order.findViewById(R.id.tv_contact_name)).setText("张三");
		((EditText) order.findViewById(R.id.tv_contact_name_phone)).setText("13900001111");
		tap(order, R.id.btn_order_fill_next);
		FlightChoosePaymentActivity pay = follow(order, FlightChoosePaymentActivity.class);
		until(() -> ((ListView) pay.findViewById(R.id.flight_payment_lv)).getChildCount() > 0);
		return pay;
	}

	/** The latest toast's text. */
	static String lastToast() {
		return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
	}
}
