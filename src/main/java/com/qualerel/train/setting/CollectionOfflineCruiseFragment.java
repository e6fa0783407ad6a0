/*
 * Lists offline cruise guides stored in a local DownloadObjectDb, and on a tap opens, unzips or
 * re-downloads them. On create and on each resume the rows are read into downloads, which
 * CruiseStrategyAdapter, the click listeners and the delete callback share through package-private
 * fields. Progress broadcasts from the download service update the matching entry through
 * updateDownloadProgress. The receiver then posts to handler, which refreshes the adapter. The
 * receiver is registered on the activity in onCreateView and unregistered in onDestroy.
 */
package com.qualerel.train.setting;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.database.DownloadObjectDb;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.vacation.cruise.CruiseMainActivity;
import com.qualerel.train.vacation.download.DownloadInfo;
import com.qualerel.train.vacation.download.Downloader;
import com.qualerel.train.vacation.download.MyDownloadService;
import com.qualerel.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipException;

/**
 * 出境游离线攻略列表
 */
public class CollectionOfflineCruiseFragment extends BaseFragment {

	private View rootView = null;
	private Button loadButton = null;
	private ListView listView = null;
	ArrayList<DownloadInfo> downloads = new ArrayList<DownloadInfo>();
	private TextView tipsView = null;

	CruiseStrategyAdapter adapter = null;
	/**
	 * Holds the entry chosen by a long press. DeleteConfirmCallback reads it, so it must be set
	 * before that dialog is answered.
	 */
	DownloadInfo selectedItem = new DownloadInfo();

	VacationCollectionFragmentActivity activity;
	/**
	 * Created lazily by loadDownloads and replaced by the delete callback. Each user reopens the
	 * database before its work and closes it afterwards.
	 */
	DownloadObjectDb database;
	/**
	 * Sent as the flag extra to WebViewActivity when a guide is opened.
	 */
	private final int defaultFlag = 1;

	// 接收离线攻略下载进度广播
	private BroadcastReceiver downloadReceiver = new DownloadProgressReceiver(
			this);
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the fragment, so the
	 * adapter refresh runs on that thread.
	 */
	Handler handler = new DownloadUpdateHandler(this);

	/**
	 * 没有任何下载项目时，显示提示，反之则隐藏提示
	 */
	final void updateEmptyState() {
		// Called after each reload from the database and after a delete.
		if (downloads.size() == 0) {
			tipsView.setVisibility(View.VISIBLE);
			loadButton.setVisibility(View.VISIBLE);
		} else {
			tipsView.setVisibility(View.GONE);
			loadButton.setVisibility(View.GONE);
		}
	}

	private void registerDownloadReceiver() {
		IntentFilter filter = new IntentFilter();
		// Must match the action checked in DownloadProgressReceiver.onReceive.
		filter.addAction("com.qualerel.download.action");
		activity.registerReceiver(downloadReceiver, filter);
	}

	/**
	 * 先从数据库中读取已经下载的攻略
	 */
	private void loadDownloads() {
		if (database == null) {
			database = new DownloadObjectDb(activity);
		}
		// The database is reopened even on a fresh instance, and it is closed again once the rows
		// are read.
		database.reopenDatabase();
		if (downloads.size() != 0)
			downloads.clear();
		// The list is replaced, not refilled. The adapter and listeners read downloads through the
		// fragment, so they see the new rows, and clearing first only empties the old list object.
		downloads = database.getAllDownloads();
		database.close();
	}

	private void initViews() {
		loadButton = (Button) rootView.findViewById(R.id.load_btn_result);
		loadButton.setOnClickListener(this);
		tipsView = (TextView) rootView.findViewById(R.id.tv_collection_tips);

		listView = (ListView) rootView.findViewById(R.id.lv_collection_content);
		listView.setOnItemClickListener(new OfflineItemClickListener(this));
		listView.setOnItemLongClickListener(new OfflineItemLongClickListener(
				this));

		adapter = new CruiseStrategyAdapter(this);
		listView.setAdapter(adapter);
	}

	/**
	 * Picks an action from the unzip state and the files present. Unzipped with the html present
	 * opens the guide. Not unzipped with the zip present unzips it and records the new state. Any
	 * other case, including a missing file, starts MyDownloadService for the item's url.
	 */
	protected void openDownloadedItem(final DownloadInfo item) {
		if (DownloadInfo.UNZIPPED_FLAG.equals(item.getUnzipState())) {
			// 如果已解压
			if (Downloader.isCached(item.getFolderName(),
					item.getFolderName() + ".html")) {
				activity.showToast("正在打开离线攻略，请稍候...", false);
				// WebViewActivity 显示攻略
				Intent intent = new Intent(activity, WebViewActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("title", item.getTag());
				bundle.putString("url", "file://" + Downloader.cacheDir
						+ File.separator + item.getFolderName() + File.separator
						+ item.getFolderName() + ".html");
				intent.putExtras(bundle);
				intent.putExtra("flag", defaultFlag);
				activity.startActivity(intent);
			}// 文件已经不存在，显示提示并开始下载
			else {
				// 开始下载攻略
				Intent intent = new Intent(activity, MyDownloadService.class);
				intent.putExtra("downloadUrl", item.getUrl());
				intent.putExtra("fileName", item.getFolderName());
				activity.startService(intent);
				activity.showToast("文件正在下载中，请不要退出程序", true);
			}
		} else if (DownloadInfo.DEFAULT_FLAG.equals(item.getUnzipState())) {
			// 如果下载了压缩包，但是未解压
			if (Downloader.isCached(item.getFolderName(),
					item.getFolderName() + ".zip")) {
				activity.showToast("解压中，请稍候...", false);
				// Unzipping runs on the calling thread. A successful unzip does not open the
				// guide, so the next tap takes the unzipped branch. On failure, the state is left
				// unchanged, so a later tap tries again.
				try {
					// 解压压缩包
					ToastUtil.unzip(new File(item.getZipPath()),
							Downloader.cacheDir + File.separator
									+ item.getFolderName() + File.separator);
					item.setUnzipState(DownloadInfo.UNZIPPED_FLAG);
					// loadDownloads closed the database, so it is reopened before the state
					// update.
					database.reopenDatabase();
					// 更新数据库状态
					database.updateDownload(item);
					database.close();
				} catch (ZipException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}// 文件已经不存在，显示提示并开始下载
			else {
				// 开始下载攻略
				Intent intent = new Intent(activity, MyDownloadService.class);
				intent.putExtra("downloadUrl", item.getUrl());
				intent.putExtra("fileName", item.getFolderName());
				activity.startService(intent);
				activity.showToast("文件正在下载中，请不要退出程序", true);
			}
		} else {
			// 开始下载攻略
			Intent intent = new Intent(activity, MyDownloadService.class);
			intent.putExtra("downloadUrl", item.getUrl());
			intent.putExtra("fileName", item.getFolderName());

			activity.startService(intent);
			activity.showToast("文件正在下载中，请不要退出程序", true);
		}
	}

	/**
	 * 根据下载链接更新或设置下载项目的已下载两和状态
	 * 
	 * @param url
	 *            下载链接
	 * @param progress
	 *            已下载量
	 * @param status
	 *            下载状态
	 */
	public void updateDownloadProgress(String url, int progress, int status) {
		// Matches by url and stops at the first match, so a url with no entry changes nothing.
		// State 222 sets FLAG_ON, which OfflineItemClickListener requires before opening; any
		// other state sets FLAG_OFF.
		if (downloads != null) {
			for (int index = 0; index < downloads.size(); index++) {
				DownloadInfo item = downloads.get(index);
				if (item.getUrl().equals(url)) {
					item.setDownloadedSize(progress);
					if (status == 222) {
						item.setStatus(DownloadInfo.FLAG_ON);
					} else {
						item.setStatus(DownloadInfo.FLAG_OFF);
					}
					downloads.set(index, item);
					return;
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The empty-state button opens the cruise main screen tagged as coming from the offline
		// tab.
		if (view == loadButton) {
			Intent maintainIntent = new Intent(activity, CruiseMainActivity.class);
			maintainIntent.putExtra("activity_tag", "collection_offline_cruise");
			maintainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(maintainIntent);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Order matters: activity is needed by the receiver and the views, and loadDownloads must
		// fill downloads before updateEmptyState checks it.
		rootView = inflater.inflate(
				R.layout.vacation_collection_cruise_strategy_fragment, null);
		activity = (VacationCollectionFragmentActivity) getActivity();
		registerDownloadReceiver();
		initViews();
		loadDownloads();
		updateEmptyState();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters from the same activity the receiver was registered on in onCreateView.
		if (downloadReceiver != null)
			activity.unregisterReceiver(downloadReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads from the database on every resume so guides added while away appear, then
		// refreshes the empty state and the rows.
		loadDownloads();
		updateEmptyState();
		adapter.notifyDataSetChanged();
	}

}
