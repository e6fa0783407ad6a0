package com.qualerel.stub.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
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
 * Stand-in for the travel service (test scope): the scenic-spot services of
 * AppConfig.sceneryApiTable (home, cities, themes, keyword search, lists by city and by position,
 * detail, ticket prices and calendar, shows, buy notice, images, comments, weather, places and
 * hotels nearby, orders of members and guests with their list, detail, cancel, refund and its
 * progress, ticket messages, the one-yuan e-ticket, order comments, pictures uploaded by members),
 * computed from the request, the store and the data set (data/sceneries.json, scenery_extra.json,
 * cities.json, hotels.json). Body field names are those of the app's scenery ResBody classes.
 *
 * Orders go in the store's "sceneryOrders" table, refunds in "sceneryRefunds", order comments in
 * "sceneryComments", uploaded pictures in "sceneryPictures", ticket messages in
 * "sceneryTicketMessages". Every payment service answers "not paid"; an order counts as paid only
 * when a test sets it so in the store (Store.setPaid with the order's serial id).
 */
final class SceneryServices implements ServiceModule {
	static final String FAILED = "1001";
	private static final String DAY = "yyyy-MM-dd";
	private static final String CITY_DATA_VERSION = "2";

	@Override
	public void register(TravelServiceStub stub) {
		stub.register("SceneryIndexInfo", this::indexInfo);
		stub.register("GetHaveSceneryCityList", this::cityList);
		stub.register("GetSceneryThemeList", this::themeList);
		stub.register("getscenerynameautocomplete", this::autocomplete);
		stub.register("SceneryHotKey", this::hotKeys);
		stub.register("GetSceneryList", this::sceneryList);
		stub.register("GetSceneryListByLonLat", this::sceneryListByLonLat);
		stub.register("GetSceneryDetail", this::detail);
		stub.register("SceneryPriceSearch", this::priceSearch);
		stub.register("GetSceneryQrCode", this::qrCode);
		stub.register("GetSceneryImageList", this::imageList);
		stub.register("GetCommentList", this::commentList);
		stub.register("GetBuyNoticeList", this::buyNotice);
		stub.register("getcityweather", this::weather);
		stub.register("GetSceneryShowList", this::showList);
		stub.register("PriceCalendar", this::priceCalendar);
		stub.register("getmemberordercount", this::memberOrderCount);
		stub.register("BaiduPlaceSearch", this::placeSearch);
		stub.register("GetNearLatLonList", this::nearList);
		stub.register("getrecommendhotelbyscenery", this::recommendHotels);

		stub.register("SubmitOrder", this::submitOrder);
		stub.register("noMemberSubmitOrder", this::submitOrder);
		stub.register("GetOrderList", this::orderList);
		stub.register("GetOrderDetail", this::orderDetail);
		stub.register("NonMemberGetSceneryOrderDetail", this::orderDetail);
		stub.register("GetOrderDetailRealTime", this::orderDetail);
		stub.register("NonMemberGetSceneryOrderDetailRealTime", this::orderDetail);
		stub.register("CancelOrder", this::cancelOrder);
		stub.register("NoMemberCancelOrder", this::cancelOrder);
		stub.register("getpaylist", this::payList);
		stub.register("AlipayPayment", this::alipayWap);
		stub.register("SceneryAliSecurePay", this::aliSecurePay);
		stub.register("SceneryWeixinPayment", this::weixinPay);
		stub.register("sceneryunionpay", this::unionPay);
		stub.register("CreateRefundBill", this::createRefund);
		stub.register("GetRefundProgress", this::refundProgress);
		stub.register("ordercontent", this::ticketMessages);
		stub.register("SceneryYiYuanSubmit", this::yiYuanSubmit);
		stub.register("OrderComment", this::orderComment);
		stub.register("GetTrafficTool", this::trafficTools);

		stub.register("SceneryPictureUpload", this::uploadPicture);
		stub.register("GetSceneryPicture", this::pictures);
		stub.register("DeleteSceneryPicture", this::deletePictures);
		stub.register("GetImgListByUser", this::picturesByUser);
		seedOrders(new Call(stub, "", null, ""));
	}

	// ---- data

	private static List<JsonObject> sceneries(Call call) {
		return call.data().list("sceneries");
	}

	private static JsonObject scenery(Call call, String id) {
		return id.isEmpty() ? null : call.data().find("sceneries", "sceneryId", id);
	}

	private static JsonObject extra(Call call) {
		return call.data().object("scenery_extra");
	}

	/** The ticket of a price id and its scenery, or null. */
	private static JsonObject[] ticket(Call call, String priceId) {
		for (JsonObject sc : sceneries(call)) {
			for (JsonObject t : DataSet.objects(sc.get("tickets"))) {
				if (s(t, "priceId").equals(priceId)) {
					return new JsonObject[] { sc, t };
				}
			}
		}
		return null;
	}

	private static String image(Call call, String sceneryId, int index) {
		return call.base() + "/img/scenery/" + sceneryId + "_" + index + ".jpg";
	}

	// ---- home, cities, themes, search

	/** Ads of the city's bookable sceneries, its themes and the configured entries. */
	private Reply indexInfo(Call call) {
		String cityId = call.str("cityId");
		List<Object> ads = new ArrayList<Object>();
		for (JsonObject sc : sceneries(call)) {
			if ("1".equals(s(sc, "isBook")) && (cityId.isEmpty() || cityId.equals(s(sc, "cityId")))) {
				Map<String, Object> ad = new LinkedHashMap<String, Object>();
				ad.put("imageUrl", image(call, s(sc, "sceneryId"), 1));
				ad.put("redirectUrl", "http://mobile.travel.example/internal/scenery/details/" + s(sc, "sceneryId"));
				ad.put("tag", s(sc, "sceneryName"));
				ads.add(ad);
			}
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("advertismentList", ads.subList(0, Math.min(4, ads.size())));
		body.put("sceneryThemeList", themesOf(call, cityId));
		List<Object> configs = new ArrayList<Object>();
		for (JsonObject c : DataSet.objects(extra(call).get("configItems"))) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("sName", s(c, "sName"));
			o.put("desc", s(c, "desc"));
			o.put("imgPath", call.base() + "/img/scenery/config_" + s(c, "tag") + ".png");
			o.put("value", "http://mobile.travel.example/internal/" + s(c, "value"));
			o.put("tag", s(c, "tag"));
			configs.add(o);
		}
		body.put("configInfoList", configs);
		return Reply.ok(body);
	}

	/** The themes that sceneries of the city (or of any city) have, with the city and province. */
	private static List<Object> themesOf(Call call, String cityId) {
		Map<String, Map<String, Object>> themes = new LinkedHashMap<String, Map<String, Object>>();
		for (JsonObject sc : sceneries(call)) {
			if (!cityId.isEmpty() && !cityId.equals(s(sc, "cityId"))) {
				continue;
			}
			String id = s(sc, "themeId");
			if (!id.isEmpty() && !themes.containsKey(id)) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("themeId", id);
				o.put("themeName", s(sc, "themeName"));
				o.put("cId", cityId);
				o.put("pId", cityId.isEmpty() ? "" : s(sc, "provinceId"));
				themes.put(id, o);
			}
		}
		return new ArrayList<Object>(themes.values());
	}

	private Reply themeList(Call call) {
		List<Object> themes = themesOf(call, call.str("cityId"));
		if (themes.isEmpty()) {
			return Reply.noResult();
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("sceneryThemeList", themes);
		body.put("totalCount", String.valueOf(themes.size()));
		return Reply.ok(body);
	}

	/** The cities that have sceneries, with their count; the version tells the app its table is current. */
	private Reply cityList(Call call) {
		List<Object> list = new ArrayList<Object>();
		for (JsonObject c : call.data().list("cities")) {
			int count = 0;
			for (JsonObject sc : sceneries(call)) {
				if (s(c, "cityId").equals(s(sc, "cityId"))) {
					count++;
				}
			}
			if (count == 0) {
				continue;
			}
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("cityId", s(c, "cityId"));
			o.put("cityName", s(c, "cityName"));
			o.put("cityPY", s(c, "pinyin"));
			o.put("cityPYS", s(c, "py"));
			o.put("proId", s(c, "provinceId"));
			o.put("proName", s(c, "provinceName"));
			o.put("proPY", "");
			o.put("proPYS", "");
			o.put("count", String.valueOf(count));
			list.add(o);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("dataVersion", CITY_DATA_VERSION);
		body.put("sceneryCityList", list);
		return Reply.ok(body);
	}

	/** Sceneries and cities whose name holds the keyword; with none, the nearest names as corrections. */
	private Reply autocomplete(Call call) {
		String key = call.str("keyWord");
		if (key.isEmpty()) {
			return Reply.noResult();
		}
		List<Object> names = new ArrayList<Object>();
		for (JsonObject c : call.data().list("cities")) {
			if (s(c, "cityName").contains(key) || key.contains(s(c, "cityName"))) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("cityId", s(c, "cityId"));
				o.put("cityName", s(c, "cityName"));
				o.put("provinceName", s(c, "provinceName"));
				o.put("sceneryId", "");
				o.put("sceneryName", s(c, "cityName"));
				o.put("sceneryType", "1");
				names.add(o);
			}
		}
		for (JsonObject sc : sceneries(call)) {
			if (s(sc, "sceneryName").contains(key) || s(sc, "themeName").contains(key)) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("cityId", s(sc, "cityId"));
				o.put("cityName", s(sc, "cityName"));
				o.put("provinceName", s(sc, "provinceName"));
				o.put("sceneryId", s(sc, "sceneryId"));
				o.put("sceneryName", s(sc, "sceneryName"));
				o.put("sceneryType", s(sc, "sceneryType"));
				o.put("themeId", s(sc, "themeId"));
				o.put("themeName", s(sc, "themeName"));
				names.add(o);
			}
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("sceneryKeywordList", names);
		List<Object> corrections = new ArrayList<Object>();
		if (names.isEmpty()) {
			for (JsonObject sc : sceneries(call)) {
				for (char ch : key.toCharArray()) {
					if (s(sc, "sceneryName").indexOf(ch) >= 0) {
						Map<String, Object> o = new LinkedHashMap<String, Object>();
						o.put("cName", s(sc, "sceneryName"));
						corrections.add(o);
						break;
					}
				}
			}
			if (corrections.isEmpty()) {
				return Reply.noResult();
			}
		}
		body.put("correctList", corrections);
		return Reply.ok(body);
	}

	private Reply hotKeys(Call call) {
		List<Object> list = new ArrayList<Object>();
		for (JsonObject k : DataSet.objects(extra(call).get("hotKeys"))) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("sName", s(k, "sName"));
			o.put("value", "http://mobile.travel.example/internal/" + s(k, "value"));
			list.add(o);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("hotKeyList", list);
		return Reply.ok(body);
	}

	// ---- lists

	private Reply sceneryList(Call call) {
		return list(call, false);
	}

	private Reply sceneryListByLonLat(Call call) {
		return list(call, true);
	}

	/**
	 * Sceneries of the city, province, name or theme (or within range of the position), with the
	 * sift of the request applied, sorted as asked and paged. The types found (before the type
	 * filter) give the list's tabs, followed by hotels and travel lines.
	 */
	private Reply list(Call call, boolean byPosition) {
		double lat = number(call.str("lat"));
		double lon = number(call.str("lon"));
		double range = call.has("range") ? number(call.str("range")) : 30000;
		String name = call.first("sceneryName", "keyWord");
		List<JsonObject> base = new ArrayList<JsonObject>();
		for (JsonObject sc : sceneries(call)) {
			if (byPosition) {
				if (distance(lat, lon, sc) > range) {
					continue;
				}
			} else {
				if (call.has("cityId") && !call.str("cityId").equals(s(sc, "cityId"))) {
					continue;
				}
				if (call.has("provinceId") && !call.str("provinceId").equals(s(sc, "provinceId"))) {
					continue;
				}
				if (!name.isEmpty() && !s(sc, "sceneryName").contains(name) && !s(sc, "cityName").contains(name)
						&& !s(sc, "themeName").contains(name)) {
					continue;
				}
			}
			if (call.has("themeId") && !call.str("themeId").equals(s(sc, "themeId"))) {
				continue;
			}
			base.add(sc);
		}
		if (base.isEmpty()) {
			return Reply.noResult();
		}
		Set<String> types = new LinkedHashSet<String>();
		for (JsonObject sc : base) {
			types.add(s(sc, "sceneryType"));
		}
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject sc : base) {
			if (matches(call, sc)) {
				found.add(sc);
			}
		}
		if (found.isEmpty()) {
			return Reply.noResult();
		}
		sort(call, found, byPosition, lat, lon);
		int page = Math.max(1, call.integer("page", 1));
		int size = Math.max(1, call.integer("pageSize", 10));
		int from = Math.min(found.size(), (page - 1) * size);
		int to = Math.min(found.size(), from + size);
		List<Object> rows = new ArrayList<Object>();
		for (JsonObject sc : found.subList(from, to)) {
			rows.add(row(call, sc, byPosition, lat, lon));
		}
		Map<String, Object> pageInfo = new LinkedHashMap<String, Object>();
		pageInfo.put("page", String.valueOf(page));
		pageInfo.put("totalPage", String.valueOf((found.size() + size - 1) / size));
		StringBuilder tabs = new StringBuilder();
		for (JsonObject t : DataSet.objects(extra(call).get("sceneryTypes"))) {
			if (types.contains(s(t, "code"))) {
				tabs.append(s(t, "code")).append(",").append(s(t, "name")).append("|");
			}
		}
		tabs.append("s11,酒店|s12,线路");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("scenerys", rows);
		body.put("pageInfo", pageInfo);
		body.put("sTypeST", tabs.toString());
		body.put("filterInfo", sift(base));
		return Reply.ok(body);
	}

	/** The request's type, county, pay type, grade, price and activity filters. */
	private static boolean matches(Call call, JsonObject sc) {
		if (call.has("sceneryType") && !call.str("sceneryType").equals(s(sc, "sceneryType"))) {
			return false;
		}
		if (call.has("countyId") && !call.str("countyId").equals(s(sc, "countyId"))) {
			return false;
		}
		if (call.has("gradeId") && !call.str("gradeId").equals(s(sc, "grade"))) {
			return false;
		}
		List<JsonObject> tickets = DataSet.objects(sc.get("tickets"));
		if (call.has("payType")) {
			String mode = "1".equals(call.str("payType")) ? "1" : "0";
			boolean any = false;
			for (JsonObject t : tickets) {
				any |= mode.equals(s(t, "payMode"));
			}
			if (!any) {
				return false;
			}
		}
		double price = number(s(sc, "tcPrice"));
		if (call.has("priceBegin") && price < number(call.str("priceBegin"))) {
			return false;
		}
		if (call.has("priceEnd") && price > number(call.str("priceEnd"))) {
			return false;
		}
		if (call.has("siftST")) {
			for (String activity : call.str("siftST").split("，")) {
				if (!hasActivity(sc, activity.trim())) {
					return false;
				}
			}
		}
		return true;
	}

	/** Activities: 1 one-yuan ticket, 2 member day, 3 share discount, 4 cash back. */
	private static boolean hasActivity(JsonObject sc, String activity) {
		for (JsonObject t : DataSet.objects(sc.get("tickets"))) {
			if ("1".equals(activity) && "1".equals(s(t, "isYiYuan"))
					|| "2".equals(activity) && "1".equals(s(t, "isMemberDay"))
					|| "3".equals(activity) && !s(sc, "shareTips").isEmpty()
					|| "4".equals(activity) && number(s(t, "maxCashMoney")) > 0) {
				return true;
			}
		}
		return activity.isEmpty();
	}

	/** Sort 4 by bookings, 6 by rating, 5 (or a position search) by distance, else as listed. */
	private static void sort(Call call, List<JsonObject> list, final boolean byPosition, final double lat,
			final double lon) {
		final String sortType = call.str("sortType");
		Collections.sort(list, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				if ("4".equals(sortType)) {
					return Double.compare(number(s(b, "bookNum")), number(s(a, "bookNum")));
				}
				if ("6".equals(sortType)) {
					return Double.compare(number(s(b, "point")), number(s(a, "point")));
				}
				if (byPosition || "5".equals(sortType)) {
					return Double.compare(distance(lat, lon, a), distance(lat, lon, b));
				}
				return 0;
			}
		});
	}

	/** The sift groups the found sceneries offer (counties, themes, grades, prices, activities). */
	private static Map<String, Object> sift(List<JsonObject> list) {
		Set<String> counties = new LinkedHashSet<String>();
		Set<String> themes = new LinkedHashSet<String>();
		Set<String> grades = new LinkedHashSet<String>();
		Set<String> activities = new LinkedHashSet<String>();
		for (JsonObject sc : list) {
			if (!s(sc, "countyId").isEmpty()) {
				counties.add(s(sc, "countyId") + "，" + s(sc, "countyName"));
			}
			if (!s(sc, "themeId").isEmpty()) {
				themes.add(s(sc, "themeId") + "，" + s(sc, "themeName"));
			}
			if (!s(sc, "grade").isEmpty()) {
				grades.add(s(sc, "grade"));
			}
			if (hasActivity(sc, "1")) {
				activities.add("1，一元门票");
			}
			if (hasActivity(sc, "2")) {
				activities.add("2，会员日");
			}
			if (hasActivity(sc, "3")) {
				activities.add("3，分享立减");
			}
			if (hasActivity(sc, "4")) {
				activities.add("4，立减返现");
			}
		}
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("countyST", join(counties));
		o.put("themeST", join(themes));
		o.put("gradeST", join(grades));
		o.put("advST", "1");
		o.put("siftST", join(activities));
		return o;
	}

	/** A scenery as the app's Scenery entity reads it. */
	private static Map<String, Object> row(Call call, JsonObject sc, boolean byPosition, double lat, double lon) {
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		String id = s(sc, "sceneryId");
		o.put("sceneryId", id);
		o.put("isBook", s(sc, "isBook"));
		o.put("sceneryName", s(sc, "sceneryName"));
		o.put("address", s(sc, "address"));
		o.put("tcPrice", s(sc, "tcPrice"));
		o.put("facePrice", s(sc, "facePrice"));
		o.put("grade", s(sc, "grade"));
		o.put("point", s(sc, "point"));
		o.put("countyName", s(sc, "countyName"));
		o.put("themeName", s(sc, "themeName"));
		o.put("proName", s(sc, "provinceName"));
		o.put("cityName", s(sc, "cityName"));
		List<String> tags = new ArrayList<String>();
		for (JsonObject t : DataSet.objects(sc.get("tickets"))) {
			if (s(t, "tagST").length() > 0 && !tags.contains(s(t, "tagST"))) {
				tags.add(s(t, "tagST"));
			}
		}
		o.put("tagST", String.join("|", tags));
		o.put("summary", s(sc, "summary"));
		o.put("commentCount", String.valueOf(comments(call, sc).size()));
		o.put("isMemberDay", hasActivity(sc, "2") ? "1" : "0");
		o.put("cutNow", "0");
		o.put("distantce", byPosition ? String.format(Locale.US, "%.1f", distance(lat, lon, sc) / 1000) : "");
		o.put("isHui", or(s(sc, "isHui"), "0"));
		o.put("isTuan", "0");
		o.put("bookNum", s(sc, "bookNum"));
		o.put("isWap", "1");
		o.put("longitude", s(sc, "longitude"));
		o.put("latitude", s(sc, "latitude"));
		o.put("imgPath", image(call, id, 1));
		o.put("canBookNow", "0".equals(s(sc, "advanceDay")) ? "1" : "0");
		o.put("quickIn", s(sc, "sceneryLabels").contains("快速入园") ? "1" : "0");
		o.put("ticketPriceInfo", s(sc, "ticketPrice"));
		return o;
	}

	// ---- detail

	private Reply detail(Call call) {
		JsonObject sc = scenery(call, call.str("sceneryId"));
		if (sc == null) {
			return Reply.noResult("景点不存在");
		}
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		for (String f : new String[] { "address", "brief", "cityId", "cityName", "eating", "facePrice", "grade",
				"latitude", "longitude", "needTodo", "sceneryId", "sceneryName", "shopping", "tcPrice", "themeName",
				"ticketPrice", "traffic" }) {
			o.put(f, s(sc, f));
		}
		o.put("themeID", s(sc, "themeId"));
		o.put("wcdThemeId", s(sc, "themeId"));
		o.put("viewcount", String.valueOf(comments(call, sc).size()));
		List<Object> coords = new ArrayList<Object>();
		Map<String, Object> c = new LinkedHashMap<String, Object>();
		c.put("coordType", "0");
		c.put("latitude", s(sc, "latitude"));
		c.put("longitude", s(sc, "longitude"));
		coords.add(c);
		o.put("coordInfoList", coords);
		o.put("nBigReasonUrl", "http://mobile.travel.example/scenery/introduce-" + s(sc, "sceneryId") + ".html");
		return Reply.ok(o);
	}

	/** The scenery's tickets with prices, booking deadline, labels and share offer. */
	private Reply priceSearch(Call call) {
		JsonObject sc = scenery(call, call.str("sceneryId"));
		if (sc == null || DataSet.objects(sc.get("tickets")).isEmpty()) {
			return Reply.noResult("该景点暂无可预订门票");
		}
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("openTimeDesc", s(sc, "openTimeDesc"));
		o.put("bookInfo", s(sc, "bookInfo"));
		// the deadline of the travel day, as a full time stamp ("yyyy-MM-dd HH:mm:ss")
		o.put("timeLimit", s(sc, "timeLimit").isEmpty() ? ""
				: new SimpleDateFormat(DAY, Locale.US).format(new Date()) + " " + s(sc, "timeLimit") + ":00");
		o.put("advanceDay", or(s(sc, "advanceDay"), "0"));
		o.put("sceneryLabels", s(sc, "sceneryLabels"));
		o.put("ticketList", tickets(call, sc));
		o.put("shareUrl", s(sc, "shareTips").isEmpty() ? ""
				: "http://m.travel.example/scenery/scenerybddetail-" + s(sc, "sceneryId") + ".html");
		o.put("shareTips", s(sc, "shareTips"));
		o.put("shareAlertTips", s(sc, "shareAlertTips"));
		o.put("shareImg", image(call, s(sc, "sceneryId"), 1));
		return Reply.ok(o);
	}

	/** Tickets as the app's Ticket entity reads them; a seckill entry carries the service's clock. */
	private static List<Object> tickets(Call call, JsonObject sc) {
		List<Object> list = new ArrayList<Object>();
		for (JsonObject t : DataSet.objects(sc.get("tickets"))) {
			JsonObject copy = t.deepCopy();
			copy.addProperty("wcdThemeId", s(sc, "themeId"));
			JsonArray kills = new JsonArray();
			for (JsonObject k : DataSet.objects(t.get("secKillPriceList"))) {
				JsonObject kc = k.deepCopy();
				kc.addProperty("nowTime", Store.now());
				kills.add(kc);
			}
			copy.add("secKillPriceList", kills);
			if (!s(sc, "shareTips").isEmpty() && DataSet.objects(t.get("salePromoList")).isEmpty()
					&& s(t, "tagST").length() > 0) {
				JsonArray promos = new JsonArray();
				JsonObject p = new JsonObject();
				p.addProperty("promoId", "1");
				p.addProperty("promoName", "分享立减");
				p.addProperty("money", "5");
				promos.add(p);
				copy.add("salePromoList", promos);
			}
			list.add(copy);
		}
		return list;
	}

	private Reply qrCode(Call call) {
		JsonObject sc = scenery(call, call.str("sceneryId"));
		if (sc == null) {
			return Reply.noResult("景点不存在");
		}
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("sceneryName", s(sc, "sceneryName"));
		o.put("ticketList", tickets(call, sc));
		return Reply.ok(o);
	}

	/** The scenery's own pictures (image type 1 the first one only, for the header). */
	private Reply imageList(Call call) {
		JsonObject sc = scenery(call, call.str("sceneryId"));
		if (sc == null) {
			return Reply.noResult();
		}
		List<Object> list = new ArrayList<Object>();
		int i = 1;
		for (JsonObject img : DataSet.objects(sc.get("images"))) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("imageUrl", image(call, s(sc, "sceneryId"), i));
			o.put("smallImageUrl", image(call, s(sc, "sceneryId"), i) + "?s=small");
			o.put("imgName", s(img, "imgName"));
			o.put("imgDesc", s(img, "imgDesc"));
			o.put("imgUser", "官方");
			o.put("isCheck", "1");
			o.put("sceneryId", s(sc, "sceneryId"));
			o.put("viewCount", "0");
			list.add(o);
			i++;
		}
		if (list.isEmpty()) {
			return Reply.noResult();
		}
		Reply page = Reply.page(call, "sceneryImageList", list);
		return page;
	}

	/** Comments of the data set followed by those members wrote on their orders. */
	private static List<JsonObject> comments(Call call, JsonObject sc) {
		List<JsonObject> list = new ArrayList<JsonObject>(DataSet.objects(sc.get("comments")));
		list.addAll(call.store().rows("sceneryComments", "sceneryId", s(sc, "sceneryId")));
		return list;
	}

	/**
	 * A page of comments: type 1 good, 2 neutral, 3 bad (by their grade); sort 1 newest first; the
	 * star number and the counts over all comments of the scenery.
	 */
	private Reply commentList(Call call) {
		JsonObject sc = scenery(call, call.str("sceneryId"));
		if (sc == null) {
			return Reply.noResult();
		}
		List<JsonObject> all = comments(call, sc);
		int good = 0, mid = 0, bad = 0;
		double sum = 0;
		for (JsonObject c : all) {
			double g = number(s(c, "grade"));
			sum += g;
			if (g >= 4) {
				good++;
			} else if (g >= 3) {
				mid++;
			} else {
				bad++;
			}
		}
		String type = call.str("typeId");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject c : all) {
			double g = number(s(c, "grade"));
			if ("1".equals(type) && g < 4 || "2".equals(type) && (g < 3 || g >= 4) || "3".equals(type) && g >= 3) {
				continue;
			}
			found.add(c);
		}
		if ("1".equals(call.first("SortTypeId", "sortTypeId"))) {
			Collections.sort(found, new Comparator<JsonObject>() {
				@Override
				public int compare(JsonObject a, JsonObject b) {
					return s(b, "addtime").compareTo(s(a, "addtime"));
				}
			});
		}
		if (found.isEmpty()) {
			return Reply.noResult("暂无点评");
		}
		Reply paged = Reply.page(call, "commentList", found);
		@SuppressWarnings("unchecked")
		Map<String, Object> body = (Map<String, Object>) paged.body;
		body.put("starNum", String.format(Locale.US, "%.1f", sum / all.size()));
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("score", String.format(Locale.US, "%.1f", sum / all.size()));
		info.put("goodNum", String.valueOf(good));
		info.put("midNum", String.valueOf(mid));
		info.put("badNum", String.valueOf(bad));
		info.put("totalNum", String.valueOf(all.size()));
		body.put("sceneryCommentInfo", info);
		return paged;
	}

	private Reply buyNotice(Call call) {
		JsonObject sc = scenery(call, call.str("sceneryId"));
		if (sc == null) {
			return Reply.noResult();
		}
		List<Object> notices = new ArrayList<Object>();
		for (JsonObject n : DataSet.objects(sc.get("notices"))) {
			List<Object> items = new ArrayList<Object>();
			int ord = 1;
			for (JsonObject item : DataSet.objects(n.get("items"))) {
				Map<String, Object> i = new LinkedHashMap<String, Object>();
				i.put("name", s(item, "name"));
				i.put("cont", s(item, "cont"));
				i.put("ord", String.valueOf(ord++));
				items.add(i);
			}
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("type", s(n, "type"));
			o.put("typeName", s(n, "typeName"));
			o.put("noticeInfoList", items);
			notices.add(o);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("bookInfo", s(sc, "bookInfo"));
		body.put("bookLimit", s(sc, "timeLimit"));
		body.put("openTimeDesc", s(sc, "openTimeDesc"));
		body.put("buyNoticeList", notices);
		return Reply.ok(body);
	}

	/** Seven days from today for a city the data set knows; the weather of a day follows from the city and date. */
	private Reply weather(Call call) {
		String name = call.str("cityName");
		JsonObject city = null;
		for (JsonObject c : call.data().list("cities")) {
			if (!name.isEmpty() && (name.contains(s(c, "cityName")) || s(c, "cityName").contains(name))) {
				city = c;
			}
		}
		if (city == null) {
			return Reply.noResult("暂无该城市天气");
		}
		String[] kinds = { "晴", "多云", "阴", "小雨" };
		String[] winds = { "微风", "东风3级", "南风2级", "北风3级" };
		double lat = number(s(city, "lat"));
		List<Object> days = new ArrayList<Object>();
		Calendar day = Calendar.getInstance();
		for (int i = 0; i < 7; i++) {
			// The weather here is not a forecast. Each day's kind, wind and high temperature
			// follow only from a hash of the city id and the day of the year, the city's latitude
			// and the month. The same city and date therefore give the same answer on every run,
			// whereas a weather service reports predicted conditions.
			int seed = Math.abs((s(city, "cityId") + day.get(Calendar.DAY_OF_YEAR)).hashCode());
			int high = (int) (38 - lat / 2) - Math.abs(day.get(Calendar.MONTH) - 6) * 3 + seed % 4;
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			String kind = kinds[seed % kinds.length];
			o.put("weather", kind);
			o.put("temp", high + "~" + (high - 8) + "℃");
			o.put("wind", winds[seed / 7 % winds.length]);
			o.put("imgUrl", call.base() + "/img/weather/" + (seed % kinds.length) + ".png");
			days.add(o);
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("weekWeatherCityList", days);
		return Reply.ok(body);
	}

	private Reply showList(Call call) {
		JsonObject sc = scenery(call, call.str("sceneryId"));
		List<JsonObject> shows = sc == null ? new ArrayList<JsonObject>() : DataSet.objects(sc.get("shows"));
		if (shows.isEmpty()) {
			return Reply.noResult("无场次");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("showList", shows);
		return Reply.ok(body);
	}

	/**
	 * The daily prices of a ticket from the travel date (or the first bookable day) on: the
	 * scenery's advance days decide the first day, weekends cost 10% more, and a seckill ticket
	 * keeps its price.
	 */
	private Reply priceCalendar(Call call) {
		JsonObject[] found = ticket(call, call.str("priceId"));
		if (found == null) {
			return Reply.noResult("暂无价格");
		}
		JsonObject sc = found[0];
		JsonObject t = found[1];
		SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
		Calendar first = Calendar.getInstance();
		first.add(Calendar.DAY_OF_MONTH, (int) number(or(s(sc, "advanceDay"), "0")));
		Calendar start = (Calendar) first.clone();
		if (call.has("travelDate")) {
			try {
				Date asked = parseDay(call.str("travelDate"));
				if (asked.after(first.getTime())) {
					start.setTime(asked);
				}
			} catch (ParseException e) {
				// keep the first bookable day
			}
		}
		int days = call.has("dayCount") ? call.integer("dayCount", 1) : Math.max(1, call.integer("monthCount", 2)) * 30;
		double base = number(s(t, "amountAdvice"));
		boolean fixed = !DataSet.objects(t.get("secKillPriceList")).isEmpty() || base <= 1;
		List<Object> prices = new ArrayList<Object>();
		Calendar day = (Calendar) start.clone();
		for (int i = 0; i < days; i++) {
			int dow = day.get(Calendar.DAY_OF_WEEK);
			boolean weekend = dow == Calendar.SATURDAY || dow == Calendar.SUNDAY;
			double amount = fixed || !weekend ? base : Math.round(base * 1.1);
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("amount", money(amount));
			o.put("cash", or(s(t, "maxCashMoney"), "0"));
			o.put("date", format.format(day.getTime()));
			o.put("isCashOrder", or(s(t, "isCashOrder"), "0"));
			o.put("limitMoney", "0");
			o.put("limitNum", "0");
			o.put("priceId", s(t, "priceId"));
			prices.add(o);
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		Map<String, Object> dict = new LinkedHashMap<String, Object>();
		dict.put("priceId", s(t, "priceId"));
		dict.put("fName", s(t, "firstName"));
		dict.put("maxT", s(t, "maxTicket"));
		dict.put("minT", s(t, "minTicket"));
		dict.put("limitWrite", "0");
		dict.put("isPost", or(s(t, "isPost"), "0"));
		dict.put("postMoney", or(s(t, "postMoney"), "0"));
		dict.put("haveShow", DataSet.objects(sc.get("shows")).isEmpty() ? "0" : "1");
		dict.put("salePromoList", t.get("salePromoList"));
		List<Object> dicts = new ArrayList<Object>();
		dicts.add(dict);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("dailyPriceList", prices);
		body.put("ticketDictList", dicts);
		// "1": the ticket can carry personal messages (printed at the self-service ticket machine)
		body.put("isServiceMac", or(s(t, "isServiceMac"), "0"));
		return Reply.ok(body);
	}

	/** How many tickets the member has booked in orders not cancelled. */
	private Reply memberOrderCount(Call call) {
		int count = 0;
		for (JsonObject o : call.store().rows("sceneryOrders", "memberId", call.str("memberId"))) {
			if (!"C".equals(s(o, "orderStatus"))) {
				count += (int) number(s(o, "tickets"));
			}
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("ticketCount", String.valueOf(count));
		return Reply.ok(body);
	}

	// ---- nearby

	/** Places of the keyword's category within range of the position, nearest first. */
	private Reply placeSearch(Call call) {
		double lat = number(call.str("lat"));
		double lon = number(call.str("lon"));
		double range = call.has("range") ? number(call.str("range")) : 10000;
		String key = call.str("keyWord");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject p : DataSet.objects(extra(call).get("places"))) {
			if ((key.isEmpty() || key.equals(s(p, "category")) || s(p, "name").contains(key))
					&& distance(lat, lon, number(s(p, "lat")), number(s(p, "lng"))) <= range) {
				found.add(p);
			}
		}
		if (found.isEmpty()) {
			return Reply.noResult();
		}
		List<Object> results = new ArrayList<Object>();
		for (JsonObject p : found) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("name", s(p, "name"));
			o.put("address", s(p, "address"));
			o.put("telephone", s(p, "telephone"));
			Map<String, Object> location = new LinkedHashMap<String, Object>();
			location.put("lat", s(p, "lat"));
			location.put("lng", s(p, "lng"));
			o.put("location", location);
			Map<String, Object> detail = new LinkedHashMap<String, Object>();
			detail.put("distance", String.valueOf((int) distance(lat, lon, number(s(p, "lat")), number(s(p, "lng")))));
			detail.put("overall_rating", s(p, "overall_rating"));
			detail.put("price", s(p, "price"));
			detail.put("tag", s(p, "tag"));
			o.put("detail_info", detail);
			results.add(o);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("results", results);
		return Reply.ok(body);
	}

	/**
	 * Each entry of the search info ({lat, lon, name, range, remainNum}): "景点" finds the data
	 * set's sceneries (other than the one at the centre), any other name the places of that
	 * category; each entry keeps its nearest remainNum.
	 */
	private Reply nearList(Call call) {
		JsonArray entries;
		try {
			entries = JsonParser.parseString(call.str("nearBySearchInfo")).getAsJsonArray();
		} catch (RuntimeException e) {
			return Reply.error(FAILED, "搜索条件有误");
		}
		List<Object> list = new ArrayList<Object>();
		for (JsonElement e : entries) {
			if (!e.isJsonObject()) {
				continue;
			}
			JsonObject entry = e.getAsJsonObject();
			final double lat = number(s(entry, "lat"));
			final double lon = number(s(entry, "lon"));
			double range = number(or(s(entry, "range"), "2000"));
			int remain = (int) number(or(s(entry, "remainNum"), "0"));
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			if ("景点".equals(s(entry, "name"))) {
				for (JsonObject sc : sceneries(call)) {
					double d = distance(lat, lon, sc);
					if (d > 1 && d <= range) {
						Map<String, Object> o = new LinkedHashMap<String, Object>();
						o.put("sceneryId", s(sc, "sceneryId"));
						o.put("isCanBook", s(sc, "isBook"));
						o.put("sceneryName", s(sc, "sceneryName"));
						o.put("sceneryAddress", s(sc, "address"));
						o.put("pricePerson", s(sc, "tcPrice"));
						o.put("sceneryGrade", s(sc, "point"));
						o.put("sceneryTel", "");
						o.put("sceneryImgPath", image(call, s(sc, "sceneryId"), 1));
						o.put("sceneryDistance", String.valueOf((int) d));
						o.put("lon", s(sc, "longitude"));
						o.put("lat", s(sc, "latitude"));
						found.add(o);
					}
				}
			} else {
				for (JsonObject p : DataSet.objects(extra(call).get("places"))) {
					double d = distance(lat, lon, number(s(p, "lat")), number(s(p, "lng")));
					if (s(p, "category").equals(s(entry, "name")) && d <= range) {
						Map<String, Object> o = new LinkedHashMap<String, Object>();
						o.put("sceneryId", "");
						o.put("isCanBook", "0");
						o.put("sceneryName", s(p, "name"));
						o.put("sceneryAddress", s(p, "address"));
						o.put("pricePerson", s(p, "price"));
						o.put("sceneryGrade", s(p, "overall_rating"));
						o.put("sceneryTel", s(p, "telephone"));
						o.put("sceneryImgPath", "");
						o.put("sceneryDistance", String.valueOf((int) d));
						o.put("lon", s(p, "lng"));
						o.put("lat", s(p, "lat"));
						found.add(o);
					}
				}
			}
			Collections.sort(found, new Comparator<Map<String, Object>>() {
				@Override
				public int compare(Map<String, Object> a, Map<String, Object> b) {
					return Double.compare(number((String) a.get("sceneryDistance")), number((String) b.get("sceneryDistance")));
				}
			});
			list.addAll(remain > 0 && found.size() > remain ? found.subList(0, remain) : found);
		}
		if (list.isEmpty()) {
			return Reply.noResult();
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("nearLatLonInfoList", list);
		return Reply.ok(body);
	}

	/** Hotels of the data set within 30 km of the scenery, nearest first (at most 3). */
	private Reply recommendHotels(Call call) {
		final JsonObject sc = scenery(call, call.first("sceneryid", "sceneryId"));
		if (sc == null) {
			return Reply.noResult();
		}
		List<JsonObject> near = new ArrayList<JsonObject>();
		for (JsonObject h : call.data().list("hotels")) {
			if (distance(number(s(h, "latitude")), number(s(h, "longitude")), sc) <= 30000) {
				near.add(h);
			}
		}
		if (near.isEmpty()) {
			return Reply.noResult();
		}
		Collections.sort(near, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return Double.compare(distance(number(s(a, "latitude")), number(s(a, "longitude")), sc),
						distance(number(s(b, "latitude")), number(s(b, "longitude")), sc));
			}
		});
		List<Object> list = new ArrayList<Object>();
		for (JsonObject h : near.subList(0, Math.min(3, near.size()))) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("hotelId", s(h, "hotelId"));
			o.put("hotelName", s(h, "hotelName"));
			o.put("imagePath", s(h, "imgPath"));
			o.put("lowestPrice", s(h, "lowestPrice"));
			list.add(o);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("recHotelList", list);
		return Reply.ok(body);
	}

	// ---- orders

	/**
	 * Puts the data set's orders of its member in the store (scenery_extra.json "orders": a paid
	 * visit that is over and waits for a review) when the stand-in starts, so the member centre's
	 * list of orders to review has them from the first call.
	 */
	private void seedOrders(Call call) {
		for (JsonObject seed : DataSet.objects(extra(call).get("orders"))) {
			JsonObject member = call.store().memberByLogin(s(seed, "member"));
			JsonObject[] found = ticket(call, s(seed, "priceId"));
			if (member == null || found == null) {
				continue;
			}
			Calendar day = DataSet.today();
			day.add(Calendar.DAY_OF_MONTH, -seed.get("travelDaysAgo").getAsInt());
			String travelDate = new SimpleDateFormat(DAY, Locale.CHINA).format(day.getTime());
			int tickets = (int) number(s(seed, "tickets"));
			JsonObject o = new JsonObject();
			o.addProperty("orderId", s(seed, "orderId"));
			o.addProperty("orderSerialId", "ST" + s(seed, "orderId"));
			o.addProperty("memberId", s(member, "memberId"));
			o.addProperty("bookMan", s(member, "trueName"));
			o.addProperty("bookMobile", s(member, "mobile"));
			o.addProperty("travelMan", s(member, "trueName"));
			o.addProperty("travelMobile", s(member, "mobile"));
			o.addProperty("sceneryId", s(found[0], "sceneryId"));
			o.addProperty("sceneryName", s(found[0], "sceneryName"));
			o.addProperty("address", s(found[0], "address"));
			o.addProperty("wcdThemeId", s(found[0], "themeId"));
			o.addProperty("priceId", s(found[1], "priceId"));
			o.addProperty("ticketTypeName", s(found[1], "firstName"));
			o.addProperty("payMode", s(found[1], "payMode"));
			o.addProperty("getTicketMode", s(found[1], "getTicketMode"));
			o.addProperty("isYiYuan", s(found[1], "isYiYuan"));
			o.addProperty("tickets", String.valueOf(tickets));
			o.addProperty("unitPrice", s(found[1], "amountAdvice"));
			o.addProperty("amount", money(number(s(found[1], "amountAdvice")) * tickets));
			o.addProperty("postMoney", "0");
			o.addProperty("travelDate", travelDate);
			day.add(Calendar.DAY_OF_MONTH, -10);
			o.addProperty("createTime", new SimpleDateFormat(DAY, Locale.CHINA).format(day.getTime()) + " 10:00:00");
			o.addProperty("orderStatus", "N");
			o.addProperty("commented", "0");
			JsonObject p = new JsonObject();
			p.addProperty("name", s(member, "trueName"));
			p.addProperty("mobile", s(member, "mobile"));
			JsonArray people = new JsonArray();
			people.add(p);
			o.add("realNameModel", people);
			call.store().table("sceneryOrders").add(o);
			if (seed.has("paid") && seed.get("paid").getAsBoolean()) {
				call.store().setPaid(s(o, "orderSerialId"), true);
			}
		}
	}

	/**
	 * Places an order of a ticket for a member (memberId) or a guest (bookMobile). The count must
	 * be within the ticket's limits and the travel date not before the first bookable day; the
	 * same ticket and date booked again by the same booker answers isRepeat "1" while the request
	 * asks to check (checkRepeat "1").
	 */
	private Reply submitOrder(Call call) {
		boolean member = call.service.equalsIgnoreCase("SubmitOrder");
		if (member && call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		JsonObject[] found = ticket(call, call.str("priceId"));
		if (found == null) {
			return Reply.error(FAILED, "该门票已下架，请重新选择");
		}
		JsonObject sc = found[0];
		JsonObject t = found[1];
		int tickets = call.integer("tickets", 0);
		int min = (int) number(or(s(t, "minTicket"), "1"));
		int max = (int) number(or(s(t, "maxTicket"), "99"));
		if (tickets < Math.max(1, min) || tickets > max) {
			return Reply.error(FAILED, "预订张数须在" + Math.max(1, min) + "到" + max + "张之间");
		}
		String travelDate = call.str("travelDate");
		try {
			Calendar first = Calendar.getInstance();
			first.add(Calendar.DAY_OF_MONTH, (int) number(or(s(sc, "advanceDay"), "0")) - 1);
			if (!parseDay(travelDate).after(first.getTime())) {
				return Reply.error(FAILED, "该日期已不可预订，请重新选择游玩日期");
			}
		} catch (ParseException e) {
			return Reply.error(FAILED, "请选择游玩日期");
		}
		if (!call.has("bookMan") || !call.has("bookMobile")) {
			return Reply.error(FAILED, "请填写取票人姓名和手机号");
		}
		String booker = member ? call.str("memberId") : call.str("bookMobile");
		if ("1".equals(call.str("checkRepeat"))) {
			for (JsonObject o : call.store().table("sceneryOrders")) {
				if (booker.equals(member ? s(o, "memberId") : s(o, "bookMobile")) && s(o, "priceId").equals(s(t, "priceId"))
						&& s(o, "travelDate").equals(travelDate) && !"C".equals(s(o, "orderStatus"))) {
					Map<String, Object> body = new LinkedHashMap<String, Object>();
					body.put("isRepeat", "1");
					body.put("repeatTips", "您已预订过" + s(o, "travelDate") + "的" + s(t, "firstName") + "，确定要重复预订吗？");
					body.put("serialId", s(o, "orderSerialId"));
					body.put("orderId", s(o, "orderId"));
					return Reply.ok(body);
				}
			}
		}
		double unit = number(s(t, "amountAdvice"));
		double post = "1".equals(s(t, "isPost")) ? number(s(t, "postMoney")) : 0;
		String orderId = call.store().nextId("");
		JsonObject o = new JsonObject();
		o.addProperty("orderId", orderId);
		o.addProperty("orderSerialId", "ST" + orderId);
		o.addProperty("memberId", member ? call.str("memberId") : "");
		o.addProperty("bookMan", call.str("bookMan"));
		o.addProperty("bookMobile", call.str("bookMobile"));
		o.addProperty("travelMan", or(call.str("travelerName"), call.str("bookMan")));
		o.addProperty("travelMobile", or(call.str("travelerMobile"), call.str("bookMobile")));
		o.addProperty("idCardNo", call.first("iDCard", "idCard"));
		o.addProperty("bookEmail", call.str("bookEmail"));
		o.addProperty("remark", call.str("remark"));
		o.addProperty("sceneryId", s(sc, "sceneryId"));
		o.addProperty("sceneryName", s(sc, "sceneryName"));
		o.addProperty("address", s(sc, "address"));
		o.addProperty("priceId", s(t, "priceId"));
		o.addProperty("ticketTypeName", s(t, "firstName"));
		o.addProperty("tickets", String.valueOf(tickets));
		o.addProperty("unitPrice", money(unit));
		o.addProperty("amount", money(unit * tickets + post));
		o.addProperty("postMoney", money(post));
		o.addProperty("travelDate", travelDate);
		o.addProperty("payMode", s(t, "payMode"));
		o.addProperty("getTicketMode", s(t, "getTicketMode"));
		o.addProperty("isYiYuan", or(s(t, "isYiYuan"), "0"));
		o.addProperty("isServiceMac", or(s(t, "isServiceMac"), "0"));
		o.addProperty("wcdThemeId", s(sc, "themeId"));
		o.addProperty("shortNumber", String.valueOf(100000 + Math.abs(("ST" + orderId).hashCode()) % 900000));
		o.addProperty("createTime", Store.now());
		o.addProperty("orderStatus", "N");
		o.addProperty("showId", call.str("showId"));
		o.addProperty("receiveName", call.str("receiveName"));
		o.addProperty("receivePhone", call.str("receivePhone"));
		o.addProperty("receiveAddress", call.str("receiveAddress"));
		o.addProperty("commented", "0");
		JsonArray people = new JsonArray();
		String remark = call.str("remark");
		for (String person : remark.split("\\|")) {
			String[] parts = person.split(",");
			if (parts.length >= 2 && !parts[0].trim().isEmpty()) {
				JsonObject p = new JsonObject();
				p.addProperty("name", parts[0].trim());
				p.addProperty("mobile", parts[1].trim());
				people.add(p);
			}
		}
		if (people.size() == 0) {
			JsonObject p = new JsonObject();
			p.addProperty("name", s(o, "travelMan"));
			p.addProperty("mobile", s(o, "travelMobile"));
			people.add(p);
		}
		o.add("realNameModel", people);
		call.store().table("sceneryOrders").add(o);
		call.log("order " + s(o, "orderSerialId") + " " + s(t, "firstName") + " x" + tickets + " on " + travelDate);

		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("orderId", orderId);
		body.put("serialId", s(o, "orderSerialId"));
		body.put("isRepeat", "0");
		body.put("repeatTips", "");
		body.put("isYiYuan", s(o, "isYiYuan"));
		// shown on the result page: after payment for an online-pay ticket, at once for one paid on site
		body.put("successTip", "预订成功，预订人将收到确认短信，请凭短信于游玩当日到景区换票入园");
		body.put("wcdThemeId", s(sc, "themeId"));
		body.put("qrNumber", s(o, "shortNumber"));
		if (!member) {
			body.put("memberId", "");
			body.put("shareContent", "我在星河出行预订了" + s(sc, "sceneryName"));
			body.put("bindType", "0");
		}
		return Reply.ok("提交成功", body);
	}

	/** The order of the request's serial id (or order id) that belongs to its member or booking mobile. */
	private static JsonObject order(Call call) {
		String id = call.first("orderSerialId", "serialId", "orderId");
		for (JsonObject o : call.store().table("sceneryOrders")) {
			if (id.equals(s(o, "orderSerialId")) || id.equals(s(o, "orderId"))) {
				if (call.has("memberId") && call.str("memberId").equals(s(o, "memberId"))
						|| call.has("bookMobile") && call.str("bookMobile").equals(s(o, "bookMobile"))
						|| !call.has("memberId") && !call.has("bookMobile")) {
					return o;
				}
			}
		}
		return null;
	}

	/**
	 * The state of an order: C cancelled, R refunding or refunded; an online-pay order is W (to be
	 * paid) until the store says it is paid; a paid or pay-on-site order is N before its travel
	 * date and E (ended) after it.
	 */
	static String state(Call call, JsonObject o) {
		String status = s(o, "orderStatus");
		if ("C".equals(status) || "R".equals(status)) {
			return status;
		}
		boolean paid = "0".equals(s(o, "payMode")) || call.store().isPaid(s(o, "orderSerialId"));
		if (!paid) {
			return "W";
		}
		try {
			Calendar today = Calendar.getInstance();
			today.add(Calendar.DAY_OF_MONTH, -1);
			if (parseDay(s(o, "travelDate")).before(today.getTime())) {
				return "E";
			}
		} catch (ParseException e) {
			// an order without a date stays open
		}
		return "N";
	}

	/** Whether the visit is over (E) and not yet reviewed. */
	static boolean awaitsReview(Call call, JsonObject o) {
		return "E".equals(state(call, o)) && !"1".equals(s(o, "commented"));
	}

	static String stateDesc(String state) {
		if ("W".equals(state)) {
			return "待支付";
		} else if ("C".equals(state)) {
			return "已取消";
		} else if ("R".equals(state)) {
			return "退款中";
		} else if ("E".equals(state)) {
			return "已游玩";
		}
		return "预订成功";
	}

	/**
	 * A member's orders: type 1 the open ones (to pay or to travel), type 2 those ended or
	 * cancelled; isDianPing "1" (the orders to review, asked as type 1) those ended and not yet
	 * reviewed.
	 */
	private Reply orderList(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		String type = call.str("orderType");
		List<Object> list = new ArrayList<Object>();
		List<JsonObject> mine = call.store().rows("sceneryOrders", "memberId", call.str("memberId"));
		for (int i = mine.size() - 1; i >= 0; i--) {
			JsonObject o = mine.get(i);
			String state = state(call, o);
			boolean open = "W".equals(state) || "N".equals(state) || "R".equals(state);
			if (!"1".equals(call.str("isDianPing")) && ("1".equals(type) && !open || "2".equals(type) && open)) {
				continue;
			}
			if ("1".equals(call.str("isDianPing")) && !awaitsReview(call, o)) {
				continue;
			}
			Map<String, Object> r = new LinkedHashMap<String, Object>();
			r.put("orderSerialId", s(o, "orderSerialId"));
			r.put("sceneryId", s(o, "sceneryId"));
			r.put("sceneryName", s(o, "sceneryName"));
			r.put("orderType", "1");
			r.put("orderTypeDesc", stateDesc(state));
			r.put("orderStatus", state);
			r.put("travelDate", s(o, "travelDate"));
			r.put("createTime", s(o, "createTime"));
			r.put("totalAmount", s(o, "amount"));
			r.put("bookMobile", s(o, "bookMobile"));
			r.put("isQrCode", "0");
			list.add(r);
		}
		return Reply.page(call, "orderList", list);
	}

	private Reply orderDetail(Call call) {
		JsonObject o = order(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		return Reply.ok(detailOf(call, o));
	}

	/** An order as the app's GetNewSceneryOrderDetailResBody reads it. */
	private static Map<String, Object> detailOf(Call call, JsonObject o) {
		String state = state(call, o);
		JsonObject[] found = ticket(call, s(o, "priceId"));
		JsonObject sc = found == null ? null : found[0];
		Map<String, Object> d = new LinkedHashMap<String, Object>();
		for (String f : new String[] { "orderId", "orderSerialId", "sceneryId", "sceneryName", "address", "priceId",
				"ticketTypeName", "amount", "tickets", "travelDate", "createTime", "memberId", "bookMan", "bookMobile",
				"travelMan", "travelMobile", "idCardNo", "getTicketMode", "postMoney", "isYiYuan", "wcdThemeId" }) {
			d.put(f, s(o, f));
		}
		d.put("orderStatus", state);
		d.put("orderStatusDesc", stateDesc(state));
		d.put("paymentType", "1".equals(s(o, "payMode")) ? "在线支付" : "景区现付");
		// P…: paid (the refund notice offers a refund), R1/R2: refund under way
		d.put("payState", "R".equals(state) ? "R1" : "W".equals(state) ? "0" : "P1");
		d.put("ifNeedPay", "W".equals(state) ? "1" : "0");
		d.put("ifCanCancel", "W".equals(state) || "N".equals(state) && "0".equals(s(o, "payMode")) ? "1" : "0");
		d.put("isCanRefund", "N".equals(state) && "1".equals(s(o, "payMode")) ? "1" : "0");
		d.put("ifCanDianPing", awaitsReview(call, o) ? "1" : "0");
		d.put("isUp", "E".equals(state) ? "1" : "0");
		boolean usable = "N".equals(state);
		d.put("shortNumber", usable ? s(o, "shortNumber") : "");
		d.put("qrNumber", usable ? s(o, "shortNumber") : "");
		d.put("isShowQR", usable ? "1" : "0");
		d.put("ifIntelligent", "0");
		d.put("isInsurance", "0");
		d.put("isCashOrder", "0");
		d.put("isActOrder", "0");
		d.put("isYuyueOrder", "0");
		d.put("isProcess", "0");
		d.put("isServiceMac", or(s(o, "isServiceMac"), "0"));
		d.put("returnCashMoney", "0");
		d.put("returnCashMoneyAll", "0");
		d.put("moreReturnTips", "");
		d.put("commentBonus", "0");
		d.put("sceneryTypeID", "20301");
		d.put("openTimeDesc", s(sc, "openTimeDesc"));
		d.put("noticeContent", "1".equals(s(o, "payMode")) ? "游玩日期前未使用可申请退款" : "");
		d.put("successTip", "");
		Map<String, Object> rule = new LinkedHashMap<String, Object>();
		rule.put("advanceDays", "0");
		rule.put("timeType", "1");
		rule.put("endHour", "23");
		rule.put("endMinute", "59");
		rule.put("chargeType", "1");
		rule.put("charge", "0");
		rule.put("canRefund", "1");
		rule.put("canPartRefund", "1");
		d.put("refundRule", rule);
		d.put("realNameModel", o.get("realNameModel"));
		if (!s(o, "receiveAddress").isEmpty()) {
			Map<String, Object> receive = new LinkedHashMap<String, Object>();
			receive.put("receiveName", s(o, "receiveName"));
			receive.put("receivePhone", s(o, "receivePhone"));
			receive.put("receiveAddress", s(o, "receiveAddress"));
			d.put("receiveInfo", receive);
		}
		return d;
	}

	/** Cancels an order that hasn't been used or refunded. */
	private Reply cancelOrder(Call call) {
		JsonObject o = order(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		String state = state(call, o);
		if (!"W".equals(state) && !("N".equals(state) && "0".equals(s(o, "payMode")))) {
			return Reply.error(FAILED, "该订单当前不可取消");
		}
		o.addProperty("orderStatus", "C");
		call.log("order " + s(o, "orderSerialId") + " cancelled");
		return Reply.ok("取消成功", null);
	}

	private Reply payList(Call call) {
		String[][] ways = { { "230", "微信支付", "微信安全支付" }, { "16", "支付宝", "支付宝快捷支付" }, { "90", "银联支付", "银行卡支付" } };
		List<Object> list = new ArrayList<Object>();
		for (String[] w : ways) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("payType", w[0]);
			o.put("payName", w[1]);
			o.put("payTypeDesc", w[2]);
			o.put("isActivity", "0");
			list.add(o);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("payList", list);
		return Reply.ok(body);
	}

	// ---- payment: each way gets what its plug-in or page starts with; the plug-in stand-ins, the
	// web cashier page and WeChat (not installed) take no payment, so the order stays to be paid
	// unless a test marks it paid

	/** The order to be paid, or null when it is unknown or not waiting for payment. */
	private static JsonObject unpaidOrder(Call call) {
		JsonObject o = order(call);
		return o != null && "W".equals(state(call, o)) ? o : null;
	}

	/** The web cashier's address (a stand-in page that takes no payment). */
	private Reply alipayWap(Call call) {
		JsonObject o = unpaidOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "该订单当前不可支付");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("payUrl", call.base() + "/pay/alipay/" + s(o, "orderSerialId") + ".html");
		return Reply.ok(body);
	}

	/** The order text and its signature for the secure-pay plug-in; the price is checked ("0": as ordered). */
	private Reply aliSecurePay(Call call) {
		JsonObject o = unpaidOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "该订单当前不可支付");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("priceCheck", money(number(call.str("totalAmount"))).equals(s(o, "amount")) ? "0" : "1");
		PaymentServices.putAliSecurePayOrder(body, s(o, "orderSerialId"), s(o, "sceneryName"), s(o, "amount"));
		return Reply.ok(body);
	}

	/** The WeChat pay request of the order. */
	private Reply weixinPay(Call call) {
		JsonObject o = unpaidOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "该订单当前不可支付");
		}
		return PaymentServices.weixinPayRequest(s(o, "orderSerialId"), s(o, "orderSerialId"));
	}

	/** The UnionPay plug-in's order XML. */
	private Reply unionPay(Call call) {
		JsonObject o = unpaidOrder(call);
		if (o == null) {
			return Reply.error(FAILED, "该订单当前不可支付");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("requestUionXml",
				PaymentServices.unionPayOrder(s(o, "orderSerialId"), Math.round(number(s(o, "amount")) * 100)));
		return Reply.ok(body);
	}

	/** A refund of some or all tickets of a paid order not yet travelled; the order turns to refunding. */
	private Reply createRefund(Call call) {
		JsonObject o = null;
		for (JsonObject x : call.store().table("sceneryOrders")) {
			if (call.str("serialId").equals(s(x, "orderSerialId")) || call.str("orderId").equals(s(x, "orderId"))) {
				o = x;
			}
		}
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		if (!"N".equals(state(call, o)) || !"1".equals(s(o, "payMode"))) {
			return Reply.error(FAILED, "该订单当前不可退款");
		}
		int tickets = call.integer("tickets", 0);
		if (tickets < 1 || tickets > (int) number(s(o, "tickets"))) {
			return Reply.error(FAILED, "退票数量有误");
		}
		JsonObject r = new JsonObject();
		r.addProperty("billId", call.store().nextId("RF"));
		r.addProperty("orderSerialId", s(o, "orderSerialId"));
		r.addProperty("tickets", String.valueOf(tickets));
		r.addProperty("refundMoney", money(number(s(o, "unitPrice")) * tickets));
		r.addProperty("ticketName", s(o, "ticketTypeName"));
		r.addProperty("applyTime", Store.now());
		call.store().table("sceneryRefunds").add(r);
		o.addProperty("orderStatus", "R");
		call.log("refund " + s(r, "billId") + " of " + s(o, "orderSerialId"));
		return Reply.ok("退款申请已提交", null);
	}

	private Reply refundProgress(Call call) {
		String serial = call.first("serialId", "orderSerialId");
		List<Object> progress = new ArrayList<Object>();
		for (JsonObject r : call.store().rows("sceneryRefunds", "orderSerialId", serial)) {
			Map<String, Object> p = new LinkedHashMap<String, Object>();
			p.put("flag", "1");
			p.put("progressFlag", "1");
			p.put("billId", s(r, "billId"));
			p.put("orderMoney", s(r, "refundMoney"));
			p.put("ticketName", s(r, "ticketName") + " x" + s(r, "tickets"));
			p.put("applyTime", s(r, "applyTime"));
			p.put("waitVerifyTime", "1-3个工作日");
			p.put("progressDesc", "退款申请已受理，等待景区确认");
			progress.add(p);
		}
		if (progress.isEmpty()) {
			return Reply.noResult("暂无退款记录");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("orderId", serial);
		body.put("refundStep", "1");
		body.put("isSuccess", "0");
		body.put("orderState", "退款中");
		body.put("progressList", progress);
		List<Object> steps = new ArrayList<Object>();
		// the app shows three of the four steps: the last but one while under way, the third once done
		for (String step : new String[] { "提交申请", "景区确认", "退款处理", "退款完成" }) {
			Map<String, Object> st = new LinkedHashMap<String, Object>();
			st.put("progressStep", step);
			steps.add(st);
		}
		body.put("refundProgressList", steps);
		return Reply.ok(body);
	}

	/** The personal messages printed on an order's tickets (at most one per ticket). */
	private Reply ticketMessages(Call call) {
		JsonObject o = null;
		for (JsonObject x : call.store().table("sceneryOrders")) {
			if (call.str("orderId").equals(s(x, "orderId")) || call.str("orderId").equals(s(x, "orderSerialId"))) {
				o = x;
			}
		}
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		List<JsonObject> contents = DataSet.objects(call.body.get("contentList"));
		if (contents.isEmpty() || contents.size() > (int) number(s(o, "tickets"))) {
			return Reply.error(FAILED, "留言数量有误");
		}
		for (JsonObject c : contents) {
			JsonObject m = new JsonObject();
			m.addProperty("orderSerialId", s(o, "orderSerialId"));
			m.addProperty("content", s(c, "content"));
			call.store().table("sceneryTicketMessages").add(m);
		}
		return Reply.ok("提交成功", null);
	}

	/** Marks a one-yuan e-ticket used at the gate. */
	private Reply yiYuanSubmit(Call call) {
		JsonObject o = null;
		for (JsonObject x : call.store().table("sceneryOrders")) {
			if (call.str("orderId").equals(s(x, "orderId")) || call.str("orderId").equals(s(x, "orderSerialId"))) {
				o = x;
			}
		}
		if (o == null || !"1".equals(s(o, "isYiYuan"))) {
			return Reply.error(FAILED, "未找到该电子票");
		}
		o.addProperty("entered", "1");
		o.addProperty("enterTime", call.str("checkedTime"));
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("orderId", s(o, "orderId"));
		return Reply.ok(body);
	}

	/** A comment on an ended order of the member; it shows among the scenery's comments. */
	private Reply orderComment(Call call) {
		JsonObject o = null;
		for (JsonObject x : call.store().table("sceneryOrders")) {
			if (call.str("orderId").equals(s(x, "orderSerialId")) || call.str("orderId").equals(s(x, "orderId"))) {
				o = x;
			}
		}
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		if ("1".equals(s(o, "commented"))) {
			return Reply.error(FAILED, "该订单已点评");
		}
		if (call.str("commentContent").length() < 10) {
			return Reply.error(FAILED, "点评内容至少10个字");
		}
		JsonObject member = call.store().member(call.str("creatorId"));
		JsonObject c = new JsonObject();
		c.addProperty("sceneryId", s(o, "sceneryId"));
		c.addProperty("orderSerialId", s(o, "orderSerialId"));
		c.addProperty("dpUser", member == null ? s(o, "bookMan") : or(s(member, "userName"), s(o, "bookMan")));
		c.addProperty("content", call.str("commentContent"));
		c.addProperty("grade", call.str("resultPoint"));
		c.addProperty("service", call.str("servicePoint"));
		c.addProperty("traffic", call.str("convenientPoint"));
		c.addProperty("shiGouYu", call.str("discountPoint"));
		c.addProperty("appraisal", "1".equals(call.str("isRecommend")) ? "1" : "2");
		c.addProperty("ganWu", call.str("destinationTitle"));
		c.addProperty("addtime", Store.now().substring(0, 16));
		call.store().table("sceneryComments").add(c);
		o.addProperty("commented", "1");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("wcdThemeId", s(o, "wcdThemeId"));
		return Reply.ok("点评成功", body);
	}

	private Reply trafficTools(Call call) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("trafficToolList", extra(call).get("trafficTools"));
		return Reply.ok(body);
	}

	// ---- pictures

	/** Stores the uploaded pictures of a member for a scenery; each is served back as a placeholder image. */
	private Reply uploadPicture(Call call) {
		JsonObject member = call.store().member(call.str("memberid"));
		if (member == null) {
			return Reply.error(FAILED, "请先登录");
		}
		JsonObject sc = scenery(call, call.str("sceneryID"));
		if (sc == null) {
			return Reply.error(FAILED, "景点不存在");
		}
		List<JsonObject> pictures = DataSet.objects(call.body.get("sPicUpload"));
		if (pictures.isEmpty()) {
			return Reply.error(FAILED, "请选择图片");
		}
		List<Object> results = new ArrayList<Object>();
		for (JsonObject p : pictures) {
			String imgId = call.store().nextId("IMG");
			JsonObject row = new JsonObject();
			row.addProperty("imgId", imgId);
			row.addProperty("sceneryId", s(sc, "sceneryId"));
			row.addProperty("sceneryName", s(sc, "sceneryName"));
			row.addProperty("memberId", s(member, "memberId"));
			row.addProperty("userName", or(call.str("addUserName"), s(member, "userName")));
			row.addProperty("imgDesc", s(p, "imgDesc"));
			row.addProperty("imgName", s(p, "imgName"));
			row.addProperty("size", String.valueOf(s(p, "imgStream").length()));
			row.addProperty("createTime", Store.now());
			call.store().table("sceneryPictures").add(row);
			Map<String, Object> r = new LinkedHashMap<String, Object>();
			r.put("isSuc", "1");
			r.put("msg", "上传成功");
			r.put("imgUrl", call.base() + "/img/upload/" + imgId + ".jpg");
			r.put("sImgUrl", call.base() + "/img/upload/" + imgId + "_s.jpg");
			r.put("imgName", s(p, "imgName"));
			r.put("imgDesc", s(p, "imgDesc"));
			results.add(r);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("successNum", String.valueOf(results.size()));
		body.put("upLoadStatue", "1");
		body.put("sPicList", results);
		return Reply.ok("上传成功", body);
	}

	/** Members' pictures of a scenery: all of them, or the asking member's own when a member id is sent. */
	private Reply pictures(Call call) {
		List<Object> list = new ArrayList<Object>();
		List<JsonObject> rows = call.store().rows("sceneryPictures", "sceneryId", call.str("sceneryId"));
		for (int i = rows.size() - 1; i >= 0; i--) {
			JsonObject p = rows.get(i);
			if (call.has("memberId") && !call.str("memberId").equals(s(p, "memberId"))) {
				continue;
			}
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			String url = call.base() + "/img/upload/" + s(p, "imgId") + ".jpg";
			o.put("imgId", s(p, "imgId"));
			o.put("imageUrl", url);
			o.put("mediumImgUrl", url);
			o.put("smallImageUrl", call.base() + "/img/upload/" + s(p, "imgId") + "_s.jpg");
			o.put("imgDesc", s(p, "imgDesc"));
			o.put("imgName", s(p, "imgName"));
			o.put("imgUser", s(p, "userName"));
			o.put("userName", s(p, "userName"));
			o.put("createTime", s(p, "createTime"));
			o.put("isCheck", "1");
			o.put("sceneryId", s(p, "sceneryId"));
			o.put("viewCount", "0");
			list.add(o);
		}
		return Reply.page(call, "sceneryImageList", list);
	}

	/** Deletes the member's own pictures of the comma-separated ids. */
	private Reply deletePictures(Call call) {
		int removed = 0;
		for (String id : call.str("imgId").split(",")) {
			JsonObject p = call.store().row("sceneryPictures", "imgId", id.trim());
			if (p != null && call.str("memberId").equals(s(p, "memberId"))) {
				call.store().table("sceneryPictures").remove(p);
				removed++;
			}
		}
		if (removed == 0) {
			return Reply.error(FAILED, "删除失败");
		}
		return Reply.ok("删除成功", null);
	}

	/** The sceneries the member uploaded pictures of, with the count and the latest picture. */
	private Reply picturesByUser(Call call) {
		Map<String, Map<String, Object>> byScenery = new LinkedHashMap<String, Map<String, Object>>();
		for (JsonObject p : call.store().rows("sceneryPictures", "memberId", call.str("memberId"))) {
			Map<String, Object> o = byScenery.get(s(p, "sceneryId"));
			if (o == null) {
				o = new LinkedHashMap<String, Object>();
				o.put("sceneryId", s(p, "sceneryId"));
				o.put("sceneryName", s(p, "sceneryName"));
				o.put("picNum", "0");
				byScenery.put(s(p, "sceneryId"), o);
			}
			o.put("picNum", String.valueOf(Integer.parseInt((String) o.get("picNum")) + 1));
			o.put("lastPic", call.base() + "/img/upload/" + s(p, "imgId") + "_s.jpg");
		}
		if (byScenery.isEmpty()) {
			return Reply.noResult("您还没有上传过图片");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("upLoadPicList", new ArrayList<Object>(byScenery.values()));
		return Reply.ok(body);
	}

	// ---- helpers

	static String s(JsonObject o, String field) {
		return DataSet.text(o, field);
	}

	static String or(String a, String b) {
		return a == null || a.isEmpty() ? b : a;
	}

	static double number(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	static String money(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
	}

	private static String join(Set<String> values) {
		StringBuilder b = new StringBuilder();
		for (String v : values) {
			if (b.length() > 0) {
				b.append("|");
			}
			b.append(v);
		}
		return b.toString();
	}

	private static Date parseDay(String text) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
		format.setLenient(false);
		return format.parse(text.trim());
	}

	private static double distance(double lat, double lon, JsonObject scenery) {
		return distance(lat, lon, number(s(scenery, "latitude")), number(s(scenery, "longitude")));
	}

	/** Great-circle distance in metres. */
	static double distance(double lat1, double lon1, double lat2, double lon2) {
		double r = 6371000;
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
	}
}
