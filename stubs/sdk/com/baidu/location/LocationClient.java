// Stand-in for the Baidu location SDK's LocationClient: reports the LocationSetting position to its listeners.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private BDLocation lastLocation;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			String address = option.needAddress ? LocationSetting.address() : null;
			String city = option.needAddress ? LocationSetting.city() : null;
			BDLocation location = new BDLocation(LocationSetting.latitude(), LocationSetting.longitude(),
					LocationSetting.radius(), city, address);
			lastLocation = location;
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}

	public boolean isStarted() {
		return started;
	}

	/** The last fix this client reported; null before the first. */
	public BDLocation getLastKnownLocation() {
		return lastLocation;
	}

	/** Asks for a fix; it arrives on the main thread. Returns 0 when the request was taken, 1 when not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		handler.removeCallbacks(report);
		handler.post(report);
		return 0;
	}
}
