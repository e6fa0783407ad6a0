/*
 * A list row that inflates the scenery item layout into itself once and then, on each bind call,
 * fills the name, prices, rating, address and thumbnail from a Scenery. The owning SceneryListView
 * supplies the activity and its image loader, plus two switches read during binding: whether
 * distances are shown and whether images are loaded.
 */
package com.qualerel.train.scenery.list;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.train.R;

class SceneryItemView extends RelativeLayout {

	private ImageView imageView;
	private TextView nameView, priceView, originalPriceView, addressView;

	final SceneryListView outer;
	private RatingBar ratingBar;
	private LinearLayout priceLayout;

	public SceneryItemView(SceneryListView outer, Context context) {
		super(context);
		this.outer = outer;
		inflate(outer.activity, R.layout.item_scenery_list_food, this);

		imageView = (ImageView) findViewById(R.id.imageView);
		nameView = (TextView) findViewById(R.id.sceneryName);
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		priceView = (TextView) findViewById(R.id.priceTextView);
		originalPriceView = (TextView) findViewById(R.id.priceOriginalTextView);
		addressView = (TextView) findViewById(R.id.sceneryAddress);
		priceLayout = (LinearLayout) findViewById(R.id.ll_price);
	}

	/**
	 * Sets or hides every part of the row on each call, so a recycled row does not show values
	 * left from its previous item.
	 */
	public void bind(Scenery item) {
		nameView.setText(item.getSceneryName());
		// A price of exactly "0" hides the whole price block; anything else is shown with a yuan
		// sign, e.g. "35" becomes "¥35".
		if ("0".equals(item.getTcPrice())) {
			priceLayout.setVisibility(View.GONE);
		} else {
			priceLayout.setVisibility(View.VISIBLE);
			priceView.setText("¥" + item.getTcPrice());
		}
		float point;
		try {
			// Any failure here, such as a null or non-numeric point, falls back to a rating of 4.4
			// instead of aborting the bind.
			point = Float.valueOf(item.getPoint());
		} catch (Exception e) {
			point = 4.4f;
		}
		ratingBar.setRating(point);
		if ("0".equals(item.getFacePrice())) {
			originalPriceView.setVisibility(View.GONE);
		} else {
			originalPriceView.setVisibility(View.VISIBLE);
			originalPriceView.setText("¥" + item.getFacePrice());
		}
		originalPriceView.getPaint().setAntiAlias(true);
		// setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
		// original price is drawn crossed out.
		originalPriceView.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		String address = item.getCityName();
		// The county is appended only when non-empty, e.g. city "A" and county "B" give "A·B"; the
		// distance suffix follows only in location mode with a non-empty distance.
		if (!TextUtils.isEmpty(item.getCountyName())) {
			address = address + "·" + item.getCountyName();
		}
		if (outer.useLonLat && !TextUtils.isEmpty(item.getDistantce())) {
			address = address + "   距您" + item.getDistantce() + "公里";
		}
		addressView.setText(address);
		// Without images the thumbnail is hidden rather than cleared; loadImages is assigned only
		// in the owning view's constructor, so every row takes the same branch.
		if (outer.loadImages) {
			imageView.setTag(false);
			outer.activity.imageLoaderForList.displayImage(item.getImgPath(),
					outer.activity, imageView);
		} else {
			imageView.setVisibility(View.GONE);
		}
	}
}
