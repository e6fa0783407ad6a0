/*
 * Opens the group-buy city picker when its view is clicked, after passing event code 2117 to
 * AppUtils.logEventType0.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;

import com.qualerel.train.common.CitySelectHotelTuangouActivity;
import com.qualerel.util.AppUtils;

class CitySelectClickListener implements View.OnClickListener {
   final HotelTuanGouActivity activity;
   CitySelectClickListener(HotelTuanGouActivity activity)
   {
      this.activity=activity;
   }
   public void onClick(View v) {
		AppUtils.logEventType0(activity, 2117, null);
		Intent intent = new Intent(activity,CitySelectHotelTuangouActivity.class);
        // The picker's result returns to HotelTuanGouActivity tagged with request code 110.
        activity.startActivityForResult(intent, 110);
	}
}
