/*
 * Closes the route-step list with result code 1 and returns the tapped row's id as the string
 * extra "index". RouteStepAdapter's ids equal positions, so "0" means the first step.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/** 路线步骤列表选择监听器 */
class RouteSelectListener implements AdapterView.OnItemClickListener {
    final LookRouteActivity activity;

    RouteSelectListener(LookRouteActivity lookRouteActivity) {
        activity = lookRouteActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("index", String.valueOf(id));
        intent.putExtras(bundle);
        activity.setResult(1, intent);
        activity.finish();
    }
}
