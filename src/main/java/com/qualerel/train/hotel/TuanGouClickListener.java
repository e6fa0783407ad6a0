/*
 * Opens HotelTuanGouActivity from the hotel screen on each click, with a plain intent that carries
 * no extras.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;

class TuanGouClickListener implements View.OnClickListener {
    final HotelActivity activity;

    TuanGouClickListener(HotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, HotelTuanGouActivity.class);
        activity.startActivity(intent);
    }
}
