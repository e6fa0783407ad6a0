/*
 * Answers the guide and guide-favourite actions registered with the stub by reading the "guide"
 * object of the call's data set and the member's favourites in the store, and builds each reply
 * body from ordered maps. A city is found by desItemId; with only a tcId, a city whose desItemId
 * equals its desItemPid wins before any other city with that tcId. A city's scenery list also
 * takes sceneries of cities whose desItemPid is its id. sortType "4" orders by desGone and "2" by
 * grade, both descending, and any other value keeps the data order. Favourite lists need a known
 * memberId.
 */
package com.qualerel.stub.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the travel service (test scope): the travel guide services of
 * AppConfig.travelGuideApiTable (guide home with hot inland and abroad cities, the city table with
 * districts, a city's guide with pictures, sections and travel notes, travel notes of a city or
 * scenery, a city's sceneries with sort, bookable filter, keyword and pages, abroad sceneries,
 * scenery detail, pictures and reviews, and the guide favourites), computed from the request, the
 * store and data/guide.json. Body field names are those of the app's ResBodyStrategy and strategy
 * classes.
 *
 * Guide favourites are the common favourites (AddMembershipFavarite): cities and sceneries under
 * productType "10" (itemFavType "1" city, "2" scenery), travel notes under "11".
 */
final class GuideServices implements ServiceModule {
	static final String FAILED = "1001";
	private static final String GUIDE = "travel/TouristGuide/TouristGuideHandler.ashx";
	private static final String FAVOURITES = "Common/membership/membershipfavaritehandler.ashx";

	@Override
	public void register(TravelServiceStub stub) {
		stub.register("GetDesIndex", GUIDE, this::home);
		stub.register("GetCityList", GUIDE, this::cityTable);
		stub.register("GetCityDetail", GUIDE, this::cityDetail);
		stub.register("GetBlogInfo", GUIDE, this::blogs);
		stub.register("GetSceneryByCityId", GUIDE, this::sceneries);
		stub.register("GetOutSceneryByOutCityId", GUIDE, this::abroadSceneries);
		stub.register("GetSceneryDetail", GUIDE, this::sceneryDetail);
		stub.register("GetHuandeng", GUIDE, this::sceneryPictures);
		stub.register("GetDesComment", GUIDE, this::sceneryComments);
		stub.register("GetMembershipTouristGuideFavarite", FAVOURITES, this::itemFavourites);
		stub.register("getmembershipblogfavarite", FAVOURITES, this::blogFavourites);
	}

	// ---- data

	private static JsonObject data(Call call) {
		return call.data().object("guide");
	}

	private static List<JsonObject> cities(Call call) {
		return DataSet.objects(data(call).get("cities"));
	}

	private static List<JsonObject> sceneryData(Call call) {
		return DataSet.objects(data(call).get("sceneries"));
	}

	private static String s(JsonObject o, String field) {
		return DataSet.text(o, field);
	}

	private static int num(String text) {
		try {
			return (int) (Double.parseDouble(text.trim()) * 10);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static JsonObject city(Call call, String id, String tcId) {
		for (JsonObject c : cities(call)) {
			if ((id.length() > 0 && id.equals(s(c, "desItemId")))
					|| (id.length() == 0 && tcId.length() > 0 && tcId.equals(s(c, "tcId")) && s(c, "desItemId").equals(s(c, "desItemPid")))) {
				return c;
			}
		}
		if (id.length() == 0 && tcId.length() > 0) {
			for (JsonObject c : cities(call)) {
				if (tcId.equals(s(c, "tcId"))) {
					return c;
				}
			}
		}
		return null;
	}

	private static JsonObject scenery(Call call, String id) {
		return DataSet.first(sceneryData(call), "sceneryId", id);
	}

	private static String id(Call call) {
		return call.first("desItemId", "desitemId");
	}

	// ---- home and the city table

	private Reply home(Call call) {
		List<Object> inland = new ArrayList<Object>();
		List<Object> abroad = new ArrayList<Object>();
		List<JsonObject> hot = new ArrayList<JsonObject>();
		for (JsonObject c : cities(call)) {
			if ("1".equals(s(c, "hot"))) {
				hot.add(c);
			}
		}
		Collections.sort(hot, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return Integer.parseInt(s(a, "sort")) - Integer.parseInt(s(b, "sort"));
			}
		});
		for (JsonObject c : hot) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("desItemId", s(c, "desItemId"));
			o.put("desItemKind", s(c, "desItemKind"));
			o.put("desItemName", s(c, "desItemName"));
			o.put("desPicUrl", s(c, "desPicUrl"));
			o.put("desTitle", s(c, "desTitle"));
			o.put("sort", s(c, "sort"));
			(c.get("abroad").getAsBoolean() ? abroad : inland).add(o);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("inlandCityList", inland);
		body.put("abroadCityList", abroad);
		body.put("advertismentList", data(call).get("ads"));
		return Reply.ok(body);
	}

	/** The inland and abroad cities (with districts) grouped by their tag, as CtlObject lists. */
	private Reply cityTable(Call call) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("cityList", "1".equals(call.str("isGetCityList")) ? groups(call, false) : new JsonArray());
		body.put("abroadCityList", "1".equals(call.str("isGetAbroadCityList")) ? groups(call, true) : new JsonArray());
		return Reply.ok(body);
	}

	private static List<Object> groups(Call call, boolean abroad) {
		Map<String, JsonArray> groups = new LinkedHashMap<String, JsonArray>();
		for (JsonObject c : cities(call)) {
			if (c.get("abroad").getAsBoolean() != abroad) {
				continue;
			}
			JsonArray cil = groups.get(s(c, "group"));
			if (cil == null) {
				cil = new JsonArray();
				groups.put(s(c, "group"), cil);
			}
			JsonObject o = new JsonObject();
			o.addProperty("desItemCname", s(c, "desItemCname"));
			o.addProperty("desItemId", s(c, "desItemId"));
			o.addProperty("desItemKind", s(c, "desItemKind"));
			o.addProperty("desItemName", s(c, "desItemName"));
			o.addProperty("desItemPid", s(c, "desItemPid"));
			cil.add(o);
		}
		List<Object> out = new ArrayList<Object>();
		for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
			JsonObject g = new JsonObject();
			g.addProperty("ctName", e.getKey());
			g.add("cil", e.getValue());
			out.add(g);
		}
		return out;
	}

	// ---- a city's guide

	/** By desItemId, or by the city id (tcId) of a located city. */
	private Reply cityDetail(Call call) {
		JsonObject c = city(call, id(call), call.str("tcId"));
		if (c == null) {
			return Reply.error(FAILED, "暂无该目的地的攻略");
		}
		String cityId = s(c, "desItemId");
		List<Object> pictures = new ArrayList<Object>();
		int n = 0;
		for (JsonElement url : c.getAsJsonArray("huandeng")) {
			Map<String, Object> p = new LinkedHashMap<String, Object>();
			p.put("adverId", cityId + "-" + (++n));
			p.put("adverTitle", s(c, "desItemName"));
			p.put("adverCTitle", s(c, "desItemCname"));
			p.put("adverPicUrl", url.getAsString());
			p.put("adverUrl", "");
			pictures.add(p);
		}
		List<Object> raiders = new ArrayList<Object>();
		for (JsonObject b : cityBlogs(call, cityId)) {
			Map<String, Object> r = new LinkedHashMap<String, Object>();
			r.put("raiderId", s(b, "artId"));
			r.put("raiderTitle", s(b, "title"));
			r.put("raiderPic", s(b, "imgPath"));
			r.put("raiderTime", s(b, "addTime"));
			r.put("raiderAuthor", s(b, "userName"));
			raiders.add(r);
			if (raiders.size() == 3) {
				break;
			}
		}
		boolean hasScenery = false;
		for (JsonObject x : sceneryData(call)) {
			hasScenery |= cityId.equals(s(x, "cityId"));
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("desItemId", cityId);
		body.put("desItemKind", s(c, "desItemKind"));
		body.put("tcId", s(c, "tcId"));
		body.put("ifHasScenery", hasScenery ? "1" : "0");
		body.put("huandengList", pictures);
		body.put("attrsList", c.get("attrs"));
		body.put("raiderList", raiders);
		return Reply.ok(body);
	}

	private static List<JsonObject> cityBlogs(Call call, String cityId) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject b : DataSet.objects(data(call).get("blogs"))) {
			if (cityId.equals(s(b, "desItemId"))) {
				out.add(b);
			}
		}
		return out;
	}

	/** Travel notes of a city, or of a scenery when desitemId names one. */
	private Reply blogs(Call call) {
		String id = id(call);
		List<Object> rows = new ArrayList<Object>();
		for (JsonObject b : DataSet.objects(data(call).get("blogs"))) {
			if (id.equals(s(b, "desItemId")) || id.equals(s(b, "sceneryId"))) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("artId", s(b, "artId"));
				o.put("title", s(b, "title"));
				o.put("userName", s(b, "userName"));
				o.put("addTime", s(b, "addTime"));
				o.put("imgPath", s(b, "imgPath"));
				rows.add(o);
			}
		}
		return Reply.page(call, "blogList", rows);
	}

	// ---- sceneries

	private static Map<String, Object> sceneryRow(JsonObject x) {
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("sceneryId", s(x, "sceneryId"));
		o.put("sceneryName", s(x, "sceneryName"));
		o.put("grade", s(x, "grade"));
		o.put("ifCanBook", s(x, "ifCanBook"));
		o.put("imgPath", s(x, "imgPath"));
		o.put("cmtCount", String.valueOf(DataSet.objects(x.get("comments")).size()));
		o.put("desGone", s(x, "desGone"));
		o.put("desWantGo", s(x, "desWantGo"));
		o.put("lat", s(x, "lat"));
		o.put("lon", s(x, "lon"));
		return o;
	}

	/**
	 * A city's sceneries (a city with districts includes theirs) whose name holds the keyword,
	 * only the bookable ones when ifCanBook is "1", sorted by sortType (3 recommended, 4 most
	 * visited, 2 best graded), a page at a time.
	 */
	private Reply sceneries(Call call) {
		String cityId = id(call);
		List<String> area = new ArrayList<String>();
		area.add(cityId);
		for (JsonObject c : cities(call)) {
			if (cityId.equals(s(c, "desItemPid")) && !cityId.equals(s(c, "desItemId"))) {
				area.add(s(c, "desItemId"));
			}
		}
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject x : sceneryData(call)) {
			if (!area.contains(s(x, "cityId"))) {
				continue;
			}
			if ("1".equals(call.str("ifCanBook")) && !"1".equals(s(x, "ifCanBook"))) {
				continue;
			}
			if (call.has("keyword") && !s(x, "sceneryName").contains(call.str("keyword"))) {
				continue;
			}
			found.add(x);
		}
		final String sort = call.str("sortType");
		Collections.sort(found, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				if ("4".equals(sort)) {
					return num(s(b, "desGone")) - num(s(a, "desGone"));
				} else if ("2".equals(sort)) {
					return num(s(b, "grade")) - num(s(a, "grade"));
				}
				return 0;
			}
		});
		List<Object> rows = new ArrayList<Object>();
		for (JsonObject x : found) {
			rows.add(sceneryRow(x));
		}
		return Reply.page(call, "sceneryList", rows);
	}

	private Reply abroadSceneries(Call call) {
		String cityId = id(call);
		List<Object> rows = new ArrayList<Object>();
		for (JsonObject x : sceneryData(call)) {
			if (cityId.equals(s(x, "cityId"))) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("oDesitemId", s(x, "sceneryId"));
				o.put("oDesitemName", s(x, "sceneryName"));
				o.put("imgPath", s(x, "imgPath"));
				o.put("desGone", s(x, "desGone"));
				o.put("wantGo", s(x, "desWantGo"));
				rows.add(o);
			}
		}
		if (rows.isEmpty()) {
			return Reply.noResult("该城市暂无景点");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("tgOutDesitemList", rows);
		return Reply.ok(body);
	}

	private Reply sceneryDetail(Call call) {
		JsonObject x = scenery(call, id(call));
		if (x == null) {
			return Reply.error(FAILED, "暂无该景点的攻略");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("desGone", s(x, "desGone"));
		body.put("desWantGo", s(x, "desWantGo"));
		body.put("isHot", "1");
		body.put("lat", s(x, "lat"));
		body.put("lon", s(x, "lon"));
		body.put("summary", s(x, "summary"));
		body.put("address", s(x, "address"));
		body.put("ifCanBook", s(x, "ifCanBook"));
		body.put("tickesInfo", s(x, "tickesInfo"));
		body.put("touristGuideList", x.get("touristGuideList"));
		return Reply.ok(body);
	}

	private Reply sceneryPictures(Call call) {
		JsonObject x = scenery(call, id(call));
		List<Object> pictures = new ArrayList<Object>();
		if (x != null) {
			for (JsonElement url : x.getAsJsonArray("pictures")) {
				Map<String, Object> p = new LinkedHashMap<String, Object>();
				p.put("picUrl", url.getAsString());
				pictures.add(p);
			}
		}
		if (pictures.isEmpty()) {
			return Reply.noResult("暂无图片");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("hdList", pictures);
		return Reply.ok(body);
	}

	private Reply sceneryComments(Call call) {
		JsonObject x = scenery(call, id(call));
		List<Object> rows = new ArrayList<Object>();
		if (x != null) {
			rows.addAll(DataSet.objects(x.get("comments")));
		}
		return Reply.page(call, "destCommentList", rows);
	}

	// ---- favourites

	/** Favourite cities (itemFavType "1") or sceneries ("2") of the member. */
	private Reply itemFavourites(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		List<Object> list = new ArrayList<Object>();
		for (JsonObject f : CommonServices.favourites(call.store(), call.str("memberId"), "10")) {
			if (!call.has("itemFavType") || call.str("itemFavType").equals(s(f, "itemFavType"))) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("itemId", s(f, "itemId"));
				o.put("itemKind", s(f, "itemKind"));
				o.put("itemName", s(f, "itemName"));
				list.add(o);
			}
		}
		if (list.isEmpty()) {
			return Reply.noResult("暂无收藏");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("tgFavariteList", list);
		return Reply.ok(body);
	}

	private Reply blogFavourites(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		List<Object> list = new ArrayList<Object>();
		for (JsonObject f : CommonServices.favourites(call.store(), call.str("memberId"), "11")) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("blogId", s(f, "itemId"));
			o.put("blogTitle", s(f, "itemName"));
			list.add(o);
		}
		if (list.isEmpty()) {
			return Reply.noResult("暂无收藏");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("blogList", list);
		return Reply.ok(body);
	}
}
