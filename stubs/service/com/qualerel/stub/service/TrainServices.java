package com.qualerel.stub.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the travel service (test scope): the train services of AppConfig.trainApiTable
 * (station and train-number tables with their data versions, schedules between two stations with
 * pages, sort, filters and transfer plans when no direct train runs, trains through a station,
 * one train's stops, seats and prices of a date, the pre-booking check, insurances, orders with
 * their list, detail and cancel, ticket agents of a district, the schedule page the list posts
 * back) and the coach services of AppConfig.coachApiTable (cities with lines, keyword search,
 * lines between two cities, line detail, stations and ticket offices of a city by name), computed
 * from the request, the store and data/trains.json. Body field names are those of the app's
 * entity classes (ResBody.GetTrain*, ResBodyTrain.*, Train.*, Coach.*).
 *
 * A station name in a request stands for that station, a city name for every station of the
 * city. Trains run daily; a seat class has a capacity per train and date less the passengers of
 * the orders not cancelled. Orders go in the store's "orders" table (orderType "7"); an order
 * stays "待支付" (code N) until a test marks it paid (store().setPaid with its orderId), then is
 * "已出票" (B), and "已出行" (E) once its date has passed; an unpaid order is cancelled (C) by the
 * member or when its payment time runs out. The Alipay services of a train order to be paid hand
 * out what their cashier page or plug-in starts with (registered for the train path: the scenery
 * products use the name "AlipayPayment" too); the page and the plug-in stand-ins take no payment.
 */
final class TrainServices implements ServiceModule {
	static final String FAILED = "1001";

	private static final String DAY = "yyyy-MM-dd";
	private static final String MINUTE = "yyyy-MM-dd HH:mm";
	private static final int TRAIN_PAGE = 20;
	/** Shortest and longest wait at a transfer station, in minutes. */
	private static final int MIN_TRANSFER = 30;
	private static final int MAX_TRANSFER = 360;
	private static final int MAX_PLANS = 5;
	/** The path of the train's payment services (AppConfig.trainApiTable[14], [15]). */
	private static final String PAY_PATH = "Common/General/TrainExtDataHandler.ashx";

	@Override
	public void register(TravelServiceStub stub) {
		stub.register("GetTrainCityList", this::cityList);
		stub.register("GetACTrainNos", this::trainNos);
		stub.register("GetTrainScheduleByNo", this::scheduleByNo);
		stub.register("GetTrainScheduleBySrcDest", this::scheduleBySrcDest);
		stub.register("GetTrainScheduleBySrc", this::scheduleBySrc);
		stub.register("getTrainSeatsByNo", call -> seats(call, false));
		stub.register("PreBookCheck", call -> seats(call, true));
		stub.register("GetTrainInsurances", this::insurances);
		stub.register("TrainOrderSubmit", this::submitOrder);
		stub.register("GetTrainOrderList", this::orderList);
		stub.register("GetTrainOrderDetails", this::orderDetail);
		stub.register("TrainOrderCancel", this::cancelOrder);
		stub.register("GetTrainTicketAgentsByDistrict", this::agents);
		stub.register("updatetraininfo", this::schedulePage);
		stub.register("AlipayPayment", PAY_PATH, this::alipayCashier);
		stub.register("AliSecurepayPayment", PAY_PATH, this::aliSecurePay);
		stub.register("getlines", this::coachLines);
		stub.register("getLineDetailInfo", this::coachLineDetail);
		stub.register("getStations", this::coachStations);
		stub.register("getTicketOffices", this::ticketOffices);
		stub.register("GetLineCityList", this::coachCities);
		stub.register("GetLineCityByKeyword", this::coachCitiesByKeyword);
	}

	// ---- data

	private static JsonObject data(Call call) {
		return call.data().object("trains");
	}

	private static String s(JsonObject o, String field) {
		return DataSet.text(o, field);
	}

	private static List<JsonObject> list(Call call, String name) {
		return DataSet.objects(data(call).get(name));
	}

	private static JsonObject station(Call call, String name) {
		return DataSet.first(list(call, "stations"), "cName", name);
	}

	/** The city of a station (a name the data doesn't hold is its own city). */
	private static String city(Call call, String name) {
		JsonObject st = station(call, name);
		return st == null ? name : s(st, "city");
	}

	private static String pinyin(Call call, String name) {
		JsonObject st = station(call, name);
		return st == null ? "" : s(st, "cPY");
	}

	/** Whether a stop answers what the request named: the station itself or its city. */
	private static boolean matches(Call call, String stop, String asked) {
		return asked.length() > 0 && (stop.equals(asked) || city(call, stop).equals(asked));
	}

	private static JsonObject train(Call call, String no) {
		for (JsonObject t : list(call, "trains")) {
			if (s(t, "no").equalsIgnoreCase(no.trim())) {
				return t;
			}
		}
		return null;
	}

	private static List<JsonArray> stops(JsonObject t) {
		List<JsonArray> out = new ArrayList<JsonArray>();
		for (JsonElement e : t.getAsJsonArray("stops")) {
			out.add(e.getAsJsonArray());
		}
		return out;
	}

	private static List<String> seatTypes(JsonObject t) {
		List<String> out = new ArrayList<String>();
		for (JsonElement e : t.getAsJsonArray("seats")) {
			out.add(e.getAsString());
		}
		return out;
	}

	private static String seatName(Call call, String type) {
		return s(data(call).getAsJsonObject("seatClasses"), type);
	}

	// ---- stops: [station, arrival, departure, day of the arrival, km]

	private static String name(JsonArray stop) {
		return stop.get(0).getAsString();
	}

	private static int clock(String hhmm) {
		String[] p = hhmm.split(":");
		return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
	}

	/** Minutes from the origin's departure day to the arrival at a stop (its departure at the origin). */
	private static int arrives(JsonArray stop) {
		String arr = stop.get(1).getAsString();
		int day = Integer.parseInt(stop.get(3).getAsString());
		return day * 1440 + clock(arr.length() > 0 ? arr : stop.get(2).getAsString());
	}

	/** Minutes from the origin's departure day to the departure from a stop (its arrival at the terminal). */
	private static int departs(JsonArray stop) {
		String dep = stop.get(2).getAsString();
		if (dep.length() == 0) {
			return arrives(stop);
		}
		int a = arrives(stop);
		return a + (clock(dep) - a % 1440 + 1440) % 1440;
	}

	private static int km(JsonArray stop) {
		return Integer.parseInt(stop.get(4).getAsString());
	}

	private static String hhmm(int minutes) {
		int m = ((minutes % 1440) + 1440) % 1440;
		return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
	}

	/** "5小时28分" or "36分", the form the lists read back. */
	private static String duration(int minutes) {
		return minutes >= 60 ? (minutes / 60) + "小时" + (minutes % 60) + "分" : minutes + "分";
	}

	/** A leg of a train: board at stop i, leave at stop j. */
	private static final class Leg {
		final JsonObject train;
		final List<JsonArray> stops;
		final int i;
		final int j;

		Leg(JsonObject train, int i, int j) {
			this.train = train;
			this.stops = stops(train);
			this.i = i;
			this.j = j;
		}

		JsonArray from() {
			return stops.get(i);
		}

		JsonArray to() {
			return stops.get(j);
		}

		int minutes() {
			return arrives(to()) - departs(from());
		}

		int km() {
			return TrainServices.km(to()) - TrainServices.km(from());
		}

		String no() {
			return DataSet.text(train, "no");
		}
	}

	/** The leg of a train from the first stop that answers src to the first later one that answers dest. */
	private static Leg leg(Call call, JsonObject t, String src, String dest) {
		List<JsonArray> stops = stops(t);
		for (int i = 0; i < stops.size() - 1; i++) {
			if (matches(call, name(stops.get(i)), src)) {
				for (int j = i + 1; j < stops.size(); j++) {
					if (matches(call, name(stops.get(j)), dest)) {
						return new Leg(t, i, j);
					}
				}
				return null;
			}
		}
		return null;
	}

	private static List<Leg> directLegs(Call call, String src, String dest) {
		List<Leg> out = new ArrayList<Leg>();
		for (JsonObject t : list(call, "trains")) {
			Leg l = leg(call, t, src, dest);
			if (l != null) {
				out.add(l);
			}
		}
		return out;
	}

	// ---- prices and seats

	private static double rate(Call call, JsonObject t, String seatType) {
		JsonObject r = data(call).getAsJsonObject("rates").getAsJsonObject(s(t, "type"));
		try {
			return Double.parseDouble(s(r, seatType));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The fare of a seat class over some kilometres, to half a yuan. */
	private static double fare(Call call, JsonObject t, String seatType, int km) {
		return Math.max(1, Math.round(rate(call, t, seatType) * km * 2)) / 2.0;
	}

	private static String money(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.1f", v);
	}

	private static double real(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Seat classes of a train, cheapest first. */
	private static List<String> seatsByFare(final Call call, final JsonObject t) {
		List<String> types = seatTypes(t);
		Collections.sort(types, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				return Double.compare(rate(call, t, a), rate(call, t, b));
			}
		});
		return types;
	}

	/** Seats of a class left on a train and date: the capacity less the passengers of live orders. */
	private static int seatsLeft(Call call, String trainNo, String date, String seatType) {
		int sold = 0;
		for (JsonObject o : call.store().rows("orders", "orderType", "7")) {
			if (trainNo.equals(s(o, "trainNo")) && date.equals(s(o, "travelTime")) && seatType.equals(s(o, "seatType"))
					&& !"C".equals(state(call, o))) {
				sold += DataSet.objects(o.get("passengers")).size();
			}
		}
		int capacity = 0;
		try {
			capacity = Integer.parseInt(s(data(call).getAsJsonObject("capacity"), seatType));
		} catch (NumberFormatException e) {
			capacity = 0;
		}
		return Math.max(0, capacity - sold);
	}

	/** "name,price,left|..." (the station-to-station list's seat summary). */
	private static String priceYP(Call call, Leg l, String date) {
		StringBuilder sb = new StringBuilder();
		for (String type : seatsByFare(call, l.train)) {
			if (sb.length() > 0) {
				sb.append('|');
			}
			sb.append(seatName(call, type)).append(',').append(money(fare(call, l.train, type, l.km()))).append(',')
					.append(seatsLeft(call, l.no(), date, type));
		}
		return sb.toString();
	}

	/** "name price name price ..." over some kilometres (the station and transfer lists' form). */
	private static String fares(Call call, JsonObject t, int km) {
		StringBuilder sb = new StringBuilder();
		for (String type : seatsByFare(call, t)) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(seatName(call, type)).append(' ').append(money(fare(call, t, type, km)));
		}
		return sb.toString();
	}

	// ---- dates

	private static SimpleDateFormat fmt(String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA);
	}

	/** The request's date (yyyy-MM-dd), or today when it sent none or an unreadable one. */
	private static String queryDate(Call call) {
		String d = call.str("queryDate");
		try {
			fmt(DAY).parse(d);
			return d.length() >= 10 ? d.substring(0, 10) : fmt(DAY).format(DataSet.today().getTime());
		} catch (ParseException e) {
			return fmt(DAY).format(DataSet.today().getTime());
		}
	}

	private static Calendar day(String date) {
		Calendar c = DataSet.today();
		try {
			c.setTime(fmt(DAY).parse(date));
		} catch (ParseException e) {
			// today
		}
		return c;
	}

	private static String plusDays(String date, int days) {
		Calendar c = day(date);
		c.add(Calendar.DAY_OF_MONTH, days);
		return fmt(DAY).format(c.getTime());
	}

	/** Why a leg can't be booked on a date, or null when it can (today's trains not yet gone, within the presale days). */
	private static String notBookable(Call call, Leg l, String date) {
		Calendar d = day(date);
		Calendar first = DataSet.today();
		Calendar last = DataSet.today();
		int presale = (int) real(s(data(call), "presaleDays"));
		last.add(Calendar.DAY_OF_MONTH, presale - 1);
		if (d.before(first)) {
			return "该日期的车次已发车，请重新选择日期";
		}
		if (d.after(last)) {
			return "暂时只能预订" + presale + "日内的车票，该日期尚未开售";
		}
		Calendar leaves = (Calendar) d.clone();
		leaves.add(Calendar.MINUTE, departs(l.from()) % 1440);
		if (leaves.before(Calendar.getInstance())) {
			return "该车次已发车，请选择其他车次或日期";
		}
		return null;
	}

	// ---- tables

	/** GetTrainCityList: stations grouped by initial, when the app's table is older than the data's. */
	private Reply cityList(Call call) {
		String version = s(data(call), "cityVersion");
		if (version.equals(call.str("dataVersion"))) {
			return Reply.noResult("车站数据已是最新");
		}
		TreeMap<String, List<Object>> groups = new TreeMap<String, List<Object>>();
		for (JsonObject st : list(call, "stations")) {
			String title = s(st, "cPY").substring(0, 1).toUpperCase(Locale.ROOT);
			if (!groups.containsKey(title)) {
				groups.put(title, new ArrayList<Object>());
			}
			groups.get(title).add(pick(st, "cName", "cPY", "cPYS", "cNum"));
		}
		List<Object> tags = new ArrayList<Object>();
		for (Map.Entry<String, List<Object>> g : groups.entrySet()) {
			Map<String, Object> tag = new LinkedHashMap<String, Object>();
			tag.put("title", g.getKey());
			tag.put("trainCityList", g.getValue());
			tags.add(tag);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("dataVersion", version);
		body.put("trainCityTags", tags);
		return Reply.ok(body);
	}

	/** GetACTrainNos: the train numbers, when the app's table is older than the data's. */
	private Reply trainNos(Call call) {
		String version = s(data(call), "trainNoVersion");
		if (version.equals(call.str("dataVersion"))) {
			return Reply.noResult("车次数据已是最新");
		}
		List<String> nos = new ArrayList<String>();
		for (JsonObject t : list(call, "trains")) {
			nos.add(s(t, "no"));
		}
		Collections.sort(nos);
		List<Object> items = new ArrayList<Object>();
		for (String no : nos) {
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("item", no);
			items.add(item);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("dataVersion", version);
		body.put("itemList", items);
		return Reply.ok(body);
	}

	private static Map<String, Object> pick(JsonObject o, String... fields) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (String f : fields) {
			out.put(f, s(o, f));
		}
		return out;
	}

	// ---- one train

	/** GetTrainScheduleByNo: a train's stops with their times, stop lengths and fares from the origin. */
	private Reply scheduleByNo(Call call) {
		JsonObject t = train(call, call.str("trainNo"));
		if (t == null) {
			return Reply.noResult("没有找到车次" + call.str("trainNo"));
		}
		List<JsonArray> stops = stops(t);
		JsonArray first = stops.get(0);
		JsonArray last = stops.get(stops.size() - 1);
		String cheapest = seatsByFare(call, t).get(0);
		List<Object> items = new ArrayList<Object>();
		for (int k = 0; k < stops.size(); k++) {
			JsonArray st = stops.get(k);
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("siteNo", String.valueOf(k + 1));
			item.put("displayNo", s(t, "no"));
			item.put("place", name(st));
			item.put("fromTime", k == 0 ? "----" : st.get(1).getAsString());
			item.put("toTime", k == stops.size() - 1 ? "----" : st.get(2).getAsString());
			item.put("waitTime", k == 0 || k == stops.size() - 1 ? "----" : (departs(st) - arrives(st)) + "分");
			item.put("runTime", k == 0 ? "----" : duration(arrives(st) - departs(first)));
			item.put("price", k == 0 ? "----" : money(fare(call, t, cheapest, km(st) - km(first))));
			items.add(item);
		}
		Map<String, Object> list = new LinkedHashMap<String, Object>();
		list.put("no", s(t, "no"));
		list.put("sort", s(t, "sortName"));
		list.put("beginPlace", name(first));
		list.put("beginPlaceId", stationId(call, name(first)));
		list.put("beginPlacePY", pinyin(call, name(first)));
		list.put("beginTime", first.get(2).getAsString());
		list.put("endPlace", name(last));
		list.put("endPlaceId", stationId(call, name(last)));
		list.put("endPlacePY", pinyin(call, name(last)));
		list.put("endTime", last.get(1).getAsString());
		list.put("siteCount", String.valueOf(stops.size()));
		list.put("totalMile", String.valueOf(km(last) - km(first)));
		list.put("totalPrice", money(fare(call, t, cheapest, km(last) - km(first))));
		list.put("totalRunTime", duration(arrives(last) - departs(first)));
		list.put("ccItem", items);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("ccTrainList", list);
		return Reply.ok(body);
	}

	private static String stationId(Call call, String name) {
		JsonObject st = station(call, name);
		return st == null ? "" : s(st, "cNum");
	}

	/**
	 * getTrainSeatsByNo and PreBookCheck: a train between two of its stops on a date (its whole run
	 * when the request names no stations; today when it names no date), with each seat class's fare
	 * and seats left, and a query key that the order must bring back. The check refuses a train that
	 * can't be booked.
	 */
	private Reply seats(Call call, boolean check) {
		JsonObject t = train(call, call.str("trainNo"));
		if (t == null) {
			return Reply.noResult("没有找到车次" + call.str("trainNo"));
		}
		List<JsonArray> stops = stops(t);
		String src = call.has("srcCity") ? call.str("srcCity") : name(stops.get(0));
		String dest = call.has("destCity") ? call.str("destCity") : name(stops.get(stops.size() - 1));
		Leg l = leg(call, t, src, dest);
		if (l == null) {
			return Reply.noResult("车次" + s(t, "no") + "不经过" + src + "到" + dest);
		}
		String date = queryDate(call);
		String refused = notBookable(call, l, date);
		if (check && refused != null) {
			return Reply.error(FAILED, refused);
		}
		List<Object> seatInfo = new ArrayList<Object>();
		for (String type : seatsByFare(call, t)) {
			int left = seatsLeft(call, l.no(), date, type);
			Map<String, Object> seat = new LinkedHashMap<String, Object>();
			seat.put("seatType", type);
			seat.put("seatName", seatName(call, type));
			seat.put("seatPrice", money(fare(call, t, type, l.km())));
			seat.put("seatCount", String.valueOf(left));
			seat.put("seatBook", refused == null && left > 0 ? "1" : "0");
			seatInfo.add(seat);
		}
		JsonObject q = new JsonObject();
		q.addProperty("tQueryKey", call.store().nextId("TQ"));
		q.addProperty("trainNo", l.no());
		q.addProperty("from", name(l.from()));
		q.addProperty("to", name(l.to()));
		q.addProperty("date", date);
		call.store().table("trainQueries").add(q);

		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("no", l.no());
		body.put("sort", s(t, "sortName"));
		body.put("beginPlace", name(l.from()));
		body.put("endPlace", name(l.to()));
		body.put("fromPlace", name(l.from()));
		body.put("toPlace", name(l.to()));
		body.put("fromPlacepy", pinyin(call, name(l.from())));
		body.put("toPlacepy", pinyin(call, name(l.to())));
		body.put("fromTime", hhmm(departs(l.from())));
		body.put("toTime", hhmm(arrives(l.to())));
		body.put("queryDate", date);
		body.put("toDate", plusDays(date, arrives(l.to()) / 1440 - departs(l.from()) / 1440));
		body.put("bothMile", String.valueOf(l.km()));
		body.put("bothTime", duration(l.minutes()));
		body.put("canBook", refused == null ? "1" : "0");
		body.put("noticeInfo", refused == null ? s(data(call), "noticeInfo") : refused);
		body.put("bookInfo", s(data(call), "bookInfo"));
		body.put("postFee", s(data(call), "postFee"));
		body.put("tQueryKey", s(q, "tQueryKey"));
		body.put("seatInfo", seatInfo);
		return Reply.ok(body);
	}

	private Reply insurances(Call call) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("insuranceInfo", list(call, "insurances"));
		return Reply.ok(body);
	}

	// ---- lists

	/** Whether a clock time falls in one of the ranges "1" 06-12, "2" 12-18, "3" 18-06 (none asked: any). */
	private static boolean inRanges(String ranges, int minutes) {
		if (ranges.length() == 0 || ranges.equals("0")) {
			return true;
		}
		int m = ((minutes % 1440) + 1440) % 1440;
		for (String r : ranges.split(",")) {
			String x = r.trim();
			if (x.equals("0") || (x.equals("1") && m >= 360 && m < 720) || (x.equals("2") && m >= 720 && m < 1080)
					|| (x.equals("3") && (m >= 1080 || m < 360))) {
				return true;
			}
		}
		return false;
	}

	private static boolean ofTypes(JsonObject t, String sortType) {
		if (sortType.length() == 0) {
			return true;
		}
		return Arrays.asList(sortType.split(",")).contains(s(t, "type"));
	}

	/** stationType "begin" (boards at the origin), "end" (leaves at the terminal), "pass" (neither). */
	private static boolean ofStationTypes(String types, boolean atOrigin, boolean atTerminal) {
		if (types.length() == 0) {
			return true;
		}
		for (String x : types.split(",")) {
			if (x.equals("") || (x.equals("begin") && atOrigin) || (x.equals("end") && atTerminal)
					|| (x.equals("pass") && !atOrigin && !atTerminal)) {
				return true;
			}
		}
		return false;
	}

	/** The train kinds of a result with their counts (the lists' "sort" block). */
	private static List<Object> kinds(Call call, List<JsonObject> trains, int pageSize) {
		List<Object> out = new ArrayList<Object>();
		for (JsonElement e : data(call).getAsJsonArray("sortNames")) {
			String code = e.getAsJsonArray().get(0).getAsString();
			int count = 0;
			for (JsonObject t : trains) {
				if (code.equals(s(t, "type"))) {
					count++;
				}
			}
			if (count > 0) {
				Map<String, Object> kind = new LinkedHashMap<String, Object>();
				kind.put("name", e.getAsJsonArray().get(1).getAsString());
				kind.put("sortValue", code);
				kind.put("count", String.valueOf(count));
				kind.put("totalPage", String.valueOf((count + pageSize - 1) / pageSize));
				out.add(kind);
			}
		}
		return out;
	}

	private static <T> List<T> page(List<T> all, int page, int size) {
		int from = Math.min(all.size(), (page - 1) * size);
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
	}

	private static void pageInfo(Map<String, Object> to, int page, int size, int total) {
		to.put("page", String.valueOf(page));
		to.put("pageSize", String.valueOf(size));
		to.put("totalPage", String.valueOf((total + size - 1) / size));
		to.put("totalCount", String.valueOf(total));
	}

	/**
	 * GetTrainScheduleBySrcDest: the direct trains between two stations or cities on a date, of the
	 * asked kinds, filtered by departure and arrival time and station type, sorted ("fromtime",
	 * "totime", "totalmin"; reverse) and paged; type "1" with transfer plans when no train of those
	 * kinds runs directly.
	 */
	private Reply scheduleBySrcDest(Call call) {
		String src = call.str("srcCity");
		String dest = call.str("destCity");
		String date = queryDate(call);
		List<Leg> all = directLegs(call, src, dest);
		List<Leg> kinds = new ArrayList<Leg>();
		for (Leg l : all) {
			if (ofTypes(l.train, call.str("sortType"))) {
				kinds.add(l);
			}
		}
		Map<String, Object> list = new LinkedHashMap<String, Object>();
		list.put("f", src);
		list.put("t", dest);
		list.put("fpy", pinyin(call, src));
		list.put("tpy", pinyin(call, dest));
		list.put("fid", stationId(call, src));
		list.put("tid", stationId(call, dest));
		list.put("updatetime", Store.now());
		if (kinds.isEmpty()) {
			List<Map<String, Object>> plans = transfers(call, src, dest, date);
			if (plans.isEmpty() && all.isEmpty()) {
				return Reply.noResult("抱歉，没有找到" + src + "到" + dest + "的车次");
			}
			list.put("type", "1");
			pageInfo(list, 1, Math.max(1, plans.size()), plans.size());
			list.put("sort", new ArrayList<Object>());
			list.put("zzItem", plans);
			call.log(src + "-" + dest + " " + date + ": no direct train of " + call.str("sortType") + ", "
					+ plans.size() + " transfer plans");
			return Reply.ok(srcDestBody(call, list, date));
		}
		List<Leg> found = new ArrayList<Leg>();
		for (Leg l : kinds) {
			if (inRanges(call.str("srcTimeRange"), departs(l.from())) && inRanges(call.str("destTimeRange"), arrives(l.to()))
					&& ofStationTypes(call.str("stationType"), l.i == 0, l.j == l.stops.size() - 1)) {
				found.add(l);
			}
		}
		if (found.isEmpty()) {
			return Reply.noResult("抱歉，没有符合条件的车次");
		}
		sortLegs(found, call.str("orderType"), "true".equals(call.str("reverse")));
		int size = Math.max(1, call.integer("pageSize", TRAIN_PAGE));
		int page = Math.max(1, call.integer("page", 1));
		List<Object> items = new ArrayList<Object>();
		for (Leg l : page(found, page, size)) {
			items.add(directItem(call, l, date));
		}
		List<JsonObject> trains = new ArrayList<JsonObject>();
		Leg cheap = found.get(0);
		Leg fast = found.get(0);
		for (Leg l : found) {
			trains.add(l.train);
			if (fare(call, l.train, seatsByFare(call, l.train).get(0), l.km()) < fare(call, cheap.train,
					seatsByFare(call, cheap.train).get(0), cheap.km())) {
				cheap = l;
			}
			if (l.minutes() < fast.minutes()) {
				fast = l;
			}
		}
		list.put("type", "0");
		pageInfo(list, page, size, found.size());
		list.put("sort", kinds(call, trains, size));
		list.put("zzItem", items);
		Map<String, Object> cheapest = new LinkedHashMap<String, Object>();
		cheapest.put("price", money(fare(call, cheap.train, seatsByFare(call, cheap.train).get(0), cheap.km())));
		cheapest.put("train", cheap.no());
		list.put("cheap", cheapest);
		Map<String, Object> fastest = new LinkedHashMap<String, Object>();
		fastest.put("time", duration(fast.minutes()));
		fastest.put("train", fast.no());
		list.put("fast", fastest);
		list.put("from", stationsOf(call, found, true));
		list.put("to", stationsOf(call, found, false));
		return Reply.ok(srcDestBody(call, list, date));
	}

	/** The body around a station-to-station list: its date and the page of the route the app reads and posts back. */
	private static Map<String, Object> srcDestBody(Call call, Map<String, Object> list, String date) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("queryDate", date);
		body.put("trainUrl", call.base() + "/trainpage/" + list.get("fid") + "-" + list.get("tid") + "-" + date + ".html");
		body.put("zzTrainList", list);
		return body;
	}

	private static List<Object> stationsOf(Call call, List<Leg> legs, boolean from) {
		List<String> names = new ArrayList<String>();
		for (Leg l : legs) {
			String n = name(from ? l.from() : l.to());
			if (!names.contains(n)) {
				names.add(n);
			}
		}
		List<Object> out = new ArrayList<Object>();
		for (String n : names) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("name", n);
			o.put("latlon", "");
			out.add(o);
		}
		return out;
	}

	private static void sortLegs(List<Leg> legs, final String orderType, boolean reverse) {
		Comparator<Leg> by = new Comparator<Leg>() {
			@Override
			public int compare(Leg a, Leg b) {
				if ("totime".equals(orderType)) {
					return arrives(a.to()) % 1440 - arrives(b.to()) % 1440;
				}
				if ("totalmin".equals(orderType)) {
					return a.minutes() - b.minutes();
				}
				return departs(a.from()) % 1440 - departs(b.from()) % 1440;
			}
		};
		Collections.sort(legs, by);
		if (reverse) {
			Collections.reverse(legs);
		}
	}

	private static Map<String, Object> directItem(Call call, Leg l, String date) {
		List<JsonArray> stops = l.stops;
		String origin = name(stops.get(0));
		String terminal = name(stops.get(stops.size() - 1));
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("id", l.no() + "-" + l.i + "-" + l.j);
		o.put("no", l.no());
		o.put("sort", s(l.train, "sortName"));
		o.put("fromPlace", name(l.from()));
		o.put("fromPlaceId", stationId(call, name(l.from())));
		o.put("fromPlacePY", pinyin(call, name(l.from())));
		o.put("toPlace", name(l.to()));
		o.put("toPlaceId", stationId(call, name(l.to())));
		o.put("toPlacePY", pinyin(call, name(l.to())));
		o.put("beginPlace", origin);
		o.put("beginPlaceId", stationId(call, origin));
		o.put("beginPlacePY", pinyin(call, origin));
		o.put("endPlace", terminal);
		o.put("endPlaceId", stationId(call, terminal));
		o.put("endPlacePY", pinyin(call, terminal));
		o.put("fromTime", hhmm(departs(l.from())));
		o.put("toTime", hhmm(arrives(l.to())));
		o.put("bothTime", duration(l.minutes()));
		o.put("bothMile", String.valueOf(l.km()));
		String cheapest = seatsByFare(call, l.train).get(0);
		o.put("price", seatName(call, cheapest) + " " + money(fare(call, l.train, cheapest, l.km())));
		o.put("priceYP", priceYP(call, l, date));
		return o;
	}

	/**
	 * Plans of two trains with a change at one station: the first from src, the second on to dest,
	 * leaving the change station 30 minutes to 6 hours after the first arrives; of the asked kinds,
	 * shortest overall first, at most five.
	 */
	private static List<Map<String, Object>> transfers(Call call, String src, String dest, String date) {
		final List<Object[]> plans = new ArrayList<Object[]>();
		String sortType = call.str("sortType");
		for (JsonObject a : list(call, "trains")) {
			if (!ofTypes(a, sortType)) {
				continue;
			}
			List<JsonArray> as = stops(a);
			int i = -1;
			for (int k = 0; k < as.size() - 1 && i < 0; k++) {
				if (matches(call, name(as.get(k)), src)) {
					i = k;
				}
			}
			if (i < 0) {
				continue;
			}
			for (int k = i + 1; k < as.size(); k++) {
				String change = name(as.get(k));
				if (matches(call, change, dest) || city(call, change).equals(city(call, name(as.get(i))))) {
					continue;
				}
				Leg first = new Leg(a, i, k);
				int arrival = arrives(first.to()) % 1440;
				for (JsonObject b : list(call, "trains")) {
					if (b == a || !ofTypes(b, sortType)) {
						continue;
					}
					Leg second = leg(call, b, change, dest);
					if (second == null || !name(second.from()).equals(change)) {
						continue;
					}
					int leaves = departs(second.from()) % 1440;
					int wait = (leaves - arrival + 1440) % 1440;
					if (wait < MIN_TRANSFER || wait > MAX_TRANSFER) {
						continue;
					}
					int total = first.minutes() + wait + second.minutes();
					plans.add(new Object[] { first, second, Integer.valueOf(total) });
				}
			}
		}
		Collections.sort(plans, new Comparator<Object[]>() {
			@Override
			public int compare(Object[] x, Object[] y) {
				return ((Integer) x[2]).intValue() - ((Integer) y[2]).intValue();
			}
		});
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Object[] p : plans.subList(0, Math.min(MAX_PLANS, plans.size()))) {
			Leg f = (Leg) p[0];
			Leg t = (Leg) p[1];
			String change = name(f.to());
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("id", f.no() + "-" + t.no());
			o.put("fromPlace", name(f.from()));
			o.put("toPlace", name(t.to()));
			o.put("place", change);
			o.put("placeId", stationId(call, change));
			o.put("placePY", pinyin(call, change));
			o.put("bothTime", duration((Integer) p[2]));
			o.put("fno", f.no());
			o.put("fFromPlace", name(f.from()));
			o.put("fFromPlacePY", pinyin(call, name(f.from())));
			o.put("fBeginPlace", name(f.stops.get(0)));
			o.put("fEndPlace", name(f.stops.get(f.stops.size() - 1)));
			o.put("fFromTime", hhmm(departs(f.from())));
			o.put("fToTime", hhmm(arrives(f.to())));
			o.put("fBothTime", duration(f.minutes()));
			o.put("fBothMile", String.valueOf(f.km()));
			o.put("fPrice", fares(call, f.train, f.km()));
			o.put("tno", t.no());
			o.put("tToPlace", name(t.to()));
			o.put("tToPlacePY", pinyin(call, name(t.to())));
			o.put("tBeginPlace", name(t.stops.get(0)));
			o.put("tEndPlace", name(t.stops.get(t.stops.size() - 1)));
			o.put("tFromTime", hhmm(departs(t.from())));
			o.put("tToTime", hhmm(arrives(t.to())));
			o.put("tBothTime", duration(t.minutes()));
			o.put("tBothMile", String.valueOf(t.km()));
			o.put("tPrice", fares(call, t.train, t.km()));
			out.add(o);
		}
		return out;
	}

	/**
	 * GetTrainScheduleBySrc: the trains that stop at a station (or any station of a city), of the
	 * asked kinds, filtered by the departure from it, the arrival at the terminal and the station
	 * type, sorted by departure ("fromtime", also the default) or arrival ("totime"), paged.
	 */
	private Reply scheduleBySrc(Call call) {
		String src = call.str("srcCity");
		List<Object[]> found = new ArrayList<Object[]>();
		List<JsonObject> trains = new ArrayList<JsonObject>();
		for (JsonObject t : list(call, "trains")) {
			List<JsonArray> stops = stops(t);
			for (int k = 0; k < stops.size(); k++) {
				if (!matches(call, name(stops.get(k)), src)) {
					continue;
				}
				boolean origin = k == 0;
				boolean terminal = k == stops.size() - 1;
				if (ofTypes(t, call.str("sortType"))) {
					trains.add(t);
					if (inRanges(call.str("srcTimeRange"), departs(stops.get(k)))
							&& inRanges(call.str("destTimeRange"), arrives(stops.get(stops.size() - 1)))
							&& ofStationTypes(call.str("stationType"), origin, terminal)) {
						found.add(new Object[] { t, Integer.valueOf(k) });
					}
				}
				break;
			}
		}
		if (found.isEmpty()) {
			return Reply.noResult("抱歉，没有符合条件的车次");
		}
		final boolean byArrival = "totime".equals(call.str("orderType"));
		Collections.sort(found, new Comparator<Object[]>() {
			@Override
			public int compare(Object[] a, Object[] b) {
				JsonArray x = stops((JsonObject) a[0]).get((Integer) a[1]);
				JsonArray y = stops((JsonObject) b[0]).get((Integer) b[1]);
				return byArrival ? arrives(x) % 1440 - arrives(y) % 1440 : departs(x) % 1440 - departs(y) % 1440;
			}
		});
		if ("true".equals(call.str("reverse"))) {
			Collections.reverse(found);
		}
		int size = Math.max(1, call.integer("pageSize", TRAIN_PAGE));
		int page = Math.max(1, call.integer("page", 1));
		List<Object> items = new ArrayList<Object>();
		for (Object[] f : page(found, page, size)) {
			JsonObject t = (JsonObject) f[0];
			List<JsonArray> stops = stops(t);
			int k = (Integer) f[1];
			JsonArray first = stops.get(0);
			JsonArray at = stops.get(k);
			JsonArray last = stops.get(stops.size() - 1);
			int km = k == stops.size() - 1 ? km(at) - km(first) : km(last) - km(at);
			String cheapest = seatsByFare(call, t).get(0);
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("no", s(t, "no"));
			o.put("sort", s(t, "sortName"));
			o.put("beginPlace", name(first));
			o.put("beginTime", hhmm(departs(first)));
			o.put("endPlace", name(last));
			o.put("endTime", hhmm(arrives(last)));
			o.put("fromPlace", name(at));
			o.put("fromTime", hhmm(departs(at)));
			o.put("toTime", hhmm(arrives(at)));
			o.put("price", seatName(call, cheapest) + " " + money(fare(call, t, cheapest, km)));
			items.add(o);
		}
		Map<String, Object> list = new LinkedHashMap<String, Object>();
		list.put("s", src);
		pageInfo(list, page, size, found.size());
		list.put("site", new ArrayList<Object>());
		list.put("sort", kinds(call, trains, size));
		list.put("zdItem", items);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("zdTrainList", list);
		return Reply.ok(body);
	}

	/** updatetraininfo: keeps the text of a schedule page that the list fetched on the device. */
	private Reply schedulePage(Call call) {
		String text = call.str("p");
		JsonObject row = new JsonObject();
		row.addProperty("queryDate", call.str("queryDate"));
		row.addProperty("length", String.valueOf(text.length()));
		row.addProperty("text", text.length() > 2000 ? text.substring(0, 2000) : text);
		row.addProperty("received", Store.now());
		call.store().table("trainPages").add(row);
		call.log("schedule page of " + call.str("queryDate") + " received (" + text.length() + " characters)");
		return Reply.ok(new LinkedHashMap<String, Object>());
	}

	// ---- orders

	/** Code of an order's state: N unpaid, B issued, E travelled, C cancelled (by the member, or unpaid past its time). */
	private static String state(Call call, JsonObject o) {
		if ("已取消".equals(s(o, "orderFlag"))) {
			return "C";
		}
		// Only a test's call to store().setPaid makes an order paid in this stub; neither the
		// cashier page nor the plug-in services ever mark it paid, although a completed Alipay
		// payment would.
		if (call.store().isPaid(s(o, "orderId"))) {
			return day(s(o, "travelTime")).before(DataSet.today()) ? "E" : "B";
		}
		try {
			if (fmt(MINUTE).parse(s(o, "expireDateTime")).before(new Date())) {
				o.addProperty("orderFlag", "已取消");
				o.addProperty("orderRejectReason", "超时未支付，订单已取消");
				return "C";
			}
		} catch (ParseException e) {
			// no limit
		}
		return "N";
	}

	private static String stateName(String code) {
		if ("B".equals(code)) {
			return "已出票";
		}
		if ("E".equals(code)) {
			return "已出行";
		}
		if ("C".equals(code)) {
			return "已取消";
		}
		return "待支付";
	}

	/** Keeps the row's orderFlag (what the order centre lists) in step with its state. */
	private static String refresh(Call call, JsonObject o) {
		String code = state(call, o);
		o.addProperty("orderFlag", stateName(code));
		return code;
	}

	private static Reply refusedOrder(String desc) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("retCode", FAILED);
		body.put("retDesc", desc);
		return Reply.error(FAILED, desc, body);
	}

	/**
	 * TrainOrderSubmit: an order of one seat class for up to five passengers of a member, from a
	 * query key of a bookable train, with the seats left; the fare is the service's own, each
	 * passenger may take the chosen insurance, a receipt adds the post fee.
	 */
	private Reply submitOrder(Call call) {
		String memberId = call.str("memberId");
		if (call.store().member(memberId) == null) {
			return refusedOrder("请登录后再预订火车票");
		}
		JsonObject q = call.store().row("trainQueries", "tQueryKey", call.str("tQueryKey"));
		if (q == null || !s(q, "trainNo").equalsIgnoreCase(call.str("trainNo"))) {
			return refusedOrder("车次信息已过期，请重新查询后预订");
		}
		JsonObject t = train(call, s(q, "trainNo"));
		Leg l = leg(call, t, s(q, "from"), s(q, "to"));
		String date = s(q, "date");
		String refused = notBookable(call, l, date);
		if (refused != null) {
			return refusedOrder(refused);
		}
		List<JsonObject> passengers = DataSet.objects(call.body.get("passengers"));
		if (passengers.isEmpty() || passengers.size() > 5) {
			return refusedOrder("每个订单可预订1至5位乘客");
		}
		String seatType = null;
		for (String type : seatTypes(t)) {
			if (seatName(call, type).equals(s(passengers.get(0), "seatClass"))) {
				seatType = type;
			}
		}
		if (seatType == null) {
			return refusedOrder("该车次没有" + s(passengers.get(0), "seatClass"));
		}
		double price = fare(call, t, seatType, l.km());
		JsonArray kept = new JsonArray();
		double insurance = 0;
		String insuranceUnit = "0";
		for (JsonObject p : passengers) {
			if (s(p, "name").length() == 0 || s(p, "idCard").length() == 0) {
				return refusedOrder("请填写乘客姓名和证件号码");
			}
			if (!s(p, "seatClass").equals(seatName(call, seatType))) {
				return refusedOrder("同一订单的乘客须预订同一席别");
			}
			if (real(s(p, "ticketPrice")) != price) {
				return refusedOrder("票价已变化，请重新查询后预订");
			}
			JsonObject kp = new JsonObject();
			for (String f : new String[] { "passengerId", "passenType", "name", "idType", "idCard", "passenBirthday" }) {
				kp.addProperty(f, s(p, f));
			}
			if (s(p, "insurId").length() > 0) {
				JsonObject ins = null;
				for (JsonObject i : list(call, "insurances")) {
					if (s(i, "insuranceId").equals(s(p, "insurId"))) {
						ins = i;
					}
				}
				if (ins == null) {
					return refusedOrder("所选保险已停售，请重新选择");
				}
				kp.addProperty("insurId", s(ins, "insuranceId"));
				kp.addProperty("insurPrice", s(ins, "price"));
				insurance += real(s(ins, "price"));
				insuranceUnit = s(ins, "price");
			}
			kept.add(kp);
		}
		if (seatsLeft(call, l.no(), date, seatType) < passengers.size()) {
			return refusedOrder("余票不足，请选择其他席别或车次");
		}
		JsonObject receipt = call.body.has("receipt") && call.body.get("receipt").isJsonObject()
				? call.body.getAsJsonObject("receipt") : null;
		double postFee = receipt != null ? real(s(data(call), "postFee")) : 0;
		double total = price * passengers.size() + insurance + postFee;
		JsonObject contact = call.body.has("contactInfo") && call.body.get("contactInfo").isJsonObject()
				? call.body.getAsJsonObject("contactInfo") : new JsonObject();

		Calendar now = Calendar.getInstance();
		String orderId = call.store().nextId("");
		JsonObject o = new JsonObject();
		o.addProperty("orderType", "7");
		o.addProperty("orderId", orderId);
		o.addProperty("orderSerialId", "T" + orderId);
		o.addProperty("memberId", memberId);
		o.addProperty("orderName", l.no() + " " + name(l.from()) + "-" + name(l.to()));
		o.addProperty("createTime", fmt(MINUTE).format(now.getTime()));
		o.addProperty("travelTime", date);
		o.addProperty("totalAmount", money(total));
		o.addProperty("orderFlag", "待支付");
		o.addProperty("canComment", "0");
		o.addProperty("trainNo", l.no());
		o.addProperty("fromCn", name(l.from()));
		o.addProperty("toCn", name(l.to()));
		o.addProperty("fromStationType", l.i == 0 ? "始发" : "过路");
		o.addProperty("toStationType", l.j == l.stops.size() - 1 ? "终到" : "过路");
		o.addProperty("fromDateTime", date + " " + hhmm(departs(l.from())));
		o.addProperty("toDateTime", plusDays(date, arrives(l.to()) / 1440 - departs(l.from()) / 1440) + " "
				+ hhmm(arrives(l.to())));
		o.addProperty("seatType", seatType);
		o.addProperty("seatName", seatName(call, seatType));
		o.addProperty("unitPrice", money(price));
		o.addProperty("insuranceUnitPrice", insuranceUnit);
		o.addProperty("insurancePrice", money(insurance));
		o.addProperty("postFee", money(postFee));
		o.add("passengers", kept);
		o.addProperty("contactName", s(contact, "name"));
		o.addProperty("contactPhone", s(contact, "phone"));
		if (receipt != null) {
			JsonObject c = receipt.has("city") && receipt.get("city").isJsonObject() ? receipt.getAsJsonObject("city")
					: new JsonObject();
			o.addProperty("receiptName", s(receipt, "userName"));
			o.addProperty("receiptPhone", s(receipt, "mobile"));
			o.addProperty("receiptPostCode", s(receipt, "zip"));
			o.addProperty("receiptAddress", s(c, "province") + s(c, "city") + s(c, "district") + s(receipt, "address"));
		}
		now.add(Calendar.MINUTE, (int) real(s(data(call), "payMinutes")));
		o.addProperty("expireDateTime", fmt(MINUTE).format(now.getTime()));
		call.store().table("orders").add(o);
		call.log("train order " + orderId + ": " + s(o, "orderName") + " " + date + ", " + passengers.size()
				+ " × " + seatName(call, seatType) + ", " + money(total) + " yuan, unpaid");

		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("retCode", Reply.OK);
		body.put("retDesc", "订单提交成功");
		body.put("orderId", orderId);
		body.put("orderSerId", s(o, "orderSerialId"));
		return Reply.ok(body);
	}

	private static JsonObject memberOrder(Call call) {
		JsonObject o = call.store().row("orders", "orderId", call.str("orderId"));
		if (o == null || !"7".equals(s(o, "orderType")) || !s(o, "memberId").equals(call.str("memberId"))) {
			return null;
		}
		return o;
	}

	/** GetTrainOrderList: a member's orders, orderType 1 under way (unpaid, issued) or 2 over (travelled, cancelled), newest first. */
	private Reply orderList(Call call) {
		String memberId = call.str("memberId");
		if (call.store().member(memberId) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		boolean over = call.integer("orderType", 1) == 2;
		List<JsonObject> orders = new ArrayList<JsonObject>();
		for (JsonObject o : call.store().rows("orders", "memberId", memberId)) {
			if ("7".equals(s(o, "orderType"))) {
				String code = refresh(call, o);
				if (over == ("C".equals(code) || "E".equals(code))) {
					orders.add(o);
				}
			}
		}
		if (orders.isEmpty()) {
			return Reply.noResult(over ? "您暂时还没有已结束的订单" : "您暂时还没有进行中的订单");
		}
		Collections.sort(orders, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return s(b, "orderId").compareTo(s(a, "orderId"));
			}
		});
		int size = Math.max(1, call.integer("pageSize", 15));
		int page = Math.max(1, call.integer("pageNum", 1));
		List<Object> items = new ArrayList<Object>();
		for (JsonObject o : page(orders, page, size)) {
			String code = state(call, o);
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("orderId", s(o, "orderId"));
			item.put("orderSerId", s(o, "orderSerialId"));
			item.put("trainNo", s(o, "trainNo"));
			item.put("fromCn", s(o, "fromCn"));
			item.put("toCn", s(o, "toCn"));
			item.put("fromDateTime", s(o, "fromDateTime"));
			item.put("bookDateTime", s(o, "createTime"));
			item.put("expireDateTime", s(o, "expireDateTime"));
			item.put("price", s(o, "totalAmount"));
			item.put("orderState", stateName(code));
			item.put("orderStateCode", code);
			items.add(item);
		}
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		pageInfo(info, page, size, orders.size());
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("pageInfo", info);
		body.put("orders", items);
		return Reply.ok(body);
	}

	private Reply orderDetail(Call call) {
		JsonObject o = memberOrder(call);
		if (o == null) {
			return Reply.noResult("没有找到该订单");
		}
		return Reply.ok(detail(call, o));
	}

	/** GetTrainOrderDetailsResBody of an order. */
	private static Map<String, Object> detail(Call call, JsonObject o) {
		String code = refresh(call, o);
		boolean issued = "B".equals(code) || "E".equals(code);
		Map<String, Object> d = new LinkedHashMap<String, Object>();
		d.put("orderId", s(o, "orderId"));
		d.put("orderSerId", s(o, "orderSerialId"));
		d.put("orderStatus", stateName(code));
		d.put("orderStatusCode", code);
		d.put("orderRejectReason", s(o, "orderRejectReason"));
		d.put("canPay", "N".equals(code) ? "1" : "0");
		d.put("canCancel", "N".equals(code) ? "1" : "0");
		d.put("bookDateTime", s(o, "createTime"));
		d.put("expireDateTime", s(o, "expireDateTime"));
		d.put("payPrice", s(o, "totalAmount"));
		d.put("paymentType", issued ? "在线支付" : "");
		d.put("trainNo", s(o, "trainNo"));
		d.put("journeyType", "单程");
		d.put("fromCn", s(o, "fromCn"));
		d.put("toCn", s(o, "toCn"));
		d.put("fromStationType", s(o, "fromStationType"));
		d.put("toStationType", s(o, "toStationType"));
		d.put("fromDateTime", s(o, "fromDateTime"));
		d.put("toDateTime", s(o, "toDateTime"));
		d.put("contactName", s(o, "contactName"));
		d.put("contactPhone", s(o, "contactPhone"));
		d.put("insuranceUnitPrice", s(o, "insuranceUnitPrice"));
		d.put("insurancePrice", s(o, "insurancePrice"));
		d.put("receiptName", s(o, "receiptName"));
		d.put("receiptPhone", s(o, "receiptPhone"));
		d.put("receiptAddress", s(o, "receiptAddress"));
		d.put("receiptPostCode", s(o, "receiptPostCode"));
		d.put("receiptPostDate", "");
		d.put("ReceiptSendNo", "");
		int adults = 0;
		int children = 0;
		List<Object> passengers = new ArrayList<Object>();
		int seat = 0;
		for (JsonObject p : DataSet.objects(o.get("passengers"))) {
			boolean child = "1".equals(s(p, "passenType"));
			if (child) {
				children++;
			} else {
				adults++;
			}
			seat++;
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("passengerId", s(p, "passengerId"));
			m.put("name", s(p, "name"));
			m.put("passType", child ? "儿童" : "成人");
			m.put("papersType", credentialName(s(p, "idType")));
			m.put("papersId", s(p, "idCard"));
			m.put("seatType", s(o, "seatType"));
			m.put("seatName", s(o, "seatName"));
			m.put("carNo", issued ? String.format(Locale.ROOT, "%02d", 1 + Integer.parseInt(s(o, "orderId")) % 8) : "");
			m.put("seatNo", issued ? String.format(Locale.ROOT, "%02d%c", 1 + seat / 5, (char) ('A' + (seat - 1) % 5)) : "");
			m.put("pasStatus", stateName(code));
			m.put("insuranceStatus", s(p, "insurId").length() == 0 ? "未购买" : issued ? "已投保" : "C".equals(code) ? "未投保"
					: "待投保");
			m.put("insuranceBillNo", s(p, "insurId").length() > 0 && issued ? "BX" + s(o, "orderId") + seat : "");
			m.put("refundStatus", "0");
			m.put("refundStatusCn", "");
			passengers.add(m);
		}
		d.put("adultUnitPrice", s(o, "unitPrice"));
		d.put("adultTotalPrice", money(real(s(o, "unitPrice")) * adults));
		d.put("childrenUnitPrice", children > 0 ? s(o, "unitPrice") : "0");
		d.put("childrenTotalPrice", money(real(s(o, "unitPrice")) * children));
		d.put("lisPassengers", passengers);
		return d;
	}

	private static String credentialName(String idType) {
		if ("2".equals(idType)) {
			return "护照";
		}
		if ("6".equals(idType)) {
			return "港澳通行证";
		}
		if ("7".equals(idType)) {
			return "台湾通行证";
		}
		return "身份证";
	}

	/** TrainOrderCancel: an unpaid order of the member is cancelled, its seats freed. */
	private Reply cancelOrder(Call call) {
		JsonObject o = memberOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "没有找到该订单");
		}
		if (!"N".equals(refresh(call, o))) {
			return Reply.error(FAILED, "该订单当前状态不能取消");
		}
		o.addProperty("orderFlag", "已取消");
		call.log("train order " + s(o, "orderId") + " cancelled");
		return Reply.ok(detail(call, o));
	}

	// ---- payment

	/** The member's order waiting for payment, or null. */
	private static JsonObject unpaidOrder(Call call) {
		JsonObject o = memberOrder(call);
		return o != null && "N".equals(refresh(call, o)) ? o : null;
	}

	/** AlipayPayment: the address of the web cashier (or of a card's cashier, by cashierCode), a stand-in page that takes no payment. */
	private Reply alipayCashier(Call call) {
		JsonObject o = unpaidOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "该订单当前不可支付");
		}
		String cashier = call.str("cashierCode").length() > 0 ? "card/" + call.str("cashierCode") : "alipay";
		call.log("train order " + s(o, "orderId") + ": " + cashier + " cashier page handed out");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		// The address points at this stub's own base URL rather than at Alipay's cashier, and the
		// page it names takes no payment, so the order stays unpaid ("N") until a test marks it
		// paid.
		body.put("payUrl", call.base() + "/pay/" + cashier + "/" + s(o, "orderSerialId") + ".html");
		return Reply.ok(body);
	}

	/** AliSecurepayPayment: the order text and its signature for the plug-in; priceCheck "0" when the price sent is the order's. */
	private Reply aliSecurePay(Call call) {
		JsonObject o = unpaidOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "该订单当前不可支付");
		}
		boolean samePrice = real(call.str("payPrice")) == real(s(o, "totalAmount"));
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("priceCheck", samePrice ? "0" : "1");
		PaymentServices.putAliSecurePayOrder(body, s(o, "orderSerialId"), s(o, "orderName"), s(o, "totalAmount"));
		return samePrice ? Reply.ok(body) : Reply.ok("订单金额已变化，应付" + s(o, "totalAmount") + "元，是否继续支付？", body);
	}

	// ---- ticket agents

	private Reply agents(Call call) {
		List<Object> found = new ArrayList<Object>();
		for (JsonObject a : list(call, "agents")) {
			if (s(a, "districtId").equals(call.str("districtId"))) {
				found.add(pick(a, "trainWicketId", "trainWicketName", "trainWicketAddress", "businessHours", "contact",
						"cityName"));
			}
		}
		if (found.isEmpty()) {
			return Reply.noResult("该区县暂无火车票代售点");
		}
		Map<String, Object> list = new LinkedHashMap<String, Object>();
		list.put("trainWicketInfo", found);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("trainWicketList", list);
		return Reply.ok(body);
	}

	// ---- coaches

	private static JsonObject coachStation(Call call, String stnId) {
		JsonObject st = DataSet.first(list(call, "coachStations"), "stnId", stnId);
		return st == null ? new JsonObject() : st;
	}

	private static Map<String, Object> coachLine(Call call, JsonObject l) {
		JsonObject st = coachStation(call, s(l, "srcStnId"));
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("lineId", s(l, "lineId"));
		o.put("srcCity", s(st, "city"));
		o.put("destCity", s(l, "destCity"));
		o.put("srcStnId", s(st, "stnId"));
		o.put("srcStnName", s(st, "stnName"));
		o.put("srcTime", s(l, "srcTime"));
		o.put("vehicleType", s(l, "vehicleType"));
		o.put("mileage", s(l, "mileage"));
		return o;
	}

	/** getlines: the lines from a city's stations to another city, by departure time. */
	private Reply coachLines(Call call) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject l : list(call, "coachLines")) {
			if (s(coachStation(call, s(l, "srcStnId")), "city").equals(call.str("srcCity"))
					&& s(l, "destCity").equals(call.str("destCity"))) {
				found.add(l);
			}
		}
		if (found.isEmpty()) {
			return Reply.noResult("抱歉，暂无" + call.str("srcCity") + "至" + call.str("destCity") + "的车票信息");
		}
		Collections.sort(found, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return s(a, "srcTime").compareTo(s(b, "srcTime"));
			}
		});
		List<Object> lines = new ArrayList<Object>();
		for (JsonObject l : found) {
			lines.add(coachLine(call, l));
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("linesList", lines);
		return Reply.ok(body);
	}

	private Reply coachLineDetail(Call call) {
		for (JsonObject l : list(call, "coachLines")) {
			if (s(l, "lineId").equals(call.str("lineId"))) {
				JsonObject st = coachStation(call, s(l, "srcStnId"));
				Map<String, Object> body = coachLine(call, l);
				body.put("Price", s(l, "price"));
				body.put("srcStnAddress", s(st, "stnAddress"));
				body.put("srcStnContact", s(st, "contact"));
				return Reply.ok(body);
			}
		}
		return Reply.noResult("没有找到该线路");
	}

	/** Rows of a list-file in a city whose name field holds the keyword (all of the city without one). */
	private static List<Object> inCity(Call call, String file, String nameField, String keyword, String... fields) {
		List<Object> out = new ArrayList<Object>();
		for (JsonObject o : list(call, file)) {
			if (s(o, "city").equals(call.str("city")) && s(o, nameField).contains(keyword)) {
				out.add(pick(o, fields));
			}
		}
		return out;
	}

	private Reply coachStations(Call call) {
		List<Object> found = inCity(call, "coachStations", "stnName", call.str("stnName"), "stnId", "stnName",
				"stnAddress", "contact", "city", "intro");
		if (found.isEmpty()) {
			return Reply.noResult("没有找到符合条件的汽车站");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("stationsList", found);
		return Reply.ok(body);
	}

	private Reply ticketOffices(Call call) {
		List<Object> found = inCity(call, "ticketOffices", "tioName", call.str("tioName"), "tioId", "tioName",
				"tioAddress", "contact", "ticketTime", "city");
		if (found.isEmpty()) {
			return Reply.noResult("没有找到符合条件的售票点");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("ticketOfficeList", found);
		return Reply.ok(body);
	}

	/** The coach cities that have a line (from or to), by pinyin. */
	private static List<JsonObject> lineCities(Call call) {
		List<String> names = new ArrayList<String>();
		for (JsonObject l : list(call, "coachLines")) {
			names.add(s(coachStation(call, s(l, "srcStnId")), "city"));
			names.add(s(l, "destCity"));
		}
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject c : list(call, "coachCities")) {
			if (names.contains(s(c, "cName"))) {
				out.add(c);
			}
		}
		Collections.sort(out, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return s(a, "pinyin").compareTo(s(b, "pinyin"));
			}
		});
		return out;
	}

	/** GetLineCityList: the line cities grouped by the initial of their pinyin. */
	private Reply coachCities(Call call) {
		TreeMap<String, List<Object>> groups = new TreeMap<String, List<Object>>();
		for (JsonObject c : lineCities(call)) {
			String title = s(c, "pinyin").substring(0, 1).toUpperCase(Locale.ROOT);
			if (!groups.containsKey(title)) {
				groups.put(title, new ArrayList<Object>());
			}
			groups.get(title).add(pick(c, "cName"));
		}
		List<Object> tags = new ArrayList<Object>();
		for (Map.Entry<String, List<Object>> g : groups.entrySet()) {
			Map<String, Object> tag = new LinkedHashMap<String, Object>();
			tag.put("title", g.getKey());
			tag.put("lineCityList", g.getValue());
			tags.add(tag);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("busTicketList", tags);
		return Reply.ok(body);
	}

	/** GetLineCityByKeyword: line cities whose name holds the keyword or whose pinyin starts with it. */
	private Reply coachCitiesByKeyword(Call call) {
		String key = call.str("keyworks");
		List<Object> found = new ArrayList<Object>();
		for (JsonObject c : lineCities(call)) {
			if (key.length() > 0 && (s(c, "cName").contains(key)
					|| s(c, "pinyin").startsWith(key.toLowerCase(Locale.ROOT)))) {
				found.add(pick(c, "cName"));
			}
		}
		if (found.isEmpty()) {
			return Reply.noResult("没有找到“" + key + "”");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("cnList", found);
		return Reply.ok(body);
	}
}
