/*
 * Opens the detail screen for a tapped favourite in HotelAndSceneryCollectionActivity. The
 * activity's currentType decides which favourites list index i refers to and which screen starts.
 * Each branch logs event 1035 with its own label, then builds the extras that screen reads.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.SceneryFavariteObject;
import com.qualerel.entity.common.HotelFavariteObject;
import com.qualerel.train.hotel.HotelDetailActivity;
import com.qualerel.train.model.TrainRoute;
import com.qualerel.train.scenery.SceneryDetailActivity;
import com.qualerel.util.AppUtils;

class FavoriteItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final HotelAndSceneryCollectionActivity favoriteActivity;

    FavoriteItemClickListener(HotelAndSceneryCollectionActivity activity) {
        favoriteActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Type "1" is hotels and "3" is sceneries. Any other type ignores the tap.
        if ("1".equals(favoriteActivity.currentType)) {
            AppUtils.logEventType0(favoriteActivity, 1035, "hotel");
            Intent intent = new Intent(favoriteActivity, HotelDetailActivity.class);
            TrainRoute route = new TrainRoute();
            // The hotel id travels in TrainRoute's startStation field inside the "data" extra.
            route.setStartStation(favoriteActivity.hotelFavorites.get(i).getHotelId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", route);
            intent.putExtras(bundle);
            favoriteActivity.startActivity(intent);
        } else if ("3".equals(favoriteActivity.currentType)) {
            AppUtils.logEventType0(favoriteActivity, 1035, "scenery");
            // Only the id and name are copied into a new Scenery, which is sent under
            // "sceneryObject".
            Scenery scenery = new Scenery();
            scenery.setSceneryId(favoriteActivity.sceneryFavorites.get(i).getSceneryId());
            scenery.setSceneryName(favoriteActivity.sceneryFavorites.get(i).getSceneryName());
            Bundle bundle = new Bundle();
            // The "cityName" extra is filled with the scenery name, not a city.
            bundle.putString("cityName", favoriteActivity.sceneryFavorites.get(i).getSceneryName());
            bundle.putSerializable("sceneryObject", scenery);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(favoriteActivity, SceneryDetailActivity.class);
            favoriteActivity.startActivity(intent);
        }
    }
}
