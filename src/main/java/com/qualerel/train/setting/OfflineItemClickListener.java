/*
 * Opens a tapped offline guide only when its status is FLAG_ON. That status can be set by a
 * progress broadcast with state 222. Any other status shows a still-downloading toast.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.train.vacation.download.DownloadInfo;

class OfflineItemClickListener implements AdapterView.OnItemClickListener {

	final CollectionOfflineCruiseFragment fragment;

	OfflineItemClickListener(CollectionOfflineCruiseFragment fragment) {
	 this.fragment=fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Looks the entry up in the fragment's downloads by the tapped position.
		DownloadInfo item = fragment.downloads.get(position);
		if (DownloadInfo.FLAG_ON.equals(item.getStatus()))
			fragment.openDownloadedItem(item);
		else
			fragment.activity.showToast("文件正在下载，请稍后再试", false);
	}

}
