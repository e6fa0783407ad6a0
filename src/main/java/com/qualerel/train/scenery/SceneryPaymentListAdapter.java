/*
 * Renders the payment activity's payList as rows of payment methods, reading that list directly.
 * Each row shows a name, a description, an optional promo marker and an icon chosen by pay type.
 * The first row gets a top-cell background, the last row a bottom-cell background, and the rest a
 * middle-cell background; a single-row list gets the top cell.
 */
package com.qualerel.train.scenery;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Scenery.PayListObj;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 支付
 * 
 */
class SceneryPaymentListAdapter extends BaseAdapter {
	final SceneryChoosePaymentActivity activity;

	/**
	 * One holder field is shared across calls and overwritten in each getView, so it refers only
	 * to the row being bound during that call.
	 */
	SceneryPaymentViewHolder holder;

	SceneryPaymentListAdapter(SceneryChoosePaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.payList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.payList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		if (convertView == null) {
			holder = new SceneryPaymentViewHolder(this);
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_travel_payment, null);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.rl_payment_content);
			holder.leftImage = (ImageView) convertView.findViewById(R.id.img_left);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_payment_name);
			holder.descText = (TextView) convertView.findViewById(R.id.tv_payment_desc);
			holder.promoText = (TextView) convertView.findViewById(R.id.tv_hui);

			convertView.setTag(holder);
		} else {
			holder = (SceneryPaymentViewHolder) convertView.getTag();
		}
		if (position == 0) {
			holder.contentLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_cell_top));
		} else if (position == activity.payList.size() - 1) {
			holder.contentLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_cell_bottom));
		} else {
			holder.contentLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_cell_middle));
		}

		PayListObj item = activity.payList.get(position);
		holder.nameText.setText(item.getPayName());

		if ("230".equals(item.getPayType())) {
			String str = item.getPayTypeDesc();
			int index = str.indexOf("\u00a5");
			if(index != -1){
				SpannableString msp = new SpannableString(str);
				msp.setSpan(new ForegroundColorSpan(0xffff8400), index, str.length()-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.descText.setText(msp);
			}else{
				holder.descText.setText(str);
			}
		} else {
			holder.descText.setText(item.getPayTypeDesc());
		}

		// The promo view shows only when isActivity is exactly "1" and is hidden otherwise, which
		// also resets a recycled row.
		if ("1".equals(item.getIsActivity())) {
			holder.promoText.setVisibility(View.VISIBLE);
		} else {
			holder.promoText.setVisibility(View.GONE);
		}

		// Pay types "230", "8", "16" and "90" each map to their own drawable; any other type
		// leaves the image the recycled view already holds.
		if ("230".equals(item.getPayType())) {
			holder.leftImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_payweixin));
		} else if ("8".equals(item.getPayType())) {
			holder.leftImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_visa));
		} else if ("16".equals(item.getPayType())) {
			holder.leftImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_zfbweb));
		} else if ("90".equals(item.getPayType())) {
			holder.leftImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_unionpay));
		}
		return convertView;
	}

}
