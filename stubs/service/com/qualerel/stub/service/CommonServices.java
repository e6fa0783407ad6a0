/*
 * register copies each member of the data set into the store, with every field except password and
 * memberId, and then binds each service name to a handler method. Each handler reads the Call's
 * body fields, looks up or changes rows in the shared Store, and reads the DataSet. It then
 * returns a Reply, for example ok with a LinkedHashMap body, error with one of the class's codes,
 * or noResult when nothing matches. Verification codes are issued and checked through the store
 * for each purpose (register, password, mobile), and codeRefusal turns a mismatch or an expiry
 * into 1202 or 1203. Favourites are rows of the store table "favourites", which the
 * package-visible favourites method also lists.
 */
package com.qualerel.stub.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the travel service (test scope): the services of AppConfig.commonApiTable and
 * noticeApiTable (members, passwords and codes, divisions, home recommendations, order summary,
 * notices, pay notices, holidays, ads, tips, favourites, version, crash reports, feedback), each
 * computed from the request, the store and the data set. Body field names are those of the app's
 * ResBody classes (Gson maps fields by name).
 */
final class CommonServices implements ServiceModule {
	/** Business refusals that the screens show by their rspDesc. */
	static final String FAILED = "1001";
	static final String MOBILE_REGISTERED = "1200";
	static final String CODE_MISMATCH = "1202";
	static final String CODE_EXPIRED = "1203";

	static final String CODE_REGISTER = "register";
	static final String CODE_PASSWORD = "password";
	static final String CODE_MOBILE = "mobile";

	/** The request fields that name a favourite's item, by product. */
	private static final String[] ITEM_ID_FIELDS = { "hotelId", "sceneryId", "selfTripId", "lineId", "blogId", "itemId" };

	@Override
	public void register(TravelServiceStub stub) {
		for (JsonObject m : stub.data().list("members")) {
			JsonObject member = stub.store().addMember(DataSet.text(m, "mobile"), DataSet.text(m, "password"));
			for (Map.Entry<String, JsonElement> e : m.entrySet()) {
				if (!"password".equals(e.getKey()) && !"memberId".equals(e.getKey())) {
					member.add(e.getKey(), e.getValue());
				}
			}
		}

		stub.register("Login", this::login);
		stub.register("RegisterV2", this::register);
		stub.register("CheckMobileRegister", this::checkMobileRegister);
		stub.register("getverificationcoderegister", this::registerCode);
		stub.register("confirmverificationcoderegister", this::confirmRegisterCode);
		stub.register("GetVerificationCode", this::passwordCode);
		stub.register("UpdatePasswordWithoutOriginal", this::resetPassword);
		stub.register("UpdatePassword", this::updatePassword);
		stub.register("QueryMemberInfo", this::memberInfo);
		stub.register("UpdateUserInfo", this::updateUserInfo);
		stub.register("GetUpdateMemberMobileCode", this::mobileCode);
		stub.register("ConfirmMemberMobileCode", this::confirmMobileCode);
		stub.register("SocialUserBind", call -> Reply.refusedSignIn());
		stub.register("GetAlipaySign", call -> Reply.refusedSignIn());

		stub.register("GetProvinceList", this::provinces);
		stub.register("GetCityListByProvinceId", this::citiesOfProvince);
		stub.register("GetCountyListByCityId", this::countiesOfCity);
		stub.register("getStayInCity", this::hotelCities);

		stub.register("GetRecommendIndex", this::recommendations);
		stub.register("GetMemberOrderCollect", this::memberOrders);
		stub.register("GetNoticeInfo", this::notices);
		stub.register("GetPayNotice", this::payNotices);
		stub.register("getcalendarholiday", this::holidays);
		stub.register("GetAdvertisement", this::advertisements);
		stub.register("GetAndroidOpenImg", this::openImage);
		stub.register("GetCouponTips", this::couponTips);
		stub.register("GetAllTips", this::allTips);

		stub.register("AddMembershipFavarite", this::addFavourite);
		stub.register("DeleteMembershipFavarite", this::deleteFavourite);
		stub.register("GetMembershipHotelFavarite", this::hotelFavourites);
		stub.register("GetMembershipSceneryFavarite", this::sceneryFavourites);
		stub.register("checkfavariteexistproduct", this::checkFavourite);

		stub.register("GetVersionInfo", this::versionInfo);
		stub.register("saveclientcrash", this::saveCrash);
		stub.register("SAVEUSERFEEDBACK", this::saveFeedback);
	}

	// ---- members

	private Reply login(Call call) {
		if (!call.has("loginName") && (call.has("socialType") || call.has("userId"))) {
			return Reply.refusedSignIn();
		}
		JsonObject m = call.store().memberByLogin(call.str("loginName"));
		if (m == null || !Passwords.matches(DataSet.text(m, "password"), call.str("password"))) {
			return Reply.error(FAILED, "用户名或密码错误");
		}
		Map<String, Object> body = memberBody(m, "memberId", "loginName", "userName", "mobile", "email", "password",
				"trueName");
		body.put("isblack", DataSet.text(m, "isBlack"));
		body.put("userId", "");
		body.put("socialType", "");
		body.put("sUserList", new ArrayList<Object>());
		call.log("member " + DataSet.text(m, "memberId") + " logged in");
		return Reply.ok("登录成功", body);
	}

	private Reply register(Call call) {
		String mobile = call.first("loginName", "mobile");
		if (!isMobile(mobile)) {
			return Reply.error(FAILED, "请输入正确的手机号码");
		}
		if (call.store().memberByLogin(mobile) != null) {
			return Reply.error(MOBILE_REGISTERED, "该手机号已注册，请直接登录");
		}
		if (!call.has("password")) {
			return Reply.error(FAILED, "密码不能为空");
		}
		Reply refused = codeRefusal(call.store().checkCode(CODE_REGISTER, mobile, call.str("verifyCode"), false));
		if (refused != null) {
			return refused;
		}
		JsonObject m = call.store().addMember(mobile, call.str("password"));
		if (call.has("refId")) {
			m.addProperty("refId", call.str("refId"));
		}
		call.log("member " + DataSet.text(m, "memberId") + " registered for " + mobile);
		return Reply.ok("注册成功", memberBody(m, "memberId", "loginName", "userName", "mobile", "email", "password",
				"isBlack", "trueName"));
	}

	private Reply checkMobileRegister(Call call) {
		String mobile = call.str("mobile");
		if (!isMobile(mobile)) {
			return Reply.error(FAILED, "请输入正确的手机号码");
		}
		if (call.store().memberByLogin(mobile) != null) {
			return Reply.error(MOBILE_REGISTERED, "该手机号已注册");
		}
		return Reply.ok("该手机号可以注册", null);
	}

	private Reply registerCode(Call call) {
		String mobile = call.str("mobile");
		if (!isMobile(mobile)) {
			return Reply.error(FAILED, "请输入正确的手机号码");
		}
		if (call.store().memberByLogin(mobile) != null) {
			return Reply.error(MOBILE_REGISTERED, "该手机号已注册");
		}
		call.store().issueCode(CODE_REGISTER, mobile);
		return Reply.ok("验证码已发送", null);
	}

	private Reply confirmRegisterCode(Call call) {
		Reply refused = codeRefusal(call.store().checkCode(CODE_REGISTER, call.str("mobile"), call.str("verifyCode"), true));
		return refused != null ? refused : Reply.ok("验证码正确", null);
	}

	private Reply passwordCode(Call call) {
		String mobile = call.str("mobile");
		if (!isMobile(mobile)) {
			return Reply.error(FAILED, "请输入正确的手机号码");
		}
		if (call.store().memberByLogin(mobile) == null) {
			return Reply.error(FAILED, "该手机号尚未注册");
		}
		call.store().issueCode(CODE_PASSWORD, mobile);
		return Reply.ok("验证码已发送", null);
	}

	private Reply resetPassword(Call call) {
		String mobile = call.str("mobile");
		JsonObject m = call.store().memberByLogin(mobile);
		if (m == null) {
			return Reply.error(FAILED, "该手机号尚未注册");
		}
		if (!call.has("newPassword")) {
			return Reply.error(FAILED, "新密码不能为空");
		}
		Reply refused = codeRefusal(call.store().checkCode(CODE_PASSWORD, mobile, call.str("verifyCode"), false));
		if (refused != null) {
			return refused;
		}
		m.addProperty("password", Passwords.canonical(call.str("newPassword")));
		call.log("password reset for member " + DataSet.text(m, "memberId"));
		return Reply.ok("密码修改成功", null);
	}

	private Reply updatePassword(Call call) {
		JsonObject m = call.store().member(call.str("memberId"));
		if (m == null) {
			return Reply.error(FAILED, "请先登录");
		}
		if (!Passwords.matches(DataSet.text(m, "password"), call.str("oldPassword"))) {
			return Reply.error(FAILED, "原密码错误");
		}
		if (!call.has("newPassword")) {
			return Reply.error(FAILED, "新密码不能为空");
		}
		m.addProperty("password", Passwords.canonical(call.str("newPassword")));
		call.log("password changed for member " + DataSet.text(m, "memberId"));
		return Reply.ok("密码修改成功", null);
	}

	private Reply memberInfo(Call call) {
		JsonObject m = call.store().member(call.str("memberId"));
		if (m == null) {
			m = call.store().memberByLogin(call.str("loginName"));
		}
		if (m == null) {
			return Reply.error(FAILED, "会员不存在");
		}
		Map<String, Object> body = memberBody(m, "memberId", "loginName", "userName", "mobile", "password", "trueName",
				"sex", "memberLevel", "memberGrovalue", "totalAmount", "userScore", "refId", "province", "city",
				"address", "postCode", "telephone", "qq", "msn", "webSite");
		body.put("emai", DataSet.text(m, "email"));
		body.put("memberType", "1");
		body.put("iswa", "0");
		body.put("qunarWithdrawUrl", "");
		return Reply.ok(body);
	}

	private Reply updateUserInfo(Call call) {
		JsonObject m = call.store().member(call.str("memberId"));
		if (m == null) {
			return Reply.error(FAILED, "请先登录");
		}
		List<String> changed = new ArrayList<String>();
		for (Map.Entry<String, JsonElement> e : call.body.entrySet()) {
			String k = e.getKey();
			if (!"memberId".equals(k) && !"password".equals(k) && !"mobile".equals(k) && !"loginName".equals(k)
					&& call.has(k)) {
				String v = call.str(k);
				m.addProperty(k, "sex".equals(k) ? ("W".equals(v) ? "1" : "M".equals(v) ? "0" : v) : v);
				changed.add(k);
			}
		}
		if (changed.isEmpty()) {
			return Reply.error(FAILED, "没有要修改的信息");
		}
		call.log("member " + DataSet.text(m, "memberId") + " changed " + changed);
		return Reply.ok("修改成功", memberBody(m, "memberId", "userName", "trueName", "email", "sex"));
	}

	private Reply mobileCode(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		String mobile = call.str("mobile");
		if (!isMobile(mobile)) {
			return Reply.error(FAILED, "请输入正确的手机号码");
		}
		call.store().issueCode(CODE_MOBILE, mobile);
		return Reply.ok("验证码已发送", null);
	}

	/** mobile is the number the code went to; loginName, when sent, is the member's new number. */
	private Reply confirmMobileCode(Call call) {
		JsonObject m = call.store().member(call.str("memberId"));
		if (m == null) {
			return Reply.error(FAILED, "请先登录");
		}
		String newMobile = call.has("loginName") ? call.str("loginName") : call.str("mobile");
		if (!isMobile(newMobile)) {
			return Reply.error(FAILED, "请输入正确的手机号码");
		}
		JsonObject other = call.store().memberByLogin(newMobile);
		if (other != null && other != m) {
			return Reply.error(MOBILE_REGISTERED, "该手机号已被其他会员使用");
		}
		Reply refused = codeRefusal(call.store().checkCode(CODE_MOBILE, call.str("mobile"), call.str("verifyCode"), false));
		if (refused != null) {
			return refused;
		}
		m.addProperty("mobile", newMobile);
		m.addProperty("loginName", newMobile);
		call.log("member " + DataSet.text(m, "memberId") + " now has mobile " + newMobile);
		return Reply.ok("修改成功", memberBody(m, "memberId", "mobile", "loginName"));
	}

	private static Reply codeRefusal(Store.CodeCheck check) {
		switch (check) {
		case MISMATCH:
			return Reply.error(CODE_MISMATCH, "验证码不匹配");
		case EXPIRED:
			return Reply.error(CODE_EXPIRED, "验证码已经失效");
		default:
			return null;
		}
	}

	private static Map<String, Object> memberBody(JsonObject m, String... fields) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		for (String f : fields) {
			body.put(f, DataSet.text(m, f));
		}
		return body;
	}

	static boolean isMobile(String s) {
		return s != null && s.matches("1\\d{10}");
	}

	// ---- divisions and cities (data/divisions.json, data/cities.json)

	private Reply provinces(Call call) {
		List<Object> list = new ArrayList<Object>();
		for (JsonObject p : call.data().list("divisions")) {
			list.add(pick(p, "provinceId", "provinceName"));
		}
		return counted(list, "provinceList");
	}

	private Reply citiesOfProvince(Call call) {
		JsonObject p = call.data().find("divisions", "provinceId", call.str("provinceId"));
		List<Object> list = new ArrayList<Object>();
		if (p != null) {
			for (JsonObject c : DataSet.objects(p.get("cities"))) {
				list.add(pick(c, "cityId", "cityName"));
			}
		}
		return counted(list, "cityList");
	}

	private Reply countiesOfCity(Call call) {
		List<Object> list = new ArrayList<Object>();
		for (JsonObject p : call.data().list("divisions")) {
			for (JsonObject c : DataSet.objects(p.get("cities"))) {
				if (call.str("cityId").equals(DataSet.text(c, "cityId"))) {
					for (JsonObject county : DataSet.objects(c.get("counties"))) {
						list.add(pick(county, "countyId", "countyName"));
					}
				}
			}
		}
		return counted(list, "countyList");
	}

	/** The hotel cities (HotelCityObject fields) from data/cities.json. */
	private Reply hotelCities(Call call) {
		List<Object> list = new ArrayList<Object>();
		for (JsonObject c : call.data().list("cities")) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("cId", DataSet.text(c, "cityId"));
			o.put("cName", DataSet.text(c, "cityName"));
			o.put("cPY", DataSet.text(c, "pinyin"));
			o.put("cPYS", DataSet.text(c, "py"));
			o.put("cType", DataSet.text(c, "cityType"));
			o.put("kId", DataSet.text(c, "provinceId"));
			o.put("sName", DataSet.text(c, "shortName"));
			o.put("sortId", DataSet.text(c, "sortId"));
			list.add(o);
		}
		if (list.isEmpty()) {
			return Reply.noResult();
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("dataVersion", DataSet.text(call.data().object("versions"), "hotelCity"));
		body.put("hotelCityList", list);
		return Reply.ok(body);
	}

	private static Reply counted(List<Object> list, String name) {
		if (list.isEmpty()) {
			return Reply.noResult();
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("totalCount", String.valueOf(list.size()));
		body.put(name, list);
		return Reply.ok(body);
	}

	private static Map<String, Object> pick(JsonObject o, String... fields) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (String f : fields) {
			m.put(f, DataSet.text(o, f));
		}
		return m;
	}

	// ---- home, orders, notices, ads, tips (data/recommend.json, notices.json, paynotices.json,
	// holidays.json, advertisements.json, openimage.json, tips.json, version.json)

	/** The home recommendations; items tied to a city ("cityId"/"cityName") only for that city. */
	private Reply recommendations(Call call) {
		JsonObject all = call.data().object("recommend");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		boolean any = false;
		for (Map.Entry<String, JsonElement> e : all.entrySet()) {
			if (e.getValue().isJsonArray()) {
				List<JsonObject> kept = new ArrayList<JsonObject>();
				for (JsonObject item : DataSet.objects(e.getValue())) {
					if (forCity(call, item)) {
						kept.add(item);
					}
				}
				any |= !kept.isEmpty();
				body.put(e.getKey(), kept);
			} else {
				body.put(e.getKey(), e.getValue());
			}
		}
		return any ? Reply.ok(body) : Reply.noResult();
	}

	/**
	 * The member's orders of every product (store table "orders", and "sceneryOrders" as orderType
	 * "2"), newest first; listType "1" keeps the ones awaiting a review.
	 */
	private Reply memberOrders(Call call) {
		String memberId = call.str("memberId");
		if (call.store().member(memberId) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		List<JsonObject> orders = new ArrayList<JsonObject>();
		for (JsonObject o : call.store().rows("orders", "memberId", memberId)) {
			if (!"1".equals(call.str("listType")) || "1".equals(DataSet.text(o, "canComment"))) {
				orders.add(o);
			}
		}
		for (JsonObject s : call.store().rows("sceneryOrders", "memberId", memberId)) {
			if (!"1".equals(call.str("listType")) || SceneryServices.awaitsReview(call, s)) {
				JsonObject o = s.deepCopy();
				o.addProperty("orderType", "2");
				o.addProperty("orderName", DataSet.text(s, "sceneryName"));
				o.addProperty("travelTime", DataSet.text(s, "travelDate"));
				o.addProperty("totalAmount", DataSet.text(s, "amount"));
				o.addProperty("orderFlag", SceneryServices.stateDesc(SceneryServices.state(call, s)));
				orders.add(o);
			}
		}
		if (orders.isEmpty()) {
			return Reply.noResult("您暂时没有订单");
		}
		Collections.sort(orders, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return DataSet.text(b, "createTime").compareTo(DataSet.text(a, "createTime"));
			}
		});
		List<Object> list = new ArrayList<Object>();
		for (JsonObject o : orders) {
			list.add(pick(o, "orderType", "orderId", "orderSerialId", "orderName", "createTime", "travelTime",
					"totalAmount", "orderFlag"));
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("memberOrderInfo", list);
		return Reply.ok(body);
	}

	/** Notices in force today, of the project asked for (all when none is named). */
	private Reply notices(Call call) {
		List<Object> list = new ArrayList<Object>();
		String project = call.first("projectType", "projectTag", "noticeType");
		for (JsonObject n : call.data().list("notices")) {
			if ((project.isEmpty() || project.equals(DataSet.text(n, "projectType"))) && inForce(n)) {
				list.add(pick(n, "noticeId", "title", "content"));
			}
		}
		if (list.isEmpty()) {
			return Reply.noResult("暂无公告");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("noticeList", list);
		return Reply.ok(body);
	}

	/** The pay ways offered for a project (flight "2"...); an unknown project gets the default. */
	private Reply payNotices(Call call) {
		JsonObject found = call.data().find("paynotices", "projectType", call.str("projectType"));
		if (found == null) {
			found = call.data().find("paynotices", "projectType", "");
		}
		if (found == null) {
			return Reply.noResult();
		}
		List<JsonObject> ways = DataSet.objects(found.get("payNoticeList"));
		if (!"1".equals(call.str("useNew"))) {
			for (Iterator<JsonObject> it = ways.iterator(); it.hasNext();) {
				if ("1".equals(DataSet.text(it.next(), "newOnly"))) {
					it.remove();
				}
			}
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("payActivity", DataSet.text(found, "payActivity"));
		body.put("payNoticeList", ways);
		return Reply.ok(body);
	}

	/** Holidays from the start of this month to a year ahead, by date. */
	private Reply holidays(Call call) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Calendar from = Calendar.getInstance();
		from.set(Calendar.DAY_OF_MONTH, 1);
		Calendar to = Calendar.getInstance();
		to.add(Calendar.YEAR, 1);
		String start = f.format(from.getTime());
		String end = f.format(to.getTime());
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject h : call.data().list("holidays")) {
			String d = DataSet.text(h, "holidayDate");
			if (d.compareTo(start) >= 0 && d.compareTo(end) <= 0) {
				list.add(h);
			}
		}
		if (list.isEmpty()) {
			return Reply.noResult();
		}
		Collections.sort(list, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return DataSet.text(a, "holidayDate").compareTo(DataSet.text(b, "holidayDate"));
			}
		});
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("calendarHolidayList", list);
		return Reply.ok(body);
	}

	/** The ad slots (home "index", "hotel", "flight"), ads in force for the city asked for, by sortOrder. */
	private Reply advertisements(Call call) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		boolean any = false;
		for (String slot : new String[] { "index", "hotel", "flight" }) {
			List<JsonObject> ads = new ArrayList<JsonObject>();
			for (JsonObject ad : call.data().where("advertisements", "slot", slot)) {
				if (forCity(call, ad) && inForce(ad)) {
					ads.add(ad);
				}
			}
			Collections.sort(ads, new Comparator<JsonObject>() {
				@Override
				public int compare(JsonObject a, JsonObject b) {
					return toInt(DataSet.text(a, "sortOrder")) - toInt(DataSet.text(b, "sortOrder"));
				}
			});
			any |= !ads.isEmpty();
			body.put(slot + "AdvList", ads);
		}
		return any ? Reply.ok(body) : Reply.noResult();
	}

	private Reply openImage(Call call) {
		for (JsonObject img : call.data().list("openimage")) {
			if (inForce(img)) {
				return Reply.ok(pick(img, "imgUrl", "startDate", "endDate"));
			}
		}
		return Reply.noResult();
	}

	/** The coupon tip, with the member's unused coupons counted (store table "coupons"). */
	private Reply couponTips(Call call) {
		int count = 0;
		for (JsonObject c : call.store().rows("coupons", "memberId", call.str("memberId"))) {
			if (!"1".equals(DataSet.text(c, "used"))) {
				count++;
			}
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("couponCount", String.valueOf(count));
		body.put("couponTips", count > 0 ? "您有" + count + "张优惠券可用"
				: DataSet.text(call.data().object("tips"), "couponTips"));
		return Reply.ok(body);
	}

	private Reply allTips(Call call) {
		JsonObject tips = call.data().object("tips");
		tips.remove("couponTips");
		return tips.size() == 0 ? Reply.noResult() : Reply.ok(tips);
	}

	private Reply versionInfo(Call call) {
		JsonObject v = call.data().object("version");
		String latest = DataSet.text(v, "latestVersionNum");
		String mine = call.str("versionNumber");
		boolean older = compareVersions(mine, latest) < 0;
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("localtionVersionNum", mine);
		body.put("latestVersionNum", latest);
		body.put("isLateastVersion", older ? "0" : "1");
		body.put("isNeedUpgrade", older ? "1" : "0");
		body.put("upgradeType", older && compareVersions(mine, DataSet.text(v, "minimumVersionNum")) < 0 ? "1" : "0");
		body.put("upgradeTips", older ? DataSet.text(v, "upgradeTips") : "");
		body.put("downloadUrl", older ? DataSet.text(v, "downloadUrl") : "");
		body.put("useIncremental", "0");
		body.put("incrementalUrl", "");
		body.put("incrementalMD5", "");
		return Reply.ok(body);
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? toInt(x[i]) : 0;
			int q = i < y.length ? toInt(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private Reply saveCrash(Call call) {
		if (!call.has("stackTrace")) {
			return Reply.error(FAILED, "缺少崩溃信息");
		}
		JsonObject row = call.body.deepCopy();
		row.addProperty("crashId", call.store().nextId("C"));
		row.addProperty("receivedTime", Store.now());
		call.store().table("crashes").add(row);
		call.log("crash report " + DataSet.text(row, "crashId") + " from " + call.str("deviceName"));
		return Reply.ok(null);
	}

	private Reply saveFeedback(Call call) {
		if (!call.has("feedbackContent")) {
			return Reply.error(FAILED, "请填写反馈内容");
		}
		JsonObject row = call.body.deepCopy();
		row.addProperty("feedbackId", call.store().nextId("F"));
		row.addProperty("receivedTime", Store.now());
		call.store().table("feedback").add(row);
		call.log("feedback " + DataSet.text(row, "feedbackId") + " saved");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("feedbackId", DataSet.text(row, "feedbackId"));
		return Reply.ok("感谢您的反馈", body);
	}

	/** An item without cityId/cityName, or with the one the request names. */
	private static boolean forCity(Call call, JsonObject item) {
		String cityId = DataSet.text(item, "cityId");
		String cityName = DataSet.text(item, "cityName");
		if (cityId.isEmpty() && cityName.isEmpty()) {
			return true;
		}
		return (!cityId.isEmpty() && cityId.equals(call.str("cityId")))
				|| (!cityName.isEmpty() && call.first("cityName", "city").startsWith(cityName));
	}

	/** Today lies within the item's startDate and endDate (yyyy-MM-dd, each optional). */
	private static boolean inForce(JsonObject item) {
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
		String start = DataSet.text(item, "startDate");
		String end = DataSet.text(item, "endDate");
		return (start.isEmpty() || start.compareTo(today) <= 0) && (end.isEmpty() || end.compareTo(today) >= 0);
	}

	// ---- favourites (store table "favourites": favId, memberId, productType, itemId, itemName,
	// itemKind, itemFavType, createTime)

	/**
	 * A member's favourites of a product type ("1" hotel, "3" scenery, "4" self-trip, "5" holiday,
	 * "6" cruise, guides by their own types), newest first; for the products' own list services.
	 */
	static List<JsonObject> favourites(Store store, String memberId, String productType) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject f : store.rows("favourites", "memberId", memberId)) {
			if (productType == null || productType.equals(DataSet.text(f, "productType"))) {
				out.add(0, f);
			}
		}
		return out;
	}

	private static String itemId(Call call) {
		return call.first(ITEM_ID_FIELDS);
	}

	private static JsonObject findFavourite(Call call) {
		String itemId = itemId(call);
		for (JsonObject f : favourites(call.store(), call.str("memberId"), call.str("productType"))) {
			if (itemId.equals(DataSet.text(f, "itemId"))
					&& (!call.has("itemKind") || call.str("itemKind").equals(DataSet.text(f, "itemKind")))) {
				return f;
			}
		}
		return null;
	}

	private Reply addFavourite(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		if (itemId(call).isEmpty() || !call.has("productType")) {
			return Reply.error(FAILED, "收藏的产品不存在");
		}
		if (findFavourite(call) != null) {
			return Reply.ok("已收藏", null);
		}
		JsonObject f = new JsonObject();
		f.addProperty("favId", call.store().nextId("FAV"));
		f.addProperty("memberId", call.str("memberId"));
		f.addProperty("productType", call.str("productType"));
		f.addProperty("itemId", itemId(call));
		f.addProperty("itemName", call.str("itemName"));
		f.addProperty("itemKind", call.str("itemKind"));
		f.addProperty("itemFavType", call.str("itemFavType"));
		f.addProperty("createTime", Store.now());
		call.store().table("favourites").add(f);
		return Reply.ok("收藏成功", null);
	}

	private Reply deleteFavourite(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		JsonObject f = findFavourite(call);
		if (f == null) {
			return Reply.error(FAILED, "该产品未收藏");
		}
		call.store().table("favourites").remove(f);
		return Reply.ok("取消收藏成功", null);
	}

	/** Not a favourite answers success; a favourite answers a refusal (the screens read it so). */
	private Reply checkFavourite(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		return findFavourite(call) != null ? Reply.error(FAILED, "已收藏") : Reply.ok("未收藏", null);
	}

	private Reply hotelFavourites(Call call) {
		List<Object> list = new ArrayList<Object>();
		for (JsonObject f : favourites(call.store(), call.str("memberId"), "1")) {
			JsonObject hotel = call.data().find("hotels", "hotelId", DataSet.text(f, "itemId"));
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("hotelId", DataSet.text(f, "itemId"));
			o.put("hotelName", or(DataSet.text(hotel, "hotelName"), DataSet.text(f, "itemName")));
			o.put("commentNum", or(DataSet.text(hotel, "commentNum"), "0"));
			o.put("lowestPrice", or(DataSet.text(hotel, "lowestPrice"), "0"));
			o.put("imgPath", DataSet.text(hotel, "imgPath"));
			o.put("address", DataSet.text(hotel, "address"));
			list.add(o);
		}
		return listed(list, "hotelFavariteList");
	}

	private Reply sceneryFavourites(Call call) {
		List<Object> list = new ArrayList<Object>();
		for (JsonObject f : favourites(call.store(), call.str("memberId"), "3")) {
			JsonObject s = call.data().find("sceneries", "sceneryId", DataSet.text(f, "itemId"));
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("sceneryId", DataSet.text(f, "itemId"));
			o.put("sceneryName", or(DataSet.text(s, "sceneryName"), DataSet.text(f, "itemName")));
			o.put("address", DataSet.text(s, "address"));
			o.put("summary", DataSet.text(s, "summary"));
			o.put("imgPath", DataSet.text(s, "imgPath"));
			o.put("commentCount", or(DataSet.text(s, "commentCount"), "0"));
			o.put("facePrice", or(DataSet.text(s, "facePrice"), "0"));
			o.put("tcPrice", or(DataSet.text(s, "tcPrice"), "0"));
			o.put("grade", DataSet.text(s, "grade"));
			list.add(o);
		}
		return listed(list, "sceneryFavariteList");
	}

	private static Reply listed(List<Object> list, String name) {
		if (list.isEmpty()) {
			return Reply.noResult("暂无收藏");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put(name, list);
		return Reply.ok(body);
	}

	private static String or(String a, String b) {
		return a == null || a.isEmpty() ? b : a;
	}
}
