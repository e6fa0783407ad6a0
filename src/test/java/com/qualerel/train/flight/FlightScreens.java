package com.qualerel.train.flight;

import static com.qualerel.host.AppScreens.all;
import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.settle;
import static com.qualerel.host.AppScreens.shown;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.until;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.database.FlightCityDatabase;
import com.qualerel.database.FlightInterCityDatabase;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.host.AppScreens;
import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.TicketOrderParams;
import com.google.gson.JsonObject;
import com.qualerel.stub.service.Store;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.util.AppConfig;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * What the flight tests share: the stand-in, a signed-in member, the airport tables and the steps
 * of booking a domestic flight (the device's part between screens is AppScreens').
 */
final class FlightScreens {
	private FlightScreens() {
	}

	static Store store() {
		return TravelServiceStub.running().store();
	}

	/** A member of the stand-in, signed in as the login screen leaves the app. */
	static String signIn() {
		return signIn(store().addMember("13900001111", "abc123"), "13900001111");
	}

	/** The data set's member (with its past bookings), signed in as the login screen leaves the app. */
	static void signInSampleMember() {
		signIn(store().memberByLogin("13800138000"), "13800138000");
	}

	private static String signIn(JsonObject member, String mobile) {
		memberId = member.get("memberId").getAsString();
		AppConfig.userToken = memberId;
		AppConfig.memberName = mobile;
		AppConfig.memberPhone = mobile;
		AppConfig.loggedIn = true;
		RuntimeEnvironment.getApplication().getSharedPreferences("myPreferences_pro", 0).edit()
				.putString("memberId", memberId).putString("mobile", mobile).commit();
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

	/** Signs out and closes the screens of a test. */
	static void done() {
		AppScreens.closeAll();
		AppConfig.userToken = null;
		AppConfig.loggedIn = false;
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
}
