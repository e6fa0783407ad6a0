/*
 * Sends train schedule and coach line searches through RequestHelper to the travel service stub
 * and checks the decoded replies. The tests cover paging and departure order of direct trains, the
 * train-type filter, transfer plans when no direct train exists, and coach lines between two
 * cities. Each request picks its endpoint from an AppConfig api table. Each reply is decoded into
 * ResponseTObject through a TypeToken field, which keeps the generic body type that a plain class
 * literal would lose.
 */
package com.qualerel.train.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.Coach.CoachGetLinesReqBody;
import com.qualerel.entity.Coach.CoachGetLinesResBody;
import com.qualerel.entity.Coach.CoachLineObject;
import com.qualerel.entity.ReqBody.GetTrainScheduleBySrcDestReqBody;
import com.qualerel.entity.ResBody.GetTrainScheduleBySrcDestResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Train.TrainZZListObject;
import com.qualerel.entity.Train.ZZItemObject;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.helper.RequestHelper;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Train schedule and coach line searches, sent through the app's request classes to the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrainCoachSearchTest {
	private final Type schedules = new TypeToken<ResponseTObject<GetTrainScheduleBySrcDestResBody>>() {
	}.getType();
	private final Type lines = new TypeToken<ResponseTObject<CoachGetLinesResBody>>() {
	}.getType();

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
	}

	/** The body the station-to-station list sends: two stations, tomorrow, pages of 20 by departure. */
	private static GetTrainScheduleBySrcDestReqBody search(String from, String to) {
		// The query date is tomorrow in yyyy-MM-dd form, and orderType fromtime with reverse false
		// asks for the earliest departures first.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		GetTrainScheduleBySrcDestReqBody body = new GetTrainScheduleBySrcDestReqBody();
		body.setSrcCity(from);
		body.setDestCity(to);
		body.setQueryDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()));
		body.setOrderType("fromtime");
		body.setReverse("false");
		body.setPageSize("20");
		return body;
	}

	private TrainZZListObject trains(GetTrainScheduleBySrcDestReqBody body) throws Exception {
		ResponseTObject<GetTrainScheduleBySrcDestResBody> reply = RequestHelper.request(AppConfig.trainApiTable[1], body,
				schedules);
		// Unwraps the reply to its zzTrainList, which holds either direct trains or transfer
		// plans.
		return reply.getResBodyTObject().getZzTrainList();
	}

	@Test
	public void stationSearchAnswersPagesOfDirectTrainsByDepartureTime() throws Exception {
		GetTrainScheduleBySrcDestReqBody body = search("北京", "上海");
		TrainZZListObject list = trains(body);
		// Type "0" marks a list of direct trains; type "1" marks transfer plans, as the 深圳 search
		// shows.
		assertEquals("0", list.getType());
		int total = Integer.parseInt(list.getTotalCount());
		assertTrue(total > 20);
		assertEquals(20, list.getZzItem().size());
		String last = "";
		for (ZZItemObject train : list.getZzItem()) {
			assertTrue(train.getFromPlace().startsWith("北京"));
			assertTrue(train.getToPlace().startsWith("上海"));
			// Times are compared as strings, which orders them only when zero-padded: "07:20"
			// sorts before "12:52".
			assertTrue(train.getFromTime().compareTo(last) >= 0);
			last = train.getFromTime();
		}

		// Page 2 is expected to hold all the rest, total minus 20, so the route must have between
		// 21 and 40 trains; with 33 trains, page 2 holds 13.
		body.setPage("2");
		TrainZZListObject second = trains(body);
		assertEquals("2", second.getPage());
		assertEquals(total - 20, second.getZzItem().size());
	}

	@Test
	public void trainTypeFilterKeepsOnlyThatKind() throws Exception {
		GetTrainScheduleBySrcDestReqBody body = search("北京", "上海");
		// Sort type "KT" is expected to keep only trains whose number starts with T, and a failing
		// assertion reports the train number.
		body.setSortType("KT");
		TrainZZListObject list = trains(body);
		assertFalse(list.getZzItem().isEmpty());
		for (ZZItemObject train : list.getZzItem()) {
			assertTrue(train.getNo(), train.getNo().startsWith("T"));
		}
	}

	@Test
	public void withoutADirectTrainTheSearchAnswersTransferPlans() throws Exception {
		// No direct train is expected from 深圳 to 北京, so the reply becomes type "1" with two-leg
		// plans: f-prefixed getters read the first leg and t-prefixed ones the second.
		TrainZZListObject list = trains(search("深圳", "北京"));
		assertEquals("1", list.getType());
		assertFalse(list.getZzItem().isEmpty());
		for (ZZItemObject plan : list.getZzItem()) {
			assertTrue(plan.getfFromPlace().startsWith("深圳"));
			assertTrue(plan.gettToPlace().startsWith("北京"));
			// The second train leaves after the first arrives at the change station.
			assertTrue(plan.gettFromTime().compareTo(plan.getfToTime()) > 0);
			// The first leg's duration text ends in the minutes unit 分.
			assertTrue(plan.getfBothTime().endsWith("分"));
		}
	}

	@Test
	public void coachSearchAnswersTheLinesBetweenTheCitiesByDepartureTime() throws Exception {
		CoachGetLinesReqBody body = new CoachGetLinesReqBody();
		body.setSrcCity("上海");
		body.setDestCity("苏州");
		// The coach request takes only the two cities, and every returned line must match both and
		// come back in departure order.
		ResponseTObject<CoachGetLinesResBody> reply = RequestHelper.request(AppConfig.coachApiTable[0], body, lines);
		assertFalse(reply.getResBodyTObject().getLinesList().isEmpty());
		String last = "";
		for (CoachLineObject line : reply.getResBodyTObject().getLinesList()) {
			assertEquals("上海", line.getSrcCity());
			assertEquals("苏州", line.getDestCity());
			assertTrue(line.getSrcTime().compareTo(last) >= 0);
			last = line.getSrcTime();
		}

		body.setDestCity("成都");
		ResponseTObject<CoachGetLinesResBody> none = RequestHelper.request(AppConfig.coachApiTable[0], body, lines);
		// A city pair with no lines answers response code "0001" in the reply header.
		assertEquals("0001", none.getResHeaderObject().getRspCode());
	}
}
