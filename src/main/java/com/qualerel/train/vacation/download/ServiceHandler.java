/*
 * Routes Downloader message codes to MyDownloadService: 5 from startDownload, 2 once the length is
 * known, 3 on each progress tick, 0 on completion and 1 on failure. Other codes are ignored.
 */
package com.qualerel.train.vacation.download;

import android.os.Handler;
import android.os.Message;

class ServiceHandler extends Handler
{
  final MyDownloadService service;

  ServiceHandler(MyDownloadService myservice)
  {
    super();
    this.service = myservice;
  }
  public void handleMessage(Message message) {
    super.handleMessage(message);
    switch (message.what) {
    case 5:
      this.service.broadcastState(this.service.downloadInfo.getUrl(), this.service.downloader.getDownloadedSize(), 333);
      break;
    case 2:
      this.service.saveState();
      this.service.broadcastState(this.service.downloadInfo.getUrl(), this.service.downloader.getDownloadedSize(), 333);
      break;
    case 3:
      this.service.broadcastState(this.service.downloadInfo.getUrl(), this.service.downloader.getDownloadedSize(), 111);
      break;
    // onDownloadFinished already broadcasts 222 with the received size; this sends it again with
    // the total.
    case 0:
      this.service.onDownloadFinished();
      this.service.broadcastState(this.service.downloadInfo.getUrl(), this.service.downloader.getTotalSize(), 222);
      break;
    case 1:
      this.service.handleError();
      break;
    }
  }
}
