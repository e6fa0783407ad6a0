/*
 * Handles the Downloader notification's button broadcasts: TAG "cancel" cancels the
 * PatchDownloader instance and notifies the service, and TAG "fail" resets it and restarts with
 * the url extra. Nothing happens when no PatchDownloader instance exists or the tag is empty.
 */
package com.qualerel.train.vacation.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qualerel.util.PatchDownloader;

class StopReceiver extends BroadcastReceiver
{
  final MyDownloadService service;

  StopReceiver(MyDownloadService myservice)
  {
    super();
    this.service = myservice;
  }
  public void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals("zipdown.tongcheng.stop")) {
      PatchDownloader downloader = PatchDownloader.getInstance();
      if (downloader != null) {
        String tag = intent.getStringExtra("TAG");
        if (!TextUtils.isEmpty(tag)) {
          if (tag.equals("cancel")) {
            downloader.cancelDownload();
            this.service.onDownloadCancelled();
          }

          if (tag.equals("fail")) {
            String url = intent.getStringExtra("url");
            downloader.reset();
            downloader.startDownload(url);
          }
        }
      }
    }
  }
}
