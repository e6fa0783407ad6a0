/*
 * Renders the activity's groupBuyList as hotel rows and reads that list from the activity on every
 * call. Each row shows the name, sold count, new price, struck-through old price, the first part
 * of the area name and a discount badge. The image is loaded through imageLoaderForList only when
 * useCache is set. Rows are inflated once and reused through a HotelGroupBuyViewHolder kept in the
 * view's tag.
 */
package com.qualerel.train.hotel;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelGroupBuy;
import com.qualerel.train.R;

class HotelGroupBuyAdapter extends BaseAdapter {
	final HotelTuanGouActivity activity;

	public HotelGroupBuyAdapter(HotelTuanGouActivity _activity) {
		activity = _activity;
	}

	@Override
	public int getCount() {
		return activity.groupBuyList != null ? activity.groupBuyList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotelGroupBuyViewHolder holder;

		if (convertView == null) {
			holder = new HotelGroupBuyViewHolder(activity);

			convertView = activity.layoutInflater.inflate(
					R.layout.listitem_hotel_groupby, parent, false);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_hotel_name);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_hotel);

			// Visibility is set only when the row is first built, so a row created while useCache
			// was false keeps its image hidden on reuse.
			if (!activity.useCache)
				holder.imageView.setVisibility(View.GONE);

			holder.buyNumbersView = (TextView) convertView
					.findViewById(R.id.tv_buy_numbers);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_hotel_price);
			holder.oldPriceView = (TextView) convertView
					.findViewById(R.id.tv_hotel_price_old);
			holder.areaView = (TextView) convertView
					.findViewById(R.id.tv_hotel_area);
			holder.discountFlagView = (TextView) convertView
					.findViewById(R.id.tv_lijian_flag);
			holder.minusPriceView = (TextView) convertView
					.findViewById(R.id.tv_hotel_minus_price);

			convertView.setTag(holder);
		} else
			holder = (HotelGroupBuyViewHolder) convertView.getTag();

		HotelGroupBuy groupBuy = activity.groupBuyList.get(position);

		holder.nameView.setText(groupBuy.getHotelName());
		
		if (activity.useCache)
			activity.imageLoaderForList.displayImage(groupBuy.getImageUrl(),
					activity.activity, holder.imageView);

		holder.buyNumbersView.setText("已订" + groupBuy.getSoldOut());
		holder.priceView.setText("¥" + groupBuy.getPriceNew());
		holder.oldPriceView.setText("¥" + groupBuy.getPriceOriginal());

		// Only the text before the first '·' is kept, so "A·B" shows "A". A null section name
		// leaves a reused row's previous text in place.
		if (groupBuy.getSectionName() != null)
			holder.areaView.setText(groupBuy.getSectionName().split("·")[0]);

		// setFlags replaces all paint flags, leaving only anti-aliasing and strike-through.
		holder.oldPriceView.getPaint().setFlags(
				Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

		// A parsed value of 20 shows the badge and "-20". A value of 0 or below hides both views,
		// so reused rows lose an old badge.
		if (activity.parseIntOrZero(groupBuy.getAmountDiscount()) > 0) {
			holder.discountFlagView.setVisibility(View.VISIBLE);
			holder.minusPriceView.setVisibility(View.VISIBLE);
			holder.minusPriceView.setText("-"
					+ activity.parseIntOrZero(groupBuy.getAmountDiscount()));
		} else {
			holder.discountFlagView.setVisibility(View.GONE);
			holder.minusPriceView.setVisibility(View.GONE);
		}

		return convertView;
	}
}
