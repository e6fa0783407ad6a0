// Stand-in for the Tencent street view SDK's StreetViewShow: no street imagery is reachable, so it reports a data error.
package com.tencent.tencentmap.streetviewsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.streetviewsdk.map.basemap.GeoPoint;

public class StreetViewShow {
	private static final StreetViewShow INSTANCE = new StreetViewShow();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private StreetViewListener listener;

	public static StreetViewShow getInstance() {
		return INSTANCE;
	}

	/** Tells the listener, on the main thread, that the street view data can't be loaded. */
	public void showStreetView(Context context, GeoPoint center, int radius, StreetViewListener listener, int yaw,
			int pitch) {
		this.listener = listener;
		handler.post(new Runnable() {
			@Override
			public void run() {
				StreetViewListener current = StreetViewShow.this.listener;
				if (current != null) {
					current.onDataError();
				}
			}
		});
	}

	public void destory() {
		listener = null;
	}
}
