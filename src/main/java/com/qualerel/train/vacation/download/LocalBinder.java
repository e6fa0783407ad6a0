/*
 * Binder returned by onBind that keeps a reference to the bound MyDownloadService.
 */
package com.qualerel.train.vacation.download;

import android.os.Binder;

class LocalBinder extends Binder
{
  final MyDownloadService service;

  LocalBinder(MyDownloadService myservice)
  {
    super();
    this.service = myservice;
  }
}
