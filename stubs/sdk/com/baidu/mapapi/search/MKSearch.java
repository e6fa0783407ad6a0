// Stand-in for the Baidu map SDK's MKSearch: answers on the main thread, built from what it is given.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A driving or walking search answers one plan with one straight step between the two nodes, its
 * length computed from their coordinates. A transit search answers one plan of one bus line from the
 * start node to the end node, a stop every 800 metres between them. A reverse geocode answers the city
 * nearest the point and the address of that city's hotel or scenic spot nearest it, from the travel
 * service stand-in's data (stubs/service/data: cities, hotels, sceneries).
 */
public class MKSearch {
	/** Error code of an answer with nothing found. */
	private static final int NOT_FOUND = 100;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;
	private int drivingPolicy;
	private int transitPolicy;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public void destory() {
		listener = null;
	}

	public int setDrivingPolicy(int policy) {
		drivingPolicy = policy;
		return 0;
	}

	public int setTransitPolicy(int policy) {
		transitPolicy = policy;
		return 0;
	}

	public int reverseGeocode(final GeoPoint point) {
		final MKAddrInfo info = addressOf(point);
		final int error = info == null ? NOT_FOUND : 0;
		return answer(new Runnable() {
			@Override
			public void run() {
				listener.onGetAddrResult(info, error);
			}
		});
	}

	/**
	 * The city nearest the point among the travel service stand-in's cities, with the address of the
	 * hotel or scenic spot of that city nearest the point; only the city when it has none. Null when
	 * no city is known.
	 */
	private static MKAddrInfo addressOf(GeoPoint point) {
		JsonObject city = nearest(point, data("cities"), "lat", "lon", null);
		if (city == null) {
			return null;
		}
		String name = city.get("cityName").getAsString();
		List<JsonObject> places = data("hotels");
		places.addAll(data("sceneries"));
		JsonObject place = nearest(point, places, "latitude", "longitude", name);
		MKAddrInfo info = new MKAddrInfo();
		info.geoPt = point;
		info.addressComponents = new MKGeocoderAddressComponent();
		info.addressComponents.city = name + "市";
		info.addressComponents.district = "";
		info.addressComponents.street = "";
		info.addressComponents.streetNumber = "";
		info.strAddr = info.addressComponents.city;
		if (place != null) {
			info.strAddr = place.get("address").getAsString();
			info.addressComponents.district = place.get(place.has("districtName") ? "districtName" : "countyName")
					.getAsString();
			String after = info.addressComponents.district.isEmpty() ? info.addressComponents.city
					: info.addressComponents.district;
			int at = info.strAddr.indexOf(after);
			info.addressComponents.street = at < 0 ? info.strAddr : info.strAddr.substring(at + after.length());
		}
		return info;
	}

	/** The item nearest the point (of the city named, when one is). */
	private static JsonObject nearest(GeoPoint point, List<JsonObject> items, String lat, String lon, String city) {
		JsonObject best = null;
		double least = Double.MAX_VALUE;
		for (JsonObject item : items) {
			if (!item.has(lat) || !item.has(lon) || city != null && !city.equals(item.get("cityName").getAsString())) {
				continue;
			}
			double metres = distance(point, new GeoPoint((int) Math.round(1e6 * item.get(lat).getAsDouble()),
					(int) Math.round(1e6 * item.get(lon).getAsDouble())));
			if (metres < least) {
				least = metres;
				best = item;
			}
		}
		return best;
	}

	/**
	 * The objects of the travel service stand-in's data file NAME.json, found as the stand-in finds its
	 * folder (the property travel.stub.data, else stubs/service/data from the working directory up);
	 * none when there is no such file.
	 */
	private static List<JsonObject> data(String name) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		String named = System.getProperty("travel.stub.data");
		File dir = named != null ? new File(named) : null;
		for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir == null && d != null; d = d
				.getParentFile()) {
			if (new File(d, "stubs/service/data").isDirectory()) {
				dir = new File(d, "stubs/service/data");
			}
		}
		if (dir == null || !new File(dir, name + ".json").isFile()) {
			return out;
		}
		try {
			for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name + ".json")
					.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()) {
				out.add(e.getAsJsonObject());
			}
		} catch (IOException e) {
			// unreadable: nothing known
		}
		return out;
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		final MKDrivingRouteResult result = new MKDrivingRouteResult();
		MKRoute route = straightRoute(start, end, "驾车");
		if (route != null) {
			result.plans.add(new MKRoutePlan(route));
		}
		final int error = route == null ? NOT_FOUND : 0;
		return answer(new Runnable() {
			@Override
			public void run() {
				listener.onGetDrivingRouteResult(result, error);
			}
		});
	}

	public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		final MKWalkingRouteResult result = new MKWalkingRouteResult();
		MKRoute route = straightRoute(start, end, "步行");
		if (route != null) {
			result.plans.add(new MKRoutePlan(route));
		}
		final int error = route == null ? NOT_FOUND : 0;
		return answer(new Runnable() {
			@Override
			public void run() {
				listener.onGetWalkingRouteResult(result, error);
			}
		});
	}

	public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		final MKTransitRouteResult result = new MKTransitRouteResult();
		MKRoute route = straightRoute(start, end, "公交");
		if (route != null) {
			result.plans.add(new MKTransitRoutePlan(new MKLine(0, (city != null ? city : "") + "直达公交", Math.max(1,
					route.getDistance() / 800), stop(start, "起点"), stop(end, "终点"))));
		}
		final int error = route == null ? NOT_FOUND : 0;
		return answer(new Runnable() {
			@Override
			public void run() {
				listener.onGetTransitRouteResult(result, error);
			}
		});
	}

	private static MKPoiInfo stop(MKPlanNode node, String name) {
		MKPoiInfo stop = new MKPoiInfo();
		stop.name = node.name != null ? node.name : name;
		stop.pt = node.pt;
		return stop;
	}

	private int answer(final Runnable call) {
		if (listener == null) {
			return -1;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					call.run();
				}
			}
		});
		return 0;
	}

	/** Null when either node has no point. */
	private static MKRoute straightRoute(MKPlanNode start, MKPlanNode end, String how) {
		if (start == null || end == null || start.pt == null || end.pt == null) {
			return null;
		}
		int metres = (int) Math.round(distance(start.pt, end.pt));
		String from = start.name != null ? start.name : "起点";
		String to = end.name != null ? end.name : "终点";
		return new MKRoute(metres, new MKStep(how + "从" + from + "到" + to + "，" + metres + "米"));
	}

	/** Great-circle distance in metres. */
	private static double distance(GeoPoint a, GeoPoint b) {
		double lat1 = Math.toRadians(a.getLatitudeE6() / 1e6);
		double lat2 = Math.toRadians(b.getLatitudeE6() / 1e6);
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1e6);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
	}
}
