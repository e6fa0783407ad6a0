package com.qualerel.train.vacation;

import android.widget.TextView;

/**
 * 邮轮价格列表项视图持有者
 * 
 */
class CruiseItemHolder {
	/**
	 * 所属Activity
	 */
	final VacationDetailActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param a
	 *            所属Activity
	 */
	CruiseItemHolder(VacationDetailActivity a) {
		// CruiseItemView sets nameView and priceView right after it creates the holder.
		activity = a;
	}

	/**
	 * 邮轮价格名称
	 */
	public TextView nameView;
	/**
	 * 邮轮价格
	 */
	public TextView priceView;

}
