/*
 * Downloads one zip over HTTP into a task folder under cacheDir, mirrors progress in notification
 * 0, and reports to the caller's Handler with integer message codes. startDownload builds the
 * notification and, if external storage is mounted, runs downloadFile on a pooled thread.
 * downloadFile streams into a .tmp file while ProgressRunnable, on a second pooled thread, polls
 * downloadedSize and calls updateProgress. Both loops end when running turns false, which
 * completion, failure and cancel all do; only a completed transfer renames the .tmp file to the
 * .zip.
 */
package com.qualerel.train.vacation.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;

import com.qualerel.train.R;
import com.qualerel.train.base.StopDownPatchReceiver;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Downloader
{
  private Handler handler;
  private String url;
  private static Downloader instance = null;
  /**
   * totalSize, downloadedSize and running are package-visible so ProgressRunnable can read them
   * from its own thread; running is volatile so a stop written by one thread is seen by the other
   * loop.
   */
  int totalSize;
  int downloadedSize = 0;
  /**
   * Root of every task folder; each task uses cacheDir/path and writes path.zip and path.tmp
   * inside it.
   */
  public static final String cacheDir = ToastUtil.basePath + "cruiseStrategy";
  private final File taskDir;
  private File zipFile;
  private File tmpFile;
  /**
   * The pattern drops the leading zero for values under 1, so callers prepend "0" themselves.
   */
  private static DecimalFormat sizeFormat = new DecimalFormat("#.00");

  private Context context = null;
  volatile boolean running = true;

  private NotificationManager notificationManager = null;
  private Notification notification = null;
  private Executor executor;
  private static boolean downloading = false;
  private DownloadThread downloadThread;
  private String sizeText;

  Runnable downloadRunnable = new DownloadRunnable(this);

  Runnable progressRunnable = new ProgressRunnable(this);

  public static Downloader getInstance()
  {
    return instance;
  }

  /**
   * Creates the task folder if absent and fixes both file paths; for path "paris" the zip is
   * cacheDir/paris/paris.zip. Nothing is downloaded yet.
   */
  private Downloader(String url, Handler handler, Context context, String path) {
    this.taskDir = new File(cacheDir + File.separator + path);
    if (!this.taskDir.exists()) {
      this.taskDir.mkdirs();
    }
    this.url = url;
    this.handler = handler;
    this.context = context;
    this.zipFile = new File(cacheDir + File.separator + path + File.separator + path + ".zip");
    this.tmpFile = new File(cacheDir + File.separator + path + File.separator + path + ".tmp");
    this.executor = Executors.newCachedThreadPool();
  }

  /**
   * Converts bytes to megabytes with two decimals. Example: 524288 gives 0.5, formatted ".50",
   * then prefixed to "0.50M"; 3145728 gives "3.00M".
   */
  public static String formatSize(int size) {
    String returnSize = sizeFormat.format(size / 1024.0D / 1024.0D);
    if (size < 1048576)
      return "0" + returnSize + "M";
    return returnSize + "M";
  }

  public static void createInstance(String url, Handler handler, Context context, String path) {
    instance = new Downloader(url, handler, context, path);
  }

  public static void setDownloading(boolean isDownLoading) {
    downloading = isDownLoading;
  }

  /**
   * True when cacheDir/file/url exists; url is joined here as a path element inside the task
   * folder.
   */
  public static boolean isCached(String file, String url) {
    return new File(cacheDir + File.separator + file + File.separator + url).exists();
  }

  /**
   * Called by ProgressRunnable about every 200 ms with a 0–100 value; refreshes the status text,
   * the received/total size label and the bar, then sends message 3. Needs the notification and
   * manager created by startDownload.
   */
  final void updateProgress(int progress)
  {
    RemoteViews contentView = this.notification.contentView;
    contentView.setTextViewText(R.id.notification_text, "正在下载");

    double returnSize = this.downloadedSize / 1024.0D / 1024.0D;
    String tempSize = sizeFormat.format(returnSize);
    if (this.downloadedSize < 1048576)
      tempSize = "0" + tempSize + "M";
    else {
      tempSize = tempSize + "M";
    }

    contentView.setTextViewText(R.id.notification_text_progress, tempSize + "/" + this.sizeText);
    contentView.setProgressBar(R.id.notification_progress, 100, progress, false);

    this.notificationManager.notify(0, this.notification);

    this.handler.sendEmptyMessage(3);
  }

  /**
   * Runs on a pooled thread. AppConfig.debugMode stays true for the whole transfer and is cleared
   * in finally; MyDownloadService starts a new download only while it is false.
   */
  final void downloadFile() {
    AppConfig.debugMode = true;
    InputStream inputStream = null;
    FileOutputStream fileOutputStream = null;
    try {
      URL url = new URL(this.url);
      HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
      httpURLConnection.setConnectTimeout(10000);
      httpURLConnection.setRequestMethod("GET");
      httpURLConnection.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
      httpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
      httpURLConnection.setRequestProperty("Charset", "UTF-8");
      httpURLConnection.setRequestProperty("Referer", this.url.toString());
      httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
      // getContentLength returns -1 when the length is unknown; that case continues and is
      // accepted at the end if the loop was not stopped.
      this.totalSize = httpURLConnection.getContentLength();
      this.sizeText = formatSize(this.totalSize);
      // An empty body returns before message 2, the progress thread or any file is created, so
      // ProgressRunnable never divides by zero; finally still runs.
      if (this.totalSize == 0) {
        return;
      }
      if (this.handler != null) {
        Message msg = this.handler.obtainMessage();
        msg.what = 2;
        this.handler.sendMessage(msg);
      }

      this.executor.execute(this.progressRunnable);

      inputStream = httpURLConnection.getInputStream();
      fileOutputStream = new FileOutputStream(this.tmpFile);

      byte[] buffer = new byte[1024];

      // Reads 1 KB at a time until end of stream, or until cancel clears running from another
      // thread.
      while (this.running) {
        int c = inputStream.read(buffer, 0, 1024);

        if (c == -1) {
          break;
        }
        fileOutputStream.write(buffer, 0, c);
        this.downloadedSize += c;
      }
      fileOutputStream.flush();

      // Accepts the file when every expected byte arrived, or when the length was unknown and no
      // cancel stopped the loop. Otherwise no rename happens and message 0 is not sent.
      if (this.downloadedSize == this.totalSize || (this.totalSize < 0 && this.running)) {
        if (this.zipFile.exists()) {
          this.zipFile.delete();
        }
        this.tmpFile.renameTo(this.zipFile);
        stopRunning();
        this.downloadThread.setFinished(true);

        if (this.handler != null) {
          Message msg = this.handler.obtainMessage();
          this.handler.sendEmptyMessage(0);
        }
      }
    } catch (Exception e) {
      // Any failure, including a connect timeout after 10 s, clears running, deletes the .tmp
      // file, switches the notification to the retry prompt and sends message 1.
      e.printStackTrace();
      handleFailure();
      if (this.handler != null) {
        Message msg = this.handler.obtainMessage();
        msg.what = 1;
        this.handler.sendMessage(msg);
      }
    } finally {
      AppConfig.debugMode = false;
      this.downloadThread.setFinished(true);

      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (fileOutputStream != null)
        try {
          fileOutputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
  }

  private void stopRunning()
  {
    this.running = false;
  }

  private void handleFailure() {
    this.running = false;
    deleteTmpFile();
    showFailure();
  }

  private void deleteTmpFile() {
    if ((this.tmpFile != null) && (this.tmpFile.exists()))
      this.tmpFile.delete();
  }

  /**
   * Returns false for an empty url. Otherwise marks downloading, sends message 5, posts
   * notification 0 with a hidden button whose broadcast carries TAG "cancel", and starts the
   * transfer only when external storage is mounted; when it is not, the notification stays posted.
   */
  public boolean startDownload(String url)
  {
    if ("".equals(url)) {
      return false;
    }
    setDownloading(true);
    this.handler.sendEmptyMessage(5);
    RemoteViews view = new RemoteViews(this.context.getPackageName(), R.layout.down_apk_notification_item);
    view.setTextViewText(R.id.notification_text, "正在请求下载");
    view.setTextViewText(R.id.notification_button, "取消");
    view.setViewVisibility(R.id.notification_button, View.GONE);
    this.notificationManager = ((NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE));
    this.notification = new Notification();

    Intent intent = new Intent(this.context, StopDownPatchReceiver.class);
    intent.putExtra("TAG", "cancel");
    intent.setAction("zipdown.tongcheng.stop");
    view.setOnClickPendingIntent(R.id.notification_button, PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

    PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, new Intent(), 134217728);
    this.notification.contentView = view;
    this.notification.contentIntent = contentIntent;
    this.notification.icon = R.drawable.icon;
    this.notification.tickerText = "正在下载攻略包";
    this.notification.flags = 2;
    this.notificationManager.notify(0, this.notification);

    if (Environment.getExternalStorageState().equals("mounted")) {
      startThread();
      return true;
    }
    return false;
  }

  /**
   * downloadFile calls setFinished on this field, so it must be assigned before the thread object
   * is handed to the pool.
   */
  public void startThread()
  {
    this.downloadThread = new DownloadThread(this);
    this.executor.execute(this.downloadThread);
  }


  public int getTotalSize() {
    return this.totalSize;
  }

  public int getDownloadedSize() {
    return this.downloadedSize;
  }

  /**
   * Stops both loops, deletes the partial .tmp file and removes the notification; an existing .zip
   * is left in place.
   */
  public void cancel()
  {
    stopRunning();
    deleteTmpFile();
    cancelNotification();
  }

  public void showVerifying() {
    RemoteViews contentView = this.notification.contentView;
    contentView.setProgressBar(R.id.notification_progress, 100, 100, false);
    contentView.setTextViewText(R.id.notification_text_progress, "");
    contentView.setTextViewText(R.id.notification_text, "正在校验，请稍等。");

    this.notificationManager.notify(0, this.notification);
  }

  public void cancelNotification() {
    this.notificationManager.cancel(0);
    downloading = false;
  }
  /**
   * Turns notification 0 into a retry prompt whose button broadcasts TAG "fail" with this url on
   * StopReceiver's action. On API 10 and below the button stays hidden.
   */
  public void showFailure() {
    RemoteViews contentView = this.notification.contentView;
    contentView.setTextViewText(R.id.notification_text_progress, "");
    contentView.setTextViewText(R.id.notification_text, "下载失败，请重试");
    contentView.setTextViewText(R.id.notification_button, "重试");
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
      contentView.setViewVisibility(R.id.notification_button, View.GONE);
    Intent intent = new Intent(this.context, StopDownPatchReceiver.class);
    intent.putExtra("TAG", "fail");
    intent.putExtra("url", this.url);
    intent.setAction("zipdown.tongcheng.stop");
    contentView.setOnClickPendingIntent(R.id.notification_button, PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

    this.notificationManager.notify(0, this.notification);
    downloading = false;
  }
}
