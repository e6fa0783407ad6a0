package com.qualerel.train.travel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.Store;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.util.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

/**
 * What the self-trip tests share: the service stand-in, a device in China (the app reads the
 * service's times as GMT+8), a signed-in member, and the user's steps from one screen to the next.
 */
final class TravelScreens {
	private static TimeZone deviceZone;
	/** The screens opened for a result, with the intent each was started with. */
	private static final Map<Activity, Intent> requests = new HashMap<Activity, Intent>();

	private TravelScreens() {
	}

	static void start() {
		deviceZone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		// No one signed in and no city located yet, as on a first start.
		AppConfig.loggedIn = false;
		AppConfig.userToken = null;
		AppConfig.hotelCity = new HotelCityObject();
		TravelServiceStub.start(0);
	}

	static void stop() {
		TravelServiceStub.stop();
		AppConfig.loggedIn = false;
		AppConfig.userToken = null;
		AppConfig.hotelCity = new HotelCityObject();
		TimeZone.setDefault(deviceZone);
		requests.clear();
	}

	static Store store() {
		return TravelServiceStub.running().store();
	}

	/** Signs a new member in as the login screen leaves it; returns the member id. */
	static String signIn(String mobile) {
		String memberId = store().addMember(mobile, "abc123").get("memberId").getAsString();
		AppConfig.userToken = memberId;
		AppConfig.loggedIn = true;
		return memberId;
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		HostDriver.runMainLooper(300);
		return activity;
	}

	/** The intent of the screen that this one started last. */
	static Intent started(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
		return next;
	}

	/** Opens the screen that this one started last, with the intent it was given. */
	static Activity next(Activity from) throws Exception {
		Intent intent = started(from);
		return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** Opens the screen that this one started for a result. */
	static Activity nextForResult(Activity from) throws Exception {
		ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
		assertNotNull("nothing started for a result from " + from.getClass().getSimpleName(), next);
		Activity opened = open(Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class),
				next.intent);
		requests.put(opened, next.intent);
		return opened;
	}

	/** Hands a finished screen's result back to the screen that asked for it. */
	static void handBack(Activity caller, Activity finished) throws Exception {
		shadowOf(caller).receiveResult(requests.remove(finished), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
		HostDriver.runMainLooper(300);
	}

	/** Lets the app and the stand-in run until the condition holds (at most 200 rounds of 100 ms). */
	static void until(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			if (condition.call()) {
				return;
			}
			HostDriver.runMainLooper(100);
		}
		fail("the screen never got there");
	}

	/** The texts the screen shows, in view order. */
	static List<String> texts(Activity activity) {
		List<String> out = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	static boolean shows(Activity activity, String text) {
		return texts(activity).contains(text);
	}

	/** The shown view with this text. */
	static View view(Activity activity, String text) {
		View found = find(activity.getWindow().getDecorView(), text);
		assertNotNull("no view shows " + text, found);
		return found;
	}

	private static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The shown view with this text in the top-most window that has one (dialogs and popups first). */
	@SuppressWarnings("unchecked")
	static View onTop(String text) throws Exception {
		Class<?> global = Class.forName("android.view.WindowManagerGlobal");
		Object instance = global.getMethod("getInstance").invoke(null);
		java.lang.reflect.Field views = global.getDeclaredField("mViews");
		views.setAccessible(true);
		List<View> roots = new ArrayList<View>((List<View>) views.get(instance));
		for (int i = roots.size() - 1; i >= 0; i--) {
			View found = find(roots.get(i), text);
			if (found != null) {
				return found;
			}
		}
		fail("no window shows " + text);
		return null;
	}

	/** Taps the view as a finger would: the nearest clickable view or list row around it. */
	static void tap(View view) throws Exception {
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.hasOnClickListeners()) {
				v.performClick();
				HostDriver.runMainLooper(300);
				return;
			}
			if (v.getParent() instanceof android.widget.AdapterView) {
				android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				HostDriver.runMainLooper(300);
				return;
			}
		}
		fail("nothing to tap around " + view);
	}

	static void tap(Activity activity, String text) throws Exception {
		tap(view(activity, text));
	}

	static void tap(Activity activity, int id) throws Exception {
		View view = activity.findViewById(id);
		assertNotNull(view);
		tap(view);
	}
}
