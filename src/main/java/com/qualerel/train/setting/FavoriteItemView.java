/*
 * A row view for one cruise favorite. It inflates the list item layout into itself once, keeps the
 * title and price views in a holder, and fills them in bindData for each item the adapter binds.
 */
package com.qualerel.train.setting;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.vacation.MemberShipHolidayObject;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

class FavoriteItemView extends LinearLayout {

	final CollectionCruiseFragment fragment;
	FavoriteItemViewHolder holder = null;

	public FavoriteItemView(CollectionCruiseFragment fragment, Context context) {
		super(context);

		this.fragment = fragment;
		// The layout is inflated with this view as root, so its views become children of this row.
		View view = inflate(fragment.activity,
				R.layout.vacation_collection_list_item, this);
		holder = new FavoriteItemViewHolder(fragment);
		holder.titleView = (TextView) view
				.findViewById(R.id.tv_collection_title);
		holder.priceView = (TextView) view
				.findViewById(R.id.tv_collection_price);

	}

	public void bindData(MemberShipHolidayObject aList) {
		String title = aList.getTitle();
		// The title is converted to half-width and its punctuation is normalised before display.
		title = AppUtils.normalizePunctuation(AppUtils.toHalfWidth(title));
		holder.titleView.setText(title);
		// The price is prefixed with a yen sign, and a null price shows as the text null.
		holder.priceView.setText("\u00a5" + aList.getTcPrice());

	}

}
