package com.qualerel.train.scenery;

import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;

/**
 * What the scenic-spot job tests share: a fresh stand-in and signed-out app, and a member signed
 * in through the login screen. Screens, waits and views go through AppScreens.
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
		AppScreens.closeAll();
		TravelServiceStub.stop();
		signOut();
		AppConfig.hotelCity = new HotelCityObject();
	}

	/** Signed out, as a fresh install starts (the state the logout screens leave). */
	private static void signOut() {
		AppConfig.userToken = null;
		AppConfig.memberId = null;
		AppConfig.memberName = null;
		AppConfig.loggedIn = false;
	}

	/** Registers a member in the stand-in and signs in on the login screen; the member id. */
	public static String logIn() throws Exception {
		TravelServiceStub.running().store().addMember(MOBILE, PASSWORD);
		return logIn(MOBILE, PASSWORD);
	}

	/** Signs a member in on the login screen; the member id. */
	public static String logIn(String mobile, String password) throws Exception {
		LoginActivity login = AppScreens.open(LoginActivity.class, null);
		AppScreens.type(login, R.id.login_account, mobile);
		AppScreens.type(login, R.id.login_password, password);
		AppScreens.tap(login, R.id.login_commit_btn);
		AppScreens.until(() -> AppConfig.loggedIn);
		return AppConfig.userToken;
	}
}
