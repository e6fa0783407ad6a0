/*
 * Feeds the offline cruise guide list. Each row shows one DownloadInfo from the owning fragment's
 * downloads list with its title, size, percentage, progress bar and a state label. getView
 * inflates rows through the activity's static layoutInflater and caches their views in a
 * CruiseStrategyViewHolder. It reads downloads by position on every bind, so rows always reflect
 * the list's current contents.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.vacation.download.DownloadInfo;
import com.qualerel.train.vacation.download.Downloader;

//游轮攻略下载列表：CruiseStrategyAdapter
class CruiseStrategyAdapter extends BaseAdapter {
	final CollectionOfflineCruiseFragment owner;

	@Override
	public int getCount() {
		// Count and items read the fragment's downloads list live; getItemId is simply the
		// position.
		return owner.downloads.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.downloads.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 设置cell边框样式和下载信息
	 * */
	@Override
	public View getView(int position, View convertView, ViewGroup pager) {
		CruiseStrategyViewHolder cruiseStrategyViewHolder;
		// A new row inflates the layout once and stores its five views in a holder kept as the
		// view tag; a recycled row reuses that tag instead of looking the views up again.
		if (convertView == null) {
			cruiseStrategyViewHolder = new CruiseStrategyViewHolder(this);
			convertView = VacationCollectionFragmentActivity.layoutInflater
					.inflate(R.layout.vacation_cruise_strategy_item,
							pager, false);

			cruiseStrategyViewHolder.title = (TextView) convertView
					.findViewById(R.id.tv_cruise_strategy_title);
			cruiseStrategyViewHolder.size = (TextView) convertView
					.findViewById(R.id.tv_cruise_strategy_size);
			cruiseStrategyViewHolder.downloadPercent = (TextView) convertView
					.findViewById(R.id.tv_cruise_strategy_download_precent);
			cruiseStrategyViewHolder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.pb_cruise_strategy_download_process);

			cruiseStrategyViewHolder.state = (TextView) convertView
					.findViewById(R.id.tv_cruise_strategy_state);

			convertView.setTag(cruiseStrategyViewHolder);
		} else {
			cruiseStrategyViewHolder = (CruiseStrategyViewHolder) convertView
					.getTag();
		}
		// The background is set on every bind because a recycled view from the top row can land at
		// another position. Position 0 gets the top-cell drawable and all others the middle one.
		convertView
				.setBackgroundResource(position == 0 ? R.drawable.selector_cell_top
						: R.drawable.selector_cell_middle);
		// The percent label is downloaded*100/total in long arithmetic, so the product cannot
		// overflow int, and the division truncates: 512 of 2048 gives 25%, 1 of 3 gives 33%. A
		// total of 0 shows "0%" instead of dividing by zero.
		DownloadInfo downloadInfo = owner.downloads.get(position);
		cruiseStrategyViewHolder.title.setText(downloadInfo.getTag());
		cruiseStrategyViewHolder.size.setText("大小:" +downloadInfo.getSizeText());
		//百分比
		cruiseStrategyViewHolder.downloadPercent
				.setText(downloadInfo.getTotalSize() == 0 ? "0%"
						: (long) downloadInfo.getDownloadedSize() * 100
								/ downloadInfo.getTotalSize() + "%");

		// The bar's max is the total size and its progress the downloaded size, so its fill
		// matches the percent label.
		cruiseStrategyViewHolder.progressBar
				.setMax(downloadInfo.getTotalSize());
		cruiseStrategyViewHolder.progressBar.setProgress(downloadInfo
				.getDownloadedSize());

		//下载状态，查看攻略的文字
		if (DownloadInfo.FLAG_ON.equals(downloadInfo.getStatus())
				&& Downloader.isCached(downloadInfo.getFolderName(),
						downloadInfo.getFolderName() + ".zip")) {
			// "查看攻略" appears only when the status is FLAG_ON and Downloader.isCached reports the
			// folder's <folderName>.zip. FLAG_OFF shows "下载中". Any other case, including FLAG_ON
			// without the cached zip, shows "开始下载".
			cruiseStrategyViewHolder.state.setText("查看攻略");

		} else if (DownloadInfo.FLAG_OFF.equals(downloadInfo.getStatus())) {
			cruiseStrategyViewHolder.state.setText("下载中");
		} else {
			cruiseStrategyViewHolder.state.setText("开始下载");
		}
		return convertView;
	}
	
	CruiseStrategyAdapter(CollectionOfflineCruiseFragment fragment) {
		owner = fragment;
	}
}
