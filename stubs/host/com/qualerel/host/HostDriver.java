// Host driver (test scope), in place of the Android device and its user: starts the travel service
// stand-in, creates the Application, launches the launcher activity under Robolectric and then
// does what the device and the user do, from typed commands.
package com.qualerel.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerel.stub.service.TravelServiceStub;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Start: {@code mvn -q test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=com.qualerel.host.HostDriver [-Dcommands=FILE]} (README, "Start").
 *
 * Commands, one a line, from the file named by the system property {@code commands} or else from
 * standard input ({@code #} starts a comment):
 * <pre>
 * tap NAME [N]        tap the view with id NAME, or else the view showing the text NAME (a line
 *                     break in the text read as a space)
 *                     (N: the Nth item of that list or grid, from 0; else the Nth view shown
 *                     with that id or text)
 * hold NAME [N]       a long press, as tap
 * type NAME TEXT      type TEXT into the view with id NAME (or showing NAME); on a RatingBar, TEXT stars
 * scroll NAME         the list or scroll view holding NAME moves on by its height
 * swipe NAME FROM TO [FINGERS]   fingers pressed on NAME at FROM px from its top, moved to TO
 * back                press back
 * web URL             the shown screen's web page goes to URL (as a link or a form on it does)
 * restart             close the app and start it again from the launcher (its data kept)
 * broadcast ACTION [KEY=VALUE ...]   send a broadcast; KEY:bytes=VALUE puts the value as UTF-8 bytes
 *                     (a push message: broadcast com.baidu.android.pushservice.action.MESSAGE message:bytes=...)
 * print               print the screen: the activity, the toasts shown since and the texts shown
 * shot FILE.png       save a screenshot
 * </pre>
 * After each command the driver lets the app run (the main looper and its clock, the app's
 * threads and the service stand-in) for a while ({@code host.settle} ms, default 1500), starts each
 * activity the app started and hands results back to the activity that asked for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostDriver {

	public static void main(String[] args) {
		if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
			System.setProperty("robolectric.usePreinstrumentedJars", "false");
		}
		// The device's own last handler of a crash, which the app's crash handler hands on to.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> System.out.println("! the app stopped: " + e));
		Result result = new JUnitCore().run(Request.method(HostDriver.class, "run"));
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** An activity on the back stack, with the intent that started it and who asked for it. */
	private static final class Entry {
		final ActivityController<? extends Activity> controller;
		final Intent intent;
		final Entry caller;
		final int requestCode;

		Entry(ActivityController<? extends Activity> controller, Intent intent, Entry caller, int requestCode) {
			this.controller = controller;
			this.intent = intent;
			this.caller = caller;
			this.requestCode = requestCode;
		}

		Activity activity() {
			return controller.get();
		}
	}

	private final List<Entry> stack = new ArrayList<Entry>();
	/** The services running, by class name, and how many starts they were given. */
	private final Map<String, Service> services = new HashMap<String, Service>();
	private int serviceStarts = 0;
	private Application app;
	/** The launcher's intent, to start the app again. */
	private Intent launcher;
	/** The toasts shown so far that print has told of. */
	private int toastsPrinted = 0;

	@Test
	public void run() throws Exception {
		// The device is in China: the app reads the service's times as GMT+8 (TravelDateUtils).
		java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
		// Its external storage is mounted (Robolectric's is "removed").
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String base = TravelServiceStub.start(0);
		System.out.println("travel service stand-in: " + base);
		app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		otherApps();

		launcher = new Intent(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		launcher.setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
		if (info == null) {
			throw new IllegalStateException("no launcher activity in the manifest");
		}
		launcher.setClassName(app.getPackageName(), info.activityInfo.name);
		launcher.setPackage(null);
		launch(launcher, null, -1);
		settle();

		BufferedReader in = new BufferedReader(new InputStreamReader(commandInput(), StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			try {
				command(line);
			} catch (Exception e) {
				System.out.println("! " + e);
			}
			try {
				settle();
			} catch (RuntimeException e) {
				crashed(e);
			}
		}
		TravelServiceStub.stop();
	}

	private static InputStream commandInput() throws Exception {
		String file = System.getProperty("commands");
		if (file == null || file.isEmpty() || "-".equals(file)) {
			return System.in;
		}
		return new FileInputStream(file);
	}

	private void command(String line) throws Exception {
		String[] words = line.split("\\s+", 2);
		String name = words[0];
		String rest = words.length > 1 ? words[1].trim() : "";
		if ("tap".equals(name)) {
			tap(rest, false);
		} else if ("hold".equals(name)) {
			tap(rest, true);
		} else if ("type".equals(name)) {
			String[] parts = rest.split("\\s+", 2);
			View view = find(parts[0]);
			if (view instanceof RatingBar) {
				rate((RatingBar) view, Float.parseFloat(parts[1]));
			} else {
				((TextView) view).setText(parts.length > 1 ? parts[1] : "");
			}
		} else if ("restart".equals(name)) {
			restart();
		} else if ("scroll".equals(name)) {
			scroll(rest);
		} else if ("swipe".equals(name)) {
			swipe(rest);
		} else if ("back".equals(name)) {
			back();
		} else if ("web".equals(name)) {
			web(rest);
		} else if ("broadcast".equals(name)) {
			broadcast(rest);
		} else if ("print".equals(name)) {
			print();
		} else if ("shot".equals(name)) {
			shot(rest);
		} else {
			System.out.println("! unknown command: " + name);
		}
	}

	// ---- the back stack

	private Entry top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	private void launch(Intent intent, Entry caller, int requestCode) throws Exception {
		ComponentName component = intent.getComponent();
		if (component == null) {
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			if (info != null && app.getPackageName().equals(info.activityInfo.packageName)) {
				component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
			}
		}
		if (component == null || !app.getPackageName().equals(component.getPackageName())
				&& !isAppClass(component.getClassName())) {
			System.out.println("(started outside the app: " + intent + ")");
			if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && caller != null && requestCode >= 0) {
				shadowOf(caller.activity()).receiveResult(intent, camera(intent), null);
			}
			return;
		}
		Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
		int flags = intent.getFlags();
		if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			for (int i = stack.size() - 1; i >= 0; i--) {
				if (stack.get(i).activity().getClass() == type) {
					while (stack.size() > i + 1) {
						destroy(stack.remove(stack.size() - 1));
					}
					Entry existing = stack.get(i);
					if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
						existing.controller.newIntent(intent);
						resume(existing);
						System.out.println("= " + type.getName() + " (new intent)");
						return;
					}
					destroy(stack.remove(i));
					break;
				}
			}
		}
		Entry below = top();
		if (below != null && !below.activity().isFinishing()) {
			below.controller.pause().stop();
		}
		Entry entry = new Entry(Robolectric.buildActivity(type, parcelled(intent)), intent, caller, requestCode);
		stack.add(entry);
		show(entry.controller);
		System.out.println("= " + type.getName());
	}

	private boolean isAppClass(String className) {
		try {
			Class.forName(className);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	private void resume(Entry entry) {
		Activity activity = entry.activity();
		if (!activity.isFinishing()) {
			try {
				entry.controller.restart();
			} catch (RuntimeException e) {
				// already started
			}
			entry.controller.resume();
		}
	}

	private void destroy(Entry entry) {
		try {
			entry.controller.pause().stop().destroy();
		} catch (RuntimeException e) {
			try {
				entry.controller.destroy();
			} catch (RuntimeException ignored) {
			}
		}
	}

	/**
	 * Lets the app run: the main looper with its clock (100 ms a round) while the app's threads and
	 * the stand-in answer; then starts what was started and closes what finished, until it is quiet.
	 */
	private void settle() throws Exception {
		long settleMillis = Long.getLong("host.settle", 1500L);
		for (int round = 0; round < 20; round++) {
			runMainLooper(settleMillis);
			if (!step()) {
				return;
			}
		}
	}

	/**
	 * Runs the main looper for millis of its clock, one task at a time, the clock moving a
	 * millisecond with each task as on a device (a view that re-posts itself at once, such as a
	 * gallery's fling, would otherwise keep the clock still forever), while the app's threads and
	 * the stand-in get real time to answer.
	 */
	public static void runMainLooper(long millis) throws InterruptedException {
		ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
		long end = SystemClock.uptimeMillis() + millis;
		long slept = SystemClock.uptimeMillis();
		while (SystemClock.uptimeMillis() < end) {
			if (!looper.isIdle()) {
				looper.runOneTask();
			}
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
			if (SystemClock.uptimeMillis() - slept >= 100) {
				Thread.sleep(50);
				slept = SystemClock.uptimeMillis();
			}
		}
	}

	/**
	 * Creates, starts, resumes and shows the activity as ActivityController.setup() does, without
	 * running the main looper to its end (setup() would, and a gallery's fling that re-posts itself
	 * would keep it from ending): runMainLooper then lets the screen run.
	 */
	public static <T extends Activity> ActivityController<T> show(ActivityController<T> controller) {
		controller.create().start().postCreate(null).resume();
		Activity activity = controller.get();
		activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
		try {
			Field decor = Activity.class.getDeclaredField("mDecor");
			decor.setAccessible(true);
			decor.set(activity, activity.getWindow().getDecorView());
			Method makeVisible = Activity.class.getDeclaredMethod("makeVisible");
			makeVisible.setAccessible(true);
			makeVisible.invoke(activity);
			// The first frame builds the options menu before the looper hands the screen a reply.
			Field menu = activity.getWindow().getClass().getDeclaredField("mInvalidatePanelMenuRunnable");
			menu.setAccessible(true);
			((Runnable) menu.get(activity.getWindow())).run();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return controller;
	}

	/** Starts the activities the app started, or closes a finished one; false when none. */
	private boolean step() throws Exception {
		Entry current = top();
		Intent service = shadowOf(app).getNextStartedService();
		if (service != null) {
			startService(service);
			return true;
		}
		// Each start is kept twice (with and without its request code), the latest first.
		List<ShadowActivity.IntentForResult> started = new ArrayList<ShadowActivity.IntentForResult>();
		ShadowActivity.IntentForResult next;
		while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
			started.add(0, next);
		}
		shadowOf(app).clearNextStartedActivities();
		if (!started.isEmpty()) {
			for (ShadowActivity.IntentForResult start : started) {
				launch(start.intent, current, start.requestCode);
			}
			return true;
		}
		for (int i = stack.size() - 1; i >= 0; i--) {
			Entry entry = stack.get(i);
			if (entry.activity().isFinishing()) {
				stack.remove(i);
				ShadowActivity finished = shadowOf(entry.activity());
				destroy(entry);
				System.out.println("(finished " + entry.activity().getClass().getName() + ")");
				if (entry.caller != null && entry.requestCode >= 0 && stack.contains(entry.caller)) {
					try {
						shadowOf(entry.caller.activity()).receiveResult(entry.intent, finished.getResultCode(),
								finished.getResultIntent());
					} catch (RuntimeException e) {
						System.out.println("! result not handed back: " + e);
					}
				}
				if (i == stack.size() && top() != null) {
					resume(top());
				}
				return true;
			}
		}
		if (stack.isEmpty()) {
			System.out.println("(no activity left)");
		}
		return false;
	}

	/** A copy of the intent through a parcel, as the device hands a started component its extras. */
	public static Intent parcelled(Intent intent) {
		Parcel parcel = Parcel.obtain();
		try {
			intent.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			Intent copy = Intent.CREATOR.createFromParcel(parcel);
			copy.setExtrasClassLoader(HostDriver.class.getClassLoader());
			return copy;
		} finally {
			parcel.recycle();
		}
	}

	/** Runs a service the app started: created at its first start, then given each start. */
	private void startService(Intent intent) throws Exception {
		ComponentName component = intent.getComponent();
		if (component == null || !isAppClass(component.getClassName())) {
			System.out.println("(service outside the app: " + intent + ")");
			return;
		}
		// Called as the device does, not through the controller: its steps idle the main looper, which
		// a gallery's fling that re-posts itself would keep from ending; runMainLooper then runs it.
		Service service = services.get(component.getClassName());
		if (service == null) {
			service = Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(Service.class),
					intent).get();
			service.onCreate();
			services.put(component.getClassName(), service);
		}
		service.onStartCommand(parcelled(intent), 0, ++serviceStarts);
		System.out.println("= service " + component.getClassName());
	}

	// ---- the screen

	/** The windows of the top activity, the top-most first (dialogs, then the activity). */
	private List<View> windows() throws Exception {
		List<View> roots = new ArrayList<View>();
		Entry entry = top();
		if (entry == null) {
			return roots;
		}
		Activity activity = entry.activity();
		Class<?> global = Class.forName("android.view.WindowManagerGlobal");
		Object instance = global.getMethod("getInstance").invoke(null);
		Field viewsField = global.getDeclaredField("mViews");
		viewsField.setAccessible(true);
		List<?> views = new ArrayList<Object>((List<?>) viewsField.get(instance));
		for (int i = views.size() - 1; i >= 0; i--) {
			View view = (View) views.get(i);
			if (view.getVisibility() == View.VISIBLE && activityOf(view.getContext()) == activity
					&& view != activity.getWindow().getDecorView()) {
				roots.add(view);
			}
		}
		roots.add(activity.getWindow().getDecorView());
		return roots;
	}

	private static Activity activityOf(Context context) {
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	/** The view with this id name, or else the one showing this text, in the top-most window. */
	private View find(String name) throws Exception {
		return find(name, 0);
	}

	/** The Nth (from 0) shown view with this id name, or else showing this text, in the top-most window with one. */
	private View find(String name, int nth) throws Exception {
		Activity activity = top().activity();
		int id = activity.getResources().getIdentifier(name, "id", app.getPackageName());
		if (id == 0) {
			id = activity.getResources().getIdentifier(name, "id", "android");
		}
		for (View root : windows()) {
			List<View> found = new ArrayList<View>();
			if (id != 0) {
				collect(root, id, null, found);
			}
			if (found.isEmpty()) {
				collect(root, 0, name, found);
			}
			if (found.size() > nth) {
				return found.get(nth);
			}
		}
		throw new IllegalArgumentException("no view " + name + (nth > 0 ? " " + nth : "") + " on "
				+ activity.getClass().getName());
	}

	/** The shown views under view with the id, or else (text not null) showing the text, in order. */
	private static void collect(View view, int id, String text, List<View> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (text == null ? view.getId() == id
				: view instanceof TextView
						&& text.equals(((TextView) view).getText().toString().trim().replace('\n', ' '))
						|| view.getContentDescription() != null && text.equals(view.getContentDescription().toString())) {
			out.add(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), id, text, out);
			}
		}
	}

	/** Taps the view, or holds it (a long press) when hold. */
	private void tap(String args, boolean hold) throws Exception {
		String[] parts = args.split("\\s+");
		String name = args;
		int index = -1;
		if (parts.length > 1 && parts[parts.length - 1].matches("\\d+")) {
			index = Integer.parseInt(parts[parts.length - 1]);
			name = args.substring(0, args.lastIndexOf(' ')).trim();
		}
		View view = find(name);
		if (index >= 0 && !(view instanceof AdapterView)) {
			// not a list or grid: the Nth view shown with that id or text
			view = find(name, index);
		} else if (index >= 0) {
			AdapterView<?> list = (AdapterView<?>) view;
			View item = list.getChildAt(index - list.getFirstVisiblePosition());
			if (item == null) {
				throw new IllegalArgumentException(name + " has no item " + index);
			}
			pressItem(list, item, index, hold);
			return;
		}
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (hold ? v.hasOnLongClickListeners() : v.hasOnClickListeners()) {
				press(v, hold);
				return;
			}
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				pressItem(list, v, list.getPositionForView(v), hold);
				return;
			}
		}
		press(view, hold);
	}

	/**
	 * A tap, or a long press when hold: on a view that hears touches rather than long clicks (a
	 * map's gesture detector), a finger held on its centre for the long-press time.
	 */
	private static void press(View view, boolean hold) throws InterruptedException {
		if (hold && !view.hasOnLongClickListeners()) {
			long down = SystemClock.uptimeMillis();
			touch(view, down, MotionEvent.ACTION_DOWN, view.getHeight() / 2f, 1);
			runMainLooper(ViewConfiguration.getLongPressTimeout() + 100);
			touch(view, down, MotionEvent.ACTION_UP, view.getHeight() / 2f, 1);
		} else if (hold) {
			view.performLongClick();
		} else {
			view.performClick();
		}
	}

	/** The list or scroll view holding the view NAME moves on by its height, as a finger's swipe up does. */
	private void scroll(String name) throws Exception {
		View view = find(name);
		while (!(view instanceof AbsListView || view instanceof ScrollView)) {
			if (!(view.getParent() instanceof View)) {
				throw new IllegalArgumentException(name + " is in no list or scroll view");
			}
			view = (View) view.getParent();
		}
		if (view instanceof AbsListView) {
			((AbsListView) view).scrollListBy(view.getHeight());
		} else {
			view.scrollBy(0, view.getHeight());
		}
	}

	/**
	 * FINGERS fingers (side by side) pressed on the view NAME at FROM (its pixels from the top),
	 * moved to TO and lifted.
	 */
	private void swipe(String args) throws Exception {
		String[] parts = args.split("\\s+");
		View view = find(parts[0]);
		float from = Float.parseFloat(parts[1]);
		float to = Float.parseFloat(parts[2]);
		int fingers = parts.length > 3 ? Integer.parseInt(parts[3]) : 1;
		long down = SystemClock.uptimeMillis();
		touch(view, down, MotionEvent.ACTION_DOWN, from, 1);
		for (int i = 1; i < fingers; i++) {
			touch(view, down, MotionEvent.ACTION_POINTER_DOWN | i << MotionEvent.ACTION_POINTER_INDEX_SHIFT, from, i + 1);
		}
		touch(view, down, MotionEvent.ACTION_MOVE, to, fingers);
		for (int i = fingers - 1; i > 0; i--) {
			touch(view, down, MotionEvent.ACTION_POINTER_UP | i << MotionEvent.ACTION_POINTER_INDEX_SHIFT, to, i + 1);
		}
		touch(view, down, MotionEvent.ACTION_UP, to, 1);
	}

	/** A touch event of so many fingers at the height y, spread evenly across the view. */
	private static void touch(View view, long down, int action, float y, int fingers) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = view.getWidth() * (i + 1f) / (fingers + 1);
			coords[i].y = y;
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, fingers, properties,
				coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private void back() throws Exception {
		Entry entry = top();
		List<View> roots = windows();
		if (roots.size() > 1) {
			// a dialog or popup over the activity: back closes it
			View dialogRoot = roots.get(0);
			dialogRoot.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
					android.view.KeyEvent.KEYCODE_BACK));
			dialogRoot.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP,
					android.view.KeyEvent.KEYCODE_BACK));
			return;
		}
		entry.activity().onBackPressed();
	}

	/**
	 * The shown screen's web page goes to the URL, as a link or a form on it does: its WebViewClient
	 * may take the URL over, or else the page loads.
	 */
	private void web(String url) throws Exception {
		for (View root : windows()) {
			WebView page = webView(root);
			if (page != null) {
				WebViewClient client = shadowOf(page).getWebViewClient();
				if (client == null || !client.shouldOverrideUrlLoading(page, url)) {
					page.loadUrl(url);
				}
				return;
			}
		}
		throw new IllegalArgumentException("no web page on " + top().activity().getClass().getName());
	}

	private static WebView webView(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof WebView) {
			return (WebView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				WebView found = webView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private void broadcast(String args) {
		String[] parts = args.split("\\s+");
		Intent intent = new Intent(parts[0]);
		for (int i = 1; i < parts.length; i++) {
			int eq = parts[i].indexOf('=');
			if (eq < 0) {
				continue;
			}
			String key = parts[i].substring(0, eq);
			String value = parts[i].substring(eq + 1);
			if (key.endsWith(":bytes")) {
				intent.putExtra(key.substring(0, key.length() - ":bytes".length()),
						value.getBytes(StandardCharsets.UTF_8));
			} else {
				intent.putExtra(key, value);
			}
		}
		app.sendBroadcast(intent);
	}

	private void print() throws Exception {
		Entry entry = top();
		if (entry == null) {
			System.out.println("(no activity)");
			return;
		}
		System.out.println("activity: " + entry.activity().getClass().getName());
		List<Toast> toasts = shadowOf(app).getShownToasts();
		for (; toastsPrinted < toasts.size(); toastsPrinted++) {
			System.out.println("  toast: " + toastText(toasts.get(toastsPrinted)));
		}
		List<View> roots = windows();
		for (int i = roots.size() - 1; i >= 0; i--) {
			if (i < roots.size() - 1) {
				System.out.println("-- window over it:");
			}
			printTexts(roots.get(i));
		}
	}

	private static String toastText(Toast toast) {
		for (Object holder : new Object[] { shadowOf(toast), toast }) {
			for (String name : new String[] { "text", "mText" }) {
				try {
					Field field = holder.getClass().getDeclaredField(name);
					field.setAccessible(true);
					Object text = field.get(holder);
					if (text != null) {
						return text.toString();
					}
				} catch (ReflectiveOperationException e) {
					// not kept under this name
				}
			}
		}
		return "";
	}

	private void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString().trim();
			if (!text.isEmpty()) {
				System.out.println("  " + idName(view) + text.replace('\n', ' '));
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}

	private static String idName(View view) {
		if (view.getId() == View.NO_ID) {
			return "";
		}
		try {
			return "[" + view.getResources().getResourceEntryName(view.getId()) + "] ";
		} catch (RuntimeException e) {
			return "";
		}
	}

	/**
	 * The camera app answering ACTION_IMAGE_CAPTURE: it takes the picture in the file named by the
	 * setting sdk.camera.image (what the scanner's camera sees too), writes it to EXTRA_OUTPUT and
	 * answers RESULT_OK; without that picture the user leaves it (RESULT_CANCELED).
	 */
	public static int camera(Intent intent) throws IOException {
		String picture = System.getProperty("sdk.camera.image");
		Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		if (picture == null || picture.isEmpty() || output == null) {
			return Activity.RESULT_CANCELED;
		}
		Files.copy(new File(picture).toPath(), new File(output.getPath()).toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		System.out.println("(camera: " + picture + " taken into " + output.getPath() + ")");
		return Activity.RESULT_OK;
	}

	/**
	 * The other apps on the device, each behind a setting that is off by default: the Alipay app
	 * (sdk.alipay.app), whose pay service a bind reaches as the IAlixPay stand-in. (The WeChat
	 * client, sdk.wechat.app, is the WeChat SDK stand-in's.)
	 */
	private void otherApps() {
		if (Boolean.getBoolean("sdk.alipay.app")) {
			PackageInfo alipay = new PackageInfo();
			alipay.packageName = "com.eg.android.AlipayGphone";
			shadowOf(app.getPackageManager()).installPackage(alipay);
		}
	}

	/**
	 * The app threw on its main thread: as on a device, the default handler (the app's crash
	 * handler, which saves the report, then the device's) hears of it and the app is closed.
	 */
	private void crashed(RuntimeException e) {
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		close();
	}

	/** The app's activities destroyed, the top one first. */
	private void close() {
		while (!stack.isEmpty()) {
			destroy(stack.remove(stack.size() - 1));
		}
		shadowOf(app).clearNextStartedActivities();
	}

	/**
	 * The app closed and started again from the launcher, its files, databases and preferences
	 * kept. Robolectric keeps one Application a run, so the same Application object (and the
	 * classes' static state) stays.
	 */
	private void restart() throws Exception {
		close();
		launch(new Intent(launcher), null, -1);
	}

	/** A tap or long press on a list item: the item's own listener, or else the list's. */
	private static void pressItem(AdapterView<?> list, View item, int position, boolean hold)
			throws InterruptedException {
		if (hold ? item.hasOnLongClickListeners() : item.hasOnClickListeners()) {
			press(item, hold);
		} else if (!hold) {
			list.performItemClick(item, position, list.getItemIdAtPosition(position));
		} else if (list.getOnItemLongClickListener() != null) {
			list.getOnItemLongClickListener().onItemLongClick(list, item, position, list.getItemIdAtPosition(position));
		}
	}

	/** Sets the stars as a finger does: the bar's listener hears of it once, from the user. */
	private static void rate(RatingBar bar, float stars) {
		RatingBar.OnRatingBarChangeListener listener = bar.getOnRatingBarChangeListener();
		bar.setOnRatingBarChangeListener(null);
		bar.setRating(stars);
		bar.setOnRatingBarChangeListener(listener);
		if (listener != null) {
			listener.onRatingChanged(bar, bar.getRating(), true);
		}
	}

	/** Draws the activity and the windows over it (centred, as dialogs are) into a PNG. */
	private void shot(String file) throws Exception {
		List<View> roots = windows();
		View decor = roots.get(roots.size() - 1);
		int width = decor.getWidth() > 0 ? decor.getWidth() : app.getResources().getDisplayMetrics().widthPixels;
		int height = decor.getHeight() > 0 ? decor.getHeight() : app.getResources().getDisplayMetrics().heightPixels;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		decor.draw(canvas);
		for (int i = roots.size() - 2; i >= 0; i--) {
			View window = roots.get(i);
			if (window.getWidth() == 0 || window.getHeight() == 0) {
				continue;
			}
			canvas.drawColor(0x66000000);
			int save = canvas.save();
			canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
			window.draw(canvas);
			canvas.restoreToCount(save);
		}
		File out = new File(file);
		if (out.getAbsoluteFile().getParentFile() != null) {
			out.getAbsoluteFile().getParentFile().mkdirs();
		}
		OutputStream stream = new FileOutputStream(out);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		} finally {
			stream.close();
		}
		System.out.println("(screenshot " + out.getAbsolutePath() + ", " + width + "x" + height + ")");
	}
}
