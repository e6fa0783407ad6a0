/*
 * Startup splash screen. It decides whether the next screen is the intro (the first launch of this
 * AppConfig.appVersion) or the main activity. It shows a cached home image only when the image's
 * date window covers the current time. Meanwhile it starts locating, installs databases, clears
 * the toast temp directory and uploads any saved crash stack trace. A LoadingDelayTask thread and
 * LoadingHandler handle timing using delayMillis, and startNextScreen launches the chosen screen
 * and finishes this one. findCity matches a located city name against the hotel city database,
 * saves it in preferences and binds it for push.
 */
package com.qualerel.train;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.qualerel.database.HotelCityDatabase;
import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.entity.ReqBody.SaveClientCrashReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.base.BitmapLoader;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.NetworkHelper;
import com.qualerel.train.map.LocationHelper;
import com.qualerel.train.tcpush.TcPushManager;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DatabaseInstaller;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LoadingActivity extends MyBaseActivity {

	RelativeLayout loadingLayout;
	RelativeLayout secondLoadingLayout;
	private SharedPreferences sharePerferences;
	/**
	 * The default is 2000 ms. onCreate lowers it to 1200 when the intro is needed or no home image
	 * is shown, so 2000 remains only when a home image is displayed.
	 */
	int delayMillis = 2000;

	/**
	 * This is the delay before LoadingFadeInTask runs, and it is used only on the home-image path.
	 */
	private final int introDelay = 1200;
	private final int mainDelay = 800;

	/**
	 * A date-only pattern, so each parsed date means midnight at the start of that day in the
	 * default time zone.
	 */
	private SimpleDateFormat simpDate = new SimpleDateFormat("yyyy-MM-dd");
	private boolean needIntro = false;
	private boolean hasHomeImage = false;

	/**
	 * Cuts the name at the first 市 unless 市 is its first character. For example, 苏州市 becomes 苏州,
	 * but a name that starts with 市 is kept whole. On a match it saves city_id and city_name, sets
	 * AppConfig.hotelCity and binds the push account. It returns null for a null name or when
	 * there is no match.
	 */
	final HotelCityObject findCity(Context context,
			String cityName) {
		if (cityName == null) {
			return null;
		}
		HotelCityDatabase cityDatabase = new HotelCityDatabase(
				context.getApplicationContext());
		String str;
		// drop the trailing "市" (city) suffix before looking up the name
		if (cityName.indexOf("市") > 0)
			str = cityName.substring(0, cityName.indexOf("市"));
		else {
			str = cityName;
		}
		HotelCityObject cityObject = cityDatabase
				.findCityByName(str);
		if (cityObject != null) {
			getSharedPreferences("myPreferences_pro", MODE_PRIVATE).edit()
					.putString("city_id", cityObject.getcId())
					.putString("city_name", cityObject.getcName())
					.commit();
			AppConfig.hotelCity = cityObject;
			TcPushManager.getInstance().bindAccount(
					cityObject.getcName(),
					cityObject.getcId());
		}

		cityDatabase.close();
		return cityObject;
	}

	Handler uiHandler = new LoadingHandler(this);

	private void initialize() {
		ToastUtil.init(getApplication());
		new DatabaseInstaller(getApplicationContext());
		DatabaseInstaller.installDatabases();

	}

	/**
	 * Builds a crash report from the device model, the OS release, the app version and a network
	 * label. Type 1 gives wifi, 2 gives 3G, and anything else gives 其他方式. It sends the report to
	 * the noticeApiTable[19] endpoint, and setDataMore handles the reply.
	 */
	private void uploadCrash(String data) {
		String model = Build.MODEL;
		String os = Build.VERSION.RELEASE;
		String network = "其他方式";
		int networkType = NetworkHelper.getNetworkType(this);
		if (networkType == 0) {
			network = "其他方式";

		} else if (networkType == 1) {
			network = "wifi";
		} else if (networkType == 2) {
			network = "3G";
		} else {
			network = "其他方式";
		}
		SaveClientCrashReqBody reqbody = new SaveClientCrashReqBody();
		reqbody.setClientType("2");
		reqbody.setStackTrace(data);
		reqbody.setDeviceName(model);
		reqbody.setoSName(os);
		reqbody.setClientVersion(AppConfig.appVersion);
		reqbody.setNetwork(network);

		Type type = new SaveCrashTypeToken(this).getType();
		getDataNoDialog(AppConfig.noticeApiTable[19], reqbody, type);

	}

	/**
	 * Called only when a home image is shown. It posts LoadingFadeInTask to run after introDelay
	 * (1200 ms).
	 */
	private void scheduleMain() {
		uiHandler.postDelayed(new LoadingFadeInTask(this), introDelay);

	}

	/**
	 * Loads the image only when all three preferences are non-empty and now lies strictly between
	 * the two parsed dates. Because the end date parses to the start of its day, the image stops
	 * showing as soon as that day begins. A parse error is only printed and leaves hasHomeImage
	 * false.
	 */
	private void showHomeImage() {
		String imgStart = sharePerferences.getString(
				"homeImgStartDate", "");
		String imgEnd = sharePerferences.getString(
				"homeImgEndDate", "");
		String imgUrl = sharePerferences.getString("homeImgUrl",
				"");
		if (!TextUtils.isEmpty(imgStart) && !TextUtils.isEmpty(imgEnd)
				&& !TextUtils.isEmpty(imgUrl)) {
			try {
				Date dateStart = simpDate.parse(imgStart);
				Date dateEnd = simpDate.parse(imgEnd);
				long now = System.currentTimeMillis();
				if (now > dateStart.getTime() && now < dateEnd.getTime()) {

					BitmapLoader imageLoader = new BitmapLoader(activity);

					// getBitmap returns its result directly during onCreate. A null result leaves
					// the layout unchanged and hasHomeImage false.
					Bitmap bitmap = imageLoader.getBitmap(imgUrl);
					if (bitmap != null) {
						secondLoadingLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
						hasHomeImage = true;
					}
				}

			} catch (ParseException e) {

				e.printStackTrace();
			}

		}
	}

	/**
	 * Only a StringBuffer saved under exception/stacktrace is uploaded. Null or any other type is
	 * ignored.
	 */
	private void reportSavedCrash() {
		Object lastStacktrace = AppUtils
				.loadObject("exception", "stacktrace");

		if (lastStacktrace != null && lastStacktrace instanceof StringBuffer) {
			uploadCrash(lastStacktrace.toString());

		}
	}

	/**
	 * The callback is registered before locating starts, so the listener is in place for the first
	 * location result.
	 */
	private void initAppConfig() {

		LocationHelper.getInstance(this).setCallback(
				new LoadingLocationListener(this));
		LocationHelper.getInstance(this).startLocating(true);

	}

	/**
	 * The intro is started without flags, while the main screen gets CLEAR_TOP and SINGLE_TOP.
	 * This activity finishes either way, so back never returns to the splash.
	 */
	final void startNextScreen() {
		Intent intent = new Intent();
		if (needIntro) {
			intent.setClass(getApplicationContext(), FirstIntroActivity.class);
		} else {
			intent.setClass(getApplicationContext(),
					TongchengMainUIActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		}
		startActivity(intent);

		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		setCanFlip(false);
		loadingLayout = (RelativeLayout) this.findViewById(R.id.loading);
		secondLoadingLayout = (RelativeLayout) this.findViewById(R.id.rl_second_loading);

		sharePerferences = getSharedPreferences("myPreferences_pro",
				Context.MODE_PRIVATE);

		String version = sharePerferences.getString("newfuntionintro_"
				+ AppConfig.appVersion, "");

		// An empty value means FirstIntroActivity never stored the seen key for this version. The
		// intro is then due, and the home image is not even loaded.
		if (version.equals("")) {
			needIntro = true;
			delayMillis = 1200;
		} else {
			showHomeImage();
			if (hasHomeImage) {
				scheduleMain();
			} else {
				delayMillis = 1200;
			}
		}

		// Started only after needIntro and delayMillis have been settled above.
		Thread delayThread = new Thread(new LoadingDelayTask(this));
		delayThread.start();

		initAppConfig();
		initialize();
		AppConfig.lastOrderNo = AppUtils.getLocalIpAddress();
		AppUtils.clearDirectory(ToastUtil.tempDir);
		reportSavedCrash();

	}

	@Override
	public void setDataMore(Object object, String method) {
		super.setDataMore(object, method);

		// Only the crash-upload reply is handled here. It starts a DelayedLogTask thread whatever
		// the response contains.
		if (method.equals(AppConfig.noticeApiTable[19][0])) {
			ResponseTObject info = (ResponseTObject) object;
			DelayedLogTask runnable = new DelayedLogTask(this);
			Thread checkThread = new Thread(runnable);
			checkThread.start();

		}

	}
}
