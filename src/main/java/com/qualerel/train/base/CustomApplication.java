package com.qualerel.train.base;

import android.content.Context;

import com.baidu.frontia.FrontiaApplication;

/**
 * Installs the crash handler after the parent application finishes its own setup.
 */
public class CustomApplication extends FrontiaApplication
{
  @Override
  public void onCreate()
  {
    super.onCreate();
    CrashHandler localCrashHandler = CrashHandler.getInstance();
    Context localContext = getApplicationContext();
    localCrashHandler.init(localContext);
  }
}
