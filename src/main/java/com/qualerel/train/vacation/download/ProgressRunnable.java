/*
 * Polls the Downloader's shared counters every 200 ms while running is true and passes the integer
 * percentage to updateProgress.
 */
package com.qualerel.train.vacation.download;

class ProgressRunnable
  implements Runnable
{
  final Downloader downloader;

  ProgressRunnable(Downloader downloader)
  {
    super();
    this.downloader = downloader;
  }
  public void run() {
    while (this.downloader.running)
      try {
        // Long arithmetic avoids int overflow: 30,000,000 bytes times 100 exceeds the int range.
        int progress = (int) ((long) this.downloader.downloadedSize * 100 / this.downloader.totalSize);
        this.downloader.updateProgress(progress);
        Thread.sleep(200L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
  }
}
