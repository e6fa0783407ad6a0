package com.qualerel.stub.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the travel service (test scope): the flight services of AppConfig.flightApiTable,
 * flightDynamicApiTable and onlineSeatApiTable that the flight screens call (search and list,
 * low prices, booking, order form data, payment, orders, refund, date change, comments, itinerary
 * mailing, flight status, airports, airline phones, online check-in, the flight assistant's seat
 * choice and push log, and the international search, booking and orders). Schedules, cabins,
 * airports, insurance and mail options come from data/flights.json; prices are computed per day
 * from a route's full fare; orders live in the store's "orders" table (orderType "3"). Payment
 * services answer "not paid" unless a test marked the order paid; the pay plug-in services hand
 * out the parameters that the plug-in stand-ins answer unpaid.
 *
 * Contacts, receivers, saved cards, pay notices and holidays are the member, payment and common
 * modules' services.
 */
final class FlightServices implements ServiceModule {
	static final String FAILED = "1001";
	/** The order form shows a repeated order on this code (FlightRepeatActivity). */
	static final String REPEAT_ORDER = "1100";

	/** orderFlag of flightCnOrder: 1 to pay, 3 ticketed, 5 cancelled, 6 refunding, 8 changing. */
	static final String UNPAID = "1";
	static final String TICKETED = "3";
	static final String CANCELLED = "5";
	static final String REFUNDING = "6";
	static final String CHANGING = "8";

	private static final String[] FLAG_DESC = { "", "待支付", "", "已出票", "", "已取消", "退票中", "", "改期中" };

	@Override
	public void register(TravelServiceStub stub) {
		// search and list
		stub.register("GetFlightPrice", this::flightPrice);
		stub.register("GetFlightStopInfo", this::stopInfo);
		stub.register("FlightFZLowestPrice", this::lowestPriceCalendar);
		stub.register("GetLowestPriceTendQuery", this::priceTrend);
		stub.register("GetFlightAirportCity", this::airportCities);
		stub.register("GetCityList", this::interCities);
		// order form
		stub.register("CreateFlightTempOrder", this::tempOrder);
		stub.register("GetRefundRule", this::refundRule);
		stub.register("GetTGQ", this::tgq);
		stub.register("gettgqorder", this::tgq);
		stub.register("flightproductinfo", call -> Reply.ok(body("productinfo", text(call, "productInfo"))));
		stub.register("FlightRedPacketQuery", this::redPackets);
		stub.register("GetFlightInsuranceList", this::insurances);
		stub.register("GetProductConfigBox", this::productConfig);
		stub.register("GetFlightMailList", this::mailWays);
		stub.register("GetAirCompanyPub", this::printPoints);
		stub.register("CreateFlightOrder", this::createOrder);
		stub.register("NonMemberCreateFlightOrder", this::createOrder);
		stub.register("CancelFlightOrder", this::cancelOrder);
		stub.register("NonMemberCancelFlightOrder", this::cancelOrder);
		// payment
		stub.register("GetFlightOrderPayInfo", this::payInfo);
		stub.register("GetPayinfo", this::payInfo);
		stub.register("FlightBeforePayCheck", this::beforePayCheck);
		stub.register("CheckPrice", this::beforePayCheck);
		stub.register("FlightCreditCardPayment", this::cardPayment);
		stub.register("creditpay", this::cardPayment);
		stub.register("FlightAlipayPayment", this::alipayWap);
		stub.register("flightalisecurepay", this::aliSecurePay);
		stub.register("FlightUnionPay", this::unionPay);
		stub.register("FlightYiLianPay", this::payecoPay);
		stub.register("FlightWeixinPayment", this::weixinPay);
		// orders and after sale
		stub.register("GetFlightOrderListSOA", call -> orderList(call, false));
		stub.register("queryorderlist", call -> orderList(call, true));
		stub.register("GetFlightOrderdetail", this::orderDetail);
		stub.register("NonMemberGetFlightOrderDetail", this::orderDetail);
		stub.register("GetFlightOrderdetailRealTime", this::orderDetail);
		stub.register("NonMemberGetFlightOrderDetailRealtime", this::orderDetail);
		stub.register("QueryOrderDetail", this::interOrderDetail);
		stub.register("Cancelinterorder", this::cancelOrder);
		stub.register("FlightCommentCheck", this::commentCheck);
		stub.register("FlightOrderComment", this::comment);
		stub.register("FlightAddOrderMail", this::addOrderMail);
		stub.register("GetRefundFee", this::refundFee);
		stub.register("RefundOrder", this::refundOrder);
		stub.register("EndorseFlight", this::endorseFlights);
		stub.register("Flightgaiqian", this::endorse);
		// flight status and airports
		stub.register("GetFlightDynamic", this::dynamic);
		stub.register("GetFlightAirportList", this::airportList);
		stub.register("GetFlightAirportFacilities", this::facilities);
		stub.register("AirportNameAutoComplete", this::airportSearch);
		stub.register("GetAirCompanyTel", this::airlinePhones);
		stub.register("OnlineSeatSelection", this::onlineCheckIn);
		// flight assistant
		stub.register("JudgeOnlineSeat", this::judgeSeat);
		stub.register("GetOnlineSeat", this::seatMap);
		stub.register("BookOnlineSeat", this::bookSeat);
		stub.register("CancelOnlineSeat", this::cancelSeat);
		stub.register("GetSendLog", this::sendLog);
		// international
		stub.register("queryflightinter", this::interFlights);
		stub.register("CreateTempOrder", this::interTempOrder);
		stub.register("GetTempOrder", this::interTempOrderInfo);
		stub.register("CreateInterOrder", this::createInterOrder);
		stub.register("getcountrylist", call -> Reply.ok(body("interFlightCountryList", flights(call).get("countries"))));
		seedOrders(new Call(stub, "", null, ""));
	}

	// ---- data

	private static JsonObject flights(Call call) {
		return call.data().object("flights");
	}

	private static String text(Call call, String field) {
		return DataSet.text(flights(call), field);
	}

	private static JsonObject airport(Call call, String code) {
		for (JsonObject a : DataSet.objects(flights(call).get("airports"))) {
			if (DataSet.text(a, "code").equalsIgnoreCase(code) || DataSet.text(a, "cityCode").equalsIgnoreCase(code)) {
				return a;
			}
		}
		for (JsonObject a : DataSet.objects(flights(call).get("interCities"))) {
			if (DataSet.text(a, "code").equalsIgnoreCase(code)) {
				return a;
			}
		}
		return null;
	}

	private static String airportName(Call call, String code, String field) {
		JsonObject a = airport(call, code);
		return a == null ? code : DataSet.text(a, field);
	}

	private static JsonObject airline(Call call, String code) {
		for (JsonObject a : DataSet.objects(flights(call).get("airlines"))) {
			if (DataSet.text(a, "code").equalsIgnoreCase(code)) {
				return a;
			}
		}
		return null;
	}

	private static String airlineName(Call call, String code) {
		JsonObject a = airline(call, code);
		return a == null ? code : DataSet.text(a, "name");
	}

	private static JsonObject schedule(Call call, String flightNo) {
		for (JsonObject s : DataSet.objects(flights(call).get("schedules"))) {
			if (DataSet.text(s, "flightNo").equalsIgnoreCase(flightNo)) {
				return s;
			}
		}
		return null;
	}

	private static List<JsonObject> schedules(Call call, String from, String to) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject s : DataSet.objects(flights(call).get("schedules"))) {
			if (matches(call, DataSet.text(s, "from"), from) && matches(call, DataSet.text(s, "to"), to)) {
				out.add(s);
			}
		}
		return out;
	}

	/** An airport code asked for by its own code or by its city's code. */
	private static boolean matches(Call call, String airportCode, String asked) {
		if (asked == null || asked.length() == 0) {
			return true;
		}
		if (airportCode.equalsIgnoreCase(asked)) {
			return true;
		}
		JsonObject a = airport(call, airportCode);
		return a != null && asked.equalsIgnoreCase(DataSet.text(a, "cityCode"));
	}

	// ---- dates

	private static final String DAY = "yyyy-MM-dd";

	private static String format(Calendar c, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
	}

	/** A day as the app sends it (yyyy-MM-dd, maybe with a time); today when absent or unreadable. */
	private static Calendar day(String text) {
		Calendar c = Calendar.getInstance();
		if (text != null && text.length() >= 10) {
			try {
				c.setTime(new SimpleDateFormat(DAY, Locale.CHINA).parse(text.substring(0, 10)));
			} catch (ParseException e) {
				// today
			}
		}
		return DataSet.startOfDay(c);
	}

	private static int daysFromToday(Calendar day) {
		return (int) Math.round((day.getTimeInMillis() - DataSet.today().getTimeInMillis()) / 86400000.0);
	}

	/** "HH:mm" on a day, as "yyyy-MM-dd HH:mm"; an arrival before the departure is the next day. */
	private static String at(Calendar day, String time, String after) {
		Calendar c = (Calendar) day.clone();
		if (after != null && time.compareTo(after) < 0) {
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		return format(c, DAY) + " " + time;
	}

	private static String week(Calendar c) {
		int w = c.get(Calendar.DAY_OF_WEEK) - 1;
		return String.valueOf(w == 0 ? 7 : w);
	}

	// ---- prices

	/**
	 * The day's lowest share of a route's full fare: 45% to 80% by the day and the flight, a little
	 * higher close to departure.
	 */
	private static int lowestPrice(JsonObject schedule, Calendar day) {
		int full = schedule.get("fullPrice").getAsInt();
		int seed = Math.abs((day.get(Calendar.DAY_OF_YEAR) * 7 + DataSet.text(schedule, "flightNo").hashCode()) % 8);
		double share = 0.45 + 0.05 * seed;
		if (daysFromToday(day) < 3) {
			share = Math.min(1.0, share + 0.1);
		}
		return (int) Math.round(full * share / 10.0) * 10;
	}

	private static JsonObject cabin(String code, String base, String name, int price, int full, String shapeType,
			String tickets, String coupon, String redPacket) {
		JsonObject c = new JsonObject();
		String p = String.valueOf(price);
		c.addProperty("realRoomCode", code);
		c.addProperty("baseRoomCode", base);
		c.addProperty("discountRate", String.valueOf(Math.min(100, Math.round(price * 100f / full))));
		c.addProperty("clientTicketPrice", p);
		c.addProperty("clientManPrice", p);
		c.addProperty("clientNoProfitTicketPrice", p);
		c.addProperty("sysManTicketPrice", p);
		c.addProperty("systemBaseTicketPrice", String.valueOf(full));
		c.addProperty("nKSystemTicketPrice", p);
		c.addProperty("clientChildPrice", String.valueOf(Math.round(full / 20f) * 10));
		c.addProperty("dPManPrice", "0");
		c.addProperty("dPChildPrice", "0");
		c.addProperty("dPBabyPrice", "0");
		c.addProperty("fProductName", name);
		c.addProperty("fProductID", "FP" + code + shapeType);
		c.addProperty("shapeType", shapeType);
		c.addProperty("ticketsNum", tickets);
		c.addProperty("ticketsDes", "A".equals(tickets) ? "充足" : tickets + "张");
		c.addProperty("spareCode", "1");
		c.addProperty("canUseCoupon", coupon);
		c.addProperty("redPacket", redPacket);
		c.addProperty("roomRuleId", "R" + code);
		c.addProperty("roomDes", name);
		c.addProperty("roomType", base);
		c.addProperty("roomPriceType", "0");
		c.addProperty("ticketType", "0");
		c.addProperty("insuranceTax", "0");
		c.addProperty("isItinerary", "1");
		c.addProperty("isSellBabyTiecket", "0");
		c.addProperty("policyId", "PL" + code);
		c.addProperty("merchantID", "M01");
		c.addProperty("agreementId", "AG" + code);
		c.addProperty("flightAgreementType", "1");
		c.addProperty("processType", "1");
		c.addProperty("pID", "PID" + code);
		c.addProperty("subPriceType", "0");
		c.addProperty("foreProfit", "0");
		c.addProperty("accCabinDesc", "");
		return c;
	}

	/**
	 * The cabins of a flight on a day, cheapest first: a discounted economy cabin, full economy,
	 * business and first; the round-trip special (shape 8) on routes with a way back; a return
	 * query gets the special return cabin first.
	 */
	private static JsonArray cabins(Call call, JsonObject s, Calendar day, boolean backQuery) {
		int full = s.get("fullPrice").getAsInt();
		int low = lowestPrice(s, day);
		List<JsonObject> list = new ArrayList<JsonObject>();
		if (backQuery) {
			list.add(cabin("V", "Y", "往返特价", (int) Math.round(full * 0.4 / 10.0) * 10, full, "8", "A", "0", "0"));
		}
		if (low < full) {
			list.add(cabin("M", "Y", "经济舱特价", low, full, "0", low <= full * 0.5 ? "3" : "A", "10", "1"));
		}
		list.add(cabin("Y", "Y", "经济舱全价", full, full, "0", "A", "0", "0"));
		list.add(cabin("C", "C", "公务舱", full * 2, full, "0", "A", "0", "0"));
		list.add(cabin("F", "F", "头等舱", full * 3, full, "0", "5", "0", "0"));
		if (!backQuery && !schedules(call, DataSet.text(s, "to"), DataSet.text(s, "from")).isEmpty()) {
			list.add(cabin("R", "Y", "往返特价(需同时预订返程)", (int) Math.round(full * 0.45 / 10.0) * 10, full, "8", "A", "0",
					"0"));
		}
		Collections.sort(list, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return Integer.parseInt(DataSet.text(a, "clientTicketPrice"))
						- Integer.parseInt(DataSet.text(b, "clientTicketPrice"));
			}
		});
		if (backQuery) {
			// the special return cabin stays first: the order form books the first cabin back
			for (int i = 0; i < list.size(); i++) {
				if ("8".equals(DataSet.text(list.get(i), "shapeType"))) {
					list.add(0, list.remove(i));
					break;
				}
			}
		}
		JsonArray a = new JsonArray();
		for (JsonObject c : list) {
			a.add(c);
		}
		return a;
	}

	/** A FlightObject of a schedule on a day. */
	private static JsonObject flight(Call call, JsonObject s, Calendar day, boolean withCabins, boolean backQuery) {
		JsonObject f = new JsonObject();
		String from = DataSet.text(s, "from");
		String to = DataSet.text(s, "to");
		f.addProperty("originAirportCode", from);
		f.addProperty("originAirportName", airportName(call, from, "name"));
		f.addProperty("originAirportShortName", airportName(call, from, "shortName"));
		f.addProperty("arriveAirportCode", to);
		f.addProperty("arriveAirportName", airportName(call, to, "name"));
		f.addProperty("arriveAirportShortName", airportName(call, to, "shortName"));
		f.addProperty("flyOffTime", at(day, DataSet.text(s, "dep"), null));
		f.addProperty("arrivalTime", at(day, DataSet.text(s, "arr"), DataSet.text(s, "dep")));
		f.addProperty("flightNo", DataSet.text(s, "flightNo"));
		f.addProperty("airCompanyCode", DataSet.text(s, "airline"));
		f.addProperty("airCompanyName", airlineName(call, DataSet.text(s, "airline")));
		f.addProperty("equipmentCode", DataSet.text(s, "equipmentCode"));
		f.addProperty("equipmentName", DataSet.text(s, "equipmentName"));
		f.addProperty("equipmentDesc", DataSet.text(s, "equipmentDesc"));
		boolean stops = DataSet.text(s, "stop").length() > 0;
		f.addProperty("stopNum", stops ? "1" : "0");
		// the terminals the flight leaves from and arrives at
		f.addProperty("offPoint", airportName(call, to, "terminal"));
		f.addProperty("boardPoint", airportName(call, from, "terminal"));
		// the plane's seats, by its size
		String size = DataSet.text(s, "equipmentName");
		f.addProperty("seatCount", size.startsWith("大") ? "300" : size.startsWith("小") ? "100" : "160");
		f.addProperty("airPortTax", "50");
		f.addProperty("airOilTax", "0");
		f.addProperty("childAirOilTax", "0");
		f.addProperty("flightRate", DataSet.text(s, "rate"));
		f.addProperty("meatFlag", "1".equals(DataSet.text(s, "meal")) ? "有" : "无");
		if (withCabins) {
			f.add("cabins", cabins(call, s, day, backQuery));
		}
		return f;
	}

	// ---- search and list

	/** GetFlightPrice: the flights of a route on a day; a return query (ifBackQuery "1") for a special. */
	private Reply flightPrice(Call call) {
		Calendar day = day(call.str("flyOffTime"));
		if (daysFromToday(day) < 0) {
			return Reply.noResult("抱歉，没有符合条件的机票，换个条件试试吧。");
		}
		boolean backQuery = "1".equals(call.str("ifBackQuery"));
		JsonArray list = new JsonArray();
		for (JsonObject s : schedules(call, call.str("originAirportCode"), call.str("arriveAirportCode"))) {
			list.add(flight(call, s, day, true, backQuery));
		}
		if (list.size() == 0) {
			return Reply.noResult("抱歉，没有符合条件的机票，换个条件试试吧。");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("guid", "G" + call.str("originAirportCode") + call.str("arriveAirportCode") + format(day, "yyyyMMdd"));
		body.put("flights", list);
		return Reply.ok(body);
	}

	/** GetFlightStopInfo: the stop of a flight with one. */
	private Reply stopInfo(Call call) {
		JsonObject s = schedule(call, call.str("flightNo"));
		if (s == null || DataSet.text(s, "stop").length() == 0) {
			return Reply.noResult("该航班无经停");
		}
		String dep = DataSet.text(s, "dep");
		String arr = DataSet.text(s, "arr");
		// the stop lies halfway, with 45 minutes on the ground
		int depMin = minutes(dep);
		int arrMin = minutes(arr);
		if (arrMin < depMin) {
			arrMin += 24 * 60;
		}
		int stopArrive = depMin + (arrMin - depMin - 45) / 2;
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("cityName", airportName(call, DataSet.text(s, "stop"), "city"));
		body.put("arrivalTime", hhmm(stopArrive));
		body.put("flyOffTime", hhmm(stopArrive + 45));
		return Reply.ok(body);
	}

	private static int minutes(String hhmm) {
		return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
	}

	private static String hhmm(int minutes) {
		minutes = minutes % (24 * 60);
		return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
	}

	/** The lowest price of a route on each day between startDate and endDate. */
	private static List<Map<String, Object>> lowestPrices(Call call, String from, String to, Calendar start, Calendar end) {
		List<JsonObject> routes = schedules(call, from, to);
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		if (routes.isEmpty()) {
			return out;
		}
		for (Calendar c = (Calendar) start.clone(); !c.after(end); c.add(Calendar.DAY_OF_MONTH, 1)) {
			JsonObject best = null;
			int bestPrice = Integer.MAX_VALUE;
			for (JsonObject s : routes) {
				int p = lowestPrice(s, c);
				if (p < bestPrice) {
					bestPrice = p;
					best = s;
				}
			}
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("date", format(c, DAY));
			o.put("price", String.valueOf(bestPrice));
			o.put("fno", DataSet.text(best, "flightNo"));
			o.put("aircompany", airlineName(call, DataSet.text(best, "airline")));
			o.put("discount", String.valueOf(Math.round(bestPrice * 10f / best.get("fullPrice").getAsInt())));
			o.put("week", week(c));
			out.add(o);
		}
		return out;
	}

	/** FlightFZLowestPrice: the date bar's lowest price per day. */
	private Reply lowestPriceCalendar(Call call) {
		Calendar start = day(call.str("startDate"));
		if (start.before(DataSet.today())) {
			start = DataSet.today();
		}
		Calendar end = call.has("endDate") ? day(call.str("endDate")) : (Calendar) start.clone();
		if (!call.has("endDate")) {
			end.add(Calendar.MONTH, Math.max(1, call.integer("monthCount", 1)));
		}
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> p : lowestPrices(call, call.str("originAirportCode"), call.str("arriveAirportCode"), start, end)) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("queryDate", p.get("date"));
			o.put("week", p.get("week"));
			o.put("price", p.get("price"));
			list.add(o);
		}
		if (list.isEmpty()) {
			return Reply.noResult();
		}
		return Reply.ok(body("lowestPriceList", list));
	}

	/** GetLowestPriceTendQuery: the next 30 days' lowest prices of a route. */
	private Reply priceTrend(Call call) {
		Calendar start = DataSet.today();
		Calendar end = DataSet.today();
		end.add(Calendar.DAY_OF_MONTH, 29);
		List<Map<String, Object>> list = lowestPrices(call, call.str("originAirportCode"), call.str("arriveAirportCode"), start, end);
		if (list.isEmpty()) {
			return Reply.noResult("暂无该航线的价格走势");
		}
		int high = 0;
		int low = Integer.MAX_VALUE;
		for (Map<String, Object> p : list) {
			int v = Integer.parseInt((String) p.get("price"));
			high = Math.max(high, v);
			low = Math.min(low, v);
			p.remove("week");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("priceTendList", list);
		body.put("highprice", String.valueOf(high));
		body.put("lowprice", String.valueOf(low));
		body.put("highpriceBack", String.valueOf(high));
		body.put("lowpriceBack", String.valueOf(low));
		return Reply.ok(body);
	}

	private static final String CITY_VERSION = "1";

	/** GetFlightAirportCity: the domestic airports for the city table, when the app's copy is older. */
	private Reply airportCities(Call call) {
		List<Object> list = new ArrayList<Object>();
		if (!CITY_VERSION.equals(call.str("dataVersion"))) {
			for (JsonObject a : DataSet.objects(flights(call).get("airports"))) {
				list.add(cityObject(a, true));
			}
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("dataVersion", CITY_VERSION);
		body.put("airportInfoList", list);
		return Reply.ok(body);
	}

	/** GetCityList: the international cities, when the app's copy is older. */
	private Reply interCities(Call call) {
		List<Object> list = new ArrayList<Object>();
		if (!CITY_VERSION.equals(call.str("dataVersion"))) {
			for (JsonObject a : DataSet.objects(flights(call).get("interCities"))) {
				list.add(cityObject(a, false));
			}
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("dataVersion", CITY_VERSION);
		body.put("interFlightCityInfoList", list);
		return Reply.ok(body);
	}

	private static Map<String, Object> cityObject(JsonObject a, boolean domestic) {
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("airportCode", DataSet.text(a, "code"));
		o.put("cityName", DataSet.text(a, "city"));
		o.put("cityENName", DataSet.text(a, "cityEn"));
		o.put("cityPY", DataSet.text(a, "py"));
		// cityPYF is the index letter the city picker groups by, cityPYS the initials it matches
		o.put("cityPYF", DataSet.text(a, "py").substring(0, 1).toUpperCase(Locale.ROOT));
		o.put("cityPYS", DataSet.text(a, "pyf"));
		o.put("hot", DataSet.text(a, "hot"));
		if (domestic) {
			o.put("airportName", DataSet.text(a, "name"));
			o.put("airportShortName", DataSet.text(a, "shortName"));
			o.put("cityCode", DataSet.text(a, "cityCode"));
		}
		return o;
	}

	// ---- order form

	/** CreateFlightTempOrder: reserves the order number of a chosen cabin (and of the way back). */
	private Reply tempOrder(Call call) {
		if (schedule(call, call.str("flightNo")) == null) {
			return Reply.error(FAILED, "航班信息已变化，请重新查询");
		}
		JsonObject t = new JsonObject();
		t.addProperty("orderId", call.store().nextId("F"));
		t.addProperty("orderSerialId", call.store().nextId("FS"));
		for (String f : new String[] { "flightNo", "cabinCode", "guid", "shapeType", "backFlightNo", "backCabinCode",
				"backGuid", "lastFlyOffDate", "memberId" }) {
			t.addProperty(f, call.str(f));
		}
		t.addProperty("flyDate", dayOfGuid(call.str("guid")));
		if (call.has("backFlightNo")) {
			t.addProperty("backOrderId", call.store().nextId("F"));
			t.addProperty("backSerialId", call.store().nextId("FS"));
			t.addProperty("backFlyDate", call.has("lastFlyOffDate") ? call.str("lastFlyOffDate").substring(0, 10)
					: dayOfGuid(call.str("backGuid")));
		}
		// the fare held for the order: the cabin's price when booking starts
		Calendar held = day(DataSet.text(t, "flyDate"));
		for (JsonObject c : DataSet.objects(cabins(call, schedule(call, call.str("flightNo")), held, false))) {
			if (DataSet.text(c, "realRoomCode").equals(call.str("cabinCode"))) {
				t.addProperty("ticketPrice", DataSet.text(c, "clientTicketPrice"));
			}
		}
		call.store().table("flightTempOrders").add(t);
		call.log("temporary order " + DataSet.text(t, "orderId") + " for " + call.str("flightNo"));
		return Reply.ok(pick(t, "orderId", "orderSerialId", "backOrderId", "backSerialId"));
	}

	/** The guid of a search names its day (G + route + yyyyMMdd). */
	private static String dayOfGuid(String guid) {
		if (guid != null && guid.length() >= 8) {
			String d = guid.substring(guid.length() - 8);
			if (d.matches("\\d{8}")) {
				return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6);
			}
		}
		return format(DataSet.today(), DAY);
	}

	private Reply refundRule(Call call) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("rule", text(call, "refundRule") + "\n" + text(call, "changeRule"));
		body.put("backRule", call.has("backflightNo") ? text(call, "refundRule") : "");
		body.put("jjtz", "");
		body.put("mzsm", "退改签规则以航空公司最新规定为准。");
		return Reply.ok(body);
	}

	private Reply tgq(Call call) {
		return Reply.ok(body("refundRule", text(call, "refundRule") + "\n" + text(call, "changeRule")));
	}

	private Reply redPackets(Call call) {
		if (!call.has("FzrPUserLogin") || call.store().member(call.str("FzrPUserLogin")) == null) {
			return Reply.noResult("暂无可用红包");
		}
		return Reply.ok(body("redPacketList", flights(call).get("redPackets")));
	}

	private Reply insurances(Call call) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("insuranceList", flights(call).get("insurances"));
		body.put("delayInsuranceContent", text(call, "delayInsuranceContent"));
		body.put("isMustBuy", "0");
		body.put("notByText", "我不需要购买保险");
		return Reply.ok(body);
	}

	private Reply productConfig(Call call) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("canMail", "1");
		body.put("mailSendType", "1");
		body.put("noMailComments", "");
		body.put("mailOptionList", flights(call).get("mailOptions"));
		return Reply.ok(body);
	}

	private Reply mailWays(Call call) {
		return Reply.ok(body("flightMailList", flights(call).get("mailWays")));
	}

	/** GetAirCompanyPub: the print points at the departure airport. */
	private Reply printPoints(Call call) {
		List<Object> list = new ArrayList<Object>();
		for (JsonObject p : DataSet.objects(flights(call).get("printPoints"))) {
			if (DataSet.text(p, "airportCode").equalsIgnoreCase(call.str("originAirportCode"))) {
				list.add(p);
			}
		}
		if (list.isEmpty()) {
			return Reply.noResult("暂无机场打印信息");
		}
		return Reply.ok(body("airCompanyPubList", list));
	}

	/**
	 * CreateFlightOrder / NonMemberCreateFlightOrder: books the temporary order for its passengers.
	 * A passenger already booked on an unpaid order of the same flight and day is a repeated order.
	 */
	private Reply createOrder(Call call) {
		JsonObject temp = call.store().row("flightTempOrders", "orderId", call.str("orderId"));
		if (temp == null) {
			return Reply.error(FAILED, "订单已失效，请重新预订");
		}
		JsonObject s = schedule(call, DataSet.text(temp, "flightNo"));
		List<JsonObject> passengers = DataSet.objects(call.body.get("flightPassengerList"));
		if (passengers.isEmpty()) {
			return Reply.error("1000", "请添加乘机人");
		}
		if (!call.has("linkMan") || !call.has("linkMobile")) {
			return Reply.error("2000", "请填写联系人信息");
		}
		Calendar day = day(DataSet.text(temp, "flyDate"));
		JsonObject f = flight(call, s, day, true, false);
		JsonObject cabin = null;
		for (JsonObject c : DataSet.objects(f.get("cabins"))) {
			if (DataSet.text(c, "realRoomCode").equals(DataSet.text(temp, "cabinCode"))) {
				cabin = c;
			}
		}
		if (cabin == null) {
			return Reply.error("1300", "该舱位已售完，请重新选择");
		}
		String tickets = DataSet.text(cabin, "ticketsNum");
		if (!"A".equals(tickets) && Integer.parseInt(tickets) < passengers.size()) {
			return Reply.error("1300", "该舱位余票不足，请重新选择");
		}
		// members send their id as creatorId, guests "0"; a guest bound to a member sends it as socialType
		String memberId = call.str("creatorId");
		if (memberId.length() == 0 || "0".equals(memberId)) {
			memberId = call.str("socialType");
		}
		JsonObject repeat = repeatedOrder(call, DataSet.text(temp, "flightNo"), format(day, DAY), passengers);
		if (repeat != null) {
			Map<String, Object> r = new LinkedHashMap<String, Object>();
			r.put("repeatMsg", "您已预订过该航班，请勿重复下单");
			r.put("repeatShouldPay", DataSet.text(repeat, "totalAmount"));
			r.put("orderId", DataSet.text(repeat, "orderId"));
			r.put("serialId", DataSet.text(repeat, "orderSerialId"));
			r.put("passengerName", DataSet.text(repeat, "passengerNames"));
			r.put("fdate", DataSet.text(repeat, "travelTime"));
			r.put("oCity", airportName(call, DataSet.text(s, "from"), "city"));
			r.put("aCity", airportName(call, DataSet.text(s, "to"), "city"));
			r.put("fNo", DataSet.text(temp, "flightNo"));
			return Reply.error(REPEAT_ORDER, "重复订单", body("repeatResult", r));
		}
		int insurance = toInt(call.str("unitInsuranceFee"));
		int adults = 0;
		int children = 0;
		JsonArray pax = new JsonArray();
		StringBuilder names = new StringBuilder();
		for (JsonObject p : passengers) {
			JsonObject o = new JsonObject();
			o.addProperty("passengerId", call.store().nextId("P"));
			o.addProperty("name", DataSet.text(p, "passengerName"));
			o.addProperty("passengerType", "2".equals(DataSet.text(p, "passengerType")) ? "2" : "1");
			o.addProperty("certType", DataSet.text(p, "certType"));
			o.addProperty("certNo", DataSet.text(p, "certNo"));
			o.addProperty("birthDay", DataSet.text(p, "birthDay"));
			o.addProperty("cabin", DataSet.text(temp, "cabinCode"));
			o.addProperty("insuranceNum", "1".equals(DataSet.text(p, "isBuyInsurance")) ? "1" : "0");
			if ("2".equals(DataSet.text(o, "passengerType"))) {
				children++;
			} else {
				adults++;
			}
			pax.add(o);
			names.append(names.length() > 0 ? "," : "").append(DataSet.text(p, "passengerName"));
		}
		int adultFare = toInt(DataSet.text(cabin, "clientTicketPrice")) + 50;
		int childFare = toInt(DataSet.text(cabin, "clientChildPrice"));
		int total = adultFare * adults + childFare * children + insurance * (adults + children)
				+ toInt(mailCharge(call, call.str("sendMethod")));
		// the red packet chosen on the form comes off the total
		JsonObject packet = DataSet.first(DataSet.objects(flights(call).get("redPackets")), "fzrPSerialNumber",
				call.str("GoRedPacketNo"));
		total -= packet == null ? 0 : toInt(DataSet.text(packet, "fzrPPrice"));
		JsonObject order = new JsonObject();
		order.addProperty("orderType", "3");
		order.addProperty("product", "flight");
		order.addProperty("orderId", DataSet.text(temp, "orderId"));
		order.addProperty("orderSerialId", DataSet.text(temp, "orderSerialId"));
		order.addProperty("memberId", memberId);
		order.addProperty("orderName", airportName(call, DataSet.text(s, "from"), "city") + "-"
				+ airportName(call, DataSet.text(s, "to"), "city") + " " + DataSet.text(s, "flightNo"));
		order.addProperty("createTime", format(Calendar.getInstance(), "yyyy-MM-dd HH:mm"));
		order.addProperty("createDate", Store.now());
		order.addProperty("travelTime", format(day, DAY));
		order.addProperty("totalAmount", String.valueOf(total));
		order.addProperty("flag", UNPAID);
		order.addProperty("orderFlag", FLAG_DESC[1]);
		order.addProperty("canComment", "0");
		order.addProperty("shapeType", DataSet.text(temp, "shapeType"));
		order.addProperty("linkMan", call.str("linkMan"));
		order.addProperty("linkMobile", call.str("linkMobile"));
		order.addProperty("passengerNames", names.toString());
		order.add("flight", f);
		order.add("cabin", cabin);
		order.add("passengers", pax);
		JsonObject mail = new JsonObject();
		mail.addProperty("mailType", call.str("sendMethod"));
		mail.addProperty("mailDPPrice", mailCharge(call, call.str("sendMethod")));
		mail.addProperty("airPortPrintAddr", call.str("airPortPrintAddr"));
		mail.addProperty("sendAddress", call.str("sendAddress"));
		mail.addProperty("linkMan", call.str("sendLinker"));
		mail.addProperty("linkMobile", call.str("sendTele"));
		mail.addProperty("sendProvince", call.str("sendProvince"));
		mail.addProperty("sendCity", call.str("sendCity"));
		mail.addProperty("sendCounty", call.str("sendCounty"));
		order.add("mail", mail);
		call.store().table("orders").add(order);
		call.log("flight order " + DataSet.text(order, "orderId") + " for " + names + ", total " + total);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("orderId", DataSet.text(order, "orderId"));
		body.put("serialId", DataSet.text(order, "orderSerialId"));
		body.put("memberId", memberId);
		// the fare moved since the order was started: the new total is asked for again
		int heldFare = toInt(DataSet.text(temp, "ticketPrice"));
		int fare = toInt(DataSet.text(cabin, "clientTicketPrice"));
		if (heldFare > 0 && heldFare != fare) {
			Map<String, Object> reprice = new LinkedHashMap<String, Object>();
			reprice.put("orderId", DataSet.text(order, "orderId"));
			reprice.put("orderSerialId", DataSet.text(order, "orderSerialId"));
			reprice.put("oldCustomerShouldPay", String.valueOf(total + (heldFare - fare) * adults));
			reprice.put("newCustomerShouldPay", String.valueOf(total));
			reprice.put("newCustomerTicketPrice", String.valueOf(fare));
			body.put("goIsChangePrice", "2");
			body.put("goRepriceResult", reprice);
		} else {
			body.put("goIsChangePrice", "1");
		}
		body.put("goCreateDate", DataSet.text(order, "createDate"));
		body.put("goExpireTime", "30");
		body.put("bindType", "0");
		body.put("isNewMember", "0");
		body.put("goUseCashErrorCode", "");
		return Reply.ok("下单成功", body);
	}

	private static String mailCharge(Call call, String mailType) {
		for (JsonObject o : DataSet.objects(flights(call).get("mailOptions"))) {
			if (DataSet.text(o, "mailType").equals(mailType)) {
				String c = DataSet.text(o, "charge");
				return c.contains(".") ? c.substring(0, c.indexOf('.')) : c;
			}
		}
		return "0";
	}

	/**
	 * The mailing an order's detail shows: the itinerary added later, else the one booked with the
	 * order, its way in the detail's codes.
	 */
	private static JsonObject detailMail(Call call, JsonObject o) {
		JsonObject added = o.getAsJsonObject("addedMail");
		if (added == null) {
			JsonObject booked = o.has("mail") ? o.getAsJsonObject("mail").deepCopy() : new JsonObject();
			JsonObject option = DataSet.first(DataSet.objects(flights(call).get("mailOptions")), "mailType",
					DataSet.text(booked, "mailType"));
			boolean print = "1".equals(DataSet.text(option, "isNeedPrint"));
			booked.addProperty("mailType", detailMailType(print, "1".equals(DataSet.text(option, "isNeedAddress")),
					DataSet.text(option, "mailDesc")));
			return booked;
		}
		JsonObject way = DataSet.first(DataSet.objects(flights(call).get("mailWays")), "mailCode",
				DataSet.text(added, "SendType"));
		boolean print = "0".equals(DataSet.text(way, "isNeedAddress"));
		JsonObject mail = new JsonObject();
		mail.addProperty("mailType", detailMailType(print, !print, DataSet.text(way, "mailName")));
		mail.addProperty("mailDPPrice", DataSet.text(added, "PayFee"));
		mail.addProperty("airPortPrintAddr", print ? DataSet.text(added, "SendAddress") : "");
		mail.addProperty("sendAddress", print ? "" : DataSet.text(added, "SendAddress"));
		mail.addProperty("linkMan", DataSet.text(added, "Addressee"));
		mail.addProperty("linkMobile", DataSet.text(added, "AddresseeMobile"));
		mail.addProperty("sendProvince", DataSet.text(added, "SendProvince"));
		mail.addProperty("sendCity", DataSet.text(added, "SendCity"));
		mail.addProperty("sendCounty", DataSet.text(added, "SendCounty"));
		return mail;
	}

	/** A mail way in the detail's codes: 6 机场打印, 1 平邮 or 2 快递 to an address, else 0 (我不需要行程单). */
	private static String detailMailType(boolean print, boolean address, String name) {
		if (print) {
			return "6";
		}
		if (!address) {
			return "0";
		}
		return name.startsWith("平邮") ? "1" : "2";
	}

	private static JsonObject repeatedOrder(Call call, String flightNo, String day, List<JsonObject> passengers) {
		for (JsonObject o : call.store().rows("orders", "product", "flight")) {
			if (!UNPAID.equals(flag(call, o)) || !day.equals(DataSet.text(o, "travelTime"))
					|| !flightNo.equals(DataSet.text(o.getAsJsonObject("flight"), "flightNo"))) {
				continue;
			}
			for (JsonObject p : passengers) {
				for (JsonObject q : DataSet.objects(o.get("passengers"))) {
					if (DataSet.text(p, "passengerName").equals(DataSet.text(q, "name"))) {
						return o;
					}
				}
			}
		}
		return null;
	}

	// ---- orders

	/**
	 * Puts the data set's bookings of its member in the store (ticketed, paid before: one still to
	 * fly, one flown and waiting for a review) when the stand-in starts, so the member centre's list
	 * of orders to review has them from the first call.
	 */
	private void seedOrders(Call call) {
		for (JsonObject seed : DataSet.objects(flights(call).get("orders"))) {
			JsonObject member = call.store().memberByLogin(DataSet.text(seed, "member"));
			JsonObject s = schedule(call, DataSet.text(seed, "flightNo"));
			if (member == null || s == null) {
				continue;
			}
			Calendar day = DataSet.today();
			day.add(Calendar.DATE, -seed.get("travelDaysAgo").getAsInt());
			JsonObject f = flight(call, s, day, true, false);
			JsonObject cabin = DataSet.first(DataSet.objects(f.get("cabins")), "realRoomCode", "Y");
			JsonObject p = new JsonObject();
			p.addProperty("passengerId", call.store().nextId("P"));
			p.addProperty("name", DataSet.text(member, "trueName"));
			p.addProperty("passengerType", "1");
			p.addProperty("certType", "1");
			p.addProperty("certNo", DataSet.text(seed, "certNo"));
			p.addProperty("birthDay", "");
			p.addProperty("cabin", "Y");
			p.addProperty("insuranceNum", "0");
			p.addProperty("eticketNum", "999-" + DataSet.text(seed, "orderId").replaceAll("\\D", "") + "1");
			JsonArray pax = new JsonArray();
			pax.add(p);
			Calendar booked = (Calendar) day.clone();
			booked.add(Calendar.DATE, -10);
			JsonObject o = new JsonObject();
			o.addProperty("orderType", "3");
			o.addProperty("product", "flight");
			o.addProperty("orderId", DataSet.text(seed, "orderId"));
			o.addProperty("orderSerialId", "FS" + DataSet.text(seed, "orderId"));
			o.addProperty("memberId", DataSet.text(member, "memberId"));
			o.addProperty("orderName", airportName(call, DataSet.text(s, "from"), "city") + "-"
					+ airportName(call, DataSet.text(s, "to"), "city") + " " + DataSet.text(s, "flightNo"));
			o.addProperty("createTime", format(booked, "yyyy-MM-dd") + " 10:00");
			o.addProperty("createDate", format(booked, "yyyy-MM-dd") + " 10:00:00");
			o.addProperty("travelTime", format(day, DAY));
			o.addProperty("totalAmount", String.valueOf(toInt(DataSet.text(cabin, "clientTicketPrice")) + 50));
			setFlag(o, TICKETED);
			o.addProperty("canComment", flown(o) ? "1" : "0");
			o.addProperty("shapeType", "");
			o.addProperty("linkMan", DataSet.text(member, "trueName"));
			o.addProperty("linkMobile", DataSet.text(member, "mobile"));
			o.addProperty("passengerNames", DataSet.text(member, "trueName"));
			o.add("flight", f);
			o.add("cabin", cabin);
			o.add("passengers", pax);
			JsonObject mail = new JsonObject();
			mail.addProperty("mailType", "-1");
			mail.addProperty("mailDPPrice", "0");
			o.add("mail", mail);
			call.store().table("orders").add(o);
		}
	}

	private static JsonObject order(Call call) {
		String id = call.first("orderId", "OrderId", "orderSerialId");
		for (JsonObject o : call.store().table("orders")) {
			if (("flight".equals(DataSet.text(o, "product")) || "interFlight".equals(DataSet.text(o, "product")))
					&& (id.equals(DataSet.text(o, "orderId")) || id.equals(DataSet.text(o, "orderSerialId")))) {
				return o;
			}
		}
		return null;
	}

	/** An order's state: a test's payment turns an unpaid order into a ticketed one. */
	private static String flag(Call call, JsonObject o) {
		String flag = DataSet.text(o, "flag");
		if (UNPAID.equals(flag) && call.store().isPaid(DataSet.text(o, "orderId"))) {
			flag = TICKETED;
			setFlag(o, TICKETED);
			int n = 1;
			for (JsonObject p : DataSet.objects(o.get("passengers"))) {
				p.addProperty("eticketNum", "999-" + DataSet.text(o, "orderId").replaceAll("\\D", "") + n++);
				if (!"0".equals(DataSet.text(p, "insuranceNum"))) {
					p.addProperty("insuranceNo", "INS" + DataSet.text(p, "passengerId"));
				}
			}
		}
		return flag;
	}

	private static void setFlag(JsonObject o, String flag) {
		o.addProperty("flag", flag);
		o.addProperty("orderFlag", FLAG_DESC[Integer.parseInt(flag)]);
	}

	/** An order the caller may see: the member's own, or a guest's by its contact mobile. */
	private static boolean mayRead(Call call, JsonObject o) {
		String memberId = call.str("memberId");
		if (memberId.length() > 0 && memberId.equals(DataSet.text(o, "memberId"))) {
			return true;
		}
		String mobile = call.first("linkMobile", "handler", "Handler");
		return mobile.length() > 0 && mobile.equals(DataSet.text(o, "linkMobile")) || memberId.length() == 0;
	}

	private static boolean flown(JsonObject o) {
		return day(DataSet.text(o, "travelTime")).before(DataSet.today());
	}

	/** Over: cancelled, refunded or flown; the rest is under way. */
	private static boolean isOver(Call call, JsonObject o) {
		String flag = flag(call, o);
		return CANCELLED.equals(flag) || "7".equals(flag) || (TICKETED.equals(flag) && flown(o));
	}

	/** GetFlightOrderListSOA / queryorderlist: the member's orders under way ("1") or over ("2"). */
	private Reply orderList(Call call, boolean international) {
		String memberId = call.str("memberId");
		if (call.store().member(memberId) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		boolean over = "2".equals(call.str("orderType"));
		List<JsonObject> mine = new ArrayList<JsonObject>();
		for (JsonObject o : call.store().rows("orders", "memberId", memberId)) {
			if ((international ? "interFlight" : "flight").equals(DataSet.text(o, "product")) && isOver(call, o) == over) {
				mine.add(o);
			}
		}
		Collections.sort(mine, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return DataSet.text(b, "createDate").compareTo(DataSet.text(a, "createDate"));
			}
		});
		List<Object> list = new ArrayList<Object>();
		for (JsonObject o : mine) {
			JsonObject f = o.getAsJsonObject("flight");
			Map<String, Object> r = new LinkedHashMap<String, Object>();
			r.put("tcOrderId", DataSet.text(o, "orderId"));
			r.put("tcOrderSerialId", DataSet.text(o, "orderSerialId"));
			r.put("createDate", DataSet.text(o, "createDate"));
			r.put("startDateTime", DataSet.text(f, "flyOffTime"));
			r.put("depCityName", airportName(call, DataSet.text(f, "originAirportCode"), "city"));
			r.put("arrCityName", airportName(call, DataSet.text(f, "arriveAirportCode"), "city"));
			r.put("orderFlagDesc", DataSet.text(o, "orderFlag"));
			r.put("orderStatus", UNPAID.equals(flag(call, o)) ? "2" : "1");
			r.put("orderType", over ? "2" : "1");
			r.put("customerShouldPay", DataSet.text(o, "totalAmount"));
			r.put("linkMobile", DataSet.text(o, "linkMobile"));
			r.put("routesList", new ArrayList<Object>());
			list.add(r);
		}
		return Reply.page(call, "orderList", list);
	}

	private static Map<String, Object> flightObj(Call call, JsonObject f, String online) {
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		String from = DataSet.text(f, "originAirportCode");
		String to = DataSet.text(f, "arriveAirportCode");
		o.put("dep", from);
		o.put("depName", airportName(call, from, "name"));
		o.put("depCityName", airportName(call, from, "city"));
		o.put("depDate", DataSet.text(f, "flyOffTime").substring(0, 10));
		o.put("depTime", DataSet.text(f, "flyOffTime").substring(11));
		o.put("arr", to);
		o.put("arrName", airportName(call, to, "name"));
		o.put("arrCityName", airportName(call, to, "city"));
		o.put("arrDate", DataSet.text(f, "arrivalTime").substring(0, 10));
		o.put("arrTime", DataSet.text(f, "arrivalTime").substring(11));
		o.put("flightNo", DataSet.text(f, "flightNo"));
		o.put("airCompany", DataSet.text(f, "airCompanyCode"));
		o.put("onlineSeatSel", online);
		o.put("routeNoDesc", "");
		o.put("dTml", airportName(call, from, "terminal"));
		o.put("aTml", airportName(call, to, "terminal"));
		return o;
	}

	/** GetFlightOrderdetail (and the guest and real-time forms): the whole order. */
	private Reply orderDetail(Call call) {
		JsonObject o = order(call);
		if (o == null || !mayRead(call, o)) {
			return Reply.error(FAILED, "未找到该订单");
		}
		String flag = flag(call, o);
		JsonObject f = o.getAsJsonObject("flight");
		boolean ticketed = TICKETED.equals(flag);
		Map<String, Object> flightObj = flightObj(call, f, ticketed && !flown(o) ? "1" : "0");
		Map<String, Object> cn = new LinkedHashMap<String, Object>();
		cn.put("orderNo", DataSet.text(o, "orderId"));
		cn.put("tcOrderSerialId", DataSet.text(o, "orderSerialId"));
		cn.put("orderFlag", flag);
		cn.put("orderFlagDesc", DataSet.text(o, "orderFlag"));
		cn.put("createDate", DataSet.text(o, "createDate"));
		cn.put("enablePay", UNPAID.equals(flag) ? "1" : "0");
		cn.put("enableCancel", UNPAID.equals(flag) ? "1" : "0");
		cn.put("orderType", "2");
		cn.put("shapeType", DataSet.text(o, "shapeType").length() > 0 ? DataSet.text(o, "shapeType") : "0");
		cn.put("priceType", "0");
		cn.put("endorse", ticketed && !flown(o) ? "1" : "0");
		cn.put("bounce", ticketed && !flown(o) ? "1" : "0");
		cn.put("merchantId", "M01");
		boolean mailed = o.has("addedMail");
		cn.put("mailAdd", ticketed && !mailed ? "1" : "0");
		cn.put("mailDate", ticketed ? DataSet.text(o, "travelTime") + " 18:00" : "");
		List<Object> pax = new ArrayList<Object>();
		for (JsonObject p : DataSet.objects(o.get("passengers"))) {
			Map<String, Object> q = pick(p, "passengerId", "name", "passengerType", "certType", "certNo", "birthDay", "cabin",
					"eticketNum", "insuranceNo");
			q.put("ticketFlagDesc", DataSet.text(o, "orderFlag"));
			q.put("ticketBounce", ticketed ? "1" : "0");
			q.put("ticketEndorse", ticketed ? "1" : "0");
			pax.add(q);
		}
		Map<String, Object> account = new LinkedHashMap<String, Object>();
		account.put("accountShouldGet", DataSet.text(o, "totalAmount"));
		account.put("totalPriceDesc", "(含机建燃油)");
		Map<String, Object> finance = new LinkedHashMap<String, Object>();
		finance.put("account", account);
		finance.put("custCop", body("custShouldGetDpPrize", "0"));
		Map<String, Object> link = new LinkedHashMap<String, Object>();
		link.put("linkMan", DataSet.text(o, "linkMan"));
		link.put("linkMobile", DataSet.text(o, "linkMobile"));
		List<Object> legs = new ArrayList<Object>();
		legs.add(flightObj);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("flight", flightObj);
		body.put("flightList", legs);
		body.put("flightCnOrder", cn);
		body.put("flightCnOrderPassengerList", pax);
		body.put("finance", finance);
		body.put("mail", detailMail(call, o));
		body.put("orderLink", link);
		body.put("sms", ticketed ? "您预订的" + DataSet.text(o, "orderName") + "已出票，请提前2小时到达机场办理登机。" : "");
		return Reply.ok(body);
	}

	/** GetFlightOrderPayInfo / GetPayinfo: what the pay screen shows of an order. */
	private Reply payInfo(Call call) {
		JsonObject o = order(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		JsonObject f = o.getAsJsonObject("flight");
		Map<String, Object> brief = new LinkedHashMap<String, Object>();
		brief.put("orderId", DataSet.text(o, "orderId"));
		brief.put("orderSerialId", DataSet.text(o, "orderSerialId"));
		brief.put("depCode", DataSet.text(f, "originAirportCode"));
		brief.put("arrCode", DataSet.text(f, "arriveAirportCode"));
		brief.put("depDate", DataSet.text(f, "flyOffTime"));
		brief.put("airLinePort", airportName(call, DataSet.text(f, "originAirportCode"), "city") + "-"
				+ airportName(call, DataSet.text(f, "arriveAirportCode"), "city"));
		List<Object> briefs = new ArrayList<Object>();
		briefs.add(brief);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("payId", "PAY" + DataSet.text(o, "orderId"));
		body.put("totalAmount", DataSet.text(o, "totalAmount"));
		body.put("flightNo", DataSet.text(f, "flightNo"));
		body.put("cabinCode", DataSet.text(o.getAsJsonObject("cabin"), "realRoomCode"));
		body.put("isCanPay", UNPAID.equals(flag(call, o)) ? "1" : "0");
		body.put("passDesc", DataSet.text(o, "passengerNames"));
		body.put("flightBrifeList", briefs);
		return Reply.ok(body);
	}

	/** FlightBeforePayCheck / CheckPrice: the price is unchanged while the order waits for payment. */
	private Reply beforePayCheck(Call call) {
		JsonObject o = order(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		// the state as stored: a payment the test allows is made after this check
		if (!UNPAID.equals(DataSet.text(o, "flag"))) {
			return Reply.error(FAILED, "该订单当前不可支付");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("isSuc", "1");
		body.put("isChange", "0");
		body.put("policyIsChange", "0");
		body.put("infoCheckResult", "1");
		body.put("changeDesc", "");
		body.put("errorMsg", "");
		body.put("orderId", DataSet.text(o, "orderId"));
		body.put("orderSerialId", DataSet.text(o, "orderSerialId"));
		body.put("oldCustomerShouldPay", DataSet.text(o, "totalAmount"));
		body.put("newCustomerShouldPay", DataSet.text(o, "totalAmount"));
		body.put("oldFlyOffDate", DataSet.text(o, "travelTime"));
		body.put("newFlyOffDate", DataSet.text(o, "travelTime"));
		return Reply.ok(body);
	}

	/** Card payments are charged by the service: not paid unless a test marked the order paid. */
	private Reply cardPayment(Call call) {
		JsonObject o = order(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		if (!call.store().isPaid(DataSet.text(o, "orderId"))) {
			call.log("card payment of " + DataSet.text(o, "orderId") + " not made");
			return Reply.notPaid();
		}
		flag(call, o);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("isPaySuc", "1");
		body.put("orderSerialId", DataSet.text(o, "orderSerialId"));
		return Reply.ok("支付成功", body);
	}

	/** FlightAlipayPayment: the web cashier's address (a stand-in page that takes no payment). */
	private Reply alipayWap(Call call) {
		JsonObject o = order(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("payUrl", call.base() + "/pay/alipay/" + DataSet.text(o, "orderId") + ".html");
		body.put("isPaySuc", "0");
		body.put("orderSerialId", DataSet.text(o, "orderSerialId"));
		return Reply.ok(body);
	}

	/** flightalisecurepay: the order text and its signature for the Alipay app; priceCheck "0" when the price sent is the order's. */
	private Reply aliSecurePay(Call call) {
		JsonObject o = order(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		boolean samePrice = toInt(call.str("totalAmount")) == toInt(DataSet.text(o, "totalAmount"));
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("priceCheck", samePrice ? "0" : "1");
		PaymentServices.putAliSecurePayOrder(body, DataSet.text(o, "orderSerialId"), DataSet.text(o, "orderName"),
				DataSet.text(o, "totalAmount"));
		return samePrice ? Reply.ok(body) : Reply.ok("订单金额已变化，应付" + DataSet.text(o, "totalAmount") + "元，是否继续支付？", body);
	}

	private Reply unionPay(Call call) {
		JsonObject o = order(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp application=\"LanchPay.Req\" version=\"1.0.0\">"
				+ "<merchantOrderId>" + DataSet.text(o, "orderSerialId") + "</merchantOrderId><merchantOrderAmt>"
				+ call.first("totalAmount") + "00</merchantOrderAmt><merchantOrderDesc>" + call.str("flightProductDesc")
				+ "</merchantOrderDesc></upomp>";
		return Reply.ok(body("requestUionXml", xml));
	}

	private Reply payecoPay(Call call) {
		JsonObject o = order(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upPay application=\"LanchPay.Req\" version=\"1.0.0\">"
				+ "<merchantOrderId>" + DataSet.text(o, "orderSerialId") + "</merchantOrderId><merchantOrderAmt>"
				+ DataSet.text(o, "totalAmount") + "</merchantOrderAmt></upPay>";
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("payUrl", xml);
		body.put("priceCheck", "0");
		return Reply.ok(body);
	}

	private Reply weixinPay(Call call) {
		JsonObject o = order(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		return PaymentServices.weixinPayRequest(DataSet.text(o, "orderId"), DataSet.text(o, "orderId"));
	}

	/** CancelFlightOrder / NonMemberCancelFlightOrder / Cancelinterorder: an unpaid order is cancelled. */
	private Reply cancelOrder(Call call) {
		JsonObject o = order(call);
		if (o == null || !mayRead(call, o)) {
			return Reply.error(FAILED, "未找到该订单");
		}
		if (!UNPAID.equals(flag(call, o))) {
			return Reply.error(FAILED, "该订单不可取消");
		}
		setFlag(o, CANCELLED);
		call.log("flight order " + DataSet.text(o, "orderId") + " cancelled");
		// the screens read the cancel's answer as plain text
		return Reply.ok("取消订单成功", "");
	}

	// ---- comments and itinerary mailing

	/** FlightCommentCheck: a flown, ticketed order not commented yet may be commented. */
	private Reply commentCheck(Call call) {
		JsonObject o = order(call);
		if (o == null || !TICKETED.equals(flag(call, o)) || !flown(o) || o.has("comment")) {
			return Reply.error(FAILED, "该订单暂不可点评");
		}
		return Reply.ok(body("canComment", "1"));
	}

	private Reply comment(Call call) {
		JsonObject o = order(call);
		if (o == null || !TICKETED.equals(flag(call, o))) {
			return Reply.error(FAILED, "该订单暂不可点评");
		}
		if (!flown(o)) {
			return Reply.error(FAILED, "航班起飞后才能点评");
		}
		if (o.has("comment")) {
			return Reply.error(FAILED, "您已点评过该订单");
		}
		JsonObject c = new JsonObject();
		for (String f : new String[] { "userJudge", "zhunDian", "suDu", "keFu", "canShi", "cangNei", "bianJie",
				"travelPurpose", "airContent", "tcContent" }) {
			c.addProperty(f, call.str(f));
		}
		c.addProperty("createDate", Store.now());
		o.add("comment", c);
		o.addProperty("canComment", "0");
		call.log("comment on flight order " + DataSet.text(o, "orderId") + ": " + call.str("airContent"));
		return Reply.ok("点评成功", new LinkedHashMap<String, Object>());
	}

	/** FlightAddOrderMail: the itinerary of a ticketed order, mailed or printed. */
	private Reply addOrderMail(Call call) {
		JsonObject detail = call.body.getAsJsonObject("flightMailDetailList");
		String id = DataSet.text(detail, "orderId");
		JsonObject o = null;
		for (JsonObject x : call.store().rows("orders", "product", "flight")) {
			if (id.equals(DataSet.text(x, "orderId"))) {
				o = x;
			}
		}
		if (o == null || !TICKETED.equals(flag(call, o))) {
			return Reply.error(FAILED, "该订单暂不能添加行程单");
		}
		if (o.has("addedMail")) {
			return Reply.error(FAILED, "该订单已添加过行程单");
		}
		boolean address = !"2".equals(call.str("SendType"));
		if (address && (!call.has("Addressee") || !call.has("SendAddress"))) {
			return Reply.error(FAILED, "请填写收件地址");
		}
		JsonObject m = new JsonObject();
		for (String f : new String[] { "SendType", "PayFee", "Addressee", "AddresseeMobile", "SendProvince", "SendCity",
				"SendCounty", "SendAddress", "AsdId", "isNeedReceipt", "receiptTitle" }) {
			m.addProperty(f, call.str(f));
		}
		o.add("addedMail", m);
		call.log("itinerary of " + id + " by way " + call.str("SendType"));
		return Reply.ok("添加成功", new LinkedHashMap<String, Object>());
	}

	// ---- refund and date change

	private static List<String> passengerIds(Call call, String listName) {
		List<String> ids = new ArrayList<String>();
		for (JsonObject p : DataSet.objects(call.body.get(listName))) {
			ids.add(DataSet.text(p, "passengerId"));
		}
		return ids;
	}

	/** The refund fee of a ticket: 10% more than 24 hours before departure, 20% within. */
	private static int refundFee(JsonObject o) {
		int fare = toInt(DataSet.text(o.getAsJsonObject("cabin"), "clientTicketPrice"));
		Calendar dep = Calendar.getInstance();
		try {
			dep.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
					.parse(DataSet.text(o.getAsJsonObject("flight"), "flyOffTime")));
		} catch (ParseException e) {
			// now
		}
		boolean within = dep.getTimeInMillis() - System.currentTimeMillis() < 24 * 3600 * 1000L;
		return Math.round(fare * (within ? 0.2f : 0.1f));
	}

	private Reply refundFee(Call call) {
		JsonObject o = order(call);
		if (o == null || !TICKETED.equals(flag(call, o))) {
			return Reply.error(FAILED, "该订单暂不可退票");
		}
		List<String> ids = passengerIds(call, "passengerList");
		List<Object> fees = new ArrayList<Object>();
		int fee = refundFee(o);
		int fare = toInt(DataSet.text(o.getAsJsonObject("cabin"), "clientTicketPrice"));
		for (JsonObject p : DataSet.objects(o.get("passengers"))) {
			if (ids.contains(DataSet.text(p, "passengerId"))) {
				Map<String, Object> f = new LinkedHashMap<String, Object>();
				f.put("passId", DataSet.text(p, "passengerId"));
				f.put("refundFee", String.valueOf(fee));
				f.put("refundPrice", String.valueOf(fare + 50 - fee));
				fees.add(f);
			}
		}
		if (fees.isEmpty()) {
			return Reply.error(FAILED, "请选择退票乘机人");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("isSuc", "1");
		body.put("errorMsg", "");
		body.put("passFeeList", fees);
		return Reply.ok(body);
	}

	private Reply refundOrder(Call call) {
		JsonObject o = order(call);
		if (o == null || !TICKETED.equals(flag(call, o))) {
			return Reply.error(FAILED, "该订单暂不可退票");
		}
		List<String> ids = passengerIds(call, "refundItems");
		if (ids.isEmpty()) {
			return Reply.error(FAILED, "请选择退票乘机人");
		}
		setFlag(o, REFUNDING);
		o.addProperty("refundPassengers", String.join(",", ids));
		call.log("refund of " + DataSet.text(o, "orderId") + " for " + ids);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("isSuc", "1");
		body.put("isSMSSuc", "1");
		body.put("changeOrderId", call.store().nextId("RF"));
		body.put("orderSerialid", DataSet.text(o, "orderSerialId"));
		body.put("errorCode", "");
		body.put("errorMsg", "");
		return Reply.ok("退票申请已提交", body);
	}

	/** EndorseFlight: the same airline's flights of the route on the new day, for a date change. */
	private Reply endorseFlights(Call call) {
		JsonObject o = order(call);
		if (o == null || !TICKETED.equals(flag(call, o))) {
			return Reply.error(FAILED, "该订单暂不可改期");
		}
		Calendar day = day(call.str("queryDate"));
		if (daysFromToday(day) < 0) {
			return Reply.noResult("抱歉，当前日期没有可改期航班");
		}
		JsonObject f = o.getAsJsonObject("flight");
		String cabinCode = DataSet.text(o.getAsJsonObject("cabin"), "realRoomCode");
		List<Object> list = new ArrayList<Object>();
		for (JsonObject s : schedules(call, DataSet.text(f, "originAirportCode"), DataSet.text(f, "arriveAirportCode"))) {
			if (!DataSet.text(s, "airline").equals(DataSet.text(f, "airCompanyCode"))) {
				continue;
			}
			Map<String, Object> e = new LinkedHashMap<String, Object>();
			e.put("flightNO", DataSet.text(s, "flightNo"));
			e.put("airCompanyCode", DataSet.text(s, "airline"));
			e.put("acCode", DataSet.text(s, "airline"));
			e.put("acName", airlineName(call, DataSet.text(s, "airline")));
			e.put("oaName", airportName(call, DataSet.text(s, "from"), "shortName"));
			e.put("aaName", airportName(call, DataSet.text(s, "to"), "shortName"));
			// the date-change screens read times to the second
			e.put("flyOffDate", at(day, DataSet.text(s, "dep"), null) + ":00");
			e.put("arrivalDate", at(day, DataSet.text(s, "arr"), DataSet.text(s, "dep")) + ":00");
			e.put("cabinCode", cabinCode);
			e.put("baseCabinCode", "Y");
			e.put("disRate", "100");
			e.put("equipmentCode", DataSet.text(s, "equipmentCode"));
			e.put("changedEquipment", DataSet.text(s, "equipmentDesc"));
			e.put("numStop", DataSet.text(s, "stop").length() > 0 ? "1" : "0");
			e.put("ticketsNum", "A");
			e.put("roomDes", "经济舱");
			e.put("fProductName", "改期");
			e.put("merchantId", "M01");
			e.put("agreementId", "AG" + cabinCode);
			list.add(e);
		}
		if (list.isEmpty()) {
			return Reply.noResult("抱歉，当前日期没有可改期航班");
		}
		return Reply.ok(body("endorseFlightList", list));
	}

	/** Flightgaiqian: the date change is sent; the order waits for the airline's answer. */
	private Reply endorse(Call call) {
		JsonObject o = order(call);
		if (o == null || !TICKETED.equals(flag(call, o))) {
			return Reply.error(FAILED, "该订单暂不可改期");
		}
		JsonObject s = schedule(call, call.str("flightNo"));
		if (s == null) {
			return Reply.error(FAILED, "改期航班不存在，请重新选择");
		}
		JsonObject change = new JsonObject();
		change.addProperty("flightNo", call.str("flightNo"));
		change.addProperty("flyOffDate", call.str("flyOffDate"));
		change.addProperty("passengers", String.join(",", passengerIds(call, "passengerList")));
		o.add("change", change);
		setFlag(o, CHANGING);
		call.log("date change of " + DataSet.text(o, "orderId") + " to " + call.str("flightNo") + " " + call.str("flyOffDate"));
		return Reply.ok("改期申请已提交", body("orderId", DataSet.text(o, "orderId")));
	}

	// ---- flight status

	/** GetFlightDynamic: today's flights by number or by city pair, their state by the clock. */
	private Reply dynamic(Call call) {
		Calendar day = DataSet.today();
		List<JsonObject> found = new ArrayList<JsonObject>();
		if (call.has("flightNo")) {
			JsonObject s = schedule(call, call.str("flightNo"));
			if (s != null) {
				found.add(s);
			}
		} else {
			found.addAll(schedules(call, call.str("fromCity"), call.str("toCity")));
		}
		if (found.isEmpty()) {
			return Reply.noResult("抱歉，没有找到该航班的动态信息");
		}
		int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(Calendar.MINUTE);
		List<Object> list = new ArrayList<Object>();
		for (JsonObject s : found) {
			int dep = minutes(DataSet.text(s, "dep"));
			int arr = minutes(DataSet.text(s, "arr"));
			// flights with a low punctuality rate leave 40 minutes late
			int delay = toInt(DataSet.text(s, "rate")) < 80 ? 40 : 0;
			String state;
			String actualDep = "";
			String actualArr = "";
			if (now < dep + delay) {
				state = delay > 0 ? "延误" : "计划";
			} else if (now < arr + delay) {
				state = "起飞";
				actualDep = at(day, hhmm(dep + delay), null);
			} else {
				state = "到达";
				actualDep = at(day, hhmm(dep + delay), null);
				actualArr = at(day, hhmm(arr + delay), hhmm(dep + delay));
			}
			Map<String, Object> r = new LinkedHashMap<String, Object>();
			r.put("air", airlineName(call, DataSet.text(s, "airline")));
			r.put("airNo", DataSet.text(s, "flightNo"));
			r.put("bCode", DataSet.text(s, "from"));
			r.put("eCode", DataSet.text(s, "to"));
			r.put("bCity", airportName(call, DataSet.text(s, "from"), "city"));
			r.put("eCity", airportName(call, DataSet.text(s, "to"), "city"));
			r.put("jhqf", at(day, DataSet.text(s, "dep"), null));
			r.put("jhdd", at(day, DataSet.text(s, "arr"), DataSet.text(s, "dep")));
			r.put("sjqf", actualDep);
			r.put("sjdd", actualArr);
			r.put("hzl", airportName(call, DataSet.text(s, "from"), "terminal"));
			r.put("jjl", airportName(call, DataSet.text(s, "to"), "terminal"));
			r.put("zt", state);
			list.add(r);
		}
		return Reply.ok(body("airResultList", list));
	}

	// ---- airports, airline phones, online check-in

	/** GetFlightAirportList: the airports by the first letter of their city. */
	private Reply airportList(Call call) {
		Map<String, List<Object>> byLetter = new java.util.TreeMap<String, List<Object>>();
		for (JsonObject a : DataSet.objects(flights(call).get("airports"))) {
			String letter = DataSet.text(a, "title");
			if (!byLetter.containsKey(letter)) {
				byLetter.put(letter, new ArrayList<Object>());
			}
			byLetter.get(letter).add(apObject(a));
		}
		List<Object> list = new ArrayList<Object>();
		for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) {
			Map<String, Object> t = new LinkedHashMap<String, Object>();
			t.put("title", e.getKey());
			t.put("apList", e.getValue());
			list.add(t);
		}
		return Reply.ok(body("atList", list));
	}

	private static Map<String, Object> apObject(JsonObject a) {
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("apId", DataSet.text(a, "apId"));
		o.put("apName", DataSet.text(a, "name"));
		return o;
	}

	/** GetFlightAirportFacilities: an airport's facility pages. */
	private Reply facilities(Call call) {
		JsonObject airport = null;
		for (JsonObject a : DataSet.objects(flights(call).get("airports"))) {
			if (DataSet.text(a, "apId").equals(call.str("airportId"))) {
				airport = a;
			}
		}
		if (airport == null) {
			return Reply.noResult("暂无该机场的设施信息");
		}
		List<Object> list = new ArrayList<Object>();
		for (JsonObject f : DataSet.objects(flights(call).get("facilities"))) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("title", DataSet.text(f, "title"));
			// the page names its facility, as the app's links do
			o.put("url", call.base() + "/flight/airport/" + DataSet.text(airport, "code") + "/" + DataSet.text(f, "page")
					+ ".html?name=" + DataSet.text(f, "title"));
			list.add(o);
		}
		return Reply.ok(body("airportFacilityList", list));
	}

	/** AirportNameAutoComplete: airports whose name, city or code holds the keyword. */
	private Reply airportSearch(Call call) {
		String key = call.str("keyword").toLowerCase(Locale.ROOT);
		List<Object> list = new ArrayList<Object>();
		for (JsonObject a : DataSet.objects(flights(call).get("airports"))) {
			if (key.length() > 0 && (DataSet.text(a, "name").contains(key) || DataSet.text(a, "city").contains(key)
					|| DataSet.text(a, "code").toLowerCase(Locale.ROOT).contains(key)
					|| DataSet.text(a, "py").startsWith(key))) {
				list.add(apObject(a));
			}
		}
		if (list.isEmpty()) {
			return Reply.noResult("没有找到相关机场");
		}
		return Reply.ok(body("acAirportList", list));
	}

	/** GetAirCompanyTel: the service phones of the asked airlines (all when none is named). */
	private Reply airlinePhones(Call call) {
		String asked = call.str("airCompanyCodeList");
		List<Object> list = new ArrayList<Object>();
		for (JsonObject a : DataSet.objects(flights(call).get("airlines"))) {
			if (asked.length() == 0 || asked.toUpperCase(Locale.ROOT).contains(DataSet.text(a, "code"))) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("airCompanyCode", DataSet.text(a, "code"));
				o.put("airCompanyName", DataSet.text(a, "name"));
				o.put("telNo", DataSet.text(a, "tel"));
				list.add(o);
			}
		}
		return Reply.ok(body("telList", list));
	}

	/** OnlineSeatSelection: the airlines' online check-in pages. */
	private Reply onlineCheckIn(Call call) {
		List<Object> list = new ArrayList<Object>();
		for (JsonObject a : DataSet.objects(flights(call).get("airlines"))) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("airCompanyCode", DataSet.text(a, "code"));
			o.put("airCompany", DataSet.text(a, "name"));
			o.put("selectDesc", DataSet.text(a, "checkin"));
			o.put("redirectUrl", call.base() + "/flight/checkin/" + DataSet.text(a, "code") + ".html");
			list.add(o);
		}
		return Reply.ok(body("onlineSeatList", list));
	}

	// ---- flight assistant: online seats and the push log

	private static final String[] SEAT_COLUMNS = { "A", "B", "C", "D", "E", "F" };
	private static final int FIRST_ROW = 31;
	private static final int ROWS = 8;

	/** JudgeOnlineSeat: a ticketed, not yet flown order may choose seats, adults and children alike. */
	private Reply judgeSeat(Call call) {
		JsonObject o = order(call);
		if (o == null || !TICKETED.equals(flag(call, o)) || flown(o)) {
			Map<String, Object> body = new LinkedHashMap<String, Object>();
			body.put("errorCode", "1");
			body.put("errorMsg", "该订单暂不支持在线选座");
			body.put("pnr", "");
			body.put("aDTState", "0");
			body.put("cHDState", "0");
			return Reply.ok(body);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("errorCode", "0");
		body.put("errorMsg", "");
		body.put("pnr", "PNR" + DataSet.text(o, "orderId").replaceAll("\\D", ""));
		body.put("aDTState", "1");
		body.put("cHDState", "1");
		return Reply.ok(body);
	}

	/** The seats taken on a flight and day by every order's passengers. */
	private static List<String> takenSeats(Call call, JsonObject except) {
		List<String> taken = new ArrayList<String>();
		for (JsonObject o : call.store().rows("orders", "product", "flight")) {
			if (o == except) {
				continue;
			}
			for (JsonObject p : DataSet.objects(o.get("passengers"))) {
				if (DataSet.text(p, "seatNo").length() > 0) {
					taken.add(DataSet.text(o.getAsJsonObject("flight"), "flightNo") + DataSet.text(o, "travelTime")
							+ DataSet.text(p, "seatNo"));
				}
			}
		}
		return taken;
	}

	private static List<Object> seatPassengers(JsonObject o) {
		List<Object> list = new ArrayList<Object>();
		for (JsonObject p : DataSet.objects(o.get("passengers"))) {
			Map<String, Object> s = new LinkedHashMap<String, Object>();
			s.put("passengerId", DataSet.text(p, "passengerId"));
			s.put("passengerName", DataSet.text(p, "name"));
			s.put("passengerType", DataSet.text(p, "passengerType"));
			s.put("seatNo", DataSet.text(p, "seatNo"));
			boolean seated = DataSet.text(p, "seatNo").length() > 0;
			s.put("state", seated ? "1" : "0");
			// the number of seat choices made so far: three are allowed
			s.put("success", seated ? String.valueOf(Math.max(1, toInt(DataSet.text(p, "seatChanges")))) : "0");
			list.add(s);
		}
		return list;
	}

	/** GetOnlineSeat: the order's passengers and the seat map, one text per row. */
	private Reply seatMap(Call call) {
		JsonObject o = order(call);
		if (o == null || !TICKETED.equals(flag(call, o))) {
			return Reply.error(FAILED, "该订单暂不支持在线选座");
		}
		String key = DataSet.text(o.getAsJsonObject("flight"), "flightNo") + DataSet.text(o, "travelTime");
		List<String> taken = takenSeats(call, o);
		List<String> own = new ArrayList<String>();
		for (JsonObject p : DataSet.objects(o.get("passengers"))) {
			own.add(DataSet.text(p, "seatNo"));
		}
		List<Object> rows = new ArrayList<Object>();
		for (int r = FIRST_ROW; r < FIRST_ROW + ROWS; r++) {
			StringBuilder info = new StringBuilder("Rows:" + r);
			for (int c = 0; c < SEAT_COLUMNS.length; c++) {
				if (c == 3) {
					info.append(",L:=");
				}
				String seat = String.format(Locale.ROOT, "%02d", r) + SEAT_COLUMNS[c];
				String state;
				if (own.contains(seat)) {
					state = "!";
				} else if (taken.contains(key + seat) || (r + c) % 5 == 0) {
					state = "X";
				} else if (r == FIRST_ROW + 3 && (c == 0 || c == 5)) {
					state = "E";
				} else {
					state = "*";
				}
				info.append(",").append(c < 3 ? "L" : "R").append(SEAT_COLUMNS[c]).append(":").append(state);
			}
			rows.add(body("info", info.toString()));
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("errorCode", "0");
		body.put("errorMsg", "");
		body.put("seatsInfoList", seatPassengers(o));
		body.put("siteInfos", rows);
		return Reply.ok(body);
	}

	/** BookOnlineSeat: the chosen seats, when still free. */
	private Reply bookSeat(Call call) {
		JsonObject o = order(call);
		if (o == null || !TICKETED.equals(flag(call, o))) {
			return Reply.error(FAILED, "该订单暂不支持在线选座");
		}
		String key = DataSet.text(o.getAsJsonObject("flight"), "flightNo") + DataSet.text(o, "travelTime");
		List<String> taken = takenSeats(call, o);
		List<Object> booked = new ArrayList<Object>();
		for (JsonObject s : DataSet.objects(call.body.get("seatsInfoList"))) {
			String seat = DataSet.text(s, "seatNo");
			if (seat.length() == 0 || taken.contains(key + seat)) {
				continue;
			}
			for (JsonObject p : DataSet.objects(o.get("passengers"))) {
				if (DataSet.text(p, "passengerId").equals(DataSet.text(s, "passengerId"))) {
					if (toInt(DataSet.text(p, "seatChanges")) >= 3) {
						continue;
					}
					p.addProperty("seatNo", seat);
					p.addProperty("seatChanges", String.valueOf(toInt(DataSet.text(p, "seatChanges")) + 1));
					Map<String, Object> b = new LinkedHashMap<String, Object>();
					b.put("passengerId", DataSet.text(p, "passengerId"));
					b.put("passengerName", DataSet.text(p, "name"));
					b.put("passengerType", DataSet.text(p, "passengerType"));
					b.put("seatNo", seat);
					b.put("state", "1");
					b.put("success", DataSet.text(p, "seatChanges"));
					booked.add(b);
				}
			}
		}
		call.log("seats booked on " + DataSet.text(o, "orderId") + ": " + booked.size());
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("errorCode", booked.isEmpty() ? "1" : "0");
		body.put("errorMsg", booked.isEmpty() ? "所选座位已被占用，请重新选择" : "");
		body.put("seatsInfoList", booked);
		return Reply.ok(body);
	}

	/** CancelOnlineSeat: frees the passengers' seats for another choice. */
	private Reply cancelSeat(Call call) {
		JsonObject o = order(call);
		if (o == null) {
			return Reply.error(FAILED, "未找到该订单");
		}
		List<Object> freed = new ArrayList<Object>();
		for (JsonObject s : DataSet.objects(call.body.get("seatsInfoList"))) {
			for (JsonObject p : DataSet.objects(o.get("passengers"))) {
				if (DataSet.text(p, "passengerId").equals(DataSet.text(s, "passengerId"))) {
					p.addProperty("seatNo", "");
					Map<String, Object> b = new LinkedHashMap<String, Object>();
					b.put("passengerId", DataSet.text(p, "passengerId"));
					b.put("passengerName", DataSet.text(p, "name"));
					b.put("seatNo", "");
					b.put("state", "1");
					b.put("success", DataSet.text(p, "seatChanges"));
					freed.add(b);
				}
			}
		}
		if (freed.isEmpty()) {
			return Reply.error(FAILED, "取消座位失败");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("errorCode", "0");
		body.put("errorMsg", "");
		body.put("seatsInfoList", freed);
		return Reply.ok(body);
	}

	/**
	 * GetSendLog: the flight assistant's messages, made from the member's (or mobile's) ticketed
	 * orders: the ticket, the seat choice and the weather of the destination. hideValue carries
	 * mType (1 order and itinerary, 2 seat choice, 14 flight status, 4 weather), the order and the flight.
	 */
	private Reply sendLog(Call call) {
		List<Object> logs = new ArrayList<Object>();
		for (JsonObject o : call.store().rows("orders", "product", "flight")) {
			boolean mine = (call.has("memberId") && call.str("memberId").equals(DataSet.text(o, "memberId")))
					|| (call.has("mobile") && call.str("mobile").equals(DataSet.text(o, "linkMobile")));
			if (!mine || !TICKETED.equals(flag(call, o))) {
				continue;
			}
			JsonObject f = o.getAsJsonObject("flight");
			String hide = "orderId=" + DataSet.text(o, "orderId") + "#fNo=" + DataSet.text(f, "flightNo") + "#sp="
					+ DataSet.text(f, "originAirportCode") + "#ep=" + DataSet.text(f, "arriveAirportCode") + "#ac="
					+ DataSet.text(f, "airCompanyCode") + "#fd=" + DataSet.text(o, "travelTime");
			String city = airportName(call, DataSet.text(f, "arriveAirportCode"), "city");
			logs.add(sendLogEntry(o, "mType=1#" + hide, "您预订的" + DataSet.text(o, "orderName") + "已出票，起飞时间"
					+ DataSet.text(f, "flyOffTime") + "。"));
			logs.add(sendLogEntry(o, "mType=2#" + hide, "航班" + DataSet.text(f, "flightNo") + "已开放在线选座，点击选择座位。"));
			logs.add(sendLogEntry(o, "mType=14#" + hide, "航班" + DataSet.text(f, "flightNo") + "计划" + DataSet.text(f, "flyOffTime")
					+ "起飞，点击查看航班动态。"));
			logs.add(sendLogEntry(o, "mType=4#" + hide + "#city=" + city, city + "近期天气晴，出行请注意天气变化。"));
		}
		return Reply.page(call, "sendLoglist", logs);
	}

	private static Map<String, Object> sendLogEntry(JsonObject o, String hideValue, String message) {
		Map<String, Object> l = new LinkedHashMap<String, Object>();
		l.put("createdOn", DataSet.text(o, "createDate"));
		l.put("sentOn", DataSet.text(o, "createDate"));
		l.put("createdBy", "system");
		l.put("hideValue", hideValue);
		l.put("message", message);
		l.put("mobile", DataSet.text(o, "linkMobile"));
		l.put("isSent", "1");
		l.put("nodeId", "");
		l.put("platformId", "");
		l.put("source", "flight");
		l.put("token", "");
		return l;
	}

	// ---- international

	private static JsonObject segment(Call call, JsonObject seg, Calendar day, String direction) {
		JsonObject s = new JsonObject();
		String from = DataSet.text(seg, "from");
		String to = DataSet.text(seg, "to");
		String airline = DataSet.text(seg, "airline");
		s.addProperty("flightNo", DataSet.text(seg, "flightNo"));
		s.addProperty("airCompanyCode", airline);
		s.addProperty("airCompanyName", DataSet.text(seg, "airlineName").length() > 0 ? DataSet.text(seg, "airlineName")
				: airlineName(call, airline));
		s.addProperty("departureCityCode", from);
		s.addProperty("arrivalCityCode", to);
		s.addProperty("departureCityName", airportName(call, from, "city"));
		s.addProperty("arrivalCityName", airportName(call, to, "city"));
		s.addProperty("departureAirportName", airportName(call, from, "name"));
		s.addProperty("arrivalAirportName", airportName(call, to, "name"));
		s.addProperty("departureTerminal", airportName(call, from, "terminal"));
		s.addProperty("arrivalTerminal", "");
		// the international screens read times to the second
		s.addProperty("departureDate", at(day, DataSet.text(seg, "dep"), null) + ":00");
		s.addProperty("arrivalDate", at(day, DataSet.text(seg, "arr"), DataSet.text(seg, "dep")) + ":00");
		s.addProperty("arrivalSpanDays", DataSet.text(seg, "arr").compareTo(DataSet.text(seg, "dep")) < 0 ? "1" : "0");
		s.addProperty("stopCityCode", "");
		s.addProperty("stopCityName", "");
		s.addProperty("stopTime", "");
		s.addProperty("transferStopTime", "");
		s.addProperty("productId", "IP" + DataSet.text(seg, "flightNo"));
		s.addProperty("equipment", DataSet.text(seg, "equipment"));
		int fly = minutes(DataSet.text(seg, "arr")) - minutes(DataSet.text(seg, "dep"));
		s.addProperty("flyTime", ((fly + 24 * 60) % (24 * 60)) / 60 + "小时" + ((fly + 24 * 60) % 60) + "分");
		s.addProperty("airDirection", direction);
		return s;
	}

	private static JsonObject firstSegment(JsonObject schedule) {
		return DataSet.objects(schedule.get("segments")).get(0);
	}

	private static JsonObject lastSegment(JsonObject schedule) {
		List<JsonObject> segs = DataSet.objects(schedule.get("segments"));
		return segs.get(segs.size() - 1);
	}

	/**
	 * queryflightinter: the international flights of a city pair on a day, in the asked cabin grade;
	 * with a return date, each outbound schedule with each return schedule of that day (airDirection
	 * "2"), priced together.
	 */
	private Reply interFlights(Call call) {
		Calendar day = day(call.str("departureDate"));
		if (daysFromToday(day) < 0) {
			return Reply.noResult("抱歉，没有符合条件的机票，换个条件试试吧。");
		}
		Calendar back = call.has("returnDate") ? day(call.str("returnDate")) : null;
		String grade = call.str("roomGrade");
		double factor = gradeFactor(grade);
		List<JsonObject[]> trips = new ArrayList<JsonObject[]>();
		for (JsonObject i : DataSet.objects(flights(call).get("interSchedules"))) {
			if (!matches(call, DataSet.text(firstSegment(i), "from"), call.str("departure"))
					|| !matches(call, DataSet.text(lastSegment(i), "to"), call.str("arrival"))) {
				continue;
			}
			if (back == null) {
				trips.add(new JsonObject[] { i });
				continue;
			}
			for (JsonObject r : DataSet.objects(flights(call).get("interSchedules"))) {
				if (matches(call, DataSet.text(firstSegment(r), "from"), call.str("arrival"))
						&& matches(call, DataSet.text(lastSegment(r), "to"), call.str("departure"))) {
					trips.add(new JsonObject[] { i, r });
				}
			}
		}
		JsonArray list = new JsonArray();
		for (JsonObject[] trip : trips) {
			JsonArray segments = new JsonArray();
			JsonArray rooms = new JsonArray();
			StringBuilder nos = new StringBuilder();
			int price = 0;
			int tax = 0;
			int total = 0;
			for (int leg = 0; leg < trip.length; leg++) {
				for (JsonObject seg : DataSet.objects(trip[leg].get("segments"))) {
					segments.add(segment(call, seg, leg == 0 ? day : back, String.valueOf(leg + 1)));
					JsonObject room = new JsonObject();
					room.addProperty("realRoomCode", grade.length() > 0 ? grade : "Y");
					room.addProperty("roomDesc", "F".equals(grade) ? "头等舱" : "C".equals(grade) ? "公务舱" : "经济舱");
					room.addProperty("ticketNum", "9");
					rooms.add(room);
					nos.append(nos.length() > 0 ? "/" : "").append(DataSet.text(seg, "flightNo"));
				}
				price += (int) Math.round(trip[leg].get("price").getAsInt() * factor);
				tax += trip[leg].get("tax").getAsInt();
				total += (minutes(DataSet.text(lastSegment(trip[leg]), "arr"))
						- minutes(DataSet.text(firstSegment(trip[leg]), "dep")) + 24 * 60) % (24 * 60);
			}
			JsonObject first = firstSegment(trip[0]);
			JsonObject last = lastSegment(trip[trip.length - 1]);
			String end = at(trip.length > 1 ? back : day, DataSet.text(last, "arr"),
					DataSet.text(firstSegment(trip[trip.length - 1]), "dep"));
			JsonObject fare = new JsonObject();
			fare.addProperty("priceAudlt", String.valueOf(price));
			fare.addProperty("priceChild", String.valueOf(Math.round(price * 0.75)));
			fare.addProperty("taxPriceAudlt", String.valueOf(tax));
			fare.addProperty("taxPriceChild", String.valueOf(tax));
			fare.add("flightRoomList", rooms);
			JsonArray fares = new JsonArray();
			fares.add(fare);
			JsonObject f = new JsonObject();
			f.addProperty("flightNos", nos.toString());
			f.addProperty("ticketMinNum", "9");
			f.addProperty("visaDes", "请确认您持有目的地有效签证或通行证");
			f.addProperty("flightStartTime", at(day, DataSet.text(first, "dep"), null) + ":00");
			f.addProperty("flightEndTime", end + ":00");
			f.addProperty("flightDaySpan", String.valueOf(Math.round((day(end).getTimeInMillis() - day.getTimeInMillis()) / 86400000.0)));
			f.addProperty("flightTotalTime", total / 60 + "小时" + total % 60 + "分");
			f.add("fareInfoList", fares);
			f.add("flightSegmentList", segments);
			list.add(f);
		}
		if (list.size() == 0) {
			return Reply.noResult("抱歉，没有符合条件的机票，换个条件试试吧。");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("guid", "IG" + call.str("departure") + call.str("arrival") + format(day, "yyyyMMdd") + grade);
		body.put("travelType", call.has("returnDate") ? "2" : "1");
		body.put("interQueryInfoList", list);
		return Reply.ok(body);
	}

	/** An international fare's multiple of the economy price: first class (F) 4, business (C) 2.5. */
	private static double gradeFactor(String grade) {
		return "F".equals(grade) ? 4 : "C".equals(grade) ? 2.5 : 1;
	}

	/** CreateTempOrder: reserves an international fare for its segments. */
	private Reply interTempOrder(Call call) {
		List<JsonObject> segs = DataSet.objects(call.body.get("segmentsList"));
		if (segs.isEmpty()) {
			return Reply.error(FAILED, "请选择航班");
		}
		JsonObject t = new JsonObject();
		t.addProperty("bookGuid", call.store().nextId("BG"));
		t.addProperty("orderSerialId", call.store().nextId("IS"));
		t.addProperty("queryGuid", call.str("queryGuid"));
		t.add("segments", call.body.get("segmentsList"));
		call.store().table("interTempOrders").add(t);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("bookGuid", DataSet.text(t, "bookGuid"));
		body.put("orderSerialId", DataSet.text(t, "orderSerialId"));
		body.put("backOrderSerialId", "");
		body.put("result", "1");
		return Reply.ok(body);
	}

	private Reply interTempOrderInfo(Call call) {
		JsonObject t = call.store().row("interTempOrders", "bookGuid", call.str("queryGuid"));
		if (t == null) {
			return Reply.error(FAILED, "订单已失效，请重新预订");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("insuranceProductList", flights(call).get("interInsurances"));
		body.put("ruleWrite", text(call, "refundRule"));
		body.put("goSerialId", DataSet.text(t, "orderSerialId"));
		body.put("backSerialId", "");
		return Reply.ok(body);
	}

	/** CreateInterOrder: books the reserved fare (each leg's schedule) for its passengers. */
	private Reply createInterOrder(Call call) {
		JsonObject t = call.store().row("interTempOrders", "bookGuid", call.str("guid"));
		if (t == null) {
			return Reply.error(FAILED, "订单已失效，请重新预订");
		}
		List<JsonObject> passengers = DataSet.objects(call.body.get("passengerList"));
		if (passengers.isEmpty()) {
			return Reply.error(FAILED, "请添加乘机人");
		}
		List<JsonObject> segs = DataSet.objects(t.get("segments"));
		JsonObject first = segs.get(0);
		// the outbound's last segment; a round trip's return segments (direction "2") follow it
		JsonObject last = first;
		for (JsonObject seg : segs) {
			last = "2".equals(DataSet.text(seg, "direction")) ? last : seg;
		}
		Calendar day = day(DataSet.text(first, "departureDate"));
		int price = 0;
		int tax = 0;
		for (JsonObject i : DataSet.objects(flights(call).get("interSchedules"))) {
			for (JsonObject seg : segs) {
				if (DataSet.text(firstSegment(i), "flightNo").equals(DataSet.text(seg, "flightNo"))) {
					price += (int) Math.round(i.get("price").getAsInt() * gradeFactor(DataSet.text(seg, "realRoomCode")));
					tax += i.get("tax").getAsInt();
				}
			}
		}
		int insurance = 0;
		for (JsonObject ins : DataSet.objects(call.body.get("insuranceList"))) {
			insurance += toInt(DataSet.text(ins, "insurancePrice")) * Math.max(1, toInt(DataSet.text(ins, "insuranceNum")));
		}
		// each passenger's insurance covers each segment
		int total = (price + tax + insurance * segs.size()) * passengers.size();
		JsonArray pax = new JsonArray();
		StringBuilder names = new StringBuilder();
		for (JsonObject p : passengers) {
			JsonObject o = new JsonObject();
			o.addProperty("passengerId", call.store().nextId("P"));
			o.addProperty("name", DataSet.text(p, "lastName") + "/" + DataSet.text(p, "firstName"));
			o.addProperty("firstName", DataSet.text(p, "firstName"));
			o.addProperty("lastName", DataSet.text(p, "lastName"));
			o.addProperty("passengerType", DataSet.text(p, "passType"));
			o.addProperty("certType", DataSet.text(p, "certType"));
			o.addProperty("certNo", DataSet.text(p, "certNum"));
			pax.add(o);
			names.append(names.length() > 0 ? "," : "").append(DataSet.text(o, "name"));
		}
		JsonObject f = new JsonObject();
		f.addProperty("flightNo", DataSet.text(first, "flightNo"));
		f.addProperty("originAirportCode", DataSet.text(first, "departure"));
		f.addProperty("arriveAirportCode", DataSet.text(last, "arrival"));
		f.addProperty("flyOffTime", DataSet.text(first, "departureDate"));
		f.addProperty("arrivalTime", DataSet.text(last, "arrivalDate"));
		f.addProperty("airCompanyCode", DataSet.text(first, "airCompanyCode"));
		JsonObject order = new JsonObject();
		order.addProperty("orderType", "3");
		order.addProperty("product", "interFlight");
		order.addProperty("orderId", call.store().nextId("I"));
		order.addProperty("orderSerialId", DataSet.text(t, "orderSerialId"));
		order.addProperty("memberId", call.str("memberId"));
		order.addProperty("orderName", airportName(call, DataSet.text(first, "departure"), "city") + "-"
				+ airportName(call, DataSet.text(last, "arrival"), "city") + " " + DataSet.text(first, "flightNo"));
		order.addProperty("createTime", format(Calendar.getInstance(), "yyyy-MM-dd HH:mm"));
		order.addProperty("createDate", Store.now());
		order.addProperty("travelTime", format(day, DAY));
		order.addProperty("totalAmount", String.valueOf(total));
		order.addProperty("flag", UNPAID);
		order.addProperty("orderFlag", FLAG_DESC[1]);
		order.addProperty("canComment", "0");
		order.addProperty("linkMan", call.str("linkName"));
		order.addProperty("linkMobile", call.str("linkMobile"));
		order.addProperty("linkEmail", call.str("linkEmail"));
		order.addProperty("passengerNames", names.toString());
		order.add("flight", f);
		JsonObject cabin = new JsonObject();
		cabin.addProperty("realRoomCode", DataSet.text(first, "realRoomCode"));
		cabin.addProperty("clientTicketPrice", String.valueOf(price));
		order.add("cabin", cabin);
		order.add("passengers", pax);
		order.add("segments", t.get("segments"));
		call.store().table("orders").add(order);
		call.log("international order " + DataSet.text(order, "orderId") + " for " + names + ", total " + total);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("orderId", DataSet.text(order, "orderId"));
		body.put("orderSerialId", DataSet.text(order, "orderSerialId"));
		body.put("payId", "PAY" + DataSet.text(order, "orderId"));
		// the order form goes on to payment on "1" (price kept), asks again on "2"
		body.put("isChangePrice", "1");
		body.put("isRepeatOrder", "0");
		body.put("oldPrice", String.valueOf(total));
		body.put("newPrice", String.valueOf(total));
		body.put("changeDesc", "");
		return Reply.ok("下单成功", body);
	}

	/** QueryOrderDetail: an international order. */
	private Reply interOrderDetail(Call call) {
		JsonObject o = order(call);
		if (o == null || !mayRead(call, o)) {
			return Reply.error(FAILED, "未找到该订单");
		}
		String flag = flag(call, o);
		List<Object> segments = new ArrayList<Object>();
		for (JsonObject s : DataSet.objects(o.get("segments"))) {
			Map<String, Object> g = new LinkedHashMap<String, Object>();
			g.put("flightNo", DataSet.text(s, "flightNo"));
			g.put("airCode", DataSet.text(s, "airCompanyCode"));
			g.put("airCompanyName", airlineName(call, DataSet.text(s, "airCompanyCode")));
			g.put("simpleCompanyName", airlineName(call, DataSet.text(s, "airCompanyCode")));
			g.put("departAirport", DataSet.text(s, "departure"));
			g.put("departureName", airportName(call, DataSet.text(s, "departure"), "name"));
			g.put("departureDate", DataSet.text(s, "departureDate"));
			g.put("arrivalAirport", DataSet.text(s, "arrival"));
			g.put("arrivalName", airportName(call, DataSet.text(s, "arrival"), "name"));
			g.put("arrivalDate", DataSet.text(s, "arrivalDate"));
			g.put("cabinTypeDesc", "经济舱");
			g.put("flyTime", "");
			g.put("stopAirport", "");
			g.put("stopAirportName", "");
			g.put("stopTime", "");
			g.put("transferStopTime", "");
			segments.add(g);
		}
		List<Object> pax = new ArrayList<Object>();
		for (JsonObject p : DataSet.objects(o.get("passengers"))) {
			Map<String, Object> q = new LinkedHashMap<String, Object>();
			q.put("firstName", DataSet.text(p, "firstName"));
			q.put("lastName", DataSet.text(p, "lastName"));
			q.put("type", DataSet.text(p, "passengerType"));
			q.put("cardTypeName", "护照");
			q.put("cardNO", DataSet.text(p, "certNo"));
			q.put("ticketNo", DataSet.text(p, "eticketNum"));
			q.put("ticketDes", DataSet.text(o, "orderFlag"));
			pax.add(q);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("orderSerialId", DataSet.text(o, "orderSerialId"));
		body.put("orderFlagDesc", DataSet.text(o, "orderFlag"));
		body.put("createDate", DataSet.text(o, "createDate"));
		body.put("isCanPay", UNPAID.equals(flag) ? "1" : "0");
		body.put("isCanCancel", UNPAID.equals(flag) ? "1" : "0");
		body.put("isCanDP", "0");
		body.put("payAmount", DataSet.text(o, "totalAmount"));
		body.put("price", DataSet.text(o, "totalAmount"));
		body.put("priceDes", "(含税)");
		body.put("linkName", DataSet.text(o, "linkMan"));
		body.put("linkMobile", DataSet.text(o, "linkMobile"));
		body.put("linkEmail", DataSet.text(o, "linkEmail"));
		body.put("kind", segments.size() > 1 ? "2" : "1");
		body.put("flightDaySpan", "0");
		body.put("shortSegment", "");
		body.put("currentMerchantId", "M01");
		body.put("tGQRule", text(call, "refundRule"));
		body.put("result", "1");
		body.put("respCode", "0000");
		body.put("respDesc", "");
		body.put("segmentList", segments);
		body.put("passengerList", pax);
		return Reply.ok(body);
	}

	// ---- helpers

	private static Map<String, Object> body(String name, Object value) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put(name, value);
		return body;
	}

	private static Map<String, Object> pick(JsonObject o, String... fields) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (String f : fields) {
			m.put(f, DataSet.text(o, f));
		}
		return m;
	}

	private static int toInt(String s) {
		try {
			return (int) Math.round(Double.parseDouble(s));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
