/*
 * Generic base activity that fills shared UI state in initialize after either onCreate and sends
 * network requests through a RequestController. TCRequest stores a ResponseCallback under
 * requestInfo[0] and starts a load without a dialog. When setDataMore or setErrData later reports
 * the same key, that callback is removed and invoked once. onDestroy stops both bitmap loaders,
 * dismisses the loading dialog and clears pending callbacks, so later responses find none.
 * Analytics sessions are opened and closed in onResume and onPause.
 */
package com.qualerel.train.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.qualerel.dialog.LoadingDialog;
import com.qualerel.entity.ReqBody.GetVersionInfoReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.flip.BaseFlipActivity;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MyBaseActivity<T, T1> extends BaseFlipActivity
  implements View.OnClickListener, DataView<T, T1>
{
  public Activity activity;
  public LoadingDialog alertDialog;
  public DisplayMetrics dm;
  public BitmapLoader imageLoader;
  public BitmapLoader imageLoaderForList;
  public Context mContext;
  /**
   * Maps a request key (requestInfo[0]) to one callback; a second TCRequest with the same key
   * replaces the first.
   */
  private HashMap<String, ResponseCallback> pendingCallbacks = new HashMap<>(10);
  private RequestController<T, T1> requestHelper;

  /**
   * Static, so each activity's initialize overwrites the inflater shared by all.
   */
  public static LayoutInflater layoutInflater = null;

  private void initialize()
  {
    this.mContext = this;
    this.activity = this;
    // Screen metrics are measured by the first activity only and cached in ToastUtil; later
    // activities reuse that object.
    if (ToastUtil.displayMetrics == null)
    {
      this.dm = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(this.dm);
      ToastUtil.displayMetrics = this.dm;
    }
    else
    {
      this.dm = ToastUtil.displayMetrics;
    }
    layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.alertDialog = new LoadingDialog(this);
    // Client info, and the local-IP value for lastOrderNo, are set only while they are still
    // empty, so this runs once per process.
    if ("".equals(ToastUtil.clientInfo))
    {
      ToastUtil.initClientInfo(getApplication());
      if (AppConfig.lastOrderNo.equals(""))
        AppConfig.lastOrderNo = AppUtils.getLocalIpAddress();
    }
    this.imageLoader = new BitmapLoader(this.activity.getApplicationContext());
    // The list loader is built with bg_huisetupian for both drawable arguments.
    this.imageLoaderForList = new BitmapLoader(this.activity.getApplicationContext(), R.drawable.bg_huisetupian, R.drawable.bg_huisetupian);
    // requestHelper exists only after initialize, so the request methods below need onCreate to
    // have run.
    this.requestHelper = new RequestController<>(this.activity);
  }

  public void TCRequest(String[] requestInfo, T1 param, Type type, ResponseCallback callback)
  {
    // Any earlier callback for the key is dropped first. Passing a null callback cancels it and
    // sends no request.
    if (this.pendingCallbacks.containsKey(requestInfo[0]))
      this.pendingCallbacks.remove(requestInfo[0]);
    if (callback != null)
    {
      this.pendingCallbacks.put(requestInfo[0], callback);
      this.requestHelper.loadDataSilently(requestInfo, param, type);
    }
  }

  public void cancelMyProcess()
  {
    this.requestHelper.dismissDialog();
  }

  public void clickLeftBtn()
  {
    finish();
  }

  public void clickRightBtn()
  {
  }

  public void displayDialPhoneDialog(String msg)
  {
    this.requestHelper.showPhoneDialog(msg);
  }

  public void getData(String[] requestInfo, T1 param, Type type)
  {
    this.requestHelper.loadData(requestInfo, param, type);
  }

  public void getData(String[] requestInfo, T1 param, Type type, int loadingTextId, String flag)
  {
    this.requestHelper.startRequest(requestInfo, param, type, loadingTextId, flag);
  }

  public void getDataNoDialog(String[] requestInfo, T1 param, Type type)
  {
    this.requestHelper.loadDataSilently(requestInfo, param, type);
  }

  public void getDataNoDialog(String[] requestInfo, T1 param, Type type, String pageFlag)
  {
    this.requestHelper.startPageRequest(requestInfo, param, type, pageFlag);
  }

  @Override
  public Dialog getDialog()
  {
    return this.alertDialog;
  }

  @Override
  public void getFromBundle(RequestInfo request)
  {
    this.requestHelper.resumeRequest(request);
  }

  public void getUpdate(boolean withDialog)
  {
    GetVersionInfoReqBody reqBody = new GetVersionInfoReqBody();
    reqBody.setVersionNumber(AppConfig.appVersion);
    reqBody.setVersionType("atrain");
    // The type token tells the controller how to parse the version response.
    Type type = new VersionInfoTypeToken(this).getType();
    if (withDialog)
    {
      // Both paths use noticeApiTable[15]. Its errors are the ones setErrData(header, key) toasts.
      getData(AppConfig.noticeApiTable[15], (T1) reqBody, type);
      return;
    }
    getDataNoDialog(AppConfig.noticeApiTable[15], (T1) reqBody, type);
  }

  public final <E extends View> E getView(int id)
  {
    try
    {
      // The cast to E is unchecked, so a mismatch shows up where the caller uses the result.
      return (E) findViewById(id);
    }
    catch (ClassCastException e)
    {
      throw e;
    }
  }

  @Override
  public void onClick(View v)
  {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    initialize();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState, int layoutResID)
  {
    super.onCreate(savedInstanceState, layoutResID);
    initialize();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (this.imageLoader != null)
      this.imageLoader.stop();
    if (this.imageLoaderForList != null)
      this.imageLoaderForList.stop();
    if (this.alertDialog != null)
      this.alertDialog.dismiss();
    // Clearing here means a response that arrives after destroy calls no callback.
    this.pendingCallbacks.clear();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  public void openDialActivity(String phoneNumber)
  {
    this.requestHelper.callPhone(phoneNumber);
  }

  @Override
  public void setData(T t, String key)
  {
  }

  /**
   * The callback fires only when the response key equals the stored key exactly. It is removed
   * before onSuccess, so it runs at most once.
   */
  @Override
  public void setDataMore(T t, String key)
  {
    if (this.pendingCallbacks.containsKey(key))
    {
      ResponseCallback callback = this.pendingCallbacks.remove(key);
      callback.onSuccess(t);
    }
    // Runs whether or not a callback matched. A response for the upper-cased commonApiTable[4][0]
    // key saves member info when it is non-null.
    if (key.equals(AppConfig.commonApiTable[4][0].toUpperCase()))
    {
      ResponseTObject response = (ResponseTObject)t;
      if (response != null)
        LoginActivity.saveMemberInfo(this, response);
    }
  }

  public void setErrData(ResponseHeaderObject header, String key)
  {
    // Only version-check errors are shown, as a toast of the server's description; other keys are
    // ignored here.
    if (key.equals(AppConfig.noticeApiTable[15][0]))
      ToastUtil.showToast(header.getRspDesc(), this);
  }

  @Override
  public void setErrData(T result, String singleSubmitKey, String errorStyle)
  {
    // Style "1" takes this path and returns early, so any callback registered for the key stays
    // pending and gets no onError.
    if (errorStyle.equals("1"))
    {
      setErrData(((ResponseTObject)result).getResHeaderObject(), singleSubmitKey);
      return;
    }
    // setErrDataMore runs before the callback's onError, and the callback is removed before onError.
    setErrDataMore(((ResponseTObject)result).getResHeaderObject(), singleSubmitKey);
    if (this.pendingCallbacks.containsKey(singleSubmitKey))
    {
      ResponseCallback callback = this.pendingCallbacks.remove(singleSubmitKey);
      callback.onError(((ResponseTObject)result).getResHeaderObject());
    }
  }

  /**
   * Empty hook for subclasses; it receives every error that is not style "1".
   */
  public void setErrDataMore(ResponseHeaderObject header, String key)
  {
  }

  @Override
  public void setProcessContentText(String text, String cancelString)
  {
    // A null text leaves the dialog's current message unchanged.
    if (text != null)
      this.alertDialog.setMessage(text);
  }

  public void showMyProcess()
  {
    // Set non-cancelable before the controller shows it, so the user cannot dismiss the loading
    // dialog.
    this.alertDialog.setCancelable(false);
    this.requestHelper.showDialog();
  }

  public void showToast(String content, boolean isLong)
  {
    if (isLong)
    {
      // The application context is used, so the toast does not depend on this activity.
      Toast.makeText(getApplicationContext(), content, Toast.LENGTH_LONG).show();
      return;
    }
    Toast.makeText(getApplicationContext(), content, Toast.LENGTH_SHORT).show();
  }
}
