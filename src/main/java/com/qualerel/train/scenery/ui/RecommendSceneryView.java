/*
 * Builds a row view for one recommended scenery on SceneryDetailNoBuyActivity. The constructor
 * inflates scenery_view into this layout and caches the child views. bind then fills them from a
 * Scenery, strikes through the face price, attaches a RecommendSceneryClickListener and shows
 * either a distance or a booking count. bind returns this, so a caller can construct, bind and add
 * the view in one expression.
 */
package com.qualerel.train.scenery.ui;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.train.R;

class RecommendSceneryView extends LinearLayout {
    ImageView sceneryImage;
    TextView sceneryName;
    TextView tcPrice;
    TextView facePrice;
    TextView sceneryDistance;
    final SceneryDetailNoBuyActivity activity;

    public RecommendSceneryView(SceneryDetailNoBuyActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // The layout is inflated with the activity's mContext rather than the context passed to
        // super. It is attached to this view, so the findViewById calls below search the inflated
        // children.
        inflate(activity.mContext, R.layout.scenery_view, this);
        sceneryImage = (ImageView) findViewById(R.id.recommend_scenery_image_ImageView);
        sceneryName = (TextView) findViewById(R.id.recommend_scenery_name_TV);
        tcPrice = (TextView) findViewById(R.id.recommend_scenery_tc_price_TV);
        facePrice = (TextView) findViewById(R.id.recommend_scenery_price_TV);
        sceneryDistance = (TextView) findViewById(R.id.distanceOrCount);
    }

    final RecommendSceneryView bind(Scenery scenery, boolean showDistance) {
        activity.imageLoader.displayImage(scenery.getImgPath(), activity.activity, sceneryImage);
        sceneryName.setText(scenery.getSceneryName());
        // Each price is shown as a fixed currency prefix followed by the raw value. For example, a
        // tcPrice of 88 shows the prefix followed by "88".
        tcPrice.setText(new StringBuilder("\u00a5").append(scenery.getTcPrice()).toString());
        facePrice.setText(new StringBuilder("\u00a5").append(scenery.getFacePrice()).toString());
        facePrice.getPaint().setAntiAlias(true);
        // strike through the original price
        facePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        setOnClickListener(new RecommendSceneryClickListener(this, scenery));
        // The same TextView shows either the distance in km or the number booked, each after its
        // own fixed label.
        if (showDistance) {
            sceneryDistance.setText("\u8ddd\u79bb" + scenery.getDistantce() + "km");
        } else {
            sceneryDistance.setText("\u5df2\u8ba2" + scenery.getBookNum());
        }
        return this;
    }
}
