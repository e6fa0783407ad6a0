/*
 * Builds one cruise price row. The constructor inflates the row layout into this view and caches
 * its name and price TextViews in a CruiseItemHolder. bind() then fills those views from the
 * activity's cruiseList at the given position.
 */
package com.qualerel.train.vacation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.resbodyvacation.CruiseshipObject;
import com.qualerel.train.R;

/**
 * 邮轮价格列表项视图
 * 
 */
class CruiseItemView extends LinearLayout {
	final VacationDetailActivity activity;
	CruiseItemHolder holder;

	CruiseItemView(VacationDetailActivity a, Context c) {
		super(c);
		activity = a;
		inflate(a.activity, R.layout.vacation_detail_list_item, this);
		holder = new CruiseItemHolder(activity);

		final View view = this;
		// 产品名称
		holder.nameView = (TextView) view.findViewById(R.id.tv_name);
		// 邮轮价格
		holder.priceView = (TextView) view.findViewById(R.id.tv_tc_price);
	}

	/**
	 * 绑定产品信息数据
	 * 
	 * @param position
	 *            邮轮列表中的位置
	 */
	public void bind(int position) {
		// 获取邮轮对象
		CruiseshipObject cruise = (CruiseshipObject) activity.cruiseList.get(position);
		holder.nameView.setText(cruise.getPriceName());
		// The price is the direct price with a ¥ sign in front, so a direct price of 1999 shows as
		// ¥1999.
		holder.priceView.setText("¥" + cruise.getDirectPrice());
	}
}
