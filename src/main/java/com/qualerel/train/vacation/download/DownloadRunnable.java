/*
 * Runnable adapter that calls the given Downloader's downloadFile on whatever thread executes it.
 */
package com.qualerel.train.vacation.download;

class DownloadRunnable
  implements Runnable
{
  final Downloader downloader;

  DownloadRunnable(Downloader downloader)
  {
    super();
    this.downloader = downloader;
  }
  public void run() {
    this.downloader.downloadFile();
  }
}
