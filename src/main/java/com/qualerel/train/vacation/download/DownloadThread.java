/*
 * Runnable thread object that runs a Downloader's transfer and carries a finished flag, which
 * downloadFile sets to true when it ends.
 */
package com.qualerel.train.vacation.download;

public class DownloadThread extends Thread
{
  private boolean finished;
  final Downloader downloader;

  public DownloadThread(Downloader downloader)
  {
    super();
    this.finished = false;
    this.downloader = downloader;
  }
  public void setFinished(boolean result) {
    this.finished = result;
  }

  public void run()
  {
    this.finished = false;
    this.downloader.downloadFile();
  }
}
