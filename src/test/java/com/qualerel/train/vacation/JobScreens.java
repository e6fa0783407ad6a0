package com.qualerel.train.vacation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DatabaseInstaller;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Test support for the holiday, cruise and guide jobs: the stand-in with its member signed in, and
 * screens opened the way the app opens them (each from the intent the screen before started).
 */
public final class JobScreens {
	private JobScreens() {
	}

	/** Starts the travel service stand-in, installs the bundled databases and signs the data set's member in. */
	public static String start() {
		TravelServiceStub.start(0);
		new DatabaseInstaller(RuntimeEnvironment.getApplication());
		DatabaseInstaller.installDatabases();
		String memberId = TravelServiceStub.running().store().memberByLogin("13800138000").get("memberId").getAsString();
		AppConfig.userToken = memberId;
		AppConfig.memberId = memberId;
		AppConfig.loggedIn = true;
		return memberId;
	}

	public static void stop() {
		TravelServiceStub.stop();
		AppConfig.userToken = null;
		AppConfig.memberId = null;
		AppConfig.loggedIn = false;
	}

	/** Lets the app run (main looper, request threads, stand-in) until the condition holds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("the screen did not get there in time", condition.getAsBoolean());
	}

	public static <A extends Activity> A open(Class<A> screen, Intent intent) {
		intent.setClass(RuntimeEnvironment.getApplication(), screen);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	public static Intent intent() {
		return new Intent();
	}

	/** Opens the screen that the given one started last, which must be of the expected class. */
	public static <A extends Activity> A follow(Activity from, Class<A> expected) throws InterruptedException {
		Intent next = started(from);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return open(expected, next);
	}

	/** The intent of the screen the given one started last (waiting for it). */
	public static Intent started(final Activity from) throws InterruptedException {
		final Intent[] next = new Intent[1];
		await(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertNotNull(next[0]);
		return next[0];
	}

	/** The texts the screen shows. */
	public static String text(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('|');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
