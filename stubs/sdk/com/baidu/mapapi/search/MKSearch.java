// Stand-in for the Baidu map SDK's MKSearch: answers on the main thread, built from what it is given.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * A driving or walking search answers one plan with one straight step between the two nodes, its
 * length computed from their coordinates. A transit search answers one plan of one bus line from the
 * start node to the end node, a stop every 800 metres between them. A reverse geocode answers the city
 * and address of the device (LocationSetting).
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
		final MKAddrInfo info = new MKAddrInfo();
		info.geoPt = point;
		info.strAddr = LocationSetting.address();
		info.addressComponents = new MKGeocoderAddressComponent();
		info.addressComponents.city = LocationSetting.city();
		info.addressComponents.district = "";
		int at = info.strAddr.indexOf(info.addressComponents.city);
		info.addressComponents.street = at < 0 ? info.strAddr
				: info.strAddr.substring(at + info.addressComponents.city.length());
		info.addressComponents.streetNumber = "";
		return answer(new Runnable() {
			@Override
			public void run() {
				listener.onGetAddrResult(info, 0);
			}
		});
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
