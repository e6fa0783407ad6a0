/*
 * Plain holder for one cruise guide row's five views, filled by CruiseStrategyAdapter.getView when
 * a row is inflated and kept as that row's tag for reuse.
 */
package com.qualerel.train.setting;

import android.widget.ProgressBar;
import android.widget.TextView;

//游轮攻略下载列表：CruiseStrategyViewHolder
class CruiseStrategyViewHolder {
	public TextView title;
	public TextView size;
	public TextView downloadPercent;
	public ProgressBar progressBar;
	public TextView state;
	
	final CruiseStrategyAdapter adapter;
	
	CruiseStrategyViewHolder(CruiseStrategyAdapter adapter1) {
		adapter = adapter1;
	}
}
