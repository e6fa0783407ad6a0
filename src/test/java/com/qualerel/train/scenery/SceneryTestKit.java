package com.qualerel.train.scenery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the scenic-spot job tests share: a fresh stand-in and signed-out app, a member signed in
 * through the login screen, screens started as the app starts them, and the app run (main looper,
 * its request threads and the stand-in) until what a test waits for has happened.
 */
public final class SceneryTestKit {
	public static final String MOBILE = "13912340000";
	public static final String PASSWORD = "abc123";

	private SceneryTestKit() {
	}

	public static String startService() {
		String base = TravelServiceStub.start(0);
		signOut();
		return base;
	}

	public static void stopService() {
		while (!started.isEmpty()) {
			destroy(started.remove(started.size() - 1));
		}
		TravelServiceStub.stop();
		signOut();
		AppConfig.hotelCity = new HotelCityObject();
	}

	private static final List<ActivityController<? extends Activity>> started = new ArrayList<ActivityController<? extends Activity>>();

	/** Signed out, as a fresh install starts (the state the logout screens leave). */
	private static void signOut() {
		AppConfig.userToken = null;
		AppConfig.memberId = null;
		AppConfig.memberName = null;
		AppConfig.loggedIn = false;
	}

	/** Starts a screen with the intent the app gives it and lets its first requests answer. */
	public static <T extends Activity> T launch(Class<T> type, Intent intent) throws Exception {
		closeFinished();
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		started.add(controller);
		T activity = controller.setup().get();
		HostDriver.runMainLooper(1500);
		return activity;
	}

	/**
	 * Leaves a screen for good (back): a screen whose banner keeps scrolling would otherwise
	 * keep Robolectric's looper busy while the next screen starts.
	 */
	public static void close(Activity activity) {
		for (int i = started.size() - 1; i >= 0; i--) {
			if (started.get(i).get() == activity) {
				destroy(started.remove(i));
			}
		}
	}

	/** Destroys the screens that finished, as the system does. */
	public static void closeFinished() {
		for (int i = started.size() - 1; i >= 0; i--) {
			if (started.get(i).get().isFinishing()) {
				destroy(started.remove(i));
			}
		}
	}

	private static void destroy(ActivityController<? extends Activity> controller) {
		try {
			controller.pause().stop().destroy();
		} catch (RuntimeException e) {
			controller.destroy();
		}
	}

	/** Starts the screen that the last one started, with that intent. */
	public static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
		return launch(type, next(from, type));
	}

	/** The intent of the screen that the last one started, checked to be of this type. */
	public static Intent next(Activity from, Class<? extends Activity> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
		}
		return next;
	}

	/** Runs the app until the condition holds (at most ten seconds of its clock). */
	public static void runUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100 && !condition.call(); i++) {
			HostDriver.runMainLooper(100);
		}
		if (!condition.call()) {
			throw new AssertionError("the app did not get there");
		}
	}

	/** Registers a member in the stand-in and signs in on the login screen; the member id. */
	public static String logIn() throws Exception {
		TravelServiceStub.running().store().addMember(MOBILE, PASSWORD);
		LoginActivity login = launch(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.login_account)).setText(MOBILE);
		((EditText) login.findViewById(R.id.login_password)).setText(PASSWORD);
		login.findViewById(R.id.login_commit_btn).performClick();
		runUntil(() -> AppConfig.loggedIn);
		return AppConfig.userToken;
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The texts shown under a view, in order. */
	public static List<String> texts(View view) {
		List<String> found = new ArrayList<String>();
		collect(view, found);
		return found;
	}

	private static void collect(View view, List<String> found) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			found.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}
}
