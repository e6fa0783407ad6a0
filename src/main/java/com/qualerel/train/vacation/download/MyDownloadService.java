/*
 * Turns a start intent into one zip download: it checks the folder name, creates the shared
 * Downloader with its own ServiceHandler, inserts a DownloadInfo row and broadcasts state codes on
 * the com.qualerel.download.action action. Download-thread events come back through ServiceHandler
 * to saveState, handleError and onDownloadFinished, which update or delete the row;
 * onDownloadFinished also unzips the archive. StopReceiver sends notification button presses back
 * here.
 */
package com.qualerel.train.vacation.download;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.qualerel.database.DownloadObjectDb;
import com.qualerel.train.helper.NetworkStateReceiver;
import com.qualerel.train.model.ContactInfo;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class MyDownloadService extends Service {
  private SimpleDateFormat dateFormat;
  DownloadInfo downloadInfo;
  private DownloadObjectDb dao;
  Downloader downloader;
  private String downloadUrl;
  private ContactInfo bundle;
  public Handler handler;
  BroadcastReceiver stopReceiver;

  public MyDownloadService()
  {
    this.dateFormat = new SimpleDateFormat("yyyy-MM-dd,HH:mm");
    this.downloadInfo = new DownloadInfo();
    this.bundle = new ContactInfo();
    // Created on the thread that constructs the service, so messages posted from the download
    // thread run on that thread's looper.
    this.handler = new ServiceHandler(this);
    this.stopReceiver = new StopReceiver(this);
  }

  /**
   * Handles message 2: copies the now-known length and its formatted text into downloadInfo and
   * updates the stored row.
   */
  final void saveState()
  {
    if (this.dao == null) {
      this.dao = new DownloadObjectDb(this);
    }
    this.downloadInfo.setTotalSize(this.downloader.getTotalSize());
    this.downloadInfo.setSizeText(Downloader.formatSize(this.downloader.getTotalSize()));
    this.dao.reopenDatabase();
    this.dao.updateDownload(this.downloadInfo);
    this.dao.close();
  }

  /**
   * Handles message 1: removes the row inserted by onStart, then cancels the Downloader through
   * onDestroy.
   */
  final void handleError()
  {
    Toast.makeText(this, "下载发生异常，无法下载", Toast.LENGTH_SHORT).show();
    if (this.dao == null) {
      this.dao = new DownloadObjectDb(this);
    }
    this.dao.reopenDatabase();
    this.dao.deleteDownload(this.downloadInfo);
    this.dao.close();
    onDestroy();
  }

  /**
   * Handles message 0: shows the checking state, marks the record complete, extracts the zip into
   * the task folder, then stores the row, broadcasts state 222 and removes the notification.
   */
  final void onDownloadFinished()
  {
    this.downloader.showVerifying();
    this.downloadInfo.setDownloadedSize(this.downloadInfo.getTotalSize());
    this.downloadInfo.setStatus(DownloadInfo.FLAG_ON);

    try {
      ToastUtil.unzip(new File(this.downloadInfo.getZipPath()), Downloader.cacheDir + File.separator + this.downloadInfo.getFolderName() + File.separator);
      // An extraction error is only logged, so unzipState keeps DEFAULT_FLAG while status is still
      // FLAG_ON.
      this.downloadInfo.setUnzipState(DownloadInfo.UNZIPPED_FLAG);
      Toast.makeText(this, "解压完成", Toast.LENGTH_SHORT).show();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    this.dao.reopenDatabase();
    this.dao.updateDownload(this.downloadInfo);
    this.dao.close();
    broadcastState(this.downloadInfo.getUrl(), this.downloadInfo.getDownloadedSize(), 222);
    Toast.makeText(this, "下载完成", Toast.LENGTH_SHORT).show();
    this.downloader.cancelNotification();
    onDestroy();
  }

  /**
   * Called by StopReceiver for a cancel press: broadcasts state 444, runs the onDestroy cleanup
   * and unregisters the stop receiver.
   */
  final void onDownloadCancelled()
  {
    broadcastState(this.downloadInfo.getUrl(), this.downloadInfo.getDownloadedSize(), 444);
    onDestroy();
    unregisterReceiver(this.stopReceiver);
  }

  /**
   * The second value goes out under the "downladSize" key whatever the caller passes, a received
   * count or a total.
   */
  public void broadcastState(String url, int totalSize, int state)
  {
    Intent intent = new Intent();
    intent.setAction("com.qualerel.download.action");
    intent.putExtra("state", state);
    intent.putExtra("downladSize", totalSize);
    intent.putExtra("downloadUrl", url);
    sendBroadcast(intent);
  }

  public IBinder onBind(Intent intent)
  {
    return new LocalBinder(this);
  }

  /**
   * True only when the canonical path equals cacheDir or lies below it; ".." and links are
   * resolved first, so a name such as "../x" fails. A path that cannot be resolved also fails.
   */
  private static boolean isInsideCacheDir(String path)
  {
    try {
      String base = new File(Downloader.cacheDir).getCanonicalPath();
      String target = new File(path).getCanonicalPath();
      return target.equals(base) || target.startsWith(base + File.separator);
    } catch (IOException e) {
      return false;
    }
  }

  public void onCreate()
  {
    super.onCreate();
  }

  /**
   * Also called directly by handleError, onDownloadFinished and onDownloadCancelled; cancelling
   * stops the transfer, and clearing debugMode lets a later start through.
   */
  public void onDestroy()
  {
    super.onDestroy();
    if (this.downloader != null) {
      this.downloader.cancel();
    }
    AppConfig.debugMode = false;
  }

  public void onStart(Intent intent, int startId)
  {
    super.onStart(intent, startId);
    if (intent != null) {
      this.dao = new DownloadObjectDb(this);
      this.bundle = ((ContactInfo)intent.getSerializableExtra("zipDownLoadBundle"));
      // The guide page and the offline-guide list name the zip by these two extras instead.
      if (this.bundle == null && intent.getStringExtra("downloadUrl") != null) {
        this.bundle = new ContactInfo();
        this.bundle.setPhone(intent.getStringExtra("downloadUrl"));
        this.bundle.setLastName(intent.getStringExtra("fileName"));
        this.bundle.setFirstName(intent.getStringExtra("fileName"));
      }
      if (this.bundle != null) {
        // Bundle fields carry download data: phone is the URL, lastName the folder name, firstName
        // the tag, email the size text and idCard the display name.
        this.downloadUrl = this.bundle.getPhone();
        String namecity = this.bundle.getLastName();
        String name = this.bundle.getFirstName();
        // The folder and its zip path must both resolve inside cacheDir before anything is
        // created; an empty URL or a failed check only shows a toast.
        if (TextUtils.isEmpty(this.downloadUrl)) {
          Toast.makeText(this, "下载链接有误，请重新操作", Toast.LENGTH_SHORT).show();
        } else if (!isInsideCacheDir(Downloader.cacheDir + File.separator + namecity)
            || !isInsideCacheDir(Downloader.cacheDir + File.separator + namecity + File.separator + namecity + ".zip")) {
          Toast.makeText(this, "下载链接有误，请重新操作", Toast.LENGTH_SHORT).show();
        } else if (!AppConfig.debugMode) {
          // Reached only while no transfer holds AppConfig.debugMode. The Downloader starts before
          // downloadInfo is filled, so the first 333 broadcast carries whatever url downloadInfo
          // held before.
          String zipPath = Downloader.cacheDir + File.separator + namecity + File.separator + namecity + ".zip";
          Downloader.createInstance(this.downloadUrl, this.handler, getApplicationContext(), namecity);
          this.downloader = Downloader.getInstance();
          this.downloader.startDownload(this.downloadUrl);
          broadcastState(this.downloadInfo.getUrl(), this.downloader.getDownloadedSize(), 333);
          this.downloadInfo.setTag(name);
          this.downloadInfo.setUrl(this.downloadUrl);
          this.downloadInfo.setTotalSize(this.downloader.getTotalSize());
          this.downloadInfo.setDownloadedSize(this.downloader.getDownloadedSize());
          this.downloadInfo.setFolderName(namecity);
          this.downloadInfo.setZipPath(zipPath);
          this.downloadInfo.setSizeText(this.bundle.getEmail());
          this.downloadInfo.setDisplayName(this.bundle.getIdCard());
          // The transfer runs on a pool thread, so these sizes are whatever it has reached by now;
          // FLAG_ON needs a positive total that is fully received.
          if (this.downloader.getTotalSize() > 0 && this.downloader.getDownloadedSize() == this.downloader.getTotalSize())
            this.downloadInfo.setStatus(DownloadInfo.FLAG_ON);
          else {
            this.downloadInfo.setStatus(DownloadInfo.FLAG_OFF);
          }
          this.dao.reopenDatabase();
          this.dao.insertDownload(this.downloadInfo);
          this.dao.close();
          broadcastState(zipPath, this.downloadInfo.getDownloadedSize(), 333);
          IntentFilter intentFilter = new IntentFilter();
          intentFilter.addAction("zipdown.tongcheng.stop");
          registerReceiver(this.stopReceiver, intentFilter);
          IntentFilter mNetWorkChangeReceiverFilter = new IntentFilter();
          mNetWorkChangeReceiverFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
          mNetWorkChangeReceiverFilter.setPriority(1000);
          BroadcastReceiver mNetWorkChangeReceiver = new NetworkStateReceiver();
          registerReceiver(mNetWorkChangeReceiver, mNetWorkChangeReceiverFilter);
        }
      }
    }
  }
}
