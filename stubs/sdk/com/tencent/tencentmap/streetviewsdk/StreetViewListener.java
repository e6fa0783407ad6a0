// Stand-in for the Tencent street view SDK's StreetViewListener: how loading a street view went, and its markers.
package com.tencent.tencentmap.streetviewsdk;

import android.view.View;

import com.tencent.tencentmap.streetviewsdk.overlay.ItemizedOverlay;

public interface StreetViewListener {
	void onAuthFail();

	void onDataError();

	void onLoaded();

	void onNetError();

	void onViewReturn(View view);

	ItemizedOverlay getOverlay();
}
