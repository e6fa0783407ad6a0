package com.qualerel.train.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.qualerel.host.HostDriver;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** What the hotel job tests do on a screen: wait for the app, find and tap views, follow starts and results. */
final class Screens {
	private Screens() {
	}

	/** Lets the app run (main looper, its threads, the stand-in) until the condition holds, at most 20 s. */
	static void await(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!Boolean.TRUE.equals(condition.call())) {
			assertTrue("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")",
					System.currentTimeMillis() < end);
			HostDriver.runMainLooper(100);
		}
	}

	/** As await, telling the screen's texts when it times out. */
	static void await(String what, Callable<Boolean> condition, android.app.Activity screen) throws Exception {
		try {
			await(what, condition);
		} catch (AssertionError e) {
			throw new AssertionError(e.getMessage() + " on " + texts(root(screen)));
		}
	}

	/** Lets the app run for a while. */
	static void settle() throws InterruptedException {
		HostDriver.runMainLooper(600);
	}

	static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	/** The shown view whose text is the given one, or null. */
	static View findText(View view, String text) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Whether some shown view of the tree shows a text holding the part. */
	static boolean shows(View view, String part) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return false;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (shows(group.getChildAt(i), part)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The texts shown, for a failure's message. */
	static String texts(View view) {
		StringBuilder out = new StringBuilder();
		texts(view, out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append('[').append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), out);
			}
		}
	}

	static boolean shows(Activity activity, String part) {
		return shows(root(activity), part);
	}

	/** Taps a view as a finger would: the nearest clickable parent, or the list row it sits in. */
	static void tap(View view) {
		assertNotNull("nothing to tap", view);
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.hasOnClickListeners()) {
				v.performClick();
				return;
			}
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		view.performClick();
	}

	/** Taps the view showing the text, once it is shown (a list lays its rows out on the next frame). */
	static void tapText(final View root, final String text) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (findText(root, text) == null && System.currentTimeMillis() < end) {
			HostDriver.runMainLooper(50);
		}
		View view = findText(root, text);
		assertNotNull("no view shows " + text, view);
		tap(view);
	}

	static void tapText(Activity activity, String text) throws Exception {
		tapText(root(activity), text);
	}

	static void tap(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull("no view " + id, view);
		tap(view);
	}

	/** The latest dialog still shown, or null. */
	static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The latest screen started, once one is (the older starts are dropped). */
	static Intent started(final Activity from, Class<? extends Activity> screen) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
			HostDriver.runMainLooper(100);
		}
		Intent intent = shadowOf(from).getNextStartedActivity();
		shadowOf(from).clearNextStartedActivities();
		assertNotNull("nothing started from " + from.getClass().getSimpleName() + " (last toast: "
				+ ShadowToast.getTextOfLatestToast() + ")", intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Starts the screen the activity started, with the intent it gave. */
	static <A extends Activity> A open(Activity from, Class<A> screen) throws Exception {
		return open(screen, started(from, screen));
	}

	static <A extends Activity> A open(Class<A> screen, Intent intent) {
		return controller(screen, intent).get();
	}

	static <A extends Activity> ActivityController<A> controller(Class<A> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/** The latest screen started for a result, with its request code. */
	static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> screen)
			throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (shadowOf(from).peekNextStartedActivityForResult() == null && System.currentTimeMillis() < end) {
			HostDriver.runMainLooper(100);
		}
		ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		shadowOf(from).clearNextStartedActivities();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), started);
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		return started;
	}

	/** Hands the finished screen's result back to the one that asked for it. */
	static void handBack(Activity caller, ShadowActivity.IntentForResult request, Activity finished) {
		assertTrue(finished.getClass().getSimpleName() + " did not finish", finished.isFinishing());
		shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
	}
}
