/*
 * Tests RequestController through a minimal activity that implements DataView and records every
 * reply, error and key the controller hands back. Requests go to the service stub, and results
 * arrive asynchronously, so waitFor idles the main looper while polling for a recorded result. One
 * test stops the stub to get an error, then restarts it and checks that a retry through
 * getFromBundle resends the request. The dial test needs no service.
 */
package com.qualerel.train.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ReqBody.EmptyReqBody;
import com.qualerel.entity.ResBody.CalendarHolidayResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;

/**
 * Runs with the framework's plain Application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestControllerTest {

	/** A screen as the request layer sees it: it records what the controller hands back. */
	public static class ScreenActivity extends Activity implements DataView<Object, Object> {
		Dialog dialog;
		RequestController<Object, Object> controller;
		Object data;
		Object dataMore;
		Object errData;
		String errKey;
		String errStyle;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			dialog = new Dialog(this);
			// The controller is bound to this screen as its DataView and reports back through the
			// setters below.
			controller = new RequestController<Object, Object>(this);
		}

		@Override
		public void setProcessContentText(String text, String cancelString) {
		}

		@Override
		public void setData(Object t, String key) {
			data = t;
		}

		@Override
		public void setDataMore(Object t, String key) {
			dataMore = t;
		}

		@Override
		public void setErrData(Object result, String key, String errorStyle) {
			errData = result;
			errKey = key;
			errStyle = errorStyle;
		}

		@Override
		public Dialog getDialog() {
			return dialog;
		}

		/**
		 * Hands the request on to resumeRequest; the retry test calls this with null to replay the
		 * failed request.
		 */
		@Override
		public void getFromBundle(RequestInfo request) {
			controller.resumeRequest(request);
		}
	}

	/**
	 * Gson type for the holiday reply, so its body deserializes as a CalendarHolidayResBody.
	 */
	private final Type holidays = new TypeToken<ResponseTObject<CalendarHolidayResBody>>() {
	}.getType();

	@After
	public void tearDown() {
		TravelServiceStub.stop();
	}

	/**
	 * Polls for up to 20 seconds, idling the main looper every 20 ms so posted callbacks run, then
	 * idles once more. It does not fail on timeout; the assertions that follow do.
	 */
	private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!done.call() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pageRequestReplyReachesSetDataMore() throws Exception {
		TravelServiceStub.start(0);
		final ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
		// A silent load delivers its reply through setDataMore, not setData.
		screen.controller.loadDataSilently(AppConfig.noticeApiTable[3], new EmptyReqBody(), holidays);
		waitFor(() -> screen.dataMore != null || screen.errData != null);
		assertNull(screen.errData);
		ResponseTObject<?> reply = (ResponseTObject<?>) screen.dataMore;
		assertTrue(((CalendarHolidayResBody) reply.getResBodyTObject()).getCalendarHolidayList().size() > 0);
	}

	@Test
	public void failedDialogRequestReportsTheErrorAndRetrySendsItAgain() throws Exception {
		TravelServiceStub.start(0);
		// Starting and stopping at once leaves the request aimed at a service that no longer
		// answers.
		TravelServiceStub.stop();
		final ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
		screen.controller.startRequest(AppConfig.noticeApiTable[3], new EmptyReqBody(), holidays, 0,
				RequestInfo.FLAG_SILENT);
		waitFor(() -> screen.errData != null);
		assertEquals("1", screen.errStyle);
		// The error is keyed by the first element of the API table entry the request used.
		assertEquals(AppConfig.noticeApiTable[3][0], screen.errKey);
		assertEquals("55", ((ResponseTObject<?>) screen.errData).getResHeaderObject().getRspType());

		// The service is back: the retry (as the error view's retry does it) replays the request.
		TravelServiceStub.start(0);
		// Passing null makes the controller resend the request it kept, and this time the reply
		// comes through setData.
		screen.getFromBundle(null);
		waitFor(() -> screen.data != null);
		assertNotNull(((ResponseTObject<?>) screen.data).getResBodyTObject());
	}

	@Test
	public void dialOpensTheDialerWithTheNumber() {
		ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
		// The number becomes a tel: URI in an ACTION_DIAL intent; nothing is sent to the service.
		screen.controller.callPhone("4007777777");
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		assertEquals("tel:4007777777", intent.getDataString());
	}
}
