/*
 * Reacts to a location fix by matching its city name against the hotel city database. When the
 * match differs from the stored city, it switches the app to it by writing the preferences,
 * setting AppConfig.hotelCity and calling onCityChanged together. The database is then closed and
 * the shared location helper reset.
 */
package com.qualerel.train;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.qualerel.database.HotelCityDatabase;
import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.train.map.LocationCallback;
import com.qualerel.train.map.LocationHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

class CityLocationListener implements LocationCallback {
	final TongchengMainUIActivity activity;
	final long timestamp;

	CityLocationListener(TongchengMainUIActivity activity, long timestamp) {
		this.activity = activity;
		this.timestamp = timestamp;
	}

	@Override
	public void locationFailure() {
	}

	@Override
	public void locationSuccess(BDLocation location) {
		String city = location.getCity();
		// A null city skips everything below, including the helper reset.
		if (city != null) {
			HotelCityDatabase database = new HotelCityDatabase(
					activity.getApplicationContext());
			// Strip the trailing "市" (city) suffix before the lookup
			if (city.indexOf("市") > 0) {
				city = city.substring(0, city.indexOf("市"));
			}
			// This is recorded before the lookup, so it is set even when no city matches.
			activity.lastLocationTime = timestamp;
			HotelCityObject cityObject = database.findCityByName(city);
			if (cityObject != null) {
				String cityId = cityObject.getcId();
				String oldId = activity.preferences.getString("city_id", "");
				// The switch happens only for a non-empty id that differs from city_id in
				// activity.preferences and has a non-empty name. Locating again in the same city
				// changes nothing.
				if ((!TextUtils.isEmpty(cityId)) && (!cityId.equals(oldId))
						&& (!TextUtils.isEmpty(cityObject.getcName()))) {
					ToastUtil.showToast("您当前城市已切换到 " + cityObject.getcName(),
							activity);
					activity.getSharedPreferences("myPreferences_pro", Context.MODE_PRIVATE)
							.edit()
							.putString("city_id", cityObject.getcId())
							.putString("city_name", cityObject.getcName())
							.commit();
					AppConfig.hotelCity = cityObject;
					activity.onCityChanged();
				}
			}
			database.close();
			LocationHelper.getInstance(activity).reset();
		}
	}
}
