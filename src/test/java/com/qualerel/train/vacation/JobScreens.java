package com.qualerel.train.vacation;

import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DatabaseInstaller;

import org.robolectric.RuntimeEnvironment;

/**
 * Test support for the holiday, cruise and guide jobs: the stand-in with its member signed in. The
 * screens are opened, waited for and read with com.qualerel.host.AppScreens.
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
}
