/*
 * Opens SceneryDetailActivity for one recommended scenery when its view is tapped. The Scenery
 * goes into the "sceneryObject" extra, and the activity is started from the owner view's detail
 * activity.
 */
package com.qualerel.train.scenery.ui;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.train.scenery.SceneryDetailActivity;

class RecommendSceneryClickListener implements View.OnClickListener {
    final RecommendSceneryView owner;
    final Scenery scenery;

    RecommendSceneryClickListener(RecommendSceneryView view, Scenery s) {
        owner = view;
        scenery = s;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity.mContext, SceneryDetailActivity.class);
        // For this putExtra call to compile, Scenery must be Serializable or Parcelable.
        intent.putExtra("sceneryObject", scenery);
        owner.activity.startActivity(intent);
    }
}
