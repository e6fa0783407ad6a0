/*
 * One row of the vacation list: the constructor inflates the row layout into itself and caches its
 * views in a VacationListItemHolder. bindLine then fills them from a VacationLineObject each time
 * VacationListAdapter shows or reuses the row.
 */
package com.qualerel.train.vacation;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.vacation.VacationLineObject;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

class VacationListItemView extends LinearLayout {
	VacationListItemHolder holder;
	final VacationListFragment fragment;

	VacationListItemView(VacationListFragment parent,
			Context context) {
		super(context);
		fragment = parent;
		inflate(parent.activity, R.layout.vacation_list_item, this);
		holder = new VacationListItemHolder(parent);
		holder.image = ((ImageView) findViewById(R.id.img_vacation_list));
		holder.name = ((TextView) findViewById(R.id.tv_vacation_name));
		holder.price = ((TextView) findViewById(R.id.tv_price));
		holder.bookCount = ((TextView) findViewById(R.id.tv_vacation_book));
		holder.comment = ((TextView) findViewById(R.id.tv_vacation_comment));
	}

	public void bindLine(VacationLineObject vacationLineObject) {
		fragment.activity.imageLoaderForList.displayImage(vacationLineObject.getImgUrl(),
				fragment.activity, holder.image);
		// Title and subtitle each pass through normalizePunctuation and then toHalfWidth, and are
		// joined by a single space.
		holder.name.setText(AppUtils.toHalfWidth(AppUtils
				.normalizePunctuation(vacationLineObject.getTitle()))
				+ " "
				+ AppUtils.toHalfWidth(AppUtils
						.normalizePunctuation(vacationLineObject.getsTitle())));
		holder.price.setText("¥" + vacationLineObject.getTcPrice());
		holder.bookCount.setText("已订" + vacationLineObject.getOrdCount());
		// A null or empty score shows as "0", so a line without ratings reads "0" followed by the
		// comment suffix string.
		holder.comment.setText((TextUtils.isEmpty(vacationLineObject.getScore()) ? "0"
				: vacationLineObject.getScore())
				+ getResources().getString(R.string.vacation_list_comment));
	}
}
