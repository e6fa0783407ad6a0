package com.qualerel.train.common;

import android.widget.ImageView;
import android.widget.TextView;

class SceneryOrderViewHolder {

    SceneryOrderViewHolder(OrderListScenery orderlistscenery) {
        scenery = orderlistscenery;
    }

    TextView dateText;
    TextView nameText;
    TextView priceText;
    TextView stateText;
    TextView playTimeText;
    ImageView qrCodeView;
    final OrderListScenery scenery;
}
