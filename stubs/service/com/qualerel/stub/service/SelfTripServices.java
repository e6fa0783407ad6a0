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

/**
 * Stand-in for the travel service (test scope): the self-guided trip services of
 * AppConfig.selfTripApiTable (travel home, city table, keyword suggestions and hot words, line
 * list with its filters, phone-only deals, flash sales, line detail with packages, images, notes,
 * itinerary, places and reviews, order tips and price calendar, orders of members and guests with
 * their list, detail, cancel, change or refund request and its progress, reviews of finished
 * trips, favourite lines), computed from the request, the store and data/selftrip.json. Body
 * field names are those of the app's ResBodyTravel classes.
 *
 * Orders go in the store's "orders" table (orderType "4"), change and refund requests in
 * "selfTripApplies", reviews in "selfTripComments". An order stays "待付款" until a test marks it
 * paid (store().setPaid with its orderId); a paid order whose travel date has passed is "已结束"
 * and may be reviewed once. A card payment answers "not paid" unless a test marked the order
 * paid; the other pay services hand out what their plug-in or cashier starts with, and those
 * stand-ins pay nothing.
 */
final class SelfTripServices implements ServiceModule {
	/** Refusal code that the order form reads as a duplicate order. */
	static final String REPEATED = "1100";
	static final String FAILED = "1001";

	private static final String DAY = "yyyy-MM-dd";
	private static final String TIME = "yyyy-MM-dd HH:mm:ss";

	@Override
	public void register(TravelServiceStub stub) {
		stub.register("TravelIndexInfo", this::indexInfo);
		stub.register("GetSelfTripCityNewInfo", this::cityTable);
		stub.register("KeywordAutoComplete", this::autoComplete);
		stub.register("GetSelfTripKeywordRecommend", this::hotKeywords);
		stub.register("GetLineList", this::lineList);
		stub.register("GetLineListFilterInfo", this::filterInfo);
		stub.register("GetPhoneExclusiveList", this::phoneExclusive);
		stub.register("GetTusSecKill", this::secKill);
		stub.register("GetLinePackages", this::packages);
		stub.register("GetLineImageList", this::lineImages);
		stub.register("GetLineBuyNotice", this::buyNotice);
		stub.register("GetSelfTripPlay", this::play);
		stub.register("GetLonLatByLineId", this::places);
		// "GetSelfTripHSImageList" (hotels) and "GetselfTripHSImageList" (sceneries) are one name
		// to the dispatch, which ignores case; resTp tells them apart.
		stub.register("GetSelfTripHSImageList", this::placeImages);
		stub.register("getCommentList", "travel/selftrip/commenthandler.ashx", this::comments);
		stub.register("GetSelfTripOrderTips", this::orderTips);
		stub.register("SelfTripPriceCalendar", this::priceCalendar);
		stub.register("SelfTripSubmitOrder", this::submitOrder);
		stub.register("NonMemberSelfTripSubmitOrder", this::submitOrder);
		stub.register("GetSelfTripOrderList", this::orderList);
		stub.register("GetSelfTripOrderDetail", this::orderDetail);
		stub.register("GetNonMemberSelfTripOrderDetail", this::orderDetail);
		stub.register("CancelOrder", "travel/selftrip/orderhandler.ashx", this::cancelOrder);
		stub.register("SelfTripOrderRefundChangeApply", this::applyChange);
		stub.register("LineOrderSelectRefundChangeApply", this::changeProgress);
		stub.register("SelfTripOrderComment", this::commentOrder);
		stub.register("GetMembershipSelfTripFavarite", this::favourites);
		stub.register("SelfTripCreditCardPay", this::cardPay);
		stub.register("NoMemberSelfTripCreditCardPay", this::cardPay);
		stub.register("SelfTripAlipayPayment", this::alipayWap);
		stub.register("SelfTripAliSecurePay", this::aliSecurePay);
		stub.register("selftripyilianpay", this::payecoPay);
		stub.register("SelfTripWeixinPayment", this::weixinPay);
		seedOrders(new Call(stub, "", null, ""));
	}

	/**
	 * Puts the data set's orders of its member in the store (paid trips: one that has ended and waits
	 * for a review, one still to come) when the stand-in starts, its state already set, so the
	 * member centre's list of orders to review has them from the first call.
	 */
	private void seedOrders(Call call) {
		JsonObject d = data(call);
		for (JsonObject seed : DataSet.objects(d.get("orders"))) {
			JsonObject member = call.store().memberByLogin(s(seed, "member"));
			JsonObject l = null;
			JsonObject p = null;
			for (JsonObject x : DataSet.objects(d.get("lines"))) {
				for (JsonObject y : list(x, "packages")) {
					if (s(x, "lId").equals(s(seed, "lId")) && s(y, "pId").equals(s(seed, "pId"))) {
						l = x;
						p = y;
					}
				}
			}
			if (member == null || p == null) {
				continue;
			}
			Calendar c = DataSet.today();
			c.add(Calendar.DAY_OF_MONTH, -seed.get("travelDaysAgo").getAsInt());
			String travel = format(c.getTime(), DAY);
			int buyNum = num(s(seed, "buyNum"), 1);
			JsonObject o = new JsonObject();
			o.addProperty("orderType", "4");
			o.addProperty("orderId", s(seed, "orderId"));
			o.addProperty("orderSerialId", "ST" + s(seed, "orderId"));
			o.addProperty("memberId", s(member, "memberId"));
			o.addProperty("orderName", s(l, "st") + " " + s(p, "pName"));
			c.add(Calendar.DAY_OF_MONTH, -10);
			o.addProperty("createTime", format(c.getTime(), DAY) + " 10:00");
			o.addProperty("travelTime", travel);
			o.addProperty("totalAmount", String.valueOf(num(s(p, "tcPrice"), 0) * buyNum));
			o.addProperty("orderFlag", "待付款");
			o.addProperty("canComment", "0");
			o.addProperty("lineId", s(l, "lId"));
			o.addProperty("priceId", s(p, "pId"));
			o.addProperty("buyNum", String.valueOf(buyNum));
			o.addProperty("adults", String.valueOf(num(s(p, "aCount"), 1) * buyNum));
			o.addProperty("children", String.valueOf(num(s(p, "cCount"), 0) * buyNum));
			o.addProperty("linkName", s(member, "trueName"));
			o.addProperty("linkMobile", s(member, "mobile"));
			JsonArray passengers = new JsonArray();
			JsonObject passenger = new JsonObject();
			passenger.addProperty("name", s(member, "trueName"));
			passenger.addProperty("mobile", s(member, "mobile"));
			passengers.add(passenger);
			o.add("passengers", passengers);
			JsonArray resources = new JsonArray();
			for (JsonObject lr : list(p, "lrDetails")) {
				JsonObject r = new JsonObject();
				r.addProperty("priceRelatedId", s(lr, "prId"));
				r.addProperty("useDate", travel);
				resources.add(r);
			}
			o.add("resources", resources);
			call.store().table("orders").add(o);
			if (seed.has("paid") && seed.get("paid").getAsBoolean()) {
				call.store().setPaid(s(o, "orderId"), true);
			}
			refresh(call, o);
		}
	}

	// ---- payment: the order is charged only when a test marked it paid; the Alipay cashier, the
	// secure-pay and Payeco plug-ins and WeChat get what they start with, and their stand-ins pay
	// nothing

	private static JsonObject payOrder(Call call) {
		JsonObject o = call.store().row("orders", "orderId", call.str("orderId"));
		return o != null && "4".equals(s(o, "orderType")) ? o : null;
	}

	private Reply cardPay(Call call) {
		JsonObject o = payOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		if (!call.store().isPaid(s(o, "orderId"))) {
			call.log("self-trip order " + s(o, "orderId") + " answered not paid (" + call.service + ")");
			return Reply.notPaid();
		}
		return Reply.ok("支付成功", new LinkedHashMap<String, Object>());
	}

	/** The web cashier's address (a stand-in page that takes no payment). */
	private Reply alipayWap(Call call) {
		JsonObject o = payOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("payUrl", call.base() + "/pay/alipay/" + s(o, "orderId") + ".html");
		return Reply.ok(body);
	}

	/** The order text and its signature for the secure-pay plug-in. */
	private Reply aliSecurePay(Call call) {
		JsonObject o = payOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		PaymentServices.putAliSecurePayOrder(body, s(o, "orderSerialId"), call.str("goodsName"), s(o, "totalAmount"));
		return Reply.ok(body);
	}

	/** The Payeco plug-in's request. */
	private Reply payecoPay(Call call) {
		JsonObject o = payOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("payUrl", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upPay application=\"LanchPay.Req\" version=\"1.0.0\">"
				+ "<merchantOrderId>" + s(o, "orderSerialId") + "</merchantOrderId><merchantOrderAmt>"
				+ s(o, "totalAmount") + "</merchantOrderAmt></upPay>");
		return Reply.ok(body);
	}

	private Reply weixinPay(Call call) {
		JsonObject o = payOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		return PaymentServices.weixinPayRequest(s(o, "orderSerialId"), s(o, "orderId"));
	}

	// ---- data

	private static JsonObject data(Call call) {
		return call.data().object("selftrip");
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

	private static List<JsonObject> list(JsonObject o, String field) {
		return o == null ? new ArrayList<JsonObject>() : DataSet.objects(o.get(field));
	}

	private static List<String> texts(JsonObject o, String field) {
		List<String> out = new ArrayList<String>();
		JsonElement e = o.get(field);
		if (e != null && e.isJsonArray()) {
			for (JsonElement x : e.getAsJsonArray()) {
				out.add(x.getAsString());
			}
		}
		return out;
	}

	private static boolean departsFrom(JsonObject line, String cityId) {
		return cityId.length() == 0 || texts(line, "departCities").contains(cityId);
	}

	private static String cityName(Call call, String cityId) {
		for (JsonObject c : DataSet.objects(data(call).get("cities"))) {
			if (s(c, "cId").equals(cityId)) {
				return s(c, "cName");
			}
		}
		return "";
	}

	private static int num(String text, int def) {
		try {
			return (int) Math.round(Double.parseDouble(text));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private static double real(String text, double def) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** Kilometres from the request's position to the line's first place; -1 without a position. */
	private static double distance(Call call, JsonObject line) {
		double lat = real(call.str("lat"), 0);
		double lon = real(call.str("lon"), 0);
		List<JsonObject> places = list(line, "resources");
		if (lat == 0 || lon == 0 || places.isEmpty()) {
			return -1;
		}
		double lat2 = real(s(places.get(0), "lat"), lat);
		double lon2 = real(s(places.get(0), "lon"), lon);
		double dLat = Math.toRadians(lat2 - lat);
		double dLon = Math.toRadians(lon2 - lon);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** A line as the lists show it (TravelLineObject). */
	private static Map<String, Object> lineItem(Call call, JsonObject l) {
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		for (String f : new String[] { "lId", "st", "mt", "ad", "aadv", "d", "img", "ordCount", "score", "discount",
				"offersDesc", "rPZ", "mark", "cityName" }) {
			o.put(f, s(l, f));
		}
		double km = distance(call, l);
		o.put("distance", km < 0 ? "" : String.format(Locale.ROOT, "%.1f", km));
		o.put("toDaysSunday", String.valueOf(daysToSunday()));
		return o;
	}

	private static List<Map<String, Object>> lineItems(Call call, List<JsonObject> found) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (JsonObject l : found) {
			out.add(lineItem(call, l));
		}
		return out;
	}

	/** One page of a line list with its page block; an empty list is a refusal the lists show. */
	private static Reply linePage(Call call, String listName, List<Map<String, Object>> all, Map<String, Object> body,
			int defSize) {
		if (all.isEmpty()) {
			return Reply.error(Reply.NO_RESULT, "抱歉，没有符合条件的线路");
		}
		int page = Math.max(1, call.integer("page", 1));
		int size = Math.max(1, call.integer("pageSize", defSize));
		int from = Math.min(all.size(), (page - 1) * size);
		int to = Math.min(all.size(), from + size);
		body.put(listName, new ArrayList<Object>(all.subList(from, to)));
		Map<String, Object> pageInfo = new LinkedHashMap<String, Object>();
		pageInfo.put("page", String.valueOf(page));
		pageInfo.put("pageSize", String.valueOf(size));
		pageInfo.put("totalPage", String.valueOf((all.size() + size - 1) / size));
		pageInfo.put("totalCount", String.valueOf(all.size()));
		body.put("pageInfo", pageInfo);
		return Reply.ok(body);
	}

	// ---- time

	private static String format(Date d, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
	}

	private static int daysToSunday() {
		int dow = DataSet.today().get(Calendar.DAY_OF_WEEK);
		return (Calendar.SUNDAY - dow + 7) % 7;
	}

	/** The end of the coming Sunday (today when today is Sunday). */
	private static String sundayEnd() {
		Calendar c = DataSet.today();
		c.add(Calendar.DAY_OF_MONTH, daysToSunday());
		return format(c.getTime(), DAY) + " 23:59:59";
	}

	private static Date day(String text) {
		try {
			return new SimpleDateFormat(DAY, Locale.CHINA).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	private static String tomorrow() {
		Calendar c = DataSet.today();
		c.add(Calendar.DAY_OF_MONTH, 1);
		return format(c.getTime(), DAY);
	}

	// ---- home, cities, keywords

	private Reply indexInfo(Call call) {
		String cityId = call.str("cityId");
		JsonObject d = data(call);
		List<JsonObject> near = new ArrayList<JsonObject>();
		List<JsonObject> weekend = new ArrayList<JsonObject>();
		for (JsonObject l : lines(call)) {
			if (departsFrom(l, cityId)) {
				near.add(l);
				if ("1".equals(s(l, "weekend"))) {
					weekend.add(l);
				}
			}
		}
		if (call.has("lat") && call.has("lon")) {
			sortByDistance(call, near);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("cityName", cityId.length() == 0 ? "全国" : cityName(call, cityId));
		body.put("sysDateTime", format(new Date(), TIME));
		body.put("sundayDateTime", sundayEnd());
		body.put("advertismentList", d.get("ads"));
		body.put("ztList", themes(call, cityId));
		body.put("marketingList", d.get("marketing"));
		body.put("lineList", lineItems(call, weekend));
		body.put("nearList", lineItems(call, near));
		return Reply.ok(body);
	}

	private static List<JsonObject> themes(Call call, String cityId) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject t : DataSet.objects(data(call).get("themes"))) {
			t.addProperty("cId", cityId);
			t.addProperty("cName", cityName(call, cityId));
			out.add(t);
		}
		return out;
	}

	private static void sortByDistance(final Call call, List<JsonObject> found) {
		Collections.sort(found, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return Double.compare(distance(call, a), distance(call, b));
			}
		});
	}

	/** The whole table when the app's version differs from the data set's, else an empty one. */
	private Reply cityTable(Call call) {
		JsonObject d = data(call);
		String version = s(d, "dataVersion");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("dataVersion", version);
		List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
		if (!version.equals(call.str("dataVersion"))) {
			Map<String, List<JsonObject>> byTitle = new LinkedHashMap<String, List<JsonObject>>();
			for (JsonObject c : DataSet.objects(d.get("cities"))) {
				String title = s(c, "title");
				c.remove("title");
				if (!byTitle.containsKey(title)) {
					byTitle.put(title, new ArrayList<JsonObject>());
				}
				byTitle.get(title).add(c);
			}
			for (Map.Entry<String, List<JsonObject>> e : byTitle.entrySet()) {
				Map<String, Object> g = new LinkedHashMap<String, Object>();
				g.put("title", e.getKey());
				g.put("scList", e.getValue());
				groups.add(g);
			}
		}
		body.put("stList", groups);
		return Reply.ok(body);
	}

	/** Cities (type "2"), places (type "1") and lines (type "3") whose name holds the text. */
	private Reply autoComplete(Call call) {
		String kw = call.str("keyword");
		if (kw.length() == 0) {
			return Reply.error(Reply.NO_RESULT, "请输入关键字");
		}
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		List<String> seen = new ArrayList<String>();
		for (JsonObject c : DataSet.objects(data(call).get("cities"))) {
			String name = s(c, "cName");
			if ((name.contains(kw) || s(c, "pinyin").startsWith(kw.toLowerCase(Locale.ROOT))) && !seen.contains(name)) {
				seen.add(name);
				out.add(suggestion(name, "2", s(c, "cId")));
			}
		}
		for (JsonObject l : lines(call)) {
			for (JsonObject r : list(l, "resources")) {
				String name = s(r, "tcName");
				if ("1".equals(s(r, "rType")) && name.contains(kw) && !seen.contains(name)) {
					seen.add(name);
					out.add(suggestion(name, "1", ""));
				}
			}
			for (String word : texts(l, "keywords")) {
				if (word.contains(kw) && !seen.contains(word)) {
					seen.add(word);
					out.add(suggestion(word, "3", ""));
				}
			}
		}
		if (out.isEmpty()) {
			return Reply.error(Reply.NO_RESULT, "暂无相关结果");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("ackwList", out);
		return Reply.ok(body);
	}

	private static Map<String, Object> suggestion(String word, String type, String cityId) {
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("acKw", word);
		o.put("acSw", word);
		o.put("acType", type);
		o.put("acCId", cityId);
		o.put("acLbId", "");
		o.put("mark", word);
		return o;
	}

	private Reply hotKeywords(Call call) {
		JsonObject byCity = data(call).getAsJsonObject("keywords");
		JsonElement words = byCity.get(call.str("cityId"));
		if (words == null) {
			words = byCity.get("310100");
		}
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (JsonElement w : words.getAsJsonArray()) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("MenuConciseContent", w.getAsString());
			o.put("mark", w.getAsString());
			out.add(o);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("keywordRecommendList", out);
		return Reply.ok(body);
	}

	// ---- line lists

	private static boolean matchesKeyword(JsonObject l, String kw) {
		if (kw.length() == 0) {
			return true;
		}
		if (s(l, "st").contains(kw) || s(l, "mt").contains(kw) || s(l, "cityName").contains(kw)) {
			return true;
		}
		for (String w : texts(l, "keywords")) {
			if (w.contains(kw) || kw.contains(w)) {
				return true;
			}
		}
		for (JsonObject r : list(l, "resources")) {
			if (s(r, "tcName").contains(kw)) {
				return true;
			}
		}
		return false;
	}

	private static boolean hasPlace(JsonObject l, String tcId, String rType) {
		for (JsonObject r : list(l, "resources")) {
			if (s(r, "tcId").equals(tcId) && (rType.length() == 0 || s(r, "rType").equals(rType))) {
				return true;
			}
		}
		return false;
	}

	private static int hotelStar(Call call, JsonObject l) {
		for (JsonObject r : list(l, "resources")) {
			if ("0".equals(s(r, "rType"))) {
				JsonObject h = call.data().find("hotels", "hotelId", s(r, "tcId"));
				return h == null ? 3 : num(s(h, "star"), 3);
			}
		}
		return 0;
	}

	/** The lines a list request asks for: its city, keyword, theme, place and filters. */
	private static List<JsonObject> search(Call call) {
		String cityId = call.str("cityId");
		String kw = call.str("keyword");
		String label = call.str("labelId");
		String place = call.first("ResTcRid", "resTcRid");
		String placeType = call.first("ResTp", "resTp");
		String scenery = call.str("resId");
		String[] price = call.str("priceRegion").split("-", -1);
		List<String> stars = call.has("hotelStarList") ? Arrays.asList(call.str("hotelStarList").split(","))
				: new ArrayList<String>();
		String days = call.str("durationOfStay");
		double inner = real(call.str("lradius"), -1);
		double outer = real(call.str("radius"), -1);
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject l : lines(call)) {
			if (!departsFrom(l, cityId) || !matchesKeyword(l, kw)) {
				continue;
			}
			if (label.length() > 0 && !texts(l, "labels").contains(label)) {
				continue;
			}
			if (place.length() > 0 && !hasPlace(l, place, placeType)) {
				continue;
			}
			if (scenery.length() > 0 && !hasPlace(l, scenery, "1")) {
				continue;
			}
			int ad = num(s(l, "ad"), 0);
			if (price.length == 2 && (price[0].length() > 0 && ad < num(price[0], 0)
					|| price[1].length() > 0 && ad > num(price[1], Integer.MAX_VALUE))) {
				continue;
			}
			if (!stars.isEmpty() && !stars.contains(String.valueOf(hotelStar(call, l)))) {
				continue;
			}
			if (days.length() > 0 && !days.equals(s(l, "d"))) {
				continue;
			}
			if ("1".equals(call.first("BookToday", "bookToday")) && !bookableToday(l)) {
				continue;
			}
			double km = distance(call, l);
			if (km >= 0 && (inner >= 0 && km < inner || outer >= 0 && km > outer)) {
				continue;
			}
			out.add(l);
		}
		return out;
	}

	private static boolean bookableToday(JsonObject l) {
		for (JsonObject p : list(l, "packages")) {
			if ("0".equals(s(p, "advBookDay"))) {
				return true;
			}
		}
		return false;
	}

	/** Sort "1" price up, "2" price down, "3" and "7" sales, "6" distance, others as listed. */
	private static void sort(final Call call, List<JsonObject> found) {
		String sort = call.str("sortType");
		Comparator<JsonObject> by = null;
		if ("1".equals(sort) || "2".equals(sort)) {
			final int sign = "1".equals(sort) ? 1 : -1;
			by = new Comparator<JsonObject>() {
				@Override
				public int compare(JsonObject a, JsonObject b) {
					return sign * Integer.compare(num(s(a, "ad"), 0), num(s(b, "ad"), 0));
				}
			};
		} else if ("3".equals(sort) || "7".equals(sort)) {
			by = new Comparator<JsonObject>() {
				@Override
				public int compare(JsonObject a, JsonObject b) {
					return Integer.compare(num(s(b, "ordCount"), 0), num(s(a, "ordCount"), 0));
				}
			};
		} else if ("6".equals(sort)) {
			sortByDistance(call, found);
		}
		if (by != null) {
			Collections.sort(found, by);
		}
	}

	private Reply lineList(Call call) {
		List<JsonObject> found = search(call);
		if ("7".equals(call.str("sortType"))) {
			List<JsonObject> hot = new ArrayList<JsonObject>();
			for (JsonObject l : found) {
				if ("1".equals(s(l, "hot"))) {
					hot.add(l);
				}
			}
			found = hot;
		}
		sort(call, found);
		int phoneOnly = 0;
		for (JsonObject l : lines(call)) {
			if ("1".equals(s(l, "phoneOnly")) && departsFrom(l, call.str("cityId"))) {
				phoneOnly++;
			}
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("rangEnable", call.has("lat") && call.has("lon") ? "1" : "0");
		body.put("peCount", call.has("cityId") ? String.valueOf(phoneOnly) : "0");
		body.put("cityId", call.str("cityId"));
		return linePage(call, "lineList", lineItems(call, found), body, 20);
	}

	/**
	 * No filter type: the start cities of the matching lines (with counts); "1": the sceneries of
	 * the city's lines; "2": the trip lengths of the lines through the chosen scenery.
	 */
	private Reply filterInfo(Call call) {
		String type = call.str("filterType");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		if ("1".equals(type)) {
			List<Map<String, Object>> sceneries = new ArrayList<Map<String, Object>>();
			List<String> seen = new ArrayList<String>();
			for (JsonObject l : lines(call)) {
				if (!departsFrom(l, call.str("cityId")) || !matchesKeyword(l, call.str("keyword"))) {
					continue;
				}
				for (JsonObject r : list(l, "resources")) {
					if ("1".equals(s(r, "rType")) && !seen.contains(s(r, "tcId"))) {
						seen.add(s(r, "tcId"));
						Map<String, Object> o = new LinkedHashMap<String, Object>();
						o.put("srId", s(r, "tcId"));
						o.put("srName", s(r, "tcName"));
						sceneries.add(o);
					}
				}
			}
			body.put("filterSceneryList", sceneries);
		} else if ("2".equals(type)) {
			Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
			for (JsonObject l : search(call)) {
				String d = s(l, "d");
				counts.put(d, counts.containsKey(d) ? counts.get(d) + 1 : 1);
			}
			List<Map<String, Object>> days = new ArrayList<Map<String, Object>>();
			for (JsonObject d : DataSet.objects(data(call).get("days"))) {
				if (counts.containsKey(s(d, "dosDay"))) {
					Map<String, Object> o = new LinkedHashMap<String, Object>();
					o.put("dosDay", s(d, "dosDay"));
					o.put("dosName", s(d, "dosName"));
					o.put("count", String.valueOf(counts.get(s(d, "dosDay"))));
					days.add(o);
				}
			}
			body.put("filterDosList", days);
		} else {
			Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
			for (JsonObject l : lines(call)) {
				if (!matchesKeyword(l, call.str("keyword"))
						|| call.has("labelId") && !texts(l, "labels").contains(call.str("labelId"))) {
					continue;
				}
				for (String c : texts(l, "departCities")) {
					counts.put(c, counts.containsKey(c) ? counts.get(c) + 1 : 1);
				}
			}
			List<Map<String, Object>> cities = new ArrayList<Map<String, Object>>();
			for (Map.Entry<String, Integer> e : counts.entrySet()) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("cId", e.getKey());
				o.put("cName", cityName(call, e.getKey()));
				o.put("count", String.valueOf(e.getValue()));
				cities.add(o);
			}
			body.put("filterCityList", cities);
		}
		return Reply.ok(body);
	}

	private Reply phoneExclusive(Call call) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject l : lines(call)) {
			if ("1".equals(s(l, "phoneOnly")) && departsFrom(l, call.str("cityId"))) {
				found.add(l);
			}
		}
		return linePage(call, "lineList", lineItems(call, found), new LinkedHashMap<String, Object>(), 10);
	}

	/** Today's flash sale of the city (00:00 to 23:59:59) and a preview of the next one. */
	private Reply secKill(Call call) {
		String cityId = call.str("cityId");
		List<Map<String, Object>> current = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> next = new ArrayList<Map<String, Object>>();
		for (JsonObject l : lines(call)) {
			if (!departsFrom(l, cityId)) {
				continue;
			}
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			for (String f : new String[] { "lId", "st", "mt", "ad", "aadv", "d", "img", "score" }) {
				o.put(f, s(l, f));
			}
			if (l.has("secKill")) {
				current.add(o);
			} else if ("1".equals(s(l, "hot"))) {
				next.add(o);
			}
		}
		if (current.isEmpty() && next.isEmpty()) {
			return Reply.error(Reply.NO_RESULT, "抱歉，该城市暂无秒杀线路");
		}
		String today = format(DataSet.today().getTime(), DAY);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("title", s(data(call), "secKillTitle"));
		body.put("sysTime", format(new Date(), TIME));
		body.put("startTime", today + " 00:00:00");
		body.put("endTime", today + " 23:59:59");
		body.put("currKillList", current);
		body.put("nextKillList", next);
		return Reply.ok(body);
	}

	// ---- line detail

	private Reply packages(Call call) {
		JsonObject l = line(call, call.str("lineId"));
		if (l == null) {
			return Reply.error(FAILED, "抱歉，该线路已下线");
		}
		String useDate = call.has("bookingDate") ? call.str("bookingDate") : tomorrow();
		List<Map<String, Object>> packages = new ArrayList<Map<String, Object>>();
		List<String> listed = new ArrayList<String>();
		for (JsonObject p : list(l, "packages")) {
			if ("1".equals(s(p, "listed"))) {
				listed.add(s(p, "pId"));
			}
			p.remove("listed");
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, JsonElement> e : p.entrySet()) {
				o.put(e.getKey(), e.getValue());
			}
			o.put("useDate", useDate);
			packages.add(o);
		}
		List<Map<String, Object>> kd = new ArrayList<Map<String, Object>>();
		if (l.has("secKill")) {
			JsonObject k = l.getAsJsonObject("secKill");
			String today = format(DataSet.today().getTime(), DAY);
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("pId", s(k, "pId"));
			o.put("totalCount", s(k, "totalCount"));
			o.put("saleCount", s(k, "saleCount"));
			o.put("orderCount", s(k, "orderCount"));
			o.put("startTime", today + " 00:00:00");
			o.put("endTime", today + " 23:59:59");
			kd.add(o);
		}
		List<Map<String, Object>> hs = new ArrayList<Map<String, Object>>();
		int i = 1;
		for (JsonObject r : list(l, "resources")) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("rId", String.valueOf(i++));
			for (String f : new String[] { "rType", "tcId", "tcName", "hotelAddress", "sceneryAddress", "openTime" }) {
				o.put(f, s(r, f));
			}
			hs.add(o);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("lId", s(l, "lId"));
		body.put("mt", s(l, "mt"));
		body.put("days", s(l, "d"));
		body.put("features", s(l, "features"));
		body.put("preferential", "");
		body.put("moduleContents", "");
		body.put("htmlurl", s(l, "htmlurl"));
		body.put("lowerPrice", s(l, "ad"));
		body.put("originalPrice", s(l, "aadv"));
		body.put("sysDateTime", format(new Date(), TIME));
		body.put("tips", Arrays.asList("微信支付立减"));
		body.put("hsList", hs);
		body.put("lPackages", packages);
		body.put("peList", listed);
		body.put("kdList", kd);
		body.put("activityDetials", new ArrayList<Object>());
		return Reply.ok(body);
	}

	private Reply lineImages(Call call) {
		JsonObject l = line(call, call.str("lineId"));
		if (l == null) {
			return Reply.error(Reply.NO_RESULT, "暂无图片");
		}
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (String img : texts(l, "images")) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("img", img);
			out.add(o);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("lineImgList", out);
		return Reply.ok(body);
	}

	private Reply buyNotice(Call call) {
		JsonObject l = line(call, call.str("lineId"));
		if (l == null) {
			return Reply.error(Reply.NO_RESULT, "暂无预订须知");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("buyNoticeList", l.get("notices"));
		body.put("features", s(l, "features"));
		body.put("preferential", "");
		return Reply.ok(body);
	}

	private Reply play(Call call) {
		JsonObject l = line(call, call.str("lineId"));
		if (l == null || !l.has("play")) {
			return Reply.error(Reply.NO_RESULT, "暂无行程");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("selfTripPlayList", l.get("play"));
		return Reply.ok(body);
	}

	private Reply places(Call call) {
		JsonObject l = line(call, call.str("lineId"));
		if (l == null) {
			return Reply.error(Reply.NO_RESULT, "抱歉,暂无交通信息");
		}
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (JsonObject r : list(l, "resources")) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("lat", s(r, "lat"));
			o.put("lon", s(r, "lon"));
			o.put("rName", s(r, "tcName"));
			o.put("rType", s(r, "rType"));
			o.put("tcId", s(r, "tcId"));
			out.add(o);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("resLonLatList", out);
		return Reply.ok(body);
	}

	/** The pictures of the named hotels (resTp "0") or sceneries ("1") of the line resIds. */
	private Reply placeImages(Call call) {
		List<String> ids = Arrays.asList(call.str("tcIds").split(","));
		String type = call.str("resTp");
		List<JsonObject> out = new ArrayList<JsonObject>();
		List<String> seen = new ArrayList<String>();
		for (JsonObject l : lines(call)) {
			if (call.has("resIds") && !s(l, "lId").equals(call.str("resIds"))) {
				continue;
			}
			for (JsonObject r : list(l, "resources")) {
				if (ids.contains(s(r, "tcId")) && s(r, "rType").equals(type) && !seen.contains(s(r, "tcId"))) {
					seen.add(s(r, "tcId"));
					out.addAll(list(r, "images"));
				}
			}
		}
		if (out.isEmpty()) {
			return Reply.error(Reply.NO_RESULT, "暂无图片");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("hsImgList", out);
		return Reply.ok(body);
	}

	/** The line's reviews with those posted here; dpStatus "1" good, "2" medium, "3" poor. */
	private Reply comments(Call call) {
		JsonObject l = line(call, call.str("lineId"));
		List<JsonObject> all = list(l, "comments");
		for (JsonObject c : call.store().rows("selfTripComments", "lineId", call.str("lineId"))) {
			all.add(0, c);
		}
		int good = 0, mid = 0, bad = 0, sum = 0;
		for (JsonObject c : all) {
			String r = s(c, "overallRating");
			good += "3".equals(r) ? 1 : 0;
			mid += "2".equals(r) ? 1 : 0;
			bad += "1".equals(r) ? 1 : 0;
			sum += "3".equals(r) ? 5 : "2".equals(r) ? 3 : 1;
		}
		String wanted = "1".equals(call.str("dpStatus")) ? "3" : "2".equals(call.str("dpStatus")) ? "2"
				: "3".equals(call.str("dpStatus")) ? "1" : "";
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (JsonObject c : all) {
			if (wanted.length() == 0 || wanted.equals(s(c, "overallRating"))) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				for (String f : new String[] { "creator", "content", "createDate", "overallRating", "packagecommentPrice" }) {
					o.put(f, s(c, f));
				}
				found.add(o);
			}
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		if ("1".equals(call.str("hasCommentInfo"))) {
			Map<String, Object> info = new LinkedHashMap<String, Object>();
			info.put("score", all.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / (double) all.size()));
			info.put("goodNum", String.valueOf(good));
			info.put("midNum", String.valueOf(mid));
			info.put("badNum", String.valueOf(bad));
			info.put("totalNum", String.valueOf(all.size()));
			body.put("commentInfo", info);
		}
		if (found.isEmpty()) {
			return Reply.error(Reply.NO_RESULT, "暂无点评");
		}
		return linePage(call, "commentList", found, body, 20);
	}

	// ---- booking

	private Reply orderTips(Call call) {
		JsonObject d = data(call);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("friReminder", s(d, "friReminder"));
		body.put("stOrderTipsList", d.get("orderTips"));
		return Reply.ok(body);
	}

	private static JsonObject[] linePackage(Call call, String lineId, String priceId) {
		for (JsonObject l : lines(call)) {
			if (lineId.length() > 0 && !s(l, "lId").equals(lineId)) {
				continue;
			}
			for (JsonObject p : list(l, "packages")) {
				if (s(p, "pId").equals(priceId)) {
					return new JsonObject[] { l, p };
				}
			}
		}
		return null;
	}

	/** The package's price for each day from tomorrow over MonthCount months (30 days each). */
	private Reply priceCalendar(Call call) {
		JsonObject[] found = linePackage(call, call.first("LineId", "lineId"), call.first("PriceId", "priceId"));
		if (found == null) {
			return Reply.error(Reply.NO_RESULT, "暂无价格");
		}
		int days = 30 * Math.max(1, call.integer("MonthCount", call.integer("monthCount", 2)));
		Calendar c = DataSet.today();
		c.add(Calendar.DAY_OF_MONTH, Math.max(1, num(s(found[1], "advBookDay"), 1)));
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < days; i++) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("date", format(c.getTime(), DAY));
			o.put("price", s(found[1], "tcPrice"));
			o.put("count", "99");
			o.put("isInv", "1");
			o.put("stats", "1");
			out.add(o);
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("stRili", out);
		return Reply.ok(body);
	}

	private Reply submitOrder(Call call) {
		boolean member = call.service.equalsIgnoreCase("SelfTripSubmitOrder");
		JsonObject[] found = linePackage(call, call.str("lineId"), call.str("priceId"));
		if (found == null) {
			return Reply.error(FAILED, "抱歉，该套餐已售完，请选择其他套餐");
		}
		JsonObject l = found[0];
		JsonObject p = found[1];
		String mobile = call.str("linkMobile");
		if (!call.has("linkName") || mobile.length() != 11) {
			return Reply.error(FAILED, "请填写正确的出游人姓名和手机号码");
		}
		int buyNum = Math.max(1, call.integer("buyNum", 1));
		List<JsonObject> resources = DataSet.objects(call.body.get("resourceList"));
		String useDate = resources.isEmpty() ? tomorrow() : s(resources.get(0), "useDate");
		Date use = day(useDate);
		Calendar earliest = DataSet.today();
		earliest.add(Calendar.DAY_OF_MONTH, num(s(p, "advBookDay"), 0));
		if (use == null || use.before(earliest.getTime())) {
			return Reply.error(FAILED, "游玩日期不可预订，请重新选择");
		}
		for (JsonObject o : call.store().rows("orders", "lineId", s(l, "lId"))) {
			if (s(o, "priceId").equals(s(p, "pId")) && useDate.equals(s(o, "travelTime"))
					&& mobile.equals(s(o, "linkMobile")) && "待付款".equals(state(call, o))) {
				return Reply.error(REPEATED, "您已预订过此套餐，请不要重复下单", submitReply(call, o));
			}
		}
		String memberId = member ? call.str("memberId") : "";
		String orderId = call.store().nextId("");
		JsonObject o = new JsonObject();
		o.addProperty("orderType", "4");
		o.addProperty("orderId", orderId);
		o.addProperty("orderSerialId", "ST" + orderId);
		o.addProperty("memberId", memberId);
		o.addProperty("orderName", s(l, "st") + " " + s(p, "pName"));
		o.addProperty("createTime", format(new Date(), "yyyy-MM-dd HH:mm"));
		o.addProperty("travelTime", useDate);
		o.addProperty("totalAmount", String.valueOf(num(s(p, "tcPrice"), 0) * buyNum));
		o.addProperty("orderFlag", "待付款");
		o.addProperty("canComment", "0");
		o.addProperty("lineId", s(l, "lId"));
		o.addProperty("priceId", s(p, "pId"));
		o.addProperty("buyNum", String.valueOf(buyNum));
		o.addProperty("adults", call.str("adults"));
		o.addProperty("children", call.str("children"));
		o.addProperty("linkName", call.str("linkName"));
		o.addProperty("linkMobile", mobile);
		o.add("passengers", call.body.has("passengerList") ? call.body.get("passengerList") : new JsonArray());
		o.add("resources", call.body.has("resourceList") ? call.body.get("resourceList") : new JsonArray());
		call.store().table("orders").add(o);
		call.log("self-trip order " + orderId + " placed for " + s(l, "st") + " on " + useDate);
		return Reply.ok(submitReply(call, o));
	}

	private static Map<String, Object> submitReply(Call call, JsonObject o) {
		JsonObject[] found = linePackage(call, s(o, "lineId"), s(o, "priceId"));
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("orderId", s(o, "orderId"));
		body.put("orderSerialId", s(o, "orderSerialId"));
		body.put("orderFlagDesc", state(call, o));
		body.put("startDate", s(o, "travelTime"));
		body.put("resourceName", found == null ? "" : s(found[0], "st"));
		body.put("resourceProductName", found == null ? "" : s(found[0], "mt"));
		body.put("resourceDetailDesc", found == null ? "" : s(found[1], "plName"));
		body.put("payList", data(call).get("payList"));
		body.put("tempOrder", "0");
		body.put("msg", "");
		body.put("memberId", s(o, "memberId"));
		body.put("bindType", "0");
		return body;
	}

	// ---- orders

	/** 待付款, 已付款 (paid, trip ahead), 已结束 (paid, trip day passed) or 已取消. */
	private static String state(Call call, JsonObject o) {
		if ("已取消".equals(s(o, "orderFlag"))) {
			return "已取消";
		}
		if (!call.store().isPaid(s(o, "orderId"))) {
			return "待付款";
		}
		Date travel = day(s(o, "travelTime"));
		return travel != null && travel.before(DataSet.today().getTime()) ? "已结束" : "已付款";
	}

	/** Keeps the row's orderFlag and canComment in step with its state. */
	private static String refresh(Call call, JsonObject o) {
		String state = state(call, o);
		o.addProperty("orderFlag", state);
		o.addProperty("canComment", "已结束".equals(state) && !"1".equals(s(o, "commented")) ? "1" : "0");
		return state;
	}

	private static List<JsonObject> selfTripOrders(Call call) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject o : call.store().rows("orders", "orderType", "4")) {
			refresh(call, o);
			out.add(o);
		}
		return out;
	}

	/** orderFlag "1" lists orders in progress, "2" finished or cancelled ones. */
	private Reply orderList(Call call) {
		String memberId = call.str("memberId");
		if (memberId.length() == 0) {
			return Reply.error(FAILED, "请先登录");
		}
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		List<JsonObject> orders = selfTripOrders(call);
		Collections.reverse(orders);
		for (JsonObject o : orders) {
			if (!memberId.equals(s(o, "memberId"))) {
				continue;
			}
			String state = s(o, "orderFlag");
			boolean over = "已结束".equals(state) || "已取消".equals(state);
			if ("1".equals(call.str("orderFlag")) && over || "2".equals(call.str("orderFlag")) && !over
					|| "1".equals(call.str("canComment")) && !"1".equals(s(o, "canComment"))) {
				continue;
			}
			JsonObject[] lp = linePackage(call, s(o, "lineId"), s(o, "priceId"));
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("orderId", s(o, "orderId"));
			item.put("amount", s(o, "totalAmount"));
			item.put("createDate", s(o, "createTime"));
			item.put("startDate", s(o, "travelTime"));
			item.put("linkMobile", s(o, "linkMobile"));
			item.put("orderFlag", state);
			item.put("orderFlagDesc", state);
			item.put("orderStatus", over ? "0" : "待付款".equals(state) ? "2" : "1");
			item.put("resourceDetailDesc", lp == null ? s(o, "orderName") : s(lp[0], "st") + " " + s(lp[1], "plName"));
			found.add(item);
		}
		if (found.isEmpty()) {
			return Reply.error(Reply.NO_RESULT, "暂无订单");
		}
		return linePage(call, "orderList", found, new LinkedHashMap<String, Object>(), 20);
	}

	/** A member sees the orders of its memberId; a guest those of the mobile it booked with. */
	private static JsonObject ownOrder(Call call) {
		// The change and refund services name the order "customerSerialId"; the app puts its orderId there.
		JsonObject o = call.store().row("orders", "orderId", call.first("orderId", "customerSerialId"));
		if (o == null || !"4".equals(s(o, "orderType"))) {
			o = call.store().row("orders", "orderSerialId", call.first("orderSerialId", "customerSerialId"));
		}
		if (o == null || !"4".equals(s(o, "orderType"))) {
			return null;
		}
		if (call.has("memberId") && !call.str("memberId").equals(s(o, "memberId"))) {
			return null;
		}
		if (call.has("linkMobile") && !call.has("memberId") && !call.str("linkMobile").equals(s(o, "linkMobile"))) {
			return null;
		}
		return o;
	}

	private Reply orderDetail(Call call) {
		JsonObject o = ownOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "抱歉，未查到该订单");
		}
		String state = refresh(call, o);
		JsonObject[] lp = linePackage(call, s(o, "lineId"), s(o, "priceId"));
		JsonObject l = lp == null ? new JsonObject() : lp[0];
		JsonObject p = lp == null ? new JsonObject() : lp[1];
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("orderId", s(o, "orderId"));
		body.put("orderSerialId", s(o, "orderSerialId"));
		body.put("orderFlagDesc", state);
		body.put("createDate", s(o, "createTime"));
		body.put("lineId", s(o, "lineId"));
		body.put("resourceName", s(l, "st"));
		body.put("resourceProductName", s(l, "mt"));
		body.put("resourceDetailDesc", s(p, "plName"));
		body.put("priceName", s(p, "pName"));
		body.put("days", s(l, "d"));
		body.put("startDate", s(o, "travelTime"));
		Calendar end = Calendar.getInstance();
		Date start = day(s(o, "travelTime"));
		if (start != null) {
			end.setTime(start);
			end.add(Calendar.DAY_OF_MONTH, Math.max(0, num(s(l, "d"), 1) - 1));
		}
		body.put("endDate", format(end.getTime(), DAY));
		body.put("allAmount", s(o, "totalAmount"));
		body.put("allAdults", s(o, "adults"));
		body.put("allChilds", s(o, "children").length() == 0 ? "0" : s(o, "children"));
		body.put("priceFraction", s(o, "buyNum"));
		body.put("contractPerson", s(o, "linkName"));
		body.put("contactPersonSex", "1");
		body.put("contactMobile", s(o, "linkMobile"));
		body.put("totalDPPrice", String.valueOf(num(s(p, "dpPrice"), 0) * num(s(o, "buyNum"), 1)));
		body.put("ifCanPay", "待付款".equals(state) ? "1" : "0");
		body.put("ifCanCancel", "待付款".equals(state) ? "1" : "0");
		body.put("ifCanDP", "1".equals(s(o, "canComment")) ? "1" : "0");
		body.put("payList", data(call).get("payList"));
		List<Map<String, Object>> details = new ArrayList<Map<String, Object>>();
		for (JsonObject lr : list(p, "lrDetails")) {
			Map<String, Object> d = new LinkedHashMap<String, Object>();
			d.put("rName", s(lr, "rName"));
			d.put("rType", s(lr, "rType"));
			d.put("rpName", s(lr, "rpName"));
			d.put("useDay", useDayOf(o, s(lr, "prId")));
			d.put("priceFraction", String.valueOf(num(s(lr, "pcCount"), 1) * num(s(o, "buyNum"), 1)));
			details.add(d);
		}
		body.put("rpDetail", details);
		List<Map<String, Object>> customers = new ArrayList<Map<String, Object>>();
		for (JsonObject c : list(o, "passengers")) {
			Map<String, Object> d = new LinkedHashMap<String, Object>();
			d.put("cusName", s(c, "name"));
			d.put("cusMobile", s(c, "mobile"));
			customers.add(d);
		}
		body.put("customerList", customers);
		return Reply.ok(body);
	}

	private static String useDayOf(JsonObject o, String prId) {
		for (JsonObject r : list(o, "resources")) {
			if (prId.equals(s(r, "priceRelatedId"))) {
				return s(r, "useDate");
			}
		}
		return s(o, "travelTime");
	}

	private Reply cancelOrder(Call call) {
		JsonObject o = ownOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "抱歉，未查到该订单");
		}
		if (!"待付款".equals(refresh(call, o))) {
			return Reply.error(FAILED, "该订单当前状态不可取消");
		}
		o.addProperty("orderFlag", "已取消");
		call.log("self-trip order " + s(o, "orderId") + " cancelled");
		// The detail screen reads this reply's body as a plain string.
		return Reply.ok("取消成功", "");
	}

	/** A change (6) or refund (5) request for a paid order, at most three per order. */
	private Reply applyChange(Call call) {
		JsonObject o = ownOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "抱歉，未查到该订单");
		}
		if (!"已付款".equals(refresh(call, o))) {
			return Reply.error(FAILED, "只有已付款且未出游的订单可申请变更或退款");
		}
		if (!call.has("problemDescription")) {
			return Reply.error(FAILED, "请填写申请原因");
		}
		List<JsonObject> applies = call.store().rows("selfTripApplies", "orderId", s(o, "orderId"));
		if (applies.size() >= 3) {
			return Reply.error(FAILED, "该订单申请次数已达上限");
		}
		JsonObject a = new JsonObject();
		a.addProperty("orderId", s(o, "orderId"));
		a.addProperty("Id", call.store().nextId("A"));
		a.addProperty("FeedbackType", call.str("feedbackType"));
		a.addProperty("ProblemDescription", call.str("problemDescription"));
		a.addProperty("CreateDate", format(new Date(), TIME));
		// 5 is "submitted", the first step of the progress the app draws.
		a.addProperty("OperateResult", "5");
		a.addProperty("OperateRemark", "申请已提交，等待处理");
		call.store().table("selfTripApplies").add(a);
		return Reply.ok(new LinkedHashMap<String, Object>());
	}

	private Reply changeProgress(Call call) {
		JsonObject o = ownOrder(call);
		List<JsonObject> applies = o == null ? new ArrayList<JsonObject>()
				: call.store().rows("selfTripApplies", "orderId", s(o, "orderId"));
		if (applies.isEmpty()) {
			return Reply.error(Reply.NO_RESULT, "暂无申请记录");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("MaxApplyCount", "3");
		body.put("RefundChangeApplyList", applies);
		return Reply.ok(body);
	}

	/** One review per finished order; it shows first among the line's reviews. */
	private Reply commentOrder(Call call) {
		JsonObject o = ownOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "抱歉，未查到该订单");
		}
		refresh(call, o);
		if (!"1".equals(s(o, "canComment"))) {
			return Reply.error(FAILED, "该订单暂不能点评");
		}
		if (!call.has("lineAssessInfo")) {
			return Reply.error(FAILED, "请填写点评内容");
		}
		JsonObject c = new JsonObject();
		c.addProperty("lineId", s(o, "lineId"));
		c.addProperty("orderId", s(o, "orderId"));
		c.addProperty("creator", call.has("creator") ? call.str("creator") : "会员");
		c.addProperty("content", call.str("lineAssessInfo"));
		c.addProperty("createDate", format(new Date(), TIME));
		String assess = call.str("lineAssess");
		c.addProperty("overallRating", "1".equals(assess) || "2".equals(assess) ? assess : "3");
		c.addProperty("packagecommentPrice", "0");
		c.addProperty("hotelStarLevel", call.str("hotelStarLevel"));
		c.addProperty("sceneryStarLevel", call.str("sceneryStarLevel"));
		c.addProperty("trafficStarLevel", call.str("trafficStarLevel"));
		c.addProperty("travelReason", call.str("travelReason"));
		c.addProperty("isRecommend", call.str("isRecommend"));
		call.store().table("selfTripComments").add(c);
		o.addProperty("commented", "1");
		refresh(call, o);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("commentResult", "1");
		return Reply.ok(body);
	}

	private Reply favourites(Call call) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (JsonObject f : CommonServices.favourites(call.store(), call.str("memberId"), "4")) {
			JsonObject l = line(call, s(f, "itemId"));
			if (l != null) {
				out.add(lineItem(call, l));
			}
		}
		if (out.isEmpty()) {
			return Reply.error(Reply.NO_RESULT, "暂无收藏");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("stLineList", out);
		return Reply.ok(body);
	}
}
