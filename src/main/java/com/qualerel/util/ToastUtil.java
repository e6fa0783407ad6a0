package com.qualerel.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKTransitRoutePlan;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The app's shared state and small helpers: toasts, the popup background, the file paths, the
 * database names, the last location and route, field reflection and a few text rules.
 */
public class ToastUtil {

	/** The app's folder on external storage. */
	public static final String appDirName = "ExampleTravel";
	public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + appDirName;
	/** rootPath with its separator. */
	public static final String basePath = rootPath + File.separator;
	/** Folders under cacheDirName only lose expired files when cleared. */
	public static final String cacheDirName = "cache";
	/** The response cache (ResponseFetcher writes it, CacheFileChecker reads it). */
	public static final String cacheDir = basePath + cacheDirName + File.separator;
	/** Scratch files, emptied on every start. */
	public static final String tempDir = basePath + "temp" + File.separator;
	/** The image cache folder; empty until init has run. */
	public static String cachePath = "";
	/** Describes the client in the request header; empty until initClientInfo has run. */
	public static String clientInfo = "";

	/** The history, keyword and offline-order tables. */
	public static final String DATABASE_NAME = "tongcheng.db";
	public static final int DATABASE_VERSION = 2;
	public static final String DB_NAME = DATABASE_NAME;
	public static final int DB_VERSION = DATABASE_VERSION;

	public static DisplayMetrics displayMetrics;

	/** The last location fix and when it came. */
	public static double latitude;
	public static double longitude;
	public static long locationTime;

	/** The route last searched on a map, for the step lists. */
	public static MKRoute currentRoute;
	public static MKTransitRoutePlan currentTransitPlan;

	private static Toast toast;

	public static void init(Application application) {
		cachePath = basePath + "image" + File.separator;
		new File(cachePath).mkdirs();
		new File(cacheDir).mkdirs();
		new File(tempDir).mkdirs();
		initClientInfo(application);
	}

	public static void initClientInfo(Application application) {
		clientInfo = AppConfig.platform + "|" + Build.VERSION.RELEASE + "|" + Build.MODEL + "|"
				+ AppConfig.appVersion;
	}

	/** Shows a short toast, replacing the one still showing. */
	public static void show(String text, Context context) {
		if (text == null || context == null) {
			return;
		}
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showToast(String text, Context context) {
		show(text, context);
	}

	public static void showMessage(String text, Context context) {
		show(text, context);
	}

	public static void showComingSoon(Context context) {
		show("敬请期待", context);
	}

	/** Fades in the dim layer behind a popup. */
	public static void showPopupBackground(View view) {
		if (view == null) {
			return;
		}
		AlphaAnimation animation = new AlphaAnimation(0f, 1f);
		animation.setDuration(300);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
	}

	/** Hides the dim layer behind a popup. */
	public static void hidePopupBackground(View view) {
		if (view == null) {
			return;
		}
		view.clearAnimation();
		view.setVisibility(View.GONE);
	}

	public static void showPopupBg(View view) {
		showPopupBackground(view);
	}

	public static void showPopBg(View view) {
		showPopupBackground(view);
	}

	public static void showBackground(View view) {
		showPopupBackground(view);
	}

	public static void showDimBackground(View view) {
		showPopupBackground(view);
	}

	public static void dimBackground(View view) {
		showPopupBackground(view);
	}

	public static void dimPopupBackground(View view) {
		showPopupBackground(view);
	}

	public static void showLayout(View view) {
		showPopupBackground(view);
	}

	public static void hidePopupBg(View view) {
		hidePopupBackground(view);
	}

	public static void hidePopBg(View view) {
		hidePopupBackground(view);
	}

	public static void hideBackground(View view) {
		hidePopupBackground(view);
	}

	public static void hideView(View view) {
		hidePopupBackground(view);
	}

	public static void hideLayout(View view) {
		hidePopupBackground(view);
	}

	public static void show(View view) {
		showPopupBackground(view);
	}

	public static void hide(View view) {
		hidePopupBackground(view);
	}

	public static void onPopupDismissed(View view) {
		hidePopupBackground(view);
	}

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** A date as the number yyyyMMdd, so that days compare by value. */
	public static int toDateKey(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
				+ calendar.get(Calendar.DAY_OF_MONTH);
	}

	/** yyyy-MM-dd */
	public static String formatDate(Calendar calendar) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
	}

	/** Sets the time of day to midnight. */
	public static void clearTime(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/** 13812345678 becomes 138 1234 5678; other texts stay as they are. */
	public static String formatMobile(String mobile) {
		if (mobile == null || mobile.length() != 11) {
			return mobile;
		}
		return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
	}

	/** 13812345678 becomes 138****5678; other texts stay as they are. */
	public static String maskMobile(String mobile) {
		if (mobile == null || mobile.length() != 11) {
			return mobile;
		}
		return mobile.substring(0, 3) + "****" + mobile.substring(7);
	}

	/**
	 * A passenger name: Chinese characters, or Latin letters with a "/" between surname and given
	 * name, 2 to 30 characters; no digits or other signs.
	 */
	public static boolean isValidName(String name) {
		if (name == null) {
			return false;
		}
		String value = name.trim();
		return value.length() >= 2 && value.length() <= 30
				&& Pattern.matches("[\\u4e00-\\u9fa5]+[a-zA-Z]*|[a-zA-Z]+(/[a-zA-Z ]+)?", value);
	}

	public static boolean isValidPassengerName(String name) {
		return isValidName(name);
	}

	/** Only Latin letters (and spaces between them). */
	public static boolean isEnglishLetters(String text) {
		return text != null && Pattern.matches("[a-zA-Z]+( [a-zA-Z]+)*", text.trim());
	}

	public static boolean isAlphabetic(String text) {
		return isEnglishLetters(text);
	}

	/** Unpacks a zip file into a folder (the folder path ends with a separator). */
	public static void unzip(File zipFile, String folderPath) throws java.io.IOException {
		File folder = new File(folderPath);
		folder.mkdirs();
		ZipFile zip = new ZipFile(zipFile);
		try {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			byte[] buffer = new byte[8192];
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File target = new File(folder, entry.getName());
				if (!target.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
					continue;
				}
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				target.getParentFile().mkdirs();
				InputStream in = zip.getInputStream(entry);
				OutputStream out = new FileOutputStream(target);
				int count;
				while ((count = in.read(buffer)) > 0) {
					out.write(buffer, 0, count);
				}
				out.close();
				in.close();
			}
		} finally {
			zip.close();
		}
	}

	/** The value of a declared field, or null when it can't be read. */
	public static Object getFieldValue(Object object, String fieldName) {
		try {
			Field field = findField(object.getClass(), fieldName);
			field.setAccessible(true);
			return field.get(object);
		} catch (Exception e) {
			return null;
		}
	}

	/** Sets a declared field of the given type; a field that can't be set is left alone. */
	public static void setFieldValue(Object object, String fieldName, Class<?> type, Object value) {
		try {
			Field field = findField(object.getClass(), fieldName);
			if (field.getType().isAssignableFrom(type)) {
				field.setAccessible(true);
				field.set(object, value);
			}
		} catch (Exception e) {
		}
	}

	private static Field findField(Class<?> clazz, String fieldName) throws NoSuchFieldException {
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(fieldName);
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(fieldName);
	}
}
