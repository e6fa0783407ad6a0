package com.qualerel.train.travel;

import static org.junit.Assert.fail;

import android.view.View;

import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.Store;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.util.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * What the self-trip tests share: the service stand-in, a device in China (the app reads the
 * service's times as GMT+8), a signed-in member, and the texts of dialogs and popups on top of the
 * screens. The steps from one screen to the next are AppScreens'.
 */
final class TravelScreens {
	private static TimeZone deviceZone;

	private TravelScreens() {
	}

	static void start() {
		deviceZone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		// No one signed in and no city located yet, as on a first start.
		AppConfig.loggedIn = false;
		AppConfig.userToken = null;
		AppConfig.hotelCity = new HotelCityObject();
		TravelServiceStub.start(0);
	}

	static void stop() {
		AppScreens.closeAll();
		TravelServiceStub.stop();
		AppConfig.loggedIn = false;
		AppConfig.userToken = null;
		AppConfig.hotelCity = new HotelCityObject();
		TimeZone.setDefault(deviceZone);
	}

	static Store store() {
		return TravelServiceStub.running().store();
	}

	/** Signs a new member in as the login screen leaves it; returns the member id. */
	static String signIn(String mobile) {
		String memberId = store().addMember(mobile, "abc123").get("memberId").getAsString();
		AppConfig.userToken = memberId;
		AppConfig.loggedIn = true;
		return memberId;
	}

	/** Signs the data set's member in (it has past bookings) as the login screen leaves it. */
	static void signInSampleMember() {
		AppConfig.userToken = store().memberByLogin("13800138000").get("memberId").getAsString();
		AppConfig.loggedIn = true;
	}

	/** The shown view with this text in the top-most window that has one (dialogs and popups first). */
	@SuppressWarnings("unchecked")
	static View onTop(String text) throws Exception {
		Class<?> global = Class.forName("android.view.WindowManagerGlobal");
		Object instance = global.getMethod("getInstance").invoke(null);
		java.lang.reflect.Field views = global.getDeclaredField("mViews");
		views.setAccessible(true);
		List<View> roots = new ArrayList<View>((List<View>) views.get(instance));
		for (int i = roots.size() - 1; i >= 0; i--) {
			View found = AppScreens.findText(roots.get(i), text);
			if (found != null) {
				return found;
			}
		}
		fail("no window shows " + text);
		return null;
	}
}
