package com.qualerel.train.setting;

import android.content.Context;

import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.Store;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.util.AppConfig;

import org.robolectric.RuntimeEnvironment;

/**
 * What the member centre's tests share: the stand-in, the app's start (the main screen and its
 * tabs) and the member's login. The device's part between screens is AppScreens'.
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
		TongchengMainUIActivity main = AppScreens.open(TongchengMainUIActivity.class, null);
		AppScreens.tap(main, tab);
		return main;
	}

	/** Logs in on the login screen the "my" tab opens, as the member types it. */
	static TongchengMainUIActivity logIn() {
		TongchengMainUIActivity main = main(R.id.btn_home_mytc);
		AppScreens.tap(main, R.id.btn_mytc_login);
		LoginActivity login = AppScreens.follow(main, LoginActivity.class);
		AppScreens.type(login, R.id.login_account, MOBILE);
		AppScreens.type(login, R.id.login_password, PASSWORD);
		AppScreens.tap(login, R.id.login_commit_btn);
		AppScreens.giveBack(main, login);
		return main;
	}
}
