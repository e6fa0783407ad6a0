/*
 * Row view for one favorite line. The constructor inflates the item layout into this LinearLayout
 * and keeps its title and price views in a VacationFavoriteItemViewHolder, and bindData fills them
 * from a MemberShipHolidayObject. The list adapter reuses these rows, so bindData overwrites both
 * views on every bind.
 */
package com.qualerel.train.setting;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.vacation.MemberShipHolidayObject;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

//收藏出境游页面：VacationFavoriteItemView
class VacationFavoriteItemView extends LinearLayout {
	final VacationCollectionFragment fragment;
	VacationFavoriteItemViewHolder holder = null;

	public VacationFavoriteItemView(VacationCollectionFragment fragment1,Context context) {
		super(context);
		fragment = fragment1;
		// Inflating with this view as root attaches the layout as its child; the returned view is
		// this layout, so the lookups below search the inflated children.
		View view = inflate(fragment1.activity, R.layout.vacation_collection_list_item, this);
		holder = new VacationFavoriteItemViewHolder(fragment1);
		holder.titleView = (TextView) view
				.findViewById(R.id.tv_collection_title);

		holder.priceView = (TextView) view
				.findViewById(R.id.tv_collection_price);
	}

	public void bindData(MemberShipHolidayObject object) {
		String itemName = object.getTitle();
		// The title is converted to half-width characters and then passed through
		// normalizePunctuation before display.
		itemName = AppUtils.toHalfWidth(itemName);
		itemName = AppUtils.normalizePunctuation(itemName);
		holder.titleView.setText(itemName);
		
		holder.priceView.setText("¥" + object.getTcPrice());
	}
}
