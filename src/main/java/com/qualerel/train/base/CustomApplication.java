/*
 * After FrontiaApplication's own startup, gets the CrashHandler singleton and initializes it with
 * the application context.
 */
package com.qualerel.train.base;

import android.content.Context;

import com.baidu.frontia.FrontiaApplication;

public class CustomApplication extends FrontiaApplication
{
  @Override
  public void onCreate()
  {
    super.onCreate();
    CrashHandler crashHandler = CrashHandler.getInstance();
    Context context = getApplicationContext();
    crashHandler.init(context);
  }
}
