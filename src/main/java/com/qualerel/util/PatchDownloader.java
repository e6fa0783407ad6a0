/*
 * Downloads a patch file while showing progress in a notification. init creates the single shared
 * instance, which getInstance returns. startDownload posts the ongoing notification and, when
 * external storage is mounted, queues DownloadRunnable on a cached thread pool. downloadFile
 * streams into a .tmp file while ProgressRunnable polls downloadedSize to refresh the
 * notification, and the volatile running flag stops both. A complete transfer replaces the .patch
 * file and messages the handler. A failure deletes the temp file and shows a retry notification.
 */
package com.qualerel.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.qualerel.train.R;
import com.qualerel.train.base.StopDownPatchReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PatchDownloader {
	
	/**
	 * "#.00" drops the leading zero, so 0.5 formats as ".50". That is why values under 1 MB get a
	 * "0" prefix below.
	 */
	private DecimalFormat sizeFormat = new DecimalFormat("#.00");

	/**
	 * Both runnables share this instance's fields: the download thread writes them and the
	 * progress thread reads them.
	 */
	Runnable downloadRunnable = new DownloadRunnable(this);

	Runnable progressRunnable = new ProgressRunnable(this);

	private Executor executor;
	
	private final int msgWhat = 9;

	private final File patchDir = new File(LocationHolder.rootDir	+ "patch");

	private static PatchDownloader instance = null;

	private Handler handler;
	
	private String url;

	private File tempFile;

	private File patchFile;

	/**
	 * Written by the download thread and read by ProgressRunnable on another thread.
	 */
	int downloadedSize = 0;
	
	private NotificationManager notificationManager = null;

	private Notification notification = null;
	
	private Context context;
	
	/**
	 * Static flag. startDownload sets it; cancelNotification and showFailedNotification clear it.
	 */
	private static boolean isDownloading = false;
	
	int totalSize;
	
	private String totalSizeText;

	/**
	 * Starts true. Completion, failure and cancel clear it, and only reset sets it again, so reset
	 * must run before another download.
	 */
	volatile boolean running = true;

	/**
	 * With patchName "v2", the files are "v2.patch" and "v2.patch.tmp" in the patch directory
	 * under rootDir.
	 */
	private PatchDownloader(String url, Handler handler, Context context, String patchName) {
		if (!patchDir.exists()) {
			patchDir.mkdirs();
		}
		this.url = url;
		this.handler = handler;
		this.context = context;
		patchFile = new File(LocationHolder.rootDir + "patch"
				+ File.separator + patchName + ".patch");
		tempFile = new File(LocationHolder.rootDir + "patch"
				+ File.separator + patchName + ".patch" + ".tmp");
		executor = Executors.newCachedThreadPool();
	}

	public static PatchDownloader getInstance() {
		return instance;
	}
	
	/**
	 * Needs the notification that startDownload creates. A downloadedSize of 1,572,864 shows
	 * "1.50M"; 524,288 shows "0.50M".
	 */
	void updateNotificationProgress(int progress)
	{
		RemoteViews cv = notification.contentView;
		cv.setTextViewText(R.id.notification_text, "正在下载");
		String currentText = null;
		double a = ((double) downloadedSize / 1024.0 / 1024.0);
		currentText = sizeFormat.format(a) + "M";
		if(downloadedSize < 1024 * 1024)
			currentText = "0" + currentText;
		
		Log.e("countsize", a+"");
		cv.setTextViewText(R.id.notification_text_progress, currentText+ "/" + totalSizeText);
		cv.setProgressBar(R.id.notification_progress, 100, progress, false);
		// Every notify and cancel here uses id 0, so each update replaces the same notification.
		notificationManager.notify(0, notification);
	}

	public static void init(String url, Handler handler,Context c,String version) {
		instance = new PatchDownloader(url, handler,c,version);
	}
	
	public static void setDownloading(boolean isDownloading)
	{
		PatchDownloader.isDownloading = isDownloading;
	}
	
	public static boolean isDownloading(){
		return isDownloading;
	}

	final void downloadFile() {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL mURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) mURL.openConnection();
			conn.setConnectTimeout(10 * 1000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty(
							"Accept",
							"image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
			conn.setRequestProperty("Accept-Language", "zh-CN");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Referer",url.toString());
			conn.setRequestProperty("Connection", "Keep-Alive");

			totalSize = conn.getContentLength();
			double a = ((double) totalSize / 1024.0 / 1024.0);
			totalSizeText = sizeFormat.format(a) + "M";
			if(totalSize < 1024 * 1024)
			totalSizeText = "0" + totalSizeText;
			Log.e("totalsize", a+"");
			// A zero length skips the transfer, so no file is written and no handler message is
			// sent.
			if (totalSize != 0) {
				// Polling starts before the stream opens, so the bar may show 0 while the
				// connection completes.
				executor.execute(progressRunnable);
				is = conn.getInputStream();
				fos = new FileOutputStream(tempFile);
				byte[] buffer = new byte[1024];
				int count = 0;
				// running is checked before each 1 KB read, so cancelDownload stops the loop
				// within one buffer.
				while (running && (count = is.read(buffer, 0, 1024)) != -1) {
					fos.write(buffer, 0, count);
					downloadedSize += count;
				}
				fos.flush();
				// Succeeds when the byte count matches the length, or when the length was unknown
				// and the stream ended. A cancelled transfer meets neither test and moves nothing.
				if(downloadedSize==totalSize || (totalSize < 0 && count == -1)){
					// The old patch is deleted first so the temp file can be renamed onto its
					// name.
					if(patchFile.exists()){
						patchFile.delete();
					}
					tempFile.renameTo(patchFile);
					// Clearing running also ends the ProgressRunnable loop.
					stopLoop();
					if(handler!=null){
						// The handler's owner receives a message with what set to msgWhat once the
						// patch file is in place.
						Message msg=handler.obtainMessage();
						msg.what=msgWhat;
						handler.sendMessage(msg);
					}
				}
			}
			
		} catch (Exception e) {
			// Any exception, including a failed connection, clears running, deletes the temp file
			// and switches the notification to retry.
			onDownloadFailed();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private void stopLoop() {
		running = false;
	}

	private void onDownloadFailed() {
		running = false;
		deleteTempFile();
		showFailedNotification();
	}

	private void deleteTempFile() {
		if (tempFile != null && tempFile.exists()) {
			tempFile.delete();
		}
	}

	public boolean startDownload(String apkName) {
		Log.e("isStart", isDownloading+"");
		// An empty name returns false before any notification is shown.
		if ("".equals(apkName)) {
			return false;
		} else {
			setDownloading(true);
			notification = new Notification();
			RemoteViews cv = new RemoteViews(context.getPackageName(),
					R.layout.down_apk_notification_item);
			cv.setTextViewText(R.id.notification_text, "正在请求下载");
			cv.setTextViewText(R.id.notification_button, "取消");
			// The button is hidden on API level 10 and below.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
				cv.setViewVisibility(R.id.notification_button, View.GONE);
			}
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// The cancel button broadcasts to StopDownPatchReceiver with TAG "cancel".
			// showFailedNotification reuses the same action and request code with TAG "fail", and
			// FLAG_UPDATE_CURRENT replaces the extras.
			Intent mIntent = new Intent(context, StopDownPatchReceiver.class);
			mIntent.putExtra("TAG","cancel");
			mIntent.setAction("down.tongcheng.stop");
			PendingIntent stopIntent = PendingIntent.getBroadcast(context, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			cv.setOnClickPendingIntent(R.id.notification_button, stopIntent);

			PendingIntent cIntent = PendingIntent.getActivity(context, 0,new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
			notification.contentView = cv;
			notification.contentIntent = cIntent;
			notification.icon = R.drawable.icon;
			notification.tickerText = "正在下载补丁包";
			// The ongoing flag keeps the notification from being dismissed by the user.
			notification.flags = Notification.FLAG_ONGOING_EVENT;
			notificationManager.notify(0, notification);
			// When storage is not mounted, this returns false while the notification stays up and
			// isDownloading stays true.
			String sdCardStatus = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(sdCardStatus)) {
				launchDownload();
				return true;
			}
			return false;
		}
	}

	public void launchDownload() {
		executor.execute(downloadRunnable);
	}

	/**
	 * Clearing running ends both loops. The temp file is deleted and cancelNotification clears
	 * isDownloading.
	 */
	public void cancelDownload() {
		running = false;
		deleteTempFile();
		cancelNotification();
	}

	/**
	 * Shows a full bar and the verifying text; it needs the notification from startDownload.
	 */
	public void showVerifying() {
		RemoteViews cv = notification.contentView;
		cv.setProgressBar(R.id.notification_progress, 100, 100, false);
		cv.setTextViewText(R.id.notification_text_progress, "");
		cv.setTextViewText(R.id.notification_text, "正在校验，请稍等。");
		notificationManager.notify(0, notification);
	}

	public void cancelNotification() {
		Log.e("cancelNotification", "cancelNotification");
		notificationManager.cancel(0);
		isDownloading = false;
	}

	public void showFailedNotification() {
		RemoteViews cv = notification.contentView;
		cv.setTextViewText(R.id.notification_text_progress, "");
		cv.setTextViewText(R.id.notification_text, "下载失败，请重试");
		cv.setTextViewText(R.id.notification_button, "重试");
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			cv.setViewVisibility(R.id.notification_button, View.GONE);
		}
		Intent mIntent = new Intent(context, StopDownPatchReceiver.class);
		mIntent.putExtra("TAG","fail");
		mIntent.putExtra("url",url);
		mIntent.setAction("down.tongcheng.stop");
		PendingIntent stopIntent = PendingIntent.getBroadcast(context, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		cv.setOnClickPendingIntent(R.id.notification_button, stopIntent);

		notificationManager.notify(0, notification);
		isDownloading = false;
	}
	
	/**
	 * Needed before launching again, because running stays false after a download finishes, fails
	 * or is cancelled.
	 */
	public void reset(){
		downloadedSize = 0;
		running = true;
		totalSize = 0;
		totalSizeText = "";
	}
}
