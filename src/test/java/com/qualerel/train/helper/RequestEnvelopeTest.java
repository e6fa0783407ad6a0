/*
 * Exercises the request round trip. RequestHelper.request is run against a local
 * TravelServiceStub, and the JSON that Gson builds from a RequestObject is inspected. An error
 * reply with no body is parsed into ResponseTObject, and a stopped stub must raise a
 * RequestException. tearDown stops the stub after every test, and only the tests that call the
 * service start it, so the pure JSON tests run with no stub.
 */
package com.qualerel.train.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.RequestObject;
import com.qualerel.entity.ResBody.CalendarHolidayResBody;
import com.qualerel.entity.ReqBody.EmptyReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.base.RequestException;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestEnvelopeTest {

	@After
	public void tearDown() {
		TravelServiceStub.stop();
	}

	@Test
	public void requestReachesTheServiceAndItsReplyIsRead() throws Exception {
		TravelServiceStub.start(0);
		Type type = new TypeToken<ResponseTObject<CalendarHolidayResBody>>() {
		}.getType();
		ResponseTObject<CalendarHolidayResBody> reply = RequestHelper.request(AppConfig.noticeApiTable[3],
				new EmptyReqBody(), type);
		// A header message of "0" is what this test treats as success. The body must also hold at
		// least one holiday that has a name.
		assertEquals("0", reply.getResHeaderObject().getMessage());
		assertFalse(reply.getResBodyTObject().getCalendarHolidayList().isEmpty());
		assertNotNull(reply.getResBodyTObject().getCalendarHolidayList().get(0).getHolidayName());
	}

	@Test
	public void envelopeCarriesServiceNameAndNonEmptyBodyFields() {
		RequestObject request = new RequestObject();
		request.PartParameter("GetHotelList");
		HashMap<String, Object> body = new HashMap<String, Object>();
		body.put("cityId", "320100");
		body.put("page", 2);
		request.appendMaptoBody(body);
		// Gson nests the envelope under a top-level "request" key, with header and body inside it.
		// The int page stays a JSON number rather than becoming a string.
		JsonObject json = JsonParser.parseString(new Gson().toJson(request)).getAsJsonObject().getAsJsonObject("request");
		assertEquals("GetHotelList", json.getAsJsonObject("header").get("serviceName").getAsString());
		assertEquals(AppConfig.appVersion, json.getAsJsonObject("header").get("version").getAsString());
		assertEquals("320100", json.getAsJsonObject("body").get("cityId").getAsString());
		assertEquals(2, json.getAsJsonObject("body").get("page").getAsInt());
	}

	@Test
	public void errorReplyKeepsItsHeaderAndAShortEmptyBodyIsDropped() {
		Type type = new TypeToken<ResponseTObject<CalendarHolidayResBody>>() {
		}.getType();
		// The reply has a header but no body key, so the body comes back null. getMessage returns
		// the rspType "1", and getRspDesc returns the description text unchanged.
		ResponseTObject<CalendarHolidayResBody> reply = new Gson().fromJson(
				"{\"response\":{\"header\":{\"rspType\":\"1\",\"rspCode\":\"1000\",\"rspDesc\":\"无此服务\"}}}", type);
		assertEquals("1", reply.getResHeaderObject().getMessage());
		assertEquals("无此服务", reply.getResHeaderObject().getRspDesc());
		assertEquals(null, reply.getResBodyTObject());
	}

	@Test
	public void serviceDownGivesARequestErrorWithTheNoReplyText() {
		// Starting and then stopping the stub leaves nothing answering where the helper connects,
		// so the call fails instead of returning a reply.
		TravelServiceStub.start(0);
		TravelServiceStub.stop();
		Type type = new TypeToken<ResponseTObject<CalendarHolidayResBody>>() {
		}.getType();
		try {
			RequestHelper.request(AppConfig.noticeApiTable[3], new EmptyReqBody(), type);
			fail("no service, no reply");
		} catch (RequestException e) {
			// The expected error code is 33, and the message must contain the
			// server-not-responding text.
			assertEquals(33, e.getErrorCode());
			assertTrue(e.getErrorMessage().contains("服务器暂无响应"));
		}
	}
}
