/*
 * Stores the long-pressed offline guide as the fragment's selectedItem, then shows a delete
 * confirmation. Its DeleteConfirmCallback reads that field rather than being given the item.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.train.vacation.download.DownloadInfo;

class OfflineItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final CollectionOfflineCruiseFragment fragment;

	OfflineItemLongClickListener(CollectionOfflineCruiseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		DownloadInfo item = fragment.downloads.get(position);
		// Must be set before the dialog is shown, because the callback reads selectedItem when a
		// button is pressed.
		fragment.selectedItem = item;
		MessageDialog2 dialog = new MessageDialog2(fragment.activity,
				new DeleteConfirmCallback(this), View.VISIBLE, "你确定要删除吗？", "取消", "确认");
		dialog.showCentered();
		// Returning true consumes the press, so no item click follows it.
		return true;

	}

}
