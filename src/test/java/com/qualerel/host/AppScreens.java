package com.qualerel.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * What the job tests do as the device and the user: open a screen with the intent the app gave
 * it, let the app run (main looper, its request threads, the stand-in) until something shows, start
 * what a screen started, hand a result back, tap and read views.
 */
public final class AppScreens {
	/** How long a wait lasts at most, in real time (a loaded machine answers late). */
	private static final long WAIT_MILLIS = 30000;

	private static final Map<Activity, ActivityController<?>> controllers = new LinkedHashMap<Activity, ActivityController<?>>();
	/** The screens sent to the background by the screen they started. */
	private static final Set<Activity> stopped = new HashSet<Activity>();
	/** The intent each followed screen was started with. */
	private static final Map<Activity, Intent> requests = new HashMap<Activity, Intent>();

	private AppScreens() {
	}

	/**
	 * Opens a screen as the device does (HostDriver.show: setup() would run the main looper to its
	 * end, which a flinging gallery never reaches) and lets its first requests answer.
	 */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		if (intent == null) {
			intent = intent(type);
		}
		ActivityController<T> controller = HostDriver.show(Robolectric.buildActivity(type, intent));
		controllers.put(controller.get(), controller);
		settle(300);
		return controller.get();
	}

	public static Intent intent(Class<? extends Activity> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	/** Hands an intent to a running screen (a start with CLEAR_TOP and SINGLE_TOP). */
	public static void newIntent(Activity activity, Intent intent) {
		controllers.get(activity).newIntent(intent);
		settle(300);
	}

	/** Leaves a screen for good (back), as the system destroys it. */
	public static void close(Activity activity) {
		ActivityController<?> controller = controllers.remove(activity);
		stopped.remove(activity);
		requests.remove(activity);
		if (controller != null) {
			try {
				controller.pause().stop().destroy();
			} catch (RuntimeException e) {
				controller.destroy();
			}
		}
	}

	/** Closes the screens a test left open, newest first, and forgets them (a test's end). */
	public static void closeAll() {
		List<Activity> open = new ArrayList<Activity>(controllers.keySet());
		Collections.reverse(open);
		for (Activity activity : open) {
			close(activity);
		}
		stopped.clear();
		requests.clear();
	}

	/** Lets the main looper, the app's threads and the stand-in run for a while. */
	public static void settle(long millis) {
		try {
			HostDriver.runMainLooper(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The finger pulls the list down (dir 1) from its top, or up (dir -1) from its end, and lets go. */
	public static void pull(View list, int dir) {
		long t = SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f;
		float from = dir > 0 ? 10 : list.getHeight() - 10;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
		for (int i = 1; i <= 20; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + dir * 30 * i, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x, from + dir * 600, 0));
		settle(300);
	}

	/** Runs the app until the condition holds, at most WAIT_MILLIS. */
	public static void until(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + WAIT_MILLIS;
		try {
			while (!Boolean.TRUE.equals(condition.call())) {
				if (System.currentTimeMillis() > end) {
					fail("the app did not get there in time; last toast: " + lastToast());
				}
				HostDriver.runMainLooper(100);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** As until, telling the screen's texts when it times out. */
	public static void until(Callable<Boolean> condition, Activity screen) {
		try {
			until(condition);
		} catch (AssertionError e) {
			throw new AssertionError(e.getMessage() + " on " + shown(screen), e);
		}
	}

	/** The screen from started last (with its request), once it is, checked by its class. */
	public static ShadowActivity.IntentForResult started(Activity from, Class<? extends Activity> expected) {
		until(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
		// Robolectric lists each start twice (plain and for a result): take it off both.
		shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.intent.getComponent().getClassName());
		return next;
	}

	/** Starts the screen that from started, as the device does (from goes to the background). */
	public static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent intent = started(from, expected).intent;
		ActivityController<?> below = controllers.get(from);
		if (below != null && !from.isFinishing() && stopped.add(from)) {
			below.pause().stop();
		}
		T child = open(expected, HostDriver.parcelled(intent));
		requests.put(child, intent);
		return child;
	}

	/** Hands the result of a finished screen back to the screen that started it. */
	public static void giveBack(Activity caller, Activity finished) {
		until(() -> finished.isFinishing());
		ShadowActivity shadow = shadowOf(finished);
		giveBack(caller, requests.get(finished), shadow.getResultCode(), shadow.getResultIntent());
	}

	/** Hands a result back to the screen that started request, which comes back to the front. */
	public static void giveBack(Activity caller, Intent request, int resultCode, Intent data) {
		shadowOf(caller).receiveResult(request, resultCode, data);
		if (stopped.remove(caller)) {
			controllers.get(caller).restart().resume();
		}
		settle(300);
	}

	public static View view(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view);
		return view;
	}

	public static void tap(Activity activity, int id) {
		tap(view(activity, id));
	}

	/**
	 * Taps a shown view as a finger would (a hidden one can't be reached): the nearest clickable
	 * parent, or the list row it sits in.
	 */
	public static void tap(View view) {
		assertNotNull("nothing to tap", view);
		assertTrue("not shown: " + view, view.isShown());
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.hasOnClickListeners()) {
				v.performClick();
				settle(200);
				return;
			}
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				settle(200);
				return;
			}
		}
		view.performClick();
		settle(200);
	}

	/** Taps the view showing the text, once it is shown (a list lays its rows out on the next frame). */
	public static void tapText(Activity activity, String text) {
		View root = activity.getWindow().getDecorView();
		until(() -> findText(root, text) != null, activity);
		tap(findText(root, text));
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) view(activity, id)).setText(text);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) view(activity, id)).getText().toString();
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

	/** The texts shown under root, in view order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		texts(root, out);
		return out;
	}

	private static void texts(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), out);
			}
		}
	}

	/** The texts shown under root, one string, each followed by '|'. */
	public static String shown(View root) {
		StringBuilder out = new StringBuilder();
		for (String text : texts(root)) {
			out.append(text).append('|');
		}
		return out.toString();
	}

	public static String shown(Activity activity) {
		return shown(activity.getWindow().getDecorView());
	}

	/** Whether the screen shows a text holding the part. */
	public static boolean shows(Activity activity, String part) {
		return shown(activity).contains(part);
	}

	/** The shown view whose text is the given one, or null. */
	public static View findText(View view, String text) {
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

	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The latest dialog still shown, or null. */
	public static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}
}
