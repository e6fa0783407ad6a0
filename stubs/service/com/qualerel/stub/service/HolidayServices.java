package com.qualerel.stub.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the travel service (test scope): the holiday and cruise services of
 * AppConfig.holidayApiTable (recommended lines and hot destinations, departure cities and cruise
 * routes, destination tags and suggestions, the line list with its sort, paging and filters, line
 * detail with prices by date, reviews with their summary, orders and cruise reservation
 * requests with their list and detail, reviews of finished orders, and the pay
 * services), computed from the request, the store and data/holiday.json. Body field names are
 * those of the app's resbodyvacation, vacation, cruiseship and ResBodyCruiseShip classes.
 *
 * Departure dates are the line's "departDays" counted from today. Orders go in the store's
 * "orders" table (orderType "5" holiday, "6" cruise); reviews in "holidayComments". An order is
 * "待付款" until a test marks it paid (store().setPaid with its orderId); a paid order whose
 * departure has passed is "已结束" and may be reviewed once. A pay request must name the order's own
 * id, serial id, pay order id and amount (the total or one instalment's); the card payment answers
 * "not paid" unless a test marked the order paid, the other pay services hand out what the Alipay
 * app, the web cashier, WeChat and the UnionPay plug-in start with, and those stand-ins take no
 * payment.
 */
final class HolidayServices implements ServiceModule {
	static final String FAILED = "1001";
	/** The order form reads it as "already booked" and shows the order of the reply's body. */
	static final String REPEATED = "1100";
	/** The order form reads it as a refused mobile number. */
	static final String MOBILE_REFUSED = "1101";

	private static final String DAY = "yyyy-MM-dd";

	@Override
	public void register(TravelServiceStub stub) {
		for (String name : new String[] { "GetRecommendLineInfo", "GetRecommendCruiseLine" }) {
			stub.register(name, this::recommendations);
		}
		stub.register("cruiseleavecity", this::departures);
		stub.register("cruisearrivecity", this::cruiseRoutes);
		stub.register("GetHolidayCityTag", this::cityTags);
		stub.register("GetTravelNameAutoComplete", this::suggestions);
		stub.register("GetHolidayLineList", this::lineList);
		stub.register("GetLineDetail", "travel/holiday/queryhandler.ashx", this::lineDetail);
		stub.register("GetCommentSummary", this::commentSummary);
		stub.register("GetCommentByLineId", this::comments);
		stub.register("HolidaySubmitOrder", this::submitOrder);
		stub.register("AddOrderRequire", this::addRequire);
		stub.register("GetHolidayOrderList", this::orderList);
		stub.register("GetHolidayOrderDetail", this::orderDetail);
		stub.register("HolidayOrderComment", this::commentOrder);
		stub.register("holidaycreditcardpay", this::cardPay);
		stub.register("holidayalisecurepay", this::aliSecurePay);
		stub.register("HolidayAlipayPayment", this::alipayWap);
		stub.register("HolidayWeixinPayment", this::weixinPay);
		stub.register("holidayunionpaypayment", this::unionPay);
		seedOrders(stub);
	}

	// ---- data

	private static JsonObject data(Call call) {
		return call.data().object("holiday");
	}

	private static List<JsonObject> lines(Call call) {
		return DataSet.objects(data(call).get("lines"));
	}

	private static JsonObject line(Call call, String lineId) {
		return DataSet.first(lines(call), "lId", lineId);
	}

	private static String s(JsonObject o, String field) {
		return DataSet.text(o, field);
	}

	private static int num(String text, int def) {
		try {
			return (int) Double.parseDouble(text.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	private static String day(Calendar c) {
		return new SimpleDateFormat(DAY, Locale.CHINA).format(c.getTime());
	}

	private static String daysFromToday(int days) {
		Calendar c = DataSet.today();
		c.add(Calendar.DAY_OF_MONTH, days);
		return day(c);
	}

	/** The line's departure dates, yyyy-MM-dd, earliest first. */
	private static List<String> dates(JsonObject line) {
		List<String> out = new ArrayList<String>();
		JsonElement days = line.get("departDays");
		if (days != null && days.isJsonArray()) {
			for (JsonElement d : days.getAsJsonArray()) {
				out.add(daysFromToday(d.getAsInt()));
			}
		}
		Collections.sort(out);
		return out;
	}

	/** Every price of every departure date, as CruiseshipObject rows. */
	private static List<Map<String, Object>> allPrices(JsonObject line) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (String date : dates(line)) {
			for (JsonObject p : DataSet.objects(line.get("prices"))) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("priceId", s(p, "priceId") + "_" + date);
				o.put("priceName", s(p, "priceName"));
				o.put("directPrice", s(p, "directPrice"));
				o.put("admountAdvice", "");
				o.put("couponAmount", s(p, "couponAmount"));
				o.put("isRP", s(p, "isRP"));
				o.put("personCount", s(p, "personCount"));
				o.put("lineDate", date);
				out.add(o);
			}
		}
		return out;
	}

	private static String cityName(Call call, String cityId) {
		for (JsonObject c : DataSet.objects(data(call).get("departures"))) {
			if (s(c, "value").equals(cityId)) {
				return s(c, "display");
			}
		}
		return "";
	}

	/** One row of the line list (VacationLineObject). */
	private static Map<String, Object> brief(Call call, JsonObject l) {
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("lId", s(l, "lId"));
		o.put("title", s(l, "title"));
		o.put("sTitle", s(l, "sTitle"));
		o.put("imgUrl", s(l, "imgUrl"));
		o.put("tcPrice", s(l, "tcPrice"));
		o.put("days", s(l, "days"));
		o.put("ordCount", String.valueOf(num(s(l, "ordCount"), 0) + call.store().rows("orders", "lineId", s(l, "lId")).size()));
		o.put("score", s(l, "score"));
		o.put("cmtCount", String.valueOf(lineComments(call, s(l, "lId")).size()));
		return o;
	}

	// ---- home, cities, tags, suggestions

	/**
	 * Recommended lines of the kind asked for (the cruise home asks "GetRecommendCruiseLine"), the
	 * hot destinations and one ad per recommended line.
	 */
	private Reply recommendations(Call call) {
		String type = call.service.equalsIgnoreCase("GetRecommendCruiseLine") ? "1" : "0";
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject l : lines(call)) {
			if (type.equals(s(l, "type"))) {
				found.add(l);
			}
		}
		Collections.sort(found, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return num(s(a, "recommend"), 99) - num(s(b, "recommend"), 99);
			}
		});
		List<Object> recLines = new ArrayList<Object>();
		List<Object> ads = new ArrayList<Object>();
		for (JsonObject l : found) {
			Map<String, Object> r = new LinkedHashMap<String, Object>();
			r.put("lId", s(l, "lId"));
			r.put("imgUrl", s(l, "imgUrl"));
			r.put("mTitle", s(l, "title"));
			r.put("sTitle", s(l, "sTitle"));
			r.put("tcPrice", s(l, "tcPrice"));
			r.put("marketPrice", s(l, "marketPrice"));
			r.put("destCity", s(l, "destinationCity"));
			recLines.add(r);
			Map<String, Object> ad = new LinkedHashMap<String, Object>();
			ad.put("imageUrl", s(l, "imgUrl"));
			ad.put("redirectUrl", "http://mobile.travel.example/internal/" + ("1".equals(type) ? "cruise" : "holiday")
					+ "/details/" + s(l, "lId"));
			ad.put("tag", s(l, "destinationCity"));
			ads.add(ad);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("recLineList", recLines);
		body.put("cityInfoList", "1".equals(type) ? new JsonArray() : data(call).get("hotLabels"));
		body.put("advertismentList", ads);
		return Reply.ok(body);
	}

	private Reply departures(Call call) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("crsPtList", data(call).get("departures"));
		return Reply.ok(body);
	}

	/** The cruise routes sailing from srcCityId (all routes when none is named). */
	private Reply cruiseRoutes(Call call) {
		List<Object> routes = new ArrayList<Object>();
		for (JsonObject r : DataSet.objects(data(call).get("cruiseRoutes"))) {
			if (!call.has("srcCityId") || r.get("srcCityIds").toString().contains("\"" + call.str("srcCityId") + "\"")) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("display", s(r, "display"));
				o.put("value", s(r, "value"));
				routes.add(o);
			}
		}
		if (routes.isEmpty()) {
			return Reply.noResult("该出发城市暂无邮轮线路");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("crsPtList", routes);
		return Reply.ok(body);
	}

	/** Destination tags: only the destinations that some holiday line from cityId reaches. */
	private Reply cityTags(Call call) {
		List<JsonObject> reachable = new ArrayList<JsonObject>();
		for (JsonObject l : lines(call)) {
			if ("0".equals(s(l, "type")) && (!call.has("cityId") || call.str("cityId").equals(s(l, "srcCityId")))) {
				reachable.add(l);
			}
		}
		List<Object> groups = new ArrayList<Object>();
		for (JsonObject g : DataSet.objects(data(call).get("cityTags"))) {
			JsonArray cities = new JsonArray();
			for (JsonObject c : DataSet.objects(g.get("cil"))) {
				for (JsonObject l : reachable) {
					if (l.get("dests").toString().contains("\"" + s(c, "dest") + "\"")) {
						cities.add(c);
						break;
					}
				}
			}
			if (cities.size() > 0) {
				JsonObject group = new JsonObject();
				group.addProperty("ctName", s(g, "ctName"));
				group.add("cil", cities);
				groups.add(group);
			}
		}
		if (groups.isEmpty()) {
			return Reply.noResult("该出发城市暂无出境游目的地");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("ctl", groups);
		return Reply.ok(body);
	}

	/** Destinations and line titles containing the typed text, from the departure city. */
	private Reply suggestions(Call call) {
		String word = call.str("dest");
		Set<String> names = new LinkedHashSet<String>();
		for (JsonObject l : lines(call)) {
			if (!"0".equals(s(l, "type"))
					|| (call.has("srcCityId") && !call.str("srcCityId").equals(s(l, "srcCityId")))) {
				continue;
			}
			for (JsonElement d : l.getAsJsonArray("dests")) {
				if (word.length() > 0 && d.getAsString().contains(word)) {
					names.add(d.getAsString());
				}
			}
		}
		List<Object> list = new ArrayList<Object>();
		for (String name : names) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("showName", name);
			o.put("dest", name);
			list.add(o);
		}
		if (list.isEmpty()) {
			return Reply.noResult();
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("holidayKeywordList", list);
		body.put("selfTripKeywordList", new JsonArray());
		return Reply.ok(body);
	}

	// ---- line list

	private static boolean inRanges(int value, String ranges) {
		for (String range : ranges.split(",")) {
			String[] ends = range.trim().split("-");
			if (ends.length == 2 && value >= num(ends[0], 0) && value <= num(ends[1], Integer.MAX_VALUE)) {
				return true;
			}
		}
		return false;
	}

	private static boolean matches(JsonObject l, String dest, boolean cruise) {
		if (dest.length() == 0) {
			return true;
		}
		if (cruise && dest.equals(s(l, "route"))) {
			return true;
		}
		if (s(l, "title").contains(dest)) {
			return true;
		}
		for (JsonElement d : l.getAsJsonArray("dests")) {
			if (d.getAsString().equals(dest)) {
				return true;
			}
		}
		return false;
	}

	/** The months (yyyy-MM) in which lines of the kind depart, as filter options. */
	private static List<Object> months(List<JsonObject> lines) {
		Set<String> months = new java.util.TreeSet<String>();
		for (JsonObject l : lines) {
			for (String d : dates(l)) {
				months.add(d.substring(0, 7));
			}
		}
		List<Object> out = new ArrayList<Object>();
		for (String m : months) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("display", Integer.parseInt(m.substring(5)) + "月");
			o.put("value", m);
			out.add(o);
		}
		return out;
	}

	/**
	 * Lines of queryType (0 holiday, 1 cruise) from srcCityId to dest (a destination, a word of
	 * the title or, for cruises, a route id), within the chosen days, price and month ranges, in
	 * the chosen order (3 recommended, 1 price up, 2 price down, 5 most booked), one page at a time
	 * with the filter options.
	 */
	private Reply lineList(Call call) {
		boolean cruise = "1".equals(call.str("queryType"));
		String kind = cruise ? "1" : "0";
		List<JsonObject> ofKind = new ArrayList<JsonObject>();
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject l : lines(call)) {
			if (!kind.equals(s(l, "type"))) {
				continue;
			}
			ofKind.add(l);
			if (call.has("srcCityId") && !call.str("srcCityId").equals(s(l, "srcCityId"))) {
				continue;
			}
			if (!matches(l, call.str("dest"), cruise)) {
				continue;
			}
			if (call.has("days") && !inRanges(num(s(l, "days"), 0), call.str("days"))) {
				continue;
			}
			if (call.has("priceRegion") && !inRanges(num(s(l, "tcPrice"), 0), call.str("priceRegion"))) {
				continue;
			}
			if (call.has("priceMonth")) {
				boolean inMonth = false;
				for (String d : dates(l)) {
					if (("," + call.str("priceMonth") + ",").contains("," + d.substring(0, 7) + ",")) {
						inMonth = true;
					}
				}
				if (!inMonth) {
					continue;
				}
			}
			found.add(l);
		}
		final String sort = call.str("sortType");
		Collections.sort(found, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				if ("1".equals(sort)) {
					return num(s(a, "tcPrice"), 0) - num(s(b, "tcPrice"), 0);
				} else if ("2".equals(sort)) {
					return num(s(b, "tcPrice"), 0) - num(s(a, "tcPrice"), 0);
				} else if ("5".equals(sort)) {
					return num(s(b, "ordCount"), 0) - num(s(a, "ordCount"), 0);
				}
				return num(s(a, "recommend"), 99) - num(s(b, "recommend"), 99);
			}
		});
		List<Object> rows = new ArrayList<Object>();
		for (JsonObject l : found) {
			rows.add(brief(call, l));
		}
		Reply page = Reply.page(call, "holidayLineList", rows);
		if (!Reply.OK.equals(page.getRspCode())) {
			return page;
		}
		@SuppressWarnings("unchecked")
		Map<String, Object> body = (Map<String, Object>) page.body;
		body.put("srcCity", cityName(call, call.str("srcCityId")));
		body.put("srcCityList", data(call).get("departures"));
		body.put("daysList", data(call).get("daysList"));
		body.put("priceList", data(call).get("priceList"));
		body.put("priceMonthList", months(ofKind));
		body.put("crsARList", new JsonArray());
		body.put("crsCpList", new JsonArray());
		body.put("crsPtList", data(call).get("cruiseRoutes"));
		return page;
	}

	// ---- line detail

	private Reply lineDetail(Call call) {
		JsonObject l = line(call, call.str("lineId"));
		if (l == null) {
			return Reply.error(FAILED, "该线路已下线");
		}
		Map<String, Object> b = new LinkedHashMap<String, Object>();
		b.put("lineId", s(l, "lId"));
		b.put("lineMainTitle", s(l, "title"));
		b.put("lineSubTitle", s(l, "sTitle"));
		b.put("lineTitle", s(l, "title"));
		b.put("lineCategory", s(l, "type"));
		b.put("imgUrl", s(l, "imgUrl"));
		b.put("ShareId", s(l, "lId"));
		b.put("tcPrice", s(l, "tcPrice"));
		b.put("price", s(l, "marketPrice"));
		b.put("playDays", s(l, "days"));
		b.put("orderCount", brief(call, l).get("ordCount"));
		List<JsonObject> comments = lineComments(call, s(l, "lId"));
		b.put("commentCount", String.valueOf(comments.size()));
		b.put("customerAppraise", goodRate(comments) + "%");
		b.put("supplierName", s(l, "supplierName"));
		b.put("destinationCity", s(l, "destinationCity"));
		b.put("departureCity", s(l, "srcCity"));
		b.put("feeDes", s(l, "feeDes"));
		b.put("notice", s(l, "notice"));
		b.put("visaInfo", s(l, "visaInfo"));
		b.put("cancelRule", s(l, "cancelRule"));
		b.put("warmTip", s(l, "warmTip"));
		b.put("tipsUrl", s(l, "tipsUrl"));
		if (l.has("mobileActivity")) {
			b.put("mobileActivity", l.get("mobileActivity"));
		}
		b.put("bankActivityList", l.has("bankActivityList") ? l.get("bankActivityList") : new JsonArray());
		Map<String, Object> travel = new LinkedHashMap<String, Object>();
		travel.put("travel", l.has("travel") ? l.get("travel") : new JsonArray());
		b.put("travelLists", travel);
		b.put("allPrice", allPrices(l));
		return Reply.ok(b);
	}

	// ---- reviews (data comments of the line plus those of finished orders)

	private static List<JsonObject> lineComments(Call call, String lineId) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		out.addAll(call.store().rows("holidayComments", "lineId", lineId));
		JsonObject l = line(call, lineId);
		if (l != null) {
			out.addAll(DataSet.objects(l.get("comments")));
		}
		return out;
	}

	private static int count(List<JsonObject> comments, String assess) {
		int n = 0;
		for (JsonObject c : comments) {
			if (assess.equals(s(c, "assess"))) {
				n++;
			}
		}
		return n;
	}

	private static int goodRate(List<JsonObject> comments) {
		return comments.isEmpty() ? 100 : count(comments, "3") * 100 / comments.size();
	}

	/** Counts by rating (3 good, 2 middle, 1 bad) and a score out of 5. */
	private Reply commentSummary(Call call) {
		List<JsonObject> comments = lineComments(call, call.str("lineId"));
		int good = count(comments, "3");
		int mid = count(comments, "2");
		int bad = count(comments, "1");
		double score = comments.isEmpty() ? 5.0 : (good * 5.0 + mid * 3.0 + bad * 1.0) / comments.size();
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("commentCount", String.valueOf(comments.size()));
		body.put("goodComment", String.valueOf(good));
		body.put("midCount", String.valueOf(mid));
		body.put("badCount", String.valueOf(bad));
		body.put("score", String.format(Locale.ROOT, "%.1f", score));
		return Reply.ok(body);
	}

	/** One page of a line's reviews of one rating (dPlineAssess 0 all, 1 bad, 2 middle, 3 good). */
	private Reply comments(Call call) {
		String lineId = call.str("lineId");
		JsonObject l = line(call, lineId);
		String assess = call.str("dPlineAssess");
		List<Object> rows = new ArrayList<Object>();
		for (JsonObject c : lineComments(call, lineId)) {
			if (assess.length() == 0 || "0".equals(assess) || assess.equals(s(c, "assess"))) {
				JsonObject row = c.deepCopy();
				row.addProperty("mainTitle", s(l, "title"));
				row.addProperty("subTitle", s(l, "sTitle"));
				rows.add(row);
			}
		}
		Reply page = Reply.page(call, "commentList", rows);
		if (Reply.OK.equals(page.getRspCode())) {
			@SuppressWarnings("unchecked")
			Map<String, Object> body = (Map<String, Object>) page.body;
			body.put("totalCount", String.valueOf(rows.size()));
		}
		return page;
	}

	// ---- orders

	private static boolean isMobile(String mobile) {
		return mobile != null && mobile.matches("1\\d{10}");
	}

	/**
	 * A holiday order: the line, a departure date of it and at least one ticket of that date. The
	 * same line, date and mobile while the first order is unpaid is refused as a repeat, with that
	 * order in the body.
	 */
	private Reply submitOrder(Call call) {
		JsonObject l = line(call, call.str("lineId"));
		if (l == null || !"0".equals(s(l, "type"))) {
			return Reply.error(FAILED, "该线路已下线");
		}
		String date = call.str("startDate");
		if (!dates(l).contains(date)) {
			return Reply.error(FAILED, "所选出发日期不可预订");
		}
		String mobile = call.str("customerMobile");
		if (!isMobile(mobile)) {
			return Reply.error(MOBILE_REFUSED, "手机号码有误");
		}
		if (!call.has("customerName")) {
			return Reply.error(FAILED, "请填写联系人姓名");
		}
		int total = 0;
		int persons = 0;
		int tickets = 0;
		for (JsonObject chosen : DataSet.objects(call.body.get("prices"))) {
			int count = num(s(chosen, "personCount"), 0);
			if (count <= 0) {
				continue;
			}
			JsonObject price = null;
			for (Map<String, Object> p : allPrices(l)) {
				if (p.get("priceId").equals(s(chosen, "priceId"))) {
					price = toJson(p);
				}
			}
			if (price == null || !date.equals(s(price, "lineDate"))) {
				return Reply.error(FAILED, "价格已变动，请重新选择");
			}
			total += num(s(price, "directPrice"), 0) * count;
			if ("1".equals(s(price, "isRP"))) {
				tickets += count;
				persons += num(s(price, "personCount"), 1) * count;
			}
		}
		if (tickets == 0) {
			return Reply.error(FAILED, "请至少选择一位出游人");
		}
		total -= num(call.str("couponAmount"), 0);
		// The phone-only offer of the line takes its amount off each ticket.
		JsonObject offer = l.has("mobileActivity") ? l.getAsJsonObject("mobileActivity") : null;
		if (offer != null && call.has("activityId") && call.str("activityId").equals(s(offer, "activityId"))) {
			total -= num(s(offer, "madeMinusAmount"), 0) * tickets;
		}
		for (JsonObject o : call.store().rows("orders", "lineId", s(l, "lId"))) {
			if (date.equals(s(o, "travelTime")) && mobile.equals(s(o, "contactMobile")) && "待付款".equals(state(call, o))) {
				return Reply.error(REPEATED, "您已预订过该线路，请勿重复下单", submitReply(o));
			}
		}
		JsonObject o = newOrder(call, l, "5", date, String.valueOf(persons), total);
		o.addProperty("contactName", call.str("customerName"));
		o.addProperty("contactMobile", mobile);
		o.add("prices", call.body.get("prices"));
		call.log("holiday order " + s(o, "orderId") + " placed for " + s(l, "title") + " on " + date);
		return Reply.ok(submitReply(o));
	}

	private static JsonObject toJson(Map<String, Object> map) {
		JsonObject o = new JsonObject();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			o.addProperty(e.getKey(), String.valueOf(e.getValue()));
		}
		return o;
	}

	/** HolidaySubmitOrderResBody of an order (a repeat reply carries the order booked before). */
	private static Map<String, Object> submitReply(JsonObject o) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("orderId", s(o, "orderId"));
		body.put("customerSerialid", s(o, "orderId"));
		body.put("lineName", s(o, "orderName"));
		body.put("num", s(o, "persons"));
		body.put("startCity", s(o, "startCity"));
		body.put("startTime", s(o, "travelTime"));
		body.put("account", s(o, "totalAmount"));
		return body;
	}

	private static JsonObject newOrder(Call call, JsonObject l, String orderType, String date, String persons, int total) {
		String orderId = call.store().nextId("");
		JsonObject o = new JsonObject();
		o.addProperty("orderType", orderType);
		o.addProperty("orderId", orderId);
		o.addProperty("orderSerialId", ("6".equals(orderType) ? "CR" : "HD") + orderId);
		o.addProperty("payOrderId", "P" + orderId);
		o.addProperty("memberId", call.str("memberId"));
		o.addProperty("orderName", s(l, "title"));
		o.addProperty("subTitle", s(l, "sTitle"));
		o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
		o.addProperty("travelTime", date);
		o.addProperty("totalAmount", String.valueOf(total));
		o.addProperty("orderFlag", "待付款");
		o.addProperty("canComment", "0");
		o.addProperty("lineId", s(l, "lId"));
		o.addProperty("startCity", s(l, "srcCity"));
		o.addProperty("days", s(l, "days"));
		o.addProperty("persons", persons);
		call.store().table("orders").add(o);
		return o;
	}

	/**
	 * A cruise reservation request: it becomes a cruise order of two (one cabin at the line's
	 * price) on the first departure date, to be paid in two instalments.
	 */
	private Reply addRequire(Call call) {
		JsonObject l = line(call, call.str("lineId"));
		if (l == null) {
			return Reply.error(FAILED, "该线路已下线");
		}
		if (!isMobile(call.str("customerMobile")) || !call.has("customerName")) {
			return Reply.error(FAILED, "请填写正确的联系人姓名和手机号码");
		}
		List<String> dates = dates(l);
		if (dates.isEmpty()) {
			return Reply.error(FAILED, "该线路暂无可预约的航次");
		}
		JsonObject o = newOrder(call, l, "6", dates.get(0), "2", num(s(l, "tcPrice"), 0) * 2);
		o.addProperty("contactName", call.str("customerName"));
		o.addProperty("contactMobile", call.str("customerMobile"));
		call.log("cruise request " + s(o, "orderId") + " for " + s(l, "title"));
		return Reply.ok(new LinkedHashMap<String, Object>());
	}

	/** 待付款, 已付款 (paid, departure ahead) or 已结束 (paid, departure passed). */
	private static String state(Call call, JsonObject o) {
		if (!call.store().isPaid(s(o, "orderId"))) {
			return "待付款";
		}
		return s(o, "travelTime").compareTo(day(DataSet.today())) < 0 ? "已结束" : "已付款";
	}

	private static boolean canComment(Call call, JsonObject o) {
		return "已结束".equals(state(call, o)) && !"1".equals(s(o, "commented"));
	}

	private static List<JsonObject> memberOrders(Call call, String orderType) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject o : call.store().rows("orders", "memberId", call.str("memberId"))) {
			if (orderType.equals(s(o, "orderType"))) {
				o.addProperty("orderFlag", state(call, o));
				o.addProperty("canComment", canComment(call, o) ? "1" : "0");
				out.add(0, o);
			}
		}
		return out;
	}

	/**
	 * A member's holiday (categoryType 0) or cruise (1) orders, in progress (orderType 1) or
	 * finished (2), or only those awaiting a review (canComment 1).
	 */
	private Reply orderList(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		String type = "1".equals(call.str("categoryType")) ? "6" : "5";
		List<Object> rows = new ArrayList<Object>();
		for (JsonObject o : memberOrders(call, type)) {
			boolean finished = "已结束".equals(state(call, o));
			if ("1".equals(call.str("canComment")) ? !canComment(call, o)
					: ("2".equals(call.str("orderType")) != finished)) {
				continue;
			}
			Map<String, Object> r = new LinkedHashMap<String, Object>();
			r.put("orderId", s(o, "orderId"));
			r.put("orderSerialId", s(o, "orderSerialId"));
			r.put("memberId", s(o, "memberId"));
			r.put("mainTitle", s(o, "orderName"));
			r.put("subTitle", s(o, "subTitle"));
			r.put("creatDate", s(o, "createTime"));
			r.put("startDate", s(o, "travelTime"));
			r.put("totalAmountContract", s(o, "totalAmount"));
			r.put("orderFlagDesc", state(call, o));
			r.put("orderTag", "待付款".equals(state(call, o)) ? "2" : "0");
			r.put("orderStatus", finished ? "3" : "2");
			r.put("contactPerson", s(o, "contactName"));
			r.put("companyName", "远帆旅游");
			rows.add(r);
		}
		return Reply.page(call, "orderList", rows);
	}

	/** The instalments of an order: a deposit and the rest for cruises and orders from 10000. */
	private static List<Map<String, Object>> instalments(Call call, JsonObject o) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		int total = num(s(o, "totalAmount"), 0);
		if (!"6".equals(s(o, "orderType")) && total < 10000) {
			return out;
		}
		int deposit = total * 3 / 10;
		String paid = call.store().isPaid(s(o, "orderId")) ? "1" : "0";
		out.add(instalment("B" + s(o, "orderId") + "1", deposit, "1", "支付宝", paid, "请于下单后3日内支付定金"));
		out.add(instalment("B" + s(o, "orderId") + "2", total - deposit, "2", "信用卡", paid, "请于出发前15日支付尾款"));
		return out;
	}

	private static Map<String, Object> instalment(String batchId, int amount, String payType, String payTypeDes,
			String isPay, String isPayDes) {
		Map<String, Object> t = new LinkedHashMap<String, Object>();
		t.put("batchId", batchId);
		t.put("payAmount", String.valueOf(amount));
		t.put("payType", payType);
		t.put("payTypeDes", payTypeDes);
		t.put("isPay", isPay);
		t.put("isPayDes", isPayDes);
		return t;
	}

	private static JsonObject order(Call call, String orderId) {
		JsonObject o = call.store().row("orders", "orderId", orderId);
		if (o == null || !("5".equals(s(o, "orderType")) || "6".equals(s(o, "orderType")))) {
			return null;
		}
		return o;
	}

	/** GetHolidayOrderDetailResBody (holiday) or GetCruiseShipOrderDetailResBody (cruise). */
	private Reply orderDetail(Call call) {
		JsonObject o = order(call, call.str("orderId"));
		if (o == null || (call.has("orderSerialId") && !call.str("orderSerialId").equals(s(o, "orderSerialId")))) {
			return Reply.error(FAILED, "未找到该订单");
		}
		JsonObject l = line(call, s(o, "lineId"));
		boolean paid = call.store().isPaid(s(o, "orderId"));
		Map<String, Object> b = new LinkedHashMap<String, Object>();
		b.put("orderId", s(o, "orderId"));
		b.put("orderSerialId", s(o, "orderSerialId"));
		b.put("payOrderId", s(o, "payOrderId"));
		b.put("lineId", s(o, "lineId"));
		b.put("mainTitle", s(o, "orderName"));
		b.put("startCity", s(o, "startCity"));
		b.put("carStation", s(o, "startCity"));
		b.put("goDate", s(o, "travelTime"));
		Calendar back = Calendar.getInstance();
		try {
			back.setTime(new SimpleDateFormat(DAY, Locale.CHINA).parse(s(o, "travelTime")));
		} catch (java.text.ParseException e) {
		}
		back.add(Calendar.DAY_OF_MONTH, Math.max(0, num(s(o, "days"), 1) - 1));
		b.put("backDate", day(back));
		b.put("createDate", s(o, "createTime"));
		b.put("totalAmount", s(o, "totalAmount"));
		b.put("lineAmount", s(o, "totalAmount"));
		b.put("payAmount", paid ? s(o, "totalAmount") : "0");
		b.put("personsCount", s(o, "persons"));
		b.put("contactName", s(o, "contactName"));
		b.put("contactMobile", s(o, "contactMobile"));
		b.put("contactMail", "");
		b.put("orderFlag", state(call, o));
		b.put("categoryPPId", "");
		b.put("coupon", "0");
		b.put("insuranceTotalPrice", "0");
		b.put("ifCanDP", canComment(call, o) ? "1" : "0");
		b.put("customerList", new JsonArray());
		b.put("visaLineProductEntity", new JsonArray());
		b.put("insuranceList", new JsonArray());
		List<Object> ways = new ArrayList<Object>();
		if (!paid) {
			for (JsonObject w : DataSet.objects(data(call).get("payWays"))) {
				w.addProperty("payAmount", s(o, "totalAmount"));
				ways.add(w);
			}
		}
		b.put("paymentList", ways);
		b.put("payTimesList", instalments(call, o));
		if ("6".equals(s(o, "orderType")) && l != null && l.has("tips")) {
			b.put("tipsUrl", s(l, "tipsUrl"));
			JsonArray tips = new JsonArray();
			tips.add(l.get("tips"));
			b.put("tipsDownloadList", tips);
		} else {
			b.put("tipsUrl", "");
			b.put("tipsDownloadList", new JsonArray());
		}
		return Reply.ok(b);
	}

	/** A review of a finished order (named by its pay order id), once. */
	private Reply commentOrder(Call call) {
		JsonObject o = call.store().row("orders", "payOrderId", call.str("orderId"));
		if (o == null) {
			o = order(call, call.str("orderId"));
		}
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		if (!canComment(call, o)) {
			return Reply.error(FAILED, "该订单暂不能点评");
		}
		String text = call.first("feedback", "content");
		if (text.length() < 6) {
			return Reply.error(FAILED, "点评内容不能少于6个字");
		}
		JsonObject member = call.store().member(call.str("memberId"));
		JsonObject c = new JsonObject();
		c.addProperty("lineId", s(o, "lineId"));
		c.addProperty("orderId", s(o, "orderId"));
		String assess = call.str("lineAssess");
		c.addProperty("assess", "1".equals(assess) || "2".equals(assess) ? assess : "3");
		c.addProperty("commentContent", text);
		c.addProperty("commentDate", day(DataSet.today()));
		c.addProperty("creator", member == null ? "会员" : s(member, "userName"));
		c.addProperty("commentPrice", s(o, "totalAmount"));
		call.store().table("holidayComments").add(c);
		o.addProperty("commented", "1");
		o.addProperty("canComment", "0");
		call.log("review of holiday order " + s(o, "orderId") + " saved");
		return Reply.ok("点评成功", new LinkedHashMap<String, Object>());
	}

	// ---- payments

	/**
	 * The order a pay request names, or null when the request's serial id, pay order id, batch or
	 * amount is not that order's own (the amount may be the total or one instalment's).
	 */
	private static JsonObject payOrder(Call call) {
		JsonObject o = order(call, call.str("orderId"));
		if (o == null) {
			return null;
		}
		if (call.has("orderSerialId") && !call.str("orderSerialId").equals(s(o, "orderSerialId"))) {
			return null;
		}
		if (call.has("payOrderId") && !call.str("payOrderId").equals(s(o, "payOrderId"))) {
			return null;
		}
		List<Map<String, Object>> times = instalments(call, o);
		String amount = call.first("amount", "totalAmount");
		if (amount.length() > 0 && num(amount, -1) != num(s(o, "totalAmount"), 0)) {
			boolean instalment = false;
			for (Map<String, Object> t : times) {
				instalment |= num(amount, -1) == num(String.valueOf(t.get("payAmount")), 0);
			}
			if (!instalment) {
				return null;
			}
		}
		if (call.has("batchId")) {
			boolean known = false;
			for (Map<String, Object> t : times) {
				known |= call.str("batchId").equals(t.get("batchId"));
			}
			if (!known) {
				return null;
			}
		}
		return o;
	}

	/** The amount a pay request pays: the one sent (the total or an instalment's), else the total. */
	private static String payAmount(Call call, JsonObject o) {
		String amount = call.first("amount", "totalAmount", "TotalAmount");
		return amount.length() > 0 ? amount : s(o, "totalAmount");
	}

	/** The order text and its signature for the Alipay app. */
	private Reply aliSecurePay(Call call) {
		JsonObject o = payOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "订单信息有误，请返回订单详情重新支付");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		PaymentServices.putAliSecurePayOrder(body, s(o, "orderSerialId"), s(o, "orderName"), payAmount(call, o));
		return Reply.ok(body);
	}

	/** The web cashier's address (a stand-in page that takes no payment). */
	private Reply alipayWap(Call call) {
		JsonObject o = payOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "订单信息有误，请返回订单详情重新支付");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("payUrl", call.base() + "/pay/alipay/" + s(o, "orderSerialId") + ".html");
		return Reply.ok(body);
	}

	private Reply weixinPay(Call call) {
		JsonObject o = payOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "订单信息有误，请返回订单详情重新支付");
		}
		return PaymentServices.weixinPayRequest(s(o, "orderSerialId"), s(o, "orderId"));
	}

	/** The UnionPay plug-in's order XML (the amount in fen). */
	private Reply unionPay(Call call) {
		JsonObject o = payOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "订单信息有误，请返回订单详情重新支付");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("requestUionXml",
				PaymentServices.unionPayOrder(s(o, "orderSerialId"), num(payAmount(call, o), 0) * 100));
		return Reply.ok(body);
	}

	private Reply cardPay(Call call) {
		JsonObject o = payOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "订单信息有误，请返回订单详情重新支付");
		}
		if (!call.store().isPaid(s(o, "orderId"))) {
			call.log("card payment of holiday order " + s(o, "orderId") + " not made");
			return Reply.notPaid();
		}
		return Reply.ok("支付成功", new LinkedHashMap<String, Object>());
	}

	// ---- the data set's orders of its member (a finished holiday, a cruise to pay)

	private void seedOrders(TravelServiceStub stub) {
		JsonObject data = stub.data().object("holiday");
		Call call = new Call(stub, "", null, "");
		for (JsonObject seed : DataSet.objects(data.get("orders"))) {
			JsonObject member = stub.store().memberByLogin(s(seed, "member"));
			JsonObject l = null;
			for (JsonObject x : DataSet.objects(data.get("lines"))) {
				if (s(x, "lId").equals(s(seed, "lId"))) {
					l = x;
				}
			}
			if (member == null || l == null) {
				continue;
			}
			String date = seed.has("travelDaysAgo") ? daysFromToday(-seed.get("travelDaysAgo").getAsInt())
					: daysFromToday(seed.has("travelDaysAhead") ? seed.get("travelDaysAhead").getAsInt() : 30);
			String type = "1".equals(s(l, "type")) ? "6" : "5";
			int persons = num(s(seed, "persons"), 1);
			int total = "6".equals(type) ? num(s(l, "tcPrice"), 0) * persons : num(s(l, "tcPrice"), 0) * persons;
			JsonObject o = new JsonObject();
			String orderId = s(seed, "orderId");
			o.addProperty("orderType", type);
			o.addProperty("orderId", orderId);
			o.addProperty("orderSerialId", ("6".equals(type) ? "CR" : "HD") + orderId);
			o.addProperty("payOrderId", "P" + orderId);
			o.addProperty("memberId", s(member, "memberId"));
			o.addProperty("orderName", s(l, "title"));
			o.addProperty("subTitle", s(l, "sTitle"));
			o.addProperty("createTime", daysFromToday(-45) + " 10:00");
			o.addProperty("travelTime", date);
			o.addProperty("totalAmount", String.valueOf(total));
			o.addProperty("lineId", s(l, "lId"));
			o.addProperty("startCity", s(l, "srcCity"));
			o.addProperty("days", s(l, "days"));
			o.addProperty("persons", String.valueOf(persons));
			o.addProperty("contactName", s(member, "trueName"));
			o.addProperty("contactMobile", s(member, "mobile"));
			stub.store().table("orders").add(o);
			if (seed.has("paid") && seed.get("paid").getAsBoolean()) {
				stub.store().setPaid(orderId, true);
			}
			o.addProperty("orderFlag", state(call, o));
			o.addProperty("canComment", canComment(call, o) ? "1" : "0");
		}
	}
}
