/*
 * Handles a tap on a topic entry. It logs event 5088 and sets the global city mode and secondary
 * city name from the entry's tag. It then opens the hotel group-buy screen for the title 农家乐, or
 * the travel list for any other title.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.qualerel.entity.Travel.TravelZTObject;
import com.qualerel.train.hotel.HotelTuanGouActivity;
import com.qualerel.train.model.DateRangeInfo;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

class TravelZtClickListener implements View.OnClickListener {
    final TravelMainActivity activity;
    final TravelZTObject ztItem;

    TravelZtClickListener(TravelMainActivity activity, TravelZTObject zt) {
        this.activity = activity;
        this.ztItem = zt;
    }

    public void onClick(View view) {
        AppUtils.logEventType1(activity, 5088, null);
        // The globals are set before branching, so they hold even when openWithCityCheck is taken.
        AppConfig.cityMode = 2;
        AppConfig.secondaryCityName = ztItem.getTag();
        if ("农家乐".equals(ztItem.getZtTitle())) {
            // Without a city id, the hotel screen is not opened; openWithCityCheck(4) runs
            // instead.
            if (TextUtils.isEmpty(activity.cityId)) {
                activity.openWithCityCheck(4);
            } else {
                Intent intent = new Intent(activity.activity, HotelTuanGouActivity.class);
                intent.putExtra("cityId", activity.cityId);
                intent.putExtra("cityName", activity.cityName);
                intent.putExtra("isFromTravel", true);
                activity.startActivity(intent);
            }
        } else {
            Intent intent1 = new Intent(activity.activity, TravelListActivity.class);
            // DateRangeInfo carries the search here: startTime holds the entry's kw and startDate
            // holds its title, sent under the key TravelSearchBundle together with isShowCity
            // true.
            DateRangeInfo dateRangeInfo = new DateRangeInfo();
            dateRangeInfo.setStartTime(ztItem.getKw());
            dateRangeInfo.setStartDate(ztItem.getZtTitle());
            intent1.putExtra("TravelSearchBundle", dateRangeInfo);
            intent1.putExtra("isShowCity", true);
            activity.startActivity(intent1);
        }
    }
}
