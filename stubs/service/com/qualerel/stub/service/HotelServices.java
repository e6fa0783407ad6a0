/*
 * Maps each action name to a handler when registered, and first adds the data set's past stays as
 * order rows of their members so that they can be reviewed. Handlers read hotels, deals and search
 * types from the data set without changing them, and keep orders, reviews, check-in data and
 * group-buy orders as store rows that later calls change in place. An order's flag moves to "left"
 * only when it is listed, viewed or seeded. A card charge or an Alipay page never pays anything
 * here: a group-buy order counts as paid only once the store marks its serial paid, and its
 * voucher codes appear only from then on.
 */
package com.qualerel.stub.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the travel service (test scope): the hotel services of AppConfig.hotelApiTable and
 * hotelOrderApiTable (search and list, keywords and tags, detail, rooms and policies, reviews,
 * booking policy, orders of normal and last-minute rooms with their list, detail, cancel, change and
 * delete, review and check-in feedback, group-buy deals, filters, orders and vouchers), computed
 * from the request, the store and the data set (data/hotels.json, hotel_groupbuys.json,
 * hotel_searchtypes.json). Body field names are those of the app's hotel ResBody classes.
 *
 * Orders go in the store's "orders" table (orderType "1"); group-buy orders in "hotelGroupOrders"
 * with their vouchers in "hotelVouchers"; reviews in "hotelComments"; check-in feedback in
 * "hotelCheckIns". Charging a card answers "not paid"; a group-buy's Alipay cashier is a page
 * where nothing is paid.
 */
final class HotelServices implements ServiceModule {
	static final String FAILED = "1001";
	/** Refusal code and words the order screens read as a duplicate order. */
	static final String REPEATED = "1000";

	private static final String DAY = "yyyy-MM-dd";

	@Override
	public void register(TravelServiceStub stub) {
		seedStays(stub);
		stub.register("GetHotelList", this::hotelList);
		stub.register("GetHotelListByLonlat", this::hotelList);
		stub.register("GetHotelInfo", this::hotelInfo);
		stub.register("GetHotelRoomList", this::rooms);
		stub.register("GetHotelBookingPolicy", this::bookingPolicy);
		stub.register("GetCommentInfo", this::commentInfo);
		stub.register("GetCommentlist", "hotel/commenthandler.ashx", this::commentList);
		stub.register("CommentHotelOrder", this::commentOrder);
		stub.register("GetHotelOrderLevelPrice", this::levelPrice);
		stub.register("SubmitHotelOrderCheckInfo", this::checkInInfo);
		stub.register("GetRecommendSceneryByHotel", this::recommendSceneries);

		stub.register("HotelSearchKeyword", this::searchKeywords);
		stub.register("hotelsearchtype", this::searchType);
		stub.register("HotelNameAutoComplete", this::nameAutoComplete);
		stub.register("HotelLocationAutoComplete", this::locationAutoComplete);

		stub.register("SubmitHotelOrder", this::submitOrder);
		stub.register("NonMemberSubmitHotelOrder", this::submitOrder);
		stub.register("GetHotelOrderList", this::orderList);
		stub.register("GetHotelOrderDetail", this::orderDetail);
		stub.register("GetHotelOrderDetailRealtime", this::orderDetail);
		stub.register("NonMemberGetHotelOrderDetail", this::orderDetail);
		stub.register("NonMemberGetHotelOrderDetailRealtime", this::orderDetail);
		stub.register("CancelHotelOrder", this::cancelOrder);
		stub.register("NonMemberCancelHotelOrder", this::cancelOrder);
		stub.register("ChangeOrder", this::changeOrder);
		stub.register("HotelPretendDeleteOrder", this::deleteOrder);
		stub.register("NoMemberHotelPretendDeleteOrder", this::deleteOrder);

		stub.register("SubmitLastRoomHotelOrder", this::submitLastRoomOrder);
		stub.register("nonmembersubmitlastroomhotelorder", this::submitLastRoomOrder);
		stub.register("lastroomorderdetail", this::lastRoomOrderDetail);
		stub.register("nonmemberlastroomorderdetail", this::lastRoomOrderDetail);
		stub.register("lastroomorderlist", this::lastRoomOrderList);
		stub.register("cancellastroomorder", this::cancelOrder);
		stub.register("nonmembercancellastroomorder", this::cancelOrder);
		stub.register("DeleteLastRoomOrder", this::deleteOrder);
		stub.register("NonMemberDeleteLastRoomOrder", this::deleteOrder);

		stub.register("GetHotelGroupBuyList", this::groupBuyList);
		stub.register("GetFilterCondition", this::filterCondition);
		stub.register("GetHotelGroupBuyInfo", this::groupBuyInfo);
		stub.register("HotelGroupBuySubmitOrder", this::submitGroupBuyOrder);
		stub.register("GetHotelGroupByOrderList", this::groupBuyOrders);
		stub.register("GetHotelGroupbuyTickets", this::groupBuyTickets);
		stub.register("SubmitCreditCardInfo", call -> Reply.notPaid());
		stub.register("GroupbuyAlipayPayment", this::groupBuyAlipay);
	}

	/**
	 * The stays of data/hotel_orders.json: orders of the data set's members already left (daysAgo
	 * days before today), so they can be reviewed and given check-in feedback.
	 */
	private static void seedStays(TravelServiceStub stub) {
		SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
		for (JsonObject seed : stub.data().list("hotel_orders")) {
			JsonObject member = stub.store().memberByLogin(s(seed, "memberMobile"));
			JsonObject[] found = null;
			for (JsonObject h : stub.data().list("hotels")) {
				for (JsonObject r : DataSet.objects(h.get("rooms"))) {
					for (JsonObject p : DataSet.objects(r.get("policies"))) {
						if (s(p, "policyId").equals(s(seed, "policyId"))) {
							found = new JsonObject[] { h, r, p };
						}
					}
				}
			}
			if (member == null || found == null) {
				continue;
			}
			Calendar come = Calendar.getInstance();
			come.add(Calendar.DAY_OF_MONTH, -(int) number(s(seed, "daysAgo")));
			Calendar leave = (Calendar) come.clone();
			leave.add(Calendar.DAY_OF_MONTH, (int) number(s(seed, "nights")));
			JsonObject o = newOrder(stub.store(), found, s(member, "memberId"), format.format(come.getTime()),
					format.format(leave.getTime()), (int) number(s(seed, "rooms")));
			o.addProperty("createTime", format.format(come.getTime()) + " 09:00");
			o.addProperty("comeTime", s(seed, "arriveTime"));
			o.addProperty("guestName", s(seed, "guestName"));
			o.addProperty("contactName", s(seed, "guestName"));
			o.addProperty("contactMobile", s(member, "mobile"));
			o.addProperty("guestMobile", s(member, "mobile"));
			stayed(o);
			stub.store().table("orders").add(o);
		}
	}

	/** A new order row of the policy for the stay (contact and guest are set by the caller). */
	private static JsonObject newOrder(Store store, JsonObject[] found, String memberId, String comeDate, String leaveDate,
			int rooms) {
		JsonObject h = found[0];
		String serial = store.nextId("H");
		double price = number(s(found[2], "price"));
		JsonObject o = new JsonObject();
		o.addProperty("orderType", "1");
		o.addProperty("orderId", serial);
		o.addProperty("orderSerialId", serial);
		o.addProperty("memberId", memberId);
		o.addProperty("orderName", s(h, "hotelName"));
		o.addProperty("createTime", Store.now().substring(0, 16));
		o.addProperty("travelTime", comeDate);
		o.addProperty("totalAmount", money(price * rooms * Math.max(1, nights(comeDate, leaveDate))));
		o.addProperty("orderFlag", "待确认");
		o.addProperty("canComment", "0");
		o.addProperty("hotelId", s(h, "hotelId"));
		o.addProperty("hotelName", s(h, "hotelName"));
		o.addProperty("address", s(h, "address"));
		o.addProperty("hotelLinkPhone", s(h, "linkPhone"));
		o.addProperty("roomTypeId", s(found[1], "roomTypeId"));
		o.addProperty("roomName", s(found[1], "roomName"));
		o.addProperty("policyId", s(found[2], "policyId"));
		o.addProperty("policyName", s(found[2], "policyName"));
		o.addProperty("kind", s(found[2], "kind"));
		o.addProperty("comeDate", comeDate);
		o.addProperty("leaveDate", leaveDate);
		o.addProperty("rooms", String.valueOf(rooms));
		o.addProperty("unitPrice", s(found[2], "price"));
		o.addProperty("isAbleSubmitCheckInfo", "1");
		o.addProperty("commentPrice", "10");
		o.addProperty("deleted", "0");
		return o;
	}

	// ---- search

	/**
	 * Hotels of the city (cityId), or around a point (ctype "11" the user, "12" a place: latitude,
	 * longitude, range in metres), narrowed by keyword, tag (tagtype "-1" free text, else the
	 * hotel's tags), star, price code, brand, facilities, full rooms and mobile-only; sorted by
	 * price ("1" up, "2" down), distance ("5") or recommendation.
	 */
	private Reply hotelList(Call call) {
		String ctype = call.str("ctype");
		boolean aroundPoint = "11".equals(ctype) || "12".equals(ctype);
		double lat = number(call.str("latitude"));
		double lon = number(call.str("longitude"));
		boolean hasPoint = lat != 0 || lon != 0;
		int range = call.integer("range", 0);
		if (aroundPoint && range <= 0) {
			range = 10000;
		}
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject h : call.data().list("hotels")) {
			if (aroundPoint) {
				if (!hasPoint || distance(h, lat, lon) > range) {
					continue;
				}
			} else if (call.has("cityId") && !call.str("cityId").equals(s(h, "cityId"))) {
				continue;
			} else if (range > 0 && hasPoint && distance(h, lat, lon) > range) {
				continue;
			}
			if (!matches(call, h)) {
				continue;
			}
			found.add(h);
		}
		final double fromLat = lat;
		final double fromLon = lon;
		final boolean byDistance = hasPoint && (aroundPoint || "5".equals(call.str("sortType")));
		String sort = call.str("sortType");
		if ("1".equals(sort) || "2".equals(sort)) {
			final int sign = "1".equals(sort) ? 1 : -1;
			Collections.sort(found, new Comparator<JsonObject>() {
				@Override
				public int compare(JsonObject a, JsonObject b) {
					return sign * Double.compare(number(s(a, "lowestPrice")), number(s(b, "lowestPrice")));
				}
			});
		} else if (byDistance) {
			Collections.sort(found, new Comparator<JsonObject>() {
				@Override
				public int compare(JsonObject a, JsonObject b) {
					return Double.compare(distance(a, fromLat, fromLon), distance(b, fromLat, fromLon));
				}
			});
		}
		List<Object> items = new ArrayList<Object>();
		int zx = 0;
		int hr = 0;
		int mnr = 0;
		for (JsonObject h : found) {
			Map<String, Object> o = pick(h, "hotelId", "hotelName", "lowestPrice", "avgCmtScore", "commentNum", "cityId",
					"cityName", "sectionId", "sectionName", "address", "longitude", "latitude", "fullRoom", "zx", "hasHR",
					"hasMNR");
			o.put("imagePath", s(h, "imgPath"));
			o.put("lpCurr", "0");
			o.put("distance", String.valueOf(hasPoint ? Math.round(distance(h, fromLat, fromLon)) : 0));
			o.put("isReturnCash", "0");
			o.put("bdName", s(h, "districtName"));
			o.put("limitBuy", "0");
			o.put("tagST", "");
			o.put("haveAdsl", s(h, "facilities").contains("1") ? "1" : "0");
			o.put("havePark", s(h, "facilities").contains("5") ? "1" : "0");
			o.put("hotelStar", s(h, "className"));
			items.add(o);
			zx += "1".equals(s(h, "zx")) ? 1 : 0;
			hr += "1".equals(s(h, "hasHR")) ? 1 : 0;
			mnr += "1".equals(s(h, "hasMNR")) ? 1 : 0;
		}
		Reply page = Reply.page(call, "hotelList", items);
		if (!(page.body instanceof Map)) {
			return page;
		}
		@SuppressWarnings("unchecked")
		Map<String, Object> body = (Map<String, Object>) page.body;
		body.put("hasHR", String.valueOf(hr));
		body.put("hasMNR", String.valueOf(mnr));
		body.put("hotelZX", zx > 0 && !"1".equals(call.str("hotelZX")) ? "1" : "0");
		body.put("hotelZXCount", String.valueOf(zx));
		body.put("hotelZXDesc", "手机专享，入住更优惠");
		body.put("limitBuyCount", "0");
		Map<String, Object> center = new LinkedHashMap<String, Object>();
		if (aroundPoint) {
			center.put("centerLat", String.valueOf(lat));
			center.put("centerLon", String.valueOf(lon));
			center.put("centerName", "距离：");
			center.put("centerRValue", String.valueOf(range));
			center.put("centerRC", "");
			center.put("needAdd", "1");
		} else {
			JsonObject first = found.get(0);
			center.put("centerLat", "");
			center.put("centerLon", "");
			center.put("centerName", or(call.str("tagName"), s(first, "cityName")));
			center.put("centerRValue", "");
			center.put("centerRC", "");
			center.put("needAdd", "0");
		}
		body.put("centerInfo", center);
		return page;
	}

	private static boolean matches(Call call, JsonObject h) {
		String keyword = call.str("keyword");
		if (keyword.length() > 0 && !s(h, "hotelName").contains(keyword) && !s(h, "address").contains(keyword)
				&& !hasTagNamed(h, keyword)) {
			return false;
		}
		String tagType = call.str("tagtype");
		String tagName = call.str("tagName");
		if (tagName.length() > 0) {
			if ("-1".equals(tagType) || tagType.length() == 0) {
				if (!s(h, "hotelName").contains(tagName) && !s(h, "address").contains(tagName) && !hasTagNamed(h, tagName)) {
					return false;
				}
			} else if ("1".equals(tagType)) {
				if (!call.str("tagId").equals(s(h, "hotelId")) && !s(h, "hotelName").contains(tagName)) {
					return false;
				}
			} else if (!hasTag(h, call.str("tagId"), tagName)) {
				return false;
			}
		}
		String star = call.str("hotelStar");
		if (star.length() > 0 && !star.equals(s(h, "star"))) {
			return false;
		}
		String stars = call.str("hotelStarList");
		if (stars.replace(",", "").length() > 0 && !("," + stars + ",").contains("," + s(h, "star") + ",")) {
			return false;
		}
		if (!inPriceRegion(call.str("priceRegion"), h)) {
			return false;
		}
		String chain = call.str("hotelChainId");
		if (chain.length() > 0 && !chain.equals(s(h, "brandId"))) {
			return false;
		}
		for (String est : call.str("estIds").split(",")) {
			if (est.trim().length() > 0 && !("," + s(h, "facilities") + ",").contains("," + est.trim() + ",")) {
				return false;
			}
		}
		// filteFullRoom "1" hides full hotels ("0" is the app's "show full rooms" choice).
		if ("1".equals(call.str("filteFullRoom")) && "1".equals(s(h, "fullRoom"))) {
			return false;
		}
		if ("1".equals(call.str("hotelZX")) && !"1".equals(s(h, "zx"))) {
			return false;
		}
		if ("1".equals(call.str("hasRC")) && !"1".equals(s(h, "hasHR")) && !"1".equals(s(h, "hasMNR"))) {
			return false;
		}
		return true;
	}

	/** The price codes of HotelSearchFilter.priceCodes: "1" under 200 ... "5" over 600, "99999" chains. */
	private static boolean inPriceRegion(String code, JsonObject h) {
		double p = number(s(h, "lowestPrice"));
		if ("1".equals(code)) {
			return p < 200;
		} else if ("2".equals(code)) {
			return p >= 200 && p <= 300;
		} else if ("3".equals(code)) {
			return p >= 300 && p <= 400;
		} else if ("4".equals(code)) {
			return p >= 400 && p <= 600;
		} else if ("5".equals(code)) {
			return p > 600;
		} else if ("99999".equals(code)) {
			return s(h, "brandId").length() > 0;
		}
		return true;
	}

	private static boolean hasTag(JsonObject h, String tagId, String tagName) {
		for (JsonObject t : DataSet.objects(h.get("tags"))) {
			if ((tagId.length() > 0 && tagId.equals(s(t, "tagId"))) || tagName.equals(s(t, "tagName"))) {
				return true;
			}
		}
		return false;
	}

	private static boolean hasTagNamed(JsonObject h, String text) {
		for (JsonObject t : DataSet.objects(h.get("tags"))) {
			if (s(t, "tagName").contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** The keyword kinds of a city's picker (brand, business area, district, landmark). */
	private Reply searchKeywords(Call call) {
		String cityId = call.has("cityId") ? call.str("cityId") : cityOfPoint(call, call.str("lat"), call.str("lon"));
		List<Object> kinds = new ArrayList<Object>();
		for (JsonObject t : call.data().list("hotel_searchtypes")) {
			if (!tagsOf(call, cityId, s(t, "tagType")).isEmpty()) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("hotelsearchKeywordTypeId", s(t, "typeId"));
				o.put("hotelsearchKeywordTypeName", s(t, "typeName"));
				kinds.add(o);
			}
		}
		if (kinds.isEmpty()) {
			return Reply.noResult();
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("cityId", cityId);
		body.put("cityName", cityName(call, cityId));
		body.put("HotelSearchKeywordList", kinds);
		return Reply.ok(body);
	}

	/**
	 * The tags of one keyword kind in the city, from its hotels; "7" (hot business areas) answers
	 * the business areas.
	 */
	private Reply searchType(Call call) {
		String typeId = call.str("hotelsearchKeywordTypeId");
		String tagType = "7".equals(typeId) ? "2" : null;
		for (JsonObject t : call.data().list("hotel_searchtypes")) {
			if (typeId.equals(s(t, "typeId"))) {
				tagType = s(t, "tagType");
			}
		}
		if (tagType == null) {
			return Reply.noResult();
		}
		String cityId = call.has("cityId") ? call.str("cityId") : cityOfPoint(call, call.str("lat"), call.str("lon"));
		List<Object> tags = tagsOf(call, cityId, tagType);
		if (tags.isEmpty()) {
			return Reply.noResult();
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("tagInfoList", tags);
		return Reply.ok(body);
	}

	/** Distinct tags of a type over the city's hotels (all hotels without a city). */
	private static List<Object> tagsOf(Call call, String cityId, String tagType) {
		List<Object> out = new ArrayList<Object>();
		List<String> seen = new ArrayList<String>();
		for (JsonObject h : call.data().list("hotels")) {
			if (cityId != null && cityId.length() > 0 && !cityId.equals(s(h, "cityId"))) {
				continue;
			}
			for (JsonObject t : DataSet.objects(h.get("tags"))) {
				if (tagType.equals(s(t, "tagType")) && !seen.contains(s(t, "tagId"))) {
					seen.add(s(t, "tagId"));
					out.add(pick(t, "tagId", "tagName", "tagType"));
				}
			}
		}
		return out;
	}

	/** Hotels whose name holds the text (tagType "1", tagId the hotel id). */
	private Reply nameAutoComplete(Call call) {
		String keyword = call.str("keyword");
		List<Object> tags = new ArrayList<Object>();
		for (JsonObject h : call.data().list("hotels")) {
			if ((!call.has("cityId") || call.str("cityId").equals(s(h, "cityId"))) && keyword.length() > 0
					&& s(h, "hotelName").contains(keyword)) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("tagId", s(h, "hotelId"));
				o.put("tagName", s(h, "hotelName"));
				o.put("tagType", "1");
				tags.add(o);
			}
		}
		return tagList(tags);
	}

	/** Districts, business areas and landmarks whose name holds the text. */
	private Reply locationAutoComplete(Call call) {
		String keyword = call.str("keyword");
		List<Object> tags = new ArrayList<Object>();
		List<String> seen = new ArrayList<String>();
		for (JsonObject h : call.data().list("hotels")) {
			if (call.has("cityId") && !call.str("cityId").equals(s(h, "cityId"))) {
				continue;
			}
			for (JsonObject t : DataSet.objects(h.get("tags"))) {
				if (!"6".equals(s(t, "tagType")) && keyword.length() > 0 && s(t, "tagName").contains(keyword)
						&& !seen.contains(s(t, "tagId"))) {
					seen.add(s(t, "tagId"));
					tags.add(pick(t, "tagId", "tagName", "tagType"));
				}
			}
		}
		return tagList(tags);
	}

	private static Reply tagList(List<Object> tags) {
		if (tags.isEmpty()) {
			return Reply.noResult();
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("tagInfoList", tags);
		return Reply.ok(body);
	}

	// ---- detail

	private Reply hotelInfo(Call call) {
		JsonObject h = hotel(call, call.str("hotelId"));
		if (h == null) {
			return Reply.noResult();
		}
		Map<String, Object> base = pick(h, "hotelId", "hotelName", "intro", "className", "yearOpen", "yearFix", "cityId",
				"cityName", "districtId", "districtName", "address", "linkPhone", "longitude", "latitude", "hotelLevel",
				"oneWord");
		base.put("smallImage", s(h, "imgPath"));
		base.put("classId", s(h, "star"));
		base.put("sectionsId", s(h, "sectionId"));
		base.put("sectionsName", s(h, "sectionName"));
		base.put("street", s(h, "address"));
		base.put("streetAddress", s(h, "address"));
		base.put("locationDetail", s(h, "sectionName") + "附近");
		base.put("remark", "");
		List<Object> coords = new ArrayList<Object>();
		for (String cs : new String[] { "2", "3" }) {
			Map<String, Object> c = new LinkedHashMap<String, Object>();
			c.put("cs", cs);
			c.put("latitude", s(h, "latitude"));
			c.put("longitude", s(h, "longitude"));
			coords.add(c);
		}
		base.put("coorList", coords);
		List<Object> business = new ArrayList<Object>();
		Map<String, Object> area = new LinkedHashMap<String, Object>();
		area.put("businessId", s(h, "sectionId"));
		area.put("bussinessName", s(h, "sectionName"));
		business.add(area);
		base.put("businessList", business);

		List<Object> photos = new ArrayList<Object>();
		int order = 1;
		for (JsonObject p : DataSet.objects(h.get("photos"))) {
			Map<String, Object> o = pick(p, "photoId", "name", "url");
			o.put("labelType", "1");
			o.put("labelId", "1");
			o.put("memberId", "");
			o.put("order", String.valueOf(order++));
			photos.add(o);
		}
		List<Object> estList = new ArrayList<Object>();
		for (String est : s(h, "facilities").split(",")) {
			if (est.trim().length() > 0) {
				Map<String, Object> e = new LinkedHashMap<String, Object>();
				e.put("estId", Integer.parseInt(est.trim()));
				e.put("estName", FACILITY_NAMES[Math.min(FACILITY_NAMES.length - 1, Integer.parseInt(est.trim()))]);
				estList.add(e);
			}
		}
		Map<String, Object> facility = new LinkedHashMap<String, Object>();
		facility.put("addBedAmount", "");
		facility.put("breakTypeId", "1");
		facility.put("breakTypeName", "自助早餐");
		facility.put("breakTypePrice", "58");
		facility.put("creditCardList", named("creditCardName", "银联", "VISA", "MasterCard"));
		facility.put("repastList", named("repastName", "中餐厅", "西餐厅"));
		facility.put("amusementList", named("amusementName", "健身房"));
		facility.put("guestRoomList", named("guestRoomName", "免费宽带", "24小时热水"));
		facility.put("holidayList", new ArrayList<Object>());
		facility.put("serviceList", new ArrayList<Object>());

		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("hotelBaseInfo", base);
		body.put("hotelPhotos", photos);
		body.put("hotelActivity", new ArrayList<Object>());
		body.put("hotelTrafficInfo", DataSet.objects(h.get("traffic")));
		body.put("estList", estList);
		body.put("hotelFacility", facility);
		return Reply.ok(body);
	}

	private static final String[] FACILITY_NAMES = { "", "宽带上网", "停车场", "会议室", "上网", "接机", "健身室", "游泳池",
			"餐厅", "免费停车", "免费WIFI" };

	/**
	 * The rooms and policies for the stay (not a last-minute policy whose arrival is over); each
	 * night's price is the policy's price; a hotel without rooms has none.
	 */
	private Reply rooms(Call call) {
		JsonObject h = hotel(call, call.str("hotelId"));
		if (h == null) {
			return Reply.noResult();
		}
		int nights = Math.max(1, nights(call.str("comeDate"), call.str("leaveDate")));
		List<Object> rooms = new ArrayList<Object>();
		for (JsonObject r : DataSet.objects(h.get("rooms"))) {
			Map<String, Object> room = pick(r, "roomTypeId", "roomName", "area", "bed", "bedWidth", "breakfast", "floor",
					"noSmoking", "ownBath", "photo", "remark", "smokingDesc", "addBedDesc", "allowAddBed", "adsl",
					"adslDesc", "bathDesc");
			room.put("amount", "0");
			room.put("allowAddBedRemark", s(r, "addBedDesc"));
			room.put("adslRemark", s(r, "adslDesc"));
			List<Object> policies = new ArrayList<Object>();
			for (JsonObject p : DataSet.objects(r.get("policies"))) {
				Map<String, Object> policy = policyBody(h, p, nights, call.str("comeDate"));
				if (!arrivalOver(policy)) {
					policies.add(policy);
				}
			}
			room.put("pricePolicyInfo", policies);
			rooms.add(room);
		}
		if (rooms.isEmpty()) {
			return Reply.noResult();
		}
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("hotelId", s(h, "hotelId"));
		info.put("hotelName", s(h, "hotelName"));
		info.put("hotelType", s(h, "star"));
		info.put("hotelChainId", s(h, "brandId"));
		info.put("hotelCode", s(h, "hotelId"));
		info.put("hotelRemark", "");
		info.put("invoiceTip", "发票由示例公司开具，离店后7个工作日内寄出。");
		info.put("invoiceAmount", "0");
		info.put("hkLastestbookingTime", "");
		info.put("hkLastestbookingTip", "");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("hotelInfo", info);
		body.put("roomList", rooms);
		Map<String, Object> pageInfo = new LinkedHashMap<String, Object>();
		pageInfo.put("page", "1");
		pageInfo.put("pageSize", String.valueOf(rooms.size()));
		pageInfo.put("totalPage", "1");
		pageInfo.put("totalCount", String.valueOf(rooms.size()));
		body.put("pageInfo", pageInfo);
		return Reply.ok(body);
	}

	/**
	 * Whether a last-minute policy's arrival window has ended by now (an hourly room of today after
	 * 18:00); such a policy is not offered.
	 */
	private static boolean arrivalOver(Map<String, Object> policy) {
		if (!policy.containsKey("lArrEnd")) {
			return false;
		}
		try {
			return !new Date().before(new SimpleDateFormat(DAY + " HH:mm", Locale.CHINA).parse((String) policy.get("lArrEnd")));
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * A policy as PricePolicyInfoObject reads it; a full hotel's policies can't be booked ("1"). A
	 * last-minute room's stay and arrival windows are times of the check-in day (a midnight room
	 * into the next morning).
	 */
	private static Map<String, Object> policyBody(JsonObject h, JsonObject p, int nights, String comeDate) {
		String kind = s(p, "kind");
		String price = s(p, "price");
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("policyId", s(p, "policyId"));
		o.put("policyName", s(p, "policyName"));
		o.put("policyRemark", "");
		o.put("currency", "0:1");
		o.put("roomStatus", "1");
		o.put("roomStatusTotal", "1");
		o.put("avgAmount", price);
		o.put("isCanYuDing", "1".equals(s(h, "fullRoom")) ? "1" : "0");
		o.put("tagST", "guarantee".equals(kind) ? "FF6600,担保" : ("prepay".equals(kind) ? "33AA33,预付" : ""));
		o.put("bookingCode", s(p, "policyId"));
		o.put("factorIds", s(p, "factorIds"));
		Map<String, Object> present = new LinkedHashMap<String, Object>();
		present.put("presentFlag", "0");
		present.put("startTime", "");
		present.put("endTime", "");
		present.put("description", "");
		o.put("present", present);
		StringBuilder breakfasts = new StringBuilder();
		StringBuilder prices = new StringBuilder();
		for (int i = 0; i < nights; i++) {
			breakfasts.append(i > 0 ? ";" : "").append(s(p, "breakfast").replace("早", ""));
			prices.append(i > 0 ? ";" : "").append(price);
		}
		o.put("roomBreakfast", breakfasts.toString());
		o.put("roomAdviceAmount", prices.toString());
		o.put("roomAmountPrize", "0");
		o.put("rebateFloatAmount", "0");
		o.put("cashBackType", "0");
		// "1": the booking terms (a guarantee or a prepayment) are to be asked for.
		o.put("isGuarantee", "guarantee".equals(kind) || "prepay".equals(kind) ? "1" : "0");
		o.put("guaranteeType", "guarantee".equals(kind) ? "1" : ("prepay".equals(kind) ? "3" : "0"));
		o.put("guaranteeInfo", "guarantee".equals(kind) ? "18:00后到店需信用卡担保" : "");
		o.put("advanceDay", "0");
		o.put("hkLastestbookingTime", "");
		o.put("surplusRooms", "5");
		o.put("wlOnly", "0");
		if ("left".equals(kind)) {
			boolean hourly = "21".equals(s(p, "factorIds"));
			SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
			Calendar c = Calendar.getInstance();
			if (day(comeDate) != null) {
				c.setTime(day(comeDate));
			}
			String today = format.format(c.getTime());
			c.add(Calendar.DAY_OF_MONTH, 1);
			String next = format.format(c.getTime());
			o.put("lStayBegin", today + (hourly ? " 08:00" : " 22:00"));
			o.put("lStayEnd", hourly ? today + " 22:00" : next + " 12:00");
			o.put("lArrBegin", today + (hourly ? " 08:00" : " 22:00"));
			o.put("lArrEnd", hourly ? today + " 18:00" : next + " 04:00");
			o.put("lUsableTime", hourly ? "4" : "");
		}
		return o;
	}

	/**
	 * The policy's booking terms: pay at the hotel (payType ""), a credit-card guarantee after
	 * 18:00 (payType "1") or prepay in full with an invoice on request (payType "3").
	 */
	private Reply bookingPolicy(Call call) {
		JsonObject[] found = policy(call, call.str("policyId"));
		if (found == null) {
			return Reply.noResult();
		}
		String kind = s(found[2], "kind");
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("beginDate", call.str("comeDate"));
		o.put("endDate", call.str("leaveDate"));
		o.put("bookingPolicyDes", "guarantee".equals(kind) ? "18:00后到店需提供信用卡担保" : ("prepay".equals(kind) ? "需在线预付全额房费" : "到店付款"));
		o.put("cancelDays", "0");
		o.put("cancelTime", "1900-1-1 0:00:00");
		o.put("cancelPolicyDes", "入住当天18:00前可免费取消");
		o.put("changeDays", "0");
		o.put("changeTime", "1900-1-1 0:00:00");
		o.put("forPlat", "0");
		o.put("forPlatDes", "");
		o.put("fullDayFlag", "prepay".equals(kind) ? "1" : "0");
		o.put("fullYearFlag", "1");
		o.put("overRoomsFlag", "0");
		o.put("overTime", "1900-1-1 18:00:00");
		o.put("payFirstDayFlag", "guarantee".equals(kind) ? "1" : "0");
		o.put("payRate", "100");
		o.put("payType", "guarantee".equals(kind) ? "1" : ("prepay".equals(kind) ? "3" : ""));
		o.put("weekDate", "1,2,3,4,5,6,7");
		return Reply.ok(o);
	}

	// ---- reviews

	private Reply commentInfo(Call call) {
		List<JsonObject> comments = comments(call, call.str("hotelId"));
		int good = 0;
		int middle = 0;
		int bad = 0;
		double points = 0;
		for (JsonObject c : comments) {
			String r = s(c, "overallRating");
			good += "1".equals(r) ? 1 : 0;
			middle += "2".equals(r) ? 1 : 0;
			bad += "3".equals(r) ? 1 : 0;
			points += number(s(c, "dPPoints"));
		}
		String avg = comments.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", points / comments.size());
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("avgCmtScore", avg);
		o.put("totalCount", String.valueOf(comments.size()));
		o.put("goodCount", String.valueOf(good));
		o.put("middleCount", String.valueOf(middle));
		o.put("badCount", String.valueOf(bad));
		o.put("satifaction", comments.isEmpty() ? "0" : String.valueOf(good * 100 / comments.size()));
		for (String name : new String[] { "jiaotongPoint", "sheshiPiont", "weishenPoint", "xinjiaPoint" }) {
			o.put(name, avg);
		}
		for (String name : new String[] { "jiaotongbzPoint", "sheshibzPiont", "weishenbzPoint", "xinjiabzPoint" }) {
			o.put(name, "4.0");
		}
		return Reply.ok(o);
	}

	/** Reviews, newest first; commentType 1/2/3 keeps good, medium or bad ones. */
	private Reply commentList(Call call) {
		List<JsonObject> comments = comments(call, call.str("hotelId"));
		String type = call.str("commentType");
		List<Object> list = new ArrayList<Object>();
		for (JsonObject c : comments) {
			if (type.length() == 0 || "0".equals(type) || type.equals(s(c, "overallRating"))) {
				list.add(pick(c, "content", "createDate", "overallRating", "roomType", "dPPoints", "dpPrice"));
			}
		}
		Reply page = Reply.page(call, "commentList", list);
		if (page.body instanceof Map && "1".equals(call.str("hasCommentInfo"))) {
			@SuppressWarnings("unchecked")
			Map<String, Object> body = (Map<String, Object>) page.body;
			Map<String, Object> info = new LinkedHashMap<String, Object>();
			Map<String, Object> summary = commentSummary(comments);
			info.putAll(summary);
			body.put("commentInfo", info);
		}
		return page;
	}

	private static Map<String, Object> commentSummary(List<JsonObject> comments) {
		int good = 0;
		int middle = 0;
		int bad = 0;
		double points = 0;
		for (JsonObject c : comments) {
			String r = s(c, "overallRating");
			good += "1".equals(r) ? 1 : 0;
			middle += "2".equals(r) ? 1 : 0;
			bad += "3".equals(r) ? 1 : 0;
			points += number(s(c, "dPPoints"));
		}
		String avg = comments.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", points / comments.size());
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("score", avg);
		o.put("goodNum", String.valueOf(good));
		o.put("midNum", String.valueOf(middle));
		o.put("badNum", String.valueOf(bad));
		o.put("totalNum", String.valueOf(comments.size()));
		o.put("xingJiaBi", avg);
		o.put("sheShi", avg);
		o.put("weiSheng", avg);
		o.put("jiaoTong", avg);
		return o;
	}

	/** The data set's reviews of a hotel and those written here, newest first. */
	private static List<JsonObject> comments(Call call, String hotelId) {
		List<JsonObject> out = new ArrayList<JsonObject>(call.store().rows("hotelComments", "hotelId", hotelId));
		Collections.reverse(out);
		JsonObject h = call.data().find("hotels", "hotelId", hotelId);
		if (h != null) {
			out.addAll(DataSet.objects(h.get("comments")));
		}
		return out;
	}

	/**
	 * A review of the member's stayed order: the scores make the rating (4 and up good, 3 medium,
	 * below bad); the order then takes no other review.
	 */
	private Reply commentOrder(Call call) {
		JsonObject order = call.store().row("orders", "orderSerialId", call.str("orderSerialid"));
		if (order == null || !"1".equals(s(order, "orderType"))) {
			return Reply.error(FAILED, "未找到该订单");
		}
		if (!"1".equals(s(order, "canComment"))) {
			return Reply.error(FAILED, "该订单已点评或暂不能点评");
		}
		if (call.str("commentContent").length() < 10) {
			return Reply.error(FAILED, "点评内容不能少于10个字");
		}
		double point = number(call.str("commentPoint"));
		if (point == 0) {
			point = (number(call.str("sheShi")) + number(call.str("weiSheng")) + number(call.str("weiZhi"))
					+ number(call.str("xingJia"))) / 4;
		}
		JsonObject c = new JsonObject();
		c.addProperty("hotelId", s(order, "hotelId"));
		c.addProperty("orderSerialId", s(order, "orderSerialId"));
		c.addProperty("memberId", call.str("memberId"));
		c.addProperty("content", call.str("commentContent"));
		c.addProperty("createDate", Store.now());
		c.addProperty("overallRating", point >= 4 ? "1" : (point >= 3 ? "2" : "3"));
		c.addProperty("roomType", s(order, "roomName"));
		c.addProperty("dPPoints", String.format(Locale.ROOT, "%.1f", point));
		c.addProperty("dpPrice", s(order, "commentPrice"));
		for (String f : new String[] { "sheShi", "weiSheng", "weiZhi", "xingJia", "chuXin", "manYi", "tuiJian" }) {
			c.addProperty(f, call.str(f));
		}
		call.store().table("hotelComments").add(c);
		order.addProperty("canComment", "0");
		call.log("review of order " + s(order, "orderSerialId") + " stored");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("commentResult", "1");
		return Reply.ok("点评成功", body);
	}

	/** The top-up reward of a review: 5 a night and room. */
	private Reply levelPrice(Call call) {
		JsonObject order = call.store().row("orders", "orderSerialId", call.str("orderSerialId"));
		if (order == null) {
			return Reply.noResult();
		}
		int units = Math.max(1, nights(s(order, "comeDate"), s(order, "leaveDate"))) * Math.max(1, (int) number(s(order, "rooms")));
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("unitLevelPrice", "5");
		body.put("totalLevelPrice", String.valueOf(5 * units));
		return Reply.ok(body);
	}

	/** The guests' check-in data of an order's rooms. */
	private Reply checkInInfo(Call call) {
		JsonObject order = call.store().row("orders", "orderSerialId", call.str("orderSerialid"));
		if (order == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		JsonElement list = call.body.get("checkininfodetaillist");
		if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
			return Reply.error(FAILED, "请填写入住信息");
		}
		for (JsonObject entry : DataSet.objects(list)) {
			if (DataSet.text(entry, "checkInName").length() == 0) {
				return Reply.error(FAILED, "请填写入住人姓名");
			}
			JsonObject row = entry.deepCopy();
			row.addProperty("orderSerialId", s(order, "orderSerialId"));
			call.store().table("hotelCheckIns").add(row);
		}
		order.addProperty("isAbleSubmitCheckInfo", "0");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("commentResult", "1");
		return Reply.ok("提交成功", body);
	}

	/** Sceneries of the data set nearest the hotel (within 30 km). */
	private Reply recommendSceneries(Call call) {
		JsonObject h = hotel(call, call.str("hotelId"));
		if (h == null) {
			return Reply.noResult();
		}
		List<Object> list = new ArrayList<Object>();
		for (JsonObject sc : call.data().list("sceneries")) {
			double lat = number(s(sc, "latitude"));
			double lon = number(s(sc, "longitude"));
			if ((lat != 0 || lon != 0) && distance(h, lat, lon) <= 30000) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("sceneryId", s(sc, "sceneryId"));
				o.put("sceneryName", s(sc, "sceneryName"));
				o.put("imagePath", call.base() + "/img/scenery/" + s(sc, "sceneryId") + "_1.jpg");
				o.put("tcPrice", or(s(sc, "tcPrice"), s(sc, "amount")));
				list.add(o);
			}
		}
		if (list.isEmpty()) {
			return Reply.noResult();
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("recSceneryList", list.subList(0, Math.min(3, list.size())));
		return Reply.ok(body);
	}

	// ---- orders

	/**
	 * Places an order of the room policy for the stay. An order whose card is to be charged (a
	 * card number or a saved card) answers "not paid" (a prepayment is kept, 待支付); the same
	 * stay of the same hotel and guest placed again is refused as a duplicate.
	 */
	private Reply submitOrder(Call call) {
		boolean member = call.has("memberId");
		JsonObject[] found = policy(call, call.str("roomPolicyId"));
		if (found == null) {
			return Reply.error(FAILED, "该房型已售完，请选择其他房型");
		}
		JsonObject h = found[0];
		if (!call.has("comeDate") || !call.has("leaveDate") || nights(call.str("comeDate"), call.str("leaveDate")) <= 0) {
			return Reply.error(FAILED, "入住日期有误");
		}
		if (day(call.str("comeDate")).before(DataSet.today().getTime())) {
			return Reply.error(FAILED, "入住日期不能早于今天");
		}
		if (!call.has("contactMobile") && !call.has("guestMobile")) {
			return Reply.error(FAILED, "请填写联系人手机号");
		}
		boolean card = call.has("creditCardNumber") || "1".equals(call.str("isUseReserveCreditCard"));
		if (card) {
			String number = PaymentServices.plain(call.str("creditCardNumber"));
			String lastFour = call.has("creditCardNumber") ? number.substring(Math.max(0, number.length() - 4))
					: call.str("cardLastFourNumber");
			call.log("card charge (" + PaymentServices.plain(call.str("cardTypeName")) + " *" + lastFour + ", holder "
					+ PaymentServices.plain(call.str("cardHolder")) + ") for hotel " + s(h, "hotelId") + " answered not paid");
			if (!"prepay".equals(s(found[2], "kind"))) {
				return Reply.notPaid();
			}
		}
		String mobile = call.first("contactMobile", "guestMobile");
		for (JsonObject o : call.store().rows("orders", "hotelId", s(h, "hotelId"))) {
			if (call.str("comeDate").equals(s(o, "comeDate")) && call.str("guestName").equals(s(o, "guestName"))
					&& mobile.equals(s(o, "contactMobile")) && !"已取消".equals(s(o, "orderFlag"))
					&& !"1".equals(s(o, "deleted"))) {
				Map<String, Object> body = new LinkedHashMap<String, Object>();
				body.put("orderSerialId", s(o, "orderSerialId"));
				body.put("hotelName", s(o, "hotelName"));
				body.put("comeDate", s(o, "comeDate"));
				body.put("leaveDate", s(o, "leaveDate"));
				body.put("guestName", s(o, "guestName"));
				body.put("orderFlagDesc", s(o, "orderFlag"));
				body.put("repeatSubmitOrderReson", "您已提交过相同入住日期和入住人的订单");
				return Reply.error(REPEATED, "重复提交订单", body);
			}
		}
		int rooms = Math.max(1, call.integer("roomNum", 1));
		JsonObject o = newOrder(call.store(), found, member ? call.str("memberId") : "", call.str("comeDate"),
				call.str("leaveDate"), rooms);
		String serial = s(o, "orderSerialId");
		o.addProperty("comeTime", arriveTimeText(call.str("arriveTime")));
		o.addProperty("guestName", call.str("guestName"));
		o.addProperty("guestMobile", call.str("guestMobile"));
		o.addProperty("contactName", call.first("contactName", "guestName"));
		o.addProperty("contactMobile", mobile);
		o.addProperty("invoiceRise", call.str("invoiceRise"));
		o.addProperty("invoiceName", call.str("invoiceName"));
		o.addProperty("invoiceMobile", call.str("invoiceMobile"));
		o.addProperty("invoiceAddress", call.str("invoiceAddress"));
		if (card) {
			o.addProperty("orderFlag", "待支付");
		}
		call.store().table("orders").add(o);
		call.log("hotel order " + serial + " placed for " + s(h, "hotelName"));
		if (card) {
			return Reply.notPaid();
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("orderSerialId", serial);
		body.put("hotelName", s(h, "hotelName"));
		body.put("comeDate", call.str("comeDate"));
		body.put("leaveDate", call.str("leaveDate"));
		body.put("guestName", call.str("guestName"));
		body.put("orderFlagDesc", "待确认");
		body.put("repeatSubmitOrderReson", "");
		if (!member) {
			body.put("memberId", "");
			body.put("bindType", "0");
		}
		return Reply.ok("预订成功", body);
	}

	/**
	 * The arrival hour code sent (hours from the check-in day's midnight: "18", "24" for 0:00 the
	 * next morning, "29" for its 5:00, "36" for its noon) as the order form labels it.
	 */
	private static String arriveTimeText(String code) {
		int hour = (int) number(code);
		if (hour <= 0) {
			return "18:00";
		}
		return hour >= 24 ? "次日" + (hour - 24) + ":00" : hour + ":00";
	}

	/**
	 * The member's hotel orders: orderType "0" those still to come, "1" the finished ones (state
	 * "1"/"2" when given); with isComment "1" those awaiting a review.
	 */
	private Reply orderList(Call call) {
		boolean toComment = "1".equals(call.str("isComment"));
		boolean wantFinished = call.has("state") ? "2".equals(call.str("state")) : "1".equals(call.str("orderType"));
		List<Object> list = new ArrayList<Object>();
		for (JsonObject o : memberOrders(call, false)) {
			stayed(o);
			if (toComment ? !"1".equals(s(o, "canComment")) : finished(o) != wantFinished) {
				continue;
			}
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("orderSerialId", s(o, "orderSerialId"));
			m.put("hotelId", s(o, "hotelId"));
			m.put("hotelName", s(o, "hotelName"));
			m.put("comeDate", s(o, "comeDate"));
			m.put("leaveDate", s(o, "leaveDate"));
			m.put("createTime", s(o, "createTime"));
			m.put("totalprice", s(o, "totalAmount"));
			m.put("orderStatus", "已取消".equals(s(o, "orderFlag")) ? "2" : (finished(o) ? "0" : "1"));
			m.put("orderFlag", s(o, "orderFlag"));
			m.put("currency", "0");
			list.add(m);
		}
		return Reply.page(call, "orderList", list);
	}

	private static List<JsonObject> memberOrders(Call call, boolean lastRoom) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject o : call.store().rows("orders", "memberId", call.str("memberId"))) {
			if ("1".equals(s(o, "orderType")) && !"1".equals(s(o, "deleted")) && lastRoom == "left".equals(s(o, "kind"))) {
				out.add(0, o);
			}
		}
		return out;
	}

	/** Cancelled orders and stays already left are finished. */
	private static boolean finished(JsonObject o) {
		if ("已取消".equals(s(o, "orderFlag"))) {
			return true;
		}
		Date leave = day(s(o, "leaveDate"));
		return leave != null && leave.before(DataSet.today().getTime());
	}

	/**
	 * A member's order by serial id, or a guest's by serial id and booking mobile; a stay already
	 * left becomes reviewable.
	 */
	private static JsonObject findOrder(Call call, String serialField) {
		JsonObject o = call.store().row("orders", "orderSerialId", call.str(serialField));
		if (o == null || !"1".equals(s(o, "orderType")) || "1".equals(s(o, "deleted"))) {
			return null;
		}
		if (call.has("memberId")) {
			return call.str("memberId").equals(s(o, "memberId")) ? o : null;
		}
		String mobile = call.str("bookMobile");
		return mobile.equals(s(o, "contactMobile")) || mobile.equals(s(o, "guestMobile")) ? o : null;
	}

	private Reply orderDetail(Call call) {
		JsonObject o = findOrder(call, "orderSerialId");
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		stayed(o);
		boolean cancelled = "已取消".equals(s(o, "orderFlag"));
		boolean left = finished(o) && !cancelled;
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("serialId", s(o, "orderSerialId"));
		for (String f : new String[] { "hotelId", "hotelName", "address", "hotelLinkPhone", "comeDate", "leaveDate",
				"comeTime", "contactName", "contactMobile", "guestName", "guestMobile", "roomName", "roomTypeId", "rooms",
				"policyId", "invoiceRise", "invoiceName", "invoiceMobile", "invoiceAddress", "commentPrice" }) {
			m.put(f, s(o, f));
		}
		m.put("creationTime", s(o, "createTime"));
		m.put("totalPrice", s(o, "totalAmount"));
		m.put("realTotalPrice", s(o, "totalAmount"));
		m.put("orderFlag", s(o, "orderFlag"));
		m.put("currency", "0");
		m.put("couponPrice", "0");
		m.put("copywriter", "");
		m.put("introduction", "");
		m.put("invoiceFee", "0");
		// "1" a guarantee, "3" a prepayment (with its invoice), "0" paid at the hotel.
		m.put("isGuarantee", "guarantee".equals(s(o, "kind")) ? "1" : ("prepay".equals(s(o, "kind")) ? "3" : "0"));
		m.put("guaranteeAmount", "guarantee".equals(s(o, "kind")) ? money(number(s(o, "unitPrice"))) : s(o, "totalAmount"));
		m.put("paymentType", "prepay".equals(s(o, "kind")) ? "在线预付" : ("guarantee".equals(s(o, "kind")) ? "到店付款(信用卡担保)" : "到店付款"));
		m.put("isAblePay", !cancelled && !left && ("guarantee".equals(s(o, "kind")) || "prepay".equals(s(o, "kind"))) ? "1" : "0");
		m.put("isCancelable", !cancelled && !left ? "1" : "0");
		m.put("isAbleChange", !cancelled && !left && !"prepay".equals(s(o, "kind")) ? "1" : "0");
		m.put("isAbleComment", s(o, "canComment"));
		m.put("isAbleSubmitCheckInfo", left ? s(o, "isAbleSubmitCheckInfo") : "0");
		m.put("isProcess", "0");
		m.put("isPromo", "0");
		m.put("remark", "");
		m.put("returnCashMoneyAll", "0");
		m.put("supplierId", "1");
		List<Object> nightsList = new ArrayList<Object>();
		Date come = day(s(o, "comeDate"));
		int nights = nights(s(o, "comeDate"), s(o, "leaveDate"));
		Calendar c = Calendar.getInstance();
		if (come != null) {
			c.setTime(come);
		}
		for (int i = 0; i < nights; i++) {
			Map<String, Object> n = new LinkedHashMap<String, Object>();
			n.put("stayDate", new SimpleDateFormat(DAY, Locale.CHINA).format(c.getTime()));
			n.put("amountAdvice", s(o, "unitPrice"));
			n.put("breakfast", "");
			nightsList.add(n);
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		m.put("orderAmountDetailList", nightsList);
		return Reply.ok(m);
	}

	/** An order whose stay has been left is confirmed and awaits its review. */
	private static void stayed(JsonObject o) {
		if (!"已取消".equals(s(o, "orderFlag")) && finished(o) && !"已离店".equals(s(o, "orderFlag"))) {
			o.addProperty("orderFlag", "已离店");
			if (!"left".equals(s(o, "kind"))) {
				o.addProperty("canComment", "1");
			}
		}
	}

	private Reply cancelOrder(Call call) {
		JsonObject o = findOrder(call, "serialId");
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		if ("已取消".equals(s(o, "orderFlag"))) {
			return Reply.error(FAILED, "该订单已取消");
		}
		if (finished(o)) {
			return Reply.error(FAILED, "该订单已离店，不能取消");
		}
		o.addProperty("orderFlag", "已取消");
		o.addProperty("canComment", "0");
		call.log("hotel order " + s(o, "orderSerialId") + " cancelled");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("serialId", s(o, "orderSerialId"));
		return Reply.ok("取消成功", body);
	}

	/** A new latest arrival time for an order still to come. */
	private Reply changeOrder(Call call) {
		JsonObject o = call.store().row("orders", "orderSerialId", call.str("serialid"));
		if (o == null || !"1".equals(s(o, "orderType"))) {
			return Reply.error(FAILED, "未找到该订单");
		}
		if ("已取消".equals(s(o, "orderFlag")) || finished(o)) {
			return Reply.error(FAILED, "该订单不能修改");
		}
		if (!call.has("arriveTime")) {
			return Reply.error(FAILED, "请选择最晚到店时间");
		}
		// "1990-01-01 20:00" is 20:00 of the check-in day, "1990-01-02 2:00" the next morning.
		String[] arrive = call.str("arriveTime").split(" ");
		String time = arrive[arrive.length - 1];
		o.addProperty("comeTime", arrive[0].endsWith("-02") ? "次日" + time : time);
		call.log("hotel order " + s(o, "orderSerialId") + " arrival changed to " + s(o, "comeTime"));
		return Reply.ok("修改申请提交成功", null);
	}

	/** Hides a cancelled or finished order from its owner's lists. */
	private Reply deleteOrder(Call call) {
		JsonObject o = findOrder(call, "serialId");
		if (o == null) {
			o = findOrder(call, "orderSerialId");
		}
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		if (!finished(o)) {
			return Reply.error(FAILED, "未完成的订单不能删除");
		}
		o.addProperty("deleted", "1");
		return Reply.ok("删除成功", null);
	}

	// ---- last-minute (midnight / hourly) rooms

	private Reply submitLastRoomOrder(Call call) {
		JsonObject[] found = policy(call, call.str("policyId"));
		if (found == null || !"left".equals(s(found[2], "kind"))) {
			return Reply.error(FAILED, "该房型已售完，请选择其他房型");
		}
		if (!call.has("memberMobile")) {
			return Reply.error(FAILED, "请填写联系人手机号");
		}
		JsonObject h = found[0];
		int rooms = Math.max(1, call.integer("rooms", 1));
		String come = or(call.str("comeTime"), call.str("lastComeDate"));
		String serial = call.store().nextId("L");
		JsonObject o = new JsonObject();
		o.addProperty("orderType", "1");
		o.addProperty("kind", "left");
		o.addProperty("orderId", serial);
		o.addProperty("orderSerialId", serial);
		o.addProperty("memberId", call.str("memberId"));
		o.addProperty("orderName", s(h, "hotelName"));
		o.addProperty("createTime", Store.now().substring(0, 16));
		o.addProperty("travelTime", come.length() >= 10 ? come.substring(0, 10) : come);
		o.addProperty("totalAmount", money(number(s(found[2], "price")) * rooms));
		o.addProperty("orderFlag", "待确认");
		o.addProperty("canComment", "0");
		o.addProperty("hotelId", s(h, "hotelId"));
		o.addProperty("hotelName", s(h, "hotelName"));
		o.addProperty("address", s(h, "address"));
		o.addProperty("hotelLinkPhone", s(h, "linkPhone"));
		o.addProperty("roomTypeId", s(found[1], "roomTypeId"));
		o.addProperty("roomName", s(found[1], "roomName"));
		o.addProperty("policyId", s(found[2], "policyId"));
		o.addProperty("policyName", s(found[2], "policyName"));
		o.addProperty("factorIds", s(found[2], "factorIds"));
		o.addProperty("comeDate", come.length() >= 10 ? come.substring(0, 10) : come);
		String leave = or(call.str("leaveTime"), call.str("lastLeaveDate"));
		o.addProperty("leaveDate", leave.length() >= 10 ? leave.substring(0, 10) : leave);
		o.addProperty("comeTime", call.str("arriveHourTime"));
		o.addProperty("checkTime", come);
		o.addProperty("checkOutTime", leave);
		o.addProperty("rooms", String.valueOf(rooms));
		o.addProperty("unitPrice", s(found[2], "price"));
		o.addProperty("contactName", call.str("memberName"));
		o.addProperty("contactMobile", call.str("memberMobile"));
		o.addProperty("guestName", call.str("memberName"));
		o.addProperty("deleted", "0");
		call.store().table("orders").add(o);
		call.log("last-minute hotel order " + serial + " placed for " + s(h, "hotelName"));
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("orderSerialId", serial);
		body.put("memberId", call.str("memberId"));
		body.put("bindType", "0");
		body.put("isNewMember", "0");
		return Reply.ok("预订成功", body);
	}

	private Reply lastRoomOrderDetail(Call call) {
		JsonObject o = findOrder(call, "orderSerialId");
		if (o == null || !"left".equals(s(o, "kind"))) {
			return Reply.error(FAILED, "未找到该订单");
		}
		return Reply.ok(lastRoomBody(o));
	}

	private Reply lastRoomOrderList(Call call) {
		String state = call.str("state");
		List<Object> list = new ArrayList<Object>();
		for (JsonObject o : memberOrders(call, true)) {
			boolean finished = finished(o);
			if (("2".equals(state) && !finished) || ("1".equals(state) && finished)) {
				continue;
			}
			list.add(lastRoomBody(o));
		}
		return Reply.page(call, "orderList", list);
	}

	/** A last-minute order as HotelLeftOrderDetailResBody reads it; flag "0" may still be cancelled. */
	private static Map<String, Object> lastRoomBody(JsonObject o) {
		boolean cancelled = "已取消".equals(s(o, "orderFlag"));
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("serialId", s(o, "orderSerialId"));
		m.put("hotelId", s(o, "hotelId"));
		m.put("hotelName", s(o, "hotelName"));
		m.put("address", s(o, "address"));
		m.put("linkPhone", s(o, "hotelLinkPhone"));
		m.put("amount", s(o, "totalAmount"));
		m.put("arrivalTime", s(o, "comeTime"));
		m.put("checkTime", s(o, "checkTime"));
		m.put("checkOutTime", s(o, "checkOutTime"));
		m.put("createTime", s(o, "createTime"));
		m.put("flag", cancelled || finished(o) ? "1" : "0");
		m.put("flagValue", s(o, "orderFlag"));
		m.put("orderFlagDesc", s(o, "orderFlag"));
		m.put("orderStatus", s(o, "orderFlag"));
		m.put("memberId", s(o, "memberId"));
		m.put("memberMobile", s(o, "contactMobile"));
		m.put("memberName", s(o, "contactName"));
		m.put("policyId", s(o, "policyId"));
		m.put("policyName", s(o, "policyName"));
		m.put("policyType", "21".equals(s(o, "factorIds")) ? "2" : "1");
		m.put("roomTypeId", s(o, "roomTypeId"));
		m.put("roomTypeName", s(o, "roomName"));
		m.put("rooms", s(o, "rooms"));
		m.put("usableTime", "21".equals(s(o, "factorIds")) ? "4" : "");
		m.put("cancelTime", cancelled ? s(o, "createTime") : "");
		return m;
	}

	// ---- group-buy

	/** The city's deals, narrowed by district, business area, brand, star, theme and price; sorted by OrderRules. */
	private Reply groupBuyList(Call call) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject g : call.data().list("hotel_groupbuys")) {
			if (call.has("cityId") && !call.str("cityId").equals(s(g, "cityId"))) {
				continue;
			}
			if (!same(call, "sectionId", g, "sectionId") || !same(call, "bizSectionId", g, "bizSectionId")
					|| !same(call, "HotelChainId", g, "hotelChainId") || !same(call, "hotelStar", g, "hotelStar")
					|| !same(call, "HotelThemeId", g, "themeId")) {
				continue;
			}
			double price = number(s(g, "priceNew"));
			if (call.has("MinPriceRange") && price < number(call.str("MinPriceRange"))) {
				continue;
			}
			if (call.has("MaxPriceRange") && number(call.str("MaxPriceRange")) > 0 && price > number(call.str("MaxPriceRange"))) {
				continue;
			}
			found.add(g);
		}
		final String rule = call.str("OrderRules");
		if (rule.length() > 0 && !"0".equals(rule)) {
			Collections.sort(found, new Comparator<JsonObject>() {
				@Override
				public int compare(JsonObject a, JsonObject b) {
					if ("5".equals(rule)) {
						return Double.compare(number(s(b, "soldOut")), number(s(a, "soldOut")));
					} else if ("4".equals(rule)) {
						return Double.compare(number(s(a, "priceNew")), number(s(b, "priceNew")));
					} else if ("3".equals(rule)) {
						return Double.compare(number(s(b, "priceNew")), number(s(a, "priceNew")));
					} else if ("2".equals(rule)) {
						return s(b, "publishDate").compareTo(s(a, "publishDate"));
					}
					return s(a, "publishDate").compareTo(s(b, "publishDate"));
				}
			});
		}
		List<Object> list = new ArrayList<Object>();
		for (JsonObject g : found) {
			JsonObject h = hotel(call, s(g, "hotelId"));
			Map<String, Object> m = pick(g, "groupBuyId", "hotelId", "imageUrl", "priceNew", "priceOriginal", "sectionName",
					"soldOut", "summary");
			m.put("hotelName", s(g, "name"));
			m.put("hotelAddress", s(h, "address"));
			m.put("latitude", s(h, "latitude"));
			m.put("longitude", s(h, "longitude"));
			m.put("amountDiscount", or(s(g, "amountDiscount"), "0"));
			m.put("expireTime", expiry(g) + " 23:59:59");
			m.put("expireTimeDesc", "剩余" + s(g, "validDays") + "天");
			list.add(m);
		}
		return Reply.page(call, "hotelGroupBuyList", list);
	}

	/** The filters asked for in areaTypeList ("type,1|type,1"): 1 cities, 2 districts, 3 business areas, 4 brands, 5 stars, 6 themes, 7 prices. */
	private Reply filterCondition(Call call) {
		List<JsonObject> deals = call.data().list("hotel_groupbuys");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		for (String part : call.str("areaTypeList").split("\\|")) {
			String type = part.split(",")[0].trim();
			if ("1".equals(type)) {
				List<Object> cities = new ArrayList<Object>();
				List<String> seen = new ArrayList<String>();
				for (JsonObject g : deals) {
					JsonObject h = hotel(call, s(g, "hotelId"));
					if (!seen.contains(s(g, "cityId"))) {
						seen.add(s(g, "cityId"));
						Map<String, Object> city = filter(s(g, "cityId"), s(h, "cityName"), count(deals, "cityId", s(g, "cityId")));
						// The city picker files a city under its pinyin's first letter.
						JsonObject c = call.data().find("cities", "cityId", s(g, "cityId"));
						city.put("fPY", s(c, "pinyin"));
						city.put("fPYS", s(c, "py"));
						cities.add(city);
					}
				}
				body.put("cityInfos", cities);
			} else if ("2".equals(type)) {
				body.put("sectionInfos", groupFilters(call, deals, "sectionId", "districtName"));
			} else if ("3".equals(type)) {
				body.put("bSectionInfos", groupFilters(call, deals, "bizSectionId", "sectionName"));
			} else if ("4".equals(type)) {
				body.put("hotelChainInfos", groupFilters(call, deals, "hotelChainId", "brandName"));
			} else if ("5".equals(type)) {
				List<Object> stars = new ArrayList<Object>();
				String[] names = { "", "客栈/公寓", "二星级/经济型", "三星级/舒适型", "四星级/高档型", "五星级/豪华型" };
				for (int i = 2; i <= 5; i++) {
					stars.add(filter(String.valueOf(i), names[i], count(forCity(call, deals), "hotelStar", String.valueOf(i))));
				}
				body.put("hotelClassInfos", stars);
			} else if ("6".equals(type)) {
				List<Object> themes = new ArrayList<Object>();
				themes.add(filter("1165", "农家乐", count(forCity(call, deals), "themeId", "1165")));
				themes.add(filter("1166", "商务出行", count(forCity(call, deals), "themeId", "1166")));
				body.put("hotelThemeInfos", themes);
			} else if ("7".equals(type)) {
				List<Object> prices = new ArrayList<Object>();
				prices.add(filter("0|300", "300元以下", ""));
				prices.add(filter("300|600", "300-600元", ""));
				prices.add(filter("600|100000", "600元以上", ""));
				body.put("priceInfos", prices);
			}
		}
		return Reply.ok(body);
	}

	private static List<JsonObject> forCity(Call call, List<JsonObject> deals) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject g : deals) {
			if (!call.has("cityId") || call.str("cityId").equals(s(g, "cityId"))) {
				out.add(g);
			}
		}
		return out;
	}

	/** One filter per distinct value of the deals' field in the city, named from the deal's hotel. */
	private static List<Object> groupFilters(Call call, List<JsonObject> deals, String idField, String hotelNameField) {
		List<Object> out = new ArrayList<Object>();
		List<String> seen = new ArrayList<String>();
		List<JsonObject> inCity = forCity(call, deals);
		for (JsonObject g : inCity) {
			String id = s(g, idField);
			if (id.length() > 0 && !seen.contains(id)) {
				seen.add(id);
				JsonObject h = call.data().find("hotels", "hotelId", s(g, "hotelId"));
				out.add(filter(id, s(h, hotelNameField), count(inCity, idField, id)));
			}
		}
		return out;
	}

	private static Map<String, Object> filter(String id, String name, String count) {
		Map<String, Object> f = new LinkedHashMap<String, Object>();
		f.put("fId", id);
		f.put("fName", name);
		f.put("fL", "");
		f.put("fPY", "");
		f.put("fPYS", "");
		f.put("pCount", count);
		return f;
	}

	private static String count(List<JsonObject> deals, String field, String value) {
		int n = 0;
		for (JsonObject g : deals) {
			n += value.equals(s(g, field)) ? 1 : 0;
		}
		return String.valueOf(n);
	}

	private Reply groupBuyInfo(Call call) {
		JsonObject g = call.data().find("hotel_groupbuys", "groupBuyId", call.str("groupBuyId"));
		if (g == null) {
			return Reply.noResult();
		}
		JsonObject h = hotel(call, s(g, "hotelId"));
		Map<String, Object> m = pick(g, "groupBuyId", "hotelId", "name", "summary", "priceOriginal", "priceNew", "soldOut",
				"imageUrl", "content", "reminder", "roomTypeName", "containsProject", "specialNote", "reservationContent");
		m.put("hotelName", s(h, "hotelName"));
		m.put("hotelAddress", s(h, "address"));
		m.put("shopAddr", s(h, "address"));
		m.put("latitude", s(h, "latitude"));
		m.put("longitude", s(h, "longitude"));
		m.put("discount", discount(g));
		m.put("amountDiscount", or(s(g, "amountDiscount"), "0"));
		m.put("expireTime", expiry(g) + " 23:59:59");
		m.put("couponBeginTime", new SimpleDateFormat(DAY, Locale.CHINA).format(new Date()));
		m.put("couponEndTime", expiry(g));
		m.put("telRemark", "预约电话");
		m.put("reservationTel", s(h, "linkPhone"));
		List<Object> photos = new ArrayList<Object>();
		for (JsonElement p : array(g, "photos")) {
			photos.add(p.getAsString());
		}
		m.put("hotelPhotoList", photos);
		m.put("trafficList", DataSet.objects(h == null ? null : h.get("traffic")));
		m.put("dpList", DataSet.objects(g.get("comments")));
		List<Object> others = new ArrayList<Object>();
		for (JsonObject o : call.data().list("hotel_groupbuys")) {
			if (s(o, "hotelId").equals(s(g, "hotelId")) && !s(o, "groupBuyId").equals(s(g, "groupBuyId"))) {
				Map<String, Object> x = new LinkedHashMap<String, Object>();
				x.put("hopId", s(o, "groupBuyId"));
				x.put("name", s(o, "name"));
				x.put("priceNew", s(o, "priceNew"));
				others.add(x);
			}
		}
		m.put("otherProductList", others);
		return Reply.ok(m);
	}

	/** A member's purchase of vouchers (1 to 10), awaiting payment. */
	private Reply submitGroupBuyOrder(Call call) {
		JsonObject g = call.data().find("hotel_groupbuys", "groupBuyId", call.str("groupBuyId"));
		if (g == null) {
			return Reply.error(FAILED, "该团购已结束");
		}
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		int count = call.integer("couponCount", 0);
		if (count < 1 || count > 10) {
			return Reply.error(FAILED, "购买数量须为1至10份");
		}
		if (!CommonServices.isMobile(call.str("bookMobile"))) {
			return Reply.error(FAILED, "请输入正确的手机号码");
		}
		String serial = call.store().nextId("T");
		JsonObject o = new JsonObject();
		o.addProperty("serial", serial);
		o.addProperty("memberId", call.str("memberId"));
		o.addProperty("groupBuyId", s(g, "groupBuyId"));
		o.addProperty("hotelId", s(g, "hotelId"));
		o.addProperty("hotelName", s(g, "name"));
		o.addProperty("price", money(number(s(g, "priceNew")) * count));
		o.addProperty("couponCount", String.valueOf(count));
		o.addProperty("mobile", call.str("bookMobile"));
		o.addProperty("orderStatus", "0");
		o.addProperty("orderStatusDesc", "待支付");
		o.addProperty("policyId", "");
		o.addProperty("couponBeginTime", new SimpleDateFormat(DAY, Locale.CHINA).format(new Date()));
		o.addProperty("couponEndTime", expiry(g));
		o.addProperty("createDate", Store.now());
		call.store().table("hotelGroupOrders").add(o);
		call.log("group-buy order " + serial + " of " + count + " vouchers placed");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("orderSerialId", serial);
		return Reply.ok("提交成功", body);
	}

	/**
	 * The member's group-buy orders; status "1" those whose vouchers are still valid, "2" the
	 * expired ones, "" all. An order shows as paid once a test has marked it so.
	 */
	private Reply groupBuyOrders(Call call) {
		String status = call.str("groupBuyOrderStatus");
		List<Object> list = new ArrayList<Object>();
		for (JsonObject o : call.store().rows("hotelGroupOrders", "memberId", call.str("memberId"))) {
			if (call.store().isPaid(s(o, "serial"))) {
				// "2": paid, its vouchers issued (the order screens show their codes).
				o.addProperty("orderStatus", "2");
				o.addProperty("orderStatusDesc", "已支付");
			}
			Date end = day(s(o, "couponEndTime"));
			boolean expired = end != null && end.before(DataSet.today().getTime());
			if (("1".equals(status) && expired) || ("2".equals(status) && !expired)) {
				continue;
			}
			list.add(0, pick(o, "serial", "hotelName", "price", "hotelId", "groupBuyId", "orderStatus", "orderStatusDesc",
					"policyId", "couponCount", "couponBeginTime", "couponEndTime", "mobile"));
		}
		return Reply.page(call, "hotelgbOrderList", list);
	}

	/** The Alipay web cashier of a group-buy order (its page is the stand-in's, where nothing is paid). */
	private Reply groupBuyAlipay(Call call) {
		JsonObject o = call.store().row("hotelGroupOrders", "serial", call.str("orderSerialId"));
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("payUrl", call.base() + "/pay/alipay/" + s(o, "serial") + ".html");
		return Reply.ok(body);
	}

	/** An order's vouchers: issued once the order is paid, else listed as unpaid without codes. */
	private Reply groupBuyTickets(Call call) {
		JsonObject o = call.store().row("hotelGroupOrders", "serial", call.str("OrderSerialId"));
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		boolean paid = call.store().isPaid(s(o, "serial"));
		List<Object> list = new ArrayList<Object>();
		int count = (int) number(s(o, "couponCount"));
		for (int i = 1; i <= count; i++) {
			Map<String, Object> t = new LinkedHashMap<String, Object>();
			t.put("serialId", s(o, "serial"));
			t.put("createDate", s(o, "createDate"));
			t.put("groupBuyId", s(o, "groupBuyId"));
			t.put("couponId", paid ? s(o, "serial") + i : "");
			t.put("couponPwd", paid ? String.format(Locale.ROOT, "%06d", (Math.abs(s(o, "serial").hashCode()) + i) % 1000000) : "");
			t.put("enableStart", s(o, "couponBeginTime"));
			t.put("enableEnd", s(o, "couponEndTime"));
			t.put("usedDate", "");
			t.put("usedType", "0");
			t.put("payStatus", paid ? "1" : "0");
			t.put("isValid", paid ? "1" : "0");
			t.put("mobile", s(o, "mobile"));
			list.add(t);
		}
		return Reply.page(call, "hotelgbTicketList", list);
	}

	private static String discount(JsonObject g) {
		double original = number(s(g, "priceOriginal"));
		return original <= 0 ? "10" : String.format(Locale.ROOT, "%.1f", number(s(g, "priceNew")) * 10 / original);
	}

	private static String expiry(JsonObject g) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, (int) number(s(g, "validDays")));
		return new SimpleDateFormat(DAY, Locale.CHINA).format(c.getTime());
	}

	// ---- helpers

	private static JsonObject hotel(Call call, String hotelId) {
		return hotelId == null || hotelId.length() == 0 ? null : call.data().find("hotels", "hotelId", hotelId);
	}

	/** {hotel, room, policy} of a policy id, or null. */
	private static JsonObject[] policy(Call call, String policyId) {
		for (JsonObject h : call.data().list("hotels")) {
			for (JsonObject r : DataSet.objects(h.get("rooms"))) {
				for (JsonObject p : DataSet.objects(r.get("policies"))) {
					if (s(p, "policyId").equals(policyId)) {
						return new JsonObject[] { h, r, p };
					}
				}
			}
		}
		return null;
	}

	/** The city of the hotel nearest the point, or "". */
	private static String cityOfPoint(Call call, String lat, String lon) {
		double la = number(lat);
		double lo = number(lon);
		if (la == 0 && lo == 0) {
			return "";
		}
		String city = "";
		double best = Double.MAX_VALUE;
		for (JsonObject h : call.data().list("hotels")) {
			double d = distance(h, la, lo);
			if (d < best) {
				best = d;
				city = s(h, "cityId");
			}
		}
		return city;
	}

	private static String cityName(Call call, String cityId) {
		for (JsonObject h : call.data().list("hotels")) {
			if (s(h, "cityId").equals(cityId)) {
				return s(h, "cityName");
			}
		}
		return "";
	}

	private static boolean same(Call call, String field, JsonObject o, String dataField) {
		return !call.has(field) || call.str(field).equals(s(o, dataField));
	}

	/** Great-circle distance in metres from the hotel to the point. */
	static double distance(JsonObject h, double lat, double lon) {
		double lat1 = Math.toRadians(number(s(h, "latitude")));
		double lat2 = Math.toRadians(lat);
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians(lon - number(s(h, "longitude")));
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
	}

	static int nights(String come, String leave) {
		Date a = day(come);
		Date b = day(leave);
		if (a == null || b == null) {
			return 0;
		}
		return (int) Math.round((b.getTime() - a.getTime()) / 86400000.0);
	}

	private static Date day(String text) {
		if (text == null || text.length() < 8) {
			return null;
		}
		try {
			return new SimpleDateFormat(DAY, Locale.CHINA).parse(text.length() > 10 ? text.substring(0, 10) : text);
		} catch (ParseException e) {
			return null;
		}
	}

	static double number(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	private static String money(double amount) {
		return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.ROOT, "%.2f", amount);
	}

	static String s(JsonObject o, String field) {
		return DataSet.text(o, field);
	}

	private static String or(String a, String b) {
		return a == null || a.length() == 0 ? b : a;
	}

	private static JsonArray array(JsonObject o, String field) {
		JsonElement e = o.get(field);
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}

	private static Map<String, Object> pick(JsonObject o, String... fields) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (String f : fields) {
			m.put(f, s(o, f));
		}
		return m;
	}

	private static List<Object> named(String field, String... names) {
		List<Object> out = new ArrayList<Object>();
		for (String n : names) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put(field, n);
			out.add(m);
		}
		return out;
	}
}
