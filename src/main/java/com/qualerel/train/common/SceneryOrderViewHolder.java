/*
 * Holds the child views of one scenery order row, which SceneryOrderAdapter.getView looks up once
 * and reuses whenever that row is recycled.
 */
package com.qualerel.train.common;

import android.widget.ImageView;
import android.widget.TextView;

class SceneryOrderViewHolder {

    SceneryOrderViewHolder(OrderListScenery scenery) {
        this.scenery = scenery;
    }

    TextView dateText;
    TextView nameText;
    TextView priceText;
    TextView stateText;
    TextView playTimeText;
    ImageView qrCodeView;
    final OrderListScenery scenery;
}
