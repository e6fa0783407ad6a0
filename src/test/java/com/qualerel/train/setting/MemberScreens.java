package com.qualerel.train.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.Store;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.util.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * What the member centre's tests share: the stand-in, the app's start (the main screen and its
 * tabs) and the device's part between screens (starting what a screen started, handing a result
 * back, letting requests answer).
 */
final class MemberScreens {
	/** The stand-in's seed member (stubs/service/data/members.json). */
	static final String MOBILE = "13800138000";
	static final String PASSWORD = "test123";

	private MemberScreens() {
	}

	static Store store() {
		return TravelServiceStub.running().store();
	}

	/** A fresh start: the service, no member signed in, no member saved on the device. */
	static void start() {
		TravelServiceStub.start(0);
		AppConfig.userToken = null;
		AppConfig.memberId = null;
		AppConfig.memberName = null;
		AppConfig.authCode = "";
		AppConfig.loggedIn = false;
		AppConfig.deviceId = "";
		AppConfig.lastWxResp = null;
		prefs().edit().clear().commit();
	}

	static void stop() {
		TravelServiceStub.stop();
	}

	static android.content.SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("myPreferences_pro", Context.MODE_PRIVATE);
	}

	/** The main screen with one of its tabs (btn_home_mytc, btn_home_order, btn_home_help) chosen. */
	static TongchengMainUIActivity main(int tab) {
		TongchengMainUIActivity main = open(TongchengMainUIActivity.class, null);
		tap(main, tab);
		return main;
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		if (intent == null) {
			intent = new Intent(RuntimeEnvironment.getApplication(), type);
		}
		T activity = HostDriver.show(Robolectric.buildActivity(type, intent)).get();
		settle(400);
		return activity;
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

	/** The screen from started last (with its request), checked by its class. */
	static ShadowActivity.IntentForResult started(Activity from, Class<? extends Activity> expected) {
		until(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(expected.getName(), next.intent.getComponent().getClassName());
		return next;
	}

	/** Starts the screen that from started, as the device does. */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		return open(expected, started(from, expected).intent);
	}

	/** Hands the result of a finished screen back to the screen that started it with request. */
	static void giveBack(Activity caller, ShadowActivity.IntentForResult request, Activity finished) {
		until(() -> finished.isFinishing());
		ShadowActivity shadow = shadowOf(finished);
		shadowOf(caller).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
		settle(300);
	}

	static View view(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view);
		return view;
	}

	static void tap(Activity activity, int id) {
		view(activity, id).performClick();
		settle(300);
	}

	static void type(Activity activity, int id, String text) {
		((TextView) view(activity, id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) view(activity, id)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The texts shown under the screen, one string. */
	static String shown(Activity activity) {
		StringBuilder out = new StringBuilder();
		texts(activity.getWindow().getDecorView(), out);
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

	/** Logs in on the login screen the "my" tab opens, as the member types it. */
	static TongchengMainUIActivity logIn() {
		TongchengMainUIActivity main = main(R.id.btn_home_mytc);
		tap(main, R.id.btn_mytc_login);
		ShadowActivity.IntentForResult request = started(main, LoginActivity.class);
		LoginActivity login = open(LoginActivity.class, request.intent);
		type(login, R.id.login_account, MOBILE);
		type(login, R.id.login_password, PASSWORD);
		tap(login, R.id.login_commit_btn);
		giveBack(main, request, login);
		return main;
	}
}
