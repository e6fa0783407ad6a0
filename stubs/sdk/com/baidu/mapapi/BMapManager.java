// Stand-in for the Baidu map SDK's BMapManager: the map engine, which here always initialises and starts.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	/** No key check and no network state to report, so the listener is never called. */
	public boolean init(MKGeneralListener listener) {
		return true;
	}

	public boolean start() {
		return true;
	}

	public void destroy() {
	}
}
